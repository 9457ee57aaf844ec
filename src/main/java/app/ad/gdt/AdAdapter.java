/*
 * Adapts ad SDK listener callbacks and several media-loading helper roles into one class, with the
 * integer kind choosing the behaviour and the untyped delegate holding the state that behaviour
 * works on. For the ad roles, each SDK callback casts the delegate to the matching adapter or ad
 * type and forwards the event as a numeric code, sometimes with a value set, to a Caller held by
 * that object. Some callbacks first create the ad wrapper lazily so the value set carries it. The
 * other roles use the delegate as an ordered string map with a JSON round trip, a rewindable
 * buffered stream, a SHA-256 digest factory, a stream-to-file encoder, a model loader factory, a
 * stack of pending items, or a fragment shown by toString. The constructor used must match the
 * kind, because every method trusts that pairing.
 */
package app.ad.gdt;

import android.util.Base64;
import android.util.Log;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.bykv.vk.openvk.api.proto.Caller;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashADZoomOutListener;
import com.qq.e.comm.util.AdError;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.json.JSONArray;

import adapters.ExpressAdapter;
import adapters.GdtError;
import adapters.InterstitialAd;
import adapters.InterstitialAdapter;
import adapters.InterstitialFullAdapter;
import adapters.NativeAd;
import adapters.NativeAdListener;
import adapters.NativeAdapter;
import adapters.NativeFeedAd;
import adapters.NativeFeedAdListener;
import adapters.NativeFeedAdapter;
import adapters.RewardVideoAd;
import adapters.RewardVideoAdapter;
import adapters.SplashAd;
import adapters.SplashAdapter;
import app.media.loader.DataDecoder;
import app.media.loader.DecoderModelLoader;
import app.media.loader.ModelLoader;
import app.media.loader.ModelLoaderFactory;
import app.media.loader.MultiModelLoaderFactory;
import callbacks.Callback;
import encoding.Encoder;
import encoding.Options;
import factories.ObjectFactory;
import keys.DigestHolder;
import keys.DigestPool;
import loaders.WrappingModelLoader;
import logging.SdkLogger;
import managers.FragmentNode;
import managers.ManagerFragment;
import pools.ArrayPool;
import pools.LruArrayPool;
import streams.RecyclableBufferedInputStream;
import tasks.PendingItem;

/**
 * One instance serves one role at a time. Methods meant for a different role are still callable,
 * so calling the wrong one fails at the cast rather than at compile time.
 */
public final class AdAdapter implements NativeADEventListener, UnifiedBannerADListener, GDTAppDialogClickListener, NativeExpressMediaListener, NativeADUnifiedListener, UnifiedInterstitialADListener, RewardVideoADListener, SplashADZoomOutListener, ObjectFactory, DataRewinder, Callback, DataDecoder, ModelLoaderFactory, Encoder, FragmentNode {
    // Selects the role of this instance and thereby the branch taken in each callback.
    public final int kind;
    /**
     * Its runtime type depends on kind, for example GdtBannerAd for kind 2 or a Stack for kind 15.
     * Every method casts it without checking, so a kind/delegate mismatch surfaces as a
     * ClassCastException in the first callback that touches it.
     */
    public final Object delegate;

