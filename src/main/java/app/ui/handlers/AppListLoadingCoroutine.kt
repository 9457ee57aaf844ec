/*
 * Runs AppListLoader on the IO dispatcher, so the package-manager queries and icon loading stay
 * off the caller's thread.
 */
package app.ui.handlers

import app.ui.BottomDialog
import com.landeno.rjyczj.hidden.ui.AddApplicationActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppListLoadingCoroutine(
    private val activity: AddApplicationActivity,
    private val dialog: BottomDialog,
) {
    suspend fun run() = withContext(Dispatchers.IO) {
        AppListLoader(activity, dialog).run()
    }
}
