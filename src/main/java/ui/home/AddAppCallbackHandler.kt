/*
 * Opens the VIP dialog for adding one app to the adapter's list and routes the dialog's two
 * outcomes to ViewModelLambda or DialogHandler, each given the caller's callback, the entity and
 * both adapters.
 */
package ui.home

import com.landeno.rjyczj.hidden.ui.adapter.AddApplicationAdapter
import com.landeno.rjyczj.hidden.ui.adapter.AddApplicationChildAdapter
import app.dialog2.PrivacyImageEngine
import entity.AppEntity
import app.ui.handlers.DialogHandler
import app.ui.handlers.ViewModelLambda

internal class AddAppCallbackHandler(private val entity: AppEntity, private val adapter: AddApplicationAdapter, private val childAdapter: AddApplicationChildAdapter) : (() -> Unit) -> Unit {
    override fun invoke(callback: () -> Unit) {
        // An empty entity name shows no dialog, so the callback is never reached.
        if (entity.name.isNotEmpty()) {
            // The second handler receives the dialog's argument together with a fixed 1.
            PrivacyImageEngine.showVipDialog(adapter.activity, { ViewModelLambda(callback, adapter, entity, childAdapter)() }, { DialogHandler(callback, adapter, entity, childAdapter, 1)(it) })
        }
    }
}
