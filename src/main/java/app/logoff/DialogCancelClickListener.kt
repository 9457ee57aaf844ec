package app.logoff

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.landeno.rjyczj.hidden.dialog.LogoffConfirmDialog
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.handlers.userInfoCoroutine
import kotlinx.coroutines.Dispatchers

// Action 0 only closes the dialog; any other action logs off first, then closes and runs the confirm callback.
internal class DialogCancelClickListener(
    private val dialog: LogoffConfirmDialog,
    private val action: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (action) {
            0 -> dialog.dismissAllowingStateLoss()
            else -> dialog.lifecycleScope.launch {
                val viewModel = dialog.viewModelLazy.value
                // The call suspends until the block finishes, so the dismiss and callback below
                // run only after it completes.
                withContext(Dispatchers.IO) { userInfoCoroutine(viewModel) }
                dialog.dismissAllowingStateLoss()
                // This runs after the dismiss, so the callback sees the dialog already closing.
                dialog.confirmAction()
            }
        }
    }
}
