package com.landeno.rjyczj.hidden.dialog

import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import com.bumptech.glide.f
import com.landeno.rjyczj.hidden.databinding.DialogLogoutConfirmBinding
import com.landeno.rjyczj.hidden.ui.UserViewModel

/**
 * Confirmation dialog for logout; the caller sets confirmAction before showing.
 */
class LogoutConfirmDialog : BaseDialogFragment<DialogLogoutConfirmBinding>() {

    private val userViewModel: UserViewModel by viewModels()

    // 定义默认的确认操作
    var confirmAction: () -> Unit = {}

    override fun initData() {
        // 在这里添加数据初始化逻辑
    }

    override fun bindClickListeners() {
        // 绑定取消按钮点击事件
        f.i(binding.btnCancel) { dismiss() }

        // 绑定确认按钮点击事件
        f.i(binding.btnConfirm) {
            // Dismiss first so the dialog is closing before confirmAction runs, even if that
            // action starts a new screen.
            dismiss()
            confirmAction()
        }
    }

    override fun createBinding(inflater: LayoutInflater): DialogLogoutConfirmBinding {
        val dialogBinding = DialogLogoutConfirmBinding.inflate(inflater)
        return dialogBinding
    }
}
