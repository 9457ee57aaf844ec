/*
 * Lets a BaseBinderAdapter diff mixed item types by handing each comparison to the
 * DiffUtil.ItemCallback the adapter registered for the item's class. Items of different classes
 * and classes with no registered callback get fixed fallback answers instead of a delegate call.
 */
package adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.bumptech.glide.c;
import com.chad.library.adapter.base.BaseBinderAdapter;

public final class ItemDiffCallback extends DiffUtil.ItemCallback {
    public final BaseBinderAdapter adapter;

    public ItemDiffCallback(BaseBinderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        c.l(oldItem, "oldItem");
        c.l(newItem, "newItem");
        if (!c.c( oldItem.getClass(), newItem.getClass()))
            return true;
        // The map is read anew on each call, so callbacks registered after this object was built
        // are still found; a class with no entry makes contents count as unchanged.
        DiffUtil.ItemCallback delegate = (DiffUtil.ItemCallback) classDiffMap(this.adapter).get(oldItem.getClass());
        return delegate == null || delegate.areContentsTheSame(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        c.l(oldItem, "oldItem");
        c.l(newItem, "newItem");
        if (!c.c( oldItem.getClass(), newItem.getClass()))
            return c.c(oldItem, newItem);
        DiffUtil.ItemCallback delegate = (DiffUtil.ItemCallback) classDiffMap(this.adapter).get(oldItem.getClass());
        // Without a delegate, the two items themselves are passed to c.c, as in the class-mismatch
        // case above.
        return delegate == null ? c.c(oldItem, newItem) : delegate.areItemsTheSame(oldItem, newItem);
    }

    @Override
    public Object getChangePayload(Object oldItem, Object newItem) {
        c.l(oldItem, "oldItem");
        c.l(newItem, "newItem");
        if (!c.c( oldItem.getClass(), newItem.getClass()))
            return null;
        DiffUtil.ItemCallback delegate = (DiffUtil.ItemCallback) classDiffMap(this.adapter).get(oldItem.getClass());
        // A null payload makes DiffUtil treat the change as a full rebind rather than a partial
        // update.
        return delegate == null ? null : delegate.getChangePayload(oldItem, newItem);
    }

    // BRVAH keeps the per-class callbacks in its private classDiffMap, so it is reached by reflection.
    private static java.util.Map<?, ?> classDiffMap(BaseBinderAdapter adapter) {
        try {
            // If the library's field is renamed, getDeclaredField throws and every diff call fails
            // with IllegalStateException.
            java.lang.reflect.Field field = BaseBinderAdapter.class.getDeclaredField("classDiffMap");
            field.setAccessible(true);
            return (java.util.Map<?, ?>) field.get(adapter);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
