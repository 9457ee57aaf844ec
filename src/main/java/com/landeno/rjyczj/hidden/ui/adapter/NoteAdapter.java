/*
 * Binds NoteBean rows: content and creation time go to two optional text views, and Glide loads
 * one image from the note's urls string into a required image view.
 */
package com.landeno.rjyczj.hidden.ui.adapter;

import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.c;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landeno.android.repository.network.api.model.NoteBean;

public final class NoteAdapter
        extends BaseQuickAdapter<NoteBean, com.chad.library.adapter.base.viewholder.BaseViewHolder> {
    public NoteAdapter() {
        super(2131493008, null);
    }

    @Override
    public final void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder baseViewHolder, NoteBean item) {
        c.l(baseViewHolder, "holder");
        c.l(item, "item");
        TextView contentTv = (TextView) baseViewHolder.getViewOrNull(2131297959);
        TextView timeTv = (TextView) baseViewHolder.getViewOrNull(2131297981);
        // The image view is fetched with getView and used without a null check, unlike the two
        // text views.
        ImageFilterView imageView = (ImageFilterView) baseViewHolder.getView(2131296640);
        if (contentTv != null) {
            contentTv.setText(item.getContent());
        }
        if (timeTv != null) {
            timeTv.setText(item.getCreated_time());
        }
        RequestManager requestManager = Glide.with(getContext());
        // For "a.jpg,b.jpg" split yields ["a.jpg", "b.jpg"] and "a.jpg" is loaded; a string
        // without commas is loaded whole, and a null string passes null to load.
        String urls = item.getUrls();
        // only the first of the comma separated urls is shown
        requestManager.load(urls != null ? urls.split(",")[0] : null).into(imageView);
    }

}
