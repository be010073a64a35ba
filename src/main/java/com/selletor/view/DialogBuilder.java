package com.selletor.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selletor.apkmanager.R;

/**
 * The app's one dialog: a title, a message or a custom view, and up to two buttons, set through
 * chained setters. Shown from a Service, it is an overlay window.
 */
public final class DialogBuilder {
    private final Dialog dialog;
    private final TextView titleView;
    private final TextView messageView;
    private final FrameLayout contentView;
    private final TextView positiveButton;
    private final TextView negativeButton;

    public DialogBuilder(Context context) {
        dialog = new Dialog(context, R.style.dialog_theme);
        dialog.setContentView(R.layout.view_dialog);
        if (!(context instanceof Activity)) {
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        }
        titleView = (TextView) dialog.findViewById(R.id.dialog_title);
        messageView = (TextView) dialog.findViewById(R.id.dialog_message);
        contentView = (FrameLayout) dialog.findViewById(R.id.dialog_content);
        positiveButton = (TextView) dialog.findViewById(R.id.dialog_positive);
        negativeButton = (TextView) dialog.findViewById(R.id.dialog_negative);
    }

    public DialogBuilder setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public DialogBuilder setMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
        return this;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    /** Shows the view below the title, in place of a message. */
    public DialogBuilder setView(View view) {
        contentView.removeAllViews();
        contentView.addView(view);
        return this;
    }

    /** Makes the view the dialog's whole content, with no title or buttons. */
    public DialogBuilder setContentView(View view) {
        dialog.setContentView(view);
        return this;
    }

    public DialogBuilder setPositiveButton(String text, View.OnClickListener listener) {
        return setButton(positiveButton, text, listener);
    }

    public DialogBuilder setNegativeButton(String text, View.OnClickListener listener) {
        return setButton(negativeButton, text, listener);
    }

    private DialogBuilder setButton(TextView button, String text, View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(listener);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
