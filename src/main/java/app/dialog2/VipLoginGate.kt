package app.dialog2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ui.BottomDialog
import com.landeno.rjyczj.hidden.R
import app.model.ModeDispatcher
import com.landeno.rjyczj.hidden.ui.VipActivity
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 登录和VIP校验：
 * 1. 需要登录时跳转登录页；
 * 2. VIP过期时跳转会员页；
 * 3. 校验通过后执行业务逻辑。
 */
object VipLoginGate {
    const val DEFAULT_VALUE = 0

    @SuppressLint("SimpleDateFormat")
    val commonDataFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE)

    @SuppressLint("SimpleDateFormat")
    val expirationDateFormat = SimpleDateFormat("yyyy年MM月dd日", Locale.CHINESE)

    /**
     * 统一前置校验入口：
     * @param activity 当前页面
     * @param isPreLogin 为 true 时直接跳转登录页
     * @param block 校验通过后的业务逻辑
     */
    @JvmStatic
    fun requireLoginAndVip(activity: FragmentActivity, isPreLogin: Boolean, block: () -> Unit) {
        // On this path the block never runs.
        if (isPreLogin) {
            ModeDispatcher.openLoginWithDefaults(activity)
            return
        }

        // A paid VIP passes; otherwise the trial or reward-ad day must not have run out.
        if (!ModelConstants.IS_VIP_VERSION && !PrivacyImageEngine.vipEnabled) {
            val curTime = AppStateHolder.now()
            // With no stored due time, the default 0 applies, so any positive curTime counts as
            // expired. A curTime equal to endTime still passes.
            val endTime = PreferenceStore.get(DEFAULT_VALUE.toLong(), "KEY_VIP_DUE_TIME") as Long
            if (curTime > endTime) {
                VipActivity.start(activity, false)
                return
            }
        }

        block()
    }

    /**
     * The "become VIP or watch an ad" dialog (activity_vip_dialog): the VIP button hands [onClose] to [onVip]
     * (the VIP page), the reward button to [onReward] (the reward ad); the close icon runs [onClose].
     */
    @JvmStatic
    fun showVipUpgradeDialog(activity: FragmentActivity, onVip: (Any) -> Unit, onReward: (Any) -> Unit, onClose: () -> Any?) {
        val dialog = BottomDialog(activity)
        val view = LayoutInflater.from(activity).inflate(R.layout.activity_vip_dialog, null as ViewGroup?)
        view.findViewById<View>(R.id.ic_close)?.setOnClickListener { dialog.dismiss(); onClose() }
        // Each button dismisses first, then passes onClose on so the chosen path can run it later.
        // A view missing from the layout is skipped by ?.
        view.findViewById<View>(R.id.btnVipAgree)?.setOnClickListener { dialog.dismiss(); onVip(onClose) }
        view.findViewById<View>(R.id.btn_reward)?.setOnClickListener { dialog.dismiss(); onReward(onClose) }
        dialog.setContentView(view)
        if (!activity.isFinishing) dialog.show()
    }
}
