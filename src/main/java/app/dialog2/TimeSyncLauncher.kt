/*
 * Runs TimeSyncJob on the IO dispatcher, suspending the caller until the job finishes.
 */
package app.dialog2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TimeSyncLauncher(private val onFinished: () -> Any?) {

    suspend fun run() {
        withContext(Dispatchers.IO) { TimeSyncJob(onFinished).run() }
    }
}
