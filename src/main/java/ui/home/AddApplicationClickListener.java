package ui.home;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landeno.android.repository.network.api.model.UserInfo;
import com.landeno.rjyczj.R;
import com.landeno.rjyczj.hidden.ui.LoginActivity;
import com.landeno.rjyczj.hidden.ui.adapter.AddApplicationAdapter;
import com.landeno.rjyczj.hidden.ui.adapter.AddApplicationChildAdapter;

import app.collect.AddApplicationItem;
import entity.AppEntity;
import app.dialog2.UserSession;
import app.event.AppAddedEvent;
import app.eventbus.EventBusSource;
import app.model.ModeDispatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Click listener for add-application child items. Mode 0 checks login and posts an event, and any
 * other mode only triggers the add.
 */
public final class AddApplicationClickListener implements y2.a_2 {
    public final int mode;
    public final AddApplicationAdapter adapter;
    public final AddApplicationChildAdapter childAdapter;

    public AddApplicationClickListener(AddApplicationAdapter addApplicationAdapter, AddApplicationChildAdapter addApplicationChildAdapter, int i) {
        mode = i;
        this.adapter = addApplicationAdapter;
        this.childAdapter = addApplicationChildAdapter;
    }

    @Override
    public final void b(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // This empty string stands in when an item has a null key or name.
        String text = "";
        switch (mode) {
            case 0: {
                final AddApplicationAdapter addApplicationAdapter = this.adapter;
                final AddApplicationChildAdapter addApplicationChildAdapter = this.childAdapter;
                com.bumptech.glide.c.l(addApplicationAdapter, "this$0");
                com.bumptech.glide.c.l(addApplicationChildAdapter, "$addApplicationChildAdapter");
                com.bumptech.glide.c.l(view, "view");
                int id = view.getId();
                List list = addApplicationChildAdapter.items;
                int canAdd = 0;
                if (id == R.id.addView) {
                    UserInfo userInfo = UserSession.currentUser;
                    // A tourist login is sent to the login screen, and nothing is added.
                    if (userInfo != null && userInfo.isTouristLogin()) {
                        int loginState = LoginActivity.DEFAULT_STATE;
                        Activity activity = addApplicationAdapter.activity;
                        ModeDispatcher.openLoginWithDefaults$default(activity, false, 6);
                        return;
                    }
                    // The activity is finished before the event is posted. The item still comes
                    // from the list that was captured.
                    addApplicationAdapter.activity.finish();
                    AddApplicationItem addApplicationItem = (AddApplicationItem) list.get(i);
                    String key = addApplicationItem.key;
                    if (key == null) {
                        key = "";
                    }
                    String name = addApplicationItem.name;
                    if (name != null) {
                        text = name;
                    }
                    // The current time is used as the timestamp of the new entity.
                    EventBusSource.getInstance().post(new AppAddedEvent(new AppEntity(key, text, System.currentTimeMillis())));
                    return;
                }
                if (id == R.id.added) {
                    AddApplicationItem addedItem = (AddApplicationItem) list.get(i);
                    ArrayList selectedKeys = addApplicationAdapter.selectedKeys;
                    String addedKey = addedItem.key;
                    if (addedKey != null) {
                        text = addedKey;
                    }
                    // Adds only keys that are not already selected, so a repeated tap does
                    // nothing.
                    canAdd = selectedKeys.contains(text) ^ true ? 1 : 0;
                }
                if (canAdd != 0) {
                    addApplicationAdapter.onAddClick(addApplicationChildAdapter, i);
                    return;
                }
                return;
            }
            default: {
                final AddApplicationAdapter addApplicationAdapter = this.adapter;
                final AddApplicationChildAdapter addApplicationChildAdapter = this.childAdapter;
                com.bumptech.glide.c.l(addApplicationAdapter, "this$0");
                com.bumptech.glide.c.l(addApplicationChildAdapter, "$addApplicationChildAdapter");
                com.bumptech.glide.c.l(view, "view");
                int id = view.getId();
                // In this mode the add view triggers the add directly, with no login check.
                if (id == R.id.addView) {
                    addApplicationAdapter.onAddClick(addApplicationChildAdapter, i);
                    return;
                }
                if (id == R.id.added) {
                    String addedKey = ((AddApplicationItem) addApplicationChildAdapter.items.get(i)).key;
                    // A null key is checked as the empty string.
                    boolean notAdded = true ^ addApplicationAdapter.selectedKeys.contains(addedKey != null ? addedKey : text);
                    if (notAdded) {
                        addApplicationAdapter.onAddClick(addApplicationChildAdapter, i);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
