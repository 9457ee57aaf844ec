/*
 * Loads one local splash ad and, on success, hands it to the caller before showing it.
 */
package app.ads

import android.app.Activity
import app.splash.LocalSplashAd

private suspend fun localSplashAdLoadJob(
    admLoader: AdLoader2,
    activity: Activity,
    adShowConfig: AdShowConfig,
    admPresenter: AdPresenter<LocalSplashAd>,
    onFailed: () -> Unit,
    onLoaded: (LocalSplashAd) -> Unit,
) {
    when (val result = admLoader.load(activity)) {
        is AdLoadSuccess -> {
            val ad = result.value as LocalSplashAd
            // The caller gets the ad before show runs; the cast throws ClassCastException if the
            // loader returns another type.
            onLoaded(ad)
            admPresenter.show(ad, adShowConfig)
        }
        is AdLoadFailure -> onFailed()
    }
}
