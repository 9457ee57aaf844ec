package app.permission

import androidx.fragment.app.Fragment
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener

/**
 * The picker's permission step, asked through XXPermissions. kind names the screen that opened the
 * picker; every screen asks the same way.
 */
class PermissionInterceptor(private val kind: Int) : OnPermissionsInterceptListener {
    /**
     * requireActivity throws IllegalStateException if the picker's fragment is no longer attached.
     */
    override fun requestPermission(fragment: Fragment, permissionArray: Array<String>, call: OnRequestPermissionListener) {
        XXPermissions.with(fragment.requireActivity()).permission(*permissionArray).request(object : OnPermissionCallback {
            // Reports the full requested array; a partial grant passes allGranted false, which
            // counts as refused.
            override fun onGranted(permissions: List<String>, allGranted: Boolean) = call.onCall(permissionArray, allGranted)
            // Any denial reports false, whether or not the user chose not to be asked again.
            override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) = call.onCall(permissionArray, false)
        })
    }

    override fun hasPermissions(fragment: Fragment, permissionArray: Array<String>): Boolean =
        XXPermissions.isGranted(fragment.requireContext(), *permissionArray)
}
