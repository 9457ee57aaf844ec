package app.action

import com.landeno.rjyczj.hidden.ui.main.PictureBackupFragment
import java.io.File
import listeners.importIntoPictureBackupFragment

/**
 * Imports the given files into the fragment. Type 0 passes true to the import and any other type
 * passes false.
 */
class PictureBackupSelectAction(
    private val fragment: PictureBackupFragment,
    private val files: ArrayList<File>,
    private val type: Int
): () -> Unit {

    override fun invoke() {
        when (type) {
            0 -> {
                fragment.importIntoPictureBackupFragment(files, true)
            }

            else -> {
                fragment.importIntoPictureBackupFragment(files, false)
            }
        }
    }
}
