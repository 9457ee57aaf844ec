/*
 * Completes a feed ad load when rendering ends: failures pass their code and message to the
 * loader, while success builds the feed view and reports the slot with its mGMAd.
 */
package ads.bridge;

import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.KsFeedAd;

public final class FeedRenderListener implements KsFeedAd.AdRenderListener {
    public final FeedAdSlot slot;

    public FeedRenderListener(FeedAdSlot slot) {
        this.slot = slot;
    }

    @Override
    public final void onAdRenderFailed(int code, String msg) {
        slot.adapter.loader.notifyAdFailed(code, msg);
    }

    @Override
    public final void onAdRenderSuccess(View view) {
        FeedAdSlot slot = this.slot;
        // Prefer the stored context, fall back to the rendered view's context
        Context ctx = (Context) slot.adapter.contextRef.get();
        if (ctx == null && view != null) {
            ctx = view.getContext();
        }
        // Without a context or feedAd, feedView stays as it was, but success is still reported
        // below.
        if (slot.feedAd != null && ctx != null) {
            slot.feedView = slot.feedAd.getFeedView(ctx);
        }
        slot.adapter.loader.notifyAdSuccess(slot, slot.mGMAd);
    }
}
