/*
 * Loads one banner-slot ad from the GDT SDK in one of three ways and reports failures through the
 * shared GdtBannerLoader. loadAd picks the path from the slot's sub type and origin type: sub type
 * 4 with origin 1 makes a NativeExpressAD that reports to expressListener, and origin 2 makes a
 * NativeUnifiedAD that reports to unifiedListener. Any other sub type builds a GdtBannerAd around
 * a UnifiedBannerView. The valueSet, gmBridge and logoLayoutParams fields are read inside loadAd
 * rather than passed in, so callers must set them before calling loadAd.
 */
package app.ad.gdt;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.adapter.gdt.GdtBannerLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeUnifiedAD;

import java.util.Map;

public final class GdtBannerHelper {
    /**
     * Source of the ad unit id, the server-bidding flag and the adm token for every request, and
     * the target of failure notices from loadAd.
     */
    public final GdtBannerLoader loader;
    /**
     * Both listeners are created once per helper and handed to every express or unified request it
     * makes, so repeated loads share the same callback objects.
     */
    public final BannerExpressAdListener expressListener = new BannerExpressAdListener(this);
    public final BannerUnifiedAdListener unifiedListener = new BannerUnifiedAdListener(this);
    public MediationAdSlotValueSet valueSet;
    public Bridge gmBridge;
    public FrameLayout.LayoutParams logoLayoutParams;
    public boolean attached;

    public GdtBannerHelper(GdtBannerLoader loader) {
        this.loader = loader;
    }

    /**
     * Derives the express ad size. A width of zero or less keeps full width with auto height.
     * Otherwise width is taken as given and height is fixed unless the auto-height flag is true or
     * the height is 0. Example: width 320 and height 100 with no params gives 320x100; the same
     * with the flag true, or with height 0, gives 320 by auto height.
     */
    public static ADSize buildAdSize(final MediationAdSlotValueSet valueSet) {
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        float expressWidth = valueSet.getExpressWidth();
        float expressHeight = valueSet.getExpressHeight();
        if (expressWidth > 0) {
            boolean fullHeight = true;
            Map<String, Object> params = valueSet.getParams();
            if (params != null) {
                // banner_native_exp_auto_height
                // true-自动调节高度，false-不调节
                Object autoHeight = params.get("banner_native_exp_auto_height");
                // Any value that is not a Boolean is ignored, which leaves the fixed height in
                // force.
                try {
                    if (autoHeight instanceof Boolean) {
                        if ((Boolean) autoHeight) {
                            fullHeight = false;
                        }
                    }
                } catch (Throwable ignored) {
                }
            }
            if (fullHeight && expressHeight != 0) {
                adSize = new ADSize((int) expressWidth, (int) expressHeight);
            } else {
                adSize = new ADSize((int) expressWidth, ADSize.AUTO_HEIGHT);
            }
        }
        return adSize;
    }

    public final void loadAd(final MediationAdSlotValueSet slotValueSet, final Context context) {
        int adSubType = slotValueSet.getAdSubType();
        // Sub type 4 selects one of the two native template paths, and the origin type decides
        // which.
        if (adSubType == 4) {
            int originType = slotValueSet.getOriginType();
            if (originType == 1) {
                final GdtBannerLoader adapter = loader;
                Context applicationContext = context.getApplicationContext();
                NativeExpressAD NativeExpressADV2;
                // With server bidding the adm token is passed as an extra constructor argument;
                // otherwise the request goes by ad unit id alone.
                if (adapter.isServerBidding()) {
                    NativeExpressADV2 = new NativeExpressAD(applicationContext, buildAdSize(valueSet), adapter.getAdnId(), expressListener, adapter.getAdm());
                } else {
                    NativeExpressADV2 = new NativeExpressAD(applicationContext, buildAdSize(valueSet), adapter.getAdnId(), expressListener);
                }

                int maxVideoDuration = valueSet.getGdtMaxVideoDuration();//最大视频播放时长 （可选）
                int minVideoDuration = valueSet.getGdtMinVideoDuration();//最小视频播放时长 （可选）
                // Durations of zero or less are not passed on, so the SDK keeps its own limits.
                if (minVideoDuration > 0) {
                    NativeExpressADV2.setMinVideoDuration(minVideoDuration);
                }
                if (maxVideoDuration > 0) {
                    NativeExpressADV2.setMaxVideoDuration(maxVideoDuration);
                }

                // Falls back to a default VideoOption when the slot has none or holds some other
                // type.
                NativeExpressADV2.setVideoOption(valueSet.getGdtVideoOption() instanceof VideoOption ? (VideoOption) valueSet.getGdtVideoOption() : new VideoOption.Builder().build());

                // Requests exactly one ad; the result arrives in expressListener.
                NativeExpressADV2.loadAD(1);
            } else if (originType == 2) {
                final GdtBannerLoader adapter = loader;
                Context applicationContext = context.getApplicationContext();
                NativeUnifiedAD nativeUnifiedAD;
                if (adapter.isServerBidding()) {
                    nativeUnifiedAD = new NativeUnifiedAD(applicationContext, adapter.getAdnId(), unifiedListener, adapter.getAdm());
                } else {
                    nativeUnifiedAD = new NativeUnifiedAD(applicationContext, adapter.getAdnId(), unifiedListener);
                }

                int maxVideoDuration = valueSet.getGdtMaxVideoDuration();//最大视频播放时长 （可选）
                int minVideoDuration = valueSet.getGdtMinVideoDuration();//最小视频播放时长 （可选）

                if (minVideoDuration > 0) {
                    nativeUnifiedAD.setMinVideoDuration(minVideoDuration);
                }
                if (maxVideoDuration > 0) {
                    nativeUnifiedAD.setMaxVideoDuration(maxVideoDuration);
                }

                // 自定义广点通角标位置
                Object logoLayoutParamsObj = valueSet.getGdtNativeLogoParams();
                // The logo params are stored only when they really are FrameLayout.LayoutParams;
                // otherwise any value from an earlier load stays.
                if (logoLayoutParamsObj instanceof FrameLayout.LayoutParams) {
                    logoLayoutParams = (FrameLayout.LayoutParams) logoLayoutParamsObj;
                }
                // Requests exactly one ad; the result arrives in unifiedListener.
                nativeUnifiedAD.loadData(1);
            } else {
                // An unknown origin type fails at once with code 80001, and no request is made.
                loader.notifyAdFailed(80001, "originType is mismatch");
            }
        } else {
            GdtBannerAd GdtBannerAd = new GdtBannerAd(this, slotValueSet, gmBridge);
            // UnifiedBannerView needs an Activity, so the view is created and loaded only when the
            // given context is one.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                GdtBannerAd.bannerView = new UnifiedBannerView(activity, loader.getAdnId(), new AdAdapter(GdtBannerAd, 2));
                GdtBannerAd.bannerView.setRefresh(0);  // 不开启自动刷新

                GdtBannerAd.bannerView.loadAD();
            }
        }
    }
}
