package app.action;

import entity.AppEntity;
import app.item.AppItem;
import com.bumptech.glide.d;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landeno.rjyczj.hidden.ui.main.HhideMainFragment;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Coroutine body that turns loaded entities into list rows for the hide-main screen. It touches
 * the adapter directly, so it has to be resumed where the adapter may be updated.
 */
public final class HideMainLoadItems extends f7.i_2 implements l7.e {
    public final HhideMainFragment fragment;
    public final ArrayList<AppEntity> items;

    public HideMainLoadItems(HhideMainFragment hhideMainFragment, ArrayList<AppEntity> arrayList, d7.e continuation) {
        super(2, continuation);
        this.fragment = hhideMainFragment;
        this.items = arrayList;
    }

    @Override
    public final d7.e create(Object obj, d7.e continuation) {
        return new HideMainLoadItems(this.fragment, this.items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The result of create is run at once. The receiver passed to invokeSuspend is ignored and
        // replaced with the unit value.
        return ((HideMainLoadItems) create((v7.d0_2) obj, (d7.e) continuation)).invokeSuspend(z6.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d.q(obj);
        HhideMainFragment hhideMainFragment = this.fragment;
        ArrayList<AppEntity> arrayList = this.items;
        BaseQuickAdapter adapter = hhideMainFragment.addApplicationAdapter;
        // A fresh list is built, so the caller's items list is never handed to the adapter. An
        // empty input yields an empty list and clears the rows.
        Collection arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(new AppItem(0, (AppEntity) it.next(), 4));
        }
        // This replaces the adapter's whole data set rather than appending to it.
        adapter.n((ArrayList) arrayList2);
        return z6.o_2.a;
    }
}
