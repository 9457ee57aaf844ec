package app.action

import com.landeno.rjyczj.hidden.ui.main.HhideMainFragment

import app.database.AppDatabaseHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import entity.AppEntity
import app.dialog2.AppUtils
import kotlinx.coroutines.CoroutineScope

suspend fun hiddenItemLoader(fragment: HhideMainFragment)
{
    val list= mutableListOf<AppEntity>()
    // Throws if the database holder has not been initialised; each entity's icon is replaced in
    // place before it is collected.
    AppDatabaseHolder.database!!.hiddenDao().getAll().forEach {
        it.icon= AppUtils.getAppIcon(fragment.requireContext(),it.packageName)
        list.add(it)
    }
    // HideMainLoadItems runs on the main thread with the full list, which is empty when the table has
    // no rows.
    withContext(Dispatchers.Main, HideMainLoadItems(fragment, ArrayList(list), null) as suspend CoroutineScope.() -> Any)
}
