package app.ui.handlers;

import android.view.View;

import com.landeno.rjyczj.hidden.databinding.ActivityCalculatorBinding;
import com.landeno.rjyczj.hidden.ui.CalculatorActivity;
import app.dialog2.AppUtils;

import java.util.regex.Pattern;

/**
 * One listener class for every calculator key. The index chooses the action, and each index must
 * match the button it is attached to.
 */
public final class CalculatorKeyListener implements View.OnClickListener {
    public final int index;
    public final CalculatorActivity activity;

    public CalculatorKeyListener(CalculatorActivity calculatorActivity, int index) {
        this.index = index;
        this.activity = calculatorActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.index;
        CalculatorActivity activity = this.activity;
        switch (index) {
            // Index 0 clears the input field.
            case 0:
                com.bumptech.glide.c.l(activity, "this$0");
                ActivityCalculatorBinding activityCalculatorBinding = activity.binding;
                if (activityCalculatorBinding != null) {
                    activityCalculatorBinding.mustResultTv.setText((CharSequence) null);
                    return;
                } else {
                    com.bumptech.glide.c.z("mDataBinding");
                    throw null;
                }
            case 1:
                com.bumptech.glide.c.l(activity, "this$0");
                activity.appendInput("6");
                return;
            case 2:
                com.bumptech.glide.c.l(activity, "this$0");
                activity.appendInput("-");
                return;
            case 3:
                com.bumptech.glide.c.l(activity, "this$0");
                activity.appendInput("1");
                return;
            case 4:
                com.bumptech.glide.c.l(activity, "this$0");
                activity.appendInput("2");
                return;
            case 5:
                com.bumptech.glide.c.l(activity, "this$0");
                activity.appendInput("3");
                return;
            case 6:
                com.bumptech.glide.c.l(activity, "this$0");
                activity.appendInput("+");
                return;
            case 7:
                com.bumptech.glide.c.l(activity, "this$0");
                activity.appendInput("0");
                return;
            // Index 8 appends a decimal point. appendInput adds no check against repeated points.
            case 8:
                com.bumptech.glide.c.l(activity, "this$0");
                activity.appendInput(".");
                return;
            // Index 9 evaluates the expression. Empty input gives 0.0. Any parse or evaluation
            // exception is printed and also leaves 0.0, so a malformed expression shows "0.0"
            // rather than an error.
            case 9:
                com.bumptech.glide.c.l(activity, "this$0");
                ActivityCalculatorBinding activityCalculatorBinding2 = activity.binding;
                if (activityCalculatorBinding2 == null) {
                    com.bumptech.glide.c.z("mDataBinding");
                    throw null;
                }
                String input = activityCalculatorBinding2.mustResultTv.getText().toString();
                com.bumptech.glide.c.l(input, "input");
                double result = 0.0;
                if (input.length() != 0) {
                    try {
                        // Strip all whitespace before evaluating
                        Pattern pattern = Pattern.compile("\\s+");
                        com.bumptech.glide.c.k(pattern, "compile(...)");
                        String expression = pattern.matcher(input).replaceAll("");
                        com.bumptech.glide.c.k(expression, "replaceAll(...)");
                        result = AppUtils.INSTANCE.evaluate(AppUtils.INSTANCE.resolveMulDivPercent(expression));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                ActivityCalculatorBinding activityCalculatorBinding5 = activity.binding;
                if (activityCalculatorBinding5 == null) {
                    com.bumptech.glide.c.z("mDataBinding");
                    throw null;
                }
                // Division by zero or an undefined result renders as "错误". For example 1÷0 gives
                // "Infinity" and 0÷0 gives "NaN". "-Infinity" becomes "-错误", because only the
                // substring is replaced.
                String text = String.valueOf(result).replace("Infinity", "错误").replace("NaN", "错误");
                activityCalculatorBinding5.mustResultTv.setText(text);
                return;
            // Index 10 deletes the last character. Empty input is left unchanged instead of
            // calling substring(0, -1).
            case 10:
                com.bumptech.glide.c.l(activity, "this$0");
                ActivityCalculatorBinding activityCalculatorBinding3 = activity.binding;
                if (activityCalculatorBinding3 == null) {
                    com.bumptech.glide.c.z("mDataBinding");
                    throw null;
                }
                String obj = activityCalculatorBinding3.mustResultTv.getText().toString();
                if (obj.length() != 0) {
                    String substring = obj.substring(0, obj.length() - 1);
                    com.bumptech.glide.c.k(substring, "substring(...)");
                    ActivityCalculatorBinding activityCalculatorBinding4 = activity.binding;
                    if (activityCalculatorBinding4 != null) {
                        activityCalculatorBinding4.mustResultTv.setText(substring);
                        return;
                    } else {
                        com.bumptech.glide.c.z("mDataBinding");
                        throw null;
                    }
                }
                return;
            // Indices 11, 12 and 16 insert %, ÷ and ×. These are the display symbols the evaluator
            // receives.
            case 11:
                com.bumptech.glide.c.l(activity, "this$0");
                activity.appendInput("%");
                return;
            case 12:
                com.bumptech.glide.c.l(activity, "this$0");
                activity.appendInput("÷");
                return;
            case 13:
                com.bumptech.glide.c.l(activity, "this$0");
                activity.appendInput("7");
                return;
            case 14:
                com.bumptech.glide.c.l(activity, "this$0");
                activity.appendInput("8");
                return;
            case 15:
                com.bumptech.glide.c.l(activity, "this$0");
                activity.appendInput("9");
                return;
            case 16:
                com.bumptech.glide.c.l(activity, "this$0");
                activity.appendInput("×");
                return;
            case 17:
                com.bumptech.glide.c.l(activity, "this$0");
                activity.appendInput("4");
                return;
            // Every index not listed above, including 18, appends "5".
            default:
                com.bumptech.glide.c.l(activity, "this$0");
                activity.appendInput("5");
                return;
        }
    }
}
