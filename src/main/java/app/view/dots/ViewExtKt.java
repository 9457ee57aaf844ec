/*
 * Sets a view's layout width to the given pixel value and requests a new layout; the view must
 * already have layout params.
 */
package app.view.dots;

import android.view.View;

import com.bumptech.glide.c;

public abstract class ViewExtKt {
    public static final void setWidth(int w, View view) {
        c.l(view, "<this>");
        view.getLayoutParams().width = w;
        view.requestLayout();
    }
}
