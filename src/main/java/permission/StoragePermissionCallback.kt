package permission

import android.app.Activity
import com.hjq.permissions.OnPermissionCallback

/** Answer of a storage permission request: [onGranted] once all are granted, else [onDenied]. */
class StoragePermissionCallback(
    private val activity: Activity,
    private val onGranted: () -> Unit,
    private val onDenied: () -> Unit,
) : OnPermissionCallback {
    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        if (activity.isFinishing) return
        if (allGranted) onGranted() else onDenied()
    }

    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
        if (!activity.isFinishing) onDenied()
    }
}
