package app.ui.handlers

import androidx.fragment.app.FragmentActivity
import com.landeno.android.repository.network.api.model.PaymentOrderResponse
import com.landeno.rjyczj.hidden.ui.UserViewModel
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlinx.coroutines.coroutineScope
import org.json.JSONObject
import org.koin.core.context.GlobalContext

/**
 * WeChat Pay: the server's prepay order (pay_data.applyPayStr, WeChat's JSON) goes to WeChat; its
 * answer comes back to wxapi.WXPayEntryActivity, which sets the repository's payState.
 */
fun UserViewModel.UserAdCompat(response: PaymentOrderResponse) {
    val json = JSONObject(response.pay_data?.applyPayStr ?: "{}")
    val req = PayReq()
    req.appId = json.optString("appid")
    req.partnerId = json.optString("partnerid")
    req.prepayId = json.optString("prepayid")
    req.nonceStr = json.optString("noncestr")
    req.timeStamp = json.optString("timestamp")
    req.packageValue = json.optString("package")
    req.sign = json.optString("sign")
    req.extData = response.order_no
    GlobalContext.get().get<IWXAPI>().sendReq(req)
}

/** Alipay: PayTask on the IO dispatcher; the result is posted as ZfbPayEvent. */
suspend fun UserViewModel.getNotePage(activity: FragmentActivity, response: PaymentOrderResponse) = coroutineScope {
    with(VipPayResultLambda(activity, response)) { process() }
}

/** After a payment the server's word on the VIP state is fetched and stored with the user. */
suspend fun UserViewModel.updateVipStatus(isVip: Boolean) = refresh()
