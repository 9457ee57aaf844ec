package com.landeno.rjyczj.hidden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.allen.library.shape.ShapeTextView;
import com.king.view.circleprogressview.CircleProgressView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.landeno.rjyczj.hidden.R;

/** Binding of layout/fragment_picture_backup. */
public final class FragmentPictureBackupBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    public final LinearLayout mustBottomAny;
    public final FrameLayout mustCancelAny;
    public final FrameLayout mustDeleteAny;
    public final FrameLayout mustExportAny;
    public final ShapeTextView mustImportAny;
    public final CircleProgressView progressBar;
    public final RecyclerView recyclerView;
    public final FrameLayout mustSelectAllAny;
    public final TextView tvUsedSize;
    public final TextView tvTotalSize;

    public FragmentPictureBackupBinding(@NonNull ConstraintLayout rootView, LinearLayout mustBottomAny, FrameLayout mustCancelAny, FrameLayout mustDeleteAny, FrameLayout mustExportAny, ShapeTextView mustImportAny, CircleProgressView progressBar, RecyclerView recyclerView, FrameLayout mustSelectAllAny, TextView tvUsedSize, TextView tvTotalSize) {
        this.rootView = rootView;
        this.mustBottomAny = mustBottomAny;
        this.mustCancelAny = mustCancelAny;
        this.mustDeleteAny = mustDeleteAny;
        this.mustExportAny = mustExportAny;
        this.mustImportAny = mustImportAny;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.mustSelectAllAny = mustSelectAllAny;
        this.tvUsedSize = tvUsedSize;
        this.tvTotalSize = tvTotalSize;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The view is inflated unattached and added afterwards. parent must be non-null when
     * attachToParent is true.
     */
    @NonNull
    public static FragmentPictureBackupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_picture_backup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPictureBackupBinding bind(@NonNull View root) {
        // Several ids differ from the field names: progressBar comes from mustProgressAny,
        // recyclerView from mustRecyclerView, tvUsedSize from mustStorageUsedTv and tvTotalSize
        // from mustStorageTotalTv. Renaming a layout id means changing it here as well. An absent
        // id yields null, not an exception. The argument order must follow the constructor: four
        // FrameLayouts and two TextViews share types, so a swap still compiles. The cast fails
        // unless the root is a ConstraintLayout.
        return new FragmentPictureBackupBinding((ConstraintLayout) root, root.findViewById(R.id.mustBottomAny), root.findViewById(R.id.mustCancelAny), root.findViewById(R.id.mustDeleteAny), root.findViewById(R.id.mustExportAny), root.findViewById(R.id.mustImportAny), root.findViewById(R.id.mustProgressAny), root.findViewById(R.id.mustRecyclerView), root.findViewById(R.id.mustSelectAllAny), root.findViewById(R.id.mustStorageUsedTv), root.findViewById(R.id.mustStorageTotalTv));
    }
}
