/*
 * Requests the loop config once and only logs the outcome; init runs it after the ad config load.
 */
package app.ads

import app.dialog.AdLog
import app.network.ApiError
import app.network.ApiSuccess
import app.repository.ApiServiceProvider

private const val TAG = "CJAdSdk.Init"

internal suspend fun loopConfigLoadJob() {
    AdLog.i(TAG, "start to loadAdLoopConfig ")
    // Errors are logged with their code and message and not rethrown, so the calling coroutine
    // finishes normally.
    when (val result = ApiServiceProvider.get().loadAdLoopConfig()) {
        is ApiSuccess -> AdLog.i(TAG, "loadAdLoopConfig success")
        is ApiError -> AdLog.i(
            TAG,
            "loadAdLoopConfig error, code ${result.error.code}, msg ${result.error.message}",
        )
    }
}
