/*
 * Holds one Koin definition per object type. Each companion instance is fixed to a tag, and invoke
 * switches on that tag to construct the matching service, WeChat API or view model, pulling
 * Context and properties from the scope. The parameters holder is never read.
 */
package app.di2

import android.content.Context
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.landeno.rjyczj.hidden.ui.StubViewModel
import com.landeno.rjyczj.hidden.ui.UserViewModel
import com.landeno.rjyczj.hidden.ui.main.TabSwitchInsertAdViewModel
import app.store.ContextService
import app.store.AdCacheService
import app.store.SplashAdView
import app.store.StorageService
import app.market.VipService
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definitions; [tag] selects the instance to create.
 */
internal class DiModuleDefinitions(private val tag: Int) : Lambda<Any>(2),
    (Scope, ParametersHolder) -> Any {

    /**
     * Implementing the two-argument function type lets instances be cast to Koin's Definition,
     * which is Scope.(ParametersHolder) -> T. Any tag other than 0 to 9 falls through to
     * StubViewModel.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (tag) {
        0 -> ContextService(scope.get<Context>())
        1 -> AdCacheService()
        2 -> SplashAdView()
        3 -> StorageService()
        4 -> AdLoadService(scope.get<Context>())
        5 -> UserSession()
        6 -> {
            // getProperty without a default throws when wxAppId is missing from the Koin
            // properties.
            val appId = scope.getProperty<String>("wxAppId")
            WXAPIFactory.createWXAPI(scope.get<Context>(), appId, true)
        }
        7 -> VipService()
        8 -> TabSwitchInsertAdViewModel()
        9 -> UserViewModel()
        else -> StubViewModel()
    }

    /**
     * Go by the tags, not the names: networkHostDef builds SplashAdView, adCacheDef builds
     * StorageService, storageDef builds AdLoadService and cacheDef builds UserSession.
     */
    companion object {
        val contextServiceDef = DiModuleDefinitions(0)
        val adServiceDef = DiModuleDefinitions(1)
        val networkHostDef = DiModuleDefinitions(2)
        val adCacheDef = DiModuleDefinitions(3)
        val storageDef = DiModuleDefinitions(4)
        val cacheDef = DiModuleDefinitions(5)
        val wxApiDef = DiModuleDefinitions(6)
        val vipServiceDef = DiModuleDefinitions(7)
        val tabSwitchViewModelDef = DiModuleDefinitions(8)
        val userViewModelDef = DiModuleDefinitions(9)
        val stubViewModelDef = DiModuleDefinitions(10)
    }
}
