/*
 * Turns an integer type code into one step of the flow that runs after a special-access settings
 * screen returns. The post codes wrap the matching check code in a new callback for the same
 * fragment and hand it to fragment.postForResult(). The check codes later query the system and
 * call stopRequest(), which finishes the fragment's chainTask. The path is therefore: a post-type
 * callback, then a check-type callback, then the finish of the chain. Code 7 instead hands control
 * to the fragment's overlay-permission handler.
 */
package app.permission

import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.permissionx.guolindev.request.InvisibleFragment

/**
 * Types 0 to 3 check whether a special permission is granted and then finish the task;
 * the other types post such a check through the fragment.
 */
internal class PermissionSettingsCallback(
    private val fragment: InvisibleFragment,
    private val type: Int,
) : () -> Unit {

    /**
     * Each post code maps to one check code: 4 to 0, 5 to 1, 6 to 2, and 8 to 3, the last through
     * the else branch.
     */
    companion object {
        const val TYPE_INSTALL_PACKAGES = 0
        const val TYPE_MANAGE_ALL_FILES = 1
        const val TYPE_NOTIFICATION_SETTINGS = 2
        const val TYPE_WRITE_SETTINGS = 3
        const val TYPE_POST_INSTALL_PACKAGES = 4
        const val TYPE_POST_MANAGE_ALL_FILES = 5
        const val TYPE_POST_NOTIFICATION_SETTINGS = 6
        const val TYPE_DELEGATE_TO_FRAGMENT = 7
        const val TYPE_POST_WRITE_SETTINGS = 8
    }

    /**
     * The check types finish the task whether or not access is granted.
     */
    override fun invoke() {
        when (type) {
            // canRequestPackageInstalls() is only queried on API 26 (O) and above; on older
            // devices the task finishes without any query.
            TYPE_INSTALL_PACKAGES ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (fragment.requireActivity().packageManager.canRequestPackageInstalls()) {
                        fragment.stopRequest()
                    } else {
                        fragment.stopRequest()
                    }
                } else {
                    fragment.stopRequest()
                }
            // Environment.isExternalStorageManager() is only called on API 30 (R) and above; below
            // that the task finishes straight away.
            TYPE_MANAGE_ALL_FILES ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        fragment.stopRequest()
                    } else {
                        fragment.stopRequest()
                    }
                } else {
                    fragment.stopRequest()
                }
            // Notification state is read through NotificationManagerCompat, and only on API 26 and
            // above.
            TYPE_NOTIFICATION_SETTINGS ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (NotificationManagerCompat.from(fragment.requireContext()).areNotificationsEnabled()) {
                        fragment.stopRequest()
                    } else {
                        fragment.stopRequest()
                    }
                } else {
                    fragment.stopRequest()
                }
            // No SDK-level gate is applied before Settings.System.canWrite() here, unlike the
            // three checks above.
            TYPE_WRITE_SETTINGS ->
                if (Settings.System.canWrite(fragment.requireContext())) {
                    fragment.stopRequest()
                } else {
                    fragment.stopRequest()
                }
            // Types 4, 5, 6 and 8 post the matching check through fragment.postForResult(), and
            // only when fragment.checkForGC() returns true.
            TYPE_POST_INSTALL_PACKAGES ->
                if (fragment.checkForGC()) {
                    // If checkForGC() returns false, no check is scheduled, and this callback
                    // never reaches stopRequest().
                    fragment.postForResult(
                        PermissionSettingsCallback(
                            fragment,
                            TYPE_INSTALL_PACKAGES
                        )
                    )
                }
            TYPE_POST_MANAGE_ALL_FILES ->
                if (fragment.checkForGC()) {
                    fragment.postForResult(
                        PermissionSettingsCallback(
                            fragment,
                            TYPE_MANAGE_ALL_FILES
                        )
                    )
                }
            TYPE_POST_NOTIFICATION_SETTINGS ->
                if (fragment.checkForGC()) {
                    fragment.postForResult(
                        PermissionSettingsCallback(
                            fragment,
                            TYPE_NOTIFICATION_SETTINGS
                        )
                    )
                }
            // Type 7 only runs the fragment's overlay-permission check and does not finish the task itself.
            TYPE_DELEGATE_TO_FRAGMENT -> {
                fragment.onRequestSystemAlertWindowPermissionResult()
            }
            else ->
                if (fragment.checkForGC()) {
                    // This branch handles type 8 and any code not matched above, such as 9 or -1.
                    // Each of these posts a write-settings check.
                    fragment.postForResult(
                        PermissionSettingsCallback(
                            fragment,
                            TYPE_WRITE_SETTINGS
                        )
                    )
                }
        }
    }
}
