/*
 * Imports the picked media into PrivacyActivity through TaggedResultListener, passing true as the
 * flag for mode 0 and false for any other mode.
 */
package app.ui.handlers

import com.landeno.rjyczj.hidden.ui.PrivacyActivity
import com.luck.picture.lib.entity.LocalMedia

internal class PrivacyPermissionAction(
    private val activity: PrivacyActivity,
    private val files: ArrayList<LocalMedia>,
    private val mode: Int
) : () -> Unit {

    override fun invoke() {
        if (mode != 0) {
            TaggedResultListener.importIntoPrivacyActivity(activity, files, false)
        } else {
            TaggedResultListener.importIntoPrivacyActivity(activity, files, true)
        }
    }
}
