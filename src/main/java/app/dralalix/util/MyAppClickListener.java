/*
 * Routes taps and long presses on the fragment's app list. Both handlers look up the AppItem at
 * the given position in the fragment's adapter data and act only on items whose itemType is 0. A
 * long press opens a two-button dialog tied to that position. A tap opens the add-application
 * screen when the entry has an empty package name, the login screen for a tourist session, and
 * otherwise the VIP dialog.
 */
package app.dralalix.util;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.dialog.CallbackTask;
import app.dialog2.DialogsKtKt;
import app.dialog2.PrivacyImageEngine;
import app.dialog2.UserSession;
import app.model.ModeDispatcher;
import app.ui.handlers.SwitchLambda;

import com.bumptech.glide.c;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.landeno.android.repository.network.api.model.UserInfo;
import com.landeno.rjyczj.hidden.ui.AddApplicationActivity;
import com.landeno.rjyczj.hidden.ui.LoginActivity;
import com.landeno.rjyczj.hidden.ui.dralalix.MyAppFragment;

import app.item.AppItem;
import kotlin.jvm.functions.Function0;

public final class MyAppClickListener implements OnItemLongClickListener, OnItemClickListener {

    /**
     * Owning fragment: its adapter supplies the items, and its activity hosts every dialog and
     * screen opened here.
     */
    public final MyAppFragment fragment;

    public MyAppClickListener(MyAppFragment myAppFragment) {
        this.fragment = myAppFragment;
    }


    /**
     * Returns false for other item types so the press is not consumed, and true once the dialog is
     * shown; the action handler receives the position with code 1.
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        MyAppFragment myFragment = fragment;
        int mode = MyAppFragment.DEFAULT_MODE;
        c.l(myFragment, "this$0");
        c.l(view, "view");
        AppItem appItem = (AppItem) myFragment.adapter.getData().get(position);
        if (appItem.itemType != 0) {
            return false;
        }
        FragmentActivity activity = myFragment.requireActivity();
        c.k(activity, "requireActivity(...)");
        DialogsKtKt.showTwoButtonDialog(activity, new AppItemActionHandler(myFragment, position, 1));
        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MyAppFragment myFragment = fragment;
        int mode = MyAppFragment.DEFAULT_MODE;
        c.l(myFragment, "this$0");
        c.l(view, "view");
        AppItem appItem = (AppItem) myFragment.adapter.getData().get(position);
        boolean isAppItem = appItem.itemType == 0;
        // Items of any other type are ignored by taps and nothing is opened.
        if (isAppItem) {
            // An entry with an empty package name opens the add-application screen instead of
            // acting on an app, and the session check below is skipped.
            if (appItem.entity.packageName.length() == 0) {
                ModeDispatcher dispatcher = AddApplicationActivity.launcher;
                FragmentActivity activity = myFragment.requireActivity();
                c.k(activity, "requireActivity(...)");
                dispatcher.openAdFlaggedActivity(activity, true);
                return;
            }
            UserInfo userInfo = UserSession.userInfo;
            // A null userInfo is not treated as a tourist session, so it falls through to the VIP
            // dialog.
            if (userInfo != null && userInfo.isTouristLogin()) {
                int state = LoginActivity.DEFAULT_STATE;
                FragmentActivity activity = myFragment.requireActivity();
                c.k(activity, "requireActivity(...)");
                ModeDispatcher.openLoginWithDefaults(activity, false);
                return;
            }
            FragmentActivity activity = myFragment.requireActivity();
            c.k(activity, "requireActivity(...)");
            // Both callbacks capture the fragment and this item, so whichever one runs acts on the
            // tapped entry.
            SwitchLambda switchLambda = new SwitchLambda(8, myFragment, appItem);
            CallbackTask callbackTask = new CallbackTask(12, myFragment, appItem);
            // Both callbacks are handed over; showVipDialog decides which one runs.
            PrivacyImageEngine.showVipDialog(activity, (Function0) callbackTask, switchLambda);
        }
    }
}
