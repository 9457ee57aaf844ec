/*
 * Handles clicks for two reward-related cases picked by kind. Kind 2 opens a jump target from the
 * type and URL held in second and third. Every other kind hands the ad controller, render callback
 * and ad to a new AdActionDispatcher shown through DialogUtilKt.
 */
package adapter;

import android.view.View;

import app.ads.AdShowConfig;
import app.dialog.DialogUtilKt;
import app.feed.AdActionDispatcher;
import app.feed.AdController;
import app.feed.AdData;
import app.util.Navigator;

import com.bumptech.glide.c;
import com.caldario.android.ad.activity.LocalRewardActivity;

public final class RewardClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;


    public RewardClickHandler(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 2: {
                LocalRewardActivity activity = (LocalRewardActivity) first;
                String type = (String) second;
                String url = (String) third;
                int state = LocalRewardActivity.state;
                c.l(activity, "this$0");
                // A null type or URL is passed as an empty string, so Navigator.open never gets
                // null.
                Navigator.open(activity, type == null ? "" : type, url == null ? "" : url);
                return;
            }
        }
        // Any kind except 2 reaches here, so first, second and third must be a controller, a
        // callback and an ad.
        AdController controller = (AdController) first;
        AdShowConfig renderCallback = (AdShowConfig) second;
        AdData ad = (AdData) third;
        c.l(controller, "this$0");
        c.l(renderCallback, "$renderCallback");
        c.l(ad, "$ad");
        AdActionDispatcher action = new AdActionDispatcher(0, controller, renderCallback, ad);
        DialogUtilKt.show(controller.context, action);
    }
}
