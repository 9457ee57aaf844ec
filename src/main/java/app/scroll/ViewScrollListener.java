/*
 * Animator listener that turns successive animated int values into scroll steps on one view. Each
 * frame scrolls by the change since the previous frame, scaled by the view's scaleY. An
 * AbsListView scrolls its list and any other view scrolls vertically.
 */
package app.scroll;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.AbsListView;

import com.scwang.smart.refresh.layout.simple.SimpleBoundaryDecider;

public final class ViewScrollListener implements ValueAnimator.AnimatorUpdateListener {
    public final View anchor;
    public View target;
    /**
     * Starts at 0, so the first frame scrolls by the whole first animated value, while later
     * frames use differences. For example, values 30 then 75 at scaleY 1 scroll by 30 and then by
     * 45.
     */
    public int lastValue = 0;
    public final SimpleBoundaryDecider helper = new SimpleBoundaryDecider();

    public ViewScrollListener(View target) {
        this.target = target;
        this.anchor = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // This cast sits outside the try, so the animator must produce Integer values.
        int value = (int) animator.getAnimatedValue();
        try {
            View target = this.target;
            int verticalOffset = (int) ((value - lastValue) * target.getScaleY());
            if (this.target instanceof AbsListView) {
                AbsListView absListView = (AbsListView) this.target;
                absListView.scrollListBy(verticalOffset);
            } else {

                target.scrollBy(0, verticalOffset);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // This is updated even when the scroll throws, so a failed frame's step is dropped rather
        // than carried into the next frame.
        lastValue = value;
    }

}
