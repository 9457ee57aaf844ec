package app.reward

import app.ads.AdObject
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

/** A mediation reward video ad (full screen, no view of its own). */
class RewardAd(val ad: TTRewardVideoAd) : AdObject() {
    /**
     * The SDK shows the video itself, so there is no view to embed.
     */
    override fun getAdView() = null
}
