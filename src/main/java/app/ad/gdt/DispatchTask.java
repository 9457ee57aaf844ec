/*
 * Runs one deferred job chosen by the integer action code, and each code decides how target,
 * payload and context are cast. Most codes treat target as an ad loader, payload as a
 * MediationAdSlotValueSet and context as a Context: they load the slot, then report this class's
 * name through ThreadPoolUtil.cleanup or LoadTrackerUtil.track. Code 3 starts an Intent for a
 * SchemeRequest and, if that fails, wakes the thread waiting on the result. Code 4 shows a modal
 * warning dialog on the Activity passed as payload. The casts mean the constructor arguments must
 * match the code, or run throws ClassCastException.
 */
package app.ad.gdt;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import action.ActionReporter;
import action.SchemeRequest;
import ads.bridge.LoadTrackerUtil;
import ads.bridge.SlotLoaderA;
import ads.bridge.SlotLoaderD;
import ads.bridge.SlotLoaderG;
import ads.bridge.SlotLoaderG1;
import ads.bridge.SlotLoaderM;
import ads.bridge.SlotLoaderR;
import dialog.DialogKeyListener;
import dialog.SafeDialogClickListener;
import monitor.EventRecorder;
import monitor.Logger;

import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;

public final class DispatchTask implements Runnable {
    /**
     * Picks the branch in run: 0 through 9 each have their own case, and any other value,
     * negatives included, falls into the default SlotLoaderG1 branch.
     */
    public final int action;
    public final Object target;
    public final Object payload;
    /**
     * Usually the Context used for loading; for code 3 it is instead the monitor object the scheme
     * waiter is blocked on.
     */
    public final Object context;

    public DispatchTask(int action, Object target, Object payload, Object context) {
        this.action = action;
        this.target = target;
        this.payload = payload;
        this.context = context;
    }

