package app.tracking

import com.caldario.android.ad.repository.localcache.AdLocalCache

/**
 * Reports an event of type "3" along with the total CPM.
 */
 suspend fun LocalFeedRepository.reportEvent(): Any? {
        // Values are sent as strings; the total CPM comes from the local cache, not a parameter.
        val requestData = hashMapOf(
            "oaid" to AdLocalCache.oaid,
            "eventType" to "3",
            "totalCpm" to AdLocalCache.totalCpm.toString(),
        )
        // Send event data to the server API
        return api.reportEvent(requestData)
    }
