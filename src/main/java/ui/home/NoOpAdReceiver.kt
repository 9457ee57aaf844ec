package ui.home

import app.ads.AdObject

/**
 * Ad callback that ignores the ad it receives.
 */
internal object NoOpAdReceiver : (AdObject) -> Unit {
    override fun invoke(ad: AdObject) {
    }
}
