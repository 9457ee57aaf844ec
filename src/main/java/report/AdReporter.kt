package report

import app.dialog.AdLog
import app.report.AdPosition
import app.tracking.LocalFeedRepository
import app.tracking.reportCpm
import com.caldario.android.ad.repository.localcache.AdLocalCache
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** Ad kinds, in the order of app.report.AdPosition. */
enum class AdType { Splash, Interstitial, RewardVideo, Feed, Banner }

enum class AdStateType { AdLoaded, AdShowed, AdClicked, AdClosed }

/**
 * eCPM of shown ads: added to the device's total and sent to the ad server.
 */
object AdReporter {
    private val scope = MainScope()

    /** The mediation's eCPM string (in cents) as a whole number; 0 when absent. */
    fun parseEcpm(ecpm: String?): Int = ecpm?.toDoubleOrNull()?.toInt() ?: 0

    fun reportEcpm(sdkName: String, type: AdType, ecpm: Int) {
        AdLocalCache.totalCpm += ecpm
        AdLocalCache.currentTotalAdCount += 1
        scope.launch {
            LocalFeedRepository().reportCpm(ecpm, sdkName, AdPosition.entries[type.ordinal])
        }
    }

    fun report(adId: String, state: AdStateType, sdkName: String, type: AdType, ecpm: Int) {
        AdLog.log("CJAdSdk.AdReport", "ad $adId $state $sdkName $type ecpm $ecpm")
    }
}
