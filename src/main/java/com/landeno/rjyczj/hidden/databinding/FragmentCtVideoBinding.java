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

/** Binding of layout/fragment_ct_video. */
public final class FragmentCtVideoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Unlike the root, these fields carry no nullness annotation.
     */
    public final LinearLayout mustBottomAny;
    public final FrameLayout mustCancelAny;
    public final FrameLayout mustDeleteAny;
    public final FrameLayout mustExportAny;
    public final RecyclerView recyclerView;
    public final FrameLayout mustSelectAllAny;
    public final ShapeTextView tvAddVideo;

    public FragmentCtVideoBinding(@NonNull ConstraintLayout rootView, LinearLayout mustBottomAny, FrameLayout mustCancelAny, FrameLayout mustDeleteAny, FrameLayout mustExportAny, RecyclerView recyclerView, FrameLayout mustSelectAllAny, ShapeTextView tvAddVideo) {
        this.rootView = rootView;
        this.mustBottomAny = mustBottomAny;
        this.mustCancelAny = mustCancelAny;
        this.mustDeleteAny = mustDeleteAny;
        this.mustExportAny = mustExportAny;
        this.recyclerView = recyclerView;
        this.mustSelectAllAny = mustSelectAllAny;
        this.tvAddVideo = tvAddVideo;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The parent supplies the root's layout params even when it is not attached. If attachToParent
     * is true, parent must be non-null, or addView throws.
     */
    @NonNull
    public static FragmentCtVideoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_ct_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The ids here are camelCase, unlike the snake_case ids of fragment_ct_photo. The list is
     * recyclerView here, not mustRecyclerAny. The root must be a ConstraintLayout, and each child
     * is cast to its parameter type.
     */
    @NonNull
    public static FragmentCtVideoBinding bind(@NonNull View root) {
        return new FragmentCtVideoBinding((ConstraintLayout) root, root.findViewById(R.id.mustBottomAny), root.findViewById(R.id.mustCancelAny), root.findViewById(R.id.mustDeleteAny), root.findViewById(R.id.mustExportAny), root.findViewById(R.id.recyclerView), root.findViewById(R.id.mustSelectAllAny), root.findViewById(R.id.tvAddVideo));
    }
}
