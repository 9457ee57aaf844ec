package app.action;

import android.view.View;
import entity.AppEntity;
import app.item.AppItem;
import com.bumptech.glide.c;
import com.bumptech.glide.d;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landeno.rjyczj.hidden.databinding.FragmentCtSpaceBinding;
import com.landeno.rjyczj.hidden.ui.main.CTSpaceFragment;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Coroutine that fills the CT space list and toggles the empty-state image to match.
 */
public final class CTSpaceLoadItems extends f7.i_2 implements l7.e {
    public final CTSpaceFragment fragment;
    public final ArrayList<AppEntity> items;


    public CTSpaceLoadItems(CTSpaceFragment fragment, ArrayList<AppEntity> arrayList, d7.e continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.items = arrayList;
    }

    @Override
    public final d7.e create(Object obj, d7.e continuation) {
        return new CTSpaceLoadItems(this.fragment, this.items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((CTSpaceLoadItems) create((v7.d0_2) obj, (d7.e) continuation)).invokeSuspend(z6.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d.q(obj);
        CTSpaceFragment cTSpaceFragment = this.fragment;
        ArrayList<AppEntity> arrayList = this.items;
        BaseQuickAdapter baseQuickAdapter = cTSpaceFragment.addApplicationAdapter;
        Collection arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(new AppItem(0, (AppEntity) it.next()));
        }
        // Rows are replaced first, so the list and the placeholder change in the same pass.
        baseQuickAdapter.n((ArrayList) arrayList2);
        // The check is on the source list. Since one row is built per entity, it matches the
        // adapter's emptiness.
        if (arrayList.isEmpty()) {
            FragmentCtSpaceBinding binding = cTSpaceFragment.dataBinding;
            if (binding != null) {
                View view = binding.ivNoData;
                c.k(view, "ivNoData");
                // 0 is View.VISIBLE, which shows the placeholder when there are no rows.
                view.setVisibility(0);
            } else {
                // If the view is already destroyed, c.z reports "mDataBinding" and the coroutine
                // fails after the adapter was updated.
                c.z("mDataBinding");
                throw null;
            }
        } else {
            FragmentCtSpaceBinding binding2 = cTSpaceFragment.dataBinding;
            if (binding2 != null) {
                View view2 = binding2.ivNoData;
                c.k(view2, "ivNoData");
                // 8 is View.GONE, so the hidden placeholder takes no layout space.
                view2.setVisibility(8);
            } else {
                c.z("mDataBinding");
                throw null;
            }
        }
        return z6.o_2.a;
    }
}
