package app.di2

import app.store.UserDataStore
import app.store.WxAppHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import org.koin.core.scope.Scope

/**
 * Reads the signed-in user's token from the user DataStore for SignedFormInterceptor.
 */
internal class FetchTokenAction(
    private val koinScope: Scope
) : suspend (CoroutineScope) -> String? {

    /**
     * first() reads the current stored value and stops. The result is null when no token is
     * stored.
     */
    override suspend fun invoke(scope: CoroutineScope): String? =
        (koinScope.get<WxAppHolder>() as UserDataStore).dataStore.data.first()[UserDataStore.tokenKey]
}
