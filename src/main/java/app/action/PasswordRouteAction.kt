/*
 * Routes MyFragment's account actions by actionId: 1 loads user info in the background, 2 always
 * opens PasswordActivity, and any other id chooses between changing an existing entry password and
 * setting a new one.
 */
package app.action

import androidx.lifecycle.lifecycleScope
import app.dialog2.EntryPassword
import app.ui.handlers.userInfoCoroutine
import com.landeno.rjyczj.hidden.ui.UserViewModel
import com.landeno.rjyczj.hidden.ui.main.MyFragment
import com.landeno.rjyczj.hidden.ui.password.PasswordActivity
import com.landeno.rjyczj.hidden.ui.password.UpdataPasswordActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PasswordRouteAction(private val fragment: MyFragment, private val actionId: Int) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            // The coroutine lives in the fragment's lifecycleScope, so it is cancelled when the
            // fragment's lifecycle is destroyed; userInfoCoroutine runs on Dispatchers.IO.
            1 -> fragment.lifecycleScope.launch {
                val viewModel = fragment.lazyHelper.value as UserViewModel
                withContext(Dispatchers.IO) {
                    userInfoCoroutine(viewModel)
                }
            }
            2 -> {
                // requireContext throws IllegalStateException when the fragment is not attached to
                // a context.
                val context = fragment.requireContext()
                PasswordActivity.companion.start(context, true)
            }
            else -> {
                // With a password already set, go to the change screen; otherwise set a new one
                if (EntryPassword.hasEntryPassword()) {
                    val context = fragment.requireContext()
                    UpdataPasswordActivity.launcher.start(context, true)
                } else {
                    val context = fragment.requireContext()
                    PasswordActivity.companion.start(context, true)
                }
            }
        }
    }
}
