package report

import app.dialog.AdLog
import app.report.AdPosition
import app.tracking.LocalFeedRepository
import app.tracking.reportCpm
import app.tracking.reportEvent
import com.caldario.android.ad.network.ApiResponse
import com.caldario.android.ad.repository.localcache.ReportBehaviorCache
import com.caldario.android.ad.repository.localcache.AdLocalCache
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** Ad kinds, in the order of app.report.AdPosition. */
enum class AdType { Splash, Interstitial, RewardVideo, Feed, Banner }

enum class AdStateType { AdLoaded, AdShowed, AdClicked, AdClosed }

/**
 * eCPM of shown ads: added to the device's total and sent to the ad server, followed by the
 * one-time activation event once the server's activation plan allows it.
 */
object AdReporter {
    private val scope = MainScope()

    /** The mediation's eCPM string (in cents) as a whole number; 0 when absent. */
    fun parseEcpm(ecpm: String?): Int = ecpm?.toDoubleOrNull()?.toInt() ?: 0

    fun reportEcpm(sdkName: String, type: AdType, ecpm: Int) {
        // The totals grow on the calling thread before the report is sent, so they count even if
        // sending fails.
        AdLocalCache.totalCpm += ecpm
        AdLocalCache.currentTotalAdCount += 1
        scope.launch {
            val repository = LocalFeedRepository()
            // AdType and AdPosition must list their kinds in the same order, because the ordinal
            // indexes AdPosition.entries.
            repository.reportCpm(ecpm, sdkName, AdPosition.entries[type.ordinal])
            // The activation event goes once, when the server's activation plan allows it.
            if (ReportBehaviorCache.canReportActive() && (repository.reportEvent() as ApiResponse<*>).isSuccessful()) {
                // Set only when the server answers success; otherwise the flag keeps its earlier
                // value.
                AdLocalCache.activeReported = true
            }
        }
    }

    /**
     * Only logs the state; nothing is sent to the server.
     */
    fun report(adId: String, state: AdStateType, sdkName: String, type: AdType, ecpm: Int) {
        AdLog.log("CJAdSdk.AdReport", "ad $adId $state $sdkName $type ecpm $ecpm")
    }
}
