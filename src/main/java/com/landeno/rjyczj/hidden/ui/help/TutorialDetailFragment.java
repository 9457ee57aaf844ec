/*
 * Shows one tutorial topic in full: a title, a paragraph of text and an illustration. The topic
 * comes from the int "type" in the fragment arguments. onCreateView inflates the layout and checks
 * the required children, keeping five of them in mBinding. onViewCreated then wires the back
 * button and fills the three views for types 0, 1 or 2. loadData does nothing, because all the
 * content is fixed text and drawables.
 */
package com.landeno.rjyczj.hidden.ui.help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.c;
import com.landeno.rjyczj.hidden.R;
import com.landeno.rjyczj.hidden.databinding.FragmentTutorialDetailBinding;
import com.landeno.rjyczj.hidden.ui.BaseFragment;
import com.landeno.rjyczj.hidden.views.StatusBarView;

import app.action.ActivityAction;
import app.util.ViewUtils;

import app.logoff.FragmentActivityProvider;

import ui.help.ViewModelProviderLambda;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

/**
 * Expects a "type" argument of 0, 1 or 2, matching the types used by the topic grid.
 */
public final class TutorialDetailFragment extends BaseFragment {
    /**
     * Assigned in onCreateView. onViewCreated reads it without a null check, so the two must run
     * in that order.
     */
    public FragmentTutorialDetailBinding mBinding;

    /**
     * Created on first access without synchronization, so it must be read from one thread only.
     */
    public final Lazy viewModel = c.s(LazyThreadSafetyMode.NONE, new ViewModelProviderLambda(this, new FragmentActivityProvider(this, 3), 1));

    @Override
    public final void loadData() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        c.l(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_tutorial_detail, container, false);
        // Holds the id being looked up, so the exception below names the missing view.
        int i = R.id.icBack;
        ImageView icBack = (ImageView) ViewBindings.findChildViewById(view, R.id.icBack);
        if (icBack != null) {
            i = R.id.illustration;
            ImageView illustration = (ImageView) ViewBindings.findChildViewById(view, R.id.illustration);
            if (illustration != null) {
                i = R.id.statusBarView;
                if (((StatusBarView) ViewBindings.findChildViewById(view, R.id.statusBarView)) != null) {
                    i = R.id.titleContainer;
                    // The title container and status bar are checked for presence but not kept in
                    // the binding.
                    if (((FrameLayout) ViewBindings.findChildViewById(view, R.id.titleContainer)) != null) {
                        i = R.id.title;
                        TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                        if (title != null) {
                            i = R.id.tvDescription;
                            TextView tvDescription = (TextView) ViewBindings.findChildViewById(view, R.id.tvDescription);
                            if (tvDescription != null) {
                                this.mBinding = new FragmentTutorialDetailBinding((ConstraintLayout) view, icBack, illustration, title, tvDescription);
                                ConstraintLayout constraintLayout = this.mBinding.root;
                                c.k(constraintLayout, "getRoot(...)");
                                return constraintLayout;
                            }
                        }
                    }
                }
            }
        }
        // Thrown only when a required child is absent from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        c.l(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ImageView icBack = this.mBinding.icBack;
        c.k(icBack, "icBack");
        // The back icon's click handler gets this fragment and selector 10; the action itself is
        // defined in ActivityAction.
        ViewUtils.setOnClick(icBack, new ActivityAction(this, 10));
        // Missing arguments, or arguments without "type", fall back to 0, the password topic.
        int i = 0;
        Bundle arguments = getArguments();
        if (arguments != null) {
            i = arguments.getInt("type", 0);
        }
        // Example: type 1 sets the icon-replacement title, its description and
        // iv_tutorial_desc_icon. Any value other than 0, 1 or 2 leaves the layout's default title,
        // text and image.
        if (i == 0) {
            this.mBinding.title.setText("密码设置");
            this.mBinding.description.setText("点击首页【密码设置】进入页面，设置密码后每次先进入计算器页面，输入密码即可进入隐藏空间。");
            this.mBinding.illustration.setImageResource(R.drawable.iv_tutorial_desc_password);
        } else if (i == 1) {
            this.mBinding.title.setText("图标替换");
            this.mBinding.description.setText("使用【图标替换】功能需要先设置密码，才可以对图标进行替换设置，图标替换成功后，手机桌面将显示为已设置的图标样式。");
            this.mBinding.illustration.setImageResource(R.drawable.iv_tutorial_desc_icon);
        } else if (i == 2) {
            this.mBinding.title.setText("添加应用");
            this.mBinding.description.setText("点击首页【添加应用】，跳转至应用选择页，可选择需要添加的应用，成功导入后，点击即可打开应用。");
            this.mBinding.illustration.setImageResource(R.drawable.iv_tutorial_desc_app);
        }
    }
}
