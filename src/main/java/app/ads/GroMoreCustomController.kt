package app.ads

import com.bytedance.sdk.openadsdk.TTCustomController
import com.caldario.android.ad.repository.localcache.AdLocalCache

/** Privacy controller given to GroMore: the SDK gets the OAID the app has cached. */
class GroMoreCustomController : TTCustomController() {
    /**
     * Read each time the SDK asks, so a newly cached OAID is picked up.
     */
    override fun getDevOaid(): String? = AdLocalCache.oaid
}
