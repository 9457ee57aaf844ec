/*
 * Coroutine step that fills the main fragment's added-application adapter from a list of AppEntity
 * records. invoke builds a fresh copy through create and runs invokeSuspend on it at once. create
 * ignores its first argument and keeps the same fragment and entity list.
 */
package app.action;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landeno.rjyczj.hidden.ui.main.CTMainFragment;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import entity.AppEntity;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import app.item.AppItem;
import kotlin.Unit;

public final class LoadListContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CTMainFragment mainFragment;
    public final ArrayList<AppEntity> entities;

    public LoadListContinuation(CTMainFragment cTMainFragment, ArrayList<AppEntity> arrayList, Continuation continuation) {
        super(2, continuation);
        this.mainFragment = cTMainFragment;
        this.entities = arrayList;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadListContinuation(this.mainFragment, (ArrayList) this.entities, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        LoadListContinuation loadFallbackInternal = (LoadListContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit companion = Unit.INSTANCE;
        loadFallbackInternal.invokeSuspend(companion);
        return companion;
    }

    public final Object invokeSuspend(Object obj) {
        BaseQuickAdapter adapter = this.mainFragment.addApplicationAdapter;
        ArrayList list = new ArrayList<>();
        // Each entity is wrapped in an AppItem with 0 as its first argument, keeping the input
        // order. An empty input gives an empty list.
        for (AppEntity entity : this.entities) {
            list.add(new AppItem(0, entity));
        }
        // setList replaces the adapter's whole data set rather than appending to it.
        adapter.setList(list);
        return Unit.INSTANCE;
    }
}
