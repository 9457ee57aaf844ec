package app.ads

import android.view.View

/**
 * A loaded ad: its view (null for full-screen kinds) and its release.
 */
abstract class AdObject {
    abstract fun getAdView(): View?

    val adView: View?
        @JvmName("adViewValue") get() = getAdView()

    /**
     * Called when the owning activity is destroyed. It does nothing by default.
     */
    open fun destroy() {}
}
