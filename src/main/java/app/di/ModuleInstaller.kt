/*
 * Groups the Koin module declarations for the singleton stores, the API data source with its
 * included store, HTTP and service modules, and the Retrofit-backed LoginService.
 */
package app.di

import app.network.request.ApiDataSource
import app.store.DeviceIdProvider
import app.store.WxAppHolder
import com.landeno.android.repository.network.api.service.LoginService
import org.koin.dsl.ModuleDeclaration

/**
 * Koin module declarations.
 */
internal object ModuleInstaller {
    /**
     * Both stores are singletons, so every consumer shares one WxAppHolder and one DeviceIdProvider
     * instance.
     */
    val storeDeclaration: ModuleDeclaration =
        {
            single<WxAppHolder>(definition = ServiceDefinitions.userDataStoreDefinition)
            single<DeviceIdProvider>(definition = ServiceDefinitions.deviceIdRepositoryDefinition)
        }

    /**
     * Loading this declaration also loads the three included modules, so callers need not load
     * them separately.
     */
    val repositoryDeclaration: ModuleDeclaration =
        {
            single<ApiDataSource>(definition = ServiceDefinitions.apiRepositoryDefinition)

            includes(
                AppModules.storeModule,
                AppModules.httpModule,
                AppModules.serviceModule
            )
        }


    /**
     * As a singleton, LoginService resolves Retrofit once, on its first request, and keeps that
     * instance and its OkHttp client.
     */
    val loginServiceDeclaration: ModuleDeclaration =
        {
            single<LoginService>(definition = ServiceDefinitions.loginServiceDefinition)
        }
}
