/*
 * Receives the result of a self-rendered native ad request and turns each NativeUnifiedADData into
 * a GdtUnifiedNativeAd for the mediation layer. For each ad it copies the loader, context, data,
 * video option and bidding flag onto the wrapper. It then fills a MediationValueSetBuilder under
 * numeric keys from the ad's text, images, app info, price and pattern type, and pushes the result
 * through notifyNativeValue. All bridges are reported in one notifyAdSuccess call. An empty list
 * or onNoAD becomes a failure notice instead.
 */
package app.ad.gdt;

import android.content.Context;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.adapter.gdt.GdtDrawLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADAppMiitInfo;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public final class GdtDrawAdListener implements NativeADUnifiedListener {
    public final ExpressAdManager holder;
    public final MediationAdSlotValueSet slotValueSet;
    public final Context context;

    public GdtDrawAdListener(Context context, ExpressAdManager manager, final MediationAdSlotValueSet slotValueSet) {
        this.holder = manager;
        this.slotValueSet = slotValueSet;
        this.context = context;
    }

    @Override
    public final void onADLoaded(final List ads) {
        // A null or empty list counts as failure with code 80001, not as a success with no ads.
        if (ads != null && ads.size() > 0) {
            ArrayList<Bridge> bridges = new ArrayList();

            for (Object item : ads) {
                NativeUnifiedADData ad = (NativeUnifiedADData) item;
                // Each ad takes whatever bridge getGMBridge returns at that moment. That bridge,
                // not the GdtUnifiedNativeAd wrapper, is what goes into the success list.
                Bridge sdkBridge = holder.loader.getGMBridge();
                VideoOption videoOption = new VideoOption.Builder().build();
                // Uses the slot's own video option when it is a VideoOption, and the default built
                // above otherwise.
                if (slotValueSet.getGdtVideoOption() instanceof VideoOption) {
                    videoOption = (VideoOption) slotValueSet.getGdtVideoOption();
                }
                Context context = this.context;
                GdtDrawLoader adapter = holder.loader;
                boolean bidding = holder.bidding;
                final GdtUnifiedNativeAd bridge = new GdtUnifiedNativeAd(adapter, sdkBridge);
                bridge.closed = false;
                bridge.callback = new GdtNativeAdCallback(bridge);
                bridge.context = context;
                bridge.data = ad;
                bridge.videoOption = videoOption;
                bridge.bidding = bidding;
                MediationValueSetBuilder builder = MediationValueSetBuilder.create();
                NativeUnifiedADAppMiitInfo info = ad.getAppMiitInfo();
                // App info keys are added only when the ad carries app info.
                if (info != null) {
                    builder.add(8056, info.getAppName());
                    builder.add(8057, info.getAuthorName());
                    builder.add(8078, info.getPackageSizeBytes());
                    builder.add(8079, info.getPermissionsUrl());
                    builder.add(8080, info.getPrivacyAgreement());
                    builder.add(8081, info.getVersionName());
                    // This getter has its own try, so a throw from it drops only this one key and
                    // keeps the app info added above.
                    try {
                        builder.add(8551, info.getDescriptionUrl());
                    } catch (Throwable ignore) {
                    }
                }
                builder.add(8045, ad.getTitle());
                builder.add(8046, ad.getDesc());
                builder.add(8061, ad.getCTAText());
                builder.add(8048, ad.getIconUrl());
                builder.add(8050, ad.getImgUrl());
                builder.add(8052, ad.getPictureWidth());
                builder.add(8051, ad.getPictureHeight());
                builder.add(8053, ad.getImgList());

                builder.add(8082, (double) ad.getAppScore());
                // The title is added a second time under another key.
                builder.add(8049, ad.getTitle());
                builder.add(8055, ad.isAppAd());

                // Client bidding sends the ECPM clamped at zero, so -1 becomes 0.0. Multi bidding
                // sends the ECPM level instead. With neither, no price key is added.
                if (bridge.isClientBidding()) {
                    builder.add(8016, Math.max(ad.getECPM(), 0.0));
                } else if (bridge.isMultiBidding()) {
                    builder.add(8058, ad.getECPMLevel());
                }
                // Maps the pattern type as follows: 2 to 5, 1 or 4 to 3, and 3 to 4. Any other
                // type adds no key 8060 at all.
                if (ad.getAdPatternType() == 2) {
                    builder.add(8060, 5);
                } else if (ad.getAdPatternType() == 1 || ad.getAdPatternType() == 4) {
                    builder.add(8060, 3);
                } else if (ad.getAdPatternType() == 3) {
                    builder.add(8060, 4);
                }

                if (ad.isAppAd()) {
                    builder.add(8059, 4);
                } else {
                    builder.add(8059, 3);
                }
                // This listener sets key 8033 to false, while GdtExpressAdListener sets it to true
                // for template ads.
                builder.add(8033, false);
                bridge.notifyNativeValue(builder.build());
                bridges.add(sdkBridge);
            }

            // Success is reported once, after every ad in the list has been wrapped.
            this.holder.loader.notifyAdSuccess(bridges);
        } else {
            this.holder.loader.notifyAdFailed(80001, "请求成功，但无广告可用");
        }
    }

    @Override
    public final void onNoAD(AdError adError) {
        // A null error is still reported as a failure, with code 80001.
        if (adError != null) {
            holder.loader.notifyAdFailed(adError.getErrorCode(), adError.getErrorMsg());
        } else {
            holder.loader.notifyAdFailed(80001, "error is null");
        }
    }
}
