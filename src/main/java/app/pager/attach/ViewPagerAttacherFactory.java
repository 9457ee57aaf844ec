/*
 * Plugs classic ViewPager into the AttacherFactory scheme. The casts require a ViewPager and a
 * PagerAdapter. createAttacher ignores the adapter and wraps the pager in ViewPagerAttachable.
 * registerObserver forwards the adapter's changes to callback.
 */
package app.pager.attach;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.actions.ActionLambda;
import app.view.dots.DotsPager;
import attacher.AttacherFactory;

public final class ViewPagerAttacherFactory extends AttacherFactory {
   @Override
   public final DotsPager createAttacher(Object attachable, Object adapter) {
      ViewPager pager = (ViewPager)attachable;
      return new ViewPagerAttachable(pager);
   }

   @Override
   public final Object getAdapter(Object attachable) {
      PagerAdapter adapter = ((ViewPager)attachable).getAdapter();
      return adapter;
   }

   @Override
   public final void registerObserver(Object attachable, Object adapter, ActionLambda callback) {
      PagerAdapter pagerAdapter = (PagerAdapter)adapter;
      // PagerAdapter.notifyDataSetChanged reaches observers through onChanged, the one event that
      // AdapterDataSetObserver forwards.
      pagerAdapter.registerDataSetObserver(new AdapterDataSetObserver(callback));
   }
}
