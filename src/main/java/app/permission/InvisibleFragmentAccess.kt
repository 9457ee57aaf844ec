package app.permission

import com.permissionx.guolindev.request.ChainTask
import com.permissionx.guolindev.request.InvisibleFragment
import com.permissionx.guolindev.request.PermissionBuilder

/**
 * PermissionX keeps these InvisibleFragment members private; the code that continues a request
 * (its result callbacks, recovered here) reaches them by reflection under their real names.
 */
private fun InvisibleFragment.field(name: String): Any? =
    InvisibleFragment::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

/** The request being served (InvisibleFragment.pb). */
val InvisibleFragment.permissionBuilder: PermissionBuilder
    get() = field("pb") as PermissionBuilder

/** The chain step that asked (InvisibleFragment.task). */
val InvisibleFragment.chainTask: ChainTask
    get() = field("task") as ChainTask

/** False when the fragment was recreated and lost its request (InvisibleFragment.checkForGC). */
fun InvisibleFragment.checkForGC(): Boolean =
    InvisibleFragment::class.java.getDeclaredMethod("checkForGC").apply { isAccessible = true }.invoke(this) as Boolean

/** Runs callback on the main thread once the system has answered (InvisibleFragment.postForResult). */
fun InvisibleFragment.postForResult(callback: () -> Unit) {
    // The lookup names the Function0 parameter type, which a Kotlin lambda satisfies. A renamed
    // method throws NoSuchMethodException, and errors thrown inside arrive wrapped in
    // InvocationTargetException.
    InvisibleFragment::class.java.getDeclaredMethod("postForResult", Function0::class.java)
        .apply { isAccessible = true }.invoke(this, callback)
}

/** Checks the overlay permission once the system settings screen returns (InvisibleFragment's own handler). */
fun InvisibleFragment.onRequestSystemAlertWindowPermissionResult() {
    // getDeclaredMethod sees only methods declared on InvisibleFragment itself, never inherited
    // ones, and the lookup is repeated on each call.
    InvisibleFragment::class.java.getDeclaredMethod("onRequestSystemAlertWindowPermissionResult")
        .apply { isAccessible = true }.invoke(this)
}
