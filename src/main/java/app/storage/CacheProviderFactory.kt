/*
 * Picks a CacheProvider implementation by a fixed index and builds a new one around the supplied
 * Storage factory on each call. Index 0 builds GdtExpressMediaListener with false and index 2
 * builds CacheDelegate. Indices 1, 3 and 4 build GdtExpressNativeAd with 0, 1 and 2, and any other
 * index builds it with 3.
 */
package app.storage

import app.cache.CacheProvider

class CacheProviderFactory(private val index: Int) : (() -> Storage) -> CacheProvider {

    fun create(cacheProvider: () -> Storage): CacheProvider {
        return when (index) {
            0 -> GdtExpressMediaListener(false, cacheProvider)
            1 -> GdtExpressNativeAd(cacheProvider, 0)
            2 -> CacheDelegate(cacheProvider, 0)
            3 -> GdtExpressNativeAd(cacheProvider, 1)
            4 -> GdtExpressNativeAd(cacheProvider, 2)
            else -> GdtExpressNativeAd(cacheProvider, 3)
        }
    }

    override operator fun invoke(cacheProvider: () -> Storage): CacheProvider {
        return create(cacheProvider)
    }

    companion object {
        @JvmField
        val DEFAULT = CacheProviderFactory(0)

        @JvmField
        val SECONDARY = CacheProviderFactory(2)

        @JvmField
        val TERTIARY = CacheProviderFactory(3)

        /**
         * Index 5 has no branch of its own, so it falls to else and builds GdtExpressNativeAd with
         * 3.
         */
        @JvmField
        val QUINARY = CacheProviderFactory(5)
    }
}
