package app.dralalix.util;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bumptech.glide.c;
import com.bumptech.glide.d;
import com.landeno.rjyczj.hidden.database.HiddenDatabase;
import com.landeno.rjyczj.hidden.ui.dralalix.MyAppFragment;

import dao.AppDao;
import dao.HiddenDao;
import app.database.AppDatabaseHolder;
import app.item.AppItem;

import java.util.Iterator;
import java.util.List;

/**
 * Deletes each app's hidden record by package name, then starts a reload of the list on the
 * fragment's lifecycle scope.
 */
public final class RemoveAppsCoroutine extends f7.i_2 implements l7.e {
    public final List apps;
    public final MyAppFragment fragment;

    public RemoveAppsCoroutine(List apps, MyAppFragment myAppFragment, d7.e continuation) {
        super(2, continuation);
        this.apps = apps;
        this.fragment = myAppFragment;
    }

    @Override
    public final d7.e create(Object obj, d7.e continuation) {
        return new RemoveAppsCoroutine(this.apps, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke runs the body directly and always returns unit, whatever invokeSuspend returns.
        RemoveAppsCoroutine removeAppsCoroutine = (RemoveAppsCoroutine) create((v7.d0_2) obj, (d7.e) obj2);
        z6.o_2 unit = z6.o_2.a;
        removeAppsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d.q(obj);
        Iterator it = this.apps.iterator();
        while (it.hasNext()) {
            AppItem appItem = (AppItem) it.next();
            // The database is read again for each item and must be set before this runs.
            HiddenDatabase database = AppDatabaseHolder.database;
            c.i(database);
            HiddenDao hiddenDao = database.hiddenDao();
            String packageName = appItem.app.packageName;
            ((AppDao) hiddenDao).delete(packageName);
        }
        int mode = MyAppFragment.DEFAULT_MODE;
        MyAppFragment myAppFragment = this.fragment;
        myAppFragment.getClass();
        // The reload is launched only after every delete, once per call, even for an empty list.
        o0.f.E(LifecycleOwnerKt.getLifecycleScope(myAppFragment), null, 0, new ReloadAppListJob(myAppFragment, null), 3);
        return z6.o_2.a;
    }
}
