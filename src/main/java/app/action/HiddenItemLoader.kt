package app.action

import com.landeno.rjyczj.hidden.ui.main.HhideMainFragment

import app.database.AppDatabaseHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import entity.AppEntity
import app.dialog2.getAppIcon

suspend fun hiddenItemLoader(fragment: HhideMainFragment)
{
    val list= mutableListOf<AppEntity>()
    // Throws if the database holder has not been initialised; each entity's icon is replaced in
    // place before it is collected.
    AppDatabaseHolder.database!!.hiddenDao().getAll().forEach {
        it.icon= getAppIcon(fragment.requireContext(),it.packageName)
        list.add(it)
    }
    // setupUi is called on the main thread with the full list, which is empty when the table has
    // no rows.
    withContext(Dispatchers.Main){
        fragment.setupUi(list)
    }
}
