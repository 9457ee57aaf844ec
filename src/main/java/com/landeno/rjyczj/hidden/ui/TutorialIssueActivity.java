/*
 * Shows a two-tab help screen made of an issue list and a tutorial layout, with showTab deciding
 * which one is visible. onCreate inflates the layout, checks six child views and fills the issues
 * list with eleven IssueItem entries. It then reads the "ad" extra into adType, calls showTab, and
 * connects the RecyclerView to the IssueAdapter from getIssueAdapter. Tapping a row flips that
 * item's selected flag and redraws only that row. The two tab labels and the back button each get
 * a TutorialIssueClickListener built with this activity and a different int.
 */
package com.landeno.rjyczj.hidden.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.c;
import com.landeno.rjyczj.hidden.databinding.ActivityTutorialIssueBinding;
import com.landeno.rjyczj.hidden.ui.adapter.IssueAdapter;

import app.issue.IssueItem;

import java.util.ArrayList;

import app.util.ViewUtils;

import app.ui.handlers.AdapterFactory;
import app.ui.handlers.TutorialIssueClickListener;

import kotlin.Lazy;

public final class TutorialIssueActivity extends BaseActivity {
    /**
     * Set in onCreate; showTab and the click wiring use it without null checks, so neither may run
     * before it is assigned.
     */
    public ActivityTutorialIssueBinding mDataBinding;
    /**
     * Read only through getIssueAdapter, so the list, the RecyclerView and the item click listener
     * all use whatever this Lazy returns.
     */
    public final Lazy issueAdapterLazy = c.t(AdapterFactory.ISSUE_ADAPTER_PROVIDER);
    /**
     * Chooses the tab showTab displays: 0 shows the issue list and 1 the tutorial layout. Any
     * other value makes showTab return without changing either view. It comes from the "ad" intent
     * extra and is 0 when the extra is absent.
     */
    public int adType;

