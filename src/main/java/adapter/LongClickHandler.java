/*
 * Handles long presses for three branches: kind 0 for a BaseBinderAdapter, kind 1 for a
 * BaseProviderMultiAdapter and any other kind for a file entry in PrivacyAdapter. The two BRVAH
 * branches return false for unbound holders. The file branch passes the file and its list index to
 * the adapter's long-click function unless edit mode is on.
 */
package adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landeno.rjyczj.hidden.ui.adapter.PrivacyAdapter;

import java.io.File;

import kotlin.jvm.functions.Function2;

public final class LongClickHandler implements View.OnLongClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public LongClickHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean onLongClick(View v) {
        switch (this.kind) {
            case 0: {
                RecyclerView.ViewHolder holder = (BaseViewHolder) first;
                BaseBinderAdapter adapter = (BaseBinderAdapter) second;
                c.l(holder, "$viewHolder");
                c.l(adapter, "this$0");
                // -1 is NO_POSITION; a detached holder gets false, leaving the press unconsumed.
                if (holder.getBindingAdapterPosition() != -1) {
                    adapter.getItemBinder(holder.getItemViewType());
                    throw null;
                }
                return false;
            }
            case 1: {
                RecyclerView.ViewHolder holder = (BaseViewHolder) first;
                BaseProviderMultiAdapter adapter = (BaseProviderMultiAdapter) second;
                c.l(holder, "$viewHolder");
                c.l(adapter, "this$0");
                int bindingAdapterPosition = holder.getBindingAdapterPosition();
                if (bindingAdapterPosition == -1) {
                    return false;
                }
                int itemViewType = holder.getItemViewType();
                // The provider lookup is protected in BRVAH, so it is reached by reflection.
                try {
                    java.lang.reflect.Method getItemProvider = BaseProviderMultiAdapter.class.getDeclaredMethod("getItemProvider", int.class);
                    getItemProvider.setAccessible(true);
                    // Fails with NullPointerException when no provider is registered for this view
                    // type.
                    java.util.Objects.requireNonNull(getItemProvider.invoke(adapter, itemViewType));
                } catch (ReflectiveOperationException e) {
                    // InvocationTargetException is also a ReflectiveOperationException, so errors
                    // thrown inside getItemProvider are wrapped here too.
                    throw new IllegalStateException(e);
                }
                c.k(v, "it");
                adapter.getData().get(bindingAdapterPosition);
                throw null;
            }
        }
        PrivacyAdapter adapter = (PrivacyAdapter) first;
        File file = (File) second;
        c.l(adapter, "this$0");
        c.l(file, "$bean");
        // Long clicks are ignored while the adapter is in select mode
        if (!adapter.getEditMode()) {
            Function2 listener = adapter.getItemLongClickListener();
            c.i(listener);
            // indexOf gives the first entry equal to the file, or -1 if the file is no longer in
            // the list; File equality compares paths.
            listener.invoke(file, adapter.getFiles().indexOf(file));
        }
        // True even in edit mode, so the press is consumed and no ordinary click follows it.
        return true;
    }
}
