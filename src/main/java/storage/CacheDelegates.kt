package storage

import app.storage.CacheValue
import com.caldario.android.ad.repository.localcache.AdConfigCache

/**
 * Values of the ad config cache by key.
 */
object CacheDelegates {
    /**
     * Each call creates a new CacheValue over the same config cache.
     */
    fun BOOLEAN(key: String) = CacheValue(false, null, { AdConfigCache.cache }, key)

    fun STRING(key: String) = CacheValue("", null, { AdConfigCache.cache }, key)
}
