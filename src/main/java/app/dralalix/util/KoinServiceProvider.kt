package app.dralalix.util

import app.ad.AdManager
import app.network.request.ApiCallResult
import app.pay.UserWxPayHelper
import app.store.WxAppHolder
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlin.jvm.internal.Reflection

/**
 * Each tag resolves one type from the host's container; several tags resolve the same type.
 */
class KoinServiceProvider(private val host: b9.a_2, private val tag: Int) : () -> Any? {
    override fun invoke(): Any? {
        val component = host
        // Every branch casts the container to k9.a_2, so a container of any other type makes the
        // cast throw.
        return when (tag) {
            // Tags 0, 2 and 7 resolve WxAppHolder; tags 1, 3, 4 and 5 resolve AdManager; tag 6
            // resolves ApiCallResult.
            0 -> (component.g().b as k9.a_2).d.a(null, Reflection.getOrCreateKotlinClass(WxAppHolder::class.java), null)
            1 -> (component.g().b as k9.a_2).d.a(null, Reflection.getOrCreateKotlinClass(AdManager::class.java), null)
            2 -> (component.g().b as k9.a_2).d.a(null, Reflection.getOrCreateKotlinClass(WxAppHolder::class.java), null)
            3 -> (component.g().b as k9.a_2).d.a(null, Reflection.getOrCreateKotlinClass(AdManager::class.java), null)
            4 -> (component.g().b as k9.a_2).d.a(null, Reflection.getOrCreateKotlinClass(AdManager::class.java), null)
            5 -> (component.g().b as k9.a_2).d.a(null, Reflection.getOrCreateKotlinClass(AdManager::class.java), null)
            6 -> (component.g().b as k9.a_2).d.a(null, Reflection.getOrCreateKotlinClass(ApiCallResult::class.java), null)
            7 -> (component.g().b as k9.a_2).d.a(null, Reflection.getOrCreateKotlinClass(WxAppHolder::class.java), null)
            // Tags 8, 9 and 11 resolve IWXAPI; tag 10 and every unlisted tag resolve
            // UserWxPayHelper.
            8 -> (component.g().b as k9.a_2).d.a(null, Reflection.getOrCreateKotlinClass(IWXAPI::class.java), null)
            9 -> (component.g().b as k9.a_2).d.a(null, Reflection.getOrCreateKotlinClass(IWXAPI::class.java), null)
            10 -> (component.g().b as k9.a_2).d.a(null, Reflection.getOrCreateKotlinClass(UserWxPayHelper::class.java), null)
            11 -> (component.g().b as k9.a_2).d.a(null, Reflection.getOrCreateKotlinClass(IWXAPI::class.java), null)
            else -> (component.g().b as k9.a_2).d.a(null, Reflection.getOrCreateKotlinClass(UserWxPayHelper::class.java), null)
        }
    }
}
