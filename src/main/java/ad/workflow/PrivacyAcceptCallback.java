/*
 * Handles the privacy dialog's result: granting stores agreement, runs the given action and
 * advances the workflow, while denying ends the process.
 */
package ad.workflow;

import com.caldario.android.ad.repository.localcache.AdLocalCache;

import app.ads.ActionHandler;
import app.dialog.AdLog;

import kotlin.jvm.functions.Function0;

public final class PrivacyAcceptCallback implements ActionHandler {
    public final DialogNode owner;
    public final WorkFlow workFlow;

    public PrivacyAcceptCallback(DialogNode owner, WorkFlow workFlow) {
        this.owner = owner;
        this.workFlow = workFlow;
    }

    @Override
    public void onGranted(Function0 callback) {
        // Stored first, so the privacy DialogNode's canEnter returns false from now on and the
        // dialog is not shown again.
        AdLocalCache.INSTANCE.setPrivacyAgree(true);
        AdLog.log("CJAdSdk.WorkFlow", "PrivacyDialog onAccept.");
        callback.invoke();
        // Both branches call next, so the node's mode does not change the outcome.
        int mode = this.owner.mode;
        switch (mode) {
            case 0:
                workFlow.next();
                break;
            default:
                workFlow.next();
                break;
        }
    }

    @Override
    public void onDenied() {
         android.os.Process. killProcess(android.os.Process.myPid());
        System.exit(0);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }
}
