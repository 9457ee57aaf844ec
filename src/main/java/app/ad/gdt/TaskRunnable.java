/*
 * Runs one of many unrelated deferred jobs picked by taskType, casting the payload to the type
 * that case expects. This lets a single Runnable class be posted for all of them. The payload must
 * match the type for its case, or run throws ClassCastException. The jobs include bidding win
 * notices, SDK start, finishing an activity, a queue worker loop, rendering and tearing down ad
 * objects, replaying a fragment's deferred runnables and animating a loading view. The default
 * case flushes cached ID counters into a content provider.
 */
package app.ad.gdt;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import activity.ActivityHolder;
import com.bumptech.glide.s_2;
import com.bytedance.sdk.openadsdk.mediation.MediationApiLog;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.QMUIProgressBar;

import dora.widget.DoraLoadingView;
import drag.DragHolder;
import ksadapter.ClosableAdSlot;
import ksadapter.DrawAdRenderer;
import ads.bridge.FeedAdSlot;
import ksadapter.KsFullVideoLoader;
import ksadapter.KsInterstitialLoader;
import ads.bridge.NativeAdHolder;
import ads.bridge.NativeAdSlot;
import queue.QueueItem;
import queue.QueueWorker;
import refresh.RefreshView;
import reporting.ChargingStateProvider;
import startup.SdkInitializer;
import vmsdb.VmsProvider;
import vmsid.IdCache;

import java.util.ArrayList;

public final class TaskRunnable implements Runnable {
    public final int taskType;
    public final Object payload;

