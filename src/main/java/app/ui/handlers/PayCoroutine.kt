package app.ui.handlers

import androidx.fragment.app.FragmentActivity
import com.alipay.sdk.app.PayTask
import com.landeno.android.repository.network.api.model.PaymentOrderResponse

/** Alipay: hands the order string the server signed (/order/purchase) to PayTask; blocks until Alipay answers. */
class PayCoroutine(private val activity: FragmentActivity, private val response: PaymentOrderResponse) {
    /**
     * Blocks, so call it off the main thread. A missing pay_data sends an empty order string.
     */
    fun pay(): Map<String, String> = PayTask(activity).payV2(response.pay_data?.applyPayStr ?: "", true)
}
