package app.action;

import entity.AppEntity;
import app.item.AppItem;
import com.bumptech.glide.d;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landeno.rjyczj.hidden.ui.main.WhideMainFragment;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Coroutine that maps entities to rows for the whide-main screen. It mirrors HideMainLoadItems but
 * uses that fragment's adapter field.
 */
public final class WhideMainLoadItems extends f7.i_2 implements l7.e {
    public final WhideMainFragment fragment;
    public final ArrayList<AppEntity> items;

    public WhideMainLoadItems(WhideMainFragment whideMainFragment, ArrayList<AppEntity> arrayList, d7.e continuation) {
        super(2, continuation);
        this.fragment = whideMainFragment;
        this.items = arrayList;
    }

    @Override
    public final d7.e create(Object obj, d7.e continuation) {
        return new WhideMainLoadItems(this.fragment, this.items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((WhideMainLoadItems) create((v7.d0_2) obj, (d7.e) continuation)).invokeSuspend(z6.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d.q(obj);
        WhideMainFragment whideMainFragment = this.fragment;
        ArrayList<AppEntity> arrayList = this.items;
        BaseQuickAdapter adapter = whideMainFragment.adapter;
        // A new list is built, so the caller's list stays untouched. Empty input clears the
        // adapter.
        Collection arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            // Every row is built with the same fixed arguments, 0 and 4, around each entity.
            arrayList2.add(new AppItem(0, (AppEntity) it.next()));
        }
        // This replaces the whole data set in one call.
        adapter.n((ArrayList) arrayList2);
        return z6.o_2.a;
    }
}
