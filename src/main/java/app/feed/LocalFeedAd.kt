package app.feed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ads.AdObject
import app.ads.AdShowConfig
import com.caldario.android.ad.repository.model.FeedBean

/** Where a local feed ad goes: the list row's container in its activity. */
class GdtUnifiedNativeAd(val container: ViewGroup, val activity: Activity)

/** A local (own server) feed ad: the server's FeedBean and, once bound, its view. */
class GdtExpressNativeAd(val feedBean: FeedBean) : AdObject() {
    /**
     * Null until bound; getAdView returns null before then.
     */
    var view: View? = null

    override fun getAdView() = view
}

/** Shows the bound local feed ad unless its activity is going. */
class ShowAdRunnable(
    private val config: AdShowConfig,
    private val ad: GdtExpressNativeAd,
    private val target: GdtUnifiedNativeAd,
) : Runnable {
    override fun run() {
        // Checked when the runnable runs, not when it is posted, since the activity may finish in
        // between.
        if (!target.activity.isFinishing) config.show(ad)
    }
}
