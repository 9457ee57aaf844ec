/*
 * Loads one local interstitial ad for an activity and, on success, hands it to the caller before
 * showing it.
 */
package app.ads

import android.app.Activity
import app.ad.feed.InsertAdWrapper as LocalInterstitialAd

private suspend fun localInterstitialAdLoadJob(
    admLoader: AdLoader2,
    activity: Activity,
    adShowConfig: AdShowConfig,
    admPresenter: AdPresenter<LocalInterstitialAd>,
    onFailed: () -> Unit,
    onLoaded: (LocalInterstitialAd) -> Unit,
) {
    when (val result = admLoader.load(activity)) {
        is AdLoadSuccess -> {
            val ad = result.value as LocalInterstitialAd
            // The caller gets the ad before show runs; the cast throws ClassCastException if the
            // loader returns another type.
            onLoaded(ad)
            admPresenter.show(ad, adShowConfig)
        }

        is AdLoadFailure -> onFailed()
    }
}
