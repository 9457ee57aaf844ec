package app.ads

import app.dialog.AdLog as CJAdLogger
import android.app.Activity
import com.caldario.android.ad.core.interstitial.AdInterstitialLoader

/**
 * 预加载插播广告
 */
private suspend fun preloadInterstitial(activity: Activity) {
    // A loaded ad goes into the shared pool for later display. A failure is only logged and is not
    // retried.
    when(val result = AdInterstitialLoader().load(activity)) {
        is AdLoadSuccess -> {
            AdLoader.pool.add(result.ad)
            CJAdLogger.d("CJAdSdk.AdLoad", "preload InterstitialAd success.")
        }
        else -> CJAdLogger.d("CJAdSdk.AdLoad", "preload InterstitialAd failed.")
    }
}
