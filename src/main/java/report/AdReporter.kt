package report

import app.dialog.AdLog
import app.repository.ApiServiceProvider
import com.caldario.android.ad.repository.localcache.AdLocalCache
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

enum class AdType(val value: String) { Splash("1"), Interstitial("2"), RewardVideo("3"), Feed("4"), Banner("5") }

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
            ApiServiceProvider.get().post<Any>(
                "/ad/report/cpm",
                mapOf("oaid" to AdLocalCache.oaid, "customerId" to "0", "cpm" to ecpm.toString(), "adNetworkPlatformId" to sdkName, "adPosition" to type.value),
                Any::class.java,
            )
        }
    }

    fun report(adId: String, state: AdStateType, sdkName: String, type: AdType, ecpm: Int) {
        AdLog.log("CJAdSdk.AdReport", "ad $adId $state $sdkName $type ecpm $ecpm")
    }
}
