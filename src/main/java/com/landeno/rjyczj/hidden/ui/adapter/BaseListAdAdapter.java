/*
 * Abstract RecyclerView adapter that builds three kinds of rows by view type. Type 0 inflates the
 * subclass's header layout into an AppSwitchHolder, type 1 inflates its footer layout into an
 * AppIconHolder, and every other type inflates a fixed layout into an AppTitleHolder. Subclasses
 * supply only the two layout ids. Binding a title row empties a container inside it. A nested span
 * lookup and a scroll listener sit alongside for use with a GridLayoutManager.
 */
package com.landeno.rjyczj.hidden.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c;

import ui.home.AppSwitchHolder;
import ui.home.AppIconHolder;
import ui.home.AppTitleHolder;

public abstract class BaseListAdAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Override
    public final int getItemCount() {
        throw null;
    }

    @Override
    public final int getItemViewType(int i) {
        throw null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        c.l(viewHolder, "holder");
        if (viewHolder instanceof AppTitleHolder) {
            // Removing all child views first means a recycled title row never carries children
            // added during an earlier bind; a layout without this container is skipped.
            LinearLayout linearLayout = (LinearLayout) ((AppTitleHolder) viewHolder).itemView.findViewById(2131296456);
            if (linearLayout != null) {
                linearLayout.removeAllViews();
            }
        } else {
            if (viewHolder instanceof AppIconHolder) {
                throw null;
            }
            if (viewHolder instanceof AppSwitchHolder) {
                throw null;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        c.l(viewGroup, "parent");
        BaseViewHolder holder;
        if (i == 0) {
            // Inflating with attachToRoot false gives the view the parent's layout params while
            // leaving attachment to RecyclerView.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(getHeaderLayoutId(), viewGroup, false);
            holder = new AppSwitchHolder(view);
        } else if (i == 1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(getFooterLayoutId(), viewGroup, false);
            holder = new AppIconHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131493000, viewGroup, false);
            holder = new AppTitleHolder(view);
        }
        return holder;
    }


    /**
     * Layout inflated for view type 0 and wrapped in an AppSwitchHolder.
     */
    public abstract int getHeaderLayoutId();

    /**
     * Layout for the footer row inflated when the view type is 1.
     */
    public abstract int getFooterLayoutId();

    public static final class SpanLookup extends GridLayoutManager.SpanSizeLookup {
        @Override
        public final int getSpanSize(int i) {
            throw null;
        }
    }

    public static final class ScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public final void onScrollStateChanged(RecyclerView recyclerView, int state) {
            RecyclerView.LayoutManager layoutManager;
            c.l(recyclerView, "recyclerView");
            // State 0 is RecyclerView.SCROLL_STATE_IDLE; dragging (1) and settling return at once.
            if (state != 0) {
                if (state == 1) {
                    return;
                }
                return;
            }
            layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                // GridLayoutManager extends LinearLayoutManager, so the visible-range queries are
                // reached through the wider type; other layout managers are ignored.
                if (layoutManager instanceof GridLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (GridLayoutManager) layoutManager;
                    linearLayoutManager.findFirstVisibleItemPosition();
                    linearLayoutManager.findLastVisibleItemPosition();
                    return;
                }
            }
            return;
        }
    }
}
