/*
 * Coroutine body that rebuilds the MainFragment's appAdapter list from a list of AppEntity rows,
 * wrapping each one in an AppItem built with 0 as its first argument. The wrapped list keeps
 * source order and replaces the adapter's data in one setList call, and an empty source list
 * leaves the grid empty. MainClickListener indexes appAdapter data by position, so each position
 * maps back to the entity at the same index here.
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
import com.landeno.rjyczj.hidden.ui.main.MainFragment;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class MainLoadItems extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainFragment fragment;
    public final ArrayList<AppEntity> items;

    public MainLoadItems(MainFragment mainFragment, ArrayList<AppEntity> arrayList, Continuation continuation) {
        super(2, continuation);
        this.fragment = mainFragment;
        this.items = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MainLoadItems(this.fragment, this.items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((MainLoadItems) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure carried in the resumed value before any UI change.
        ResultKt.throwOnFailure(obj);
        MainFragment mainFragment = this.fragment;
        ArrayList<AppEntity> arrayList = this.items;
        BaseQuickAdapter baseQuickAdapter = mainFragment.appAdapter;
        Collection arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(new AppItem(0, (AppEntity) it.next()));
        }
        baseQuickAdapter.setList(arrayList2);
        return Unit.INSTANCE;
    }
}
