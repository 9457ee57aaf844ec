/*
 * Static helpers that classify views by their Java type as scrollable views or as scroll
 * containers, never counting a RefreshComponent, plus a display density read once when the class
 * loads. The class is abstract and does not implement Interpolator's getInterpolation, so each
 * concrete subclass must supply it.
 */
package app.scroll2;

import android.content.res.Resources;
import android.view.View;
import android.view.animation.Interpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ScrollingView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.api.RefreshComponent;

public abstract class ScrollConfig implements Interpolator {

    /**
     * Comes from Resources.getSystem(), so it reflects the system-wide display metrics rather than
     * any app or per-context configuration.
     */
    public static final float density;

    /**
     * A RefreshComponent is excluded even if it is a pager or nested-scrolling parent; any other
     * scrollable view also counts as a container.
     */
    public static boolean isScrollContainer(View v) {
        return !(v instanceof RefreshComponent) &&
                (isScrollableView(v) || v instanceof ViewPager || v instanceof NestedScrollingParent);
    }

    /**
     * A view counts by type alone, not by whether its content currently overflows or can actually
     * scroll.
     */
    public static boolean isScrollableView(View v) {
        return !(v instanceof RefreshComponent) && (v instanceof android.widget.AbsListView || (v instanceof ScrollView || v instanceof ScrollingView || v instanceof WebView || v instanceof NestedScrollingChild));
    }

    static {
        float systemDensity = Resources.getSystem().getDisplayMetrics().density;
        density = systemDensity;
        computeCurve();
        computeCurve();
    }

    public static float computeCurve() {
        // Takes no input and returns the same constant on every call, just under 1 (about 0.9994).
        return (1.0f - (float) Math.exp(-7f)) * 0.63212055f + 0.36787945f;
    }
}
