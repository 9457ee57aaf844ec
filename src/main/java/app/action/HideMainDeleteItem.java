/*
 * Coroutine body that deletes one app from the hidden table by its package name and then starts a
 * fresh load of the HhideMainFragment list. The reload runs as a separate coroutine in the
 * fragment's lifecycle scope, so it is tied to the fragment's lifecycle rather than to this
 * coroutine. create copies the captured item and fragment into a new instance, and invoke runs
 * that instance's invokeSuspend.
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
import androidx.lifecycle.LifecycleOwnerKt;
import dao.HiddenDao;
import app.database.AppDatabaseHolder;
import app.item.AppItem;
import com.landeno.rjyczj.hidden.ui.main.HhideMainFragment;

public final class HideMainDeleteItem extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppItem item;
    public final HhideMainFragment fragment;

    public HideMainDeleteItem(AppItem appItem, HhideMainFragment hhideMainFragment, Continuation continuation) {
        super(2, continuation);
        this.item = appItem;
        this.fragment = hhideMainFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HideMainDeleteItem(this.item, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((HideMainDeleteItem) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ((HiddenDao) AppDatabaseHolder.database.hiddenDao()).delete(this.item.entity.packageName);
        HhideMainFragment hhideMainFragment = this.fragment;
        // The launch happens only after the delete call has returned, and with default start it
        // schedules hiddenLoadLauncher right away; this method returns without waiting for the
        // reload to finish.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(hhideMainFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> HiddenLoadLauncherKt.hiddenLoadLauncher(hhideMainFragment, (Continuation) cont));
        return Unit.INSTANCE;
    }
}
