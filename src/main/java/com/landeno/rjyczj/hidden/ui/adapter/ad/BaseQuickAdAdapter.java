/*
 * Abstract base for quick adapters whose rows are plain Objects of several item types, also marked
 * as an AdapterModule. Its convert is final, so subclasses cannot replace the per-row binding
 * step.
 */
package com.landeno.rjyczj.hidden.ui.adapter.ad;

import com.bumptech.glide.c;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kwad.sdk.glide.framesequence.a_2;

import module.AdapterModule;

// 广告适配器的基类
public abstract class BaseQuickAdAdapter<T> extends BaseMultiItemQuickAdapter<Object, BaseViewHolder> implements AdapterModule {

    @Override
    public final void convert(final BaseViewHolder holder, Object item) {
        a_2.v(item);
        c.l(holder, "holder");
        c.l(null, "item");
        throw null;
    }
}
