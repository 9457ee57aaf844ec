/*
 * Sets up the note list screen: onCreate inflates the layout, checks that each required child view
 * is present, builds an ActivityNoteBinding and makes the root the content view. It may then show
 * an interstitial ad, attach NoteClickListener instances to the back and add images, give the
 * RecyclerView a LinearLayoutManager and the adapter from the lazy field, and launch the note-init
 * coroutine. onResume launches that coroutine again each time the screen comes back.
 */
package com.landeno.rjyczj.hidden.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.c;
import com.landeno.rjyczj.hidden.databinding.ActivityNoteBinding;
import com.landeno.rjyczj.hidden.ui.adapter.NoteAdapter;

import app.ads.AdLoader;

import app.util.ViewUtils;

import app.ui.handlers.AdapterFactory;
import app.ui.handlers.NoteClickListener;
import app.ui.handlers.NoteInitLambdaKt;
import app.ui.handlers.ViewModelLambda;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class NoteActivity extends BaseActivity {

    public static final int initialTab = 0;
    /**
     * Assigned once in onCreate, only after every required view lookup succeeds; each later step
     * reads it again and reaches throw null, which raises a NullPointerException, if it is still
     * null.
     */
    public ActivityNoteBinding binding;
    public final Lazy lazyPageHolder = c.s(LazyThreadSafetyMode.NONE, new ViewModelLambda(this, 2));
    /**
     * Its value is read once in onCreate with getValue and cast to NoteAdapter, so whatever the
     * factory supplies must be a NoteAdapter or the cast throws ClassCastException.
     */
    public final Lazy adapter = c.t(AdapterFactory.NOTE_ADAPTER_PROVIDER);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(2131492908, null, false);
        // i6 is set to each view id just before that view is looked up, so when a lookup returns
        // null the nested ifs end with i6 holding the id of the view that failed.
        int i6 = 2131296550;
        // This view and the last one checked are tested for presence only and are not passed to
        // the binding, which takes the root, two image views and the RecyclerView.
        if (((FrameLayout) ViewBindings.findChildViewById(inflate, 2131296550)) != null) {
            i6 = 2131296623;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131296623);
            if (imageView != null) {
                i6 = 2131297446;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131297446);
                if (imageView2 != null) {
                    i6 = 2131297715;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131297715);
                    if (recyclerView != null) {
                        i6 = 2131298015;
                        if (ViewBindings.findChildViewById(inflate, 2131298015) != null) {
                            ActivityNoteBinding activityNoteBinding = new ActivityNoteBinding((ConstraintLayout) inflate, imageView, imageView2, recyclerView);
                            this.binding = activityNoteBinding;
                            setContentView((ConstraintLayout) inflate);
                            // The extra defaults to false, so an interstitial ad is shown only
                            // when the starting intent sets it to true.
                            if (getIntent().getBooleanExtra("isShowInterstitialAd", false)) {
                                AdLoader.showInterstitialAd(14, this, null, null);
                            }
                            ActivityNoteBinding activityNoteBinding2 = this.binding;
                            if (activityNoteBinding2 != null) {
                                ImageView imageView3 = activityNoteBinding2.mustBackAny;
                                c.k(imageView3, "mustBackAny");
                                // One listener class serves both buttons; its second argument, 0
                                // here and 1 for the add button, is the only thing that tells the
                                // two instances apart.
                                ViewUtils.setOnClick(imageView3, new NoteClickListener(this, 0));
                                ActivityNoteBinding activityNoteBinding3 = this.binding;
                                if (activityNoteBinding3 != null) {
                                    ImageView imageView4 = activityNoteBinding3.ivAdd;
                                    c.k(imageView4, "ivAdd");
                                    ViewUtils.setOnClick(imageView4, new NoteClickListener(this, 1));
                                    ActivityNoteBinding activityNoteBinding4 = this.binding;
                                    if (activityNoteBinding4 != null) {
                                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                                        activityNoteBinding4.recyclerView.setLayoutManager(linearLayoutManager);
                                        ActivityNoteBinding activityNoteBinding5 = this.binding;
                                        if (activityNoteBinding5 != null) {
                                            NoteAdapter noteAdapter = (NoteAdapter) this.adapter.getValue();
                                            activityNoteBinding5.recyclerView.setAdapter(noteAdapter);
                                            // Launched in lifecycleScope, so the coroutine is
                                            // cancelled when the activity is destroyed. Because
                                            // onResume always follows onCreate, the same lambda
                                            // also launches there, so on first open noteInitLambda
                                            // runs twice and has to cope with being repeated.
                                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> NoteInitLambdaKt.noteInitLambda(this, cont));
                                            return;
                                        }
                                        c.z("mDataBinding");
                                        throw null;
                                    }
                                    c.z("mDataBinding");
                                    throw null;
                                }
                                c.z("mDataBinding");
                                throw null;
                            }
                            c.z("mDataBinding");
                            throw null;
                        }
                    }
                }
            }
        }
        // Reached only when some findChildViewById returned null. Example: if the RecyclerView
        // lookup fails, i6 still holds the id set just before it, and getResourceName turns that
        // id into the name shown in the exception.
        String resourceName = inflate.getResources().getResourceName(i6);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> NoteInitLambdaKt.noteInitLambda(this, cont));
    }
}
