package app.di2

import app.store.DeviceIdProvider
import kotlinx.coroutines.CoroutineScope
import org.koin.core.scope.Scope

internal class FetchConfigAction(
    private val koinScope: Scope
) : suspend (CoroutineScope) -> String? {

    /**
     * Resolves the device id store from Koin on every call: the stored id, or a new one.
     */
    override suspend fun invoke(scope: CoroutineScope): String? {
        val configRepository = koinScope.get<DeviceIdProvider>()
        return configRepository.getOrCreateDeviceId()
    }

}
