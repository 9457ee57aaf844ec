/*
 * Routes user input on a MainFragment: banner clicks, taps and long presses on its app grid, and
 * child clicks on item delete buttons. Banner positions 0 to 4 each lead to a screen launch or an
 * EventBus MainJumpEvent, and any other position does nothing. Several paths first check
 * UserSession for a tourist login and send those users to login instead. Grid actions index the
 * fragment's appAdapter data by position and hand the fragment plus the position or item to dialog
 * callbacks.
 */
package app.action;

import kotlin.jvm.functions.Function0;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import app.dialog.CallbackTask;
import app.dialog2.DialogsKtKt;
import app.dialog2.PrivacyImageEngine;
import app.dialog2.UserSession;
import events.MainJumpEvent;
import app.manager.AdManager;
import app.item.AppItem;
import app.model.ModeDispatcher;
import app.ui.handlers.ActivityLauncher;
import app.ui.handlers.SwitchLambda;
import com.bumptech.glide.c;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import kotlin.Lazy;
import org.greenrobot.eventbus.EventBus;
import com.youth.banner.listener.OnBannerListener;
import com.landeno.android.repository.network.api.model.UserInfo;
import com.landeno.rjyczj.hidden.R;
import com.landeno.rjyczj.hidden.ui.AddApplicationActivity;
import com.landeno.rjyczj.hidden.ui.LoginActivity;
import com.landeno.rjyczj.hidden.ui.main.MainFragment;

public final class MainClickListener implements OnBannerListener<Integer>, OnItemClickListener, OnItemLongClickListener, OnItemChildClickListener {
    public final MainFragment fragment;

    public MainClickListener(MainFragment mainFragment) {
        fragment = mainFragment;
    }

