/*
 * Switches to the IO dispatcher and runs RemoveAppsCoroutine there with the given items and
 * fragment, keeping that work off the caller's thread.
 */
package app.dralalix.util

import app.item.AppItem
import com.landeno.rjyczj.hidden.ui.dralalix.MyAppFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun hideSelectedAppsJob(apps: List<AppItem>, fragment: MyAppFragment) {
    withContext(Dispatchers.IO) {
        val items: List<AppItem> = apps
        val frag: MyAppFragment = fragment
        RemoveAppsCoroutine(items, frag, null).invoke(this, null)
    }
}
