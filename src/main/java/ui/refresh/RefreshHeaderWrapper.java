/*
 * Adapts any view to SmartRefreshLayout's refresh-component interface. When the wrapped view is
 * itself a RefreshComponent, most callbacks are forwarded to it. Header and footer states and the
 * view's orientation are flipped when the wrapper and the wrapped component are of opposite kinds.
 * Without such a component the callbacks do nothing, and the wrapper works out its spinner style
 * and background colour from the wrapped view's layout params. Subclasses decide whether the
 * wrapper acts as a header or a footer by the interface they implement.
 */
package ui.refresh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * 刷新组件包装
 */
public abstract class RefreshHeaderWrapper extends RelativeLayout implements RefreshComponent {


    public final View wrappedView;
    /**
     * Null when the wrapped view is not a RefreshComponent; every forwarding method checks this.
     */
    public final RefreshComponent wrappedKernel;
    /**
     * Holds the chosen style once getSpinnerStyle stores one; null until then.
     */
    public SpinnerStyle spinnerStyle;

    /**
     * wrapped must not be null, since its context is read before anything else.
     */
    public RefreshHeaderWrapper(View wrapped) {
        super(wrapped.getContext(), null, 0);
        this.wrappedKernel = (wrapped instanceof RefreshComponent) ? (RefreshComponent) wrapped : null;
        this.wrappedView = wrapped;

        // 被包装组件与自身头尾类型相反时，上下翻转其视图
        if (this instanceof RefreshFooter
                && wrappedKernel instanceof RefreshHeader
                && wrappedKernel.getSpinnerStyle() == SpinnerStyle.MatchLayout) {
            wrappedKernel.getView().setScaleY(-1);
        } else if (this instanceof RefreshHeader
                && wrappedKernel instanceof RefreshFooter
                && wrappedKernel.getSpinnerStyle() == SpinnerStyle.MatchLayout) {
            wrappedKernel.getView().setScaleY(-1);
        }
    }

    public int onFinish(RefreshLayout layout, boolean success) {
        // The kernel must be a different object from this wrapper, or forwarding would call this
        // method again without end.
        if(wrappedKernel != null && wrappedKernel != this) {
            return wrappedKernel.onFinish(layout, success);
        }
        return 0;
    }