    /**
     * Sets the same fields with a different argument order; the fields stay typed as Object, so
     * run still casts them per action.
     */
    public DispatchTask(Object target, Context context, MediationAdSlotValueSet payload, int action) {
        this.action = action;
        this.target = target;
        this.context = context;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                GdtBannerHelper target = (GdtBannerHelper) this.target;
                MediationAdSlotValueSet payload = (MediationAdSlotValueSet) this.payload;
                Context context = (Context) this.context;
                // The given Context goes to the loader unchanged here, while codes 1, 5 and 6 pass
                // its application context.
                target.loadAd(payload, context);
                // Cleanup runs only after loadAd returns normally; an exception from loadAd skips
                // it and escapes run.
                ThreadPoolUtil.cleanup(context, DispatchTask.class.getName());
                return;
            case 1:
                ExpressAdManager expressManager = (ExpressAdManager) this.target;
                Context expressContext = (Context) this.context;
                Context applicationContext = expressContext.getApplicationContext();
                MediationAdSlotValueSet expressSlot = (MediationAdSlotValueSet) this.payload;
                HashMap pending = ExpressAdManager.pendingMap;
                expressManager.load(applicationContext, expressSlot);
                String name = DispatchTask.class.getName();
                ThreadPoolUtil.cleanup(expressContext.getApplicationContext(), name);
                return;
            case 2:
                AdSlotManager slotManager = (AdSlotManager) this.target;
                Context slotContext = (Context) this.context;
                MediationAdSlotValueSet slotValues = (MediationAdSlotValueSet) this.payload;
                HashMap cache = AdSlotManager.adViewCache;
                slotManager.load(slotContext, slotValues);
                ThreadPoolUtil.cleanup(slotContext, DispatchTask.class.getName());
                return;
            case 3:
                try {
                    Object obj = this.target;
                    // The request's Activity is preferred; when it is null the event is recorded
                    // and the app context from actionInfo is used, and if that is also null no
                    // activity is started.
                    if (((SchemeRequest) obj).activity != null) {
                        ((SchemeRequest) obj).activity.startActivity((Intent) this.payload);
                    } else {
                        EventRecorder.recordEvent(((SchemeRequest) obj).actionInfo, "biz", "ErrActNull2", "");
                        Context fallbackContext = ((SchemeRequest) this.target).actionInfo.appContext;
                        if (fallbackContext != null) {
                            fallbackContext.startActivity((Intent) this.payload);
                        }
                    }
                } catch (Throwable ex) {
                    // Any throwable from starting the activity, a failed cast included, is
                    // recorded and reported before the waiter is released with a failure result.
                    EventRecorder.recordError(((SchemeRequest) this.target).actionInfo, "biz", "ErrActEx2", ex);
                    SchemeRequest request = (SchemeRequest) this.target;
                    ActionReporter.report(request.activity, request.actionInfo, "startActivityEx");
                    // Wakes the thread waiting on the scheme result.
                    synchronized (this.context) {
                        try {
                            ((SchemeRequest) this.target).result = "scheme_failed";
                            this.context.notify();
                        } catch (Throwable th) {
                            EventRecorder.recordError(((SchemeRequest) this.target).actionInfo, "biz", "BSAResultEx", th);
                        }
                    }
                }
                return;
            case 4:
                Activity activity = (Activity) this.payload;
                SafeDialogClickListener listener = new SafeDialogClickListener(this);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                TextUtils.isEmpty(null);
                if (!TextUtils.isEmpty("确定")) {
                    builder.setNegativeButton("确定", listener);
                }
                builder.setTitle("安全警告");
                builder.setMessage("安全连接证书校验无效，将无法保证访问数据的安全性，请安装支付宝后重试。");
                Dialog dialog = builder.create();
                // The dialog stays up when the user taps outside it, and key events go to
                // DialogKeyListener.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnKeyListener(new DialogKeyListener());
                try {
                    // show can throw, for example when the Activity's window is no longer valid;
                    // the failure is logged under the mspl tag instead of escaping run.
                    dialog.show();
                } catch (Throwable error) {
                    Logger.log("mspl", "showDialog ");
                    StringWriter writer = new StringWriter();
                    error.printStackTrace(new PrintWriter(writer));
                    writer.toString();
                }
                return;
            case 5:
                SlotLoaderD loaderD = (SlotLoaderD) this.target;
                Context contextD = (Context) this.context;
                // Codes 5 and 6 pass the application context both to the loader and to the
                // tracker.
                loaderD.load(contextD.getApplicationContext(), (MediationAdSlotValueSet) this.payload);
                String nameD = DispatchTask.class.getName();
                LoadTrackerUtil.track(contextD.getApplicationContext(), nameD);
                return;
            case 6:
                SlotLoaderG loaderG = (SlotLoaderG) this.target;
                Context contextG = (Context) this.context;
                loaderG.load(contextG.getApplicationContext(), (MediationAdSlotValueSet) this.payload);
                String nameG = DispatchTask.class.getName();
                LoadTrackerUtil.track(contextG.getApplicationContext(), nameG);
                return;
            case 7:
                ((SlotLoaderM) this.target).load((MediationAdSlotValueSet) this.payload);
                LoadTrackerUtil.track((Context) this.context, DispatchTask.class.getName());
                return;
            case 8:
                ((SlotLoaderR) this.target).load((MediationAdSlotValueSet) this.payload);
                LoadTrackerUtil.track((Context) this.context, DispatchTask.class.getName());
                return;
            case 9:
                ((SlotLoaderA) this.target).load((MediationAdSlotValueSet) this.payload);
                LoadTrackerUtil.track(((Context) this.context).getApplicationContext(), DispatchTask.class.getName());
                return;
            default:
                ((SlotLoaderG1) this.target).load((MediationAdSlotValueSet) this.payload);
                LoadTrackerUtil.track(((Context) this.context).getApplicationContext(), DispatchTask.class.getName());
                return;
        }
    }
}
