package app.rewardad

import com.caldario.android.ad.core.reward.CountDownViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * While the model is running, decrements its remaining count once per second.
 */
suspend fun countDown(vm: CountDownViewModel) {
    // This runs until cancelled, ticking once a second.
    repeat(Int.MAX_VALUE) {
        delay(1000L)
        if (vm.isRunning) {
            vm.remaining.update { it - 1 }
        }
    }
}
