/*
 * Logs in with the phone number and SMS code off the main thread. On success it shows a toast, may
 * open the VIP screen, posts LoginSuccessEvent and closes the activity; on ApiError it shows the
 * server message.
 */
package app.ui.handlers

import com.landeno.rjyczj.hidden.ui.phoneLogin
import org.greenrobot.eventbus.EventBus
import com.landeno.android.repository.network.api.model.UserInfoResponse
import com.landeno.rjyczj.hidden.ui.LoginActivity
import com.landeno.rjyczj.hidden.ui.VipActivity
import events.LoginSuccessEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.ApiError
import app.network.ApiSuccess
import app.util2.ToastUtils

suspend fun LoginActivity.loginSuspend(phone: String, code: String) {
    val viewModel = getUserViewModel()
    val result = withContext(Dispatchers.IO) {
        viewModel.phoneLogin(phone, code)
    }
    if (result is ApiSuccess) {
        ToastUtils.show(this, "登录成功")
        // The VIP screen opens only when isOpenVip is set and is_vip is not true, so both false
        // and null count as non-VIP.
        if (isOpenVip && (result.data as UserInfoResponse).is_vip != true) {
            val isFromMain = intent.getStringExtra("from") == "main"
            VipActivity.showIfNeeded(this, isFromMain)
        }
        EventBus.getDefault().post(LoginSuccessEvent())
        finish()
    } else if (result is ApiError) {
        // A null or empty error message falls back to the generic failure text.
        val msg = result.error.message ?: ""
        ToastUtils.show(this, if (msg.isEmpty()) "登录失败" else msg)
    }
}
