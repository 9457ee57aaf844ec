/*
 * Material Chip subclass that passes the context, attributes and default style attribute straight
 * to Chip.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.chip.Chip;

public final class AttributedChipView extends Chip {
    public AttributedChipView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
