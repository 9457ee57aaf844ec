package com.landeno.rjyczj.hidden.ui.help;

import com.youth.banner.listener.OnBannerListener;

/**
 * HelpActivity3's banner click (the merged lambda `a_2(activity, 14)`): the help pictures are only
 * shown, a click on one does nothing.
 */
public final class HelpBannerListener implements OnBannerListener<Integer> {
    /**
     * Both arguments are ignored, including a null data.
     */
    @Override
    public void OnBannerClick(Integer data, int position) {
    }
}
