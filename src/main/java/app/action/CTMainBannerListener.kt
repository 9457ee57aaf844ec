package app.action

import app.ui.handlers.ActivityLauncher
import com.landeno.rjyczj.hidden.R
import com.landeno.rjyczj.hidden.ui.main.CTMainFragment
import com.youth.banner.listener.OnBannerListener

/**
 * CTMainFragment's banner click (the merged lambda `a_2(fragment, 16)`): the VIP banner opens
 * VipActivity; the picture banners do nothing.
 */
class CTMainBannerListener(private val fragment: CTMainFragment) : OnBannerListener<Any?> {
    override fun OnBannerClick(data: Any?, position: Int) {
        // Only the VIP banner's drawable id matches. Any other item, including null, is ignored.
        if (data == R.drawable.home_vip_bg) {
            ActivityLauncher(1, 0).start(fragment.requireActivity())
        }
    }
}
