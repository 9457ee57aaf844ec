package app.network

import app.ad.IAdLoader
import app.di.AdHost
import app.manager.AdManager
import app.network.request.ApiCallResult
import app.opp.IAdHandler
import app.opp.IAdListener
import app.opp.ICacheFactory
import app.opp.SplashAdView
import app.pay.UserWxPayHelper
import app.registry.StoreRegistry
import app.store.WxAppHolder
import app.tts.ITtsHandler
import com.google.gson.Gson
import com.landeno.android.repository.network.api.service.LoginService
import kotlinx.coroutines.CoroutineScope

/**
 * Each invoke repeats the lookup in the root scope by type alone, with no qualifier or parameters.
 * Callers must cast the result to the type their index maps to.
 */
class DependencyResolver(private val koinComponent: AdHost, private val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Several indices resolve the same type. For example, 1, 4, 23 and 25 all give
        // WxAppHolder, and 12, 15 and 19 to 28 give AdManager. Renumbering a branch changes what
        // every caller using that index receives.
        when (index) {
            // The cast fails with ClassCastException when the host's registry is not a
            // StoreRegistry. The lookup's own behaviour for an unregistered type comes from
            // StoreRegistry.
            0-> return (koinComponent.getStore().registry as StoreRegistry).root.get(null, Gson::class, null)
            1-> return (koinComponent.getStore().registry as StoreRegistry).root.get(null, WxAppHolder::class, null)
            2-> return (koinComponent.getStore().registry as StoreRegistry).root.get(null, CoroutineScope::class, null)
            3-> return (koinComponent.getStore().registry as StoreRegistry).root.get(null, LoginService::class, null)
            4-> return (koinComponent.getStore().registry as StoreRegistry).root.get(null, WxAppHolder::class, null)
            5-> return (koinComponent.getStore().registry as StoreRegistry).root.get(null, NetworkComponent::class, null)
            6-> return (koinComponent.getStore().registry as StoreRegistry).root.get(null, IAdLoader::class, null)
            7-> return (koinComponent.getStore().registry as StoreRegistry).root.get(null, ITtsHandler::class, null)
            8-> return (koinComponent.getStore().registry as StoreRegistry).root.get(null, CoroutineScope::class, null)
            9-> return (koinComponent.getStore().registry as StoreRegistry).root.get(null, ApiCallResult::class, null)
            10-> return (koinComponent.getStore().registry as StoreRegistry).root.get(null, IAdHandler::class, null)
            11-> return (koinComponent.getStore().registry as StoreRegistry).root.get(null, ICacheFactory::class, null)
            12-> return (koinComponent.getStore().registry as StoreRegistry).root.get(null, AdManager::class, null)
            13-> return (koinComponent.getStore().registry as StoreRegistry).root.get(null, IAdListener::class, null)
            14-> return (koinComponent.getStore().registry as StoreRegistry).root.get(null, SplashAdView::class, null)
            15-> return (koinComponent.getStore().registry as StoreRegistry).root.get(null, AdManager::class, null)
            16-> return (koinComponent.getStore().registry as StoreRegistry).root.get(null, IAdHandler::class, null)
            17-> return (koinComponent.getStore().registry as StoreRegistry).root.get(null, ApiCallResult::class, null)
            18-> return (koinComponent.getStore().registry as StoreRegistry).root.get(null, UserWxPayHelper::class, null)
            19-> return (koinComponent.getStore().registry as StoreRegistry).root.get(null, AdManager::class, null)
            20 -> return (koinComponent.getStore().registry as StoreRegistry).root.get(null, AdManager::class, null)
            21 -> return (koinComponent.getStore().registry as StoreRegistry).root.get(null, AdManager::class, null)
            22 -> return (koinComponent.getStore().registry as StoreRegistry).root.get(null, AdManager::class, null)
            23-> return (koinComponent.getStore().registry as StoreRegistry).root.get(null, WxAppHolder::class, null)
            24-> return (koinComponent.getStore().registry as StoreRegistry).root.get(null, AdManager::class, null)
            25-> return (koinComponent.getStore().registry as StoreRegistry).root.get(null, WxAppHolder::class, null)
            26-> return (koinComponent.getStore().registry as StoreRegistry).root.get(null, AdManager::class, null)
            27-> return (koinComponent.getStore().registry as StoreRegistry).root.get(null, AdManager::class, null)
            28-> return (koinComponent.getStore().registry as StoreRegistry).root.get(null, AdManager::class, null)
        }
        // Indices outside 0..28, including negatives, resolve AdManager.
        return (koinComponent.getStore().registry as StoreRegistry).root.get(null, AdManager::class, null)
    }
}
