/*
 * Adapts a NativeExpressADView to the mediation bridge, where call maps numeric ids to render,
 * fetching the view, destroy, bid win or loss reports, and the request id. When mainThread is set,
 * work on the view goes to NativeAdTask, BidLossTask or FutureExtraTask through ThreadPoolUtil
 * instead of running on the caller's thread. Destroy sets the flag, drops the view from
 * AdSlotManager's shared adViewCache, and posts the remaining work to the main looper.
 */
package app.ad.gdt;

import android.os.Handler;
import android.os.Looper;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.bytedance.sdk.openadsdk.mediation.bridge.native_ad.MediationNativeAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationValueUtil;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.pi.LADI;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class GdtNativeAd extends MediationNativeAd {
    public NativeExpressADView adView;
    public AdSlotManager adManager;
    /**
     * When true, calls that touch the view are routed through ThreadPoolUtil rather than run on
     * the calling thread.
     */
    public boolean mainThread;
    /**
     * Volatile because id 8109 sets it on one thread while id 8120 may read it on another.
     */
    public volatile boolean destroyed;

    @Override
    public final ValueSet values() {
        return null;
    }

    // Handles bridge calls by id; unhandled ids fall back to a default value of the requested type.
    @Override
    public <T> T call(int id, ValueSet value, Class<T> cls) {
        if (id == 6083) {
            // For example, with mainThread false and a non-null view, render runs at once; with a
            // null view this id does nothing.
            if (this.mainThread) {
                ThreadPoolUtil.runOnMainThread(new NativeAdTask(this, 0));
            } else {
                NativeExpressADView adView = this.adView;
                if (adView != null) {
                    adView.render();
                }
            }
            return MediationValueUtil.checkClassType(cls);
        } else if (id == 6081) {
            // For server bidding, the view's own eCPM is set back on it as the bid price before
            // the view is returned.
            if (this.isServerBidding()) {
                this.adView.setBidECPM(this.adView.getECPM());
            }
            return (T) this.adView;
        } else if (id == 8135) {
            return (T) Boolean.TRUE;
        } else if (id == 8109) {
            // The flag is set before cleanup, so a later 8120 query reports destroyed even while
            // the posted NativeAdTask is still pending.
            this.destroyed = true;
            this.adManager.getClass();
            HashMap map = AdSlotManager.adViewCache;
            if (map != null) {
                this.adManager.getClass();
                map.remove(this.adView);
            }
            new Handler(Looper.getMainLooper()).post(new NativeAdTask(this, 1));
            return MediationValueUtil.checkClassType(cls);
        } else if (id == 8120) {
            return (T) Boolean.valueOf(this.destroyed);
        } else if (id == 8142) {
            IBidding bidding = this.adView;
            if (bidding != null) {
                try {
                    if (this.mainThread) {
                        ThreadPoolUtil.postToMainThread(new NativeAdTask(this, 2));
                    } else {
                        // The CPM is truncated to int, so 123.9 becomes 123; exceptions from
                        // either path are dropped.
                        bidding.sendWinNotification((int) getCpm());
                    }
                } catch (Exception e) {
                }
            }
            return MediationValueUtil.checkClassType(cls);
        } else if (id == 8144) {
            // The loss reason comes from a Map under key 8006, in the entry bidding_lose_reason.
            // Anything that is not a BiddingLossReason is ignored, and LossReasonMapper turns a
            // valid one into the int code sent with first argument 0.
            Map extras = value.objectValue(8006, Map.class);
            if (!(extras == null || this.adView == null)) {
                try {
                    Object obj = extras.get("bidding_lose_reason");
                    if (obj instanceof MediationConstant.BiddingLossReason) {
                        int lossReason = LossReasonMapper.map((MediationConstant.BiddingLossReason) obj);
                        if (this.mainThread) {
                            ThreadPoolUtil.postToMainThread(new BidLossTask(this, lossReason, 3));
                        } else {
                            this.adView.sendLossNotification(0, lossReason, null);
                        }
                    }
                } catch (Exception e) {
                }
            }
            return MediationValueUtil.checkClassType(cls);
        } else if (id != 8147) {
            return MediationValueUtil.checkClassType(cls);
        } else {
            if (this.mainThread) {
                // On this path the lookup runs in FutureExtraTask and the caller waits at most 500
                // ms; a timeout or failure prints the trace and returns null.
                Future future = ThreadPoolUtil.submit(new FutureExtraTask(this));
                String str = null;
                try {
                    str = (String) future.get(500, TimeUnit.MILLISECONDS);
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                return (T) str;
            }
            return (T) getRequestId();
        }
    }

    /**
     * Returns the string form of request_id from the view's extra info; it returns null when there
     * is no view, no such key, or the lookup throws.
     */
    public final String getRequestId() {
        try {
            LADI ladi = this.adView;
            if (ladi == null) {
                return null;
            }
            Object obj = ladi.getExtraInfo().get("request_id");
            if (obj != null) {
                return obj.toString();
            }
            return null;
        } catch (Throwable th) {
            return null;
        }
    }

    public GdtNativeAd(MediationAdLoaderImpl adLoader, Bridge slotBridge) {
        super(adLoader, slotBridge);
    }
}
