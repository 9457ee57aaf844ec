package app.di2

import app.network.request.ApiRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Koin single (KoinModuleDeclaration tag 1): the session's API, which UserDataLoader and
 * SaveUserInfoAction use to register a tourist when the stored user has no token.
 */
class UserSession : KoinComponent {
    val apiLazy: Lazy<ApiRepository> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<ApiRepository>() }
}
