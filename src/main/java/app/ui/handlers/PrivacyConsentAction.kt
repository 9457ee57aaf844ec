/*
 * Runs the given agree callback first, then requests storage permission with a gallery launcher
 * that uses mode as its chooseMode.
 */
package app.ui.handlers

import app.dialog2.PrivacyImageEngine
import com.landeno.rjyczj.hidden.ui.PrivacyActivity

internal class PrivacyConsentAction(
    private val activity: PrivacyActivity,
    private val mode: Int
) : (() -> Unit) -> Unit {

    override fun invoke(onAgree: () -> Unit) {
        onAgree()
        PrivacyImageEngine.requestStoragePermission(activity, GalleryPickerLauncher(activity, mode, 1))
    }
}
