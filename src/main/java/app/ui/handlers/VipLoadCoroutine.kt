package app.ui.handlers

import com.landeno.rjyczj.hidden.ui.VipActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun vipLoadCoroutine(activity: VipActivity) {
    // Runs the page loader off the main thread for the whole call.
    withContext(Dispatchers.IO) {
        vipPageLoader(activity)
    }
}

/** Fetches the user again, so a payment the server has seen makes the user VIP. */
suspend fun vipPageLoader(activity: VipActivity) {
    activity.userViewModel.refresh()
}

/**
 * On every return to the page (for example back from the pay app) the user is fetched again, so a
 * payment the server has seen since makes the user VIP.
 */
suspend fun vipDelayedRefresh(activity: VipActivity) {
    delay(300L)
    activity.userViewModel.refresh()
}
