/*
 * Shows a splash ad in a window drawn under a transparent status bar. onCreate takes the splash
 * view from the ad config, builds and sets it up, then asks AdLoader to load a splash into its
 * container, with callbacks bound to this activity. Back presses go to
 * BackPressedCallbacks.CONSUME. onDestroy resets the splash manager's actions to NoOpState and
 * destroys the ad that loadedAd still refers to, if any.
 */
package com.caldario.android.ad.core.splash

import callbacks.ActivityAction
import app.ads.AdLoader
import app.ads.AdObject
import app.ads.AdSdkInitializer
import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.FragmentActivity
import callbacks.ActivityCallback
import callbacks.BackPressedCallbacks
import callbacks.NoOpState
import androidx.core.view.WindowCompat
import app.store.SplashAdView
import java.lang.ref.WeakReference

internal class HotSplashAdLauncherActivity : FragmentActivity() {
    lateinit var splashAdView: SplashAdView

    /**
     * Weak, so get() may return null once the ad is collected; onDestroy then has nothing to
     * destroy.
     */
    var loadedAd: WeakReference<AdObject> = WeakReference(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the transparent status bar is in place before any content
        // is laid out.
        // Transparent status bar, content drawn under it.
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)

        AdSdkInitializer
        // Must be assigned before createView and setup run and before loadSplash reads its
        // binding.
        this.splashAdView = AdSdkInitializer.getAdConfig().splashAdView
        setContentView(splashAdView.createView(this))
        onBackPressedDispatcher.addCallback(onBackPressed = BackPressedCallbacks.CONSUME)

        splashAdView.setup()

        // Passes false where SplashAdLauncherActivity passes true, with ActivityAction code 1 and
        // ActivityCallback codes 0 and 1.
        AdLoader.loadSplash(
            this,
            splashAdView.binding.splashAdContainer,
            false,
            ActivityAction(this, 1),
            ActivityCallback(this, 0),
            ActivityCallback(this, 1)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        AdSdkInitializer.getSplashAdManager().actions.handle(NoOpState)
        // Destroy first, then clear, so the ad is not held after the activity is gone.
        loadedAd.get()?.destroy()
        loadedAd.clear()
    }
}
