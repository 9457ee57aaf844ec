package com.caldario.android.ad.repository.localcache

import app.storage.AdCache

/**
 * Cache and keys of the report rules the ad server sets (ReportBehaviorCache).
 */
object ReportKeys {
    /**
     * Each call builds a new AdCache over the same cache id.
     */
    val CACHE: () -> AdCache = { AdCache("cj_ad_report_cache") }

    /**
     * These key names are stored; changing one orphans the values already saved under it.
     */
    const val CPM_COMPLETE = "cpmComplete"
    const val ACTIVATE_PLAN = "activatePlan"
    const val DELAY_ACTIVATE_CPM = "delayActivateCpm"
    const val LOW_SPLASH_CPM_FILTER = "lowSplashCpmFilter"
    const val TOP_AD_COUNT = "topAdCount"
    const val AD_VALUE_COUNT = "adValueCount"
    const val SPLASH_CPM_VALUE = "splashCpmValue"
    const val VIDEO_CPM_VALUE = "videoCpmValue"
    const val INSERT_CPM_VALUE = "insertCpmValue"
    const val FEED_CPM_VALUE = "feedCpmValue"
}
