package com.caldario.android.ad.core.reward

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.rewardad.countDown
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Countdown of a local reward video: seconds left in [remaining], counting while [isRunning].
 */
class CountDownViewModel : ViewModel() {
    val remaining = MutableStateFlow(0)
    var isRunning = false
    val countDown = CountDown()

    var isCountingDown: Boolean
        get() = isRunning
        set(value) { isRunning = value }

    init {
        // countDown runs in viewModelScope, so it stops when the view model is cleared.
        viewModelScope.launch { countDown(this@CountDownViewModel) }
    }

    inner class CountDown {
        fun setDuration(seconds: Int) {
            // This only sets the seconds left; the ticking is left to countDown.
            remaining.value = seconds
        }
    }
}
