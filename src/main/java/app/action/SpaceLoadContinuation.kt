package app.action

import entity.AppEntity
import com.landeno.rjyczj.hidden.ui.main.CTSpaceFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Continuation-style wrapper. Runs CTSpaceInsert on the IO dispatcher.
 *
 * @param repository app entity data
 * @param fragment CTSpaceFragment instance
 */
suspend fun CoroutineScope.loadSpace(repository: AppEntity, fragment: CTSpaceFragment) {
    // ctSpaceInsert runs as the suspend block, so its work runs on the IO dispatcher and the
    // caller suspends until it finishes.
    withContext(Dispatchers.IO) { ctSpaceInsert(repository, fragment) }
}
