/*
 * Runs loadAppList on the IO dispatcher, keeping its database and icon work off the main thread.
 */
package app.action

import com.landeno.rjyczj.hidden.ui.main.WhideMainFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun whideMainLoad(fragment: WhideMainFragment) {
    withContext(Dispatchers.IO) {
        loadAppList(fragment)
    }
}
