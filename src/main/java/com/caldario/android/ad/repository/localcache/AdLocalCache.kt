/*
 * Keeps the ad module's persisted state in one singleton: every delegated property reads and
 * writes a single AdCache that is created lazily on first access. Privacy consent is also mirrored
 * into a StateFlow, which starts from the stored value and is updated through updatePrivacyValue.
 * init() fills in the register and boot times, and canShowSplashAd compares the stored splash show
 * time with the configured interval.
 */
package com.caldario.android.ad.repository.localcache

import android.os.SystemClock
import androidx.annotation.Keep
import androidx.annotation.RestrictTo
import app.ads.AdSdkInitializer
import app.storage.AdCache
import app.storage.CacheBooleanValue
import app.storage.booleanCacheValue
import app.storage.intCacheValue
import app.storage.longCacheValue
import app.storage.stringCacheValue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.math.abs

@Keep
object AdLocalCache {

    ///////////////////////////////////////////////////////////////////////////
    // Global Defined Fields
    ///////////////////////////////////////////////////////////////////////////

    private val cache: AdCache by lazy {
        AdCache(CacheKeys.localCache)
    }

    var vipDialogShowed: Boolean by booleanCacheValue { cache }

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var registerTime: Long by longCacheValue { cache }

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var deviceStartTime: Long by longCacheValue { cache }

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var oaid: String by stringCacheValue { cache }

    /**
     * 隐私政策状态
     */
    var isPrivacyAgree: Boolean by CacheBooleanValue(
        false,
        { agree -> updatePrivacyValue(agree) },
        { cache },
    )

    /**
     * This must stay declared after isPrivacyAgree. Object properties initialise in order, and the
     * flow's first value is read from that delegate.
     */
    private val _privacyAgreeFlow: MutableStateFlow<Boolean> = MutableStateFlow(
        value = isPrivacyAgree,
    )

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    val privacyAgreeFlow: StateFlow<Boolean> = _privacyAgreeFlow.asStateFlow()

    /**
     * This is the callback handed to the isPrivacyAgree delegate, so a consent change is pushed to
     * privacyAgreeFlow collectors.
     */
    internal fun updatePrivacyValue(agree: Boolean) {
        _privacyAgreeFlow.value = agree
    }

    /**
     * Only missing or drifted values are written, so repeated calls are cheap and keep the first
     * register time.
     */
    fun init() {
        ensureRegisterTime()
        ensureDeviceStartTime()
    }

    fun canShowSplashAd(): Boolean {
        // 时间差异
        val timeDiff = System.currentTimeMillis() - splashAdShowTime
        // The check is inclusive. With a show time of 1000, a now of 4000 and an interval of 3000,
        // the diff is 3000 and the splash is allowed.
        return timeDiff >= AdSdkInitializer.getAdConfig().splashConfig.number
    }

    var currentTotalAdCount: Int by intCacheValue { cache }

    var currentAdValueCount: Int by intCacheValue { cache }

    var splashAdShowTime: Long by longCacheValue { cache }

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var activeReported: Boolean by booleanCacheValue { cache }

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    internal var sysInfoReported: Boolean by booleanCacheValue { cache }

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var reActiveReported: Boolean by booleanCacheValue { cache }

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var reActiveReportTime: Long by longCacheValue { cache }

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var totalCpm: Int by intCacheValue { cache }

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var accessCpmReported: Boolean by booleanCacheValue { cache }

    ///////////////////////////////////////////////////////////////////////////
    // Helper Methods
    ///////////////////////////////////////////////////////////////////////////

    // Boot time = wall clock minus time since boot; only stored again when it drifts more than 5 s
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    private fun ensureDeviceStartTime() {
        // Dividing the nanoseconds by 1,000,000 gives milliseconds since boot, sleep included. For
        // example, now 10,000,000 minus 2,000,000 since boot gives 8,000,000.
        val compare = System.currentTimeMillis() - (SystemClock.elapsedRealtimeNanos() / 1000000)
        // A stored 8,003,000 against a computed 8,000,000 differs by 3000, so it is kept. Clock
        // jitter under 5 s never rewrites it.
        if (abs(compare - deviceStartTime) > 5000L) {
            compare.also { deviceStartTime = it }
        }
    }

    private fun ensureRegisterTime() {
        // A value of zero or below counts as unset. Once a positive time is stored, later init()
        // calls leave it unchanged.
        if (registerTime <= 0L) {
            System.currentTimeMillis().also { registerTime = it }
        }
    }

}
