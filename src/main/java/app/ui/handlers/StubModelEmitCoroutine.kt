/*
 * Emits an empty string on the view model's events flow as a bare signal.
 */
package app.ui.handlers

import com.landeno.rjyczj.hidden.ui.StubViewModel

class StubModelEmitCoroutine(private val model: StubViewModel) {
    suspend fun run() {
        model.events.emit("")
    }
}
