/*
 * Stores the entity, starts a reload of the app list, then shows a toast on the main thread.
 * AppDatabaseHolder.database must already be set or !! throws.
 */
package app.action

import androidx.lifecycle.lifecycleScope
import app.database.AppDatabaseHolder
import entity.AppEntity
import com.landeno.rjyczj.hidden.ui.main.CTMainFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 保存 entity 后刷新列表，再切到主线程继续
 */
class InsertMainCoroutine(
    private val entity: AppEntity,
    private val fragment: CTMainFragment
) {
    suspend fun load() {
        AppDatabaseHolder.database!!.hiddenDao().insert(entity)
        // Launched separately rather than awaited, so the toast below can appear before the reload
        // finishes.
        fragment.lifecycleScope.launch { LoadAppsLauncher(fragment).invoke(this) }
        withContext(Dispatchers.Main) {
            ShowToastContinuation(fragment, null).invoke(this, null)
        }
    }
}
