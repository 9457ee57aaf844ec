/*
 * Binds app rows with an icon, a name and a pair of check marks, where selection is keyed by
 * package name. The caller pushes selected package names through setSelectedKeys, which copies
 * them into selectedKeys and rebinds every row. convert then reads that list during each bind to
 * choose which of the two marks the row shows.
 */
package com.landeno.rjyczj.hidden.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.ui.handlers.AppItemData;

import java.util.ArrayList;

import app.util.ViewUtils;

/**
 * Binds AppItemData rows and marks each row by whether its key is in selectedKeys.
 */
public final class AddApplicationChildAdapter
        extends BaseQuickAdapter<AppItemData, com.chad.library.adapter.base.viewholder.BaseViewHolder> {
    /**
     * Holds package-name strings matched with contains, so duplicates change nothing; changing it
     * directly shows on screen only after a notify call, which setSelectedKeys makes.
     */
    public final ArrayList selectedKeys = new ArrayList();

    public AddApplicationChildAdapter() {
        this(true);
    }

    /**
     * isList picks between layout ids 2131492998 (true) and 2131492997 (false); the no-argument
     * constructor passes true.
     */
    public AddApplicationChildAdapter(boolean isList) {
        super(isList ? 2131492998 : 2131492997, null);
    }

    @Override
    public final void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder holder, AppItemData entry) {
        com.bumptech.glide.c.l(holder, "holder");
        com.bumptech.glide.c.l(entry, "item");
        ImageView ivIcon = (ImageView) holder.getViewOrNull(2131296635);
        TextView tvName = (TextView) holder.getViewOrNull(2131297959);
        View ivCheck = holder.getViewOrNull(2131296350);
        View ivUncheck = holder.getViewOrNull(2131296351);
        if (ivIcon != null) {
            ivIcon.setImageDrawable(entry.icon);
        }
        if (tvName != null) {
            tvName.setText(entry.name);
        }
        ArrayList arrayList = this.selectedKeys;
        String str = entry.packageName;
        // A null packageName is looked up as "", so such rows count as present only if
        // selectedKeys holds an empty string.
        if (str == null) {
            str = "";
        }
        // A row whose key is present hides ivCheck and shows ivUncheck; any other row shows
        // ivCheck and hides ivUncheck. Both branches set both marks because recycled holders keep
        // the previous row's visibility.
        if (arrayList.contains(str)) {
            if (ivCheck != null) {
                ViewUtils.hide(ivCheck);
            }
            if (ivUncheck != null) {
                ViewUtils.show(ivUncheck);
                return;
            }
            return;
        }
        if (ivCheck != null) {
            ViewUtils.show(ivCheck);
        }
        if (ivUncheck != null) {
            ViewUtils.hide(ivUncheck);
        }
    }

    public final void setSelectedKeys(ArrayList arrayList) {
        com.bumptech.glide.c.l(arrayList, "list");
        // Clearing and then copying decouples the adapter from the caller's list; passing
        // selectedKeys itself leaves it empty, since it is cleared before it is copied from.
        this.selectedKeys.clear();
        this.selectedKeys.addAll(arrayList);
        notifyDataSetChanged();
    }
}
