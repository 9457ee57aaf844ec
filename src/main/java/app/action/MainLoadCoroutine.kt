/*
 * Runs InsertMediaCoroutine for the entity and fragment on the IO dispatcher. load suspends until
 * that work returns.
 */
package app.action

import entity.AppEntity
import com.landeno.rjyczj.hidden.ui.main.MainFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在 IO 线程执行 InsertMediaCoroutine
 */
class MainLoadCoroutine(
    private val entity: AppEntity,
    private val fragment: MainFragment
) {
    suspend fun load() {
        withContext(Dispatchers.IO) {
            InsertMediaCoroutine(entity, fragment).invoke(this)
        }
    }
}
