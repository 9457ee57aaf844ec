/*
 * Coroutine body that deletes one app from the hidden table by its package name and then reloads
 * the WhideMainFragment list. The reload is a new coroutine launched in the fragment's lifecycle
 * scope to run whideMainLoad, so it belongs to the fragment's lifecycle and not to this coroutine.
 * create copies the captured item and fragment into a new instance, and invoke runs it.
 */
package app.action;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import dao.HiddenDao;
import app.database.AppDatabaseHolder;
import app.item.AppItem;
import com.landeno.rjyczj.hidden.ui.main.WhideMainFragment;

public final class WhideMainDeleteItem extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppItem item;
    public final WhideMainFragment fragment;

    public WhideMainDeleteItem(AppItem appItem, WhideMainFragment whideMainFragment, Continuation continuation) {
        super(2, continuation);
        this.item = appItem;
        this.fragment = whideMainFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WhideMainDeleteItem(this.item, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((WhideMainDeleteItem) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ((HiddenDao) AppDatabaseHolder.database.hiddenDao()).delete(this.item.entity.packageName);
        WhideMainFragment whideMainFragment = this.fragment;
        // The launch happens only after the delete call has returned, so the reload starts after
        // the row is removed; this method returns without waiting for the reload.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(whideMainFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> WhideMainLoadCoroutineKt.whideMainLoad(whideMainFragment, cont));
        return Unit.INSTANCE;
    }
}
