package app.ads

import app.manager.AdManager
import app.store.SplashAdView

/**
 * What the ad layer is started with (App builds it from its CrashHandler collaborators): the ad
 * app id, the user id, the channel settings, the splash screen view, the Umeng key and the splash
 * options.
 */
class AdConfig(
    val appId: String,
    val userId: String,
    val adManager: AdManager,
    val splashAdView: SplashAdView,
    val umengAppKey: String,
    val splashConfig: SplashConfig,
) {
    /**
     * Read on each access, so a changed AdManager channel shows here. For example, a number of
     * 30000 keeps hot splashes 30 s apart.
     */
    val channel: String get() = adManager.channel
    val privacyPolicyNotRequired: Boolean get() = splashConfig.privacyPolicyNotRequired
}

/**
 * Splash options: [number] is the least time in ms between two hot splashes.
 */
class SplashConfig(val number: Long, val privacyPolicyNotRequired: Boolean = false)
