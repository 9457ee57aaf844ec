package com.caldario.android.ad.core.splash

/**
 * State of the splash ad now on screen; a splash screen resets it when it goes.
 */
class SplashAdManager {
    val actions = SplashActions()

    class SplashActions {
        var state: Any? = null
            private set

        fun handle(state: Any) {
            // Each call replaces the state, and only this method can set it.
            this.state = state
        }
    }
}
