package app.ui.handlers

import app.util2.ToastUtils
import com.landeno.rjyczj.hidden.ui.VipActivity

/**
 * Runs after the agreement dialog ticked the box (CheckBoxDelayLambda): kind 1 goes on paying for
 * the selected plan as the pay button does.
 */
class VipDismissRunnable(private val activity: VipActivity, private val kind: Int) : Runnable {
    override fun run() {
        // Only kind 1 acts. With no plan selected, no payment starts and a toast shows instead.
        when (kind) {
            1 -> {
                val selectedBean = activity.adapter.getSelectedItem()
                if (selectedBean != null) {
                    VipActivity.startPay(activity, selectedBean)
                } else
                    ToastUtils.show(activity, "发起支付失败，商品信息有误")
            }
        }
    }
}
