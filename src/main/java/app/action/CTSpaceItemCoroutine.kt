/*
 * Wraps deletion of one AppItem as a suspending function object: invoking it switches to the IO
 * dispatcher and runs CTSpaceDeleteItem there, ignoring the scope argument.
 */
package app.action

import com.landeno.rjyczj.hidden.ui.main.CTSpaceFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.item.AppItem

class CTSpaceItemCoroutine(
    private val item: AppItem,
    private val fragment: CTSpaceFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) { CTSpaceDeleteItem(item, fragment, null).invoke(this, null) }
    }
}
