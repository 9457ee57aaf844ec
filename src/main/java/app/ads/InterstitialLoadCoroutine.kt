package app.ads

import android.app.Activity
import com.caldario.android.ad.core.interstitial.InterstitialAd

private suspend fun loadInterstitial(
    activity: Activity,
    loader: AdLoader2,
    data: AdShowConfig,
    loadCall: AdPresenter<InterstitialAd>,
    sucBlock: (AdObject?) -> Unit,
    failBlock: () -> Unit
) {
    // The cast throws on a non-interstitial result. sucBlock runs before loadCall binds the ad.
    when (val result = loader.load(activity)) {
        is AdLoadSuccess -> {
            result.ad as InterstitialAd
            sucBlock(result.ad)
            loadCall.show(result.ad, data)
        }
        is AdLoadFailure -> {
            failBlock()
        }
    }
}
