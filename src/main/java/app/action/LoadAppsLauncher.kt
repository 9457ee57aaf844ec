/*
 * Runs LoadAppsCoroutine on Dispatchers.IO, so the database read and the icon lookups stay off the
 * calling thread.
 */
package app.action

import com.landeno.rjyczj.hidden.ui.main.CTMainFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadAppsLauncher(
    @JvmField val fragment: CTMainFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            LoadAppsCoroutine(fragment).invoke(this)
        }
    }
}
