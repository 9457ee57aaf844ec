/*
 * Runs hiddenItemLoader on the IO dispatcher, so its database and icon reads leave the caller's
 * thread.
 */
package app.action

import com.landeno.rjyczj.hidden.ui.main.HhideMainFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun hiddenLoadLauncher(fragment: HhideMainFragment) {
    withContext(Dispatchers.IO){
        hiddenItemLoader(fragment)
    }

}
