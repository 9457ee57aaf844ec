/*
 * Forwards picked media to TaggedResultListener.importIntoPictureBackupFragment. Type 0 passes
 * true as the flag and every other type passes false; the call is otherwise identical.
 */
package app.action

import com.landeno.rjyczj.hidden.ui.main.PictureBackupFragment
import app.ui.handlers.TaggedResultListener
import com.luck.picture.lib.entity.LocalMedia

class PictureBackupSelectAction(
    private val fragment: PictureBackupFragment,
    private val files: ArrayList<LocalMedia>,
    private val type: Int
): () -> Unit {

    override fun invoke() {
        when (type) {
            0 -> {
                TaggedResultListener.importIntoPictureBackupFragment(fragment, files, true)
            }

            else -> {
                TaggedResultListener.importIntoPictureBackupFragment(fragment, files, false)
            }
        }
    }
}
