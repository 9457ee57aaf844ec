package ui.refresh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

/**
 * 刷新组件包装
 */
public abstract class RefreshHeaderWrapper extends RelativeLayout implements o5.a_2 {


    public final View wrappedView;
    public final o5.a_2 wrappedKernel;
    public p5.c spinnerStyle;

    public RefreshHeaderWrapper(View wrapped) {
        super(wrapped.getContext(), null, 0);
        // This is null when the wrapped view does not implement the kernel interface. In that case
        // the view-based fallbacks are used.
        this.wrappedKernel = (wrapped instanceof o5.a_2) ? (o5.a_2) wrapped : null;
        this.wrappedView = wrapped;

        // 被包装组件与自身头尾类型相反时，上下翻转其视图
        if (this instanceof o5.b
                && wrappedKernel instanceof o5.c
                && ((RefreshHeaderWrapper) wrappedKernel).getSpinnerStyle() == p5.c.f) {
            ((RefreshHeaderWrapper) wrappedKernel).getView().setScaleY(-1);
        } else if (this instanceof o5.c
                && wrappedKernel instanceof o5.b
                && ((RefreshHeaderWrapper) wrappedKernel).getSpinnerStyle() == p5.c.f) {
            ((RefreshHeaderWrapper) wrappedKernel).getView().setScaleY(-1);
        }
    }

    /**
     * Returns 0 when there is no distinct kernel to forward to.
     */
    public int onFinish(o5.d layout, boolean success) {
        // The self-check stops infinite recursion when a wrapper wraps itself.
        if(wrappedKernel != null && wrappedKernel != this) {
            return ((RefreshHeaderWrapper) wrappedKernel).onFinish(layout, success);
        }
        return 0;
    }

    /**
     * Forwards the size to the kernel when there is one. Otherwise it reads only the layout params
     * of the wrapped view.
     */
    public void setSize(int width, int height) {
        if (wrappedKernel != null && wrappedKernel != this) {
            ((RefreshHeaderWrapper) wrappedKernel).setSize(width, height);
        } else if (wrappedView != null) {
            ViewGroup.LayoutParams lp = wrappedView.getLayoutParams();
            if (lp instanceof n5.d) {
                int offset = ((n5.d)lp).a;
                throw null;
            }
        }

    }
    public void onStateChanged(o5.d layout, p5.b oldState, p5.b newState) {
        o5.a_2 kernel = wrappedKernel;
        if(kernel != null && kernel != this) {
            // 头尾类型相反时，把状态换到对应的另一侧
            if (this instanceof o5.b && kernel instanceof o5.c) {
                if (oldState.b && !oldState.c) oldState = p5.b.values()[oldState.ordinal()-1];
                if (newState.b && !newState.c) newState = p5.b.values()[newState.ordinal()-1];
            } else if (this instanceof o5.c && kernel instanceof o5.b) {
                if (oldState.a && !oldState.c) oldState = p5.b.values()[oldState.ordinal()+1];
                if (newState.a && !newState.c) newState = p5.b.values()[newState.ordinal()+1];
            }
            kernel = wrappedKernel;
            ((RefreshHeaderWrapper) kernel).onStateChanged(layout, oldState, newState);
        }
    }


    public boolean isFloating(){
        return wrappedKernel instanceof o5.b
                && ((RefreshHeaderWrapper) (o5.b) wrappedKernel).isFloating();
    }

    /**
     * Two components are equal when their views are the same instance.
     */
    @Override
    public boolean equals(Object obj) {
        if (super.equals(obj)) {
            return true;
        } else if (obj instanceof o5.a_2) {
            return  getView() == ((RefreshHeaderWrapper) ((o5.a_2) obj)).getView();
        }
        return false;
    }

    /**
     * The result is cached after the first lookup. Order: an explicit style, then the kernel, then
     * the layout params, then a full-height fallback, then p5.c.c.
     */
    @NonNull
    public p5.c getSpinnerStyle() {
        if (spinnerStyle != null) {
            return spinnerStyle;
        }
        if (wrappedKernel != null && wrappedKernel != this) {
            return ((RefreshHeaderWrapper) wrappedKernel).getSpinnerStyle();
        }
        if (wrappedView != null) {
            ViewGroup.LayoutParams lp = wrappedView.getLayoutParams();
            if (lp instanceof n5.d) {
                spinnerStyle = ((n5.d)lp).b;
                if (spinnerStyle != null) {
                    return spinnerStyle;
                }
            }
            if (lp != null) {
                // A height of 0 or MATCH_PARENT picks the first style in p5.c.g whose flag is b.
                if (lp.height == 0 || lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                    for (p5.c style : p5.c.g) {
                        if (style.b) {
                            spinnerStyle = style;
                            return spinnerStyle;
                        }
                    }
                }
            }
        }

        spinnerStyle = p5.c.c;
        return spinnerStyle;
    }

    /**
     * Returns this wrapper when it wraps no view.
     */
    @NonNull
    public View getView() {
        return wrappedView == null ? this : wrappedView;
    }

    public void setPrimaryColors(@ColorInt int... colors) {
        if(wrappedKernel != null && wrappedKernel != this) {
            ((RefreshHeaderWrapper) wrappedKernel).setPrimaryColors(colors);
        }
    }


}
