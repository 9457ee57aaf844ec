package com.landeno.rjyczj.hidden.wxapi

import android.app.Activity
import android.os.Bundle
import app.pay.UserWxPayHelper
import app.ui.handlers.LoginRequest
import app.ui.handlers.ToastMessage
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** WeChat answers the sign-in here; the auth code goes to LoginActivity, which exchanges it at /login/wechat. */
class WXEntryActivity : Activity(), IWXAPIEventHandler, KoinComponent {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        get<IWXAPI>().handleIntent(intent, this)
        // The activity has no UI of its own. It relays the SDK callback and closes at once.
        finish()
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        // Only sign-in responses are handled, and any other response type is dropped. Every non-OK
        // errCode, a user cancel included, becomes the same failure toast.
        if (resp !is SendAuth.Resp) return
        get<UserWxPayHelper>().state.value =
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) LoginRequest(resp.code) else ToastMessage("登录失败")
    }
}
