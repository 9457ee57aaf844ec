/*
 * Handles login events for LoginActivity. A ToastMessage is shown and the repository state is set
 * back to DEFAULT. A LoginRequest runs userQueryCoroutine with the event token on the IO
 * dispatcher. On success it shows a toast, may open VipActivity, posts LoginSuccessEvent and
 * finishes the activity. On error it shows a toast. The toast, success and error paths all reset
 * the state to DEFAULT so that the screen can accept another attempt.
 */
package app.ui.handlers

import app.network.ApiError
import app.network.ApiSuccess
import com.landeno.rjyczj.hidden.ui.LoginActivity
import com.landeno.rjyczj.hidden.ui.VipActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util2.ToastUtils
import com.landeno.android.repository.network.api.model.UserInfoResponse
import events.LoginSuccessEvent
import org.greenrobot.eventbus.EventBus

class LoginEventHandler(
    private val activity: LoginActivity
) {
    suspend fun handle(event: LoginEvent) {
        when (event) {
            is ToastMessage -> {
                ToastUtils.showActivityToast(activity, event.message)
                activity.getUserViewModel().repository.state.value = LoginState.DEFAULT
            }
            is LoginRequest -> {
                val userViewModel = activity.getUserViewModel()
                val token = event.token
                
                // withContext returns to the caller's dispatcher afterwards, so the toast and
                // activity calls below run where handle was invoked.
                val result = withContext(Dispatchers.IO) {
                    userQueryCoroutine(userViewModel, token)
                }
                
                when (result) {
                    is ApiSuccess -> {
                        ToastUtils.showActivityToast(activity, "登录成功")
                        
                        // The VIP screen opens only when the activity was asked for it and is_vip
                        // is false or null.
                        if (activity.isOpenVip && (result.data as UserInfoResponse).is_vip != true) {
                            // The "from" extra equalling "main" is forwarded so VipActivity knows
                            // it was reached from the main screen.
                            val jumpFromMain = activity.intent.getStringExtra("from") == "main"
                            VipActivity.start(activity, jumpFromMain)
                        }
                        
                        // The event is posted and the state reset before finish, so listeners see
                        // the login even though this activity closes.
                        EventBus.getDefault().post(LoginSuccessEvent())
                        activity.getUserViewModel().repository.state.value = LoginState.DEFAULT
                        activity.finish()
                    }
                    is ApiError -> {
                        ToastUtils.showActivityToast(activity, "登录失败")
                        activity.getUserViewModel().repository.state.value = LoginState.DEFAULT
                    }
                }
            }
        }
    }
}
