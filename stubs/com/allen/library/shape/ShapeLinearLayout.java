// Stand-in for SuperTextView's ShapeLinearLayout (the library is not served on Maven Central): a LinearLayout whose
// background is drawn by a ShapeBuilder.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.allen.library.data.AttributeSetData;
import com.allen.library.helper.ShapeBuilder;

public class ShapeLinearLayout extends LinearLayout {
    private final ShapeBuilder shapeBuilder = new ShapeBuilder();
    private final AttributeSetData attributeSetData = new AttributeSetData();

    public ShapeLinearLayout(Context context) {
        super(context);
    }

    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        // Ignores shape attributes; SuperTextView's reads and draws them.
        super(context, attrs);
    }

    public ShapeBuilder getShapeBuilder() {
        return shapeBuilder;
    }

    public AttributeSetData getAttributeSetData() {
        return attributeSetData;
    }
}
