package com.landeno.rjyczj.hidden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;
import com.landeno.rjyczj.hidden.R;

/** Binding of layout/fragment_privacy. */
public final class FragmentPrivacyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    public final LinearLayout mustBottomAny;
    public final FrameLayout mustDeleteAny;
    public final FrameLayout mustExportAny;
    public final TextView btnHeadBack;
    public final ShapeTextView mustImportAny;
    public final ProgressBar loading;
    public final RecyclerView privacyFileListRV;
    public final TextView mustSelectAllTv;
    public final TextView previewTv;
    public final TextView restoreTv;
    public final TextView totalSpaceTv;
    public final TextView imageCountTv;
    public final TextView videoCountTv;
    public final TextView usedSpaceTv;
    public final ProgressBar memoryProgress;

    /**
     * Stores all sixteen views as given, with no null checks.
     */
    public FragmentPrivacyBinding(@NonNull LinearLayout rootView, LinearLayout mustBottomAny, FrameLayout mustDeleteAny, FrameLayout mustExportAny, TextView btnHeadBack, ShapeTextView mustImportAny, ProgressBar loading, RecyclerView privacyFileListRV, TextView mustSelectAllTv, TextView previewTv, TextView restoreTv, TextView totalSpaceTv, TextView imageCountTv, TextView videoCountTv, TextView usedSpaceTv, ProgressBar memoryProgress) {
        this.rootView = rootView;
        this.mustBottomAny = mustBottomAny;
        this.mustDeleteAny = mustDeleteAny;
        this.mustExportAny = mustExportAny;
        this.btnHeadBack = btnHeadBack;
        this.mustImportAny = mustImportAny;
        this.loading = loading;
        this.privacyFileListRV = privacyFileListRV;
        this.mustSelectAllTv = mustSelectAllTv;
        this.previewTv = previewTv;
        this.restoreTv = restoreTv;
        this.totalSpaceTv = totalSpaceTv;
        this.imageCountTv = imageCountTv;
        this.videoCountTv = videoCountTv;
        this.usedSpaceTv = usedSpaceTv;
        this.memoryProgress = memoryProgress;
    }

    /** PrivacyFragment builds the binding from its twelve views; the storage figures are found under the root. */
    public FragmentPrivacyBinding(@NonNull LinearLayout rootView, LinearLayout mustBottomAny, FrameLayout mustDeleteAny, FrameLayout mustExportAny, TextView btnHeadBack, ShapeTextView mustImportAny, ProgressBar loading, RecyclerView privacyFileListRV, TextView mustSelectAllTv, TextView previewTv, TextView restoreTv, TextView totalSpaceTv) {
        // The four lookups run while delegating, before any field is set. rootView must already
        // hold imageCountTv, videoCountTv, usedSpaceTv and memoryProgress, or those fields are
        // null.
        this(rootView, mustBottomAny, mustDeleteAny, mustExportAny, btnHeadBack, mustImportAny, loading, privacyFileListRV, mustSelectAllTv, previewTv, restoreTv, totalSpaceTv, rootView.findViewById(R.id.imageCountTv), rootView.findViewById(R.id.videoCountTv), rootView.findViewById(R.id.usedSpaceTv), rootView.findViewById(R.id.memoryProgress));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The view is inflated unattached and added afterwards. parent must be non-null when
     * attachToParent is true.
     */
    @NonNull
    public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPrivacyBinding bind(@NonNull View root) {
        // Looks up all sixteen views itself, in the full constructor's order. Most of them are
        // TextViews, so two swapped ids compile yet land in the wrong fields. An absent id gives
        // null. The root must be a LinearLayout.
        return new FragmentPrivacyBinding((LinearLayout) root, root.findViewById(R.id.mustBottomAny), root.findViewById(R.id.mustDeleteAny), root.findViewById(R.id.mustExportAny), root.findViewById(R.id.btnHeadBack), root.findViewById(R.id.mustImportAny), root.findViewById(R.id.loading), root.findViewById(R.id.privacyFileListRV), root.findViewById(R.id.mustSelectAllTv), root.findViewById(R.id.previewTv), root.findViewById(R.id.restoreTv), root.findViewById(R.id.totalSpaceTv), root.findViewById(R.id.imageCountTv), root.findViewById(R.id.videoCountTv), root.findViewById(R.id.usedSpaceTv), root.findViewById(R.id.memoryProgress));
    }
}