    /**
     * Note the argument order: payload first, task type second.
     */
    public TaskRunnable(Object payload, int taskType) {
        this.taskType = taskType;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0: {

                GdtBiddingAd gdtBiddingAd = (GdtBiddingAd) payload;
                // The price is truncated to an int before the win notice is sent.
                gdtBiddingAd.bridge.sendWinNotification((int) gdtBiddingAd.getCpm());
                break;
            }
            case 1:
                // A failure during start is passed to reportError instead of escaping to the
                // thread that runs this task.
                try {
                    SdkInitializer.start((SdkInitializer) payload);
                } catch (Exception e) {
                    ChargingStateProvider.reportError(e);
                }
                break;
            case 2: {
                ((ActivityHolder) payload).activity.finish();
                break;
            }
            case 3: {
                s_2 manager = (s_2) payload;
                manager.c.d(manager);
                break;
            }
            case 4: {
                QueueWorker queueWorker = (QueueWorker) payload;
                queueWorker.getClass();
                // This loop has no exit and holds its thread for as long as it runs. An
                // InterruptedException only sets the interrupt flag again, and the loop keeps
                // going.
                while (true) {
                    try {
                        QueueItem firstElement;
                        firstElement = (QueueItem) queueWorker.queue.remove();
                        queueWorker.process(firstElement);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            case 5:
                DrawAdRenderer drawAdRenderer = (DrawAdRenderer) payload;
                // Renders only when a draw ad exists and the context is still referenced. It
                // reports the container's current width and height as the render size.
                if (drawAdRenderer.drawAd != null) {
                    Context context = (Context) drawAdRenderer.contextRef.get();
                    if (context != null) {
                        drawAdRenderer.drawView = drawAdRenderer.drawAd.getDrawView(context);
                        drawAdRenderer.notifyRenderSuccess(drawAdRenderer.container.getWidth(), drawAdRenderer.container.getHeight());
                    }
                }
                break;
            case 6:
                ClosableAdSlot closableAdSlot = (ClosableAdSlot) payload;
                closableAdSlot.close();
                break;
            case 7:
                FeedAdSlot feedAdSlot = (FeedAdSlot) payload;
                feedAdSlot.destroy();
                break;
            case 8:
                NativeAdHolder nativeAdHolder = (NativeAdHolder) payload;
                nativeAdHolder.destroy();
                break;
            case 9: {
                KsFullVideoLoader bridge = (KsFullVideoLoader) payload;
                bridge.getClass();
                MediationApiLog.i("TMe", "ks_KsFullVideoLoader onDestroy");
                // Clears the listener and drops the reference so the full-screen ad no longer
                // calls back into this loader.
                KsFullScreenVideoAd expressRewardVideoAdxed = bridge.fullScreenAd;
                if (expressRewardVideoAdxed != null) {
                    expressRewardVideoAdxed.setFullScreenVideoAdInteractionListener(null);
                    bridge.fullScreenAd = null;
                }
                break;
            }
            case 10: {
                KsInterstitialLoader bridge = (KsInterstitialLoader) payload;
                KsInterstitialAd interstitialAd = bridge.interstitialAd;
                // Same teardown for the interstitial: unset its listener, then drop the reference.
                if (interstitialAd != null) {
                    interstitialAd.setAdInteractionListener((KsInterstitialAd.AdInteractionListener) null);
                    bridge.interstitialAd = null;
                }
                break;
            }
            case 11:
                NativeAdSlot nativeAdSlot = (NativeAdSlot) payload;
                nativeAdSlot.destroy();
                break;
            case 12:
                QMUIFragment fragment = (QMUIFragment) payload;
                // The runnables in m run only while the fragment is resumed, and m is nulled
                // afterwards so they never run twice. If the fragment is not resumed, m is left as
                // it is.
                if (fragment.isResumed()) {
                    if (fragment.m != null) {
                        if (!fragment.m.isEmpty()) {
                            ArrayList<Runnable> pendingTransactions = fragment.m;
                            for (Runnable runnable : pendingTransactions) {
                                runnable.run();
                            }
                        }
                        fragment.m = null;
                    }
                }
                break;
            case 13:
                ((DragHolder) payload).setDragState(0);
                break;
            case 14:
                ((RefreshView) payload).invalidate();
                break;
            case 15: {
                QMUIProgressBar progressBar = (QMUIProgressBar) payload;
                int z = QMUIProgressBar.z;
                progressBar.getClass();
                break;
            }
            case 18: {
                DoraLoadingView loadingView = (DoraLoadingView) payload;
                float angle = loadingView.a;
                angle += 30.0F;
                loadingView.a = angle;
                // Advances 30 degrees and wraps: 330 becomes 0, and 350 becomes 380 and then 20.
                // This keeps the angle in [0, 360) as long as it starts in that range.
                loadingView.a = angle < 360.0F ? angle : angle - 360;
                loadingView.invalidate();
                // Posts this same runnable again with loadingView.b as its delay, so the animation
                // continues while c_3 stays true.
                if (loadingView.c_3) {
                    loadingView.postDelayed(this, loadingView.b);
                }
                break;
            }
            default:
                // Flushes only when the sum of all twelve counters is above zero. Each of the
                // three IDs is read through readId with its own four counters.
                if (IdCache.oaidA + IdCache.oaidB + (IdCache.oaidC + IdCache.vaidD) + (IdCache.vaidA + IdCache.vaidB + (IdCache.vaidC + IdCache.vaidD)) + (IdCache.aaidA + IdCache.aaidB + (IdCache.aaidC + IdCache.aaidD)) > 0) {
                    ContentValues[] values = new ContentValues[1];
                    ContentValues value = new ContentValues();
                    value.put("oaid", IdCache.readId((IdCache) payload, IdCache.oaidA, IdCache.oaidB, IdCache.oaidC, IdCache.oaidD));
                    value.put("vaid", IdCache.readId((IdCache) payload, IdCache.vaidA, IdCache.vaidB, IdCache.vaidC, IdCache.vaidD));
                    value.put("aaid", IdCache.readId((IdCache) payload, IdCache.aaidA, IdCache.aaidB, IdCache.aaidC, IdCache.aaidD));
                    values[0] = value;
                    VmsProvider provider = IdCache.provider;
                    provider.getClass();
                    Uri uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/STATISTICS_vivo");
                    if (uri != null) {
                        try {
                            // An insert failure is logged, not thrown, and the counters below are
                            // cleared in either case.
                            int insertNum = provider.context.getContentResolver().bulkInsert(uri, values);
                            Log.d("VMS_SDK_DB", "insert:" + insertNum);
                        } catch (Exception e) {
                            Log.e("VMS_SDK_DB", "return insert is error");
                        }
                    }

                    // clear
                    IdCache.aaidA = 0;
                    // After the reset, the next run inserts nothing until some counter is raised
                    // again.
                    IdCache.aaidB = 0;
                    IdCache.aaidC = 0;
                    IdCache.aaidD = 0;
                    IdCache.vaidA = 0;
                    IdCache.vaidB = 0;
                    IdCache.vaidC = 0;
                    IdCache.vaidD = 0;
                    IdCache.oaidA = 0;
                    IdCache.oaidB = 0;
                    IdCache.oaidC = 0;
                    IdCache.oaidD = 0;
                }
        }
    }
}
