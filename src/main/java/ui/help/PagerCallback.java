package ui.help;

import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager;
import com.landeno.rjyczj.hidden.ui.help.TutorialFragment;

import app.view.dots.DotsPager;
import app.view.dots.PageChangeHandler;

/**
 * Adapts PagerGridLayoutManager to the DotsPager interface.
 */
public final class PagerCallback implements DotsPager {

    public final PagerGridLayoutManager layoutManager;

    public final TutorialFragment fragment;

    public PagerCallback(PagerGridLayoutManager layoutManager, TutorialFragment fragment) {
        this.layoutManager = layoutManager;
        this.fragment = fragment;
    }

    @Override
    public final void addOnPageChangeListener(PageChangeHandler changeHandler) {
        // Replaces any earlier state, so only the latest handler is kept.
        layoutManager.t = new TutorialPageState(fragment, layoutManager, changeHandler);
    }

    @Override
    public final int getCount() {
        // Clamps at 0 so a negative count is never reported.
        return Math.max(layoutManager.g, 0);
    }

    @Override
    public final int getCurrentItem() {
        return layoutManager.h;
    }

    @Override
    public final boolean isEmpty() {
        return layoutManager.getItemCount() > 0;
    }

    @Override
    public final void notifyDataSetChanged() {
        // Clears the state set in addOnPageChangeListener.
        layoutManager.t = null;
    }

    @Override
    public final void setCurrentItem(int i) {
        layoutManager.w(i);
    }
}
