/*
 * Shows a logout confirmation dialog. Both buttons are wired to DialogLogoutClickListener with
 * this dialog and differ only by the integer passed: 0 for cancel, 1 for confirm.
 */
package com.landeno.rjyczj.hidden.dialog

import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import app.logoff.DialogLogoutClickListener
import app.util.onClick
import com.landeno.rjyczj.hidden.databinding.DialogLogoutConfirmBinding
import com.landeno.rjyczj.hidden.ui.UserViewModel

class LogoutConfirmDialog : BaseDialogFragment<DialogLogoutConfirmBinding>() {

    /**
     * viewModels() scopes the UserViewModel to this fragment and creates it on the first read of
     * value.
     */
    val viewModelLazy: Lazy<UserViewModel> = viewModels()

    // 定义默认的确认操作
    var confirmAction: () -> Unit = {}

    /**
     * Left empty because this dialog needs no data setup.
     */
    override fun initData() {
        // 在这里添加数据初始化逻辑
    }

    override fun bindClickListeners() {
        // 绑定取消按钮点击事件
        binding.btnCancel.onClick(DialogLogoutClickListener(this, 0))

        // 绑定确认按钮点击事件
        binding.btnConfirm.onClick(DialogLogoutClickListener(this, 1))
    }

    override fun createBinding(inflater: LayoutInflater): DialogLogoutConfirmBinding {
        val dialogBinding = DialogLogoutConfirmBinding.inflate(inflater)
        return dialogBinding
    }
}
