package app.ads

import android.app.Activity
import com.caldario.android.ad.core.feed.FeedAd

internal suspend fun loadFeedAd(
    activity: Activity,
    feedLoader: AdLoader2,
    adOptions: AdShowConfig,
    adCallback: AdPresenter<FeedAd>,
    onLoaded: (FeedAd) -> Unit,
    onFailed: () -> Unit
) {
    when (val result = feedLoader.load(activity)) {
        is AdLoadSuccess -> {
            // The cast throws if the loader returns anything other than a FeedAd. onLoaded runs
            // before adCallback binds the ad.
            result.ad as FeedAd
            onLoaded(result.ad)
            adCallback.show(result.ad, adOptions)
        }
        is AdLoadFailure -> {
            onFailed()
        }
    }
}
