package com.caldario.android.ad.repository.localcache

import app.storage.AdCache

/**
 * Cache ids and keys of the ad layer's caches.
 */
object CacheKeys {
    const val localCache = "cj_ad_local_cache"
    const val loopPlayCache = "cj_ad_loop_play_cache"
    const val configCache = "cj_ad_config_cache"

    /**
     * Each call builds a new AdCache over the config cache id.
     */
    val CREATE_CACHE: () -> AdCache = { AdCache(configCache) }

    /**
     * These key names are stored; renaming one loses the values saved under the old name.
     */
    const val COMPLIANT_AD_INIT = "compliantAdInit"
    const val IS_BLACK = "isBlack"
    const val IS_COMPLIANT = "isCompliant"
    const val BUSINESS_ID = "businessId"
    const val BLACK_TYPE = "blackType"
}
