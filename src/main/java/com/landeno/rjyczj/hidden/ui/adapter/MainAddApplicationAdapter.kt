/*
 * Renders a list of apps through BaseMultiItemQuickAdapter, where each AppItem's itemType selects
 * one of two registered layouts: 0 for an app entry and 1 for an ad slot. App rows show the
 * entity's icon, name and selection flag, and ad rows are filled once through AdLoader.showAdOnto.
 */
package com.landeno.rjyczj.hidden.ui.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ads.AdLoader
import app.dialog.CallbackTask
import app.item.AppItem
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landeno.rjyczj.hidden.R

/**
 * 应用适配器
 */
class MainAddApplicationAdapter() :
    BaseMultiItemQuickAdapter<AppItem, BaseViewHolder>() {
    init {
        addItemType(0, R.layout.item_add_frag_main)
        addItemType(1, R.layout.item_home_ad)
    }

    override fun convert(holder: BaseViewHolder, item: AppItem) {
        when (item.itemType) {
            1 -> {
                val adContainer = holder.getView<ViewGroup>(R.id.ad_container)
                // A new ad is requested only when the container is empty, so binding a holder that
                // already shows an ad does not start another.
                if (adContainer.childCount < 1) {
                    val context = this.context
                    val callbackTask = CallbackTask(
                        4,
                        this@MainAddApplicationAdapter, item
                    )
                    // The adapter's context is cast to Activity, so the adapter must be attached
                    // under an Activity context.
                    AdLoader.showAdOnto(
                        context as Activity,
                        adContainer, callbackTask, 12
                    )
                }
            }

            0 -> {
                val icon = holder.getViewOrNull<ImageView>(R.id.item_iconImageView);
                val title = holder.getViewOrNull<TextView>(R.id.itemTextView)

                val entity = item.entity
                if (icon != null) {
                    // An entity without an icon shows the app's launcher mipmap instead.
                    icon.setImageDrawable(entity.icon ?: context.getDrawable(R.mipmap.ic_launcher));
                }

                if (title != null) {
                    title.text = entity.name
                }

                val vSelected = holder.getViewOrNull<View>(R.id.v_selected)
                if (vSelected != null) {
                    // The marker is hidden on every bind, but its selected flag still follows
                    // item.selected.
                    vSelected.visibility = View.GONE
                    vSelected.setSelected(item.selected)
                }
            }
        }
    }
}
