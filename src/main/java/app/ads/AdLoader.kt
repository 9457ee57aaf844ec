package app.ads

import android.app.Activity
import android.view.ViewGroup

/** Ad loader (ads SDK stand-in): loads a feed ad into the container. */
object AdLoader {
    @JvmStatic
    fun loadAd(activity: Activity, container: ViewGroup) {
    }
}
