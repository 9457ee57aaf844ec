package app.ads

import android.app.Activity

/** Loads one ad of its kind for an activity. */
interface AdLoader2 {
    suspend fun load(activity: Activity): AdLoadResult
}

/**
 * How a shown ad reports back: [onShown] when it is on screen, [onClosed] when it is gone.
 */
open class AdShowConfig(
    private val onShown: (AdObject) -> Unit = {},
    private val onClosed: (AdObject) -> Unit = {},
) {
    fun show(ad: AdObject) = onShown(ad)

    fun onAdClosed(ad: AdObject) = onClosed(ad)
}
