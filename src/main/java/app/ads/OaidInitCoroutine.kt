package app.ads

import adconfig.AdSdkConfig
import adreport.ReportManager
import adutil.CJAdLogger
import android.content.Context
import com.caldario.android.ad.core.OaidHelper
import com.caldario.android.ad.repository.localcache.AdLocalCache
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

private suspend fun initOaid(context: Context, oaidStore: AdSdkConfig) {
    var oaid = AdSdkInitializer.loadOaid(context)
    // The SDK is queried only when no stored oaid is available.
    if (oaid.isNullOrEmpty()) {
        val oaidCallback = oaidStore.oaidCert
        // suspendCoroutine waits for the helper callback. If onGetOaid never fires, this coroutine
        // never resumes. A second resume would throw.
        oaid = suspendCoroutine<String?> { c: Continuation<String?> ->
            CJAdLogger.d("CJAdSdk.Init", "start to load oaid from SDK.")
            val sTime = System.currentTimeMillis()
            if (AdLocalCache.getOaid().isEmpty()) {
                val helper = OaidHelper(object : OaidCallback() {
                    override fun onGetOaid(oaid: String?) {
                        // A null oaid is cached as empty, so a later run queries the SDK again.
                        AdLocalCache.setOaid(oaid ?: "")
                        c.resumeWith(Result.success(oaid))
                    }
                })
                helper.getDeviceIds(context, oaidCallback)
            } else {
                CJAdLogger.d("CJAdSdk.Init", "local oaid exist , value : ${AdLocalCache.getOaid()}, cost ${System.currentTimeMillis() - sTime}")
                c.resumeWith(Result.success(AdLocalCache.getOaid()))
            }
        }
    }
    // Without an oaid, no report is sent and the name list is not refreshed.
    if (oaid.isNullOrEmpty()) {
        return
    }
    // Both network calls are launched separately, so onOaidReady runs without waiting for either.
    ReportManager.scope().launch {
        ReportManager.reportOaid(oaid)
    }
    ReportManager.onOaidReady()
    CJAdLogger.d("CJAdSdk.Init", "开始从服务端更新名单， oaid ${AdLocalCache.getOaid()}")
    ReportManager.scope().launch {
        ReportManager.updateNameList()
    }
}
