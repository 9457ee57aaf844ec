/*
 * Pushes one Bundle into the view model's state flow, suspending until emit returns.
 */
package app.ui.handlers

import android.os.Bundle
import com.landeno.rjyczj.hidden.ui.StubViewModel

class BundleEmitCoroutine(
    private val model: StubViewModel,
    private val bundle: Bundle
) {
    suspend fun run() {
        model.state.emit(bundle)
    }
}
