/*
 * Click handler for ContactActivity. Mode 0 just closes the screen. Any other mode shows a
 * storage-permission dialog, asks PermissionX for the image permissions that fit the Android
 * version, and saves a bitmap to the gallery once all of them are granted.
 */
package app.ui.handlers

import android.os.Build
import android.view.View
import app.dialog2.AppUtils
import app.dialog2.createStoragePermissionDialog
import com.permissionx.guolindev.PermissionX
import com.landeno.rjyczj.hidden.ui.ContactActivity

internal class ContactClickListener(
    private val activity: ContactActivity,
    private val mode: Int
) : (View) -> Unit {

    override fun invoke(v: View) {
        if (mode != 0) {
            // The dialog is shown before the request starts and stays up until the PermissionX
            // callback runs.
            val dialog = createStoragePermissionDialog(activity)
            dialog.show()
            // Android 13 and later ask for media access instead of the storage permissions
            val permissions = if (Build.VERSION.SDK_INT >= 33) {
                arrayListOf("android.permission.READ_MEDIA_IMAGES")
            } else {
                arrayListOf(
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"
                )
            }
            PermissionX.init(activity)
                .permissions(permissions)
                .request { allGranted, _, _ ->
                    dialog.dismiss()
                    // The dialog was dismissed whatever the result was; if any permission is
                    // denied, nothing is saved.
                    if (allGranted) {
                        AppUtils.saveBitmapToGallery(activity)
                    }
                }
        } else {
            activity.finish()
        }
    }
}
