package com.landeno.rjyczj.hidden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.landeno.rjyczj.hidden.R;

/** Views of activity_calculator: the display, the first-use tip and the 19 keys. */
public final class ActivityCalculatorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    public final TextView mustResultTv;
    public final LinearLayout mustTipsAny;
    public final TextView mustTipsTv;
    public final ImageView mustTipsIv;
    /**
     * Numbered keys; their labels and roles come from the layout.
     */
    public final TextView key0;
    public final TextView key1;
    public final TextView key2;
    public final TextView key3;
    public final TextView key4;
    public final TextView key5;
    public final TextView key6;
    public final TextView key7;
    public final TextView key8;
    public final TextView key9;
    public final TextView key10;
    public final TextView key11;
    public final TextView key12;
    public final TextView key13;
    public final TextView key14;
    public final TextView key15;
    public final TextView key16;
    public final TextView key17;
    public final TextView key18;

    /**
     * Each field is found by id, and an id missing from the layout leaves it null rather than
     * failing.
     */
    private ActivityCalculatorBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        mustResultTv = rootView.findViewById(R.id.mustResultTv);
        mustTipsAny = rootView.findViewById(R.id.mustTipsAny);
        mustTipsTv = rootView.findViewById(R.id.mustTipsTv);
        mustTipsIv = rootView.findViewById(R.id.mustTipsIv);
        key0 = rootView.findViewById(R.id.key0);
        key1 = rootView.findViewById(R.id.key1);
        key2 = rootView.findViewById(R.id.key2);
        key3 = rootView.findViewById(R.id.key3);
        key4 = rootView.findViewById(R.id.key4);
        key5 = rootView.findViewById(R.id.key5);
        key6 = rootView.findViewById(R.id.key6);
        key7 = rootView.findViewById(R.id.key7);
        key8 = rootView.findViewById(R.id.key8);
        key9 = rootView.findViewById(R.id.key9);
        key10 = rootView.findViewById(R.id.key10);
        key11 = rootView.findViewById(R.id.key11);
        key12 = rootView.findViewById(R.id.key12);
        key13 = rootView.findViewById(R.id.key13);
        key14 = rootView.findViewById(R.id.key14);
        key15 = rootView.findViewById(R.id.key15);
        key16 = rootView.findViewById(R.id.key16);
        key17 = rootView.findViewById(R.id.key17);
        key18 = rootView.findViewById(R.id.key18);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the caller adds the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here and the add is done by hand. Otherwise inflate
        // returns the parent, and the LinearLayout cast in bind would fail.
        View root = inflater.inflate(R.layout.activity_calculator, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCalculatorBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new ActivityCalculatorBinding((LinearLayout) rootView);
    }
}
