/*
 * Runs loadInstalledAppsJob on the IO dispatcher, keeping its database read and icon loading off
 * the caller's thread.
 */
package app.dralalix.util

import com.landeno.rjyczj.hidden.ui.dralalix.MyAppFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun reloadAppListJob(fragment: MyAppFragment) {
    withContext(Dispatchers.IO) {
        val frag: MyAppFragment = fragment
        loadInstalledAppsJob(frag)
    }
}
