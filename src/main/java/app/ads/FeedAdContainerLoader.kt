package app.ads

import app.dialog.AdLog as CJAdLogger
import android.app.Activity
import android.view.ViewGroup
import com.caldario.android.ad.core.feed.FeedAd
import com.caldario.android.ad.core.feed.FeedBinder
import com.caldario.android.ad.core.feed.FeedConfig
import kotlinx.coroutines.launch

class FeedAdContainerLoader  constructor(
    private val onActivity: (AdObject?) -> Unit,
    private val onLoad: (AdObject, Int, Int) -> Unit,
    private val onFallback: () -> Unit
) : Function2<Activity, ViewGroup, Unit> {

    override fun invoke(activity: Activity, adContainer: ViewGroup) {
        // Padding is removed from the container width. Before layout the width is 0, so the screen
        // width is used instead. Example: 1080 with 32 start and 32 right padding gives 1016.
        var width = adContainer.width - adContainer.paddingStart - adContainer.paddingRight
        if (width <= 0) {
            //得到屏幕的宽度
            width = activity.resources.displayMetrics.widthPixels
        }
        CJAdLogger.d("CJAdSdk.AdLoad.Feed", "startFeedAd calculated width $width, screenWidth = ${activity.resources.displayMetrics.widthPixels}")
        val config = AdLoader.config(activity)
        val feedConfig = FeedConfig(width)
        val feedBinder = FeedBinder(adContainer, activity)
        val call = AdLoaderWrapper(onLoad, config, onFallback)
        // The newest pooled feed ad is used first. It is removed after binding so it is shown only
        // once. Otherwise a fresh load starts in AdLoader's scope.
        AdLoader.pool.findLast { it is FeedAd }?.let {
            CJAdLogger.d("CJAdSdk.AdLoad", "load ad success from adPool. ")
            it as FeedAd
            onActivity(it)
            feedBinder.show(it, call)
            AdLoader.pool.remove(it)
        } ?: run {
            CJAdLogger.d("CJAdSdk.AdLoad", "start to load ad . ")
            AdLoader.scope().launch {
                loadFeedAd(activity, feedConfig, call, feedBinder, onActivity, onFallback)
            }
        }
    }
}
