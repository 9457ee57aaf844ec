/*
 * Watches the user data store and passes each value, cast to UserInfo, to SaveUserInfoAction.
 */
package app.di2

import app.store.MappedFlow
import app.store.UserDataStore
import com.landeno.android.repository.network.api.model.UserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

internal class UserDataLoader(
    private val sessionHolder: UserSession
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val data = (sessionHolder.apiLazy.value.useCase() as UserDataStore).dataStore.data
        val mapped = MappedFlow(data, 3).map { it as UserInfo? }
        val collector = SaveUserInfoAction(sessionHolder)
        // collectLatest cancels an unfinished save, such as a pending tourist registration, as
        // soon as a newer value arrives.
        mapped.collectLatest(collector)
    }
}
