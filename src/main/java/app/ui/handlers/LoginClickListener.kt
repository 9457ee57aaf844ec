/*
 * Handles clicks on the login screen, with classId choosing the action: 0 closes the screen, 1
 * swaps the form to the code-login layout, 2 checks the phone number and requests an SMS code, 3
 * checks phone and code before logging in, and any other value runs the activity's login after the
 * agreement check. Network calls run on the IO dispatcher inside the activity's lifecycleScope, so
 * views and toasts are updated back on the main thread.
 */
package app.ui.handlers

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.landeno.rjyczj.hidden.R
import com.landeno.rjyczj.hidden.ui.LoginActivity
import com.landeno.rjyczj.hidden.ui.sendSmsCode
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.ApiError
import app.network.ApiSuccess
import app.util2.ToastUtils

class LoginClickListener(
   val activity: LoginActivity,
   val classId: Int,
) : (View) -> Unit {
   override fun invoke(view: View) {
      when (classId) {
         0 -> activity.finish()
         1 -> {
            // 1. 标题改为“手机号登录”
            val tvTitle = activity.binding.root.findViewById<TextView>(R.id.tvTitle)
            tvTitle?.text = "手机号登录"

            // 2. 隐藏手机号输入框布局
            val llPhone = activity.binding.root.findViewById<View>(R.id.llPhone)!!
            llPhone.visibility = View.GONE

            // 3. 显示手机号输入框布局
            val llPhoneVer = activity.binding.root.findViewById<View>(R.id.llPhoneVer)!!
            llPhoneVer.visibility = View.VISIBLE

            // 4. 隐藏密码输入框布局
            val llPwd = activity.binding.root.findViewById<View>(R.id.llPwd)!!
            llPwd.visibility = View.GONE
         }

         2 -> {
            val phone: String = activity.binding.etPhone.getText().toString()
            // Accepts exactly 11 digits that start with an allowed two-digit prefix; for example
            // "13812345678" matches through 13[0-9] plus eight digits, while "12812345678" fails
            // because no group starts with 12.
            val sb: Pattern = Pattern.compile("^((13[0-9])|(14[0,1,4-9])|(15[0-3,5-9])|(16[2,5,6,7])|(17[0-8])|(18[0-9])|(19[0-3,5-9]))\\d{8}$")
            val mm: Matcher = sb.matcher(phone)
            val isMatch: Boolean = mm.matches()
            if (isMatch) {
               // When canSendCode is false the click does nothing and shows no toast; a successful
               // send sets it to false below.
               if (activity.canSendCode) {
                  activity.lifecycleScope.launch {
                     val viewModel = activity.getUserViewModel()
                     val result = withContext(Dispatchers.IO) {
                        viewModel.sendSmsCode(phone)
                     }
                     when (result) {
                        is ApiSuccess -> {
                           // Focus is enabled and moved to the code field so the code can be typed
                           // at once, and the countdown starts only after a successful send.
                           val codeEdit = activity.binding.etVerCode
                           codeEdit.isFocusable = true
                           codeEdit.isFocusableInTouchMode = true
                           codeEdit.requestFocus()
                           activity.startCountdown()
                           activity.canSendCode = false
                           ToastUtils.show(activity, "验证码发送成功")
                        }

                        is ApiError -> {
                           ToastUtils.show(activity, "发送失败")
                        }
                     }
                  }
               }
            } else {
               ToastUtils.show(activity, "请输入正确的手机号")
            }
         }

         3 -> {
            // 点击手机号登录按钮时，最好先校验手机号和验证码框是否有输入，再弹出协议框。
            val phone: String = activity.binding.etPhone.getText().toString()
            val phoneVerCode: String = activity.binding.etVerCode.getText().toString()
            val sb: Pattern = Pattern.compile("^((13[0-9])|(14[0,1,4-9])|(15[0-3,5-9])|(16[2,5,6,7])|(17[0-8])|(18[0-9])|(19[0-3,5-9]))\\d{8}$")
            val mm: Matcher = sb.matcher(phone)
            val isMatch: Boolean = mm.matches()
            if (isMatch) {
               // The login launch is passed to checkAgreement as a callback, and an empty code
               // shows the "enter code" toast without reaching that check.
               if (phoneVerCode.isNotEmpty()) activity.checkAgreement {
                  activity.lifecycleScope.launch { activity.loginSuspend(phone, phoneVerCode) }
               }
               else ToastUtils.show(activity, "请输入验证码")
            } else {
               ToastUtils.show(activity, "请输入正确的手机号")
            }
         }

         else -> activity.checkAgreement { activity.login() }
      }
   }
}
