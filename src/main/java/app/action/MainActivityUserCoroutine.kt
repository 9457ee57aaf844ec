/*
 * Suspending step for MainActivity that takes its UserViewModel from lazyProvider and runs
 * UserSettingUpdater.update with false on Dispatchers.IO, returning once that finishes.
 */
package app.action

import app.ui.handlers.UserSettingUpdater
import com.landeno.rjyczj.hidden.ui.UserViewModel
import com.landeno.rjyczj.hidden.ui.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainActivityUserCoroutine(private val activity: MainActivity) {
    suspend fun run() {
        val viewModel = activity.lazyProvider.value as UserViewModel
        withContext(Dispatchers.IO) {
            UserSettingUpdater(viewModel, false).update()
        }
    }
}
