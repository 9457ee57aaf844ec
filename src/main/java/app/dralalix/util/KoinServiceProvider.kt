/*
 * Resolves one dependency from the host's Koin container, picked by a tag fixed at construction,
 * and returns it untyped for the caller to cast. Tags 0, 2 and 7 give WxAppHolder; 1, 3, 4 and 5
 * give AdManager; 6 gives ApiCallResult; 8, 9 and 11 give IWXAPI; 10 and any other tag give
 * UserWxPayHelper.
 */
package app.dralalix.util

import app.manager.AdManager
import app.network.request.ApiCallResult
import app.pay.UserWxPayHelper
import app.store.WxAppHolder
import com.tencent.mm.opensdk.openapi.IWXAPI
import org.koin.core.component.KoinComponent

class KoinServiceProvider(private val host: KoinComponent, private val tag: Int) : () -> Any? {
    /**
     * Each call does a fresh lookup, so whether the same instance comes back depends on how the
     * type is declared in the Koin module.
     */
    override fun invoke(): Any? {
        val component = host
        // Every branch looks the type up in the host's Koin root scope.
        return when (tag) {
            0 -> component.getKoin().get<Any>(WxAppHolder::class, null, null)
            1 -> component.getKoin().get<Any>(AdManager::class, null, null)
            2 -> component.getKoin().get<Any>(WxAppHolder::class, null, null)
            3 -> component.getKoin().get<Any>(AdManager::class, null, null)
            4 -> component.getKoin().get<Any>(AdManager::class, null, null)
            5 -> component.getKoin().get<Any>(AdManager::class, null, null)
            6 -> component.getKoin().get<Any>(ApiCallResult::class, null, null)
            7 -> component.getKoin().get<Any>(WxAppHolder::class, null, null)
            8 -> component.getKoin().get<Any>(IWXAPI::class, null, null)
            9 -> component.getKoin().get<Any>(IWXAPI::class, null, null)
            10 -> component.getKoin().get<Any>(UserWxPayHelper::class, null, null)
            11 -> component.getKoin().get<Any>(IWXAPI::class, null, null)
            else -> component.getKoin().get<Any>(UserWxPayHelper::class, null, null)
        }
    }
}
