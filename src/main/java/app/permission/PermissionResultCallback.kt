package app.permission

import com.permissionx.guolindev.request.InvisibleFragment

/**
 * Finishes the current permission chain task of the fragment.
 */
internal fun InvisibleFragment.stopRequest(){
    chainTask.finish()
}

/**
 * Handles the result of a background permission request: background location
 * for [TYPE_BACKGROUND_LOCATION], background body sensors otherwise.
 */
internal class PermissionResultCallback(
    private val granted: Boolean,
    private val fragment: InvisibleFragment,
    private val type: Int,
) : () -> Unit {

    companion object {
        const val TYPE_BACKGROUND_LOCATION = 0
        const val TYPE_BODY_SENSORS_BACKGROUND = 1
    }

    override fun invoke() {
        // Every type other than TYPE_BACKGROUND_LOCATION, including unknown values, maps to
        // background body sensors.
        val permission = when (type) {
            TYPE_BACKGROUND_LOCATION -> "android.permission.ACCESS_BACKGROUND_LOCATION"
            else -> "android.permission.BODY_SENSORS_BACKGROUND"
        }
        // On grant the permission joins the granted set and leaves both denied sets before the
        // task ends.
        if (granted) {
            fragment.permissionBuilder.grantedPermissions.add(permission)
            fragment.permissionBuilder.deniedPermissions.remove(permission)
            fragment.permissionBuilder.permanentDeniedPermissions.remove(permission)
            fragment.stopRequest()
        } else {
            // The rationale result is not used further
            fragment.shouldShowRequestPermissionRationale(permission)
            fragment.permissionBuilder
            fragment.stopRequest()
        }
    }
}

/**
 * Posts a [PermissionResultCallback] for the given grant result through the fragment.
 */
internal class PermissionGrantedCallback(
    private val fragment: InvisibleFragment,
    private val granted: Boolean,
    private val type: Int,
) : () -> Unit {

    /**
     * The result callback is posted only when fragment.checkForGC() returns true; otherwise nothing runs
     * and the task is not finished here.
     */
    override fun invoke() {
        if (fragment.checkForGC()) {
            fragment.postForResult(PermissionResultCallback(granted, fragment, type))
        }
    }
}
