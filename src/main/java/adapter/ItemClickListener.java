/*
 * Forwards a click on an adapter row or one of its child views to the listener set on the BRVAH
 * adapter, passing the holder's position at click time.
 */
package adapter;

import android.view.View;

import com.bumptech.glide.c;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Kind 0 reports an item click through the item click listener. Every other kind reports a child-view click
 * through the child click listener.
 */
public final class ItemClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 selects the child-click path, not only 1.
     */
    public final int kind;
    public final BaseViewHolder holder;
    public final BaseQuickAdapter adapter;

    public ItemClickListener(BaseViewHolder viewHolder, BaseQuickAdapter adapter, int kind) {
        this.kind = kind;
        this.holder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                c.l(holder, "$viewHolder");
                c.l(adapter, "this$0");
                // Read on each click rather than captured at bind time, so the listener gets the
                // item's current index; -1 (NO_POSITION) means the holder is detached and the
                // click is ignored.
                int bindingAdapterPosition = holder.getBindingAdapterPosition();
                if (bindingAdapterPosition != -1) {
                    c.k(v, "v");
                    OnItemClickListener listener = adapter.getOnItemClickListener();
                    // With no listener set the click is dropped without any report.
                    if (listener != null) {
                        listener.onItemClick(adapter, v, bindingAdapterPosition);
                    }
                }
                return;
            }
        }
        c.l(holder, "$viewHolder");
        c.l(adapter, "this$0");
        int bindingAdapterPosition = holder.getBindingAdapterPosition();
        if (bindingAdapterPosition != -1) {
            c.k(v, "v");
            // The child listener gets the clicked child view v, not the row, so it can tell which
            // child was tapped.
            OnItemChildClickListener listener = adapter.getOnItemChildClickListener();
            if (listener != null) {
                listener.onItemChildClick(adapter, v, bindingAdapterPosition);
            }
        }
    }
}
