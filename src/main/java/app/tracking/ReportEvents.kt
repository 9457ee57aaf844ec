package app.tracking

import com.caldario.android.ad.repository.localcache.AdConfigCache
import com.caldario.android.ad.repository.localcache.AdLocalCache
import k3.AdRequest

// The reports app.report sends through k3.AdRequestRunner: each event sends the fields of the
// report function of this package that builds them.

class AccessCpmPayload
class BlacklistPayload
class DeviceInfoPayload
class RetentionPayload

/** Key behaviour ("accessCpm", the activation event with the total CPM). */
class AdShowEventReporter(private val source: LocalFeedRepository) : AdRequest<AccessCpmPayload> {
    /**
     * Sends the fields that source.reportEvent() builds; the payload object itself is never read.
     * The two events below do the same.
     */
    override suspend fun send(payload: AccessCpmPayload) = source.reportEvent()
}

class BlacklistEvent(private val source: LocalFeedRepository) : AdRequest<BlacklistPayload> {
    override suspend fun send(payload: BlacklistPayload) = source.reportBlackList()
}

class DeviceInfoEvent(private val source: LocalFeedRepository) : AdRequest<DeviceInfoPayload> {
    override suspend fun send(payload: DeviceInfoPayload) = source.reportDeviceInfo()
}

/** Next-day retention ("次留") of this device. */
class RetentionEvent(private val source: LocalFeedRepository) : AdRequest<RetentionPayload> {
    /**
     * The only report whose fields are built here: the stored OAID and the config's businessId,
     * both read at send time.
     */
    override suspend fun send(payload: RetentionPayload) =
        source.api.reportRetention(mapOf("oaid" to AdLocalCache.oaid, "businessId" to AdConfigCache.businessId))
}
