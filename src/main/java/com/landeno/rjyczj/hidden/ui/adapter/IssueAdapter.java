/*
 * Binds IssueItem rows as collapsible entries: a title, a content text shown only when the item is
 * selected, an arrow image reflecting that state, and a divider hidden on the last row.
 */
package com.landeno.rjyczj.hidden.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.c;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.issue.IssueItem;

public final class IssueAdapter
        extends BaseQuickAdapter<IssueItem, com.chad.library.adapter.base.viewholder.BaseViewHolder> {
    public IssueAdapter() {
        super(2131493005, null);
    }

    @Override
    public final void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder baseViewHolder, IssueItem issue) {
        c.l(baseViewHolder, "holder");
        c.l(issue, "item");
        // These lookups use getView rather than getViewOrNull, and the views are used without null
        // checks, so the layout must contain all four ids.
        TextView textView = (TextView) baseViewHolder.getView(2131297984);
        TextView textView2 = (TextView) baseViewHolder.getView(2131297945);
        ImageView imageView = (ImageView) baseViewHolder.getView(2131296625);
        View view = baseViewHolder.getView(2131298021);
        textView.setText(issue.title);
        textView2.setText(issue.content);
        if (c.c(issue.selected, Boolean.TRUE)) {
            imageView.setImageResource(2131231199);
            textView2.setVisibility(View.VISIBLE);
        } else {
            imageView.setImageResource(2131231198);
            textView2.setVisibility(View.GONE);
        }
        // With five items, binding position 4 hides its divider; this runs only at bind time, so
        // the previous last row keeps a hidden divider until it is rebound.
        if (baseViewHolder.getBindingAdapterPosition() == getItemCount() - 1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }
}
