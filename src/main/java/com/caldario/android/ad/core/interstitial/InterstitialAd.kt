package com.caldario.android.ad.core.interstitial

import android.app.Activity
import app.ads.AdLoadFailure
import app.ads.AdLoadResult
import app.ads.AdLoadSuccess
import app.ads.AdLoader2
import app.ads.AdObject
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** A mediation interstitial (full-screen video) ad. */
class InterstitialAd(val ad: TTFullScreenVideoAd) : AdObject() {
    /**
     * A full-screen ad has no view to put into a layout.
     */
    override fun getAdView() = null
}

/** Loads one mediation interstitial of slot [slotId]. */
class AdInterstitialLoader(private val slotId: Int = 0) : AdLoader2 {
    override suspend fun load(activity: Activity): AdLoadResult = suspendCancellableCoroutine { c ->
        TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(
            AdSlot.Builder().setCodeId("insert_$slotId").build(),
            object : TTAdNative.FullScreenVideoAdListener {
                // Each listener resumes the coroutine exactly once, with the failure or the ad; a
                // null message becomes "".
                override fun onError(code: Int, message: String?) = c.resume(AdLoadFailure(code, message.orEmpty()))

                override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) = c.resume(AdLoadSuccess(InterstitialAd(ad)))
            },
        )
    }
}
