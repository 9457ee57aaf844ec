/*
 * Produces a feed ad from local data. A throttle check in AdLoopPlayCache may refuse the load;
 * otherwise the feed repository picks a random feed. That feed is wrapped as a GdtExpressNativeAd,
 * or a repository error is turned into a load failure.
 */
package app.feed

import android.app.Activity
import app.ads.AdLoadFailure
import app.ads.AdLoadResult
import app.ads.AdLoadSuccess
import app.ads.AdLoader2
import com.caldario.android.ad.repository.localcache.AdLoopPlayCache
import repository.Repositories
import app.network.ApiError as LoadFailure
import app.network.ApiSuccess as LoadSuccess
import app.dialog.AdLog

class LocalFeedAdLoader : AdLoader2 {

    override suspend fun load(activity: Activity): AdLoadResult {
        // 本地广告也做一定限制控制。
        if (!AdLoopPlayCache.canLoadLocalFeed()) {
            AdLog.debug("CJAdSdk.AdLoad.Feed", "local feed ad can not load this time. skip.")
            // Code 200 marks a throttled skip, kept apart from the -5 used below for repository
            // failures.
            return AdLoadFailure(200, "local feed ad can not load this time. skip.")
        }

        // 随机选取feed数据
        AdLog.debug("CJAdSdk.AdLoad.Feed", "start to local random feed.")
        val repository = Repositories.feedRepository()
        return when (val loadResult = repository.randomFeed()) {
            is LoadSuccess -> {
                AdLog.debug("CJAdSdk.AdLoad.Feed", "local random feed load success.")
                AdLoadSuccess(GdtExpressNativeAd(loadResult.data))
            }
            is LoadFailure -> {
                // 转换一下错误码，自定义错误码转移到-5。
                val loadError = loadResult.error
                AdLog.debug("CJAdSdk.AdLoad.Feed", "local random feed load failed, code ${loadError.code}, message ${loadError.message}")
                // A null repository message becomes an empty string.
                AdLoadFailure(-5, loadError.message.orEmpty())
            }
            else -> error("should not reached.")
        }
    }
}
