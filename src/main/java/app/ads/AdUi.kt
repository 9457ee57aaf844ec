package app.ads

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.caldario.android.ad.core.splash.HotSplashAdLauncherActivity
import com.caldario.android.ad.core.splash.SplashAdLauncherActivity
import com.caldario.android.ad.repository.localcache.AdLocalCache
import com.landeno.rjyczj.hidden.databinding.DialogRewardVideoTipBinding
import java.lang.ref.WeakReference

/**
 * The activity now in front, for overlays the ad layer puts on it; and the app's return from
 * background, which brings the hot splash when its interval has passed.
 */
class ActivityHolder : Application.ActivityLifecycleCallbacks {
    /**
     * Held weakly so a gone activity is not kept alive, which means get() may return null.
     */
    var currentActivity: WeakReference<Activity> = WeakReference(null)
    private var startedCount = 0
    private var inBackground = false

    override fun onActivityStarted(activity: Activity) {
        // The first start after going to background; for example, the count goes from 0 to 1 after
        // onActivityStopped set inBackground.
        if (startedCount++ == 0 && inBackground) {
            inBackground = false
            // Never over a splash screen, so splashes do not stack. Needs ads on and the splash
            // interval passed.
            if (activity !is SplashAdLauncherActivity && activity !is HotSplashAdLauncherActivity &&
                AdSdkInitializer.isAdEnabled && AdLocalCache.canShowSplashAd()
            ) {
                activity.startActivity(Intent(activity, HotSplashAdLauncherActivity::class.java))
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // A rotation stops and restarts the activity without leaving the app, so it does not count
        // as background.
        if (--startedCount == 0 && !activity.isChangingConfigurations) inBackground = true
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = WeakReference(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        // The ads an activity showed go with it.
        AdLoader.autoReleaseMap[activity]?.forEach { it.destroy() }
        onRelease(activity)
    }
}

/** The ad layer's own views: the "reward on its way" tip shown over a reward video. */
class UiConfig {
    val rewardTip: RewardTip? = RewardTip()

    class RewardTip {
        lateinit var binding: DialogRewardVideoTipBinding
    }
}
