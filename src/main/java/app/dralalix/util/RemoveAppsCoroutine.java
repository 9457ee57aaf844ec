/*
 * Coroutine body that deletes a list of apps by package name from the database held by
 * AppDatabaseHolder, then asks the fragment to reload its list. invoke builds a fresh copy through
 * create and runs it. The reload is launched as a separate job only after every delete call has
 * returned.
 */
package app.dralalix.util;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.bumptech.glide.c;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.landeno.rjyczj.hidden.database.HiddenDatabase;
import com.landeno.rjyczj.hidden.ui.dralalix.MyAppFragment;

import dao.AppDao;
import dao.HiddenDao;
import app.database.AppDatabaseHolder;
import app.item.AppItem;

import java.util.Iterator;
import java.util.List;

public final class RemoveAppsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List apps;
    public final MyAppFragment fragment;

    public RemoveAppsCoroutine(List apps, MyAppFragment myAppFragment, Continuation continuation) {
        super(2, continuation);
        this.apps = apps;
        this.fragment = myAppFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveAppsCoroutine(this.apps, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invokeSuspend runs straight away, and Unit is returned whatever it produced.
        RemoveAppsCoroutine removeAppsCoroutine = (RemoveAppsCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        removeAppsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // An empty list deletes nothing but still triggers the reload below.
        Iterator it = this.apps.iterator();
        while (it.hasNext()) {
            AppItem appItem = (AppItem) it.next();
            // The shared database is read on each pass, and the DAO from hiddenDao is cast to
            // AppDao so delete can be called.
            HiddenDatabase database = AppDatabaseHolder.database;
            c.i(database);
            HiddenDao hiddenDao = database.hiddenDao();
            String packageName = appItem.entity.packageName;
            ((AppDao) hiddenDao).delete(packageName);
        }
        int mode = MyAppFragment.DEFAULT_MODE;
        MyAppFragment myAppFragment = this.fragment;
        myAppFragment.getClass();
        // The reload runs in the fragment's lifecycle scope, so it is cancelled if that lifecycle
        // is destroyed before the reload finishes.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(myAppFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> ReloadAppListJobKt.reloadAppListJob(myAppFragment, cont));
        return Unit.INSTANCE;
    }
}
