/*
 * Draws and animates a toggle switch. Three float fields each have their own ObjectAnimator, which
 * drives them through a property object named after their getter and setter: thumbProgress slides
 * the thumb and blends the track colour, innerProgress shrinks the white inner track, and
 * pressProgress widens the thumb. onTouchEvent feeds SwitchGestureListener and, on a release that
 * was not a tap, commits targetChecked. toggleThresholdX, half the width, is set in onSizeChanged.
 */
package com.selletor.view;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;


/**
 * Switch control: a tap toggles it, and so does a drag of the thumb past the middle. Three animated
 * values draw it: the thumb's position, the white inner track shown while off, and the thumb's
 * stretch while pressed.
 */
public class ShSwitchView extends View {
    private static final int OFF_COLOR = 0xffe0e0e0;
    private static final int ON_COLOR = 0xfffc4c73;

    boolean checked;
    boolean checkedOnDown;
    boolean targetChecked;
    float toggleThresholdX;
    float innerProgress = 1.0F;
    float pressProgress;
    float thumbProgress;
    final ObjectAnimator innerAnimator;
    final ObjectAnimator pressAnimator;
    final ObjectAnimator thumbAnimator;
    SwitchChangeListener onSwitchListener;

    private final GestureDetector gestureDetector;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ShSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each animator starts at the field's current value; setFloatValues replaces the range
        // before each start.
        innerAnimator = ObjectAnimator.ofFloat(this, new SwitchAlphaProperty(this, Float.class, "alphaFactor"), innerProgress).setDuration(300);
        pressAnimator = ObjectAnimator.ofFloat(this, new SwitchWidthProperty(this, Float.class, "widthFactor"), pressProgress).setDuration(200);
        thumbAnimator = ObjectAnimator.ofFloat(this, new SwitchProgressProperty(this, Float.class, "progress"), thumbProgress).setDuration(300);
        gestureDetector = new GestureDetector(context, new SwitchGestureListener(this));
    }

    float getAlphaFactor() {
        return innerProgress;
    }

    void setAlphaFactor(float value) {
        innerProgress = value;
        invalidate();
    }

    float getWidthFactor() {
        return pressProgress;
    }

    void setWidthFactor(float value) {
        pressProgress = value;
        invalidate();
    }

    float getProgress() {
        return thumbProgress;
    }

    void setProgress(float value) {
        thumbProgress = value;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        toggleThresholdX = w / 2.0F;
    }

    /**
     * The gesture listener handles press, drag and tap. A drag ends in no tap, so its release
     * settles the switch here on the side that the drag reached.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves a disabled switch's events unconsumed.
        if (!isEnabled()) {
            return false;
        }
        boolean tapped = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (!tapped && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            checked = targetChecked;
            // Off grows the inner track back to full (1) and on shrinks it to nothing (0). Each
            // runs from wherever the track stands now, so an interrupted animation carries on
            // without a jump.
            innerAnimator.setFloatValues(innerProgress, checked ? 0.0F : 1.0F);
            innerAnimator.start();
            pressAnimator.setFloatValues(pressProgress, 0.0F);
            pressAnimator.start();
        }
        // Returning true keeps the rest of this gesture's events coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float radius = h / 2.0F;
        // Blends the two colours by thumbProgress: 0 gives OFF_COLOR, 1 gives ON_COLOR, and 0.5
        // gives the colour halfway between.
        paint.setColor((Integer) new ArgbEvaluator().evaluate(thumbProgress, OFF_COLOR, ON_COLOR));
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, radius, radius, paint);

        // With h 40 the radius is 20. innerProgress 1 gives inset 0 and a white track 2 px inside
        // the edge; innerProgress 0 gives inset 20, which leaves the track no height.
        float inset = (1.0F - innerProgress) * radius;
        paint.setColor(0xffffffff);
        rect.set(inset + 2, inset + 2, w - inset - 2, h - inset - 2);
        canvas.drawRoundRect(rect, radius, radius, paint);

        // With h 40 the thumb is 36 wide at rest and 46.8 wide when fully pressed.
        float thumbWidth = (h - 4) * (1.0F + 0.3F * pressProgress);
        // thumbProgress 0 puts the thumb 2 px from the left, and 1 puts its right edge 2 px from
        // the right. With w 80 and a 36-wide thumb, left runs from 2 to 42.
        float left = 2 + (w - 4 - thumbWidth) * thumbProgress;
        paint.setColor(0xffffffff);
        rect.set(left, 2, left + thumbWidth, h - 2);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(0x33000000);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Restores the fill style, since the same paint draws the next frame's fills.
        paint.setStyle(Paint.Style.FILL);
    }
}
