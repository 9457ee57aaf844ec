package app.di2

import app.network.request.ApiRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Koin single (KoinModuleDeclaration tag 1), created when Koin starts: follows the stored user
 * for the life of the process (UserDataLoader), so app.dialog2.UserSession.userInfo and the VIP
 * flag track it and a user without a token is registered as a tourist.
 */
class UserSession : KoinComponent {
    val apiLazy: Lazy<ApiRepository> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<ApiRepository>() }

    init {
        get<CoroutineScope>().launch { UserDataLoader(this@UserSession).invoke(this) }
    }
}
