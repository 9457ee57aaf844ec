/*
 * Base activity for the splash screen. Subclasses supply onAdEvent and onAdDismissed. onCreate
 * sets the same transparent window as the hot launcher and registers BackPressedCallbacks.DISMISS.
 * It builds the view from the ad config and then starts loadSplashAd in lifecycleScope.
 * loadSplashAd reads viewModel.count: below 1 it loads a splash with SplashAdActions callbacks,
 * otherwise it resets the splash manager, reports dismissal and finishes with a fade. onDestroy
 * resets the manager and destroys the weakly held ad.
 */
package com.caldario.android.ad.core.splash

import callbacks.ActivityAction
import app.ads.ActionHandler
import app.ads.AdLoader
import app.ads.AdObject
import app.ads.AdSdkInitializer
import android.os.Build
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import callbacks.ActivityCallbacks
import callbacks.BackPressedCallbacks
import callbacks.NoOpState
import callbacks.SplashAdActions
import callbacks.SplashViewModelFactory
import kotlinx.coroutines.launch
import app.dialog.AdLog
import androidx.core.view.WindowCompat
import app.store.SplashAdView
import java.lang.ref.WeakReference

internal abstract class SplashAdLauncherActivity : FragmentActivity(), ActivityCallbacks {
    /**
     * Created through SplashViewModelFactory, so count lives in the ViewModel rather than in this
     * activity instance.
     */
    val viewModel: SplashAdViewModel by viewModels(
        factoryProducer = SplashViewModelFactory(this),
    )

    lateinit var splashAdView: SplashAdView

    var loadedAd: WeakReference<AdObject> = WeakReference(null)

    /**
     * Final, so subclasses cannot reorder window setup, view creation and the first load.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        // Transparent status bar, content drawn under it.
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)

        onBackPressedDispatcher.addCallback(onBackPressed = BackPressedCallbacks.DISMISS)

        AdSdkInitializer
        this.splashAdView = AdSdkInitializer.getAdConfig().splashAdView

        setContentView(splashAdView.createView(this))

        splashAdView.setup()

        // The coroutine runs on the lifecycle scope and is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            loadSplashAd(this@SplashAdLauncherActivity)
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        AdSdkInitializer.getSplashAdManager().actions.handle(NoOpState)
        loadedAd.get()?.destroy()
        loadedAd.clear()
    }

    /**
     * Subclass hook, wired as ActivityCallbacks.
     */
    abstract override fun onAdEvent(handler: ActionHandler, ad: Boolean)

    abstract override fun onAdDismissed()

    companion object {

        // Closes the splash screen once one ad has been handled, otherwise loads the next one.
        @JvmStatic
        fun loadSplashAd(activity: SplashAdLauncherActivity) {
            AdLog.log(
                "CJAdSdk.AdLoad.Splash",
                "loadSplashAd for count ${activity.viewModel.count}， total 1"
            )
            // With count 0, a splash is loaded; with count 1 or more, the screen closes without
            // loading another.
            if (activity.viewModel.count >= 1) {
                AdSdkInitializer
                // The actions are reset before onAdDismissed and finish, so the manager ends in
                // NoOpState either way.
                AdSdkInitializer.getSplashAdManager().actions.handle(NoOpState)
                activity.onAdDismissed()
                activity.finish()
                // On API 34 and up overrideActivityTransition sets the close fade; older versions
                // use the deprecated overridePendingTransition, hence the suppression.
                @Suppress("DEPRECATION")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    activity.overrideActivityTransition(
                        android.app.Activity.OVERRIDE_TRANSITION_CLOSE,
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                    )
                } else {
                    activity.overridePendingTransition(
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                    )
                }
            } else {
                // Passes true and ActivityAction code 2; the SplashAdActions codes 0 and 1 take
                // the place of the hot launcher's ActivityCallback.
                AdLoader.loadSplash(
                    activity,
                    activity.splashAdView.binding.splashAdContainer,
                    true,
                    ActivityAction(activity, 2),
                    SplashAdActions(activity, 0),
                    SplashAdActions(activity, 1)
                )
            }
        }
    }
}
