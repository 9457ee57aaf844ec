/*
 * Fills a feed ad slot. The top and main images download in parallel on Dispatchers.Default, and
 * then the ad view replaces the container's contents and both bitmaps are displayed. Next, a
 * layout chosen by the feed bean is inflated, bound and added to the bar, and a ShowAdRunnable is
 * posted to show the express ad. Any exception from the downloads or the view work is logged under
 * the feed tag and not rethrown.
 */
package app.feed

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import adlayout.FeedAdLayoutBuilder
import app.ads.AdSdkInitializer
import app.ads.AdShowConfig
import com.caldario.android.ad.repository.model.FeedBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import app.dialog.AdLog
import util.AdViewUtils
import util.Logs

internal suspend fun CoroutineScope.bindFeedAd(
    gdtUnifiedNativeAd: GdtUnifiedNativeAd,
    adView: View,
    iv1: ImageView,
    feedBean: FeedBean,
    iv2: ImageView,
    flFeedAdBar: FrameLayout,
    adShowConfig: AdShowConfig,
    gdtExpressNativeAd: GdtExpressNativeAd
) {
    try {
        val deferredTopImage = async(Dispatchers.Default) {
            gdtUnifiedNativeAd.loadTopImage(feedBean)
        }
        val deferredUrlImage = async(Dispatchers.Default) {
            gdtUnifiedNativeAd.loadUrlImage(feedBean)
        }
        AdLog.debug("CJAdSdk.AdLoad.Feed", "start to download images from FeedAdBean.")
        // awaitAll keeps argument order, so index 0 is the top image and index 1 the main image;
        // it throws if either download fails.
        val downloadedImages = awaitAll(deferredTopImage, deferredUrlImage)
        AdLog.debug("CJAdSdk.AdLoad.Feed", "download images from FeedAdBean completed .")

        gdtUnifiedNativeAd.container.visibility = View.VISIBLE
        val activity = gdtUnifiedNativeAd.activity
        val llResult = gdtUnifiedNativeAd.container
        llResult.removeAllViews()

        // A view that still has a parent cannot be added to another one, so it is detached first.
        AdViewUtils.removeFromParent(adView)
        llResult.addView(adView)

        val imageLoader = AdSdkInitializer.getImageLoader()
        // A null result displays as a null bitmap. The GIF flag is true only for a URL ending in
        // .gif, so "a.gif" gives true and a null URL gives false.
        imageLoader.display(
            downloadedImages.getOrNull(0) as Bitmap?,
            iv1,
            feedBean.topUrl?.endsWith(".gif") ?: false)
        imageLoader.display(
            downloadedImages.getOrNull(1) as Bitmap?,
            iv2,
            feedBean.url?.endsWith(".gif") ?: false)

        val layoutRes = feedBean.layoutRes
        val feedAdLayoutBuilder = FeedAdLayoutBuilder()
        val feedAdLayout = feedAdLayoutBuilder.inflate(LayoutInflater.from(activity), layoutRes)
        feedAdLayoutBuilder.bind(activity, feedBean)
        flFeedAdBar.addView(feedAdLayout)

        // Because it is posted through the container, ShowAdRunnable runs on the view's thread 350
        // ms later rather than inside this call.
        llResult.postDelayed(
            ShowAdRunnable(adShowConfig, gdtExpressNativeAd, gdtUnifiedNativeAd),
            350)

    } catch (e: Exception) {
        Logs.tag("CJAdSdk.AdLoad.Feed")
        Logs.error(e)
    }
}
