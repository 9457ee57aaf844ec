/*
 * Loads the feed's top URL as a bitmap through the shared image loader.
 */
package app.feed

import app.ads.AdSdkInitializer
import com.caldario.android.ad.repository.model.FeedBean

internal suspend fun GdtUnifiedNativeAd.loadTopImage(feedBean: FeedBean): Any? {
    return AdSdkInitializer.getImageLoader().loadBitmap(activity, feedBean.topUrl)
}
