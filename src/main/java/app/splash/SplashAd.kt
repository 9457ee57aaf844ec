package app.splash

import app.ads.AdObject
import com.bytedance.sdk.openadsdk.CSJSplashAd

/** A mediation splash ad; its view goes into the splash container when it renders. */
class SplashAd(val ad: CSJSplashAd) : AdObject() {
    /**
     * Null: the SDK ad supplies its own view when it renders.
     */
    override fun getAdView() = null
}
