package com.caldario.android.ad.core.splash

import androidx.lifecycle.ViewModel

/** Splash ads handled in this launch (one at most). */
class SplashAdViewModel : ViewModel() {
    /**
     * Kept by the ViewModel across configuration changes; SplashAdActions raises it after each
     * cold splash ends.
     */
    var count = 0
}
