/*
 * Coroutine body that runs after an app is added: it shows a success toast, appends the app's
 * package to the adapter's selectedItems, and passes that same list to the child adapter as its
 * selected keys.
 */
package ui.home;

import com.landeno.rjyczj.hidden.ui.adapter.AddApplicationAdapter;
import com.landeno.rjyczj.hidden.ui.adapter.AddApplicationChildAdapter;

import entity.AppEntity;
import app.util2.ToastUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AddApplicationInsertTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppEntity item;
    public final AddApplicationAdapter adapter;
    public final AddApplicationChildAdapter childAdapter;

    public AddApplicationInsertTask(AppEntity appEntity, AddApplicationAdapter addApplicationAdapter, AddApplicationChildAdapter addApplicationChildAdapter, Continuation continuation) {
        super(2, continuation);
        this.adapter = addApplicationAdapter;
        this.item = appEntity;
        this.childAdapter = addApplicationChildAdapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance bound to the new continuation, carrying the same item
        // and adapters.
        return new AddApplicationInsertTask(this.item, this.adapter, this.childAdapter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast, and the new instance's body runs once with Unit as its
        // input.
        return ((AddApplicationInsertTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the incoming result is a failure.
        kotlin.ResultKt.throwOnFailure(obj);
        ToastUtils.show(this.adapter.activity, "添加成功");
        ArrayList arrayList = this.adapter.selectedItems;
        // ArrayList.add does not check for duplicates, so a package added twice appears twice; the
        // list is changed in place and is the same object the adapter holds.
        arrayList.add(this.item.packageName);
        this.childAdapter.setSelectedKeys(arrayList);
        return Unit.INSTANCE;
    }
}
