package app.action;

import entity.AppEntity;
import app.item.AppItem;
import com.bumptech.glide.d;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landeno.rjyczj.hidden.ui.main.MainFragment;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Coroutine that maps the loaded entities to rows in the main screen's app list.
 */
public final class MainLoadItems extends f7.i_2 implements l7.e {
    public final MainFragment fragment;
    public final ArrayList<AppEntity> items;

    public MainLoadItems(MainFragment mainFragment, ArrayList<AppEntity> arrayList, d7.e continuation) {
        super(2, continuation);
        this.fragment = mainFragment;
        this.items = arrayList;
    }

    @Override
    public final d7.e create(Object obj, d7.e continuation) {
        return new MainLoadItems(this.fragment, this.items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((MainLoadItems) create((v7.d0_2) obj, (d7.e) continuation)).invokeSuspend(z6.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d.q(obj);
        MainFragment mainFragment = this.fragment;
        ArrayList<AppEntity> arrayList = this.items;
        BaseQuickAdapter baseQuickAdapter = mainFragment.appAdapter;
        // A new list is built, so the adapter never shares the caller's list. An empty input
        // leaves the list empty.
        Collection arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            // One row per entity, in the same order, each built with the fixed arguments 0 and 4.
            arrayList2.add(new AppItem(0, (AppEntity) it.next()));
        }
        // This replaces the whole data set rather than merging with the existing rows.
        baseQuickAdapter.n((ArrayList) arrayList2);
        return z6.o_2.a;
    }
}
