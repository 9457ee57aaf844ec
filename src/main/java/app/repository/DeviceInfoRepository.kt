package app.repository

import com.caldario.android.ad.repository.localcache.AdLocalCache

/**
 * The device ids the ad layer keeps: the OAID, stored once known.
 */
object DeviceInfoRepository {
    fun saveOaid(oaid: String) {
        AdLocalCache.oaid = oaid
    }

    /** Sends the device info with the known OAID to the ad server. */
    suspend fun sync() {
        ApiServiceProvider.get().post<Any>("/ad/report/device-info", mapOf("oaid" to AdLocalCache.oaid), Any::class.java)
    }
}
