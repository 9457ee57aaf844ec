/*
 * Sends the accessCpm key-behaviour report once per call. It builds a new API client, runs
 * AdShowEventReporter with an AccessCpmPayload through AdRequestRunner, and logs the outcome under
 * the CJAdSdk.AdReport tag. The outcome is only logged, not returned.
 */
package app.report

import app.network.ApiError as AdLoadFailure
import app.network.ApiSuccess as AdLoadSuccess
import k3.AdRequestRunner
import app.tracking.AccessCpmPayload
import app.tracking.AdShowEventReporter
import app.tracking.LocalFeedRepository as ApiSource
import app.dialog.AdLog

object AccessCpmReport {

    suspend fun report() {

        AdLog.info("CJAdSdk.AdReport", "关键行为[accessCpm]触发，开始关键行为上报。")

        // A new client is made for every report.
        val apiService = ReportClientFactory.FACTORY() as ApiSource
        
        when (val result = AdRequestRunner.execute(AdShowEventReporter(apiService), AccessCpmPayload())) {
            is AdLoadSuccess -> {
                AdLog.info("CJAdSdk.AdReport", "关键行为[accessCpm] 上报成功。")
            }

            is AdLoadFailure -> {
                // The failure log carries the code and message from result.error.
                AdLog.error("CJAdSdk.AdReport", "关键行为[accessCpm]上报失败。 code:${result.error.code}, message ${result.error.message}")
            }
        }

    }
}
