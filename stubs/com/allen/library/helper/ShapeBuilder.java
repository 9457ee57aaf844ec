// Stand-in for SuperTextView's shape builder (the library is not served on Maven Central): builds a
// view's background from solid colour, stroke and corner radius.
package com.allen.library.helper;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.allen.library.data.AttributeSetData;

public class ShapeBuilder {
    public int solidColor = 0;
    public int strokeColor = 0;
    public int strokeWidth = 0;
    public float cornersRadius = 0f;

    /** Draws the builder's values as the view's background. */
    public void apply(View view) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(solidColor);
        drawable.setStroke(strokeWidth, strokeColor);
        drawable.setCornerRadius(cornersRadius);
        view.setBackground(drawable);
    }

    /** Takes the values of data, then draws them as the view's background. */
    public void apply(View view, AttributeSetData data) {
        solidColor = data.solidColor;
        strokeColor = data.strokeColor;
        strokeWidth = data.strokeWidth;
        cornersRadius = data.cornersRadius;
        apply(view);
    }
}
