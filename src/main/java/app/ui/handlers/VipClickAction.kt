/*
 * Holds two VIP-screen actions chosen by type. Type 0 grants one extra VIP day, confirms with a
 * toast and closes the screen with a positive result. Any other value opens the membership page in
 * a simple browser.
 */
package app.ui.handlers

import app.dialog2.PrivacyImageEngine
import app.model.ModeDispatcher
import app.util2.ToastUtils
import com.landeno.rjyczj.hidden.ui.VipActivity
import org.koin.core.context.GlobalContext

internal class VipClickAction(private val activity: VipActivity, private val type: Int) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                PrivacyImageEngine.extendVipOneDay()
                ToastUtils.show(activity,"领取成功")
                VipActivity.finishWithResult(activity, true)
            }
            else -> {
                val baseUrl = GlobalContext.get().getProperty<String>("memberUrl") as String
                activity.dependency.value
                val memberUrl = baseUrl + "003"
                // The page title is the on-screen label with its 《 》 brackets removed, e.g.
                // 《Terms》 becomes Terms.
                val name = activity.mDataBinding.mustVipTv.text.toString().replace("《","").replace("》","")
                ModeDispatcher.openSimpleBrowser(activity,memberUrl,title = name)
            }
        }

    }
}
