/*
 * Inserts an app entity into the hidden-app table, reloads the fragment's applications, then shows
 * a success toast on the main thread.
 */
package app.action

import app.database.AppDatabaseHolder
import app.util2.ToastUtils
import entity.AppEntity
import com.landeno.rjyczj.hidden.ui.main.CTSpaceFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ctSpaceInsert(it: AppEntity, fragment: CTSpaceFragment) {
    AppDatabaseHolder.database!!.hiddenDao().insert(it)
    fragment.loadApplications()

    withContext(Dispatchers.Main) {
        ToastUtils.showToast(fragment, "添加成功")
    }
}
