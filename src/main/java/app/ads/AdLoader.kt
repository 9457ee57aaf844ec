/*
 * Loads and shows every ad kind through the TTAdSdk mediation SDK, building a fresh TTAdNative and
 * AdSlot for each request. Interstitials and feed ads first try the app's own ad through
 * LocalInsertAdLoader or LocalFeedAdLoader when loop-play rules are cached. That attempt runs in a
 * main-thread coroutine and falls back to the SDK if it fails. Loaded express ads are recorded per
 * activity in a map with weak keys. Many of the short functions below are alias entry points that
 * forward their arguments unchanged to the real loaders.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.Toast
import adcore.DefaultRenderCallback
import android.view.LayoutInflater
import app.ad.feed.InsertAdWrapper
import app.feed.GdtExpressNativeAd
import app.feed.GdtUnifiedNativeAd
import app.feed.LocalFeedAdLoader
import app.feed.bindFeedAd
import com.landeno.rjyczj.hidden.R
import app.ad.feed.LocalInsertAdLoader
import app.dialog.AdLog
import app.rewardad.RewardAdLoader
import app.rewardad.RewardAdWrapper
import app.splash.SplashAd
import com.caldario.android.ad.core.feed.FeedAd
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.caldario.android.ad.repository.localcache.AdLocalCache
import com.caldario.android.ad.repository.localcache.AdLoopPlayCache
import callbacks.ActivityCallbacks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.util.WeakHashMap

private const val TAG = "CJAdSdk.AdLoad"

/**
 * The app's ad loader: splash, interstitial (insert), reward, banner and feed ads through the
 * mediation SDK. Nothing is loaded while ads are off (`AdSdkInitializer.isAdEnabled`: VIP or a
 * blacklisted device); callers still get their close/fail callback so their flow goes on.
 */
object AdLoader {
    /** Ads still shown in an activity, released when it goes. */
    @JvmStatic
    val autoReleaseMap: MutableMap<Activity, MutableList<AdObject>> = WeakHashMap()

    /** Loaded ads waiting to be shown. */
    @JvmStatic
    val pool: MutableList<AdObject> = mutableListOf()

    /**
     * MainScope runs its coroutines on the main thread under a supervisor job. The local-ad loads
     * launched below can therefore touch views directly, and one failing launch does not cancel
     * the others.
     */
    private val scope = MainScope()

    /**
     * Gives callers this same scope, so work they launch runs on the main thread beside the
     * loader's own loads.
     */
    @JvmStatic
    fun scope(): CoroutineScope = scope

    /**
     * This is a getter, not a stored value. The flag is read again on every call, so a change
     * takes effect on the next request.
     */
    private val enabled: Boolean get() = AdSdkInitializer.isAdEnabled

    /**
     * Each request gets a new TTAdNative bound to the given context; nothing is cached between
     * loads.
     */
    private fun native(context: Context): TTAdNative = TTAdSdk.getAdManager().createAdNative(context)

    /**
     * Builds the request for one code id. Width is the accepted express width and the height is
     * always passed as 0. Splash, interstitial and reward requests keep the default width of 0.
     */
    private fun slot(id: String, width: Int = 0) =
        AdSlot.Builder().setCodeId(id).setExpressViewAcceptedSize(width.toFloat(), 0f).build()

    /**
     * Loads complete later than they start, so the callbacks below that put something into an
     * activity check this again before using it.
     */
    private fun alive(activity: Activity) = !activity.isFinishing && !activity.isDestroyed

