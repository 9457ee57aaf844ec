package com.landeno.rjyczj.hidden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeFrameLayout;
import com.landeno.rjyczj.hidden.R;

/** Binding of layout/activity_privacy (the private photo/video vault screen). */
public final class ActivityPrivacyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    public final ImageView mustAddAny;
    public final ShapeFrameLayout mustAddCloseAny;
    public final ShapeFrameLayout mustAddImageAny;
    public final FrameLayout mustAddLayerAny;
    public final ShapeFrameLayout mustAddVideoAny;
    public final TextView mustAllAny;
    public final ImageView mustBackAny;
    public final LinearLayout mustBottomAny;
    public final LinearLayout mustDeleteAny;
    public final ImageView mustDeleteIv;
    public final TextView mustDeleteTv;
    public final LinearLayout mustExportAny;
    public final ImageView mustExportIv;
    public final TextView mustExportTv;
    public final TextView mustImageAny;
    public final ProgressBar memoryProgress;
    public final RecyclerView recyclerView;
    public final LinearLayout mustSelectAllAny;
    public final ImageView mustSelectAllIv;
    public final TextView mustSelectAllTv;
    public final TextView usedSpaceTv;
    public final TextView totalSpaceTv;
    public final TextView mustVideoAny;

    /**
     * Public and unchecked, so any argument may be null. The long parameter list must be filled in
     * exactly this order.
     */
    public ActivityPrivacyBinding(@NonNull ConstraintLayout rootView, ImageView mustAddAny, ShapeFrameLayout mustAddCloseAny, ShapeFrameLayout mustAddImageAny, FrameLayout mustAddLayerAny, ShapeFrameLayout mustAddVideoAny, TextView mustAllAny, ImageView mustBackAny, LinearLayout mustBottomAny, LinearLayout mustDeleteAny, ImageView mustDeleteIv, TextView mustDeleteTv, LinearLayout mustExportAny, ImageView mustExportIv, TextView mustExportTv, TextView mustImageAny, ProgressBar memoryProgress, RecyclerView recyclerView, LinearLayout mustSelectAllAny, ImageView mustSelectAllIv, TextView mustSelectAllTv, TextView usedSpaceTv, TextView totalSpaceTv, TextView mustVideoAny) {
        this.rootView = rootView;
        this.mustAddAny = mustAddAny;
        this.mustAddCloseAny = mustAddCloseAny;
        this.mustAddImageAny = mustAddImageAny;
        this.mustAddLayerAny = mustAddLayerAny;
        this.mustAddVideoAny = mustAddVideoAny;
        this.mustAllAny = mustAllAny;
        this.mustBackAny = mustBackAny;
        this.mustBottomAny = mustBottomAny;
        this.mustDeleteAny = mustDeleteAny;
        this.mustDeleteIv = mustDeleteIv;
        this.mustDeleteTv = mustDeleteTv;
        this.mustExportAny = mustExportAny;
        this.mustExportIv = mustExportIv;
        this.mustExportTv = mustExportTv;
        this.mustImageAny = mustImageAny;
        this.memoryProgress = memoryProgress;
        this.recyclerView = recyclerView;
        this.mustSelectAllAny = mustSelectAllAny;
        this.mustSelectAllIv = mustSelectAllIv;
        this.mustSelectAllTv = mustSelectAllTv;
        this.usedSpaceTv = usedSpaceTv;
        this.totalSpaceTv = totalSpaceTv;
        this.mustVideoAny = mustVideoAny;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates unattached and adds the root to parent only on request, in which case parent must
     * be non-null. This class has no overload without a parent.
     */
    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Passes findViewById results straight through with no null checks. Each call's type is
     * inferred from its parameter, so swapping two same-typed arguments compiles and binds the
     * wrong view, while a type mismatch throws ClassCastException at runtime.
     */
    @NonNull
    public static ActivityPrivacyBinding bind(@NonNull View root) {
        // Several ids differ from the field names: mustProgressAny fills memoryProgress,
        // mustRecyclerView fills recyclerView, mustStorageUsedTv fills usedSpaceTv and
        // mustStorageTotalTv fills totalSpaceTv.
        return new ActivityPrivacyBinding((ConstraintLayout) root, root.findViewById(R.id.mustAddAny), root.findViewById(R.id.mustAddCloseAny), root.findViewById(R.id.mustAddImageAny), root.findViewById(R.id.mustAddLayerAny), root.findViewById(R.id.mustAddVideoAny), root.findViewById(R.id.mustAllAny), root.findViewById(R.id.mustBackAny), root.findViewById(R.id.mustBottomAny), root.findViewById(R.id.mustDeleteAny), root.findViewById(R.id.mustDeleteIv), root.findViewById(R.id.mustDeleteTv), root.findViewById(R.id.mustExportAny), root.findViewById(R.id.mustExportIv), root.findViewById(R.id.mustExportTv), root.findViewById(R.id.mustImageAny), root.findViewById(R.id.mustProgressAny), root.findViewById(R.id.mustRecyclerView), root.findViewById(R.id.mustSelectAllAny), root.findViewById(R.id.mustSelectAllIv), root.findViewById(R.id.mustSelectAllTv), root.findViewById(R.id.mustStorageUsedTv), root.findViewById(R.id.mustStorageTotalTv), root.findViewById(R.id.mustVideoAny));
    }
}
