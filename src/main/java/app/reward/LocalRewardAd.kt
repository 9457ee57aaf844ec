package app.reward

import app.ads.AdObject
import com.caldario.android.ad.repository.model.InsertBean

/** A local (own server) reward video: the server's ad (video, jump and image links), played full screen. */
class LocalRewardAd(val insertBean: InsertBean) : AdObject() {
    /**
     * Played full screen from insertBean, so there is no view to hand out.
     */
    override fun getAdView() = null
}
