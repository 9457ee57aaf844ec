package app.repository

import app.tracking.LocalFeedRepository
import app.tracking.reportBlackList
import app.tracking.reportDeviceInfo
import com.caldario.android.ad.network.ApiResponse
import com.caldario.android.ad.repository.localcache.AdLocalCache

/**
 * The device ids the ad layer keeps (the OAID, stored once known) and their reports to the ad
 * server: device info (the full system details only until one report went through) and the
 * blacklist state.
 */
object DeviceInfoRepository {
    fun saveOaid(oaid: String) {
        AdLocalCache.oaid = oaid
    }

    /**
     * The flag is set only when the device-info report succeeds. The blacklist report is sent in
     * either case, and its answer is not checked.
     */
    suspend fun sync() {
        val repository = LocalFeedRepository()
        if ((repository.reportDeviceInfo() as ApiResponse<*>).isSuccessful()) {
            AdLocalCache.sysInfoReported = true
        }
        repository.reportBlackList()
    }
}
