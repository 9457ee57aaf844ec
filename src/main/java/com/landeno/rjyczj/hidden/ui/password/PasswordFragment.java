/*
 * Numeric password entry fragment. onCreateView binds the layout. onViewCreated reads the mode,
 * sets the top prompt and hooks a text watcher to the input field and a click listener to the
 * keyboard container. Modes 0 to 3 all show the same four-digit prompt; any other mode leaves
 * topTipTv with its layout text. The watcher and the click listener are each given this fragment.
 */
package com.landeno.rjyczj.hidden.ui.password;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import click.FragmentClickListener;

import com.allen.library.shape.ShapeFrameLayout;
import com.bumptech.glide.c;
import com.landeno.rjyczj.hidden.R;
import com.landeno.rjyczj.hidden.databinding.FragmentPasswordBinding;
import com.landeno.rjyczj.hidden.ui.BaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.dialog.ButtonTextWatcher;

/**
 * Numeric password entry fragment. Its mode comes from the "intent" argument, and it reports input
 * through the onConfirm (the password) and onInputResult (a first entry taken or refused) callbacks.
 */
public final class PasswordFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;
    public FragmentPasswordBinding mDataBinding;
    /**
     * Starts as an empty string, not null.
     */
    public String inputText = "";
    /**
     * Defaults to 0, so a fragment created without arguments behaves as mode 0.
     */
    public int mode;
    public Function1<Object, Unit> onConfirm;
    public Function1<Object, Unit> onInputResult;

    /**
     * Empty override; this fragment starts no loading of its own.
     */
    @Override
    public final void loadData() {
    }

    /**
     * id is updated before each lookup so the exception names the first missing child. For
     * example, if only number_5 is absent, the message names number_5.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        c.l(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_password, container, false);
        int id = R.id.hint_tv;
        // hint_tv must exist, but it is not stored in the binding.
        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.hint_tv)) != null) {
            id = R.id.keyboard_container;
            FrameLayout keyboardContainer = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.keyboard_container);
            if (keyboardContainer != null) {
                id = R.id.must_input_et;
                EditText mustInputEt = (EditText) ViewBindings.findChildViewById(inflate, R.id.must_input_et);
                if (mustInputEt != null) {
                    id = R.id.number_0;
                    ShapeFrameLayout number0 = (ShapeFrameLayout) ViewBindings.findChildViewById(inflate, R.id.number_0);
                    if (number0 != null) {
                        id = R.id.number_1;
                        ShapeFrameLayout number1 = (ShapeFrameLayout) ViewBindings.findChildViewById(inflate, R.id.number_1);
                        if (number1 != null) {
                            id = R.id.number_2;
                            ShapeFrameLayout number2 = (ShapeFrameLayout) ViewBindings.findChildViewById(inflate, R.id.number_2);
                            if (number2 != null) {
                                id = R.id.number_3;
                                ShapeFrameLayout number3 = (ShapeFrameLayout) ViewBindings.findChildViewById(inflate, R.id.number_3);
                                if (number3 != null) {
                                    id = R.id.number_4;
                                    // number_4 to number_7 are kept as plain View, while number_0
                                    // to number_3 are cast to ShapeFrameLayout.
                                    View number4 = ViewBindings.findChildViewById(inflate, R.id.number_4);
                                    if (number4 != null) {
                                        id = R.id.number_5;
                                        View number5 = ViewBindings.findChildViewById(inflate, R.id.number_5);
                                        if (number5 != null) {
                                            id = R.id.number_6;
                                            View number6 = ViewBindings.findChildViewById(inflate, R.id.number_6);
                                            if (number6 != null) {
                                                id = R.id.number_7;
                                                View number7 = ViewBindings.findChildViewById(inflate, R.id.number_7);
                                                if (number7 != null) {
                                                    id = R.id.top_tip_tv;
                                                    TextView topTipTv = (TextView) ViewBindings.findChildViewById(inflate, R.id.top_tip_tv);
                                                    if (topTipTv != null) {
                                                        LinearLayout linearLayout = (LinearLayout) inflate;
                                                        this.mDataBinding = new FragmentPasswordBinding(linearLayout, keyboardContainer, mustInputEt, number0, number1, number2, number3, number4, number5, number6, number7, topTipTv);
                                                        return linearLayout;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        c.l(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getInt returns 0 when the key is missing. With no arguments at all, mode keeps its
            // current value, which is 0 on a new instance.
            this.mode = arguments.getInt("intent", 0);
        }
        int i = this.mode;
        // The nested tests all reach the same setText for 0 to 3. For example, mode 2 takes the
        // else branch of i != 2. Mode 5 fails every test and sets no text.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        FragmentPasswordBinding fragmentPasswordBinding = mDataBinding;
                        if (fragmentPasswordBinding != null) {
                            fragmentPasswordBinding.topTipTv.setText("请输入4位数字密码");
                        } else {
                            c.z("mDataBinding");
                            throw null;
                        }
                    }
                } else {
                    FragmentPasswordBinding fragmentPasswordBinding2 = mDataBinding;
                    if (fragmentPasswordBinding2 != null) {
                        fragmentPasswordBinding2.topTipTv.setText("请输入4位数字密码");
                    } else {
                        c.z("mDataBinding");
                        throw null;
                    }
                }
            } else {
                FragmentPasswordBinding fragmentPasswordBinding3 = mDataBinding;
                if (fragmentPasswordBinding3 != null) {
                    fragmentPasswordBinding3.topTipTv.setText("请输入4位数字密码");
                } else {
                    c.z("mDataBinding");
                    throw null;
                }
            }
        } else {
            FragmentPasswordBinding fragmentPasswordBinding4 = mDataBinding;
            if (fragmentPasswordBinding4 != null) {
                fragmentPasswordBinding4.topTipTv.setText("请输入4位数字密码");
            } else {
                c.z("mDataBinding");
                throw null;
            }
        }
        FragmentPasswordBinding fragmentPasswordBinding5 = mDataBinding;
        if (fragmentPasswordBinding5 == null) {
            c.z("mDataBinding");
            throw null;
        }
        // The EditText is held as a TextView, which is enough to add a watcher.
        TextView mustInputEt = fragmentPasswordBinding5.mustInputEt;
        c.k(mustInputEt, "mustInputEt");
        // The watcher is called on every text change in the input field; it is built with this
        // fragment and 1.
        mustInputEt.addTextChangedListener(new ButtonTextWatcher(this, 1));
        FragmentPasswordBinding fragmentPasswordBinding6 = mDataBinding;
        if (fragmentPasswordBinding6 != null) {
            FragmentClickListener fragmentClickListener = new FragmentClickListener(this, 4);
            // Clicks on the keyboard container go to a FragmentClickListener built with this
            // fragment and 4.
            fragmentPasswordBinding6.keyboardContainer.setOnClickListener(fragmentClickListener);
        } else {
            c.z("mDataBinding");
            throw null;
        }
    }
}
