/*
 * Handles the callbacks of a NativeExpressAD template request. onADLoaded wraps each returned
 * NativeExpressADView that has bound data in a GdtExpressNativeAd and pushes its values. It also
 * registers view-to-ad in the static ExpressAdManager.adViewMap. The click, exposure, render and
 * close callbacks look the view up in that map to reach the right wrapper. Close removes the entry
 * and destroys the view, so later callbacks for that view find nothing.
 */
package app.ad.gdt;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.adapter.gdt.GdtDrawLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class GdtExpressAdListener implements NativeExpressAD.NativeExpressADListener {
    public final ExpressAdManager holder;

    public GdtExpressAdListener(ExpressAdManager holder) {
        this.holder = holder;
    }

    @Override
    public final void onADClicked(NativeExpressADView view) {
        // The map is static, so it is shared across managers. Lookups do nothing when the map is
        // missing or the view was never registered, for example a view skipped in onADLoaded for
        // lacking bound data.
        HashMap adViewMap = ExpressAdManager.adViewMap;
        if (adViewMap != null) {
            GdtExpressNativeAd ad = (GdtExpressNativeAd) adViewMap.get(view);
            if (ad != null) {
                ad.notifyOnClickAd();
            }
        }
    }

    @Override
    public final void onADClosed(NativeExpressADView view) {
        HashMap adViewMap = ExpressAdManager.adViewMap;
        if (adViewMap != null) {
            GdtExpressNativeAd ad = (GdtExpressNativeAd) adViewMap.get(view);
            if (ad != null) {
                // The SDK gives no close reason, so both dislike notices carry fixed text, an
                // empty map and, for the select notice, index -1.
                ad.notifyDislikeClick("gdt信息流模板dislike接口无关闭原因", new HashMap<>());
                ad.notifyDislikeSelect(-1, "gdt信息流模板dislike接口无关闭原因");
            }
            // The entry is removed even when no wrapper was found, and then the view is destroyed.
            adViewMap.remove(view);
        }
        if (view != null) {
            view.destroy();
        }
    }

    @Override
    public final void onADExposure(NativeExpressADView view) {
        HashMap adViewMap = ExpressAdManager.adViewMap;
        if (adViewMap != null) {
            GdtExpressNativeAd ad = (GdtExpressNativeAd) adViewMap.get(view);
            if(ad!=null){
                ad.notifyOnShowAd();
            }
        }
    }

    @Override
    public final void onADLeftApplication(final NativeExpressADView view) {

    }

    @Override
    public final void onADLoaded(final List ads) {
        // A null or empty list fails with code 80001.
        if (ads != null && ads.size() != 0) {
            ArrayList<Bridge> bridges = new ArrayList();

            for (Object item : ads) {
                NativeExpressADView view = (NativeExpressADView) item;
                // Views without bound data are skipped: they are neither registered nor reported.
                // Success is still reported afterwards with whatever bridges remain, which can be
                // none.
                if (view != null && view.getBoundData() != null) {
                    ExpressAdManager holder = this.holder;
                    Bridge bridge = holder.loader.getGMBridge();
                    HashMap adViewMap = ExpressAdManager.adViewMap;
                    GdtDrawLoader loader = holder.loader;
                    boolean bidding = holder.bidding;
                    GdtExpressNativeAd bridge2 = new GdtExpressNativeAd(loader, bridge);
                    bridge2.closed = false;
                    GdtExpressMediaListener expressListener = new GdtExpressMediaListener(bridge2);
                    bridge2.view = view;
                    bridge2.holder = holder;
                    bridge2.bidding = bidding;
                    MediationValueSetBuilder builder = MediationValueSetBuilder.create();
                    AdData data = view.getBoundData();
                    // Only video templates (pattern 2) get a media listener. The mapping is 2 to
                    // 5, 1 or 4 to 3, and 3 to 4. Unlike the draw listener, any other type also
                    // maps to 3.
                    if (data.getAdPatternType() == 2) {
                        view.setMediaListener(expressListener);
                        builder.add(8060, 5);
                    } else if (data.getAdPatternType() == 4 || data.getAdPatternType() == 1) {
                        builder.add(8060, 3);
                    } else if (data.getAdPatternType() == 3) {
                        builder.add(8060, 4);
                    } else {
                        builder.add(8060, 3);
                    }
                    builder.add(8033, true);
                    builder.add(8045, data.getTitle());
                    builder.add(8046, data.getDesc());
                    builder.add(8059, 3);

                    // Pricing follows the same rule as the draw listener: client bidding sends the
                    // clamped ECPM, multi bidding sends the ECPM level.
                    if (bridge2.isClientBidding()) {
                        builder.add(8016, Math.max(data.getECPM(), 0.0));
                    } else if (bridge2.isMultiBidding()) {
                        builder.add(8058, data.getECPMLevel());
                    }
                    builder.add(8033, true);
                    bridge2.notifyNativeValue(builder.build());
                    // Registration happens inside the loop, so every accepted view is in the map
                    // before notifyAdSuccess runs below.
                    adViewMap.put(view, bridge2);
                    bridges.add(bridge);
                }
            }

            this.holder.loader.notifyAdSuccess(bridges);
        } else {
            this.holder.loader.notifyAdFailed(80001, "list is empty");
        }
    }

    @Override
    public final void onNoAD(AdError adError) {
        if (adError != null) {
            holder.loader.notifyAdFailed((adError).getErrorCode(), (adError).getErrorMsg());
        } else {
            holder.loader.notifyAdFailed(80001, "adError is null");
        }
    }

    @Override
    public final void onRenderFail(final NativeExpressADView view) {
        HashMap adViewMap = ExpressAdManager.adViewMap;
        if (adViewMap != null) {
            GdtExpressNativeAd ad = (GdtExpressNativeAd) adViewMap.get(view);
            if (ad != null) {
                // A render failure is forwarded with code 80003 and the view itself.
                ad.notifyRenderFail(view, 80003, "渲染失败");
            }
        }
    }

    @Override
    public final void onRenderSuccess(NativeExpressADView view) {
        HashMap adViewMap = ExpressAdManager.adViewMap;
        if (adViewMap != null) {
            GdtExpressNativeAd ad = (GdtExpressNativeAd) adViewMap.get(view);
            if (ad != null) {
                // Passes fixed -1 and -2 rather than the measured size of the view.
                ad.notifyRenderSuccess(-1f, -2f);
            }
        }
    }
}
