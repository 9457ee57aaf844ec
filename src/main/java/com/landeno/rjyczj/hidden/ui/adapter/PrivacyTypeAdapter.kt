/*
 * Binds each privacy type entry into its row. The name text is cleared, locked entries show the
 * lock icon with one text color, and unlocked entries hide the icon and use another color.
 */
package com.landeno.rjyczj.hidden.ui.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landeno.rjyczj.hidden.R
import model.PrivacyTypeBean
import splitties.init.appCtx

class PrivacyTypeAdapter : BaseQuickAdapter<PrivacyTypeBean, BaseViewHolder>(R.layout.appx_item_type_layout, null) {
    public override fun convert(holder: BaseViewHolder, item: PrivacyTypeBean) {
        holder.setText(R.id.tv_name, null)
        // setGone with false shows the lock icon, and true hides it.
        if (item.locked) {
            holder.setGone(R.id.iv_lock, false)
            holder.getView<TextView>(R.id.tv_name)
                ?.setTextColor(appCtx.getColor(R.color.colorBlack))
        } else {
            holder.setGone(R.id.iv_lock, true)
            holder.getView<TextView>(R.id.tv_name)
                ?.setTextColor(
                    try {
                        Color.parseColor("#FF1C1C1C")
                    } catch (e: Exception) {
                        -16777216
                    }
                )
        }
    }
}
