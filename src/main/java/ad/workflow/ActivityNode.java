/*
 * A workflow step that is always entered and shows an ad through AdLoader, advancing the WorkFlow
 * only from the load callback.
 */
package ad.workflow;

import android.app.Activity;

import app.ads.AdLoader;
import app.dialog.AdLog;
import kotlin.Unit;

/**
 * 广告节点：使用 AdLoader 加载广告
 */
public final class ActivityNode implements Node {
    public final Activity activity;

    public ActivityNode(Activity activity) {
        com.bumptech.glide.c.l(activity, "activity");
        this.activity = activity;
    }

    @Override
    public boolean canEnter() {
        // Always true, so WorkFlow.next never skips this node.
        return true;
    }

    @Override
    public void enter(WorkFlow workFlow) {
        com.bumptech.glide.c.l(workFlow, "workFlow");

        AdLog.log("CJAdSdk.WorkFlow", "InterstitialNode enter.");

        // If AdLoader never invokes the callback, the flow stays on this node and onFinish never
        // runs.
        AdLoader.load(
                6,
                activity,
                null,
                // CallbackTask kind 1: the ad's close moves the flow on.
                () -> {
                    workFlow.next();
                    return Unit.INSTANCE;
                }
        );
    }
}
