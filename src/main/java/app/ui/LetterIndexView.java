/*
 * Draws a vertical letter index strip along the right edge and reports the letter under a finger
 * dragged over it. onMeasure sets the row height and column centre that both dispatchTouchEvent
 * and onDraw depend on. A press that starts within 2*sidePadding of the right edge is consumed;
 * moves map y to a row, store it in currentIndex and pass that letter to the listener. With no
 * finger on a row, the selectedIndex letter is drawn inside a highlight pill; during a drag, a
 * bulging path and a circle follow touchY, and ratio scales how far they extend.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.landeno.rjyczj.hidden.R;
import com.landeno.rjyczj.hidden.ui.AddApplicationActivity;

import java.util.Arrays;

import app.di.Strings;
import app.dialog2.PrivacyDialogHelper;
import app.ui.handlers.TextSelectionListener;

public final class LetterIndexView extends View {
    public static final int DEFAULT_INDEX = 0;
    public final int backgroundColor;
    public final int bubbleRadius;
    public float bubbleCenterX;
    public final Path bubbleClipPath;
    public final Path bubblePath;
    public final Paint backgroundPaint;
    public final Paint highlightPaint;
    public final Paint textPaint;
    public float centerX;
    public int currentIndex;
    public final int highlightColor;
    public final int highlightTextColor;
    public int letterHeight;
    public String[] letters;
    public SelectionListener listener;
    public int previousIndex;
    public float ratio;
    public ValueAnimator ratioAnimator;
    public final int sidePadding;
    public final int textColor;
    public final int textSize;
    public int touchedIndex;
    public int touchY;
    public final int verticalPadding;
    public int viewHeight;
    public int viewWidth;
    public int selectedIndex;

    public LetterIndexView(AddApplicationActivity context, String[] letters) {
        super(context, null);
		String[] stringArray = getResources().getStringArray(R.array.letter_index_array);
		com.bumptech.glide.c.k(stringArray, "getStringArray(...)");
        this.letters = stringArray;
        this.backgroundPaint = new Paint();
        this.textPaint = new Paint();
        this.highlightPaint = new Paint();
        this.bubblePath = new Path();
        this.bubbleClipPath = new Path();
		String serviceUrl = PrivacyDialogHelper.serviceUrl;
		Context context2 = getContext();
		com.bumptech.glide.c.k(context2, "getContext(...)");
		// Adding 0.5 before the int cast rounds to the nearest pixel: at scaled density 2.75, 10
		// sp is 27.5, plus 0.5 gives 28.0, stored as 28.
		this.textSize = (int) ((10 * context2.getResources().getDisplayMetrics().scaledDensity) + 0.5f);
		Context context3 = getContext();
		com.bumptech.glide.c.k(context3, "getContext(...)");
		// The 40 sp size, rounded the same way, is used only by textPaint for the enlarged letter
		// inside the circle.
		int bubbleTextSize = (int) ((40 * context3.getResources().getDisplayMetrics().scaledDensity) + 0.5f);
		this.sidePadding = PrivacyDialogHelper.dpToPx(20);
		this.bubbleRadius = PrivacyDialogHelper.dpToPx(32);
        // Each color starts as opaque black (-16777216) and keeps that value if Color.parseColor
        // throws.
        int parseColor = -16777216;
        try {
            parseColor = Color.parseColor("");
        } catch (Exception unused) {
        }
        this.highlightColor = parseColor;
        int parseColor2 = -16777216;
        try {
            parseColor2 = Color.parseColor("");
        } catch (Exception unused2) {
        }
        this.textColor = parseColor2;
        int parseColor3 = -16777216;
        try {
            parseColor3 = Color.parseColor("");
        } catch (Exception unused3) {
        }
        this.highlightTextColor = parseColor3;
        int parseColor4 = -16777216;
        try {
            parseColor4 = Color.parseColor("");
        } catch (Exception unused4) {
        }
        this.backgroundColor = parseColor4;
        this.verticalPadding = PrivacyDialogHelper.dpToPx(10);
        // A currentIndex of -1 means no row is under the finger; onDraw then shows the
        // selectedIndex pill instead of the dragged letter.
        this.currentIndex = -1;
        // highlightPaint fills the bubble path and the circle, and textPaint, centred
        // horizontally, draws the enlarged letter.
        this.highlightPaint.setAntiAlias(true);
        this.highlightPaint.setStyle(Paint.Style.FILL);
        this.highlightPaint.setColor(this.highlightColor);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setColor(this.highlightTextColor);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setTextSize(bubbleTextSize);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        // The letters argument replaces the resource array loaded above, and it must be non-empty
        // because onMeasure divides by its length.
        this.letters = letters;
    }

    public final ValueAnimator getMRatioAnimator() {
        return this.ratioAnimator;
    }

    public final void setMRatioAnimator(ValueAnimator valueAnimator) {
        this.ratioAnimator = valueAnimator;
    }

    /**
     * dispatchTouchEvent casts the stored listener to TextSelectionListener, so a listener of any
     * other type throws ClassCastException when a letter is selected.
     */
    public final void setOnLetterChangeListener(SelectionListener listener) {
        com.bumptech.glide.c.l(listener, "onLetterChangeListener");
        this.listener = listener;
    }

    /**
     * The new index is drawn on the next draw, and only while no drag is in progress (currentIndex
     * is -1).
     */
    public final void setSelectLetter(int letter) {
        this.selectedIndex = letter;
        invalidate();
    }

	@Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        com.bumptech.glide.c.i(event);
        float y = event.getY();
        float x = event.getX();
        // previousIndex keeps the row from before this event, so a move that stays on the same row
        // does not notify the listener again.
        this.previousIndex = this.currentIndex;
        // Maps y to a row as a share of viewHeight: with viewHeight 1040 and 26 letters, y = 500
        // gives 500 / 1040 * 26 = 12.5, which truncates to 12.
        this.touchedIndex = (int) ((y / viewHeight) * this.letters.length);
        int action = event.getAction();
        // ACTION_DOWN: a press left of the right-edge strip returns false so this view does not
        // take the gesture; any other press starts expanding ratio toward 1.
        if (action == 0) {
            if (x < this.viewWidth - (this.sidePadding * 2)) {
                return false;
            }
            this.touchY = (int) y;
            animateRatio(this.ratio, 1.0f);
        } else if (action == 1 || action == 3) {
            // ACTION_UP or ACTION_CANCEL collapses ratio toward 0 from its current value and
            // clears the dragged row.
            animateRatio(this.ratio, 0.0f);
            this.currentIndex = -1;
        } else if (action == 2) {
            this.touchY = (int) y;
            int previous = this.previousIndex;
            int touched = this.touchedIndex;
            if (previous != touched && touched >= 0 && touched < this.letters.length) {
                this.currentIndex = touched;
                SelectionListener selectionListener = this.listener;
                if (selectionListener != null) {
                    com.bumptech.glide.c.i(selectionListener);
                    String letter = this.letters[this.touchedIndex];
                    com.bumptech.glide.c.k(letter, "get(...)");
                    ((TextSelectionListener) selectionListener).onLetterSelected(letter);
                }
            }
            invalidate();
        }
        return true;
    }

	@Override
    public final void onDraw(Canvas canvas) {
        com.bumptech.glide.c.l(canvas, "canvas");
        super.onDraw(canvas);
        // The column background is centred on centerX, 2*textSize wide and inset textSize/2 at top
        // and bottom; it is filled with backgroundColor and then outlined with textColor.
        RectF rectF = new RectF();
        rectF.left = this.centerX - this.textSize;
        rectF.right = this.centerX + this.textSize;
        rectF.top = this.textSize * 0.5f;
        rectF.bottom = this.viewHeight - (this.textSize * 0.5f);
        this.backgroundPaint.reset();
        this.backgroundPaint.setStyle(Paint.Style.FILL);
        this.backgroundPaint.setColor(this.backgroundColor);
        this.backgroundPaint.setAntiAlias(true);
        canvas.drawRoundRect(rectF, this.textSize, this.textSize, this.backgroundPaint);
        this.backgroundPaint.reset();
        this.backgroundPaint.setStyle(Paint.Style.STROKE);
        this.backgroundPaint.setColor(this.textColor);
        this.backgroundPaint.setAntiAlias(true);
        canvas.drawRoundRect(rectF, this.textSize, this.textSize, this.backgroundPaint);
        int i = 0;
        int length = this.letters.length;
        while (i < length) {
            this.backgroundPaint.reset();
            this.backgroundPaint.setColor(this.textColor);
            this.backgroundPaint.setAntiAlias(true);
            this.backgroundPaint.setTextSize(this.textSize);
            this.backgroundPaint.setTextAlign(Paint.Align.CENTER);
            // Row i has its baseline at i*letterHeight + 2*verticalPadding, e.g. letterHeight 37
            // and verticalPadding 30 put row 2 at 74 + 60 = 134; the dragged row is skipped here
            // because it is drawn at touchY below.
            float f = (i * this.letterHeight) + (this.verticalPadding * 2.0f);
            if (i != this.currentIndex) {
                canvas.drawText(this.letters[i], this.centerX, f, this.backgroundPaint);
            }
            i++;
        }
        // With no drag, the selected letter gets a pill that reaches from textSize above its
        // baseline to 0.3*textSize below it and textSize/1.5 to each side of centerX.
        if (this.currentIndex == -1) {
            float f2 = 0.0f;
            int length2 = this.letters.length;
            int i2 = this.selectedIndex;
            if (i2 >= 0 && i2 < length2) {
                f2 = (i2 * this.letterHeight) + (this.verticalPadding * 2.0f);
            } else {
                f2 = this.verticalPadding * 2.0f;
            }

            RectF rectF2 = new RectF();
            rectF2.left = this.centerX - (this.textSize / 1.5f);
            rectF2.right = this.centerX + (this.textSize / 1.5f);
            rectF2.top = f2 - (this.textSize * 1.0f);
            rectF2.bottom = (this.textSize * 0.3f) + f2;
            this.backgroundPaint.setStyle(Paint.Style.FILL);
            this.backgroundPaint.setColor(this.highlightColor);
            this.backgroundPaint.setAntiAlias(true);
            canvas.drawRoundRect(rectF2, this.textSize, this.textSize, this.backgroundPaint);
            this.backgroundPaint.reset();
            this.backgroundPaint.setColor(this.highlightTextColor);
            this.backgroundPaint.setTextSize(this.textSize * 1.0f);
            this.backgroundPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(this.letters[this.selectedIndex], this.centerX, f2, this.backgroundPaint);
        }
        // The bubble outline starts on the right edge 3*sidePadding above touchY and ends
        // 3*sidePadding below it; each curve bulges left by an amount scaled by ratio, so at ratio
        // 0 every point has x = viewWidth and the shape is flat.
        this.bubblePath.reset();
        this.bubblePath.moveTo(this.viewWidth, this.touchY - (this.sidePadding * 3));
        // 45 degrees
        double d = 0.7853981633974483d;
        int upperY = this.touchY - (this.sidePadding * 2);
        int upperEndY = (int) Strings.offsetByCosine(d, this.sidePadding, upperY);
        // With sidePadding 60 and ratio 1, bendX is viewWidth - cos(45°)*60 ≈ viewWidth - 42, and
        // the middle control point lies 2*60 = 120 left of the edge.
        float bendX = (int) (this.viewWidth - (Math.cos(d) * this.sidePadding * this.ratio));
        this.bubblePath.quadTo(this.viewWidth, upperY, bendX, upperEndY);
        int lowerY = this.touchY + (this.sidePadding * 2);
        this.bubblePath.quadTo((int) (this.viewWidth - (Math.sin(1.5707963267948966d) * (2.0f * this.sidePadding) * this.ratio)), this.touchY, bendX, (int) (lowerY - (Math.cos(d) * this.sidePadding)));
        this.bubblePath.quadTo(this.viewWidth, lowerY, this.viewWidth, this.touchY + (this.sidePadding * 3));
        this.bubblePath.close();
        canvas.drawPath(this.bubblePath, this.highlightPaint);
        // The circle centre slides left from viewWidth + bubbleRadius at ratio 0, just off the
        // edge; with bubbleRadius 96, sidePadding 60 and ratio 1 it sits at viewWidth + 96 - (288
        // + 180) = viewWidth - 372.
        this.bubbleCenterX = (this.viewWidth + this.bubbleRadius) - ((this.bubbleRadius * 3) + (this.sidePadding * 3)) * this.ratio;
        this.bubbleClipPath.reset();
        this.bubbleClipPath.addCircle(this.bubbleCenterX, this.touchY, this.bubbleRadius, Path.Direction.CW);
        // Subtracting the bubble path keeps only the part of the circle outside it, so the two
        // shapes join without overlapping.
        this.bubbleClipPath.op(this.bubblePath, Path.Op.DIFFERENCE);
        this.bubbleClipPath.close();
        canvas.drawPath(this.bubbleClipPath, this.highlightPaint);
        if (this.currentIndex != -1) {
            this.backgroundPaint.reset();
            this.backgroundPaint.setColor(this.highlightTextColor);
            this.backgroundPaint.setTextSize(this.textSize);
            this.backgroundPaint.setTextAlign(Paint.Align.CENTER);
            // The font metrics shift the baseline so the letter sits near touchY: with top -30 and
            // bottom 8, the shift is |-8 + 30| / 2 = 11 px.
            canvas.drawText(this.letters[this.currentIndex], this.centerX, this.touchY + (Math.abs(-this.backgroundPaint.getFontMetrics().bottom - this.backgroundPaint.getFontMetrics().top) / 2), this.backgroundPaint);
            // The enlarged letter in the circle is drawn only while ratio is above 0.
            if (this.ratio > 0.0f) {
                String str = this.letters[this.currentIndex];
                Paint.FontMetrics fontMetrics = this.textPaint.getFontMetrics();
                canvas.drawText(str, this.bubbleCenterX, this.touchY + (Math.abs(-fontMetrics.bottom - fontMetrics.top) / 2), this.textPaint);
            }
        }
    }

	@Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // viewHeight is the size from the height spec, not the measured height; letterHeight
        // splits it minus verticalPadding with integer division, e.g. (1000 - 30) / 26 = 37.
        this.viewHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        this.viewWidth = measuredWidth;
        this.letterHeight = (this.viewHeight - this.verticalPadding) / this.letters.length;
        // Places the letter column's centre 1.5*textSize left of the right edge.
        this.centerX = measuredWidth - (this.textSize * 1.5f);
    }

    /**
     * A single animator is created lazily and reused, and any running animation is cancelled
     * before its values are replaced, so a release during the press animation starts from the
     * ratio passed in.
     */
    public final void animateRatio(float... ratios) {
        if (this.ratioAnimator == null) {
            this.ratioAnimator = new ValueAnimator();
        }
        ValueAnimator valueAnimator = this.ratioAnimator;
        com.bumptech.glide.c.i(valueAnimator);
        valueAnimator.cancel();
        ValueAnimator valueAnimator2 = this.ratioAnimator;
        com.bumptech.glide.c.i(valueAnimator2);
        valueAnimator2.setFloatValues(Arrays.copyOf(ratios, ratios.length));
        ValueAnimator valueAnimator3 = this.ratioAnimator;
        com.bumptech.glide.c.i(valueAnimator3);
        valueAnimator3.addUpdateListener(new com.google.android.material.motion.b(this, 2));
		valueAnimator3 = this.ratioAnimator;
        com.bumptech.glide.c.i(valueAnimator3);
        valueAnimator3.start();
    }
}
