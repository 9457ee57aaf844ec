/*
 * Binds each tutorial entry to a grid cell by setting its title text and icon, then colors the
 * cell by the item's type. Each of the three known types gets its own pair of colors: a fill for
 * the rounded container and a matching title color, both parsed from ARGB hex strings. The
 * container fill is pushed through the layout's shape builder, so the cell stays a shape-drawn
 * background rather than a plain color.
 */
package com.landeno.rjyczj.hidden.ui.help;

import android.graphics.Color;
import android.view.View;

import com.allen.library.shape.ShapeLinearLayout;
import com.bumptech.glide.c;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landeno.rjyczj.hidden.R;

import java.util.List;

import app.dialog2.PrivacyDialogHelper;
import com.allen.library.helper.ShapeBuilder;
import model.TutorialItem;

/**
 * Rows are the layout passed to the constructor; that layout must contain tvTitle, iv and a
 * container that is a ShapeLinearLayout.
 */
public final class TutorialDescriptionAdapter extends BaseQuickAdapter<TutorialItem, BaseViewHolder> {
    @Override
    public final void convert(BaseViewHolder baseViewHolder, TutorialItem tutorialItem) {
        c.l(baseViewHolder, "holder");
        c.l(tutorialItem, "item");
        baseViewHolder.setText(R.id.tvTitle, tutorialItem.title);
        baseViewHolder.setImageResource(R.id.iv, tutorialItem.icon);
        View view = baseViewHolder.getView(R.id.container);
        // The cast throws ClassCastException if the container in the row layout is any other view
        // type.
        ShapeLinearLayout shapeLinearLayout = (ShapeLinearLayout) view;
        // Types 0, 1 and 2 each get a palette. Any other type skips all color changes, so a
        // recycled cell keeps the fill and title color of the item it last showed.
        int type = tutorialItem.getType();
        if (type == 0) {
            ShapeBuilder shapeBuilder = shapeLinearLayout.getShapeBuilder();
            // Without a shape builder the fill is skipped, but the title color below is still
            // applied.
            if (shapeBuilder != null) {
                PrivacyDialogHelper tag = PrivacyDialogHelper.INSTANCE;
                // Fallback used only if parseColor throws on the string below.
                int solidColor = -16777216;
                try {
                    solidColor = Color.parseColor("#FFEAE6FF");
                } catch (Exception e) {
                }
                shapeBuilder.solidColor = solidColor;
                // The fill is assigned before apply, so the applied shape uses the new color.
                shapeBuilder.apply(shapeLinearLayout);
            }
            PrivacyDialogHelper tag = PrivacyDialogHelper.INSTANCE;
            int textColor = -16777216;
            try {
                textColor = Color.parseColor("#FF4C459D");
            } catch (Exception e) {
            }
            baseViewHolder.setTextColor(R.id.tvTitle, textColor);
        } else if (type == 1) {
            ShapeBuilder shapeBuilder2 = shapeLinearLayout.getShapeBuilder();
            if (shapeBuilder2 != null) {
                PrivacyDialogHelper tag = PrivacyDialogHelper.INSTANCE;
                int solidColor = -16777216;
                try {
                    solidColor = Color.parseColor("#FFEAF4FE");
                } catch (Exception e) {
                }
                shapeBuilder2.solidColor = solidColor;
                shapeBuilder2.apply(shapeLinearLayout);
            }
            PrivacyDialogHelper tag = PrivacyDialogHelper.INSTANCE;
            int textColor = -16777216;
            try {
                textColor = Color.parseColor("#FF38638F");
            } catch (Exception e) {
            }
            baseViewHolder.setTextColor(R.id.tvTitle, textColor);
        } else if (type == 2) {
            ShapeBuilder shapeBuilder3 = shapeLinearLayout.getShapeBuilder();
            if (shapeBuilder3 != null) {
                PrivacyDialogHelper tag = PrivacyDialogHelper.INSTANCE;
                int solidColor = -16777216;
                try {
                    solidColor = Color.parseColor("#FFDCF6ED");
                } catch (Exception e) {
                }
                shapeBuilder3.solidColor = solidColor;
                shapeBuilder3.apply(shapeLinearLayout);
            }
            PrivacyDialogHelper tag = PrivacyDialogHelper.INSTANCE;
            int textColor = -16777216;
            try {
                textColor = Color.parseColor("#FF548362");
            } catch (Exception e) {
            }
            baseViewHolder.setTextColor(R.id.tvTitle, textColor);
        }
    }

    /**
     * The layout resource id and the initial item list go straight to BaseQuickAdapter.
     */
    public TutorialDescriptionAdapter(int i, List list) {
        super(i, list);
    }
}
