/*
 * Shows one of three toggle screens, picked by the integer "ad" extra, which defaults to 1: mode 1
 * is the safety-range switch, 2 the notification-blocking switch and 3 the enhanced-hiding switch.
 * Each mode reads its stored flag from PreferenceStore into a switch. It then shows either the
 * llZqyc or the clAqfw block and binds a SwitchToggleListener, with its own index, to the tappable
 * row. The back button always gets index 3.
 */
package com.landeno.rjyczj.hidden.ui

import android.os.Bundle
import com.landeno.rjyczj.hidden.databinding.ActivitySwitchBinding
import app.ui.handlers.SwitchToggleListener
import app.dialog2.PreferenceStore
import app.util.ViewUtils

class SwitchActivity() : BaseActivity() {
    lateinit var mDataBinding: ActivitySwitchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflate = ActivitySwitchBinding.inflate(
            layoutInflater
        )
        mDataBinding = inflate
        setContentView(inflate.root)

        val rvBack = mDataBinding.mustBackAny
        ViewUtils.setOnSafeClick(
            rvBack,
            SwitchToggleListener(this, 3)
        )

        val intExtra = this.intent.getIntExtra("ad", 1)

        // Any other value returns here with only the back button wired and the layout left as
        // inflated. Example: ad=2 passes this test, fails the next one and falls to the block
        // below, which reads isSwitch2.
        if (intExtra != 1) {
            if (intExtra != 2) {
                if (intExtra != 3) {
                    return
                }
                mDataBinding.tvTitle.text = "增强隐藏"
                val isSwitch = PreferenceStore.get(
                    false,
                    "isSwitch3"
                ) as Boolean
                mDataBinding.secondSwitch.isChecked = isSwitch
                // 0 is View.VISIBLE and 8 is View.GONE, so mode 3 shows llZqyc and hides clAqfw,
                // the reverse of modes 1 and 2.
                mDataBinding.llZqyc.visibility = 0
                mDataBinding.clAqfw.visibility = 8
                val rlInform = mDataBinding.rlInform
                ViewUtils.setOnSafeClick(
                    rlInform,
                    SwitchToggleListener(this, 2)
                )
                return
            }

            val isSwitch2 = PreferenceStore.get(
                false,
                "isSwitch2"
            ) as Boolean
            mDataBinding.firstSwitch.isChecked = isSwitch2
            mDataBinding.llZqyc.visibility = 8
            mDataBinding.clAqfw.visibility = 0
            mDataBinding.tvName.text = "禁止通知"
            mDataBinding.tvTitle.text = "禁止通知"
            mDataBinding.tvDesc.text = "*应用消息不显示在通知栏，更加安心"
            val containerSwitch1 = mDataBinding.clAqfw
            ViewUtils.setOnSafeClick(
                containerSwitch1,
                SwitchToggleListener(this, 1)
            )
        } else {
            val isSwitch = PreferenceStore.get(
                false,
                "isSwitch"
            ) as Boolean
            mDataBinding.firstSwitch.isChecked = isSwitch
            mDataBinding.llZqyc.visibility = 8
            mDataBinding.clAqfw.visibility = 0
            mDataBinding.tvName.text = "安全范围设置"
            mDataBinding.tvTitle.text = "安全范围"
            mDataBinding.tvDesc.text = "*设置安全点，进入安全点300米范围内应用自动退出，返回桌面"
            val containerSwitch1 = mDataBinding.clAqfw
            ViewUtils.setOnSafeClick(
                containerSwitch1,
                SwitchToggleListener(this, 0)
            )
        }
    }
}
