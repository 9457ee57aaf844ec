package app.di2

import app.store.ConfigRepository
import kotlinx.coroutines.CoroutineScope
import org.koin.core.scope.Scope

internal class FetchConfigAction(
    private val koinScope: Scope
) : suspend (CoroutineScope) -> String? {

    /**
     * Resolves ConfigRepository from Koin on every call. The result may be null.
     */
    override suspend fun invoke(scope: CoroutineScope): String? {
        val configRepository = koinScope.get<ConfigRepository>()
        return configRepository.getConfig()
    }

}
