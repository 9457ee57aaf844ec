package app.action;

import androidx.lifecycle.LifecycleOwnerKt;
import dao.HiddenDao;
import app.database.AppDatabaseHolder;
import app.item.AppItem;
import com.bumptech.glide.d;
import com.landeno.rjyczj.hidden.ui.main.WhideMainFragment;

/**
 * Coroutine that deletes one hidden app by package name and relaunches the whide-main list load.
 */
public final class WhideMainDeleteItem extends f7.i_2 implements l7.e {
    public final AppItem item;
    public final WhideMainFragment fragment;

    public WhideMainDeleteItem(AppItem appItem, WhideMainFragment whideMainFragment, d7.e continuation) {
        super(2, continuation);
        this.item = appItem;
        this.fragment = whideMainFragment;
    }

    @Override
    public final d7.e create(Object obj, d7.e continuation) {
        return new WhideMainDeleteItem(this.item, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((WhideMainDeleteItem) create((v7.d0_2) obj, (d7.e) continuation)).invokeSuspend(z6.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d.q(obj);
        ((HiddenDao) AppDatabaseHolder.database.hiddenDao()).delete(this.item.entity.packageName);
        WhideMainFragment whideMainFragment = this.fragment;
        // The reload is launched as a separate coroutine in the fragment's lifecycle scope. This
        // one does not wait for it.
        o0.f.E(LifecycleOwnerKt.getLifecycleScope(whideMainFragment), null, 0, new WhideMainLoadApplications(whideMainFragment, null), 3);
        return z6.o_2.a;
    }
}
