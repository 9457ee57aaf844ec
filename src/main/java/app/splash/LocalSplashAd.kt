package app.splash

import android.view.View
import app.ads.AdObject
import com.caldario.android.ad.repository.model.FeedBean

/** A local (own server) splash ad: the server's FeedBean and, once bound, its view. */
class LocalSplashAd(val feedBean: FeedBean) : AdObject() {
    var view: View? = null

    /**
     * Null until a view has been assigned to view.
     */
    override fun getAdView() = view
}
