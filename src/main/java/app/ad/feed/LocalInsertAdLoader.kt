/*
 * Loads a locally served interstitial ad. A cache gate first decides whether to try at all. The ad
 * service's random-insert request is then turned into an AdLoadResult, and on success the
 * InsertBean is wrapped for display.
 */
package app.ad.feed

import android.app.Activity
import com.caldario.android.ad.repository.localcache.AdLoopPlayCache
import com.caldario.android.ad.repository.model.InsertBean
import app.ads.AdLoader2
import app.ads.AdLoadFailure
import app.ads.AdLoadSuccess
import app.ads.AdLoadResult
import app.report.AdServiceProvider
import app.network.ApiError
import app.network.ApiSuccess
import app.dialog.AdLog

/**
 * 本地插屏加载
 *
 */
class LocalInsertAdLoader : AdLoader2 {
    override suspend fun load(activity: Activity): AdLoadResult {
        val canLoad = AdLoopPlayCache.canLoadLocalInsert()
        if (!canLoad) {
            val msg = "local insert ad can not load this time. skip."
            AdLog.log("CJAdSdk.AdLoad.Feed", msg)
            // Code 200 marks this gated skip, which happens before any request is made, so callers
            // can tell it apart from the -5 returned below when the request itself fails.
            return AdLoadFailure(200, msg)
        }
        AdLog.log("CJAdSdk.AdLoad.Feed", "start to local random insert ad.")
        return when (val result = AdServiceProvider.provide().fetchRandomInsertAd()) {
            is ApiSuccess -> {
                AdLog.log("CJAdSdk.AdLoad.Feed", "local random insert ad load success.")
                // The payload is cast to InsertBean without a check, so any other type throws
                // ClassCastException here.
                AdLoadSuccess(InsertAdWrapper(result.data as InsertBean))
            }

            is ApiError -> {
                val errMsg = result.error
                AdLog.log(
                    "CJAdSdk.AdLoad.Feed",
                    "local random random insert ad load failed, code ${errMsg.code}, message ${errMsg.message}"
                )
                // A null error message becomes an empty string.
                AdLoadFailure(-5, errMsg.message.orEmpty())
            }

            else -> error("should not reached.")
        }
    }
}
