/*
 * Coroutine body that replaces the adapter's items with a given list and tells the adapter the
 * whole data set changed.
 */
package ui.home;

import com.landeno.rjyczj.hidden.ui.adapter.AddApplicationAdapter;

import bean.AddApplicationCollector;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AddApplicationRefreshTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AddApplicationAdapter adapter;
    public final AddApplicationCollector data;
    public final ArrayList list;

    public AddApplicationRefreshTask(AddApplicationAdapter addApplicationAdapter, AddApplicationCollector addApplicationCollector, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.adapter = addApplicationAdapter;
        this.data = addApplicationCollector;
        this.list = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Makes a fresh instance for the new continuation with the same adapter, collector and
        // list.
        return new AddApplicationRefreshTask(this.adapter, this.data, this.list, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the scope, creates the instance, and runs its body once with Unit.
        return ((AddApplicationRefreshTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        AddApplicationAdapter addApplicationAdapter = this.adapter;
        ArrayList arrayList = addApplicationAdapter.items;
        // The items are cleared before the copy, so the given list must not be the adapter's own
        // items list, or the adapter ends up empty.
        arrayList.clear();
        AddApplicationCollector addApplicationCollector = this.data;
        addApplicationCollector.getClass();
        arrayList.addAll(this.list);
        // The whole list was replaced, so a full data-set notification is sent instead of
        // item-level ones.
        addApplicationAdapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
