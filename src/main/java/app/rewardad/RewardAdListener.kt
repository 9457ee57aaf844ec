/*
 * Passes the events of one reward video ad on to the render callback. When the ad is shown, the
 * eCPM is reported if available, the loader's tip overlay is added and onShow is called.
 * onRewardArrived sets a flag held in a BooleanRef that the loader creates for each render.
 * onAdClose removes the overlay and then reports either a reward or failure code 0, depending on
 * that flag. A video error shows a toast and fails with -2.
 */
package app.rewardad

import adcore.DefaultRenderCallback
import app.util2.ToastUtils
import app.dialog.AdLog
import android.os.Bundle
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import kotlin.jvm.internal.Ref
import report.AdReporter
import report.AdStateType
import report.AdType

class RewardAdListener(
    val rewardAd: TTRewardVideoAd,
    val owner: RewardAdLoader,
    val renderCallback: DefaultRenderCallback,
    val adWrapper: RewardAdWrapper,
    val rewardVerified: Ref.BooleanRef
) : TTRewardVideoAd.RewardAdInteractionListener {
    override fun onAdShow() {
        AdLog.d("CJAdSdk.AdLoad.Reward", "RewardAd onAdShow")
        // Reporting runs only when both the mediation manager and its show eCPM are non-null. The
        // overlay and onShow still happen either way.
        rewardAd.mediationManager?.let { mediationMgr ->
            mediationMgr.showEcpm?.let { ecpmInfo ->
                val ecpm = AdReporter.parseEcpm(ecpmInfo.ecpm)
                // A null SDK name becomes empty, matching the orEmpty call in the next report.
                val sdkName = ecpmInfo.sdkName ?: ""
                AdReporter.reportEcpm(sdkName, AdType.RewardVideo, ecpm)
                AdReporter.report(adWrapper.adId, AdStateType.AdShowed, ecpmInfo.sdkName.orEmpty(), AdType.RewardVideo, ecpm)
            }
        }

        //显示UI(蒙版)
        owner.showBg()
        //对接厂商展示回调
        renderCallback.onShow(adWrapper, 0, 0)
    }

    override fun onAdVideoBarClick() {
    }

    override fun onAdClose() {
        AdLog.d("CJAdSdk.AdLoad.Reward", "RewardAd onAdClose ， rewardVerified ${rewardVerified.element}")
        owner.hideBg()
        // Only onRewardArrived sets this flag, so closing the ad before the reward arrives ends in
        // failure.
        if (rewardVerified.element) {
            renderCallback.onReward()
        } else {
            /**
             * **User action** 用户中断
             */
            renderCallback.onFail(0)
        }
    }

    override fun onVideoComplete() {
        AdLog.d("CJAdSdk.AdLoad.Reward", "RewardAd onVideoComplete")
    }

    override fun onVideoError() {
        AdLog.d("CJAdSdk.AdLoad.Reward", "RewardAd onVideoError")
        ToastUtils.show(
            owner.activity,
            "广告加载失败，请重试~"
        )
        /**
         * **System error** 视频播放错误
         */
        renderCallback.onFail(-2)
    }

    override fun onRewardArrived(rewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
        AdLog.d("CJAdSdk.AdLoad.Reward", "RewardAd onRewardArrived $rewardValid")
        // rewardValid is not checked, so any arrival marks the reward as earned for onAdClose.
        rewardVerified.element = true
    }

    /**
     * This callback is empty, so the reward decision rests only on onRewardArrived.
     */
    override fun onRewardVerify(
        rewardVerify: Boolean,
        rewardAmount: Int,
        rewardName: String?,
        errorCode: Int,
        errorMsg: String?
    ) {
    }

    override fun onSkippedVideo() {
        AdLog.d("CJAdSdk.AdLoad.Reward", "RewardAd onSkippedVideo")
    }
}
