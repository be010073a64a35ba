/*
 * Shows a full-screen translucent dialog holding a snackbar: a message, an optional action button
 * and a background color. The first call to show plays the show animation and starts a timer
 * thread. After duration milliseconds, TimeoutRunnable posts a message, and DismissHandlerCallback
 * runs the optional refresh callback and calls dismiss. dismiss only plays the hide animation and
 * hands this dialog to HideAnimationListener; Dialog.dismiss itself is reached through
 * dismissWithoutAnimation. Touches that no dialog view consumes go to the activity.
 */
package com.selletor.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.selletor.apkmanager.R;

public final class SnackbarDialog extends Dialog {
    Activity activity;
    String message;
    String actionText;
    TextView actionButton;
    View.OnClickListener actionListener;
    View snackbarView;
    /**
     * Passed to setTextSize(float), so the value is in scaled pixels.
     */
    float textSize = 14.0F;
    /**
     * onCreate overwrites this with the dark_black color before the view is colored, so this value
     * only holds until creation.
     */
    int backgroundColor = Color.parseColor("#333333");
    /**
     * Delay in milliseconds before the timer thread posts its message; read when the thread runs,
     * so a change made before the first show still takes effect.
     */
    int duration = 3000;
    private boolean timerStarted = false;
    Thread timerThread = new Thread(new TimeoutRunnable(this));
    /**
     * A Handler built without a looper binds to the thread that constructs the dialog, so the
     * dismiss callback runs on that thread and not on the timer thread.
     */
    Handler handler = new Handler(new DismissHandlerCallback(this));
    /**
     * Optional; the dismiss callback checks it for null before calling refreshData.
     */
    RefreshListener callback;
 
 
    /**
     * The action button is hidden in onCreate when message or actionListener is null.
     */
    public SnackbarDialog(Activity activity, String message, String actionText, View.OnClickListener actionListener) {
        super(activity, android.R.style.Theme_Translucent);
        this.activity = activity;
        this.message = message;
        this.actionText = actionText;
        this.actionListener = actionListener;
    }

    // Closes the dialog without the hide animation.
    static void dismissWithoutAnimation(SnackbarDialog dialog) {
        dialog.superDismiss();
    }
    
    public final void setCallback(RefreshListener callback) {
      this.callback = callback;
    }
 
    @Override
    public final void dismiss() {
        // snackbarView is only assigned in onCreate, so the dialog must have been created before
        // this is called.
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.snackbar_hide_animation);
        animation.setAnimationListener(new HideAnimationListener(this));
        snackbarView.startAnimation(animation);
    }
 
    @Override
    public final void onBackPressed() { }
 
    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // It has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_snackbar);
        setCanceledOnTouchOutside(false);
        // Replaces the default background color before it is applied to the snackbar further down.
        backgroundColor = activity.getResources().getColor(R.color.dark_black);
        ((TextView)findViewById(R.id.text)).setText(message);
        ((TextView)findViewById(R.id.text)).setTextSize(textSize);
        actionButton = (TextView)findViewById(R.id.buttonflat);
 
        // The button appears only when both message and listener are set.
        if(message != null && actionListener != null) {
            actionButton.setText(actionText);
            // The listener waits 500 ms, then dismisses the dialog and calls actionListener.
            actionButton.setOnClickListener(new ActionClickListener(this));
        } else {
            actionButton.setVisibility(View.GONE);
        }
 
        snackbarView = findViewById(R.id.snackbar);
        snackbarView.setBackgroundColor(backgroundColor);
    }
 
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if(keyCode == KeyEvent.KEYCODE_BACK) { dismiss(); } 
        // super still runs; any back handling it triggers ends in the empty onBackPressed.
        return super.onKeyDown(keyCode, keyEvent);
    }
 
    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) { return activity.dispatchTouchEvent(motionEvent); }
 
    @Override
    public final void show() {
        super.show();
        snackbarView.setVisibility(View.VISIBLE);
        snackbarView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.snackbar_show_animation));
 
        // The timer thread closes the dialog duration ms (3000 by default) after the first show;
        // a thread can run only once.
        if(!timerStarted) { timerStarted = true; timerThread.start(); }
    }

    /**
     * Gives dismissWithoutAnimation a way to reach Dialog.dismiss, which the override above
     * replaces with the animation.
     */
    private void superDismiss() {
        super.dismiss();
    }
}
