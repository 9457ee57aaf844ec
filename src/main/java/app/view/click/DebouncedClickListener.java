/*
 * Click listener that drops repeat clicks arriving within intervalMillis of the last accepted
 * click on the same view, keeping that time in a view tag.
 */
package app.view.click;

import android.os.SystemClock;
import android.view.View;

import com.bumptech.glide.c;

import kotlin.jvm.functions.Function1;

public final class DebouncedClickListener implements View.OnClickListener {
    public final Function1 block;
    public final long intervalMillis;

    public DebouncedClickListener(long intervalMillis, Function1 block) {
        this.intervalMillis = intervalMillis;
        this.block = block;
    }

    @Override
    public void onClick(View v) {
        Function1 currentBlock = block;
        c.l(currentBlock, "$block");

        long currentTime = SystemClock.uptimeMillis();
        // view tag id holding the time of the last accepted click
        Object tag = v.getTag(2131297681);
        Long lastClickTime = (tag instanceof Long) ? (Long) tag : null;
        long previousClickTime = (lastClickTime != null) ? lastClickTime : 0L;

        // Only a gap strictly greater than the interval passes. For example, with interval 500,
        // last 1000 and now 1400, the gap is 400, so the click is dropped and the stored time
        // stays put. With no tag, the previous time counts as 0.
        if (currentTime - previousClickTime > intervalMillis) {
            v.setTag(2131297681, currentTime);
            currentBlock.invoke(v);
        }
    }
}
