package com.landeno.rjyczj.hidden.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer;

public final class ActivitySimpleBrowserBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    public final QMUILoadingView loadingView;
    public final ImageView mustBackAny;
    /** mustTitleTv */
    public final TextView tvTitle;
    public final ProgressBar progressBar;
    public final QMUIWebViewContainer webViewContainer;

    /**
     * Stores views the caller has already found, without checks, so any of them may be null.
     * loadingView, progressBar and webViewContainer are distinct types, but nothing ties each one
     * to a specific layout id.
     */
    public ActivitySimpleBrowserBinding(@NonNull LinearLayout rootView, QMUILoadingView loadingView,
            ImageView mustBackAny, TextView tvTitle, ProgressBar progressBar,
            QMUIWebViewContainer webViewContainer) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.mustBackAny = mustBackAny;
        this.tvTitle = tvTitle;
        this.progressBar = progressBar;
        this.webViewContainer = webViewContainer;
    }

    /**
     * Declared to return View even though rootView is a LinearLayout, so callers need a cast to
     * use it as one.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
