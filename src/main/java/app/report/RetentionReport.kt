/*
 * Sends the retention report once per call through AdRequestRunner, using a new API client and a
 * RetentionPayload. The result is logged under CJAdSdk.AdReport and is not returned.
 */
package app.report

import app.network.ApiError as AdLoadFailure
import app.network.ApiSuccess as AdLoadSuccess
import k3.AdRequestRunner
import app.tracking.LocalFeedRepository as ApiSource
import app.tracking.RetentionEvent
import app.tracking.RetentionPayload
import app.dialog.AdLog

object RetentionReport {

    suspend fun report() {
        val apiService = ReportClientFactory.FACTORY() as ApiSource

        when (val result = AdRequestRunner.execute(RetentionEvent(apiService), RetentionPayload())) {
            is AdLoadSuccess -> {
                AdLog.info("CJAdSdk.AdReport", "次留上报成功。")
            }

            is AdLoadFailure -> {
                // The failure log includes result.error.code and result.error.message.
                AdLog.error("CJAdSdk.AdReport", "次留上报失败。 code:${result.error.code}, message ${result.error.message}")
            }
        }

    }
}
