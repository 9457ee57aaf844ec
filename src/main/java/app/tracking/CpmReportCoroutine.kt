package app.tracking

import app.report.AdPosition
import com.caldario.android.ad.repository.localcache.AdLocalCache

/**
 * Reports CPM (cost per mille) data.
 * Sends the CPM value to the server with ad network and position metadata.
 */
suspend fun LocalFeedRepository.reportCpm(
    totalCpm: Int,
    revenueId: String,
    adTypeEnum: AdPosition,
): Any? {
    // Build a request map with OAID, customer ID, CPM, ad network platform ID and ad position
     val requestData = hashMapOf(
        "oaid" to AdLocalCache.oaid,
        "customerId" to "0",
        "cpm" to totalCpm.toString(),
        "adNetworkPlatformId" to revenueId,
        "adPosition" to adTypeEnum.value
    )
    // Send CPM data to the server API
    return api.reportCpm(requestData)
}
