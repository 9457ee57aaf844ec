package com.landeno.rjyczj.hidden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.allen.library.shape.ShapeTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.landeno.rjyczj.hidden.R;

/** Binding of layout/fragment_ct_photo. */
public final class FragmentCtPhotoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    public final LinearLayout mustBottomAny;
    public final FrameLayout mustCancelAny;
    public final FrameLayout mustDeleteAny;
    public final FrameLayout mustExportAny;
    public final RecyclerView mustRecyclerAny;
    public final FrameLayout mustSelectAllAny;
    public final ShapeTextView tvAddPhoto;

    public FragmentCtPhotoBinding(@NonNull ConstraintLayout rootView, LinearLayout mustBottomAny, FrameLayout mustCancelAny, FrameLayout mustDeleteAny, FrameLayout mustExportAny, RecyclerView mustRecyclerAny, FrameLayout mustSelectAllAny, ShapeTextView tvAddPhoto) {
        this.rootView = rootView;
        this.mustBottomAny = mustBottomAny;
        this.mustCancelAny = mustCancelAny;
        this.mustDeleteAny = mustDeleteAny;
        this.mustExportAny = mustExportAny;
        this.mustRecyclerAny = mustRecyclerAny;
        this.mustSelectAllAny = mustSelectAllAny;
        this.tvAddPhoto = tvAddPhoto;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The parent supplies the root's layout params even when it is not attached. If attachToParent
     * is true, parent must be non-null. Adding by hand after inflating with false keeps bind
     * working on the layout's own root.
     */
    @NonNull
    public static FragmentCtPhotoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_ct_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The layout ids here are snake_case, such as must_bottom_any and tv_add_photo, while the
     * fields are camelCase. Renaming an id in the layout must be mirrored here. The root must be a
     * ConstraintLayout, and each child is cast to its parameter type.
     */
    @NonNull
    public static FragmentCtPhotoBinding bind(@NonNull View root) {
        return new FragmentCtPhotoBinding((ConstraintLayout) root, root.findViewById(R.id.must_bottom_any), root.findViewById(R.id.must_cancel_any), root.findViewById(R.id.must_delete_any), root.findViewById(R.id.must_export_any), root.findViewById(R.id.must_recycler_any), root.findViewById(R.id.must_select_all_any), root.findViewById(R.id.tv_add_photo));
    }
}
