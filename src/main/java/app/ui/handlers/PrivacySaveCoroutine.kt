package app.ui.handlers

import com.landeno.rjyczj.hidden.ui.PrivacyActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Lists the private files on the background dispatcher (MediaFileCollector) and suspends until the
 * list is shown.
 */
suspend fun privacySaveCoroutine(activity: PrivacyActivity, first: Long, second: Long) {
    withContext(Dispatchers.IO) { with(MediaFileCollector(activity, first, second)) { collect() } }
}
