package app.action

import com.landeno.rjyczj.hidden.ui.main.CTMainFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import entity.AppEntity

suspend fun ctMainLoader(packageInfo: AppEntity,fragment: CTMainFragment)
{
    // Runs the insert on the IO dispatcher, not on the main thread.
    withContext(Dispatchers.IO){
        InsertMainCoroutine(packageInfo, fragment).load()
    }
}
