/*
 * Coroutine body that replaces the WhideMainFragment's adapter data with a given list of AppEntity
 * rows. Each entity is wrapped, in source order, in an AppItem built with 0 as its first argument,
 * and the resulting list goes to the adapter in one setList call. No empty-state view is touched
 * here, so an empty list simply clears the shown list.
 */
package app.action;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import entity.AppEntity;
import app.item.AppItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landeno.rjyczj.hidden.ui.main.WhideMainFragment;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class WhideMainLoadItems extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WhideMainFragment fragment;
    public final ArrayList<AppEntity> items;

    public WhideMainLoadItems(WhideMainFragment whideMainFragment, ArrayList<AppEntity> arrayList, Continuation continuation) {
        super(2, continuation);
        this.fragment = whideMainFragment;
        this.items = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WhideMainLoadItems(this.fragment, this.items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((WhideMainLoadItems) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure carried in the resumed value before the fragment is read.
        ResultKt.throwOnFailure(obj);
        WhideMainFragment whideMainFragment = this.fragment;
        ArrayList<AppEntity> arrayList = this.items;
        BaseQuickAdapter adapter = whideMainFragment.adapter;
        Collection arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(new AppItem(0, (AppEntity) it.next()));
        }
        // setList notifies the RecyclerView, so this body belongs on the main thread.
        adapter.setList(arrayList2);
        return Unit.INSTANCE;
    }
}
