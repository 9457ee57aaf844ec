package app.ads

import android.app.Activity

/** Loads one ad of its kind for an activity. */
interface AdLoader2 {
    /**
     * Suspends until there is one result. A failure comes back as AdLoadFailure, not an exception.
     */
    suspend fun load(activity: Activity): AdLoadResult
}

/**
 * How a shown ad reports back: [onShown] when it is on screen, [onClosed] when it is gone.
 */
open class AdShowConfig(
    private val onShown: (AdObject) -> Unit = {},
    private val onClosed: (AdObject) -> Unit = {},
) {
    // Just hands the ad to the lambda given. Both lambdas default to doing nothing.
    fun show(ad: AdObject) = onShown(ad)

    fun onAdClosed(ad: AdObject) = onClosed(ad)
}

/**
 * A feed ad's show config for FeedAdContainerLoader: a shown ad joins its activity's ads ([shown],
 * released with it) and [onLoad] hears it with its size; a failed one goes to [onFallback].
 */
class AdLoaderWrapper(onLoad: (AdObject, Int, Int) -> Unit, shown: MutableList<AdObject>, onFallback: () -> Unit) :
    AdShowConfig({ shown.add(it); onLoad(it, it.adView?.width ?: 0, it.adView?.height ?: 0) }, { onFallback() })
