/*
 * Binds each HomeFunctionBean to a row of one fixed layout, setting an image from iconResId and
 * two texts from title and desc.
 */
package com.landeno.rjyczj.hidden.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.c;
import com.chad.library.adapter.base.BaseQuickAdapter;

import ui.home.HomeFunctionBean;

public final class HhideMainFunctionAdapter
        extends BaseQuickAdapter<HomeFunctionBean, com.chad.library.adapter.base.viewholder.BaseViewHolder> {
    public HhideMainFunctionAdapter() {
        super(2131493002, null);
    }

    @Override
    public final void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder baseViewHolder, HomeFunctionBean homeFunctionBean) {
        c.l(baseViewHolder, "holder");
        c.l(homeFunctionBean, "item");
        ImageView imageView = (ImageView) baseViewHolder.getViewOrNull(2131297498);
        TextView textView = (TextView) baseViewHolder.getViewOrNull(2131297566);
        TextView textView2 = (TextView) baseViewHolder.getViewOrNull(2131297481);
        // Every view is fetched with getViewOrNull and null-checked, so a layout missing any of
        // the three ids still binds the others without throwing.
        if (imageView != null) {
            // iconResId goes to setImageResource, so it must be a drawable resource id.
            imageView.setImageResource(homeFunctionBean.iconResId);
        }
        if (textView != null) {
            textView.setText(homeFunctionBean.title);
        }
        if (textView2 != null) {
            textView2.setText(homeFunctionBean.desc);
        }
    }
}
