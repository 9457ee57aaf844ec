package app.di2

import app.crash.CrashHandler
import app.di.AppModules
import app.di.NetworkModule
import app.manager.AdManager
import app.pay.UserWxPayHelper
import okhttp3.Interceptor
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The Koin modules made from the declarations of app.di2 and app.di.
 */
object NetworkModules {
    /**
     * Each tag selects one declaration. Tag 1 (sessionModule) includes the modules above, so
     * appModules lists only that one.
     */
    val serviceModule = module(moduleDeclaration = KoinModuleDeclaration(0))
    val imageLoaderModule = module(moduleDeclaration = KoinModuleDeclaration(2))
    val scopeModule = module(moduleDeclaration = KoinModuleDeclaration(3))
    val interceptorModule = module(moduleDeclaration = KoinModuleDeclaration(4))
    val viewModelModule = module(moduleDeclaration = KoinModuleDeclaration(5))
    val networkModule = module(moduleDeclaration = NetworkModule.networkModule)

    /** Session, WeChat API and VIP, including every module above. */
    val sessionModule = module(moduleDeclaration = KoinModuleDeclaration(1))

    /** The singles the tree resolves that no declaration binds. */
    val appSingles = module {
        // Singles, so every lookup shares one instance. CrashHandler's getters still read Koin on
        // each access.
        single { CrashHandler() }
        single { AdManager() }
        single { UserWxPayHelper() }
        // getProperty without a default throws when "timeHost" is missing from koin.properties.
        // That happens at first resolution, not at startKoin.
        single<Interceptor>(named("timeHost")) { TimeHostInterceptor(getProperty("timeHost")) }
    }

    /**
     * Puts one request parameter for SignedFormInterceptor; a null value is left out. The optional
     * "requestKey" property is passed along; no signing is done with it in this code.
     */
    fun putParam(map: HashMap<String, String>, key: String, value: String?, requestKey: String?) {
        // A null value is skipped, not sent as empty. A repeated key overwrites the earlier value.
        if (value != null) {
            map[key] = value
        }
    }
}

/**
 * Every module of the app: `startKoin { androidContext(app); androidFileProperties(); modules(appModules) }`.
 * The Koin properties (assets/koin.properties): host, timeHost, appClient, projectId, wxAppId,
 * serviceUrl, policyUrl, memberUrl; optional requestKey, tokenKey.
 */
val appModules: List<Module> = listOf(NetworkModules.sessionModule, AppModules.repositoryModule, NetworkModules.appSingles)
