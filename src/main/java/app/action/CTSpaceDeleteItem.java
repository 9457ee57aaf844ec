/*
 * Coroutine body that removes one app's row from the hidden table by its package name and then
 * asks the CTSpaceFragment to reload its list. create copies the captured item and fragment into a
 * fresh instance for each run, and invoke chains create and invokeSuspend.
 */
package app.action;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import dao.HiddenDao;
import app.database.AppDatabaseHolder;
import app.item.AppItem;
import com.landeno.rjyczj.hidden.ui.main.CTSpaceFragment;

public final class CTSpaceDeleteItem extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppItem item;
    public final CTSpaceFragment fragment;


    public CTSpaceDeleteItem(AppItem appItem, CTSpaceFragment cTSpaceFragment, Continuation continuation) {
        super(2, continuation);
        this.item = appItem;
        this.fragment = cTSpaceFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CTSpaceDeleteItem(this.item, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((CTSpaceDeleteItem) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure, before the database is touched.
        ResultKt.throwOnFailure(obj);
        ((HiddenDao) AppDatabaseHolder.database.hiddenDao()).delete(this.item.entity.packageName);
        // The reload comes after the delete, so the refreshed list no longer holds the removed
        // app.
        this.fragment.loadApplications();
        return Unit.INSTANCE;
    }
}
