/*
 * Starts a backup from PrivacyFragment in two steps. Action 0 asks for storage permission and
 * hands the engine a new action-1 instance as its callback. Action 1 runs onDone, shows a backup
 * dialog that cannot be cancelled and launches the backup coroutine. The dialog is stored on the
 * fragment so that other code can reach it.
 */
package app.action

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.ui.BottomDialog
import app.dialog2.PrivacyImageEngine
import app.dialog2.privacyStartCoroutine
import com.landeno.rjyczj.hidden.R
import com.landeno.rjyczj.hidden.ui.main.PrivacyFragment
import kotlinx.coroutines.launch

class PrivacyBackupAction private constructor(
    private val action: Int,
    private val onDone: () -> Unit,
    private val fragment: PrivacyFragment
) : () -> Unit {
    /**
     * The two public constructors differ only in parameter order. (fragment, onDone) makes action
     * 0 and (onDone, fragment) makes action 1.
     */
    constructor(fragment: PrivacyFragment, onDone: () -> Unit) : this(0, onDone, fragment)
    constructor(onDone: () -> Unit, fragment: PrivacyFragment) : this(1, onDone, fragment)

    override fun invoke() {
        perform()
    }

    private fun perform() {
        when (action) {
            0 -> {
                PrivacyImageEngine.requestStoragePermission(
                    fragment.requireActivity(),
                    PrivacyBackupAction(onDone, fragment)
                )
            }

            else -> {
                onDone()
                val context = fragment.requireContext()
                val bottomDialog = BottomDialog(context)
                val dialogRoot: View = LayoutInflater.from(context)
                    .inflate(R.layout.dialog_backup, null)
                (dialogRoot.findViewById<TextView>(R.id.tvMessage) as TextView).text = "备份中..."
                bottomDialog.setCancelable(false)
                bottomDialog.setCanceledOnTouchOutside(false)
                bottomDialog.setContentView(dialogRoot)
                // Kept on fragment.privacyDialog, since the dialog cannot be cancelled by the
                // user.
                fragment.privacyDialog = bottomDialog
                bottomDialog.show()

                val activity = fragment.requireActivity()
                val r = PrivacyClickHandler(fragment, 9)
                // Runs in the activity's lifecycle scope, so the backup is tied to the activity
                // rather than to the fragment's view.
                activity.lifecycleScope.launch { privacyStartCoroutine(activity, r) }
            }
        }
    }
}
