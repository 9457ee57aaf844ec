/*
 * Relays native ad clicks and impressions from the SDK to the holder's mGMAd caller as codes 1009
 * and 1008, with a null argument and a Void result; download dialog callbacks do nothing.
 */
package ads.bridge;

import android.content.DialogInterface;
import android.view.View;

import com.bykv.vk.openvk.api.proto.Caller;
import com.kwad.sdk.api.KsNativeAd;

public final class NativeInteractionListener implements KsNativeAd.AdInteractionListener {
    public final NativeAdHolder slot;

    public NativeInteractionListener(NativeAdHolder slot) {
        this.slot = slot;
    }

    @Override // com.kwad.sdk.api.KsNativeAd.AdInteractionListener
    public final void onDownloadTipsDialogDismiss() {
    }

    @Override // com.kwad.sdk.api.KsNativeAd.AdInteractionListener
    public final void onDownloadTipsDialogShow() {
    }

    @Override // com.kwad.sdk.api.KsNativeAd.AdInteractionListener
    public final boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
        return false;
    }

    @Override // com.kwad.sdk.api.KsNativeAd.AdInteractionListener
    public final void onAdClicked(View view, KsNativeAd nativeAd) {
        // view and nativeAd are ignored; a null mGMAd drops the click.
        Caller mGMAd = this.slot.mGMAd;
        if (mGMAd != null) {
            mGMAd.call(1009, null, Void.class);
        }
    }

    @Override // com.kwad.sdk.api.KsNativeAd.AdInteractionListener
    public final void onAdShow(KsNativeAd nativeAd) {
        // An impression that arrives before mGMAd is set is likewise lost.
        Caller mGMAd = this.slot.mGMAd;
        if (mGMAd != null) {
            mGMAd.call(1008, null, Void.class);
        }
    }
}
