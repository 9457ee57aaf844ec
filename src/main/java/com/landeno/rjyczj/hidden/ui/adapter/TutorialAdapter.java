/*
 * Binds ArticleBean rows whose layout may hold two groups of views. The first group is an optional
 * title, content and up to two images from urls 0 and 1. The second group is a 1-based row number
 * and up to two images from urls 2 and 3. Each image area is made invisible as a whole when there
 * are too few urls. Every view is looked up with getViewOrNull and null-checked, so a layout
 * holding only one group still binds.
 */
package com.landeno.rjyczj.hidden.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.c;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landeno.android.repository.network.api.model.ArticleBean;

import java.util.ArrayList;
import java.util.Collection;

import app.util.ViewUtils;

public final class TutorialAdapter
        extends BaseQuickAdapter<ArticleBean, com.chad.library.adapter.base.viewholder.BaseViewHolder> {
    public TutorialAdapter() {
        super(2131493014, null);
    }

    @Override
    public final void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder baseViewHolder, ArticleBean item) {
        c.l(baseViewHolder, "holder");
        c.l(item, "item");
        TextView first_title = (TextView) baseViewHolder.getViewOrNull(2131297984);
        TextView first_content = (TextView) baseViewHolder.getViewOrNull(2131297940);
        View first_ll_bottom = baseViewHolder.getViewOrNull(2131296598);
        ImageView first_ak1 = (ImageView) baseViewHolder.getViewOrNull(2131296636);
        ImageView first_ak2 = (ImageView) baseViewHolder.getViewOrNull(2131296637);
        String title = item.getTitle();
        // A null or empty title hides the title view instead of showing blank text; otherwise the
        // text is set and the view shown again, undoing a hide from an earlier bind.
        if (title == null || title.length() == 0) {
            if (first_title != null) {
                ViewUtils.hide(first_title);
            }
        } else {
            if (first_title != null) {
                first_title.setText(item.getTitle());
            }
            if (first_title != null) {
                ViewUtils.show(first_title);
            }
        }
        if (first_content != null) {
            first_content.setText(item.getContent());
        }
        Collection urls = item.getUrls();
        // With no urls the first image container becomes INVISIBLE, keeping its space, and the
        // images inside are left as they were.
        if (urls == null || urls.isEmpty()) {
            if (first_ll_bottom != null) {
                first_ll_bottom.setVisibility(View.INVISIBLE);
            }
        } else {
            if (first_ll_bottom != null) {
                ViewUtils.show(first_ll_bottom);
            }
            // override(Integer.MIN_VALUE, Integer.MIN_VALUE) equals Glide's SIZE_ORIGINAL, so this
            // image loads at its source size rather than the view's size.
            if (first_ak1 != null) {
                ((RequestBuilder) Glide.with(first_ak1).load(item.getUrls().get(0)).override(Integer.MIN_VALUE, Integer.MIN_VALUE)).into(first_ak1);
            }
            if (first_ak2 != null) {
                ArrayList<String> urlList = item.getUrls();
                c.i(urlList);
                // For urls ["a", "b"] the second image loads "b"; with a single url it becomes
                // INVISIBLE.
                if (urlList.size() > 1) {
                    Glide.with(first_ak2).load(item.getUrls().get(1)).into(first_ak2);
                    ViewUtils.show(first_ak2);
                } else {
                    first_ak2.setVisibility(View.INVISIBLE);
                }
            }
        }
        TextView tvNum = (TextView) baseViewHolder.getViewOrNull(2131297983);
        View sndLLBottom = baseViewHolder.getViewOrNull(2131296599);
        ImageView iv_8 = (ImageView) baseViewHolder.getViewOrNull(2131296638);
        ImageView iv_9 = (ImageView) baseViewHolder.getViewOrNull(2131296639);
        // The number is the layout position plus one, so the first row shows "1".
        if (tvNum != null) {
            tvNum.setText(String.valueOf(baseViewHolder.getLayoutPosition() + 1));
        }
        Collection urls2 = item.getUrls();
        if (urls2 == null || urls2.isEmpty()) {
            if (sndLLBottom != null) {
                sndLLBottom.setVisibility(View.INVISIBLE);
                return;
            }
            return;
        }
        ArrayList<String> urlList2 = item.getUrls();
        c.i(urlList2);
        // The second group needs at least three urls. With three, iv_8 loads url 2 and iv_9 turns
        // INVISIBLE; with four or more, iv_9 loads url 3. Two or fewer make the whole container
        // invisible.
        if (urlList2.size() <= 2) {
            if (sndLLBottom != null) {
                sndLLBottom.setVisibility(View.INVISIBLE);
            }
        } else {
            if (sndLLBottom != null) {
                ViewUtils.show(sndLLBottom);
            }
            if (iv_8 != null) {
                ((RequestBuilder) Glide.with(iv_8).load(item.getUrls().get(2)).override(Integer.MIN_VALUE, Integer.MIN_VALUE)).into(iv_8);
            }
            if (iv_9 != null) {
                ArrayList<String> urlList3 = item.getUrls();
                c.i(urlList3);
                if (urlList3.size() > 3) {
                    ((RequestBuilder) Glide.with(iv_9).load(item.getUrls().get(3)).override(Integer.MIN_VALUE, Integer.MIN_VALUE)).into(iv_9);
                    ViewUtils.show(iv_9);
                } else {
                    iv_9.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

}
