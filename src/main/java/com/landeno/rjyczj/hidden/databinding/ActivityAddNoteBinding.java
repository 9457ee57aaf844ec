package com.landeno.rjyczj.hidden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.landeno.rjyczj.hidden.R;

/**
 * Binding of activity_add_note. Its views are looked up by id once, at construction.
 */
public final class ActivityAddNoteBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    /** The frame of the picked picture, shown once one is picked. */
    public final View ivImg;
    public final EditText etContent;
    public final ImageView ivPicture;
    public final ImageView ivSelect;
    public final ImageView mustBackAny;
    public final TextView tvCommit;
    public final TextView tvDate;
    public final TextView tvTime;

    private ActivityAddNoteBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id absent from the layout, so these fields may be null
        // with no error here.
        ivImg = rootView.findViewById(R.id.ivImg);
        etContent = rootView.findViewById(R.id.etContent);
        ivPicture = rootView.findViewById(R.id.ivPicture);
        ivSelect = rootView.findViewById(R.id.ivSelect);
        mustBackAny = rootView.findViewById(R.id.mustBackAny);
        tvCommit = rootView.findViewById(R.id.tvCommit);
        tvDate = rootView.findViewById(R.id.tvDate);
        tvTime = rootView.findViewById(R.id.tvTime);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddNoteBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout_* attributes are not applied until the
        // caller attaches it.
        return new ActivityAddNoteBinding((LinearLayout) inflater.inflate(R.layout.activity_add_note, null, false));
    }
}
