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
import app.inject.LazyValueHolder
import app.launcher.openCalculator
import app.item.AppItem
import app.scope.ScopeKey
import app.support.SuspendHelper
import ad.workflow.ActivityNode
import ad.workflow.WorkFlow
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
import kotlin.jvm.functions.Function0

class CallbackTask(val kind: Int, val target: Any?, val argument: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            // Only kind 13 returns a value; every other kind runs execute() and yields Unit.
            13 -> SuspendHelper.resolve(target as SuspendHelper, argument as s7.c)
            else -> { execute(); Unit }
        }
    }

    fun execute() {
        when (kind) {
            0 -> {
                val activity = target as Activity
                val action = argument as Function0<*>
                // Kind 1 makes the runner discard the action's result.
                val diaCamera = ActionRunner(action, 1)

                //获取dialog对象
                val bigBang = Dialog(activity, R.style.BigBang)
                val curVa = View.inflate(activity, R.layout.dialog_create_gesture, null)
                val btCancel = curVa.findViewById<View>(R.id.btCancel)
                val btConfirm = curVa.findViewById<View>(R.id.btConfirm)
                val displayName = curVa.findViewById<EditText>(R.id.displayName)
                val conflictedName = curVa.findViewById<TextView>(R.id.conflictedName)

                // Both buttons share one listener class; the argument order of curVa and diaCamera
                // differs between them.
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
                // Layout is watched on the content view so the conflict text can react once the
                // dialog is measured.
                curVa.viewTreeObserver.addOnGlobalLayoutListener(
                    GlobalLayoutListener(conflictedName, curVa)
                )
                bigBang.setCanceledOnTouchOutside(true)
                bigBang.setCancelable(true)
                bigBang.show()
            }
            1 -> {
                target as ActivityNode
                com.bumptech.glide.f.b(argument as WorkFlow)
            }
            2 -> {
                val fragment = target as InvisibleFragment
                val results = argument as Map<String, Boolean>

                if (fragment.j()) {
                    // Granted permissions are rebuilt from this result, so earlier entries are
                    // dropped first.
                    fragment.d.g.clear()

                    val deniedList = ArrayList<String>()
                    val foreverDeniedList = ArrayList<String>()

                    for ((key, value) in results) {
                        if (value) {
                            fragment.d.g.add(key)
                            // A grant removes the permission from both denied sets so it cannot be
                            // counted twice.
                            fragment.d.h.remove(key)
                            fragment.d.i.remove(key)
                        } else {
                            // A denial without a rationale to show is treated as permanent and
                            // moved out of the plain-denied set.
                            if (fragment.shouldShowRequestPermissionRationale(key)) {
                                deniedList.add(key)
                                fragment.d.h.add(key)
                            } else {
                                foreverDeniedList.add(key)
                                fragment.d.i.add(key)
                                fragment.d.h.remove(key)
                            }
                        }
                    }

                    val rationalList = ArrayList<String>()
                    rationalList.addAll(fragment.d.h)
                    rationalList.addAll(fragment.d.i)


                    // Denied entries are checked again because a permission may have been granted
                    // outside this request.
                    for (permission in rationalList) {
                        // 检查权限是否已被授予
                        if (com.bumptech.glide.e.s(fragment.requireContext(), permission)) {
                            fragment.d.h.remove(permission)
                            fragment.d.g.add(permission)
                        }
                    }


                    // Both branches make the same call, so the callback runs whether or not every
                    // requested permission was granted.
                    if (fragment.d.g.size == fragment.d.d.size) {
                        fragment.e.a()
                    } else {
                        fragment.e.a()
                    }
                }
            }
            3 -> {
                val binding = (target as LoginActivity).binding
                val action = argument as Function0<*>
                val checkTermsAndPrivacy = binding.mustAgreeCheckBox
                // The box is ticked first so the delayed action sees the terms accepted; it runs
                // 500 ms later.
                checkTermsAndPrivacy.isChecked = true
                checkTermsAndPrivacy.postDelayed(DelayedRunnable(action, 11), 500L)
            }
            4 -> {
                val adapter = target as MainAddApplicationAdapter
                val item = argument as AppItem
                val pos = adapter.data.indexOf(item)
                // indexOf returns -1 when the item is no longer in the list; nothing is removed
                // then.
                if (pos != -1) adapter.removeAt(pos)
            }
            5 -> CTSpaceFragment.launchApplication(target as CTSpaceFragment, argument as AppItem)
            6 -> HhideMainFragment.launchApplication(target as HhideMainFragment, argument as AppItem)
            8 -> {
                target as MainActivity
                (argument as ActionHandler).handle(NoOpAction.INSTANCE)
            }
            9 -> { MainFragment.launchApp(target as MainFragment, argument as AppItem) }
            10 -> {
                val activity = target as SetPasswordActivity
                val pwd = argument as String
                activity.finish()
                // Reading the value forces the lazy holder to be created before returning.
                activity.lazyHost.value
                // The two constant strings are equal, so openCalculator is never reached.
                if ("003" != "003") {
                    openCalculator(activity, pwd)
                }
            }
            12 -> MyAppFragment.launchApp(target as MyAppFragment, argument as AppItem)
            else -> {
                val holder = target as LazyValueHolder
                // The value is created once; later calls keep the existing value.
                holder.value ?: run {
                    holder.value = holder.create(argument as ScopeKey)
                }
            }
        }
    }
}
