/*
 * Adapts a ViewPager2 to the DotsPager interface that a dots indicator drives. Current-item reads
 * and writes go straight to the pager, and item counts come from its RecyclerView adapter, where a
 * missing adapter counts as zero. addOnPageChangeListener wraps the handler in the library's
 * page-change callback, registers it, and keeps it in listener so that notifyDataSetChanged can
 * unregister it. Only the most recent callback is kept, so only that one can be removed through
 * this class.
 */
package app.pager.attach;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.attacher.ViewPager2Attacher$buildPager$1$addOnPageChangeListener$1;

import app.view.dots.DotsPager;
import app.view.dots.PageChangeHandler;

public final class ViewPager2Attachable implements DotsPager {
   public final ViewPager2 pager;
   /**
    * Null until addOnPageChangeListener runs, then the latest registered callback.
    */
   public ViewPager2Attacher$buildPager$1$addOnPageChangeListener$1 listener;

   public ViewPager2Attachable(ViewPager2 pager) {
      this.pager = pager;
   }

   @Override
   public final int getCurrentItem() {
      return this.pager.getCurrentItem();
   }

   @Override
   public final void setCurrentItem(int item) {
      // Passing true makes the pager scroll smoothly to item instead of jumping there.
      this.pager.setCurrentItem(item, true);
   }

   @Override
   public final void addOnPageChangeListener(PageChangeHandler pageChangedHandler) {
      ViewPager2Attacher$buildPager$1$addOnPageChangeListener$1 callback = new ViewPager2Attacher$buildPager$1$addOnPageChangeListener$1(pageChangedHandler);
      this.listener = callback;
      this.pager.registerOnPageChangeCallback(callback);
   }

   // True when the pager has an adapter with at least one item.
   @Override
   public final boolean isEmpty() {
      ViewPager2 viewPager = this.pager;
      boolean hasItems = false;
      RecyclerView.Adapter adapter = viewPager.getAdapter();
      // A missing adapter gives a null count and keeps the result false. An adapter with 3 items
      // gives true; one with 0 items gives false.
      Integer itemCount = adapter != null ? adapter.getItemCount() : null;
      if (itemCount != null) {
         int count = itemCount;
         if (count > 0) {
            hasItems = true;
         }
      }

      return hasItems;
   }

   // Unregisters the callback added by addOnPageChangeListener.
   @Override
   public final void notifyDataSetChanged() {
      ViewPager2Attacher$buildPager$1$addOnPageChangeListener$1 it = this.listener;
      // Before any listener has been added, this does nothing.
      if (it != null) {
         this.pager.unregisterOnPageChangeCallback(it);
      }

   }

   @Override
   public final int getCount() {
      RecyclerView.Adapter adapter = this.pager.getAdapter();
      // A pager with no adapter reports 0 items.
      int count = adapter != null ? adapter.getItemCount() : 0;
      return count;
   }
}
