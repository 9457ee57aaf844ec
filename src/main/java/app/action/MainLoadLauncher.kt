/*
 * Runs mainAppsLoader on the IO dispatcher, off the main thread.
 */
package app.action

import com.landeno.rjyczj.hidden.ui.main.MainFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun mainLoadLauncher(fragment: MainFragment) {
    withContext(Dispatchers.IO) { mainAppsLoader(fragment) }
}
