package app.logoff

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.landeno.rjyczj.hidden.dialog.LogoutConfirmDialog
import com.landeno.rjyczj.hidden.ui.logout
import kotlinx.coroutines.launch

// Action 0 only closes the dialog; any other action logs out first, then closes and runs the confirm callback.
internal class DialogLogoutClickListener(
    private val dialog: LogoutConfirmDialog,
    private val action: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (action) {
            0 -> dialog.dismissAllowingStateLoss()
            else -> dialog.lifecycleScope.launch {
                // The logout call finishes before the dismiss, so the callback only runs after it
                // completes.
                dialog.viewModelLazy.value.logout()
                dialog.dismissAllowingStateLoss()
                dialog.confirmAction()
            }
        }
    }
}
