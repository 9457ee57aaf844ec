/*
 * Pushes a captured list of items into the photo fragment's PrivacyAdapter when invokeSuspend
 * runs, after the fragment has created that adapter.
 */
package app.action;

import com.bumptech.glide.c;
import kotlin.Unit;
import com.landeno.rjyczj.hidden.ui.adapter.PrivacyAdapter;
import com.landeno.rjyczj.hidden.ui.main.CTPhotoFragment;
import java.util.ArrayList;

public final class CTPhotoSetData {
    public final CTPhotoFragment fragment;
    public final ArrayList items;

    public CTPhotoSetData(CTPhotoFragment cTPhotoFragment, ArrayList arrayList) {
        this.fragment = cTPhotoFragment;
        this.items = arrayList;
    }

    public final Object invokeSuspend(Object obj) {
        PrivacyAdapter adapter =  this.fragment.adapter;
        // A null adapter means the fragment has not set it up yet; this branch never returns
        // normally.
        if (adapter == null) {
            c.z("mAdapter");
            throw null;
        } else {
            adapter.setData(this.items);
            return Unit.INSTANCE;
        }
    }
}
