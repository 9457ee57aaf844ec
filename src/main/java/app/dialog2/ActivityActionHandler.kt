/*
 * Acts as a one-argument callback whose behavior is picked by mode: mode 0 shows a
 * storage-permission dialog and requests storage permissions, mode 1 opens VipActivity, mode 2
 * reacts to a result code, and other modes show an ad whose result is passed to a new mode 2
 * handler.
 */
package app.dialog2

import android.os.Build
import androidx.fragment.app.FragmentActivity
import app.actions.ActionLambda
import app.ads.AdLoader
import app.util2.ToastUtils
import com.hjq.permissions.XXPermissions
import com.landeno.rjyczj.hidden.ui.VipActivity

class ActivityActionHandler(private val activity: FragmentActivity, private val mode: Int) : (Any) -> Unit {

    override fun invoke(param: Any) {
        when (mode) {
            0 -> {
                val dialog = createStoragePermissionDialog(activity)
                if (!activity.isFinishing) {
                    dialog.show()
                    // API 33 and up request the media-images permission; older versions request
                    // external storage write and read.
                    val perms = if (Build.VERSION.SDK_INT >= 33) {
                        arrayListOf("android.permission.READ_MEDIA_IMAGES")
                    } else {
                        arrayListOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                    }
                    // Both the granted and denied paths dismiss the dialog.
                    XXPermissions.with(activity).permission(*perms.toTypedArray()).request(PermissionResultCallback(activity, dialog::dismiss, dialog::dismiss))
                }
            }
            1 -> invoke(param as () -> Unit)
            2 -> if ((param as Number).toInt() == 200) ToastUtils.show(activity, "感谢支持")
            else -> invoke(param as () -> Unit)
        }
    }

    fun invoke(outerCallback: () -> Unit) {
        when (mode) {
            1 -> VipActivity.launcher.start(activity, false)
            else -> AdLoader.show(activity, ActionLambda(activity, 13), ActivityActionHandler(activity, 2))
        }
    }
}
