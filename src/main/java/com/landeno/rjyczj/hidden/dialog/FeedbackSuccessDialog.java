/*
 * A dialog fragment that cannot be cancelled and offers a single confirm button, whose click goes
 * to ActivityAction with type 6. createBinding inflates the layout and checks that four children
 * exist, but keeps only the button. bindClickListeners reads that binding through getBinding, so
 * it needs createBinding to have produced it first. initData does nothing.
 */
package com.landeno.rjyczj.hidden.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.action.ActivityAction;
import app.util.ViewUtils;

import com.allen.library.shape.ShapeTextView;
import com.bumptech.glide.c;
import com.landeno.rjyczj.hidden.databinding.DialogFeedbackSuccessBinding;

import kotlin.jvm.functions.Function0;

import logoff.LogoffCallbacks;

public final class FeedbackSuccessDialog extends BaseDialogFragment<DialogFeedbackSuccessBinding> {
    /**
     * Copied from LogoffCallbacks when the dialog is constructed, so a later reassignment of that
     * static value does not reach this instance.
     */
    public final Function0 callback = LogoffCallbacks.callback;

    @Override
    public final void initData() {
    }

    @Override
    public final void bindClickListeners() {
        // Back presses and outside touches will not dismiss the dialog, so the user acts through
        // the confirm button.
        setCancelable(false);
        ViewBinding obj = getBinding();
        c.i(obj);
        ShapeTextView shapeTextView = ((DialogFeedbackSuccessBinding) obj).shapeTextView;
        c.k(shapeTextView, "btnConfirm");
        ViewUtils.setOnClick(shapeTextView, new ActivityAction(this, 6));
    }

    @Override
    public final DialogFeedbackSuccessBinding createBinding(LayoutInflater layoutInflater) {
        c.l(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(2131492947, null, false);
        // i tracks the view being checked, so the exception names the first one missing. The image
        // and both text views are checked for presence only and are not stored.
        int i = 2131296392;
        ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.findChildViewById(inflate, 2131296392);
        if (shapeTextView != null) {
            i = 2131296656;
            if (((ImageView) ViewBindings.findChildViewById(inflate, 2131296656)) != null) {
                i = 2131297940;
                if (((TextView) ViewBindings.findChildViewById(inflate, 2131297940)) != null) {
                    i = 2131297984;
                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131297984)) != null) {
                        return new DialogFeedbackSuccessBinding((ConstraintLayout) inflate, shapeTextView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
