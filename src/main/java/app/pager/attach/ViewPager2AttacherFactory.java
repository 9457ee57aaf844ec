/*
 * Plugs ViewPager2 into the AttacherFactory scheme. The attachable must be a ViewPager2 and the
 * adapter a RecyclerView.Adapter, or the casts throw ClassCastException. createAttacher ignores
 * the adapter argument and wraps the pager in ViewPager2Attachable. registerObserver ties callback
 * to the adapter's data changes through the library's observer and ignores attachable.
 */
package app.pager.attach;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.attacher.ViewPager2Attacher$registerAdapterDataChangedObserver$1;

import app.actions.ActionLambda;
import app.view.dots.DotsPager;
import attacher.AttacherFactory;

public final class ViewPager2AttacherFactory extends AttacherFactory {
   @Override
   public final DotsPager createAttacher(Object attachable, Object adapter) {
      ViewPager2 pager = (ViewPager2)attachable;
      return new ViewPager2Attachable(pager);
   }

   @Override
   public final Object getAdapter(Object attachable) {
      RecyclerView.Adapter adapter = ((ViewPager2)attachable).getAdapter();
      return adapter;
   }

   @Override
   public final void registerObserver(Object attachable, Object adapter, ActionLambda callback) {
      RecyclerView.Adapter dataAdapter = (RecyclerView.Adapter)adapter;
      // A new observer is registered on each call, so calling this repeatedly makes callback run
      // once for each registration.
      dataAdapter.registerAdapterDataObserver(new ViewPager2Attacher$registerAdapterDataChangedObserver$1(callback));
   }
}
