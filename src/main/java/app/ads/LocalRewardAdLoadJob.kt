/*
 * Loads a local reward ad and shows it, or maps a load failure's state code to one of the two
 * callbacks.
 */
package app.ads

import android.app.Activity
import app.reward.LocalRewardAd

private suspend fun localRewardAdLoadJob(
    admLoader: AdLoader2,
    activity: Activity,
    admPresenter: AdPresenter<LocalRewardAd>,
    adShowConfig: AdShowConfig,
    onSuccess: () -> Unit,
    onFailed: (Int) -> Unit,
) {
    // A successful load only shows the ad; this function then calls neither onSuccess nor
    // onFailed.
    when (val result = admLoader.load(activity)) {
        is AdLoadSuccess -> admPresenter.show(result.value as LocalRewardAd, adShowConfig)
        // a failure with code 200 is still reported as success
        is AdLoadFailure -> when (val stateCode = result.value) {
            200 -> onSuccess()
            else -> onFailed(stateCode)
        }
    }
}
