/*
 * Adapts a classic ViewPager to the DotsPager interface. Current-page reads and writes go straight
 * to the pager, and page counts come from its PagerAdapter, where a missing adapter counts as
 * zero. addOnPageChangeListener wraps the handler in the library's listener, adds it to the pager,
 * and stores it so that notifyDataSetChanged can remove it later. ViewPager keeps every added
 * listener, but listener holds only the newest, so earlier ones stay attached.
 */
package app.pager.attach;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.attacher.ViewPagerAttacher$buildPager$1$addOnPageChangeListener$1;

import app.view.dots.DotsPager;
import app.view.dots.PageChangeHandler;

public final class ViewPagerAttachable implements DotsPager {
   public final ViewPager pager;
   /**
    * Null until addOnPageChangeListener runs, then the last listener added.
    */
   public ViewPagerAttacher$buildPager$1$addOnPageChangeListener$1 listener;

   public ViewPagerAttachable(ViewPager pager) {
      this.pager = pager;
   }

   @Override
   public final int getCurrentItem() {
      return this.pager.getCurrentItem();
   }

   @Override
   public final void setCurrentItem(int item) {
      // Passing true animates the scroll to item rather than switching instantly.
      this.pager.setCurrentItem(item, true);
   }

   @Override
   public final void addOnPageChangeListener(PageChangeHandler pageChangedHandler) {
      ViewPagerAttacher$buildPager$1$addOnPageChangeListener$1 pageListener = new ViewPagerAttacher$buildPager$1$addOnPageChangeListener$1(pageChangedHandler);
      this.listener = pageListener;
      this.pager.addOnPageChangeListener(pageListener);
   }

   // True when the pager has an adapter with at least one page.
   @Override
   public final boolean isEmpty() {
      ViewPager viewPager = this.pager;
      boolean hasPages = false;
      PagerAdapter adapter = viewPager.getAdapter();
      // A missing adapter leaves the count null and the result false. For example, 4 pages give
      // true and 0 pages give false.
      Integer pageCount = adapter != null ? adapter.getCount() : null;
      if (pageCount != null) {
         int count = pageCount;
         if (count > 0) {
            hasPages = true;
         }
      }

      return hasPages;
   }

   // Removes the listener added by addOnPageChangeListener.
   @Override
   public final void notifyDataSetChanged() {
      ViewPagerAttacher$buildPager$1$addOnPageChangeListener$1 it = this.listener;
      // If no listener was ever added, this does nothing.
      if (it != null) {
         this.pager.removeOnPageChangeListener(it);
      }

   }

   @Override
   public final int getCount() {
      PagerAdapter adapter = this.pager.getAdapter();
      // A pager with no adapter reports 0 pages.
      int count = adapter != null ? adapter.getCount() : 0;
      return count;
   }
}
