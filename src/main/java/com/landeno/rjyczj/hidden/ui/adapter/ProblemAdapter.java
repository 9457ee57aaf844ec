/*
 * Binds ArticleBean rows as expandable entries whose open state is tracked by row position in
 * expandedPositions. convert shows the content and turns the arrow for positions in that list, and
 * collapses all others.
 */
package com.landeno.rjyczj.hidden.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.c;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landeno.android.repository.network.api.model.ArticleBean;

import java.util.ArrayList;

import app.util.ViewUtils;

public final class ProblemAdapter
        extends BaseQuickAdapter<ArticleBean, com.chad.library.adapter.base.viewholder.BaseViewHolder> {
    /**
     * Holds Integer layout positions, not items, so inserting or removing rows shifts which rows
     * appear expanded; callers changing it must rebind the affected rows.
     */
    public final ArrayList expandedPositions = new ArrayList();

    public ProblemAdapter() {
        super(2131493013, null);
    }

    @Override
    public final void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder baseViewHolder, ArticleBean item) {
        c.l(baseViewHolder, "holder");
        c.l(item, "item");
        TextView tvTitle = (TextView) baseViewHolder.getViewOrNull(2131297984);
        ImageView ivArrow = (ImageView) baseViewHolder.getViewOrNull(2131296625);
        TextView tvContent = (TextView) baseViewHolder.getViewOrNull(2131297940);
        if (tvTitle != null) {
            tvTitle.setText(item.getTitle());
        }
        if (tvContent != null) {
            tvContent.setText(item.getContent());
        }
        // Integer.valueOf boxes the position so contains matches stored Integer values by equals;
        // an expanded row gets the arrow rotated 180 degrees, a collapsed one 0.
        boolean isExpanded = this.expandedPositions.contains(Integer.valueOf(baseViewHolder.getLayoutPosition()));
        if (isExpanded) {
            if (tvContent != null) {
                ViewUtils.show(tvContent);
            }
            if (ivArrow != null) {
                ivArrow.setRotation(180.0f);
                return;
            }
            return;
        }
        if (tvContent != null) {
            ViewUtils.hide(tvContent);
        }
        if (ivArrow != null) {
            ivArrow.setRotation(0.0f);
        }
    }

}
