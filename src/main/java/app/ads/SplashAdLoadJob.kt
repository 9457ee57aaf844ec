/*
 * Loads one splash ad and, on success, hands it to the caller before showing it.
 */
package app.ads

import android.app.Activity
import app.splash.SplashAd

private suspend fun splashAdLoadJob(
    admLoader: AdLoader2,
    activity: Activity,
    adShowConfig: AdShowConfig,
    admPresenter: AdPresenter<SplashAd>,
    onFailed: () -> Unit,
    onLoaded: (SplashAd) -> Unit,
) {
    when (val result = admLoader.load(activity)) {
        is AdLoadSuccess -> {
            val ad = result.value as SplashAd
            // The caller gets the ad before show runs; the cast throws ClassCastException if the
            // loader returns another type.
            onLoaded(ad)
            admPresenter.show(ad, adShowConfig)
        }

        is AdLoadFailure -> onFailed()
    }
}
