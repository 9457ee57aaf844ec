package app.rewardad

import adcore.AdData
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

/** A loaded reward video and the ad id it is reported under. */
class RewardAdWrapper(val rewardAd: TTRewardVideoAd, val adId: String) : AdData
