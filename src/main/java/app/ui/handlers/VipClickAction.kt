package app.ui.handlers

import app.dialog2.PrivacyImageEngine
import app.model.ModeDispatcher
import app.utils.ToastUtils
import com.landeno.rjyczj.hidden.ui.VipActivity

internal class VipClickAction(private val activity: VipActivity, private val type: Int) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                PrivacyImageEngine.extendVipOneDay()
                ToastUtils.show(activity,"领取成功")
                VipActivity.refreshVip(activity, true)
            }
            else -> {
                // Throws if "memberUrl" is missing or not a String.
                val baseUrl = ToastUtils.config().get("memberUrl") as String
                // Reading the lazy value forces its initialisation before the browser opens.
                activity.adManagerLazy.value
                val memberUrl = baseUrl + "003"
                // Strips the 《 and 》 brackets so the browser title shows only the plain name.
                val name = activity.mDataBinding.titleText.text.toString().replace("《","").replace("》","")
                ModeDispatcher.openSimpleBrowser(activity,memberUrl,title = name)
            }
        }

    }
}
