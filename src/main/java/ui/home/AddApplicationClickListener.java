/*
 * Handles clicks on a child row's addView and added views in the add-application list, with mode 0
 * behaving differently from every other mode. In mode 0, addView either calls
 * openLoginWithDefaults for a tourist user, or finishes the activity and posts an
 * AddApplicationEvent for the clicked app. In the same mode, added hands the row to the adapter
 * only when its package is not yet selected. In other modes addView always hands the row to the
 * adapter, and added uses the same not-selected check.
 */
package ui.home;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.landeno.android.repository.network.api.model.UserInfo;
import com.landeno.rjyczj.hidden.R;
import com.landeno.rjyczj.hidden.ui.LoginActivity;
import com.landeno.rjyczj.hidden.ui.adapter.AddApplicationAdapter;
import com.landeno.rjyczj.hidden.ui.adapter.AddApplicationChildAdapter;

import entity.AppEntity;
import app.dialog2.UserSession;
import app.ui.handlers.AppItemData;
import events.AddApplicationEvent;
import org.greenrobot.eventbus.EventBus;
import app.model.ModeDispatcher;

import java.util.ArrayList;
import java.util.List;

public final class AddApplicationClickListener implements OnItemChildClickListener {
    /**
     * 0 selects the event-posting behaviour; any other value selects the direct hand-off
     * behaviour.
     */
    public final int mode;
    public final AddApplicationAdapter adapter;
    public final AddApplicationChildAdapter childAdapter;

    public AddApplicationClickListener(AddApplicationAdapter addApplicationAdapter, AddApplicationChildAdapter addApplicationChildAdapter, int i) {
        mode = i;
        this.adapter = addApplicationAdapter;
        this.childAdapter = addApplicationChildAdapter;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Fallback for null package names and app names, so a null becomes the empty string.
        String text = "";
        switch (mode) {
            case 0: {
                final AddApplicationAdapter addApplicationAdapter = this.adapter;
                final AddApplicationChildAdapter addApplicationChildAdapter = this.childAdapter;
                com.bumptech.glide.c.l(addApplicationAdapter, "this$0");
                com.bumptech.glide.c.l(addApplicationChildAdapter, "$addApplicationChildAdapter");
                com.bumptech.glide.c.l(view, "view");
                int id = view.getId();
                List list = addApplicationChildAdapter.getData();
                int canAdd = 0;
                if (id == R.id.addView) {
                    UserInfo userInfo = UserSession.userInfo;
                    // A null userInfo counts as not a tourist; a tourist gets
                    // openLoginWithDefaults and the click stops there, with nothing finished or
                    // posted.
                    if (userInfo != null && userInfo.isTouristLogin()) {
                        int loginState = LoginActivity.DEFAULT_STATE;
                        Activity activity = addApplicationAdapter.activity;
                        ModeDispatcher.openLoginWithDefaults(activity, false, "");
                        return;
                    }
                    // Finishing is requested first; then the clicked item is read from the child
                    // adapter's data at position i, which must be in range.
                    addApplicationAdapter.activity.finish();
                    AppItemData addApplicationItem = (AppItemData) list.get(i);
                    String key = addApplicationItem.packageName;
                    if (key == null) {
                        key = "";
                    }
                    String name = addApplicationItem.name;
                    if (name != null) {
                        text = name;
                    }
                    // Example: packageName "x.y" and name null post an AppEntity("x.y", "", now),
                    // where now is the current epoch milliseconds.
                    EventBus.getDefault().post(new AddApplicationEvent(new AppEntity(key, text, System.currentTimeMillis())));
                    return;
                }
                if (id == R.id.added) {
                    AppItemData addedItem = (AppItemData) list.get(i);
                    ArrayList selectedKeys = addApplicationAdapter.selectedItems;
                    String addedKey = addedItem.packageName;
                    if (addedKey != null) {
                        text = addedKey;
                    }
                    // XOR with true negates contains, so canAdd is 1 only when the package is not
                    // already in selectedItems. For example, selected ["x.y"] and package "x.y"
                    // give 0 and nothing happens; a null package is checked as "".
                    canAdd = selectedKeys.contains(text) ^ true ? 1 : 0;
                }
                // Clicks on any other view id leave canAdd at 0 and do nothing.
                if (canAdd != 0) {
                    addApplicationAdapter.onChildItemClick(addApplicationChildAdapter, i);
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
                if (id == R.id.addView) {
                    // No login or selection check here; the row goes straight to the adapter.
                    addApplicationAdapter.onChildItemClick(addApplicationChildAdapter, i);
                    return;
                }
                if (id == R.id.added) {
                    String addedKey = ((AppItemData) addApplicationChildAdapter.getData().get(i)).packageName;
                    // Same rule as mode 0: a null package is checked as the empty string, and a
                    // package already selected is ignored.
                    boolean notAdded = true ^ addApplicationAdapter.selectedItems.contains(addedKey != null ? addedKey : text);
                    if (notAdded) {
                        addApplicationAdapter.onChildItemClick(addApplicationChildAdapter, i);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
