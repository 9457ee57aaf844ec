/*
 * Relays feed ad events to the slot's mGMAd caller: a click becomes call code 1009, a show 1008
 * and a dislike 1014, each with a null argument and a Void result.
 */
package ads.bridge;

import com.bykv.vk.openvk.api.proto.Caller;
import com.kwad.sdk.api.KsFeedAd;

public final class FeedInteractionListener implements KsFeedAd.AdInteractionListener {
    public final FeedAdSlot slot;

    public FeedInteractionListener(FeedAdSlot slot) {
        this.slot = slot;
    }

    /**
     * Download tip dialog events are ignored.
     */
    @Override
    public final void onDownloadTipsDialogDismiss() {

    }

    @Override
    public final void onDownloadTipsDialogShow() {

    }

    @Override
    public final void onAdClicked() {
        // mGMAd is read per event, so any event arriving while it is null is dropped.
        Caller mGMAd = slot.mGMAd;
        if (mGMAd != null) {
            mGMAd.call(1009, null, Void.class);
        }
    }

    @Override
    public final void onAdShow() {
        Caller mGMAd = slot.mGMAd;
        if (mGMAd != null) {
            mGMAd.call(1008, null, Void.class);
        }
    }


    @Override
    public final void onDislikeClicked() {
        Caller mGMAd = slot.mGMAd;
        if (mGMAd != null) {
            mGMAd.call(1014, null, Void.class);
        }
    }
}
