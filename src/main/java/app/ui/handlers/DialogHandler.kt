/*
 * Packs three callbacks into one function object and picks the behaviour by the type code set at
 * construction. The four untyped fields mean different things for each code, and each branch casts
 * them. A field of the wrong kind therefore throws ClassCastException when the handler runs, not
 * when it is built. The result is always Unit.
 */
package app.ui.handlers

import entity.AppEntity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ui.BottomDialog
import ui.home.InsertAppLauncher
import bean.AddApplicationCollector
import app.util2.ToastUtils
import com.landeno.rjyczj.hidden.databinding.DialogPrivacyStrictBinding
import com.landeno.rjyczj.hidden.ui.AddApplicationActivity
import com.landeno.rjyczj.hidden.ui.adapter.AddApplicationAdapter
import com.landeno.rjyczj.hidden.ui.adapter.AddApplicationChildAdapter
import kotlinx.coroutines.launch

internal class DialogHandler(
    private val target: Any?,
    private val context: Any?,
    private val callback: Any?,
    private val dialog: Any?,
    private val type: Int
) : (Any?) -> Any {

    /**
     * Fixes the code at 2, so the instance acts as the consent-checkbox click handler.
     */
    constructor(
        binding: DialogPrivacyStrictBinding,
        activity: FragmentActivity,
        dialog: BottomDialog,
        callback: () -> Unit
    ) : this(binding, activity, callback, dialog, 2)

    override fun invoke(p1: Any?): Any {
        when (type) {
            2 -> {
                p1 as View
                val binding = target as DialogPrivacyStrictBinding
                // The dialog is dismissed before the callback runs; an unchecked box only shows a
                // toast and leaves the dialog open.
                if (binding.checkBox.isChecked){
                    (dialog as BottomDialog).dismiss()
                    (callback as () -> Unit)()
                }else{
                    ToastUtils.show(context as FragmentActivity, "请阅读并同意《服务协议》及《隐私协议》")
                }
            }
            0 -> {
                p1 as ArrayList<*>
                val collector = AddApplicationCollector()
                val activity = target as AddApplicationActivity
                // Each call makes a new collector, and the load is cancelled together with the
                // activity's lifecycle scope.
                activity.lifecycleScope.launch {
                    addApplicationLoadLambda(
                        activity,
                        context as ArrayList<AppEntity>,
                        collector,
                        callback as ArrayList<Int>?,
                        dialog as BottomDialog
                    )
                }
            }
            else -> {
                // The order is fixed: first the passed action, then the stored start callback,
                // then the insert coroutine on the adapter's activity scope.
                val action = p1 as () -> Unit
                action()
                val onStart = target as () -> Unit
                val adapter = context as AddApplicationAdapter
                val appInfo1 = callback as AppEntity
                val childAdapter = dialog as AddApplicationChildAdapter
                onStart()
                adapter.activity.lifecycleScope.launch(block = InsertAppLauncher(appInfo1, adapter, childAdapter))
            }
        }
        return Unit
    }
}
