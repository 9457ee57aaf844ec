package app.ui.handlers

import com.landeno.rjyczj.hidden.ui.PrivacyActivity
import java.io.File

internal class PrivacyPermissionAction(
    private val activity: PrivacyActivity,
    private val files: ArrayList<File>,
    private val mode: Int
) : () -> Unit {

    /**
     * The only difference between modes is the boolean passed on: true for mode zero, false
     * otherwise.
     */
    override fun invoke() {
        if (mode != 0) {
            ResultListener.importIntoPrivacyActivity(activity, files, false)
        } else {
            ResultListener.importIntoPrivacyActivity(activity, files, true)
        }
    }
}
