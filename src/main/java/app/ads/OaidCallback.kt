package app.ads

import app.dialog.AdLog
import com.caldario.android.ad.repository.localcache.AdLocalCache
import com.umeng.commonsdk.listener.OnGetOaidListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Umeng's OAID answer: cached and handed to the waiting coroutine. */
class OaidCallback(private val costTime: Long, private val continuation: Continuation<String?>) : OnGetOaidListener {
    override fun onGetOaid(oaid: String?) {
        AdLog.i("CJAdSdk.Init", "oaid from UM: $oaid, cost ${System.currentTimeMillis() - costTime}")
        // A null or empty OAID leaves the cached value as it was; the waiting coroutine still
        // receives it unchanged.
        if (!oaid.isNullOrEmpty()) AdLocalCache.oaid = oaid
        continuation.resume(oaid)
    }
}
