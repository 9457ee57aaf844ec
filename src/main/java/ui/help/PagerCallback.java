/*
 * Adapts a paged grid layout manager to the dots indicator's Pager interface. The indicator reads
 * the page count and current page from the manager and scrolls through it. Adding a listener wraps
 * the indicator's handler in a TutorialPageState, which becomes the manager's single pager-changed
 * listener; removing the listener clears that slot.
 */
package ui.help;

import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager;
import com.landeno.rjyczj.hidden.ui.help.TutorialFragment;

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;
import com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper;

public final class PagerCallback implements BaseDotsIndicator.Pager {

    public final PagerGridLayoutManager layoutManager;

    public final TutorialFragment fragment;

    public PagerCallback(PagerGridLayoutManager layoutManager, TutorialFragment fragment) {
        this.layoutManager = layoutManager;
        this.fragment = fragment;
    }

    @Override
    public final void addOnPageChangeListener(OnPageChangeListenerHelper changeHandler) {
        // Setting replaces any earlier listener, so only the most recently added handler gets page
        // updates.
        layoutManager.setPagerChangedListener(new TutorialPageState(fragment, layoutManager, changeHandler));
    }

    @Override
    public final int getCount() {
        // Clamps a negative page count to zero, so a count of -1 reports 0 dots.
        return Math.max(layoutManager.getPagerCount(), 0);
    }

    @Override
    public final int getCurrentItem() {
        return layoutManager.getCurrentPagerIndex();
    }

    @Override
    public final boolean isNotEmpty() {
        // Emptiness is judged by item count, not page count.
        return layoutManager.getItemCount() > 0;
    }

    @Override
    public final boolean isEmpty() {
        return !isNotEmpty();
    }

    @Override
    public final void removeOnPageChangeListener() {
        // Clears whatever listener is installed, not a particular handler.
        layoutManager.setPagerChangedListener(null);
    }

    @Override
    public final void setCurrentItem(int i, boolean smoothScroll) {
        // The smoothScroll flag does not change the call; every request goes through
        // scrollToPagerIndex.
        layoutManager.scrollToPagerIndex(i);
    }
}
