/*
 * Item click and long-click handler shared by two lists of the hide main fragment; the type field
 * picks which list's behaviour runs. A long click on any type shows a two-button dialog for the
 * pressed position. On click, type 0 handles the added-application list. It offers adding an app,
 * a login, or a VIP dialog, depending on the row and the current session. Every other type handles
 * the function list. There the item's own type is matched against the fragment's item-type fields
 * to open one screen.
 */
package app.action;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.c;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landeno.android.repository.network.api.model.UserInfo;
import com.landeno.rjyczj.hidden.ui.AddApplicationActivity;
import com.landeno.rjyczj.hidden.ui.PrivacyActivity;
import com.landeno.rjyczj.hidden.ui.main.HhideMainFragment;

import app.dialog.CallbackTask;
import kotlin.jvm.functions.Function0;
import app.dialog2.DialogsKtKt;
import app.dialog2.PrivacyImageEngine;
import app.dialog2.UserSession;
import app.item.AppItem;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import app.model.ModeDispatcher;
import app.ui.handlers.ActivityLauncher;
import app.ui.handlers.SwitchLambda;
import ui.home.HomeFunctionBean;

public final class HideMainClickListener implements OnItemLongClickListener, OnItemClickListener {
    public final HhideMainFragment fragment;
    /**
     * Chosen by the creator and never changed; 0 selects the added-application behaviour in
     * onItemClick, and any other value selects the function-list behaviour.
     */
    public final int type;

    public HideMainClickListener(HhideMainFragment hhideMainFragment, int type) {
        this.type = type;
        this.fragment = hhideMainFragment;
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        switch (type) {
            default:
                int i = HhideMainFragment.defaultMode;
                c.l(fragment, "this$0");
                c.l(view, "view");
                DialogsKtKt.showTwoButtonDialog(fragment.requireActivity(), new HideMainItemAction(this.fragment, position, 1));
                return true;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (type) {
            case 0:
                int i = HhideMainFragment.defaultMode;
                c.l(fragment, "this$0");
                c.l(view, "view");
                // The position indexes the adapter's current data, so it must still be in range
                // for that list when the click arrives.
                AppItem item = (AppItem) fragment.addApplicationAdapter.getData().get(position);
                // A row with an empty package name opens the add-application screen instead of
                // acting on an app.
                if (item.entity.packageName.length() == 0) {
                    AddApplicationActivity.launcher.openAdFlaggedActivity(fragment.requireActivity(), true);
                } else {
                    UserInfo userInfo = UserSession.userInfo;
                    // Only a tourist login is sent to the login screen; a null userInfo skips this
                    // branch and reaches the VIP dialog below.
                    if (userInfo != null && userInfo.isTouristLogin()) {
                        ModeDispatcher.openLoginWithDefaults(fragment.requireActivity(), false, "");
                    } else {
                        FragmentActivity requireActivity = fragment.requireActivity();
                        c.k(requireActivity, "requireActivity(...)");
                        SwitchLambda onDismiss = new SwitchLambda(4, fragment, item);
                        // The VIP dialog gets two callbacks built from the fragment and the item,
                        // CallbackTask with code 6 and SwitchLambda with code 4.
                        PrivacyImageEngine.showVipDialog(requireActivity, (Function0) new CallbackTask(6, fragment, item), onDismiss);
                    }
                }
                return;
            default:
                int i2 = HhideMainFragment.defaultMode;
                c.l(fragment, "this$0");
                c.l(view, "view");
                // This local type shadows the field of the same name, so the checks below compare
                // the function item's type, not the listener's.
                int type = ((HomeFunctionBean) fragment.functionAdapter.getData().get(position)).getType();
                // The literal 0 is tested first, so if any of the fragment's item-type fields were
                // also 0 the password screen would win. A type that matches none of the branches
                // does nothing.
                if (type == 0) {
                    ActivityLauncher.startPasswordActivity(fragment.requireActivity(), true);
                } else if (type == fragment.iconItemType) {
                    ActivityLauncher.startIconActivity(fragment.requireActivity(), true);
                } else if (type == fragment.backupItemType) {
                    PrivacyActivity.launcher.openAdFlaggedActivity(fragment.requireActivity(), false);
                } else if (type == fragment.tutorialItemType) {
                    ActivityLauncher.startHelpActivity(fragment.requireActivity());
                }
                return;
        }

    }
}