    /** The user's close of an express ad: its view leaves [container] and [onClosed] runs. */
    fun onUserClose(activity: Activity, express: TTNativeExpressAd, container: ViewGroup, onClosed: () -> Unit) =
        express.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
            // Opening the dislike dialog changes nothing; only picking an option removes the ad.
            override fun onShow() {}

            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                // The container is cleared before onClosed runs, so the callback already sees an
                // empty slot.
                container.removeAllViews()
                onClosed()
            }

            // Cancelling the dialog leaves the ad in place and calls nothing.
            override fun onCancel() {}
        })

    /**
     * Records the ad in its activity's list; config creates that list on first use. Because the
     * map's keys are weak, an entry drops once its activity is garbage-collected.
     */
    private fun keep(activity: Activity, ad: AdObject) {
        config(activity).add(ad)
    }

    /** The ads shown in [activity], released when it goes. */
    @JvmStatic
    fun config(activity: Activity): MutableList<AdObject> = autoReleaseMap.getOrPut(activity) { mutableListOf() }

    @JvmStatic
    fun showMessage(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    // ---------------------------------------------------------------- splash

    /**
     * Cold ([checkPrivacy] true) or hot splash into [container]. Without privacy consent the cold
     * splash first asks the activity (onAdEvent) and loads only once the user agrees.
     */
    @JvmStatic
    fun loadSplash(
        activity: Activity,
        container: ViewGroup,
        checkPrivacy: Boolean,
        onShown: (AdObject) -> Any?,
        onDismiss: () -> Any?,
        onFail: () -> Any?,
    ) {
        // The consent prompt runs only for a cold splash, only before consent is given, and only
        // when the activity implements ActivityCallbacks. Any other activity skips the prompt and
        // goes on to the enabled check.
        if (checkPrivacy && !AdLocalCache.isPrivacyAgree && activity is ActivityCallbacks) {
            activity.onAdEvent(object : ActionHandler {
                override fun onGranted(callback: () -> Any?) {
                    // Consent is stored before the retry, and the retry passes checkPrivacy false,
                    // so the prompt cannot repeat within this chain.
                    AdLocalCache.isPrivacyAgree = true
                    callback()
                    loadSplash(activity, container, false, onShown, onDismiss, onFail)
                }

                override fun onDenied() {
                    // On refusal the activity finishes, and none of onShown, onDismiss or onFail
                    // runs.
                    activity.finish()
                }
            }, true)
            // Nothing loads until the user answers; the grant path starts the load itself.
            return
        }
        if (!enabled) {
            AdLog.log(TAG, "splash skipped: ads off.")
            onFail()
            return
        }
        native(activity).loadSplashAd(slot("splash"), object : TTAdNative.CSJSplashAdListener {
            // A successful load shows nothing yet; the view is added only after rendering
            // succeeds.
            override fun onSplashLoadSuccess(ad: CSJSplashAd) {}

            override fun onSplashLoadFail(error: CSJAdError) {
                AdLog.log(TAG, "splash load fail ${error.code} ${error.msg}")
                onFail()
            }

            override fun onSplashRenderSuccess(ad: CSJSplashAd) {
                // A render that arrives after the activity has finished is dropped without calling
                // any of the three callbacks.
                if (!alive(activity)) return
                val splash = SplashAd(ad)
                // The listener is set before the view is attached, so the show event reaches
                // onShown with the SplashAd wrapper.
                ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                    override fun onSplashAdShow(ad: CSJSplashAd) {
                        onShown(splash)
                    }

                    override fun onSplashAdClick(ad: CSJSplashAd) {}

                    override fun onSplashAdClose(ad: CSJSplashAd, closeType: Int) {
                        container.removeAllViews()
                        onDismiss()
                    }
                })
                // The container is emptied first, so a repeated splash never stacks two views.
                container.removeAllViews()
                container.addView(ad.getSplashView())
            }

            override fun onSplashRenderFail(ad: CSJSplashAd, error: CSJAdError) {
                onFail()
            }
        }, 3500)
    }

    // ---------------------------------------------------------------- interstitial

    /**
     * Interstitial of [slotId]: [onShow] when it shows, [onClose] when it is closed or could not be
     * shown (ads off, load error, activity gone).
     */
    @JvmStatic
    fun showInterstitial(slotId: Int, activity: Activity, onShow: (() -> Any?)?, onClose: (() -> Any?)?) {
        // This check looks at the activity only at call time. Both show paths below check it again
        // once their load completes.
        if (!enabled || !alive(activity)) {
            onClose?.invoke()
            return
        }
        // Once the ad server's loop-play rules are in, a '1' turn shows the app's own (local)
        // interstitial; a skip or a failed fetch falls back to the mediation ad.
        if (AdLoopPlayCache.insertLoopPlay.isNotEmpty()) {
            // The local load suspends on the main thread, and the activity is checked again
            // afterwards because the user may have left in the meantime.
            scope.launch {
                val result = LocalInsertAdLoader().load(activity)
                if (result is AdLoadSuccess && alive(activity)) {
                    (result.ad as InsertAdWrapper).show(activity, AdShowConfig({ onShow?.invoke() }, { onClose?.invoke() }))
                } else {
                    // Any result other than success, or a dead activity, falls through to the
                    // mediation load. That load checks the activity again after loading and calls
                    // onClose if it has gone.
                    loadMediationInterstitial(slotId, activity, onShow, onClose)
                }
            }
            // Returning here stops the mediation load from also starting while the local load is
            // still pending.
            return
        }
        loadMediationInterstitial(slotId, activity, onShow, onClose)
    }

    /**
     * The code id is insert_ followed by the slot number, so slot 14 requests insert_14. Of the
     * interaction events, only show and close reach the caller; a skip or the end of the video
     * calls nothing.
     */
    private fun loadMediationInterstitial(slotId: Int, activity: Activity, onShow: (() -> Any?)?, onClose: (() -> Any?)?) {
        native(activity).loadFullScreenVideoAd(slot("insert_$slotId"), object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String?) {
                AdLog.log(TAG, "insert $slotId load fail $code $message")
                onClose?.invoke()
            }

            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                if (!alive(activity)) {
                    onClose?.invoke()
                    return
                }
                // The listener is attached before showFullScreenVideoAd, so the show and close
                // events reach the caller's callbacks.
                ad.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                    override fun onAdShow() {
                        onShow?.invoke()
                    }

                    override fun onAdVideoBarClick() {}

                    override fun onAdClose() {
                        onClose?.invoke()
                    }

                    override fun onVideoComplete() {}

                    override fun onSkippedVideo() {}
                })
                ad.showFullScreenVideoAd(activity)
            }
        })
    }

    /**
     * This function and the ones down to load each forward their arguments unchanged to
     * showInterstitial under another name.
     */
    @JvmStatic
    fun showInterstitialAd(slotId: Int, activity: Activity, onShow: (() -> Any?)?, onClose: (() -> Any?)?) =
        showInterstitial(slotId, activity, onShow, onClose)

    @JvmStatic
    fun `showInterstitialAd$default`(slotId: Int, activity: Activity, onShow: (() -> Any?)?, onClose: (() -> Any?)?) =
        showInterstitial(slotId, activity, onShow, onClose)

    /**
     * show, showAd and load are overloaded across the sections of this object, and the parameter
     * list alone decides which ad kind runs. A leading Int slot id selects the interstitial
     * versions over the reward, banner and feed ones.
     */
    @JvmStatic
    fun show(slotId: Int, activity: Activity, onShow: (() -> Any?)?, onClose: (() -> Any?)?) =
        showInterstitial(slotId, activity, onShow, onClose)

    @JvmStatic
    fun showAd(slotId: Int, activity: Activity, onShow: (() -> Any?)?, onClose: (() -> Any?)?) =
        showInterstitial(slotId, activity, onShow, onClose)

    @JvmStatic
    fun load(slotId: Int, activity: Activity, onShow: (() -> Any?)?, onClose: (() -> Any?)?) =
        showInterstitial(slotId, activity, onShow, onClose)

    // ---------------------------------------------------------------- reward

    /**
     * Reward video: [onReward] once the user has earned the reward (the ad was watched and
     * closed), else [onFail] with the code (0 closed early, -1 not ready, -2 play error, -3 ads
     * off or load error).
     */
    @JvmStatic
    fun showRewardAd(activity: Activity, onReward: () -> Any?, onFail: (Int) -> Any?) {
        // A finishing or destroyed activity also gets -3, the same code as ads being off.
        if (!enabled || !alive(activity)) {
            onFail(-3)
            return
        }
        native(activity).loadRewardVideoAd(slot("reward"), object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String?) {
                AdLog.log(TAG, "reward load fail $code $message")
                onFail(-3)
            }

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                // After loading, the reward and the remaining failure codes come from
                // RewardAdLoader's render through DefaultRenderCallback. This method only maps
                // them onto onReward and onFail.
                RewardAdLoader(activity).render(
                    RewardAdWrapper(ad, "reward"),
                    DefaultRenderCallback(rewarded = { onReward() }, failed = { onFail(it) }),
                )
            }
        })
    }

    @JvmStatic
    fun show(activity: Activity, onReward: () -> Any?, onFail: (Int) -> Any?) = showRewardAd(activity, onReward, onFail)

    /**
     * The slot argument is ignored; every reward request uses the code id reward.
     */
    @JvmStatic
    fun showAd(activity: Activity, slot: Any?, onReward: () -> Any?, onFail: (Int) -> Any?) =
        showRewardAd(activity, onReward, onFail)

    // ---------------------------------------------------------------- banner

    /** Banner into [container]; with ads off the container is emptied. */
    @JvmStatic
    fun showBannerAd(activity: Activity, container: ViewGroup, onClose: (() -> Any?)?) {
        // Unlike the other guards, this one calls no callback. onClose is left untouched, and a
        // dead activity also just gets its container emptied.
        if (!enabled || !alive(activity)) {
            container.removeAllViews()
            return
        }
        loadExpress(activity, container, banner = true, onLoaded = null, onShown = null, onClose = onClose)
    }

    /**
     * mask is ignored here and in the load overload below.
     */
    @JvmStatic
    fun `showBannerAd$default`(activity: Activity, container: ViewGroup, onClose: (() -> Any?)?, mask: Int) =
        showBannerAd(activity, container, onClose)

    /**
     * showBanner, showAd and loadAd all pass no close callback.
     */
    @JvmStatic
    fun showBanner(activity: Activity, container: ViewGroup) = showBannerAd(activity, container, null)

    @JvmStatic
    fun showAd(activity: Activity, container: ViewGroup) = showBannerAd(activity, container, null)

    @JvmStatic
    fun loadAd(activity: Activity, container: ViewGroup) = showBannerAd(activity, container, null)

    @JvmStatic
    fun load(activity: Activity, container: ViewGroup, onClose: (() -> Any?)?, mask: Int) =
        showBannerAd(activity, container, onClose)

    // ---------------------------------------------------------------- feed

    /**
     * Feed (native express) ad for a list row: [onLoaded] with the ad, [onShown] once it is
     * rendered into [container], [onClose] when it fails or the user closes it.
     */
    @JvmStatic
    fun loadFeedAd(
        context: Context,
        container: ViewGroup,
        onLoaded: ((AdObject) -> Any?)?,
        onShown: ((AdObject, Int, Int) -> Any?)?,
        onClose: (() -> Any?)?,
    ) {
        // A plain Context skips the alive check, since only an Activity can be finishing or
        // destroyed.
        if (!enabled || (context is Activity && !alive(context))) {
            onClose?.invoke()
            return
        }
        // As for interstitials: once the loop-play rules are in, a '1' turn shows the app's own
        // feed ad from the ad server, else the mediation feed ad.
        if (AdLoopPlayCache.feedLoopPlay.isNotEmpty() && context is Activity) {
            // The local path needs an Activity, because both the local loader and the per-activity
            // record take one. A plain Context always goes to the mediation feed.
            scope.launch {
                val result = LocalFeedAdLoader().load(context)
                if (result is AdLoadSuccess && alive(context)) {
                    // The cast throws ClassCastException if the local loader succeeds with any
                    // other AdObject type.
                    showLocalFeedAd(context, container, result.ad as GdtExpressNativeAd, onLoaded, onShown)
                } else {
                    // A failed local load or a departed activity falls back to the mediation feed,
                    // with the same callbacks.
                    loadExpress(context, container, banner = false, onLoaded = onLoaded, onShown = onShown, onClose = onClose)
                }
            }
            return
        }
        loadExpress(context, container, banner = false, onLoaded = onLoaded, onShown = onShown, onClose = onClose)
    }

    private suspend fun showLocalFeedAd(
        activity: Activity,
        container: ViewGroup,
        ad: GdtExpressNativeAd,
        onLoaded: ((AdObject) -> Any?)?,
        onShown: ((AdObject, Int, Int) -> Any?)?,
    ) {
        // The ad is recorded and reported as loaded before its view is inflated and assigned.
        keep(activity, ad)
        onLoaded?.invoke(ad)
        // With attachToRoot false, the container only supplies layout params; the view is not
        // added to it here.
        val adView = LayoutInflater.from(activity).inflate(R.layout.layout_local_feed_ad, container, false)
        ad.view = adView
        // coroutineScope does not return until every coroutine started inside it has completed.
        // This function therefore ends only after the binding work finishes.
        coroutineScope {
            // The three findViewById calls use !!, so a layout without iv_top, iv_image or
            // fl_feed_ad_bar throws NullPointerException here. onShown reports adView's width and
            // height as they are at that moment, which are 0 before the view is laid out.
            bindFeedAd(
                GdtUnifiedNativeAd(container, activity),
                adView,
                adView.findViewById(R.id.iv_top)!!,
                ad.feedBean,
                adView.findViewById(R.id.iv_image)!!,
                adView.findViewById(R.id.fl_feed_ad_bar)!!,
                AdShowConfig({ onShown?.invoke(it, adView.width, adView.height) }),
                ad,
            )
        }
    }

    /**
     * This function and the two after it forward to loadFeedAd. showAdOnto passes null for
     * onLoaded and onShown and ignores mask.
     */
    @JvmStatic
    fun loadAd(
        activity: Activity,
        container: ViewGroup,
        onLoaded: ((AdObject) -> Any?)?,
        onShown: ((AdObject, Int, Int) -> Any?)?,
        onClose: (() -> Any?)?,
    ) = loadFeedAd(activity, container, onLoaded, onShown, onClose)

    @JvmStatic
    fun load(
        context: Context,
        container: ViewGroup,
        onLoaded: ((AdObject) -> Any?)?,
        onShown: ((AdObject, Int, Int) -> Any?)?,
        onClose: (() -> Any?)?,
    ) = loadFeedAd(context, container, onLoaded, onShown, onClose)

    @JvmStatic
    fun showAdOnto(activity: Activity, container: ViewGroup, onClose: (() -> Any?)?, mask: Int) =
        loadFeedAd(activity, container, null, null, onClose)

    /** Puts an already loaded feed ad into [container] (a recycled row). */
    @JvmStatic
    fun showFeedAd(
        context: Context,
        container: ViewGroup,
        ad: AdObject,
        onShown: ((AdObject, Int, Int) -> Any?)?,
        onClose: (() -> Any?)?,
    ) {
        // The ad's existing view is reused. A null view, or ads turned off since the load, ends in
        // onClose instead.
        val view = ad.getAdView()
        if (!enabled || view == null) {
            onClose?.invoke()
            return
        }
        (view.parent as? ViewGroup)?.removeView(view)
        // The detach just above is required: addView throws IllegalStateException for a view that
        // still has a parent, which a recycled row's ad view does.
        container.removeAllViews()
        container.addView(view)
        // The reported width and height are the view's current size in pixels.
        onShown?.invoke(ad, view.width, view.height)
    }

    /**
     * This show overload and the showAd after it forward to showFeedAd unchanged.
     */
    @JvmStatic
    fun show(
        context: Context,
        container: ViewGroup,
        ad: AdObject,
        onShown: ((AdObject, Int, Int) -> Any?)?,
        onClose: (() -> Any?)?,
    ) = showFeedAd(context, container, ad, onShown, onClose)

    @JvmStatic
    fun showAd(
        activity: Activity,
        container: ViewGroup,
        ad: AdObject,
        onShown: ((AdObject, Int, Int) -> Any?)?,
        onClose: (() -> Any?)?,
    ) = showFeedAd(activity, container, ad, onShown, onClose)

    /**
     * Shared by banner and feed ads. It loads one express ad, records it, hooks the user's close,
     * renders it into the container and reports through the given callbacks.
     */
    private fun loadExpress(
        context: Context,
        container: ViewGroup,
        banner: Boolean,
        onLoaded: ((AdObject) -> Any?)?,
        onShown: ((AdObject, Int, Int) -> Any?)?,
        onClose: (() -> Any?)?,
    ) {
        val listener = object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String?) {
                AdLog.log(TAG, "express load fail $code $message")
                onClose?.invoke()
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                // Only the first ad in the list is used; an empty list counts as a failure and
                // calls onClose.
                val express = ads.firstOrNull()
                if (express == null) {
                    onClose?.invoke()
                    return
                }
                val ad = FeedAd(express)
                // Both recording the ad and the dislike hook need an Activity. For a plain Context
                // the ad is not recorded and cannot be closed through the dislike dialog.
                if (context is Activity) keep(context, ad)
                // onLoaded runs before rendering, so the caller gets the ad even if rendering
                // later fails.
                onLoaded?.invoke(ad)
                if (context is Activity) onUserClose(context, express, container) { onClose?.invoke() }
                express.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                    override fun onAdClicked(view: android.view.View, type: Int) {}

                    override fun onAdShow(view: android.view.View, type: Int) {}

                    // A render failure is reported as a close, the same as a load error.
                    override fun onRenderFail(view: android.view.View, msg: String?, code: Int) {
                        onClose?.invoke()
                    }

                    // The SDK reports width and height as Float, and toInt truncates them, so
                    // 320.7 becomes 320.
                    override fun onRenderSuccess(view: android.view.View, width: Float, height: Float) {
                        (view.parent as? ViewGroup)?.removeView(view)
                        container.removeAllViews()
                        container.addView(view)
                        onShown?.invoke(ad, width.toInt(), height.toInt())
                    }
                })
                // render is called only after the listener is set, so the listener above hears the
                // render outcome.
                express.render()
            }
        }
        // The accepted width is in dp: the container's inner pixel width divided by the screen
        // density. For example, 1080 px wide with 24 px padding on each side at density 3.0 gives
        // (1080 - 48) / 3 = 344.
        val width = ((container.width - container.paddingStart - container.paddingEnd) /
            container.resources.displayMetrics.density).toInt()
        // The banner flag only chooses the SDK call and the code id, banner or feed; the listener
        // and rendering are the same for both.
        if (banner) native(context).loadBannerExpressAd(slot("banner", width), listener)
        else native(context).loadNativeExpressAd(slot("feed", width), listener)
    }

}
