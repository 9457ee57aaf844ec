package app.action;

import androidx.lifecycle.LifecycleOwnerKt;
import dao.HiddenDao;
import app.database.AppDatabaseHolder;
import app.item.AppItem;
import com.bumptech.glide.d;
import com.landeno.rjyczj.hidden.ui.main.HhideMainFragment;

/**
 * Coroutine that removes one hidden app by package name and then reloads the list.
 */
public final class HideMainDeleteItem extends f7.i_2 implements l7.e {
    public final AppItem item;
    public final HhideMainFragment fragment;

    public HideMainDeleteItem(AppItem appItem, HhideMainFragment hhideMainFragment, d7.e continuation) {
        super(2, continuation);
        this.item = appItem;
        this.fragment = hhideMainFragment;
    }

    @Override
    public final d7.e create(Object obj, d7.e continuation) {
        return new HideMainDeleteItem(this.item, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((HideMainDeleteItem) create((v7.d0_2) obj, (d7.e) continuation)).invokeSuspend(z6.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d.q(obj);
        ((HiddenDao) AppDatabaseHolder.database.hiddenDao()).delete(this.item.entity.packageName);
        HhideMainFragment hhideMainFragment = this.fragment;
        // The reload is tied to the fragment's lifecycle scope, so it is cancelled if the fragment
        // goes away.
        o0.f.E(LifecycleOwnerKt.getLifecycleScope(hhideMainFragment), null, 0, new HideMainLoadApplications(hhideMainFragment, null), 3);
        return z6.o_2.a;
    }
}
