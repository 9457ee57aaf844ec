package app.tracking

import com.caldario.android.ad.repository.localcache.AdConfigCache
import com.caldario.android.ad.repository.localcache.AdLocalCache

 /**
  * Reports blacklist status to the server.
  * Sends the device identifier, business ID, blacklist type, and whether
  * the device is currently blacklisted.
  */
suspend  fun LocalFeedRepository.reportBlackList(): Any? {
    // Build a request map with device ID and blacklist info
    val payload = hashMapOf(
        "oaid" to AdLocalCache.oaid,
        "businessId" to AdConfigCache.businessId,
        "blackType" to AdConfigCache.blackType,
        "isBlack" to if (AdConfigCache.isBlack) "1" else "0"
    )
    // isBlack is sent as "1" or "0"; blackType goes as stored in AdConfigCache. The response is
    // returned unchanged.
    return api.reportBlackList(payload)
}
