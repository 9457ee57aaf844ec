package app.di2

import okhttp3.Interceptor
import org.koin.core.definition.Definition

/**
 * The definition's receiver is the resolving Koin Scope, which is handed to SignedFormInterceptor.
 */
internal object InterceptorDefinition {
    /** The app's one Interceptor (KoinModuleDeclaration tag 4): form requests re-sent as signed JSON. */
    val interceptorDef: Definition<Interceptor> = {
        SignedFormInterceptor(this)
    }
}
