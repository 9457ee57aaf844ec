/*
 * Coroutine body that fills a CTSpaceFragment's app list from a list of AppEntity rows and toggles
 * its empty-state view. Each entity is wrapped in an AppItem built with 0 as its first argument,
 * and the wrapped list replaces the adapter's data through setList. The ivNoData view is then
 * shown when the entity list is empty and hidden otherwise, so the fragment's data binding must
 * exist before this runs.
 */
package app.action;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.view.View;
import entity.AppEntity;
import app.item.AppItem;
import com.bumptech.glide.c;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landeno.rjyczj.hidden.databinding.FragmentCtSpaceBinding;
import com.landeno.rjyczj.hidden.ui.main.CTSpaceFragment;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class CTSpaceLoadItems extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CTSpaceFragment fragment;
    public final ArrayList<AppEntity> items;


    public CTSpaceLoadItems(CTSpaceFragment fragment, ArrayList<AppEntity> arrayList, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.items = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CTSpaceLoadItems(this.fragment, this.items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((CTSpaceLoadItems) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CTSpaceFragment cTSpaceFragment = this.fragment;
        ArrayList<AppEntity> arrayList = this.items;
        BaseQuickAdapter baseQuickAdapter = cTSpaceFragment.addApplicationAdapter;
        // The wrapped items go into a new list, while the captured entity list is left as it is
        // and is tested for emptiness below.
        Collection arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(new AppItem(0, (AppEntity) it.next()));
        }
        baseQuickAdapter.setList(arrayList2);
        // Emptiness is tested on the source list, and since each entity yields exactly one item
        // both lists have equal size: 0 entities gives 0 items and a visible ivNoData.
        if (arrayList.isEmpty()) {
            FragmentCtSpaceBinding binding = cTSpaceFragment.mDataBinding;
            if (binding != null) {
                View view = binding.ivNoData;
                c.k(view, "ivNoData");
                view.setVisibility(View.VISIBLE);
            } else {
                c.z("mDataBinding");
                throw null;
            }
        } else {
            FragmentCtSpaceBinding binding2 = cTSpaceFragment.mDataBinding;
            if (binding2 != null) {
                View view2 = binding2.ivNoData;
                c.k(view2, "ivNoData");
                view2.setVisibility(View.GONE);
            } else {
                c.z("mDataBinding");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
