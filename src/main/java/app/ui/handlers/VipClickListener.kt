/*
 * Dispatches the VIP screen's events by a type code fixed at construction. Code 0 handles a
 * numeric result and grants one VIP day only when that number equals 200. Codes 1 to 5 are view
 * clicks routed to the View overload, and any other code handles a back press. Code 1 and the back
 * press work out VIP status the same way: it is active if the engine flag is on or if the stored
 * due time has not yet passed.
 */
package app.ui.handlers

import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.viewbinding.ViewBindings
import app.ui.BottomDialog
import app.dialog2.ClickDispatcher
import app.dialog2.DismissClickListener
import app.dialog2.PrivacyImageEngine
import app.dialog2.ViewClickAction
import app.model.ModeDispatcher
import app.dialog2.PreferenceStore
import app.util2.ToastUtils
import app.util.ViewUtils
import app.dialog2.AppStateHolder
import com.allen.library.shape.ShapeTextView
import com.landeno.rjyczj.hidden.ui.VipActivity
import org.koin.core.context.GlobalContext

internal class VipClickListener(private val activity: VipActivity, private val type: Int) :
    (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        when (type) {
            0 -> {
                // Any other number, for instance 404, does nothing and the screen stays open.
                if ((p1 as Number).toInt() == 200) {
                    PrivacyImageEngine.extendVipOneDay()
                    ToastUtils.show(activity, "领取成功")
                    VipActivity.finishWithResult(activity, true)
                }
            }
            // The cast selects the View overload at compile time; without it the call would
            // resolve to this method again and recurse.
            1, 2, 3, 4, 5 -> invoke(p1 as View)
            else -> {
                p1 as OnBackPressedCallback
                var vipStatus = false
                if (!PrivacyImageEngine.vipEnabled) {
                    val currentTime = AppStateHolder.now()
                    // A missing key yields 0L, so any positive clock value counts as expired, e.g.
                    // now = 1000 and due = 0 gives false. The comparison is inclusive, so the due
                    // time itself still counts as active.
                    val dueTime = PreferenceStore.get(0L, "KEY_VIP_DUE_TIME") as Long
                    if (currentTime <= dueTime) {
                        vipStatus = true
                    }
                } else {
                    vipStatus = true
                }
                VipActivity.finishWithResult(activity, vipStatus)
            }
        }
        return Unit
    }

    /**
     * Handles codes 1 to 5. If it is called directly with any other code, it falls into the last
     * branch and selects zfbPayType.
     */
    fun invoke(view: View) {
        when (type) {
            1 -> {
                var vipStatus = false
                if (!PrivacyImageEngine.vipEnabled) {
                    val currentTime = AppStateHolder.now()
                    val dueTime = PreferenceStore.get(0L, "KEY_VIP_DUE_TIME") as Long
                    if (currentTime <= dueTime) {
                        vipStatus = true
                    }
                } else {
                    vipStatus = true
                }
                VipActivity.finishWithResult(activity, vipStatus)
            }
            2 -> {
                // If the checkbox is not in the layout, the click does nothing: it shows no dialog
                // and starts no payment.
                val checkbox = activity.findViewById<CheckBox?>(2131297459)
                if (checkbox != null) {
                    if (!checkbox.isChecked) {
                        // While the box is unchecked, payment is not started; an agreement dialog
                        // is built instead, with its confirm button wired to agreeAction and the
                        // dialog.
                        val agreeAction = CheckBoxDelayLambda(checkbox, activity)
                        val openAgreement = VipClickAction(activity, 1)
                        val dialog = BottomDialog(activity)
                        // Inflate the agreement dialog and look up its required views
                        val dialogView = LayoutInflater.from(activity).inflate(2131492970, null, false)
                        // missingId always holds the id of the view about to be looked up, so a
                        // failed lookup names exactly that view in the exception.
                        var missingId = 2131297444
                        val confirmButton = ViewBindings.findChildViewById<ShapeTextView>(dialogView, 2131297444)
                        if (confirmButton != null) {
                            missingId = 2131297476
                            val agreementText = ViewBindings.findChildViewById<TextView>(dialogView, 2131297476)
                            if (agreementText != null) {
                                missingId = 2131297482
                                val cancelButton = ViewBindings.findChildViewById<ShapeTextView>(dialogView, 2131297482)
                                if (cancelButton != null) {
                                    // The root is cast to FrameLayout, so the layout must have a
                                    // FrameLayout root or this throws ClassCastException.
                                    dialog.setContentView(dialogView as FrameLayout)
                                    ViewUtils.setOnClick(agreementText) { ClickDispatcher(openAgreement, 0).invoke(it) }
                                    ViewUtils.setOnClick(confirmButton, ViewClickAction(dialog, agreeAction, 23))
                                    ViewUtils.setOnClick(cancelButton, DismissClickListener(dialog, 22))
                                    // The dialog can be closed only through its buttons, not with
                                    // back or an outside tap, and it is not shown on an activity
                                    // that is finishing.
                                    dialog.setCanceledOnTouchOutside(false)
                                    dialog.setCancelable(false)
                                    if (!activity.isFinishing) {
                                        dialog.show()
                                    }
                                    return
                                }
                            }
                        }
                        // Reached only when one of the three lookups returned null.
                        val resourceName = dialogView.resources.getResourceName(missingId)
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    }
                    // With the box checked, payment starts for the adapter's selected plan; if
                    // nothing is selected, a failure toast is shown instead.
                    val selectedBean = activity.adapter.getSelectedItem()
                    if (selectedBean != null) {
                        VipActivity.startPay(activity, selectedBean)
                    } else
                        ToastUtils.show(activity, "发起支付失败，商品信息有误")
                }
            }
            3 -> {
                val baseUrl = GlobalContext.get().getProperty<String>("memberUrl") as String
                activity.dependency.value
                val memberUrl = baseUrl + "003"
                val name = activity.mDataBinding.mustVipTv.text.toString().replace("《", "")
                    .replace("》", "")
                ModeDispatcher.openSimpleBrowser(activity, memberUrl, title = name)
            }
            4 -> {
                // The guard makes a tap on the method that is already chosen a no-op; otherwise
                // both options' selection flags are flipped so exactly one shows as selected.
                if (activity.selectedPayType != activity.wxPayType) {
                    activity.selectedPayType = activity.wxPayType
                    activity.mDataBinding.mustWxAny.isSelected = true
                    activity.mDataBinding.mustZfbAny.isSelected = false
                }
            }
            else -> {
                if (activity.selectedPayType != activity.zfbPayType) {
                    activity.selectedPayType = activity.zfbPayType
                    activity.mDataBinding.mustWxAny.isSelected = false
                    activity.mDataBinding.mustZfbAny.isSelected = true
                }
            }
        }
    }
}
