/*
 * Collects the view model's pay state and reacts to each result; collectLatest cancels an
 * unfinished handler when a newer state arrives.
 */
package app.ui.handlers

import com.landeno.rjyczj.hidden.ui.VipActivity
import app.dialog2.PrivacyImageEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import pay.PayFailure
import pay.PayNone
import pay.PaySuccess
import app.util2.ToastUtils

suspend fun vipStateObserveSuspend(activity: VipActivity) {
   activity.userViewModel.payState.collectLatest { state ->
      when (state) {
         is PayFailure -> {
            ToastUtils.show(activity, state.message)
            // Resetting to PayNone, whose branch does nothing, clears the failure once its toast
            // has been shown.
            activity.userViewModel.getRepository().payState.value = PayNone
         }

         is PayNone -> {}
         is PaySuccess -> {
            PrivacyImageEngine.setVip(true, false)
            // 更新
            val model = activity.userViewModel
            // The VIP status update runs on the IO dispatcher, and the success toast, the reset
            // and the success screen follow only after it returns.
            withContext(Dispatchers.IO) {
               model.updateVipStatus(true)
            }
            ToastUtils.show(activity, "支付成功")
            activity.userViewModel.getRepository().payState.value = PayNone
            activity.showPaySuccess(true)
         }
      }
   }
}