    /**
     * General-purpose constructor for the ad callback roles and the array-pool encoder. The caller
     * must pass a delegate whose type matches what the callbacks for this kind cast to.
     */
    public AdAdapter(final Object delegate, final int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Parses a JSON array of two-element arrays, such as [["a","1"],["b","2"]], into an
     * insertion-ordered map. It is the inverse of toJsonString.
     */
    public AdAdapter(final String jsonStr) {
        kind = 14;
        this.delegate = new LinkedHashMap<>();
        try {
            JSONArray jsonArray = new JSONArray(jsonStr);
            for (int i = 0; i < jsonArray.length(); ++i) {
                // A repeated key overwrites the earlier value but keeps the key's first position,
                // because LinkedHashMap keeps insertion order only for new keys.
                JSONArray inner = jsonArray.getJSONArray(i);
                ((LinkedHashMap<String, String>) delegate).put(inner.getString(0), inner.getString(1));
            }
        } catch (Throwable e) {
            // Parsing stops at the first malformed entry and the pairs read before it stay in the
            // map. For example, [["a","1"],["b"]] leaves only a=1, since getString(1) on the short
            // inner array throws.
            SdkLogger.error(e);
        }
    }

    /**
     * Wraps the stream so the same bytes can be read more than once through rewindAndGet, drawing
     * its buffers from the given pool.
     */
    public AdAdapter(final InputStream input, final ArrayPool arrayPool) {
        kind = 18;
        // The mark is set before any byte is read, so the reset() in rewindAndGet returns to the
        // very start. Reads between rewinds must stay within the 5 × 1024 × 1024 = 5,242,880-byte
        // limit for the mark to remain valid.
        delegate = new RecyclableBufferedInputStream(input, arrayPool);
        ((RecyclableBufferedInputStream) delegate).mark(5 * 1024 * 1024);
    }

    /**
     * Builds the delegate this kind needs: a stack for kind 15, a linked decoder for kind 24, a
     * digest-pool holder for kind 27, and an empty ordered map for any other kind.
     */
    public AdAdapter(final int kind) {
        this.kind = kind;
        if (kind == 15) {
            delegate = new Stack<>();
        } else if (kind == 24) {
            // The decoder keeps a reference back to this factory.
            delegate = new AdAdapter(this, 23);
        } else if (kind == 27) {
            // The no-argument constructor gives the kind 27 factory a kind 25 instance, and
            // build() then wraps that instance in a WrappingModelLoader.
            delegate = new AdAdapter();
        } else {
            // Kinds that reach here start with an empty map, so toJsonString on them yields "[]"
            // until entries are added.
            delegate = new LinkedHashMap<>();
        }
    }

    /**
     * The pool receives this instance as its ObjectFactory, and create() below makes a fresh
     * SHA-256 holder on each call.
     */
    public AdAdapter() {
        kind = 25;
        this.delegate = new DigestPool(this);
    }

    /**
     * Accepts only base64 image data URLs and returns the decoded payload as an in-memory stream.
     * Each rejection throws IllegalArgumentException with a message naming the failed check.
     */
    public static ByteArrayInputStream decodeDataUrl(String dataUrl) {
        if (!dataUrl.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        else {
            // The first comma splits the header from the payload. For "data:image/png;base64,QUJD"
            // the header is "data:image/png;base64" and the payload is "QUJD".
            int commaIndex = dataUrl.indexOf(',');

            if (commaIndex == -1) {
                throw new IllegalArgumentException("Missing comma in data URL.");
            }
            else {
                // Only the header is tested, so ";base64" inside the payload does not count.
                // "data:image/png,abc" has a comma but its header lacks the suffix, so it is
                // rejected here.
                if (!dataUrl.substring(0, commaIndex).endsWith(";base64")) {
                    throw new IllegalArgumentException("Not a base64 image data URL.");
                }

                String data = dataUrl.substring(commaIndex + 1);
                // Flag 0 is Base64.DEFAULT. A payload that is not valid base64 makes Android's
                // decoder throw IllegalArgumentException, which propagates to the caller.
                byte[] decode = Base64.decode(data, 0);
                return new ByteArrayInputStream(decode);
            }
        }
    }

    /**
     * Kind 17 has nothing to release. Every other kind is assumed to be the kind 18 stream wrapper
     * and hands its buffer back to the array pool. After that the stream should not be rewound.
     */
    @Override
    public final void cleanup() {
        switch (kind) {
            case 17:
                break;
            default:
                ((RecyclableBufferedInputStream) delegate).release();
                break;
        }
    }

    /**
     * Does not depend on kind and returns a new holder on every call. The Java platform requires
     * SHA-256 support, so the wrapped exception below is not expected in practice.
     */
    @Override
    public final Object create() {
        try {
            return new DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (final NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Kind 17 returns its delegate untouched. Other kinds reset the buffered stream to the mark
     * set in the kind 18 constructor and return the same object, so consecutive calls each restart
     * reading at byte 0.
     */
    @Override
    public final Object rewindAndGet() throws IOException {
        switch (kind) {
            case 17:
                return delegate;
            default:
                ((RecyclableBufferedInputStream) delegate).reset();
                return (RecyclableBufferedInputStream) delegate;
        }
    }

    /**
     * The factory argument is not consulted. The loader built depends only on kind and the
     * delegate prepared in the constructor.
     */
    @Override
    public final ModelLoader build(final MultiModelLoaderFactory factory) {
        switch (kind) {
            case 24:
                // For kind 24 the delegate is the kind 23 decoder created in the constructor,
                // which holds a back-reference to this factory.
                return new DecoderModelLoader((AdAdapter) delegate, 1);
            default:
                // Any other kind passes its delegate to the wrapper. For kind 27 that delegate is
                // the digest-pool holder.
                return new WrappingModelLoader((AdAdapter) delegate);
        }
    }

    /**
     * Serialises the ordered map back into an array of [key, value] pairs in insertion order. For
     * example, a=1 then b=2 becomes [["a","1"],["b","2"]], which the String constructor parses
     * back to the same map.
     */
    public final String toJsonString() {
        try {
            final JSONArray jsonArray = new JSONArray();

            for (final Map.Entry<String, String> entry : ((LinkedHashMap<String, String>) delegate).entrySet()) {
                JSONArray inner = new JSONArray();
                inner.put(entry.getKey()).put(entry.getValue());
                jsonArray.put(inner);
            }
            return jsonArray.toString();
        } catch (Throwable e) {
            SdkLogger.error(e);
            // On any failure the result is "[]" rather than a partial array, so a caller cannot
            // tell a failure from an empty map except through the log.
            return new JSONArray().toString();
        }
    }

    /**
     * Kinds 12 and 13 delegate to the held task object. Any other kind is treated as the kind 15
     * stack of pending items.
     */
    public final void clearPending() {
        switch (kind) {
            case 12 -> AuthTask.a((AuthTask) delegate);
            case 13 -> ((PayTask) delegate).dismissLoading();
            default -> {
                // Items are visited from the bottom of the stack upward, because Stack's iterator
                // follows index order. finish() must not push or pop this stack, since the
                // iteration would then fail.
                if (!((Stack<PendingItem>) delegate).isEmpty()) {
                    Iterator<PendingItem> iterator = ((Stack<PendingItem>) delegate).iterator();

                    while (iterator.hasNext()) {
                        PendingItem item = iterator.next();
                        item.finish();
                    }

                    ((Stack<PendingItem>) delegate).clear();
                }
            }
        }
    }

    /**
     * Always reports zoom-out support to the splash SDK, whatever the kind, so onZoomOut and
     * onZoomOutPlayFinish may be delivered.
     */
    @Override
    public boolean isSupportZoomOut() {
        return true;
    }

    /**
     * Copies the whole input stream into the file and returns true only if every write and the
     * close succeed. The input stream is not closed here, so its owner remains responsible for it.
     */
    @Override
    public final boolean writeToFile(final Object data, final File file, final Options options) {
        final InputStream input = (InputStream) data;
        // Borrows a 65,536-byte buffer from the pool. A 150,000-byte input therefore needs at
        // least three reads, for example 65,536 + 65,536 + 18,928.
        byte[] buffer = ((LruArrayPool) delegate).get(65536, byte[].class);
        boolean success = false;
        OutputStream output = null;
        try {
            output = new FileOutputStream(file);
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            output.close();
            success = true;
        } catch (IOException e) {
            // Priority 3 is Log.DEBUG. A failure to open the file also lands here, because
            // FileNotFoundException is an IOException, and the method returns false. A partially
            // written file is left on disk.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // Runs on both success and failure, so the buffer always returns to the pool and the
            // stream is closed even when a write threw.
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ignored) {
                }
            }
            ((LruArrayPool) delegate).put(buffer);
        }
        return success;
    }

    /**
     * Reward-video click. It needs a RewardVideoAdapter delegate and forwards code 60004 only when
     * both the ad and its listener exist. Otherwise the click is silently dropped.
     */
    @Override
    public final void onADClick() {
        SdkLogger.log("adn onADClick");
        if (((RewardVideoAdapter) delegate).ad != null) {
            final Caller incentiveAdListener = ((RewardVideoAdapter) delegate).ad.listener;
            if (incentiveAdListener != null) {
                incentiveAdListener.call(60004, null, Void.class);
            }
        }
    }

    /**
     * Native kinds 0 and 1 notify their own ad objects. The banner (kind 2) uses its own code set
     * starting with 1009. The full-screen kinds 6 and 7 and the splash default all share code
     * 60004.
     */
    @Override
    public final void onADClicked() {
        switch (kind) {
            case 0:
                ((GdtUnifiedNativeAd) delegate).notifyOnClickAd();
                return;
            case 1:
                ((GdtNativeAd) delegate).notifyOnClickAd();
                return;
            // Banner events go to mGMAd with 1008 for exposure, 1009 for click, 1014 for close and
            // 1016 for leaving the app, instead of the 600xx codes used by the other roles.
            case 2:
                final Caller methodCaller2 = ((GdtBannerAd) delegate).mGMAd;
                if (methodCaller2 != null) {
                    methodCaller2.call(1009, null, Void.class);
                }
                return;
            case 6:
                SdkLogger.log("onADClicked");
                if (((InterstitialFullAdapter) delegate).ad != null) {
                    final Caller rewardAdListener3 = ((InterstitialFullAdapter) delegate).ad.listener;
                    if (rewardAdListener3 != null) {
                        rewardAdListener3.call(60004, null, Void.class);
                    }
                }
                return;
            case 7:
                SdkLogger.log("onADClicked");
                if (((InterstitialAdapter) delegate).ad != null) {
                    final Caller fullScreenVideoAdListener4 = ((InterstitialAdapter) delegate).ad.listener;
                    if (fullScreenVideoAdListener4 != null) {
                        fullScreenVideoAdListener4.call(60004, null, Void.class);
                    }
                }
                return;
            default:
                SdkLogger.log("onADClicked");
                if (((SplashAdapter) delegate).ad != null) {
                    final Caller splashAdListener3 = ((SplashAdapter) delegate).ad.listener;
                    if (splashAdListener3 != null) {
                        splashAdListener3.call(60004, null, Void.class);
                    }
                }
                return;
        }
    }

    /**
     * Reward-video close. It sends the same code 60006 that onADClosed uses for the interstitial
     * kinds.
     */
    @Override
    public final void onADClose() {
        SdkLogger.log("adn onADClose");
        if (((RewardVideoAdapter) delegate).ad != null) {
            final Caller incentiveAdListener = ((RewardVideoAdapter) delegate).ad.listener;
            if (incentiveAdListener != null) {
                incentiveAdListener.call(60006, null, Void.class);
            }
        }
    }

    /**
     * Any kind other than 2 and 6 falls into the InterstitialAdapter branch, so this must only be
     * delivered to kinds 2, 6 and 7.
     */
    @Override
    public final void onADClosed() {
        switch (kind) {
            case 2:
                final Caller methodCaller4 = ((GdtBannerAd) delegate).mGMAd;
                if (methodCaller4 != null) {
                    methodCaller4.call(1014, null, Void.class);
                }
                return;
            case 6:
                SdkLogger.log("onADClose");
                if (((InterstitialFullAdapter) delegate).ad != null) {
                    final Caller rewardAdListener8 = ((InterstitialFullAdapter) delegate).ad.listener;
                    if (rewardAdListener8 != null) {
                        rewardAdListener8.call(60006, null, Void.class);
                    }
                }
                return;
            default:
                SdkLogger.log("onADClose");
                if (((InterstitialAdapter) delegate).ad != null) {
                    final Caller fullScreenVideoAdListener9 = ((InterstitialAdapter) delegate).ad.listener;
                    if (fullScreenVideoAdListener9 != null) {
                        fullScreenVideoAdListener9.call(60006, null, Void.class);
                    }
                }
        }
    }

    /**
     * Splash dismissal is forwarded as code 60013. As with the other splash events, nothing is
     * sent before onADLoaded has created the ad wrapper.
     */
    @Override
    public final void onADDismissed() {
        SdkLogger.log("onADDismissed");
        if (((SplashAdapter) delegate).ad != null) {
            final Caller splashAdListener10 = ((SplashAdapter) delegate).ad.listener;
            if (splashAdListener10 != null) {
                splashAdListener10.call(60013, null, Void.class);
            }
        }
    }

    @Override
    public final void onADError(AdError adError) {
    }

    @Override
    public final void onADExpose() {
    }

    /**
     * Kind 0 uses the unified native ad, and every other kind is cast to GdtNativeAd.
     */
    @Override
    public final void onADExposed() {
        switch (kind) {
            case 0:
                ((GdtUnifiedNativeAd) delegate).notifyOnShowAd();
                return;
            default:
                ((GdtNativeAd) delegate).notifyOnShowAd();
        }
    }

    /**
     * Exposure uses 1008 for the banner and 60009 for the full-screen and splash roles, with
     * splash as the default branch.
     */
    @Override
    public final void onADExposure() {
        switch (kind) {
            case 2:
                final Caller methodCaller4 = ((GdtBannerAd) delegate).mGMAd;
                if (methodCaller4 != null) {
                    methodCaller4.call(1008, null, Void.class);
                }
                return;
            case 6:
                SdkLogger.log("onADExposure");
                if (((InterstitialFullAdapter) delegate).ad != null) {
                    final Caller rewardAdListener8 = ((InterstitialFullAdapter) delegate).ad.listener;
                    if (rewardAdListener8 != null) {
                        rewardAdListener8.call(60009, null, Void.class);
                    }
                }
                return;
            case 7:
                SdkLogger.log("onADExposure");
                if (((InterstitialAdapter) delegate).ad != null) {
                    final Caller fullScreenVideoAdListener9 = ((InterstitialAdapter) delegate).ad.listener;
                    if (fullScreenVideoAdListener9 != null) {
                        fullScreenVideoAdListener9.call(60009, null, Void.class);
                    }
                }
                return;
            default:
                SdkLogger.log("onADExposure");
                if (((SplashAdapter) delegate).ad != null) {
                    final Caller splashAdListener10 = ((SplashAdapter) delegate).ad.listener;
                    if (splashAdListener10 != null) {
                        splashAdListener10.call(60009, null, Void.class);
                    }
                }
        }
    }

    @Override
    public final void onADLeftApplication() {
        switch (kind) {
            case 2:
                final Caller methodCaller3 = ((GdtBannerAd) delegate).mGMAd;
                if (methodCaller3 != null) {
                    methodCaller3.call(1016, null, Void.class);
                }
                return;
            // Kind 6 deliberately forwards nothing for leaving the app, whereas the interstitial
            // default sends 60012.
            case 6:
                return;
            default:
                SdkLogger.log("onADLeftApplication");
                if (((InterstitialAdapter) delegate).ad != null) {
                    final Caller fullScreenVideoAdListener5 = ((InterstitialAdapter) delegate).ad.listener;
                    if (fullScreenVideoAdListener5 != null) {
                        fullScreenVideoAdListener5.call(60012, null, Void.class);
                    }
                }
        }
    }

    /**
     * Reward-video load. Nothing is sent if no load callback is set. Otherwise the ad object goes
     * to the callback under key 50005 with code 60000.
     */
    @Override
    public final void onADLoad() {
        SdkLogger.log("adn onADLoad");
        final RewardVideoAdapter rewardVideoAdNetAdapter = (RewardVideoAdapter) delegate;
        if (rewardVideoAdNetAdapter.callback != null) {
            MediationValueSetBuilder netAdapterValueSetBuilder = MediationValueSetBuilder.create();
            // ensureAd() runs before ad is read, so the value under 50005 is whatever it has set
            // up rather than a possibly unset field.
            rewardVideoAdNetAdapter.ensureAd();
            netAdapterValueSetBuilder.add(50005, rewardVideoAdNetAdapter.ad);
            rewardVideoAdNetAdapter.callback.call(60000, netAdapterValueSetBuilder.build(), null);
        }
    }

    /**
     * Splash load. The ad wrapper and the expiry timestamp go to the load callback as 50005 and
     * 50012 with code 60000.
     */
    @Override
    public final void onADLoaded(final long expireTimestamp) {
        SdkLogger.log("onADLoaded expireTimestamp = " + expireTimestamp);
        final SplashAdapter splashAdNetAdapter = (SplashAdapter) delegate;
        if (splashAdNetAdapter.callback != null) {
            MediationValueSetBuilder netAdapterValueSetBuilder = MediationValueSetBuilder.create();
            // The wrapper is built on the first load only and reused afterwards. It links back to
            // the adapter and shares its gdtAd, and the listener-based splash callbacks depend on
            // it existing.
            if (splashAdNetAdapter.ad == null) {
                SplashAd splashAd = new SplashAd();
                splashAd.gdtAd = splashAdNetAdapter.gdtAd;
                splashAd.adapter = splashAdNetAdapter;
                splashAdNetAdapter.ad = splashAd;
            }
            netAdapterValueSetBuilder.add(50005, splashAdNetAdapter.ad);
            // The SDK's expiry value is passed through unchanged and only logged here, never
            // compared with the current time.
            netAdapterValueSetBuilder.add(50012, expireTimestamp);
            splashAdNetAdapter.callback.call(60000, netAdapterValueSetBuilder.build(), null);
        }
    }

    /**
     * Kind 6 ignores opening, and the interstitial default forwards 60011.
     */
    @Override
    public final void onADOpened() {
        switch (kind) {
            case 6:
                return;
            default:
                SdkLogger.log("onADOpened");
                if (((InterstitialAdapter) delegate).ad != null) {
                    final Caller fullScreenVideoAdListener5 = ((InterstitialAdapter) delegate).ad.listener;
                    if (fullScreenVideoAdListener5 != null) {
                        fullScreenVideoAdListener5.call(60011, null, Void.class);
                    }
                }
        }
    }

    @Override
    public final void onADPresent() {
    }

    /**
     * Kind 2 reports a successful banner load together with price information. Kinds 6 and 7 hand
     * their ad to the load callback as code 60008 under key 50005.
     */
    @Override
    public final void onADReceive() {
        switch (kind) {
            case 2:
                final GdtBannerAd ad = (GdtBannerAd) delegate;
                // callbackDone is shared with onNoAD, so whichever of success or failure arrives
                // first is reported and any later one is ignored.
                if (ad.callbackDone) return;
                ad.callbackDone = true;
                // Without a banner view no price is set, but success is still reported below.
                if (ad.bannerView != null) {
                    if (ad.owner.customLoader.isClientBidding()) {
                        // A non-positive eCPM is reported as 0.0. For example, -1 becomes 0.0 and
                        // 350 becomes 350.0. Client bidding takes precedence when both bidding
                        // modes are on.
                        final int ecpm = ((GdtBannerAd) delegate).bannerView.getECPM();
                        ((GdtBannerAd) delegate).setCpm((ecpm > 0) ? ecpm : 0.0);
                    } else if (((GdtBannerAd) delegate).owner.customLoader.isMultiBidding()) {
                        ((GdtBannerAd) delegate).setCpmLevel(((GdtBannerAd) delegate).bannerView.getECPMLevel());
                    }
                }
                ((GdtBannerAd) delegate).owner.customLoader.notifyAdSuccess((GdtBannerAd) delegate, ((GdtBannerAd) delegate).mGMAd);
                return;
            // Like onADLoad for rewards, except that the code is 60008.
            case 6:
                SdkLogger.log("adn onADReceive");
                final InterstitialFullAdapter rewardVideoNetAdapter = (InterstitialFullAdapter) delegate;
                if (rewardVideoNetAdapter.callback != null) {
                    MediationValueSetBuilder netAdapterValueSetBuilder2 = MediationValueSetBuilder.create();
                    rewardVideoNetAdapter.ensureAd();
                    netAdapterValueSetBuilder2.add(50005, rewardVideoNetAdapter.ad);
                    rewardVideoNetAdapter.callback.call(60008, netAdapterValueSetBuilder2.build(), null);
                }
                return;
            default:
                SdkLogger.log("adn onADReceive");
                final InterstitialAdapter fullScreenVideoAdNetAdapter = (InterstitialAdapter) delegate;
                if (fullScreenVideoAdNetAdapter.callback != null) {
                    MediationValueSetBuilder netAdapterValueSetBuilder3 = MediationValueSetBuilder.create();
                    // Unlike the splash wrapper, this interstitial wrapper gets only gdtAd and no
                    // link back to the adapter.
                    if (fullScreenVideoAdNetAdapter.ad == null) {
                        InterstitialAd interstitialAd = new InterstitialAd();
                        interstitialAd.gdtAd = fullScreenVideoAdNetAdapter.gdtAd;
                        fullScreenVideoAdNetAdapter.ad = interstitialAd;
                    }
                    netAdapterValueSetBuilder3.add(50005, fullScreenVideoAdNetAdapter.ad);
                    fullScreenVideoAdNetAdapter.callback.call(60008, netAdapterValueSetBuilder3.build(), null);
                }
        }
    }

    /**
     * Reward-video display is forwarded as 60002 when the ad and its listener are present.
     */
    @Override
    public final void onADShow() {
        SdkLogger.log("adn onADShow");
        if (((RewardVideoAdapter) delegate).ad != null) {
            final Caller incentiveAdListener8 = ((RewardVideoAdapter) delegate).ad.listener;
            if (incentiveAdListener8 != null) {
                incentiveAdListener8.call(60002, null, Void.class);
            }
        }
    }

    @Override
    public final void onADStatusChanged() {
    }

    @Override
    public final void onADTick(final long n) {
    }

    /**
     * Relays a dialog button choice to the init callback as value 8095 with code 8212. Both the
     * init config and its callback must be non-null, otherwise nothing is sent.
     */
    @Override
    public final void onButtonClick(final int button) {
        if (((GdtInitializer) delegate).initConfig != null && ((GdtInitializer) delegate).initConfig.getInitCallback() != null) {
            MediationValueSetBuilder builder = MediationValueSetBuilder.create();
            builder.add(8095, button);
            ((GdtInitializer) delegate).initConfig.getInitCallback().call(8212, builder.build(), Void.class);
        }

    }

    /**
     * Reward-video failure. The SDK error is wrapped in GdtError under key 50006 and sent with
     * code 60001.
     */
    @Override
    public final void onError(final AdError adError) {
        SdkLogger.log("adnOnError adError = " + adError);
        final RewardVideoAdapter rewardVideoAdNetAdapter = (RewardVideoAdapter) delegate;
        if (rewardVideoAdNetAdapter.callback != null) {
            MediationValueSetBuilder netAdapterValueSetBuilder = MediationValueSetBuilder.create();
            netAdapterValueSetBuilder.add(50006, new GdtError(adError));
            rewardVideoAdNetAdapter.callback.call(60001, netAdapterValueSetBuilder.build(), null);
        }
    }

    /**
     * Load failure for each role. Kind 2 reports through the loader, kind 9 through
     * NativeFeedAdapter.notifyError, and the rest wrap the error as 50006 with code 60001, with
     * splash as the default.
     */
    @Override
    public final void onNoAD(final AdError adError) {
        switch (kind) {
            case 2:
                final GdtBannerAd ad = (GdtBannerAd) delegate;
                // The same one-shot guard as in onADReceive, so a failure after a reported success
                // is dropped.
                if (ad.callbackDone) return;
                ad.callbackDone = true;
                // A null error becomes code -1 with a fixed fallback message, so the loader always
                // receives a code and a text.
                ad.owner.customLoader.notifyAdFailed((adError != null) ? adError.getErrorCode() : (-1), (adError != null) ? adError.getErrorMsg() : "位置错误");
                return;
            case 5:
                SdkLogger.log("onNoAD adError = " + adError);
                final NativeAdapter dislikeNativeAdNetAdapter2 = (NativeAdapter) delegate;
                if (dislikeNativeAdNetAdapter2.callback != null) {
                    MediationValueSetBuilder netAdapterValueSetBuilder2 = MediationValueSetBuilder.create();
                    netAdapterValueSetBuilder2.add(50006, new GdtError(adError));
                    dislikeNativeAdNetAdapter2.callback.call(60001, netAdapterValueSetBuilder2.build(), null);
                }
                return;
            case 6:
                SdkLogger.log("adnOnError adError = " + adError);
                final InterstitialFullAdapter rewardVideoNetAdapter3 = (InterstitialFullAdapter) delegate;
                if (rewardVideoNetAdapter3.callback != null) {
                    MediationValueSetBuilder netAdapterValueSetBuilder3 = MediationValueSetBuilder.create();
                    netAdapterValueSetBuilder3.add(50006, new GdtError(adError));
                    rewardVideoNetAdapter3.callback.call(60001, netAdapterValueSetBuilder3.build(), null);
                }
                return;
            case 7:
                SdkLogger.log("adnOnError adError = " + adError);
                final InterstitialAdapter fullScreenVideoAdNetAdapter3 = (InterstitialAdapter) delegate;
                if (fullScreenVideoAdNetAdapter3.callback != null) {
                    MediationValueSetBuilder netAdapterValueSetBuilder4 = MediationValueSetBuilder.create();
                    netAdapterValueSetBuilder4.add(50006, new GdtError(adError));
                    fullScreenVideoAdNetAdapter3.callback.call(60001, netAdapterValueSetBuilder4.build(), null);
                }
                return;
            case 9:
                SdkLogger.log("onNoAD adError = " + adError);
                NativeFeedAdapter.notifyError((NativeFeedAdapter) delegate, adError);
                return;
            default:
                SdkLogger.log("onNoAD adError = " + adError);
                final SplashAdapter splashAdNetAdapter2 = (SplashAdapter) delegate;
                if (splashAdNetAdapter2.callback != null) {
                    MediationValueSetBuilder netAdapterValueSetBuilder5 = MediationValueSetBuilder.create();
                    netAdapterValueSetBuilder5.add(50006, new GdtError(adError));
                    splashAdNetAdapter2.callback.call(60001, netAdapterValueSetBuilder5.build(), null);
                }
        }
    }

    @Override
    public final void onRenderFail() {
    }

    @Override
    public final void onRenderSuccess() {
    }

    /**
     * Reward grants are the one listener event that carries data: the SDK's map goes under key
     * 50010 with code 60007.
     */
    @Override
    public final void onReward(final Map map) {
        com.kwad.sdk.glide.framesequence.a_2.A("adn onReward map = ", map);
        if (((RewardVideoAdapter) delegate).ad != null) {
            final RewardVideoAd netAdapterListenerWrapper4 = ((RewardVideoAdapter) delegate).ad;
            if (netAdapterListenerWrapper4.listener != null) {
                MediationValueSetBuilder netAdapterValueSetBuilder5 = MediationValueSetBuilder.create();
                netAdapterValueSetBuilder5.add(50010, map);
                netAdapterListenerWrapper4.listener.call(60007, netAdapterValueSetBuilder5.build(), Void.class);
            }
        }
    }

    /**
     * Kind 6 and the reward-video default both send 60003 after ensureAd(). Kind 7 ignores
     * caching.
     */
    @Override
    public final void onVideoCached() {
        switch (kind) {
            case 6:
                SdkLogger.log("adn onVideoCached");
                final InterstitialFullAdapter rewardVideoNetAdapter = (InterstitialFullAdapter) delegate;
                if (rewardVideoNetAdapter.callback != null) {
                    MediationValueSetBuilder netAdapterValueSetBuilder = MediationValueSetBuilder.create();
                    rewardVideoNetAdapter.ensureAd();
                    netAdapterValueSetBuilder.add(50005, rewardVideoNetAdapter.ad);
                    rewardVideoNetAdapter.callback.call(60003, netAdapterValueSetBuilder.build(), null);
                }
                return;
            case 7:
                return;
            default:
                SdkLogger.log("adn onVideoCached");
                final RewardVideoAdapter rewardVideoAdNetAdapter = (RewardVideoAdapter) delegate;
                if (rewardVideoAdNetAdapter.callback != null) {
                    MediationValueSetBuilder netAdapterValueSetBuilder2 = MediationValueSetBuilder.create();
                    rewardVideoAdNetAdapter.ensureAd();
                    netAdapterValueSetBuilder2.add(50005, rewardVideoAdNetAdapter.ad);
                    rewardVideoAdNetAdapter.callback.call(60003, netAdapterValueSetBuilder2.build(), null);
                }
        }
    }

    /**
     * Reward-video completion is forwarded as 60005 when the ad and its listener exist.
     */
    @Override
    public final void onVideoComplete() {
        SdkLogger.log("adn onVideoComplete");
        if (((RewardVideoAdapter) delegate).ad != null) {
            final Caller incentiveAdListener6 = ((RewardVideoAdapter) delegate).ad.listener;
            if (incentiveAdListener6 != null) {
                incentiveAdListener6.call(60005, null, Void.class);
            }
        }
    }

    /**
     * Kind 4 ignores express video errors. Other kinds send the wrapped error under 50006 with
     * code 60010 to the adapter's own callback, not to an ad listener.
     */
    @Override
    public final void onVideoError(final NativeExpressADView adView, final AdError adError) {
        switch (kind) {
            case 4:
                return;
            default:
                SdkLogger.log("onVideoError nativeExpressADView = " + adView + " adError = " + adError);
                final ExpressAdapter dislikeExpressAdNetAdapter2 = (ExpressAdapter) delegate;
                if (dislikeExpressAdNetAdapter2.callback != null) {
                    MediationValueSetBuilder netAdapterValueSetBuilder5 = MediationValueSetBuilder.create();
                    netAdapterValueSetBuilder5.add(50006, new GdtError(adError));
                    dislikeExpressAdNetAdapter2.callback.call(60010, netAdapterValueSetBuilder5.build(), Void.class);
                }

        }
    }

    @Override
    public final void onVideoInit(final NativeExpressADView adView) {
    }

    @Override
    public final void onVideoLoading(final NativeExpressADView adView) {
    }

    @Override
    public final void onVideoPageClose(final NativeExpressADView adView) {
    }

    @Override
    public final void onVideoPageOpen(final NativeExpressADView adView) {
    }

    @Override
    public final void onVideoPause(final NativeExpressADView adView) {
    }

    @Override
    public final void onVideoReady(final NativeExpressADView adView, final long n) {
    }

    @Override
    public final void onVideoStart(final NativeExpressADView adView) {
    }

    /**
     * Splash zoom-out start is forwarded as 60015, and the end of zoomed-out playback in the next
     * method as 60014.
     */
    @Override
    public final void onZoomOut() {
        SdkLogger.log("onZoomOut");
        if (((SplashAdapter) delegate).ad != null) {
            final Caller splashAdListener6 = ((SplashAdapter) delegate).ad.listener;
            if (splashAdListener6 != null) {
                splashAdListener6.call(60015, null, Void.class);
            }
        }
    }

    @Override
    public final void onZoomOutPlayFinish() {
        SdkLogger.log("onZoomOutPlayFinish");
        if (((SplashAdapter) delegate).ad != null) {
            final Caller splashAdListener6 = ((SplashAdapter) delegate).ad.listener;
            if (splashAdListener6 != null) {
                splashAdListener6.call(60014, null, Void.class);
            }
        }
    }

    /**
     * Kind 4 ignores this. Others send 60005 to the express adapter's callback itself, which
     * differs from the no-argument overload that goes to the ad listener.
     */
    @Override
    public final void onVideoComplete(final NativeExpressADView adView) {
        switch (kind) {
            case 4:
                return;
            default:
                SdkLogger.log("onVideoComplete nativeExpressADView = " + adView);
                final Caller expressAdListener = ((ExpressAdapter) delegate).callback;
                if (expressAdListener != null) {
                    expressAdListener.call(60005, null, Void.class);
                }
        }
    }

    /**
     * Native list load. Kind 5 wraps each item as a NativeAd and any other kind as a NativeFeedAd,
     * then sends the list under 50015 with code 60000.
     */
    @Override
    public final void onADLoaded(final List list) {
        switch (kind) {
            case 5:
                SdkLogger.log(new StringBuilder("onADLoaded native list = ").append(list).append(" list.size = ")
                        .append(list != null ? list.size() : 0).toString());
                final NativeAdapter nativeAdNetAdapter = (NativeAdapter) delegate;
                // A null list sends nothing even though the log shows size 0. An empty list still
                // reaches the callback as an empty wrapper list.
                if (nativeAdNetAdapter.callback != null && list != null) {
                    MediationValueSetBuilder netAdapterValueSetBuilder = MediationValueSetBuilder.create();
                    ArrayList<NativeAd> nativeAds = new ArrayList<>(list.size());
                    // Each wrapper starts not closed and gets its own event listener bound to it.
                    // For example, three SDK items become three wrappers in the same order.
                    for (NativeUnifiedADData data : (List<NativeUnifiedADData>) list) {
                        NativeAd nativeAd = new NativeAd();
                        nativeAd.closed = false;
                        nativeAd.eventListener = new NativeAdListener(nativeAd);
                        nativeAd.adData = data;
                        nativeAds.add(nativeAd);
                    }
                    netAdapterValueSetBuilder.add(50015, nativeAds);
                    nativeAdNetAdapter.callback.call(60000, netAdapterValueSetBuilder.build(), null);
                }
                return;
            default:
                SdkLogger.log(new StringBuilder("onADLoaded native list = ").append(list).append(" list.size = ")
                        .append(list != null ? list.size() : 0).toString());
                final NativeFeedAdapter feedAdNetAdapter = (NativeFeedAdapter) delegate;
                if (feedAdNetAdapter.callback != null && list != null) {
                    MediationValueSetBuilder netAdapterValueSetBuilder2 = MediationValueSetBuilder.create();
                    ArrayList<NativeFeedAd> feedAds = new ArrayList<>(list.size());
                    for (NativeUnifiedADData data : (List<NativeUnifiedADData>) list) {
                        NativeFeedAd feedAd = new NativeFeedAd();
                        feedAd.closed = false;
                        feedAd.eventListener = new NativeFeedAdListener(feedAd);
                        feedAd.adData = data;
                        feedAds.add(feedAd);
                    }
                    netAdapterValueSetBuilder2.add(50015, feedAds);
                    feedAdNetAdapter.callback.call(60000, netAdapterValueSetBuilder2.build(), null);
                }
        }
    }

    @Override
    public final void onVideoCached(final NativeExpressADView adView) {
    }

    /**
     * Kinds 28 and 29 append the held fragment to the default object string, and every other kind
     * returns the default string unchanged.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 28:
                return super.toString() + "{fragment=" + (ManagerFragment)delegate + "}";
            case 29:
                return super.toString() + "{fragment=" + (SupportRequestManagerFragment)delegate + "}";
            default:
                return super.toString();
        }
    }
}