    /**
     * Forwards to the kernel when there is one. Otherwise it asks the refresh kernel to draw the
     * background colour set in the wrapped view's layout params.
     */
    public void onInitialized(@NonNull RefreshKernel kernel, int width, int height) {
        if (wrappedKernel != null && wrappedKernel != this) {
            wrappedKernel.onInitialized(kernel, width, height);
        } else if (wrappedView != null) {
            ViewGroup.LayoutParams lp = wrappedView.getLayoutParams();
            if (lp instanceof SmartRefreshLayout.LayoutParams) {
                int offset = ((SmartRefreshLayout.LayoutParams)lp).backgroundColor;
                kernel.requestDrawBackgroundFor(this, offset);
            }
        }

    }
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        RefreshComponent kernel = wrappedKernel;
        if(kernel != null && kernel != this) {
            // 头尾类型相反时，把状态换到对应的另一侧
            if (this instanceof RefreshFooter && kernel instanceof RefreshHeader) {
                // Relies on RefreshState declaration order. For a footer state outside the
                // two-level group, the state one ordinal lower is taken as its header counterpart,
                // and one ordinal higher maps the other way; reordering the enum would break this.
                if (oldState.isFooter && !oldState.isTwoLevel) oldState = RefreshState.values()[oldState.ordinal()-1];
                if (newState.isFooter && !newState.isTwoLevel) newState = RefreshState.values()[newState.ordinal()-1];
            } else if (this instanceof RefreshHeader && kernel instanceof RefreshFooter) {
                if (oldState.isHeader && !oldState.isTwoLevel) oldState = RefreshState.values()[oldState.ordinal()+1];
                if (newState.isHeader && !newState.isTwoLevel) newState = RefreshState.values()[newState.ordinal()+1];
            }
            kernel = wrappedKernel;
            // States that are not of the wrapper's own kind are passed through unchanged.
            kernel.onStateChanged(layout, oldState, newState);
        }
    }


    public boolean setNoMoreData(boolean noMoreData){
        // False with no kernel or with a header kernel; otherwise whatever the footer kernel
        // returns.
        return wrappedKernel instanceof RefreshFooter
                && ((RefreshFooter) wrappedKernel).setNoMoreData(noMoreData);
    }

    @Override
    public boolean equals(Object obj) {
        // Besides identity, any RefreshComponent whose getView returns the same view counts as
        // equal, so a wrapper and the component it wraps can compare equal.
        if (super.equals(obj)) {
            return true;
        } else if (obj instanceof RefreshComponent) {
            return  getView() == ((RefreshComponent) obj).getView();
        }
        return false;
    }

    /**
     * The result is cached after the first lookup. Order: an explicit style, then the kernel, then
     * the layout params, then a full-height fallback, then SpinnerStyle.Translate.
     */
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        if (spinnerStyle != null) {
            return spinnerStyle;
        }
        if (wrappedKernel != null && wrappedKernel != this) {
            // The kernel's answer is returned without being stored in spinnerStyle, so later calls
            // ask the kernel again.
            return wrappedKernel.getSpinnerStyle();
        }
        if (wrappedView != null) {
            ViewGroup.LayoutParams lp = wrappedView.getLayoutParams();
            if (lp instanceof SmartRefreshLayout.LayoutParams) {
                // Stored even when null, in which case the lookup falls through to the height
                // check.
                spinnerStyle = ((SmartRefreshLayout.LayoutParams)lp).spinnerStyle;
                if (spinnerStyle != null) {
                    return spinnerStyle;
                }
            }
            if (lp != null) {
                // A height of 0 or MATCH_PARENT picks the first style in SpinnerStyle.values whose flag is b.
                if (lp.height == 0 || lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                    // If SpinnerStyle.values has no scale style, the loop ends and Translate is
                    // used. A WRAP_CONTENT height or a fixed height such as 120 goes straight to
                    // Translate.
                    for (SpinnerStyle style : SpinnerStyle.values) {
                        if (style.scale) {
                            spinnerStyle = style;
                            return spinnerStyle;
                        }
                    }
                }
            }
        }

        spinnerStyle = SpinnerStyle.Translate;
        return spinnerStyle;
    }

    @NonNull
    public View getView() {
        // Returns the wrapped view, not the wrapper, so layout and equality work on the wrapped
        // view.
        return wrappedView == null ? this : wrappedView;
    }

    public void setPrimaryColors(@ColorInt int... colors) {
        // Colours, moves, releases, animator starts and horizontal drags are forwarded only to a
        // distinct kernel and ignored otherwise.
        if(wrappedKernel != null && wrappedKernel != this) {
            wrappedKernel.setPrimaryColors(colors);
        }
    }

    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (wrappedKernel != null && wrappedKernel != this) {
            wrappedKernel.onMoving(isDragging, percent, offset, height, maxDragHeight);
        }
    }

    public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        if (wrappedKernel != null && wrappedKernel != this) {
            wrappedKernel.onReleased(layout, height, maxDragHeight);
        }
    }

    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        if (wrappedKernel != null && wrappedKernel != this) {
            wrappedKernel.onStartAnimator(layout, height, maxDragHeight);
        }
    }

    public boolean isSupportHorizontalDrag() {
        // Horizontal drag is off unless a distinct kernel supports it.
        return wrappedKernel != null && wrappedKernel != this && wrappedKernel.isSupportHorizontalDrag();
    }

    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
        if (wrappedKernel != null && wrappedKernel != this) {
            wrappedKernel.onHorizontalDrag(percentX, offsetX, offsetMax);
        }
    }

    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        // Always returns false and forwards nothing, even when a kernel exists.
        return false;
    }
}
