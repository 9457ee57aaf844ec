/*
 * Shows a reward video ad for the ad-rendering interface. render casts its arguments to the
 * concrete reward types. If the ad is ready, it attaches a RewardAdListener and shows the ad;
 * otherwise it shows a toast and fails with -1. showBg and hideBg add and remove a tip overlay in
 * the current activity's content frame. The listener calls them, and they find the overlay through
 * a shared fixed view id.
 */
package app.rewardad

import adcore.AdData
import adcore.AdRenderCallback
import adcore.AdRenderer
import app.ads.AdSdkInitializer
import adcore.DefaultRenderCallback
import app.util2.ToastUtils
import app.dialog.AdLog
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.caldario.android.ad.repository.localcache.AdConfigCache
import com.landeno.rjyczj.hidden.databinding.DialogRewardVideoTipBinding
import kotlin.jvm.internal.Ref

class RewardAdLoader(
    val activity: Activity
) : AdRenderer {
    override fun render(
        ad: AdData,
        renderCallback: AdRenderCallback
    ) {
        // Any other ad or callback type makes these casts throw ClassCastException.
        val ad = ad as RewardAdWrapper
        val renderCallback = renderCallback as DefaultRenderCallback
        // A new flag is created for each render and shared with the listener, so onRewardArrived
        // and onAdClose read the same value.
        val rewardVerified = Ref.BooleanRef()
        ad.rewardAd.run {
            if (mediationManager.isReady) {
                // The listener is set before showRewardVideoAd, so the show callback cannot be
                // missed.
                setRewardAdInteractionListener(
                    RewardAdListener(this, this@RewardAdLoader, renderCallback, ad, rewardVerified)
                )
                showRewardVideoAd(activity)
            } else {
                ToastUtils.show(
                    activity,
                    "广告加载失败，请重试~"
                )
                AdLog.d("CJAdSdk.AdLoad.Reward", "RewardAd is not ready to show, skip.")
                // In this case no listener is attached, so no other callback follows for this
                // render.
                renderCallback.onFail(-1)
            }
        }

    }

    /** Adds the reward tip overlay to the content view of the current activity. */
    fun showBg() {
        // The tracked current activity can differ from activity. The method returns quietly if
        // there is no current activity or no tip is configured.
        val current = AdSdkInitializer.activityHolder().currentActivity.get() ?: return
        val tip = AdSdkInitializer.uiConfig().rewardTip ?: return
        tip.binding = DialogRewardVideoTipBinding.inflate(LayoutInflater.from(activity))
        val root = tip.binding.root
        tip.binding.tvTip.text = "奖励申请中(${AdConfigCache.businessId})...请勿退出"
        // hideBg looks the overlay up by this id, so both methods must use the same value. Each
        // call to showBg adds another overlay.
        root.id = 2131296591
        current.window.decorView.findViewById<FrameLayout>(android.R.id.content)!!.addView(root)
    }

    /** Removes the reward tip overlay from the current activity, if present. */
    fun hideBg() {
        val current = AdSdkInitializer.activityHolder().currentActivity.get() ?: return
        val layout = current.window.decorView.findViewById<FrameLayout>(android.R.id.content)!!
        // findViewById returns only the first match, and when no overlay exists nothing is
        // removed.
        val bg = layout.findViewById<View?>(2131296591)
        if (bg != null) {
            layout.removeView(bg)
        }
    }
}
