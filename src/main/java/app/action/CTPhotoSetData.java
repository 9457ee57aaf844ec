package app.action;

import com.bumptech.glide.c;
import com.bumptech.glide.d;
import com.landeno.rjyczj.hidden.ui.adapter.PrivacyAdapter;
import com.landeno.rjyczj.hidden.ui.main.CTPhotoFragment;
import java.util.ArrayList;

/**
 * Coroutine that pushes a prepared photo list into the fragment's adapter.
 */
public final class CTPhotoSetData extends f7.i_2 implements l7.e {
    public final CTPhotoFragment fragment;
    public final ArrayList items;

    public CTPhotoSetData(CTPhotoFragment cTPhotoFragment, ArrayList arrayList, d7.e continuation) {
        super(2, continuation);
        this.fragment = cTPhotoFragment;
        this.items = arrayList;
    }

    @Override
    public final d7.e create(Object obj, d7.e continuation) {
        return new CTPhotoSetData(this.fragment, this.items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((CTPhotoSetData) create((v7.d0_2) obj, (d7.e) continuation)).invokeSuspend(z6.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d.q(obj);
        PrivacyAdapter adapter =  this.fragment.adapter;
        // The adapter is set up later than the fragment itself. If it is still unset, c.z reports
        // "mAdapter" and the throw ends the coroutine with an error instead of dropping the data
        // silently.
        if (adapter == null) {
            c.z("mAdapter");
            throw null;
        } else {
            // The same list instance is passed on as-is, with no copy made here.
            adapter.setData(this.items);
            return z6.o_2.a;
        }
    }
}
