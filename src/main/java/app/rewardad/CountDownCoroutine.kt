package app.rewardad

import com.caldario.android.ad.core.reward.CountDownViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * While the model is running, decrements its remaining count once per second.
 */
suspend fun countDown(vm: CountDownViewModel) {
    // This runs until cancelled. When not running it loops without delay, so it spins rather than
    // waits.
    repeat(Int.MAX_VALUE) {
        if (vm.isRunning) {
            delay(1000L)
            vm.remaining.update { it - 1 }
        }
    }
}
