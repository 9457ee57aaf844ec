// Part of the Pangle/GroMore stand-in (see TTAdSdk.kt): the ad loader and the ad kinds the app loads.
// Loads succeed with a placeholder creative and call back on the main thread.
package com.bytedance.sdk.openadsdk

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager

class TTAdNative internal constructor(private val context: Context) {

    /**
     * The slot and timeout are ignored in this stub, and the load always succeeds. The Pangle SDK
     * loads by the slot's code ID and calls onSplashLoadFail on error or when the timeout passes.
     */
    fun loadSplashAd(slot: AdSlot, listener: CSJSplashAdListener, timeout: Int) {
        StandIn.post {
            val ad = CSJSplashAd(context)
            listener.onSplashLoadSuccess(ad)
            listener.onSplashRenderSuccess(ad)
        }
    }

    /**
     * This load and the ones below never call onError in this stub. In the SDK, failures such as
     * no fill or network errors reach onError.
     */
    fun loadFullScreenVideoAd(slot: AdSlot, listener: FullScreenVideoAdListener) {
        StandIn.post { listener.onFullScreenVideoAdLoad(TTFullScreenVideoAd()) }
    }

    fun loadRewardVideoAd(slot: AdSlot, listener: RewardVideoAdListener) {
        StandIn.post { listener.onRewardVideoAdLoad(TTRewardVideoAd()) }
    }

    fun loadNativeExpressAd(slot: AdSlot, listener: NativeExpressAdListener) {
        StandIn.post { listener.onNativeExpressAdLoad(listOf(TTNativeExpressAd(context, "广告（信息流）"))) }
    }

    fun loadBannerExpressAd(slot: AdSlot, listener: NativeExpressAdListener) {
        StandIn.post { listener.onNativeExpressAdLoad(listOf(TTNativeExpressAd(context, "广告（横幅）"))) }
    }

    interface CSJSplashAdListener {
        fun onSplashLoadSuccess(ad: CSJSplashAd)
        fun onSplashLoadFail(error: CSJAdError)
        fun onSplashRenderSuccess(ad: CSJSplashAd)
        fun onSplashRenderFail(ad: CSJSplashAd, error: CSJAdError)
    }

    interface FullScreenVideoAdListener {
        fun onError(code: Int, message: String?)
        fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd)
    }

    interface RewardVideoAdListener {
        fun onError(code: Int, message: String?)
        fun onRewardVideoAdLoad(ad: TTRewardVideoAd)
    }

    interface NativeExpressAdListener {
        fun onError(code: Int, message: String?)
        fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>)
    }
}

class CSJAdError(val code: Int, val msg: String?)

/** Splash: a placeholder with a skip button; it closes on skip or when its 3 s run out. */
class CSJSplashAd internal constructor(context: Context) {
    private var listener: SplashAdListener? = null
    private var closed = false
    private val view: FrameLayout = FrameLayout(context).apply {
        addView(StandIn.adView(context, "广告（开屏）"), FrameLayout.LayoutParams(-1, -1))
        addView(Button(context).apply {
            text = "跳过"
            setOnClickListener { close(1) }
        }, FrameLayout.LayoutParams(-2, -2, android.view.Gravity.END or android.view.Gravity.TOP))
    }

    fun getSplashView(): View {
        StandIn.post { listener?.onSplashAdShow(this) }
        StandIn.postDelayed(3000) { close(2) }
        return view
    }

    fun setSplashAdListener(listener: SplashAdListener) {
        this.listener = listener
    }

    private fun close(type: Int) {
        if (closed) return
        closed = true
        listener?.onSplashAdClose(this, type)
    }

    interface SplashAdListener {
        fun onSplashAdShow(ad: CSJSplashAd)
        fun onSplashAdClick(ad: CSJSplashAd)
        fun onSplashAdClose(ad: CSJSplashAd, closeType: Int)
    }
}

/** Interstitial (full-screen video): a full-screen placeholder the user closes. */
class TTFullScreenVideoAd internal constructor() {
    private var listener: FullScreenVideoAdInteractionListener? = null
    val mediationManager = MediationBaseManager()

    fun setFullScreenVideoAdInteractionListener(listener: FullScreenVideoAdInteractionListener) {
        this.listener = listener
    }

    fun showFullScreenVideoAd(activity: Activity) {
        StandIn.showFullScreen(activity, "广告（插屏）", { listener?.onAdShow() }) {
            listener?.onVideoComplete()
            listener?.onAdClose()
        }
    }

    interface FullScreenVideoAdInteractionListener {
        fun onAdShow()
        fun onAdVideoBarClick()
        fun onAdClose()
        fun onVideoComplete()
        fun onSkippedVideo()
    }
}

/** Reward video: a full-screen placeholder; closing it reports the reward, then the close. */
class TTRewardVideoAd internal constructor() {
    private var listener: RewardAdInteractionListener? = null
    val mediationManager = MediationBaseManager()

    fun setRewardAdInteractionListener(listener: RewardAdInteractionListener) {
        this.listener = listener
    }

    fun showRewardVideoAd(activity: Activity) {
        StandIn.showFullScreen(activity, "广告（激励视频）", { listener?.onAdShow() }) {
            listener?.onVideoComplete()
            listener?.onRewardArrived(true, 0, Bundle())
            listener?.onAdClose()
        }
    }

    interface RewardAdInteractionListener {
        fun onAdShow()
        fun onAdVideoBarClick()
        fun onAdClose()
        fun onVideoComplete()
        fun onVideoError()
        fun onRewardArrived(rewardValid: Boolean, rewardType: Int, extraInfo: Bundle?)
        fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?)
        fun onSkippedVideo()
    }
}

/** Feed / banner (express): render() gives the placeholder view, with its close control, to the listener. */
class TTNativeExpressAd internal constructor(context: Context, label: String) {
    private var listener: ExpressAdInteractionListener? = null
    private var dislike: TTAdDislike.DislikeInteractionCallback? = null
    private var view: View? = FrameLayout(context).apply {
        addView(StandIn.adView(context, label))
        addView(Button(context).apply {
            text = "关闭"
            setOnClickListener { dislike?.onSelected(0, text.toString(), false) }
        }, FrameLayout.LayoutParams(-2, -2, Gravity.END))
    }
    val mediationManager = MediationBaseManager()

    /**
     * This stub ignores the activity, and the close button calls onSelected at once. The SDK first
     * shows its dislike dialog in that activity.
     */
    fun setDislikeCallback(activity: Activity, callback: TTAdDislike.DislikeInteractionCallback) {
        dislike = callback
    }

    fun setExpressInteractionListener(listener: ExpressAdInteractionListener) {
        this.listener = listener
    }

    fun render() {
        StandIn.post {
            val v = view ?: return@post
            // This stub always passes fixed width and height values. The SDK reports the rendered
            // ad's actual size.
            listener?.onRenderSuccess(v, -1f, -2f)
            listener?.onAdShow(v, 0)
        }
    }

    fun getExpressAdView(): View? = view

    fun destroy() {
        view = null
    }

    interface ExpressAdInteractionListener {
        fun onAdClicked(view: View, type: Int)
        fun onAdShow(view: View, type: Int)
        fun onRenderFail(view: View, msg: String?, code: Int)
        fun onRenderSuccess(view: View, width: Float, height: Float)
    }
}

/** The close ("dislike") choice of an express ad. */
interface TTAdDislike {
    interface DislikeInteractionCallback {
        fun onShow()
        fun onSelected(position: Int, value: String?, enforce: Boolean)
        fun onCancel()
    }
}
