/*
 * Uploads device information once per call. It runs DeviceInfoEvent with a new API client and a
 * DeviceInfoPayload through AdRequestRunner, then logs success, or the failure's code and message,
 * under CJAdSdk.AdReport.
 */
package app.report

import app.network.ApiError as AdLoadFailure
import app.network.ApiSuccess as AdLoadSuccess
import k3.AdRequestRunner
import app.tracking.LocalFeedRepository as ApiSource
import app.tracking.DeviceInfoEvent
import app.tracking.DeviceInfoPayload
import app.dialog.AdLog

object DeviceInfoReport {
    suspend fun report() {

        // No client is kept between calls; each report gets its own from ReportClientFactory.
        val apiService = ReportClientFactory.FACTORY() as ApiSource

        when (val result = AdRequestRunner.execute(DeviceInfoEvent(apiService), DeviceInfoPayload())) {
            is AdLoadSuccess -> {
                AdLog.info("CJAdSdk.AdReport", "设备信息上报成功。}")

            }

            is AdLoadFailure -> {
                AdLog.error("CJAdSdk.AdReport", "设备信息上报失败。 code:${result.error.code}, message ${result.error.message}")
            }
        }
    }
}
