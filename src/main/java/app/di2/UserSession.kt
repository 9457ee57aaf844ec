package app.di2

import app.network.request.ApiRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Koin single (KoinModuleDeclaration tag 1): the session's API, which UserDataLoader and
 * SaveUserInfoAction use to register a tourist when the stored user has no token.
 */
class UserSession : KoinComponent {
    /**
     * SYNCHRONIZED, so the loader's coroutine and callers on other threads resolve the repository
     * only once.
     */
    val apiLazy: Lazy<ApiRepository> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<ApiRepository>() }

    init {
        // For as long as the process lives, the stored user is kept in UserSession.userInfo and
        // its VIP flag applied; with no token a tourist is registered.
        get<CoroutineScope>().launch { UserDataLoader(this@UserSession).invoke(this) }
    }
}