    /**
     * Filled once in onCreate and handed to the adapter with setList.
     */
    public final ArrayList<IssueItem> issues = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131492917, null, false);
        // Each lookup first records the id it is about to check, so the exception at the end names
        // the first absent view. The first view is only checked for presence and is not kept in
        // the binding.
        int missingId = 2131296440;
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131296440) != null) {
            missingId = 2131297344;
            LinearLayout tutorialLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131297344);
            if (tutorialLayout != null) {
                missingId = 2131297446;
                ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, 2131297446);
                if (backButton != null) {
                    missingId = 2131297714;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131297714);
                    if (recyclerView != null) {
                        missingId = 2131297952;
                        TextView tvIssue = (TextView) ViewBindings.findChildViewById(view, 2131297952);
                        if (tvIssue != null) {
                            missingId = 2131297987;
                            TextView tvTutorial = (TextView) ViewBindings.findChildViewById(view, 2131297987);
                            if (tvTutorial != null) {
                                ConstraintLayout rootLayout = (ConstraintLayout) view;
                                this.mDataBinding = new ActivityTutorialIssueBinding(rootLayout, tutorialLayout, backButton, recyclerView, tvIssue, tvTutorial);
                                setContentView(rootLayout);
                                ArrayList<IssueItem> arrayList = this.issues;
                                // Only the first entry is built with Boolean.TRUE as a third
                                // argument; the rest use the two-string constructor.
                                Boolean isExpanded = Boolean.TRUE;
                                arrayList.add(new IssueItem("1.\u5982\u4f55\u5b9e\u73b0\u5e94\u7528\u9690\u79c1", "\u5bfc\u5165\u60f3\u9690\u85cf\u7684\u5e94\u7528\uff0c\u5b8c\u6210\u540e\u5378\u8f7d\u539f\u5e94\u7528\uff0c\u5373\u53ef\u5b9e\u73b0\u5e94\u7528\u9690\u85cf\uff1b", isExpanded));
                                arrayList.add(new IssueItem("2.\u5bfc\u5165\u540e\u7684\u5e94\u7528\u62c9\u53d6\u4e0d\u5230\u5fae\u4fe1\u548cQQ\u767b\u5f55\u7684\u4fe1\u606f", "\u9700\u5148\u5bfc\u5165\u5fae\u4fe1/QQ\u540e\u5b8c\u6210\u767b\u5f55\uff0c\u5373\u53ef\u5b9e\u73b0\u5bf9\u5e94\u767b\u5f55\u3002"));
                                arrayList.add(new IssueItem("3.\u9690\u85cf\u540e\u7684\u8f6f\u4ef6\u600e\u4e48\u66f4\u65b0", "\u5e94\u7528\u5185\u4e0d\u652f\u6301\u8f6f\u4ef6\u66f4\u65b0\uff0c\u60a8\u53ef\u4ee5\u5728\u684c\u9762\u5b8c\u6210\u8f6f\u4ef6\u66f4\u65b0\u518d\u5bfc\u5165\u8fdb\u5e94\u7528\u4e2d\u3002"));
                                arrayList.add(new IssueItem("4.\u9690\u85cf\u5e94\u7528\u540e\u53f0\u7ecf\u5e38\u88ab\u5173\u95ed", "\u60a8\u53ef\u5728\u7701\u7535\u7ba1\u7406\uff0c\u6027\u80fd\u4f18\u5316\u6e05\u7406\u4e2d\u5c06\u5e94\u7528\u8bbe\u7f6e\u6210\u767d\u540d\u5355\u4fdd\u62a4\u72b6\u6001\u3002"));
                                arrayList.add(new IssueItem("5.oppo\u624b\u673a\u9690\u85cf\u5e94\u7528\u5931\u8d25", "\u9700\u5f00\u542f\u5e94\u7528\u9690\u85cf\u8ba1\u7b97\u5668\u7684\u81ea\u542f\u52a8\u6743\u9650\uff1a\u624b\u673a\u7ba1\u7406-\u6743\u9650\u9690\u79c1-\u81ea\u542f\u52a8\u7ba1\u7406-\u5e94\u7528\u9690\u85cf\u8ba1\u7b97\u5668-\u6253\u5f00\u81ea\u542f\u52a8\u3002"));
                                arrayList.add(new IssueItem("6.\u5c0f\u7c73MIUI\u624b\u673a\u9690\u85cf\u5e94\u7528\u5931\u8d25", "\u9700\u5f00\u542f\u5e94\u7528\u9690\u85cf\u8ba1\u7b97\u5668\u7684\u81ea\u542f\u52a8\u6743\u9650\uff1a\u8bbe\u7f6e-\u5e94\u7528\u8bbe\u7f6e-\u6388\u6743\u7ba1\u7406-\u81ea\u542f\u52a8\u7ba1\u7406-\u6253\u5f00\u81ea\u542f\u52a8\u3002"));
                                arrayList.add(new IssueItem("7.\u9690\u85cf\u5e94\u7528\u8ba1\u7b97\u673a\u7248\u672c\u517c\u5bb9\u6e05\u7a7a", "\u5b89\u53538\u53ca\u4ee5\u4e0a\u7248\u672c\u5747\u517c\u5bb9\u3002"));
                                arrayList.add(new IssueItem("8.\u8f6f\u4ef6\u5378\u8f7d\u540e\uff0c\u9690\u85cf\u5e94\u7528\u548c\u7167\u7247\u8fd8\u5728\u5417", "\u5e94\u7528\u9690\u85cf\u8ba1\u7b97\u5668\u5378\u8f7d\u540e\uff0c\u6240\u6709\u9690\u85cf\u7684\u5e94\u7528\u548c\u6587\u4ef6\u5747\u4f1a\u6d88\u5931\uff0c\u8bf7\u8c28\u614e\u5378\u8f7d\u3002"));
                                arrayList.add(new IssueItem("9.\u4e0d\u5c0f\u5fc3\u5f00\u901a\u4e86\u591a\u6b21\u4f1a\u5458", "\u540c\u4e00\u8d26\u53f7\u5f00\u901a\u591a\u6b21\u4f1a\u5458\uff0c\u4f1a\u5458\u65f6\u957f\u5c06\u4f1a\u987a\u5ef6\u3002"));
                                arrayList.add(new IssueItem("10.\u6362\u624b\u673a\u4f1a\u5458\u65e0\u6cd5\u4f7f\u7528\u600e\u4e48\u529e", "\u65b0\u7684\u8bbe\u5907\u4e0a\u91cd\u65b0\u767b\u5f55\u60a8\u7684\u5e94\u7528\u9690\u85cf\u8ba1\u7b97\u5668\u8d26\u53f7\u3002"));
                                arrayList.add(new IssueItem("11.\u4f7f\u7528\u8bf4\u660e", "\u817e\u8baf\u7cfb\u65d7\u4e0b\u6e38\u620f\u5982\u738b\u8005\u8363\u8000\u3001\u548c\u5e73\u7cbe\u82f1\u7b49\u5305\u542b\u5916\u6302\u68c0\u6d4b\u529f\u80fd\uff0c\u4e0e\u672c\u5e94\u7528\u865a\u62df\u673a\u529f\u80fd\u51b2\u7a81\uff0c\u53ef\u80fd\u4f1a\u51fa\u73b0\u5c01\u53f7\u60c5\u51b5\uff0c\u8bf7\u8c28\u614e\u4f7f\u7528\u3002"));
                                // Must be read before showTab, which branches on it.
                                this.adType = getIntent().getIntExtra("ad", 0);
                                // Runs after mDataBinding is assigned, which showTab needs because
                                // it dereferences the binding unchecked.
                                showTab();
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                                this.mDataBinding.recyclerIssue.setLayoutManager(linearLayoutManager);
                                this.mDataBinding.recyclerIssue.setAdapter(getIssueAdapter());
                                getIssueAdapter().setList(arrayList);
                                getIssueAdapter().setOnItemClickListener((adapter, itemView, position) -> {
                                    // a tap opens a closed answer and closes an open one
                                    IssueItem item = getIssueAdapter().getItem(position);
                                    item.selected = !c.c(item.selected, Boolean.TRUE);
                                    // Redraws only the tapped row so that its changed selected
                                    // flag is shown.
                                    getIssueAdapter().notifyItemChanged(position);
                                });
                                TextView tvIssue2 = this.mDataBinding.tvIssue;
                                c.k(tvIssue2, "tvIssue");
                                // The three listeners differ only in the int passed alongside the
                                // activity.
                                ViewUtils.setOnClick(tvIssue2, new TutorialIssueClickListener(this, 0));
                                TextView viewById = this.mDataBinding.tvTutorial;
                                c.k(viewById, "tvTutorial");
                                ViewUtils.setOnClick(viewById, new TutorialIssueClickListener(this, 1));
                                ImageView imageView = this.mDataBinding.mustBackAny;
                                c.k(imageView, "mustBackAny");
                                ViewUtils.setOnClick(imageView, new TutorialIssueClickListener(this, 2));
                                return;
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Swaps the same two background resources and the same two colour resources between the tab
     * labels. The shown tab's label gets 2131230951 and colour 2131099707, and the other label
     * gets 2131230952 and 2131100647. For adType 0 the RecyclerView is visible and the tutorial
     * layout is gone; for 1 it is the reverse.
     */
    public final void showTab() {
        int i = this.adType;
        if (i == 0) {
            this.mDataBinding.tvIssue.setBackgroundResource(2131230951);
            this.mDataBinding.tvTutorial.setBackgroundResource(2131230952);
            this.mDataBinding.tvIssue.setTextColor(getResources().getColor(2131099707));
            this.mDataBinding.tvTutorial.setTextColor(getResources().getColor(2131100647));
            RecyclerView recyclerIssue = this.mDataBinding.recyclerIssue;
            c.k(recyclerIssue, "recyclerIssue");
            recyclerIssue.setVisibility(View.VISIBLE);
            LinearLayout llTutorial = this.mDataBinding.llTutorial;
            c.k(llTutorial, "llTutorial");
            llTutorial.setVisibility(View.GONE);
            return;
        }
        // For values other than 0 and 1, both labels and both views stay as they are.
        if (i != 1) {
            return;
        }
        this.mDataBinding.tvIssue.setBackgroundResource(2131230952);
        this.mDataBinding.tvTutorial.setBackgroundResource(2131230951);
        this.mDataBinding.tvIssue.setTextColor(getResources().getColor(2131100647));
        this.mDataBinding.tvTutorial.setTextColor(getResources().getColor(2131099707));
        RecyclerView recyclerIssue2 = this.mDataBinding.recyclerIssue;
        c.k(recyclerIssue2, "recyclerIssue");
        recyclerIssue2.setVisibility(View.GONE);
        LinearLayout llTutorial2 = this.mDataBinding.llTutorial;
        c.k(llTutorial2, "llTutorial");
        llTutorial2.setVisibility(View.VISIBLE);
    }

    /**
     * The cast assumes that the lazy value made by AdapterFactory.ISSUE_ADAPTER_PROVIDER is an
     * IssueAdapter.
     */
    public final IssueAdapter getIssueAdapter() {
        return (IssueAdapter) this.issueAdapterLazy.getValue();
    }
}
