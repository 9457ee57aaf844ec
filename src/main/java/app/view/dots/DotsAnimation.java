/*
 * Three indicator presets. Each fixes a dot size (8 for DEFAULT, 4 for SPRING and WORM), a
 * styleable attribute array, and four integer settings stored in the order they are passed.
 */
package app.view.dots;

import com.tbuonomo.viewpagerdotsindicator.R$styleable;

public enum DotsAnimation {
    DEFAULT(8.0f, R$styleable.b, 2, 4, 5, 3),
    SPRING(4.0f, R$styleable.a, 1, 4, 5, 2),
    WORM(4.0f, R$styleable.c, 1, 3, 4, 2);

    public final float dotSize;
    public final int[] attributes;
    public final int dotStyle;
    public final int minDots;
    public final int maxDots;
    public final int selectedDots;

    DotsAnimation(float dotSize, int[] attributes, int dotStyle, int minDots, int maxDots, int selectedDots) {
        this.dotSize = dotSize;
        this.attributes = attributes;
        this.dotStyle = dotStyle;
        this.minDots = minDots;
        this.maxDots = maxDots;
        this.selectedDots = selectedDots;
    }
}
