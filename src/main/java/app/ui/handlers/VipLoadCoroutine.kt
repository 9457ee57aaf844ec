package app.ui.handlers

import com.landeno.rjyczj.hidden.ui.VipActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun vipLoadCoroutine(activity: VipActivity) {
    // Runs the page loader off the main thread for the whole call.
    withContext(Dispatchers.IO) {
        vipPageLoader(activity)
    }
}
