package app.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.landeno.rjyczj.hidden.databinding.DialogRewardVideoTipBinding
import java.lang.ref.WeakReference

/** The activity now in front, for overlays the ad layer puts on it. */
class ActivityHolder : Application.ActivityLifecycleCallbacks {
    var currentActivity: WeakReference<Activity> = WeakReference(null)

    override fun onActivityResumed(activity: Activity) {
        currentActivity = WeakReference(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}

/** The ad layer's own views: the "reward on its way" tip shown over a reward video. */
class UiConfig {
    val rewardTip: RewardTip? = RewardTip()

    class RewardTip {
        lateinit var binding: DialogRewardVideoTipBinding
    }
}
