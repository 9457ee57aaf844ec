/*
 * Runs one of many unrelated steps chosen by an integer kind, casting target and argument to
 * whatever that kind expects. invoke sends kind 13 to a scoped Koin factory and every other kind
 * to execute. The execute branches build a bottom-anchored gesture dialog, sort permission results
 * into the permission builder's sets, tick a terms checkbox before a delayed action, remove an
 * adapter item, or pass an app item to a fragment's launch helper. The caller must pair each kind
 * with matching target and argument types, or the casts throw ClassCastException.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import app.ads.ActionHandler
import app.ads.DelayedRunnable
import app.action.NoOpAction
import app.model.ModeDispatcher.Companion.openCalculator
import app.item.AppItem
import ad.workflow.ActivityNode
import ad.workflow.WorkFlow
import app.permission.chainTask
import app.permission.checkForGC
import app.permission.permissionBuilder
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.InvisibleFragment
import com.landeno.rjyczj.hidden.R
import com.landeno.rjyczj.hidden.ui.LoginActivity
import com.landeno.rjyczj.hidden.ui.adapter.MainAddApplicationAdapter
import com.landeno.rjyczj.hidden.ui.main.CTSpaceFragment
import com.landeno.rjyczj.hidden.ui.main.HhideMainFragment
import com.landeno.rjyczj.hidden.ui.main.MainActivity
import com.landeno.rjyczj.hidden.ui.main.MainFragment
import com.landeno.rjyczj.hidden.ui.password.SetPasswordActivity
import com.landeno.rjyczj.hidden.ui.dralalix.MyAppFragment
import org.koin.core.instance.InstanceContext
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.instance.SingleInstanceFactory

class CallbackTask(val kind: Int, val target: Any?, val argument: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            // Only kind 13 returns a value; every other kind runs execute() and yields Unit.
            // Kinds 13 and else are Koin's instance-factory steps, reached through its public get.
            13 -> (target as ScopedInstanceFactory<*>).get(argument as InstanceContext)
            else -> { execute(); Unit }
        }
    }

    fun execute() {
        // Kinds 7, 11 and 13, and any number not listed, reach the final branch, which needs a
        // Koin SingleInstanceFactory target.
        when (kind) {
            0 -> {
                val activity = target as Activity
                val action = argument as kotlin.jvm.functions.Function0<*>
                // With kind 1 the wrapper runs the action and returns Unit; the same wrapper is
                // shared by the cancel and confirm listeners.
                val diaCamera = ActionRunner(action, 1)

                //获取dialog对象
                val bigBang = Dialog(activity, R.style.BigBang)
                val curVa = View.inflate(activity, R.layout.dialog_create_gesture, null)
                val btCancel = curVa.findViewById<View>(R.id.btCancel)!!
                val btConfirm = curVa.findViewById<View>(R.id.btConfirm)!!
                val displayName = curVa.findViewById<EditText>(R.id.displayName)!!
                val conflictedName = curVa.findViewById<TextView>(R.id.conflictedName)!!

                // Both listeners get the same dialog, view and wrapper, but in a different order,
                // which selects a different DialogButtonListener constructor.
                btCancel.setOnClickListener(DialogButtonListener(bigBang, curVa, diaCamera))
                btConfirm.setOnClickListener(DialogButtonListener(bigBang, diaCamera, curVa))
                displayName.addTextChangedListener(
                    ButtonTextWatcher(conflictedName, 0)
                )
                bigBang.setContentView(curVa)
                val window = bigBang.window
                if (window != null) {
                    val params = window.attributes
                    params.width = WindowManager.LayoutParams.MATCH_PARENT
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT
                    params.gravity = Gravity.BOTTOM
                    window.attributes = params
                }
                // This listener fires after each layout pass of the inflated view, not only the
                // first.
                curVa.viewTreeObserver.addOnGlobalLayoutListener(
                    GlobalLayoutListener(conflictedName, curVa)
                )
                bigBang.setCanceledOnTouchOutside(true)
                bigBang.setCancelable(true)
                bigBang.show()
            }
            1 -> {
                // Only the workflow moves forward; the target is cast just as a type check and
                // throws if it is not an ActivityNode.
                target as ActivityNode
                (argument as WorkFlow).next()
            }
            2 -> {
                val fragment = target as InvisibleFragment
                val results = argument as Map<String, Boolean>

                // When checkForGC returns false the results are ignored and the chain task is not
                // finished here.
                if (fragment.checkForGC()) {
                    // The granted set is rebuilt from scratch, while the denied and permanently
                    // denied sets are updated key by key.
                    fragment.permissionBuilder.grantedPermissions.clear()

                    val deniedList = ArrayList<String>()
                    val foreverDeniedList = ArrayList<String>()

                    for ((key, value) in results) {
                        if (value) {
                            fragment.permissionBuilder.grantedPermissions.add(key)
                            fragment.permissionBuilder.deniedPermissions.remove(key)
                            fragment.permissionBuilder.permanentDeniedPermissions.remove(key)
                        } else {
                            // A refusal that still allows a rationale counts as denied; without
                            // one it counts as permanent and leaves the denied set. Example:
                            // CAMERA=true, SMS=false with rationale gives granted [CAMERA] and
                            // denied [SMS].
                            if (fragment.shouldShowRequestPermissionRationale(key)) {
                                deniedList.add(key)
                                fragment.permissionBuilder.deniedPermissions.add(key)
                            } else {
                                foreverDeniedList.add(key)
                                fragment.permissionBuilder.permanentDeniedPermissions.add(key)
                                fragment.permissionBuilder.deniedPermissions.remove(key)
                            }
                        }
                    }

                    // Both denied sets are re-checked against the system, so a permission granted
                    // in the meantime moves to granted; only deniedPermissions is pruned.
                    val rationalList = ArrayList<String>()
                    rationalList.addAll(fragment.permissionBuilder.deniedPermissions)
                    rationalList.addAll(fragment.permissionBuilder.permanentDeniedPermissions)


                    for (permission in rationalList) {
                        // 检查权限是否已被授予
                        if (PermissionX.isGranted(fragment.requireContext(), permission)) {
                            fragment.permissionBuilder.deniedPermissions.remove(permission)
                            fragment.permissionBuilder.grantedPermissions.add(permission)
                        }
                    }


                    // Whether or not the granted count matches the normal permission count, the
                    // chain task is finished.
                    if (fragment.permissionBuilder.grantedPermissions.size == fragment.permissionBuilder.normalPermissions.size) {
                        fragment.chainTask.finish()
                    } else {
                        fragment.chainTask.finish()
                    }
                }
            }
            3 -> {
                val binding = (target as LoginActivity).binding
                val action = argument as kotlin.jvm.functions.Function0<*>
                val checkTermsAndPrivacy = binding.mustAgreeCheckBox
                checkTermsAndPrivacy.isChecked = true
                // Posted through the checkbox, the action runs on the main thread about 500 ms
                // after the box is ticked.
                checkTermsAndPrivacy.postDelayed(DelayedRunnable(action, 11), 500L)
            }
            4 -> {
                val adapter = target as MainAddApplicationAdapter
                val item = argument as AppItem
                // indexOf compares with equals and finds the first match; an absent item gives -1
                // and nothing is removed.
                val pos = adapter.data.indexOf(item)
                if (pos != -1) adapter.removeAt(pos)
            }
            // Kinds 5, 6, 9 and 12 hand the app item to the matching fragment's static launch
            // helper.
            5 -> CTSpaceFragment.launchApplication(target as CTSpaceFragment, argument as AppItem)
            6 -> HhideMainFragment.launchApplication(target as HhideMainFragment, argument as AppItem)
            8 -> {
                target as MainActivity
                (argument as ActionHandler).onGranted(NoOpAction)
            }
            9 -> { MainFragment.launchApp(target as MainFragment, argument as AppItem) }
            10 -> {
                val activity = target as SetPasswordActivity
                val pwd = argument as String
                // lazyHost.value is read after finish and the result is discarded.
                activity.finish()
                activity.lazyHost.value
                if ("003" != "003") {
                    openCalculator(activity, pwd)
                }
            }
            12 -> MyAppFragment.launchApp(target as MyAppFragment, argument as AppItem)
            else -> {
                (target as SingleInstanceFactory<*>).get(argument as InstanceContext)
            }
        }
    }
}
