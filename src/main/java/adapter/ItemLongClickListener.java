/*
 * Forwards a long press on an adapter row to the BRVAH adapter's long-click listener, using the
 * holder's position at the moment of the press.
 */
package adapter;

import android.view.View;

import com.bumptech.glide.c;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.listener.OnItemLongClickListener;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final BaseViewHolder holder;
    public final BaseQuickAdapter adapter;

    public ItemLongClickListener(BaseViewHolder viewHolder, BaseQuickAdapter adapter) {
        this.holder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        c.l(holder, "$viewHolder");
        c.l(adapter, "this$0");
        int bindingAdapterPosition = holder.getBindingAdapterPosition();
        // Stays false when the holder is unbound or no listener is set, so the long press is not
        // consumed and the view's normal handling continues.
        boolean handled = false;
        if (bindingAdapterPosition != -1) {
            c.k(v, "v");
            OnItemLongClickListener listener = adapter.getOnItemLongClickListener();
            if (listener != null) {
                handled = listener.onItemLongClick(adapter, v, bindingAdapterPosition);
            }
        }
        return handled;
    }
}
