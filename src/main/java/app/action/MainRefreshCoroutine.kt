/*
 * Runs SaveItemContinuation for the item and fragment on the IO dispatcher. load suspends until
 * that work returns.
 */
package app.action

import app.item.AppItem
import com.landeno.rjyczj.hidden.ui.main.MainFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在 IO 线程执行 SaveItemContinuation
 */
class MainRefreshCoroutine(
    private val item: AppItem,
    private val fragment: MainFragment
) {
    suspend fun load() {
        withContext(Dispatchers.IO) {
            SaveItemContinuation(item, fragment, null).invoke(this, null)
        }
    }
}
