/*
 * Binds VipListBean items in a selectable list, using selectedPosition to decide which row gets
 * the highlighted card style. Each bind sets badges from the item's id and is_recommend, shows the
 * top divider only on the first row and the bottom divider only on the last, fills title and
 * amount, and strikes through the old price text. getSelectedItem maps the stored position back to
 * an item.
 */
package com.landeno.rjyczj.hidden.ui.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.allen.library.shape.ShapeLinearLayout;
import com.bumptech.glide.c;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landeno.android.repository.network.api.model.VipListBean;

import java.util.List;

import com.allen.library.helper.ShapeBuilder;

import app.util.ViewUtils;

import app.dialog2.PrivacyDialogHelper;

public final class VipListAdapter
        extends BaseQuickAdapter<VipListBean, com.chad.library.adapter.base.viewholder.BaseViewHolder> {

    /**
     * Passes the row layout id and the initial item list straight to BaseQuickAdapter.
     */
    public VipListAdapter(int i, List list) {
        super(i, list);
    }

    /**
     * Defaults to 0, so the first row is highlighted until a caller changes it; -1 means no
     * selection, and callers must rebind rows after changing it.
     */
    public int selectedPosition;

    @Override
    public final void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder baseViewHolder, VipListBean item) {
        c.l(baseViewHolder, "holder");
        c.l(item, "item");
        ShapeLinearLayout sll_root = (ShapeLinearLayout) baseViewHolder.getViewOrNull(2131297449);
        TextView tv_title = (TextView) baseViewHolder.getViewOrNull(2131297566);
        TextView tv_money = (TextView) baseViewHolder.getViewOrNull(2131297532);
        View icon_zhiding = baseViewHolder.getViewOrNull(2131297541);
        TextView tv_day = (TextView) baseViewHolder.getViewOrNull(2131297988);
        TextView tv_old_price = (TextView) baseViewHolder.getViewOrNull(2131297948);
        Paint paint = tv_old_price != null ? tv_old_price.getPaint() : null;
        if (paint != null) {
            // setFlags replaces the whole flag set with 16, which is Paint.STRIKE_THRU_TEXT_FLAG,
            // so the old price is drawn struck through.
            paint.setFlags(16);
        }
        View icon_benyue_ronghe = baseViewHolder.getViewOrNull(2131297578);
        View icon_half_year = baseViewHolder.getViewOrNull(2131297516);
        View view_top_line = baseViewHolder.getViewOrNull(2131298020);
        View view_bottom_line = baseViewHolder.getViewOrNull(2131298019);
        Integer id = item.getId();
        // Only an id of exactly -10001 makes icon_benyue_ronghe INVISIBLE (keeping its space) and
        // shows icon_half_year; any other id, including null, does the reverse.
        if (id != null && id.intValue() == -10001) {
            if (icon_benyue_ronghe != null) {
                icon_benyue_ronghe.setVisibility(View.INVISIBLE);
            }
            if (icon_half_year != null) {
                ViewUtils.show(icon_half_year);
            }
        } else {
            if (icon_benyue_ronghe != null) {
                ViewUtils.show(icon_benyue_ronghe);
            }
            if (icon_half_year != null) {
                ViewUtils.hide(icon_half_year);
            }
        }
        // With three items, position 0 shows the top line, position 2 the bottom line and position
        // 1 neither; a single item shows both.
        if (baseViewHolder.getLayoutPosition() == 0) {
            if (view_top_line != null) {
                ViewUtils.show(view_top_line);
            }
        } else if (view_top_line != null) {
            ViewUtils.hide(view_top_line);
        }
        if (baseViewHolder.getLayoutPosition() == getData().size() - 1) {
            if (view_bottom_line != null) {
                ViewUtils.show(view_bottom_line);
            }
        } else if (view_bottom_line != null) {
            ViewUtils.hide(view_bottom_line);
        }
        if (tv_title != null) {
            tv_title.setText(item.getTitle());
        }
        if (tv_money != null) {
            tv_money.setText(item.getAmount());
        }
        Integer is_recommend = item.is_recommend();
        // The recommend badge shows only when is_recommend is exactly 1; null or any other value
        // hides it.
        if (is_recommend == null || is_recommend.intValue() != 1) {
            if (icon_zhiding != null) {
                ViewUtils.hide(icon_zhiding);
            }
        } else if (icon_zhiding != null) {
            ViewUtils.show(icon_zhiding);
        }
        if (sll_root != null) {
            // Both branches set stroke color, stroke width and fill before apply is called on the
            // view, so a recycled row never keeps the highlight from an earlier bind.
            if (baseViewHolder.getLayoutPosition() == this.selectedPosition) {
                ShapeBuilder shapeBuilder = sll_root.getShapeBuilder();
                if (shapeBuilder != null) {
                    int strokeColor = Color.BLACK;
                    // If parseColor throws, the value stays at the Color.BLACK default set just
                    // above.
                    try {
                        strokeColor = Color.parseColor("#F3D5A3");
                    } catch (Exception ignored) {
                    }
                    shapeBuilder.strokeColor = strokeColor;
                    shapeBuilder.strokeWidth = PrivacyDialogHelper.INSTANCE.dpToPx(2);
                    int solidColor = Color.BLACK;
                    try {
                        solidColor = Color.parseColor("#FCF4E9");
                    } catch (Exception ignored) {
                    }
                    shapeBuilder.solidColor = solidColor;
                    shapeBuilder.apply(sll_root);
                    return;
                }
                return;
            }
            ShapeBuilder shapeBuilder2 = sll_root.getShapeBuilder();
            if (shapeBuilder2 != null) {
                int strokeColor = Color.BLACK;
                try {
                    // Unselected rows get a fully transparent stroke of width dpToPx(0) and a
                    // white fill.
                    strokeColor = Color.parseColor("#00000000");
                } catch (Exception ignored) {
                }
                shapeBuilder2.strokeColor = strokeColor;
                shapeBuilder2.strokeWidth = PrivacyDialogHelper.INSTANCE.dpToPx(0);
                int solidColor = Color.BLACK;
                try {
                    solidColor = Color.parseColor("#FFFFFF");
                } catch (Exception ignored) {
                }
                shapeBuilder2.solidColor = solidColor;
                shapeBuilder2.apply(sll_root);
            }
        }
    }

    /**
     * Returns null for -1; any other value indexes getData() directly, so the position must lie
     * within the current data.
     */
    public final VipListBean getSelectedItem() {
        int i = this.selectedPosition;
        return i == -1 ? null : getData().get(i);
    }
}
