package callbacks

import android.app.Activity
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ads.AdObject
import com.caldario.android.ad.core.splash.HotSplashAdLauncherActivity
import com.caldario.android.ad.core.splash.SplashAdLauncherActivity
import com.caldario.android.ad.core.splash.SplashAdViewModel
import com.caldario.android.ad.repository.localcache.AdLocalCache
import java.lang.ref.WeakReference

/** Splash state after the screen is gone. */
object NoOpState

/** Back-press behaviour of the splash screens: the hot splash swallows it, the cold one lets it through. */
object BackPressedCallbacks {
    val CONSUME: OnBackPressedCallback.() -> Unit = {}
    /**
     * A disabled callback lets the back press reach the next handler, normally the activity's own
     * finish. CONSUME stays enabled and eats every press.
     */
    val DISMISS: OnBackPressedCallback.() -> Unit = { isEnabled = false }
}

/** Splash shown (kind 2 cold, 1 hot): keeps the ad to release it and notes the show time. */
internal class ActivityAction(private val activity: Activity, private val kind: Int) : (AdObject) -> Unit {
    override fun invoke(ad: AdObject) {
        // The show time is saved for both kinds before the ad is kept.
        AdLocalCache.splashAdShowTime = System.currentTimeMillis()
        when (kind) {
            // Kind 2 needs a SplashAdLauncherActivity and any other kind a
            // HotSplashAdLauncherActivity, or the cast throws. Only a weak reference is held, so
            // the screen does not keep the ad alive.
            2 -> (activity as SplashAdLauncherActivity).loadedAd = WeakReference(ad)
            else -> (activity as HotSplashAdLauncherActivity).loadedAd = WeakReference(ad)
        }
    }
}

/** Cold splash closed (0) or failed (1): one ad is done, the screen moves on. */
internal class SplashAdActions(private val activity: SplashAdLauncherActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // The count rises before the next load, so loadSplashAd sees this ad as done.
        activity.viewModel.count++
        SplashAdLauncherActivity.loadSplashAd(activity)
    }
}

/** Hot splash closed (0) or failed (1): back to the screen the user left. */
internal class ActivityCallback(private val activity: HotSplashAdLauncherActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Both closing and failing simply finish the screen.
        activity.finish()
    }
}

internal class SplashViewModelFactory(private val activity: SplashAdLauncherActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = SplashAdViewModel() as T
    }
}
