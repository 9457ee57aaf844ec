/*
 * Coroutine body that replaces the HhideMainFragment's app list with a given list of AppEntity
 * rows. Each entity becomes one AppItem built with 0 as its first argument, and the new list goes
 * to addApplicationAdapter through setList. Unlike the CTSpace load it touches no empty-state
 * view, so an empty list just leaves the adapter empty.
 */
package app.action;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import entity.AppEntity;
import app.item.AppItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landeno.rjyczj.hidden.ui.main.HhideMainFragment;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class HideMainLoadItems extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HhideMainFragment fragment;
    public final ArrayList<AppEntity> items;

    public HideMainLoadItems(HhideMainFragment hhideMainFragment, ArrayList<AppEntity> arrayList, Continuation continuation) {
        super(2, continuation);
        this.fragment = hhideMainFragment;
        this.items = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HideMainLoadItems(this.fragment, this.items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((HideMainLoadItems) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        HhideMainFragment hhideMainFragment = this.fragment;
        ArrayList<AppEntity> arrayList = this.items;
        BaseQuickAdapter adapter = hhideMainFragment.addApplicationAdapter;
        Collection arrayList2 = new ArrayList();
        // Iteration keeps source order, so adapter position n holds the n-th entity; three
        // entities give positions 0, 1 and 2.
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(new AppItem(0, (AppEntity) it.next()));
        }
        // setList swaps in the whole new list rather than appending to the old one.
        adapter.setList(arrayList2);
        return Unit.INSTANCE;
    }
}
