/*
 * Fills a Koin module according to a tag. Tags 0 and 1 bind the core services and the WeChat API
 * as singletons, and tag 1 also includes the NetworkModules modules. Tags 2 to 4 each bind one
 * object: the image loader, the process coroutine scope or the OkHttp interceptor. Any other tag
 * registers the view models as factories. Every binding reuses a shared definition object, cast to
 * a Definition of the bound type.
 */
package app.di2

import app.channel.ChannelProvider
import app.market.VipService
import app.store.AdCacheService
import app.store.ContextService
import app.store.SplashAdView
import app.store.StorageService
import coil.ImageLoader
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.landeno.rjyczj.hidden.ui.StubViewModel
import com.landeno.rjyczj.hidden.ui.UserViewModel
import com.landeno.rjyczj.hidden.ui.main.TabSwitchInsertAdViewModel
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import okhttp3.Interceptor
import org.koin.core.definition.Definition
import org.koin.core.module.Module

internal class KoinModuleDeclaration(private val tag: Int) : Lambda<Unit>(1),
    (Module) -> Unit {
    /**
     * These casts are unchecked, so a definition whose tag builds a different type only fails when
     * that binding is resolved.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(module: Module) {
        when (tag) {
            0 -> {
                module.single<ContextService>(definition = DiModuleDefinitions.contextServiceDef as Definition<ContextService>)
                module.single<AdCacheService>(definition = DiModuleDefinitions.adServiceDef as Definition<AdCacheService>)
                module.single<SplashAdView>(definition = DiModuleDefinitions.networkHostDef as Definition<SplashAdView>)
                module.single<StorageService>(definition = DiModuleDefinitions.adCacheDef as Definition<StorageService>)
                // ChannelProvider is backed by storageDef, which builds an AdLoadService.
                // SignedFormInterceptor depends on this when it casts the provider back to
                // AdLoadService.
                module.single<ChannelProvider>(definition = DiModuleDefinitions.storageDef as Definition<ChannelProvider>)
            }
            1 -> {
                module.single<UserSession>(definition = DiModuleDefinitions.cacheDef as Definition<UserSession>)
                module.single<IWXAPI>(definition = DiModuleDefinitions.wxApiDef as Definition<IWXAPI>)
                module.single<VipService>(definition = DiModuleDefinitions.vipServiceDef as Definition<VipService>)
                val modules = arrayOf(
                    NetworkModules.serviceModule,
                    NetworkModules.imageLoaderModule,
                    NetworkModules.scopeModule,
                    NetworkModules.interceptorModule,
                    NetworkModules.networkModule,
                    NetworkModules.viewModelModule
                )
                // includes adds these modules' definitions whenever this module is loaded.
                module.includes(*modules)
            }
            2 -> module.single<ImageLoader>(definition = NetworkModuleDefinition.imageLoaderDef as Definition<ImageLoader>)
            3 -> module.single<CoroutineScope>(definition = LifecycleScopeDefinition.scopeDef as Definition<CoroutineScope>)
            4 -> module.single<Interceptor>(definition = InterceptorDefinition.interceptorDef as Definition<Interceptor>)
            else -> {
                // factory gives a new instance on each get. The single bindings above are created
                // once and then reused.
                module.factory<TabSwitchInsertAdViewModel>(definition = DiModuleDefinitions.tabSwitchViewModelDef as Definition<TabSwitchInsertAdViewModel>)
                module.factory<UserViewModel>(definition = DiModuleDefinitions.userViewModelDef as Definition<UserViewModel>)
                module.factory<StubViewModel>(definition = DiModuleDefinitions.stubViewModelDef as Definition<StubViewModel>)
            }
        }
    }
}
