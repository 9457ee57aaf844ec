/*
 * Routes a click to one of seven branches chosen by kind, with first and second holding the
 * objects that branch needs. Kinds 0 and 1 forward a list-item click to the handler for the
 * holder's view type. Kind 2 reports an ad click to its callback, and kinds 3 and 4 open a feed or
 * insert item's jump target through Navigator. Kind 5 and every other value hand the click to
 * Snackbar and BannerAdapter code. Each branch casts first and second, so a kind paired with the
 * wrong objects fails with ClassCastException at click time.
 */
package adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdShowConfig;
import app.feed.AdData;
import app.util.Navigator;

import com.bumptech.glide.c;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldario.android.ad.repository.model.FeedBean;
import com.caldario.android.ad.repository.model.InsertBean;
import com.google.android.material.snackbar.Snackbar;
import com.youth.banner.adapter.BannerAdapter;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 5 have their own case and any other value falls
     * through to the banner call at the end.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ClickHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View v) {
        String empty = "";
        switch (this.kind) {
            case 0: {
                RecyclerView.ViewHolder holder = (BaseViewHolder) first;
                BaseBinderAdapter adapter = (BaseBinderAdapter) second;
                c.l(holder, "$viewHolder");
                c.l(adapter, "this$0");
                // -1 is RecyclerView.NO_POSITION, returned when the holder is no longer bound to
                // an item, for example while it is being removed, so such clicks are dropped.
                if (holder.getBindingAdapterPosition() != -1) {
                    int position = holder.getBindingAdapterPosition();
                    adapter.o(holder.getItemViewType()).onClick((BaseViewHolder) holder, v, adapter.d_3.get(position), position);
                }
                return;
            }
            case 1: {
                RecyclerView.ViewHolder holder = (BaseViewHolder) first;
                BaseProviderMultiAdapter adapter = (BaseProviderMultiAdapter) second;
                c.l(holder, "$viewHolder");
                c.l(adapter, "this$0");
                int bindingAdapterPosition = holder.getBindingAdapterPosition();
                // Same unbound-holder guard as kind 0.
                if (bindingAdapterPosition == -1) {
                    return;
                }
                int itemViewType = holder.getItemViewType();
                BaseItemProvider provider = (BaseItemProvider) ((SparseArray) adapter.n.getValue()).get(itemViewType);
                com.kwad.sdk.glide.framesequence.a_2.v(provider);
                c.k(v, "it");
                provider.onClick((BaseViewHolder) holder, v, adapter.d_3.get(bindingAdapterPosition), bindingAdapterPosition);
                return;
            }
            case 2: {
                AdShowConfig renderCallback = (AdShowConfig) first;
                AdData ad = (AdData) second;
                c.l(renderCallback, "$renderCallback");
                c.l(ad, "$ad");
                renderCallback.onAdClicked(ad);
                return;
            }
            case 3: {
                FeedBean bean = (FeedBean) first;
                Context context = (Context) second;
                c.l(bean, "$data");
                c.l(context, "$context");
                String jumpUrl = bean.getJumpUrl();
                // A null or empty jump URL leaves the item without a target, so the click does
                // nothing.
                if (jumpUrl != null && jumpUrl.length() != 0) {
                    String jumpType = bean.getJumpType();
                    // A missing jump type is passed as an empty string rather than null, so
                    // Navigator.open receives non-null arguments.
                    String type = jumpType == null ? "" : jumpType;
                    String url = bean.getJumpUrl();
                    Navigator.open(context, type, url != null ? url : empty);
                }
                return;
            }
            // Same navigation rule as kind 3, applied to an insert item instead of a feed item.
            case 4: {
                InsertBean bean = (InsertBean) first;
                Context context = (Context) second;
                c.l(bean, "$data");
                c.l(context, "$context");
                String jumpUrl = bean.getJumpUrl();
                if (jumpUrl != null && jumpUrl.length() != 0) {
                    String jumpType = bean.getJumpType();
                    String type = jumpType == null ? "" : jumpType;
                    String url = bean.getJumpUrl();
                    Navigator.open(context, type, url != null ? url : empty);
                }
                return;
            }
            case 5:
                Snackbar.a((Snackbar) first, (View.OnClickListener) second, v);
                return;
        }
        // Any kind other than 0 to 5 lands here, and the cast fails unless first really is a
        // BannerAdapter.
        BannerAdapter.a((BannerAdapter) first, (RecyclerView.ViewHolder) second, v);
    }
}
