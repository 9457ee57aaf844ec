/*
 * Builds a two-page help screen on a ViewPager2 holding a TutorialFragment and a ProblemFragment.
 * The tutorial takes its category from the optional "url" extra. Swiping is turned off, so pages
 * change only through code. A page-change callback resets both tab labels and underlines, then
 * highlights the tab that matches the new position. Three clickable views (back, problem tab,
 * tutorial tab) each get a HelpNavClickListener with index 0, 1 or 2.
 */
package com.landeno.rjyczj.hidden.ui.help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.c;
import com.landeno.rjyczj.hidden.databinding.ActivityHelpBinding;
import com.landeno.rjyczj.hidden.ui.BaseActivity;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import app.util.ViewUtils;

import kotlin.text.StringsKt;

import ui.help.HelpNavClickListener;

public final class HelpActivity extends BaseActivity {
    public ActivityHelpBinding binding;

    /** Opens the help screen on the articles of category url, under title. */
    public static void start(Context context, String title, String url) {
        context.startActivity(new Intent(context, HelpActivity.class).putExtra("title", title).putExtra("url", url));
    }

    @Override
    public final void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        ActivityHelpBinding inflate = ActivityHelpBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate.getRoot());
        getIntent().getStringExtra("title");
        // The "url" extra names the article category (HelpActivity.start); without it the page
        // keeps its default category.
        final String url = getIntent().getStringExtra("url");
        TutorialFragment tutorialFragment = new TutorialFragment();
        // The fragment gets an empty arguments Bundle. The category travels in its category field
        // instead, set just below.
        tutorialFragment.setArguments(new Bundle());
        // Hand the url to the tutorial page only when one is given
        if (url != null && !StringsKt.isBlank(url)) {
            // A null, empty or whitespace-only url is skipped, so "  " leaves the tutorial's own
            // default category in place.
            tutorialFragment.category = url;
        }
        // Page 0 is the tutorial, page 1 the common problems (the tab that HelpNavClickListener 2
        // selects).
        final ArrayList fragmentList = CollectionsKt.arrayListOf(new TutorialFragment[]{tutorialFragment});
        fragmentList.add(new ProblemFragment());
        ActivityHelpBinding activityHelpBinding = this.binding;
        // binding is assigned during this same onCreate before any of these checks, so each null
        // branch, which ends in throw null, is only reached if that assignment is removed or
        // reordered.
        if (activityHelpBinding == null) {
            c.z("mDataBinding");
            throw null;
        }
        // The adapter keeps the two fragment instances built above. createFragment hands back the
        // instance at that index, so position 0 is the tutorial and position 1 the problems.
        // getItemCount is 2.
        activityHelpBinding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            public final ArrayList fragments = fragmentList;

            @Override
            public final Fragment createFragment(int position) {
                return (Fragment) this.fragments.get(position);
            }

            @Override
            public final int getItemCount() {
                return this.fragments.size();
            }
        });
        ActivityHelpBinding activityHelpBinding2 = this.binding;
        if (activityHelpBinding2 == null) {
            c.z("mDataBinding");
            throw null;
        }
        // With user input disabled the pager ignores swipes. A page is shown only when code
        // selects it, and the callback below still fires for that change.
        activityHelpBinding2.viewPager.setUserInputEnabled(false);
        ActivityHelpBinding activityHelpBinding3 = this.binding;
        if (activityHelpBinding3 == null) {
            c.z("mDataBinding");
            throw null;
        }
        // onPageSelected works in two steps. First both tabs are reset: each label turns #999999
        // gray and each underline is hidden. Then one tab is highlighted in black with its
        // underline shown.
        activityHelpBinding3.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            public final HelpActivity activity = HelpActivity.this;

            @Override
            public final void onPageSelected(int position) {
                int problemColor;
                int tutorialColor;
                HelpActivity activity = this.activity;
                ActivityHelpBinding activityHelpBinding4 = activity.binding;
                if (activityHelpBinding4 == null) {
                    c.z("mDataBinding");
                    throw null;
                }
                try {
                    // Color.parseColor throws IllegalArgumentException for an unparseable string.
                    // This literal parses, so the fallback -16777216 (0xFF000000, opaque black)
                    // applies only if the literal is edited into something invalid.
                    problemColor = Color.parseColor("#999999");
                } catch (Exception unused) {
                    problemColor = -16777216;
                }
                activityHelpBinding4.mustProblemTextAny.setTextColor(problemColor);
                ActivityHelpBinding activityHelpBinding5 = activity.binding;
                if (activityHelpBinding5 == null) {
                    c.z("mDataBinding");
                    throw null;
                }
                View view = activityHelpBinding5.mustProblemLineAny;
                c.k(view, "mustProblemLineAny");
                ViewUtils.hide(view);
                ActivityHelpBinding activityHelpBinding6 = activity.binding;
                if (activityHelpBinding6 == null) {
                    c.z("mDataBinding");
                    throw null;
                }
                try {
                    tutorialColor = Color.parseColor("#999999");
                } catch (Exception unused2) {
                    tutorialColor = -16777216;
                }
                activityHelpBinding6.mustTutorialTextAny.setTextColor(tutorialColor);
                ActivityHelpBinding activityHelpBinding7 = activity.binding;
                if (activityHelpBinding7 == null) {
                    c.z("mDataBinding");
                    throw null;
                }
                View view2 = activityHelpBinding7.mustTutorialLineAny;
                c.k(view2, "mustTutorialLineAny");
                ViewUtils.hide(view2);
                // selectedColor starts as opaque black, so if the "#000000" parse below failed,
                // the highlighted tab would still turn black.
                int selectedColor = -16777216;
                // Position 0 highlights the mustProblem label and line. Any other position takes
                // the tutorial branch. For example, position 1 leaves the problem tab gray with
                // its line hidden, and turns the tutorial label black with its line shown.
                if (position == 0) {
                    ActivityHelpBinding activityHelpBinding8 = activity.binding;
                    if (activityHelpBinding8 == null) {
                        c.z("mDataBinding");
                        throw null;
                    }
                    try {
                        selectedColor = Color.parseColor("#000000");
                    } catch (Exception unused3) {
                    }
                    activityHelpBinding8.mustProblemTextAny.setTextColor(selectedColor);
                    ActivityHelpBinding activityHelpBinding9 = activity.binding;
                    if (activityHelpBinding9 == null) {
                        c.z("mDataBinding");
                        throw null;
                    }
                    View view3 = activityHelpBinding9.mustProblemLineAny;
                    c.k(view3, "mustProblemLineAny");
                    ViewUtils.show(view3);
                    // Returning here keeps the tutorial branch below from also running for
                    // position 0.
                    return;
                }
                ActivityHelpBinding activityHelpBinding10 = activity.binding;
                if (activityHelpBinding10 == null) {
                    c.z("mDataBinding");
                    throw null;
                }
                try {
                    selectedColor = Color.parseColor("#000000");
                } catch (Exception unused4) {
                }
                activityHelpBinding10.mustTutorialTextAny.setTextColor(selectedColor);
                ActivityHelpBinding activityHelpBinding11 = activity.binding;
                if (activityHelpBinding11 == null) {
                    c.z("mDataBinding");
                    throw null;
                }
                View view4 = activityHelpBinding11.mustTutorialLineAny;
                c.k(view4, "mustTutorialLineAny");
                ViewUtils.show(view4);
            }
        });
        ActivityHelpBinding activityHelpBinding4 = this.binding;
        if (activityHelpBinding4 == null) {
            c.z("mDataBinding");
            throw null;
        }
        ImageView imageView = activityHelpBinding4.mustBackAny;
        c.k(imageView, "mustBackAny");
        // The back arrow, problem tab and tutorial tab share the HelpNavClickListener class. The
        // second argument (0, 1, 2) is what tells their clicks apart.
        ViewUtils.setOnClick(imageView, new HelpNavClickListener(this, 0));
        ActivityHelpBinding activityHelpBinding5 = this.binding;
        if (activityHelpBinding5 == null) {
            c.z("mDataBinding");
            throw null;
        }
        FrameLayout frameLayout = activityHelpBinding5.mustProblemAny;
        c.k(frameLayout, "mustProblemAny");
        ViewUtils.setOnClick(frameLayout, new HelpNavClickListener(this, 1));
        ActivityHelpBinding activityHelpBinding6 = this.binding;
        if (activityHelpBinding6 != null) {
            FrameLayout frameLayout2 = activityHelpBinding6.mustTutorialAny;
            c.k(frameLayout2, "mustTutorialAny");
            ViewUtils.setOnClick(frameLayout2, new HelpNavClickListener(this, 2));
        } else {
            c.z("mDataBinding");
            throw null;
        }
    }
}
