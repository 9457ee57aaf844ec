/*
 * Runs the main activity's insertClearCache on the IO dispatcher and suspends until it finishes.
 */
package app.action

import com.landeno.rjyczj.hidden.ui.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun mainStartup(activity: MainActivity) {
    withContext(Dispatchers.IO) {
        activity.insertClearCache()
    }
}
