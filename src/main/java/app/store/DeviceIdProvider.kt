package app.store

/**
 * The install's device id (DeviceIdRepository), sent as "deviceId" with every API call.
 */
interface DeviceIdProvider {
    /**
     * Returns the stored id or creates one. It suspends, so callers need a coroutine.
     */
    suspend fun getOrCreateDeviceId(): String
}
