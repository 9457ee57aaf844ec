/*
 * A suspending function object that runs ctSpaceLoad for the given fragment on the IO dispatcher;
 * the passed scope is unused.
 */
package app.action

import com.landeno.rjyczj.hidden.ui.main.CTSpaceFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CTSpaceLoadCoroutine(
    private val fragment: CTSpaceFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) { ctSpaceLoad(fragment) }
    }
}
