/*
 * Refreshes the blacklist by running BlacklistEvent with a new API client and a BlacklistPayload
 * through AdRequestRunner. Results are logged under the CJAdSdk.Init tag, and nothing is returned
 * to the caller.
 */
package app.report

import com.caldario.android.ad.repository.localcache.AdConfigCache
import app.network.ApiError as AdLoadFailure
import app.network.ApiSuccess as AdLoadSuccess
import k3.AdRequestRunner
import app.tracking.LocalFeedRepository as ApiSource
import app.tracking.BlacklistEvent
import app.tracking.BlacklistPayload
import app.dialog.AdLog

object BlacklistUpdate {

    suspend fun update() {

        val apiService = ReportClientFactory.FACTORY() as ApiSource

        when (val result = AdRequestRunner.execute(BlacklistEvent(apiService), BlacklistPayload())) {
            is AdLoadSuccess -> {
                // isBlack is read only after the request returns, so the log shows the value the
                // cache holds at that moment.
                AdLog.info("CJAdSdk.Init", "更新黑名单成功， isBlack ${AdConfigCache.isBlack}")

            }

            is AdLoadFailure -> {
                // A failure is only logged; AdConfigCache.isBlack is not read on this path.
                AdLog.error("CJAdSdk.Init", "更新黑名单失败。 code:${result.error.code}, message ${result.error.message}")
            }
        }
    }
}
