/*
 * Handles taps and long presses on the app list of a CTSpaceFragment. A tap reads the AppItem at
 * the tapped position from the fragment's addApplicationAdapter. Tourist-login users are then sent
 * to the login screen, and everyone else gets a VIP dialog whose two callbacks are bound to the
 * fragment and that item. A long press opens a two-button dialog whose action carries the fragment
 * and the position instead of the item.
 */
package app.action;

import kotlin.jvm.functions.Function0;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import app.dialog.CallbackTask;
import app.dialog2.DialogsKtKt;
import app.dialog2.PrivacyImageEngine;
import app.dialog2.UserSession;
import app.item.AppItem;
import app.model.ModeDispatcher;
import app.ui.handlers.SwitchLambda;
import com.bumptech.glide.c;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.landeno.android.repository.network.api.model.UserInfo;
import com.landeno.rjyczj.hidden.ui.LoginActivity;
import com.landeno.rjyczj.hidden.ui.main.CTSpaceFragment;

public final class CTSpaceClickListener implements OnItemClickListener, OnItemLongClickListener {
    public final CTSpaceFragment fragment;

    public CTSpaceClickListener(CTSpaceFragment cTSpaceFragment) {
        this.fragment = cTSpaceFragment;
    }


    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        CTSpaceFragment cTSpaceFragment = this.fragment;
        c.l(cTSpaceFragment, "this$0");
        c.l(view, "view");
        // Position i indexes the adapter's current data list, so a position left over from before
        // a reload would pick another item or go out of range.
        AppItem appItem = (AppItem) cTSpaceFragment.addApplicationAdapter.getData().get(i);
        UserInfo mUserInfo = UserSession.userInfo;
        // Only a non-null user flagged as a tourist login is diverted; with no user session at all
        // the flow falls through to the VIP dialog.
        if (mUserInfo != null && mUserInfo.isTouristLogin()) {
            int i2 = LoginActivity.DEFAULT_STATE;
            FragmentActivity requireActivity = cTSpaceFragment.requireActivity();
            c.k(requireActivity, "requireActivity(...)");
            ModeDispatcher.openLoginWithDefaults(requireActivity, false);
            return;
        }
        FragmentActivity requireActivity2 = cTSpaceFragment.requireActivity();
        c.k(requireActivity2, "requireActivity(...)");
        SwitchLambda switchLambda = new SwitchLambda(2, cTSpaceFragment, appItem);
        // CallbackTask with 5 and SwitchLambda with 2 both carry this fragment and item, and are
        // handed to showVipDialog as its two callbacks.
        PrivacyImageEngine.showVipDialog(requireActivity2, (Function0) new CallbackTask(5, cTSpaceFragment, appItem), switchLambda);
    }

    @Override
    public final boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        CTSpaceFragment cTSpaceFragment = this.fragment;
        c.l(cTSpaceFragment, "this$0");
        c.l(view, "view");
        FragmentActivity requireActivity = cTSpaceFragment.requireActivity();
        c.k(requireActivity, "requireActivity(...)");
        DialogsKtKt.showTwoButtonDialog(requireActivity, new CTSpaceFragmentAction(cTSpaceFragment, i, 1));
        // Returning true marks the long press as consumed.
        return true;
    }
}