    @Override
    public final void OnBannerClick(Integer obj, int i) {
        Integer num = obj;
        MainFragment mainFragment = fragment;
        c.l(mainFragment, "this$0");
        // Position 0 opens the password screen, while position 1 is handled by the final else
        // branch, so the branch order does not follow the position order.
        if (i == 0) {
            ActivityLauncher.startPasswordActivity(mainFragment.requireActivity(), true);
        } else if (i != 1) {
            Lazy helper = mainFragment.helper;
            // Position 2 either posts a MainJumpEvent with 1 and an empty string or opens
            // AddApplicationActivity's screen, depending on the result of c.c; reading
            // helper.getValue() creates the lazy AdManager on first use.
            if (i == 2) {
                ((AdManager) helper.getValue()).getClass();
                if (c.c("003", "003")) {
                    EventBus.getDefault().post(new MainJumpEvent(1, ""));
                } else {
                    AddApplicationActivity.launcher.openAdFlaggedActivity(mainFragment.requireActivity(), true);
                }
            } else if (i != 3) {
                // Position 4 sends tourist users to login and returns, so no second screen opens;
                // anyone else, including no session, starts ActivityLauncher(1, 0).
                if (i == 4) {
                    UserInfo mUserInfo = UserSession.userInfo;
                    if (mUserInfo != null && mUserInfo.isTouristLogin()) {
                        int i2 = LoginActivity.DEFAULT_STATE;
                        FragmentActivity requireActivity = mainFragment.requireActivity();
                        c.k(requireActivity, "requireActivity(...)");
                        ModeDispatcher.openLogin(requireActivity, true, "main");
                        return;
                    }
                    new ActivityLauncher(1, 0).start(mainFragment.requireActivity(), true);
                }
            } else {
                ((AdManager) helper.getValue()).getClass();
                // Position 3 follows the same user check as position 4 when the c.c result holds:
                // no session or a non-tourist user starts ActivityLauncher(1, 0), and a tourist
                // goes to login; otherwise a MainJumpEvent is posted.
                if (c.c("003", "003")) {
                    UserInfo mUserInfo2 = UserSession.userInfo;
                    if (mUserInfo2 == null || !mUserInfo2.isTouristLogin()) {
                        ActivityLauncher launcher = new ActivityLauncher(1, 0);
                        FragmentActivity requireActivity2 = mainFragment.requireActivity();
                        c.k(requireActivity2, "requireActivity(...)");
                        launcher.start(requireActivity2, true);
                        return;
                    }
                    int i3 = LoginActivity.DEFAULT_STATE;
                    FragmentActivity requireActivity3 = mainFragment.requireActivity();
                    c.k(requireActivity3, "requireActivity(...)");
                    ModeDispatcher.openLogin(requireActivity3, true, "main");
                    return;
                }
                EventBus.getDefault().post(new MainJumpEvent(1, ""));
            }
        } else {
            ((AdManager) mainFragment.helper.getValue()).getClass();
            // Position 1 opens AddApplicationActivity's screen when the c.c result holds, and
            // otherwise opens the icon screen through startIconActivity.
            if (c.c("003", "003")) {
                AddApplicationActivity.launcher.openAdFlaggedActivity(mainFragment.requireActivity(), true);
                return;
            }
            ActivityLauncher launcher = new ActivityLauncher(19, 0);
            FragmentActivity requireActivity4 = mainFragment.requireActivity();
            c.k(requireActivity4, "requireActivity(...)");
            ActivityLauncher.startIconActivity(requireActivity4, true, false);
        }
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        MainFragment mainFragment = fragment;
        c.l(mainFragment, "this$0");
        c.l(view, "view");
        // Only the delete button reacts, and other child views are ignored; its confirm dialog
        // gets a MainFragmentAction with 1 as last argument, while the long press uses 0.
        if (view.getId() == R.id.btnDelete) {
            FragmentActivity requireActivity = mainFragment.requireActivity();
            c.k(requireActivity, "requireActivity(...)");
            DialogsKtKt.showCancelConfirmDialog(requireActivity, new MainFragmentAction(mainFragment, i, 1));
        }
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int index) {
        MainFragment fragment = this.fragment;
        c.l(fragment, "this$0");
        c.l(view, "view");
        AppItem item = (AppItem) fragment.appAdapter.getData().get(index);
        // An item whose package name is empty opens the add-application screen; this check comes
        // before the tourist check, so tourists reach it too.
        if (item.entity.packageName.length() == 0) {
            AddApplicationActivity.launcher.openAdFlaggedActivity(fragment.requireActivity(), true);
            return;
        }
        UserInfo mUserInfo = UserSession.userInfo;
        // Tourist users go to login; a null user session falls through to the VIP dialog.
        if (mUserInfo != null && mUserInfo.isTouristLogin()) {
            int i2 = LoginActivity.DEFAULT_STATE;
            FragmentActivity requireActivity = fragment.requireActivity();
            c.k(requireActivity, "requireActivity(...)");
            ModeDispatcher.openLoginWithDefaults(requireActivity, false);
            return;
        }
        FragmentActivity requireActivity2 = fragment.requireActivity();
        c.k(requireActivity2, "requireActivity(...)");

        SwitchLambda switchLambda = new SwitchLambda(5, fragment, item);
        // Same VIP dialog flow as the CTSpace list, but with CallbackTask 9 and SwitchLambda 5
        // bound to this fragment and item.
        PrivacyImageEngine.showVipDialog(requireActivity2, (Function0) new CallbackTask(9, fragment, item), switchLambda);
    }

    @Override
    public final boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        MainFragment mainFragment = fragment;
        c.l(mainFragment, "this$0");
        c.l(view, "view");
        FragmentActivity requireActivity = mainFragment.requireActivity();
        c.k(requireActivity, "requireActivity(...)");
        // The two-button dialog gets MainFragmentAction with 0, and returning true marks the press
        // as consumed.
        DialogsKtKt.showTwoButtonDialog(requireActivity, new MainFragmentAction(mainFragment, i, 0));
        return true;
    }
}
