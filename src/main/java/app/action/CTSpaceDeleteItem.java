package app.action;

import dao.HiddenDao;
import app.database.AppDatabaseHolder;
import app.item.AppItem;
import com.bumptech.glide.d;
import com.landeno.rjyczj.hidden.ui.main.CTSpaceFragment;

/**
 * Coroutine that deletes one hidden entry and reloads the CT space list.
 */
public final class CTSpaceDeleteItem extends f7.i_2 implements l7.e {
    public final AppItem item;
    public final CTSpaceFragment fragment;


    public CTSpaceDeleteItem(AppItem appItem, CTSpaceFragment cTSpaceFragment, d7.e continuation) {
        super(2, continuation);
        this.item = appItem;
        this.fragment = cTSpaceFragment;
    }

    @Override
    public final d7.e create(Object obj, d7.e continuation) {
        return new CTSpaceDeleteItem(this.item, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((CTSpaceDeleteItem) create((v7.d0_2) obj, (d7.e) continuation)).invokeSuspend(z6.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d.q(obj);
        ((HiddenDao) AppDatabaseHolder.database.hiddenDao()).delete(this.item.entity.packageName);
        // Unlike the other delete actions, the reload is called directly rather than launched in a
        // lifecycle scope. It runs wherever this coroutine runs.
        this.fragment.loadApplications();
        return z6.o_2.a;
    }
}
