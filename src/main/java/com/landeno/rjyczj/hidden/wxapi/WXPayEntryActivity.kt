package com.landeno.rjyczj.hidden.wxapi

import android.app.Activity
import android.os.Bundle
import app.pay.UserWxPayHelper
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import pay.PayFailure
import pay.PaySuccess

/** WeChat Pay answers here; VipActivity reads the result from the repository's payState. */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler, KoinComponent {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        get<IWXAPI>().handleIntent(intent, this)
        // The activity has no UI of its own and closes right after handing the intent to the SDK.
        finish()
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        // Only PayResp is handled. ERR_OK alone counts as success. A cancel and all other errors
        // both become PayFailure and differ only in their message.
        if (resp !is PayResp) return
        get<UserWxPayHelper>().payState.value = when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> PaySuccess
            BaseResp.ErrCode.ERR_USER_CANCEL -> PayFailure("支付已取消")
            else -> PayFailure("支付失败")
        }
    }
}
