package app.report

import k3.AdLoadFailure
import k3.AdLoadSuccess
import k3.AdRequestRunner
import app.tracking.ApiSource
import app.tracking.DeviceInfoEvent
import app.tracking.DeviceInfoPayload
import app.dialog.AdLog

object DeviceInfoReport {
    suspend fun report() {

        // The cast throws if the provider returns another type; nothing here catches it.
        val apiService = ReportClientProvider.get() as ApiSource

        // The outcome is only logged, so the caller cannot tell success from failure.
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
