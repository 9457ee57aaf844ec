package app.ui.handlers

import androidx.fragment.app.FragmentActivity
import com.landeno.android.repository.network.api.model.PaymentOrderResponse
import com.landeno.rjyczj.hidden.ui.UserViewModel
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlinx.coroutines.coroutineScope
import org.koin.core.context.GlobalContext

/**
 * WeChat Pay: the server's prepay order (pay_data.applyPayStr, key=value pairs) goes to WeChat; its
 * answer comes back to wxapi.WXPayEntryActivity, which sets the repository's payState.
 */
fun UserViewModel.UserAdCompat(response: PaymentOrderResponse) {
    // "appid=wx1&sign=ab=c" gives appid to wx1 and sign to ab=c: only the first "=" splits, and
    // pieces without one are dropped. A missing pay_data gives an empty map, so every field is
    // null.
    val fields = (response.pay_data?.applyPayStr ?: "").split("&")
        .map { it.split("=", limit = 2) }.filter { it.size == 2 }.associate { it[0] to it[1] }
    val req = PayReq()
    req.appId = fields["appid"]
    req.partnerId = fields["partnerid"]
    req.prepayId = fields["prepayid"]
    req.nonceStr = fields["noncestr"]
    req.timeStamp = fields["timestamp"]
    req.packageValue = fields["package"]
    req.sign = fields["sign"]
    // The order number travels with the request in extData.
    req.extData = response.order_no
    GlobalContext.get().get<IWXAPI>().sendReq(req)
}

/** Alipay: PayTask on the IO dispatcher; the result is posted as ZfbPayEvent. */
suspend fun UserViewModel.getNotePage(activity: FragmentActivity, response: PaymentOrderResponse) = coroutineScope {
    with(VipPayResultLambda(activity, response)) { process() }
}

/** After a payment the server's word on the VIP state is fetched and stored with the user. */
suspend fun UserViewModel.updateVipStatus(isVip: Boolean) = refresh()
