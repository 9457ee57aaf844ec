/*
 * Loads one local feed ad for an activity and, on success, hands it to the caller before showing
 * it.
 */
package app.ads

import android.app.Activity
import app.feed.GdtExpressNativeAd as LocalFeedAd

private suspend fun localFeedAdLoadJob(
    admLoader: AdLoader2,
    activity: Activity,
    adShowConfig: AdShowConfig,
    admPresenter: AdPresenter<LocalFeedAd>,
    onFailed: () -> Unit,
    onLoaded: (LocalFeedAd) -> Unit,
) {
    when (val result = admLoader.load(activity)) {
        is AdLoadSuccess -> {
            val ad = result.value as LocalFeedAd
            // The caller gets the ad before show runs; the cast throws ClassCastException if the
            // loader returns another type.
            onLoaded(ad)
            admPresenter.show(ad, adShowConfig)
        }
        is AdLoadFailure -> onFailed()
    }
}
