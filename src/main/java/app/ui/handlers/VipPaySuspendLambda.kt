/*
 * Runs the two-step payment for a chosen VIP plan. It first creates an order for the plan id and
 * the selected pay type. It then uses the returned order number to request payment data and passes
 * that data to the view model method for the selected pay type. Each network call runs on the IO
 * dispatcher, and a failed step shows its own toast and stops the flow.
 */
package app.ui.handlers

import app.network.ApiError
import app.network.ApiSuccess
import app.util2.ToastUtils
import com.landeno.android.repository.network.api.model.CreateOrderResponse
import com.landeno.android.repository.network.api.model.PaymentOrderResponse
import com.landeno.android.repository.network.api.model.VipListBean
import com.landeno.rjyczj.hidden.ui.VipActivity
import com.landeno.rjyczj.hidden.ui.noteRequestTask
import com.landeno.rjyczj.hidden.ui.userSettingSaver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun vipPaySuspendLambda(activity: VipActivity, bean: VipListBean) {
    val userModel = activity.userViewModel
    val id = bean.id.toString()
    val i = activity.selectedPayType.toString()
    val ac = withContext(Dispatchers.IO) {
        userModel.noteRequestTask(id, i)
    }
    // After this guard, ac is smart-cast to ApiSuccess; a result that is neither a success nor an
    // error returns without any message.
    if (ac !is ApiSuccess) {
        if (ac is ApiError) {
            ToastUtils.show(activity, "订单创建失败")
        }
        return
    }
    val CreateOrderResponse = activity.userViewModel
    val order_no = (ac.data as CreateOrderResponse).order_no.toString()
    val selectedPlan = activity.selectedPayType.toString()
    val bc = withContext(Dispatchers.IO) {
        CreateOrderResponse.userSettingSaver(order_no, selectedPlan)
    }

    if (bc !is ApiSuccess) {
        if (bc is ApiError) {
            ToastUtils.show(activity, "发起订单支付失败")
        }
        return
    }
    // A pay type equal to neither wxPayType nor zfbPayType ends the flow with no payment step and
    // no message.
    when (activity.selectedPayType) {
        activity.wxPayType -> {
            val PaymentOrderResponse = activity.userViewModel
            val PaymentOrderResponse2 = bc.data as PaymentOrderResponse
            PaymentOrderResponse.UserAdCompat(PaymentOrderResponse2)
        }
        activity.zfbPayType -> {
            val PaymentOrderResponse = activity.userViewModel
            val PaymentOrderResponse2 = bc.data as PaymentOrderResponse
            PaymentOrderResponse.getNotePage(
                activity,
                PaymentOrderResponse2
            )
        }
    }
}
