package app.ad.feed

import android.app.Activity
import android.content.Intent
import app.ads.AdObject
import app.ads.AdShowConfig
import com.caldario.android.ad.activity.LocalInsertAdActivity
import com.caldario.android.ad.repository.model.InsertBean

/** A local (own server) interstitial: shown by LocalInsertAdActivity, which reports its close. */
class InsertAdWrapper(val insertBean: InsertBean) : AdObject() {
    /**
     * Full-screen, so there is no view to place.
     */
    override fun getAdView() = null

    fun show(activity: Activity, config: AdShowConfig) {
        // The listeners are static on the activity, so they are set before it starts. A later show
        // replaces them.
        LocalInsertAdActivity.adShowListener = this
        LocalInsertAdActivity.adResultHandler = config
        activity.startActivity(Intent(activity, LocalInsertAdActivity::class.java).putExtra("insertBean", insertBean))
        // Shown is reported as soon as the activity is started.
        config.show(this)
    }
}
