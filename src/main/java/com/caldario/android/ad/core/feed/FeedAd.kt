/*
 * Adapts a mediation native express ad to the app's AdObject, AdLoader2 and AdPresenter roles.
 * FeedConfig suspends until the SDK calls back, then returns either AdLoadSuccess wrapping a
 * FeedAd or AdLoadFailure. FeedBinder then renders that ad into a container and hooks the user's
 * close through AdLoader.onUserClose. FeedAd's getAdView and destroy go straight to the wrapped
 * SDK ad.
 */
package com.caldario.android.ad.core.feed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ads.AdLoadFailure
import app.ads.AdLoadResult
import app.ads.AdLoadSuccess
import app.ads.AdLoader
import app.ads.AdLoader2
import app.ads.AdObject
import app.ads.AdPresenter
import app.ads.AdShowConfig
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** A mediation feed (native express) ad; its view is the rendered express view. */
class FeedAd(val ad: TTNativeExpressAd) : AdObject() {
    override fun getAdView() = ad.getExpressAdView()

    override fun destroy() = ad.destroy()
}

/** Loads one mediation feed ad [width] px wide (the SDK takes its accepted size in dp). */
class FeedConfig(private val width: Int) : AdLoader2 {
    /**
     * Suspends until one of the two listener callbacks resumes it. The width is divided by the
     * density as a Float, so 1080 px at density 3.0 requests an accepted width of 360.0.
     */
    override suspend fun load(activity: Activity): AdLoadResult = suspendCancellableCoroutine { c ->
        TTAdSdk.getAdManager().createAdNative(activity).loadNativeExpressAd(
            AdSlot.Builder().setCodeId("feed").setExpressViewAcceptedSize(width / activity.resources.displayMetrics.density, 0f).build(),
            object : TTAdNative.NativeExpressAdListener {
                // A null message becomes an empty string in the failure.
                override fun onError(code: Int, message: String?) = c.resume(AdLoadFailure(code, message.orEmpty()))

                // An empty list resumes with failure code -1 instead of a success.
                override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) =
                    c.resume(ads.firstOrNull()?.let { AdLoadSuccess(FeedAd(it)) } ?: AdLoadFailure(-1, "no feed ad"))
            },
        )
    }
}

/** Renders a feed ad into [container]; the config hears it shown, or closed when rendering fails or the user closes it. */
class FeedBinder(private val container: ViewGroup, private val activity: Activity) : AdPresenter<FeedAd> {
    override fun show(ad: FeedAd, config: AdShowConfig) {
        // The dislike hook is set before render; picking an option empties the container before
        // onAdClosed runs.
        AdLoader.onUserClose(activity, ad.ad, container) { config.onAdClosed(ad) }
        ad.ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {}

            override fun onAdShow(view: View, type: Int) {}

            override fun onRenderFail(view: View, msg: String?, code: Int) = config.onAdClosed(ad)

            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                // A render that lands after the activity has started finishing is dropped without
                // any call to config.
                if (activity.isFinishing) return
                (view.parent as? ViewGroup)?.removeView(view)
                container.removeAllViews()
                container.addView(view)
                // config.show runs only after the view is in the container.
                config.show(ad)
            }
        })
        ad.ad.render()
    }
}
