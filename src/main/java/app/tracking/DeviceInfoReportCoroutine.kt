package app.tracking

import app.ads.AdSdkInitializer
import app.battery.ChargingStateProvider
import app.filter.asServerParam
import com.caldario.android.ad.repository.localcache.AdConfigCache
import com.caldario.android.ad.repository.localcache.AdLocalCache
import com.caldario.android.sysinfo.CpuDataNativeProvider
import market.ActionReporter

/**
 * Reports device hardware and security information to the server.
 * OAID and business ID are always included. Detailed device info is only
 * included while the sysInfoReported flag is not set.
 */
suspend fun LocalFeedRepository.reportDeviceInfo(): Any? {
    // Build a map as payload with OAID and business ID (always sent)
    val payload = buildMap {
        put("oaid", AdLocalCache.oaid)
        put("businessId", AdConfigCache.businessId)

        // Only collect and send detailed device info while it has not been reported
        if (AdLocalCache.sysInfoReported.not()) {
            // Nothing in this function sets sysInfoReported, so each call repeats these checks
            // while the flag stays false.
            put("cpuName", CpuDataNativeProvider.cpuName)
            put("isRooted", ActionReporter.isRooted().asServerParam)
            // The charging state is read once, so isCharging and chargingType come from the same
            // reading.
            val chargingInfo = AdSdkInitializer.appContext.let(ChargingStateProvider::getChargingState)
            put("isCharging", chargingInfo.isCharging.asServerParam)
            // chargingType goes as its plain string form, unlike the boolean fields, which use
            // asServerParam.
            put("chargingType", chargingInfo.chargingType.toString())
            put("adbEnabled", ActionReporter.isAdbEnabled(AdSdkInitializer.appContext).asServerParam)
            put("hasSimCard", ActionReporter.hasSimCard(AdSdkInitializer.appContext).asServerParam)
            put("hasVpn", ActionReporter.hasVpn(AdSdkInitializer.appContext).asServerParam)
            put("hasProxy", ActionReporter.hasProxy(AdSdkInitializer.appContext).asServerParam)
        }
    }
    // Send device info to the server API
    return api.reportDeviceInfo(payload)
}
