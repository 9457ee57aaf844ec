package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import widget.BaseStyledView;

public final class AttributedChipView extends BaseStyledView {
    public AttributedChipView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
