package app.ui.handlers

import android.widget.CheckBox
import app.util2.ToastUtils
import com.landeno.rjyczj.hidden.ui.VipActivity

/**
 * The agreement dialog's confirm: ticks the membership-agreement box, then goes on paying for the
 * selected plan as the pay button does.
 */
internal class VipAgreeAction(private val checkbox: CheckBox, private val activity: VipActivity) : () -> Unit {
    override fun invoke() {
        checkbox.isChecked = true
        val selectedBean = activity.adapter.getSelectedItem()
        if (selectedBean != null) {
            VipActivity.startPay(activity, selectedBean)
        } else
            ToastUtils.show(activity, "发起支付失败，商品信息有误")
    }
}
