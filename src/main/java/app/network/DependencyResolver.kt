/*
 * Maps an integer index to a Koin lookup. Each DependencyResolver keeps a KoinComponent and a
 * fixed index, and every invoke() asks that component's container for the class the index selects,
 * then returns it untyped. Because it implements () -> Any?, an instance can be passed anywhere a
 * plain supplier is expected. Callers such as NetworkComponent cast the result, so an index and
 * the cast at its call site must name the same type. The lookup runs on each call rather than at
 * construction, and nothing is cached here.
 */
package app.network

import app.ad.IAdLoader
import app.manager.AdManager
import app.network.request.ApiCallResult
import app.opp.IAdHandler
import app.opp.IAdListener
import app.opp.ICacheFactory
import app.store.SplashAdView
import app.pay.UserWxPayHelper
import app.store.WxAppHolder
import app.tts.ITtsHandler
import com.google.gson.Gson
import com.landeno.android.repository.network.api.service.LoginService
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent

/**
 * The index is fixed at construction, so one instance always resolves the same class.
 */
class DependencyResolver(private val koinComponent: KoinComponent, private val index: Int) : () -> Any? {
    /**
     * Qualifier and parameters are null, so each branch asks for the unnamed definition of the
     * class and passes no definition parameters. When the lookup succeeds, get<Any> returns a
     * non-null value despite the Any? return type.
     */
    override fun invoke(): Any? {
        // Several indices resolve the same type. For example, 1, 4, 23 and 25 all give
        // WxAppHolder, and 12, 15 and 19 to 29 give AdManager. Renumbering a branch changes what
        // every caller using that index receives.
        when (index) {
            // An unregistered type fails with Koin's NoBeanDefFoundException.
            0-> return koinComponent.getKoin().get<Any>(Gson::class, null, null)
            // NetworkComponent resolves index 1 and casts it to WxAppHolder, so this branch must
            // keep that type.
            1-> return koinComponent.getKoin().get<Any>(WxAppHolder::class, null, null)
            // NetworkComponent uses index 2 as the scope that runs onSuccess callbacks. Index 8
            // resolves the same type.
            2-> return koinComponent.getKoin().get<Any>(CoroutineScope::class, null, null)
            3-> return koinComponent.getKoin().get<Any>(LoginService::class, null, null)
            4-> return koinComponent.getKoin().get<Any>(WxAppHolder::class, null, null)
            // Resolving NetworkComponent does not trigger its own lookups of indices 0 to 2. Those
            // run lazily, the first time a request or an error needs them.
            5-> return koinComponent.getKoin().get<Any>(NetworkComponent::class, null, null)
            6-> return koinComponent.getKoin().get<Any>(IAdLoader::class, null, null)
            7-> return koinComponent.getKoin().get<Any>(ITtsHandler::class, null, null)
            8-> return koinComponent.getKoin().get<Any>(CoroutineScope::class, null, null)
            9-> return koinComponent.getKoin().get<Any>(ApiCallResult::class, null, null)
            10-> return koinComponent.getKoin().get<Any>(IAdHandler::class, null, null)
            11-> return koinComponent.getKoin().get<Any>(ICacheFactory::class, null, null)
            12-> return koinComponent.getKoin().get<Any>(AdManager::class, null, null)
            13-> return koinComponent.getKoin().get<Any>(IAdListener::class, null, null)
            14-> return koinComponent.getKoin().get<Any>(SplashAdView::class, null, null)
            15-> return koinComponent.getKoin().get<Any>(AdManager::class, null, null)
            16-> return koinComponent.getKoin().get<Any>(IAdHandler::class, null, null)
            17-> return koinComponent.getKoin().get<Any>(ApiCallResult::class, null, null)
            18-> return koinComponent.getKoin().get<Any>(UserWxPayHelper::class, null, null)
            19-> return koinComponent.getKoin().get<Any>(AdManager::class, null, null)
            20 -> return koinComponent.getKoin().get<Any>(AdManager::class, null, null)
            21 -> return koinComponent.getKoin().get<Any>(AdManager::class, null, null)
            22 -> return koinComponent.getKoin().get<Any>(AdManager::class, null, null)
            23-> return koinComponent.getKoin().get<Any>(WxAppHolder::class, null, null)
            24-> return koinComponent.getKoin().get<Any>(AdManager::class, null, null)
            25-> return koinComponent.getKoin().get<Any>(WxAppHolder::class, null, null)
            26-> return koinComponent.getKoin().get<Any>(AdManager::class, null, null)
            27-> return koinComponent.getKoin().get<Any>(AdManager::class, null, null)
            28-> return koinComponent.getKoin().get<Any>(AdManager::class, null, null)
            29-> return koinComponent.getKoin().get<Any>(AdManager::class, null, null)
        }
        // Indices outside 0..29, including negatives, resolve AdManager.
        return koinComponent.getKoin().get<Any>(AdManager::class, null, null)
    }
}
