/*
 * Keeps ad settings in AdCache through property delegates, each keyed by a CacheKeys entry. The
 * cache is built lazily on first use. Setters are restricted to library scope.
 */
package com.caldario.android.ad.repository.localcache

import androidx.annotation.Keep
import androidx.annotation.RestrictTo
import app.storage.AdCache
import storage.CacheDelegates
import app.storage.DefaultValueDelegate

@Keep
object AdConfigCache {

    internal val cache: AdCache by lazy(CacheKeys.CREATE_CACHE)

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var compliantAdInit: Boolean by DefaultValueDelegate(true, CacheKeys.COMPLIANT_AD_INIT)

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var isBlack: Boolean by CacheDelegates.BOOLEAN(CacheKeys.IS_BLACK)

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var isCompliant: Boolean by CacheDelegates.BOOLEAN(CacheKeys.IS_COMPLIANT)

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var businessId: String by CacheDelegates.STRING(CacheKeys.BUSINESS_ID)

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var blackType: String by CacheDelegates.STRING(CacheKeys.BLACK_TYPE)
}
