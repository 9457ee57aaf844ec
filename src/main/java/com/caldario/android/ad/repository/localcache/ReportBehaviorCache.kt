/*
 * Stores the integer settings for activation reporting and per-format CPM values in an AdCache,
 * and decides whether an activation report may be sent. canReportActive combines these settings
 * with counters read from AdLocalCache. It first rejects once activation is already reported, then
 * applies the rule for the configured activatePlan. dump renders all ten values as one
 * comma-separated key:value string.
 */
package com.caldario.android.ad.repository.localcache

import androidx.annotation.Keep
import androidx.annotation.RestrictTo
import app.storage.AdCache
import app.storage.CacheValue

@Keep
object ReportBehaviorCache {

    /**
     * Built lazily by the ReportKeys.CACHE initializer on first access and shared by every
     * delegated property below.
     */
    internal val cache: AdCache by lazy(ReportKeys.CACHE)

    /**
     * Only the setters are restricted to library scope, so outside code can read these values but
     * not assign them.
     */
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var cpmComplete             : Int   by CacheValue(0, null, { cache }, ReportKeys.CPM_COMPLETE)

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var activatePlan            : Int   by CacheValue(0, null, { cache }, ReportKeys.ACTIVATE_PLAN)

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var delayActivateCpm        : Int   by CacheValue(0, null, { cache }, ReportKeys.DELAY_ACTIVATE_CPM)

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var lowSplashCpmFilter      : Int   by CacheValue(0, null, { cache }, ReportKeys.LOW_SPLASH_CPM_FILTER)

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var topAdCount              : Int   by CacheValue(0, null, { cache }, ReportKeys.TOP_AD_COUNT)

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var adValueCount            : Int   by CacheValue(0, null, { cache }, ReportKeys.AD_VALUE_COUNT)

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var splashCpmValue          : Int   by CacheValue(0, null, { cache }, ReportKeys.SPLASH_CPM_VALUE)

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var videoCpmValue           : Int   by CacheValue(0, null, { cache }, ReportKeys.VIDEO_CPM_VALUE)

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var insertCpmValue           : Int   by CacheValue(0, null, { cache }, ReportKeys.INSERT_CPM_VALUE)

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var feedCpmValue           : Int   by CacheValue(0, null, { cache }, ReportKeys.FEED_CPM_VALUE)

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    fun dump(): String = with(ReportBehaviorCache) {
        return "cpmComplete:$cpmComplete,activatePlan:$activatePlan,delayActivateCpm:$delayActivateCpm,lowSplashCpmFilter:$lowSplashCpmFilter,topAdCount:$topAdCount,adValueCount:$adValueCount" +
                ",splashCpmValue:$splashCpmValue,videoCpmValue:$videoCpmValue,insertCpmValue:$insertCpmValue,feedCpmValue:$feedCpmValue"
    }

    /**
     * Plans other than 2 and 4 always allow a report once activeReported is false. Example for
     * plan 4 with topAdCount 5 and adValueCount 2: with 3 ads shown and 1 valued ad the check
     * fails; with 3 shown and 2 valued it returns true.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    fun canReportActive(): Boolean {
        if(AdLocalCache.activeReported) return false
        // 方案2：累计CPM未达到延迟激活阈值时不上报
        if(activatePlan == 2 && AdLocalCache.totalCpm < delayActivateCpm) return false
        // 方案4：按广告展示次数和有价值广告次数判断
        if(activatePlan == 4){
            // An ad count of 0 never qualifies under plan 4, even when adValueCount is 0.
            if(AdLocalCache.currentTotalAdCount == 0) return false
            // topAdCount is an upper bound, so the report is allowed only while the ad count is
            // between 1 and topAdCount. If topAdCount is 0, this check and the one above together
            // reject every count.
            if(AdLocalCache.currentTotalAdCount > topAdCount) return false
            if(AdLocalCache.currentAdValueCount < adValueCount) return false
        }
        return true
    }
}
