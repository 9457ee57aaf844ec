/*
 * Binds TypeLabel rows to an icon and marks the row matching selectedItem; the selection lives
 * only in that field and is read while binding.
 */
package com.landeno.rjyczj.hidden.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.c;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.util.ViewUtils;

import ui.home.TypeLabel;

public final class IconAdapter
        extends BaseQuickAdapter<TypeLabel, com.chad.library.adapter.base.viewholder.BaseViewHolder> {
    /**
     * Null until a caller assigns it, so no row is marked at first; after changing it the caller
     * must rebind rows for the mark to move.
     */
    public TypeLabel selectedItem;

    public IconAdapter() {
        super(2131493004, null);
    }

    @Override
    public final void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder holder, TypeLabel typeLabel) {
        c.l(holder, "holder");
        c.l(typeLabel, "item");
        ImageView icon = (ImageView) holder.getViewOrNull(2131297498);
        View selectedMark = holder.getViewOrNull(2131297559);
        if (icon != null) {
            // typeLabel.type is used directly as a drawable resource id.
            icon.setImageResource(typeLabel.type);
        }
        boolean isSelected = c.c(selectedItem, typeLabel);
        if (isSelected) {
            if (selectedMark != null) {
                ViewUtils.show(selectedMark);
            }
        } else {
            if (selectedMark != null) {
                ViewUtils.invisible(selectedMark);
            }
        }
    }

}
