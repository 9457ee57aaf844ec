/*
 * Coroutine step whose body, given under the method's own note, removes one hidden app and reloads
 * the main fragment. invoke builds a fresh copy with create and runs invokeSuspend on it at once,
 * returning Unit. Both fields are fixed at construction.
 */
package app.action;

import app.database.AppDatabaseHolder;
import dao.HiddenDao;
import com.landeno.rjyczj.hidden.database.HiddenDatabase;
import com.landeno.rjyczj.hidden.ui.main.MainFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import app.item.AppItem;
import kotlin.Unit;

/**
 * Coroutine body that deletes one app record by package name, then asks the fragment to reload.
 */
public final class SaveItemContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Its entity's packageName is the key passed to the delete.
     */
    public final AppItem appItem;

    public final MainFragment fragment;

    public SaveItemContinuation(AppItem appItem, MainFragment mainFragment, Continuation continuation) {
        super(2, continuation);
        this.appItem = appItem;
        this.fragment = mainFragment;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveItemContinuation(this.appItem, this.fragment, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        SaveItemContinuation saveImageImpl = (SaveItemContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit companion = Unit.INSTANCE;
        saveImageImpl.invokeSuspend(companion);
        return companion;
    }

    /**
     * The delete runs before the refresh so the reloaded data no longer holds the removed app.
     */
    public final Object invokeSuspend(Object obj) {
        // This is a static field that must already hold the database before this runs; a null
        // value would fail on the hiddenDao call.
        HiddenDatabase database = AppDatabaseHolder.database;
        HiddenDao dao = database.hiddenDao();
        // The key is only the package name, so the delete acts on every record the DAO matches for
        // that name.
        String id = appItem.entity.packageName;
        ((HiddenDao) dao).delete(id);
        int i = MainFragment.initialIndex;
        this.fragment.refreshData();
        return Unit.INSTANCE;
    }
}
