/*
 * A workflow step that shows one of two dialogs depending on mode: 0 shows the privacy dialog, and
 * any other value shows the VIP dialog. canEnter lets the step run only while its dialog is still
 * pending in AdLocalCache and the activity is alive. enter checks the activity again, skips ahead
 * with next if it is finishing or destroyed, and otherwise shows the dialog. The workflow resumes
 * through the dialog's callbacks: PrivacyAcceptCallback for the privacy dialog, and the close
 * callback and dismiss listener for the VIP one.
 */
package ad.workflow;

import android.app.Activity;

import com.caldario.android.ad.repository.localcache.AdLocalCache;
import com.landeno.rjyczj.hidden.ui.main.MainActivity;

import app.dialog.AdLog;
import android.app.Dialog;

import app.action.NoOpAction;
import app.dialog2.PrivacyImageEngine;
import app.dialog2.PrivacyDialogHelper;
import app.ui.handlers.PermissionCallback;

import kotlin.Unit;

/**
 * 隐私弹窗 / VIP 弹窗节点
 */
public final class DialogNode implements Node {
    public final Activity activity;
    public final DialogNodeCallback callback;

    /**
     * 0 selects the privacy dialog; every other value behaves as the VIP dialog.
     */
    public final int mode;

    public DialogNode(Activity activity, DialogNodeCallback callback, int mode) {
        this.mode = mode;
        // All three branches store the same fields, so mode does not affect construction.
        switch (mode) {
            case 0: {
                com.bumptech.glide.c.l(activity, "activity");
                com.bumptech.glide.c.l(callback, "callback");
                this.activity = activity;
                this.callback = callback;
                return;
            }
            case 1:
                com.bumptech.glide.c.l(activity, "activity");
                com.bumptech.glide.c.l(callback, "callback");
                this.activity = activity;
                this.callback = callback;
                return;
            default:
                com.bumptech.glide.c.l(activity, "activity");
                com.bumptech.glide.c.l(callback, "callback");
                this.activity = activity;
                this.callback = callback;
                return;
        }
    }

    @Override
    public boolean canEnter() {
        int mode = this.mode;
        boolean result = false;
        switch (mode) {
            case 0: {
                boolean res = false;
                // Privacy mode is entered only until agreement is stored; for example, agreement
                // already stored gives false, while no agreement and a live activity give true.
                if (!AdLocalCache.INSTANCE.isPrivacyAgree()) {
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        res = true;
                    }
                }
                return res;
            }
            default:
                // The VIP dialog node is entered only while the shown flag in AdLocalCache is
                // unset.
                if (!AdLocalCache.INSTANCE.getVipDialogShowed()) {
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        result = true;
                    }
                }
                return result;
        }
    }

    @Override
    public void enter(WorkFlow workFlow) {
        int mode = this.mode;
        DialogNodeCallback callback = this.callback;
        Activity activity = this.activity;
        switch (mode) {
            case 0: {
                com.bumptech.glide.c.l(workFlow, "workFlow");

                // The activity can end between canEnter and enter, so it is checked again here.
                if (
                        activity.isFinishing() ||
                                activity.isDestroyed()
                ) {
                    AdLog.log("CJAdSdk.WorkFlow", "PrivacyDialogNode enter, but activity is destroyed, skip.");
                    // Skipping still calls next so the flow is not left stuck on this node.
                    workFlow.next();
                    return;
                }
                PrivacyAcceptCallback acceptCallback = new PrivacyAcceptCallback(this, workFlow);
                // The callback is cast to MainActivity, so in privacy mode it must be a
                // MainActivity or a ClassCastException is thrown.
                PrivacyDialogHelper.showPrivacyDialog(
                        (MainActivity) callback,
                        false,
                        // CallbackTask kind 8: agreeing grants through the accept callback.
                        () -> {
                            acceptCallback.onGranted(NoOpAction.INSTANCE);
                            return Unit.INSTANCE;
                        },
                        new PermissionCallback(acceptCallback, 4)
                );
                AdLog.log("CJAdSdk.WorkFlow", "PrivacyDialogNode enter, show privacy dialog.");
                return;
            }
            // The VIP dialog is shown once; the flow moves on when it closes (a VIP user gets no
            // dialog and moves on at once).
            default:
                com.bumptech.glide.c.l(workFlow, "workFlow");

                if (
                        activity.isFinishing() ||
                                activity.isDestroyed()
                ) {
                    AdLog.log("CJAdSdk.WorkFlow", "VipDialogNode enter, but activity is destroyed, skip.");
                    workFlow.next();
                    return;
                }
                AdLog.log("CJAdSdk.WorkFlow", "VipDialogNode enter, show vip dialog.");
                // The flag is set before the dialog is shown, so canEnter returns false for this
                // mode afterwards.
                AdLocalCache.INSTANCE.setVipDialogShowed(true);
                PrivacyImageEngine.INSTANCE.showVipDialog(activity, () -> {
                    workFlow.next();
                    return Unit.INSTANCE;
                }, dismissAction -> {
                    dismissAction.invoke();
                    return Unit.INSTANCE;
                });
                // The dismiss listener is attached only when getVipDialog returns a dialog after
                // showVipDialog.
                Dialog vipDialog = PrivacyImageEngine.INSTANCE.getVipDialog();
                if (vipDialog != null) {
                    vipDialog.setOnDismissListener(dialog -> workFlow.next());
                }
                return;
        }
    }
}
