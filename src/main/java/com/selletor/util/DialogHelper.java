/*
 * Shows app dialogs and toasts. The static methods keep one dialog in currentDialog: each new list
 * or message dialog dismisses the previous one. The dismissing click-listener wrappers close
 * whatever currentDialog holds before running the caller's listener. A DialogHelper instance owns
 * a separate progress dialog, whose view is inflated on first use and reused by later
 * showProgress, setProgress and setTitle calls.
 */
package com.selletor.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.selletor.apkmanager.R;
import com.selletor.view.DialogBuilder;

/**
 * 类的作用 : 对统一弹窗进行维护,避免多次创建
 */
public final class DialogHelper {

    /**
     * Read by the three listener wrappers, which dismiss it on click; it stays null until the
     * first showListDialog or showDialog.
     */
    static DialogBuilder currentDialog;

    /**
     * Returns the list view so the caller can keep using it. An item click closes the dialog and
     * then reaches listener, which must not be null.
     */
    public static ListView showListDialog(Activity context, String title,
                                          ListAdapter adapter, AdapterView.OnItemClickListener listener) {
        ListView list = new ListView(context);
        list.setOverScrollMode(View.OVER_SCROLL_NEVER);
        list.setDivider(new ColorDrawable(0x55cccccc));
        list.setDividerHeight(1);
        list.setSelector(R.drawable.material_button);
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        list.setAdapter(adapter);
        if (null != currentDialog) {
            currentDialog.dismiss();
        }
        currentDialog = new DialogBuilder(context)
                .setTitle(title)
                .setView(list)
                .setCancelable(true);
        // With every argument null no buttons are added, so the dialog closes by cancelling or by
        // picking an item.
        bindButtons(null, null, null, null);
        currentDialog.show();
        list.setOnItemClickListener(new DismissingItemClickListener(listener));
        return list;
    }

    /**
     * A button appears only for a non-null text, and a null listener still lets its button close
     * the dialog. Returns the shown builder.
     */
    public static DialogBuilder showDialog(Context context, String title, String message,
                                           String positiveText, String negativeText,
                                           boolean cancelable,
                                           View.OnClickListener listener,
                                           View.OnClickListener secondaryListener) {
        if (null != currentDialog) {
            currentDialog.dismiss();
        }
        currentDialog = new DialogBuilder(context);
        currentDialog.setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable);
        bindButtons(positiveText, negativeText, listener, secondaryListener);
        currentDialog.show();
        return currentDialog;
    }

    private static void bindButtons(String positiveText, String negativeText, View.OnClickListener listener, View.OnClickListener secondaryListener) {
        if (null != positiveText) {
            currentDialog.setPositiveButton(positiveText, new DismissingClickListener(listener));
        }
        if (null != negativeText) {
            currentDialog.setNegativeButton(negativeText, new DismissingSecondaryClickListener(secondaryListener));
        }
    }

    // 快捷消息Toast显示
    public static void showToast(Context context, String message) {
        // A null context shows nothing, and message must not be null because it is trimmed.
        if (null != context) {
            Toast toast = new Toast(context);
            toast.setDuration(Toast.LENGTH_SHORT);
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.view_toast, null);
            TextView content = view.findViewById(R.id.toast_content);
            content.setText(message);
            // Messages longer than 20 characters after trimming hide the toast_icon and toast_line
            // views.
            if (message.trim().length() > 20) {
                view.findViewById(R.id.toast_icon).setVisibility(View.GONE);
                view.findViewById(R.id.toast_line).setVisibility(View.GONE);
            }
            toast.setView(view);
            toast.show();
        }
    }

    /**
     * Progress state belongs to each instance rather than to the static currentDialog, so
     * showDialog and showListDialog never dismiss a progress dialog.
     */
    private int maxValue;
    private TextView progressText;
    private TextView maxText;
    private ProgressBar progressBar;

    private View progressView;
    private TextView titleText;
    private DialogBuilder dialog;

    public static void dismissDialog() {
        if (null != currentDialog)
            currentDialog.dismiss();
    }

    // progress dialog.
    public final DialogHelper showProgress(Activity context, String text, int max) {
        maxValue = max;
        if (null == dialog) {
            dialog = new DialogBuilder(context);
        }
        if (null == progressView) {
            progressView = LayoutInflater.from(context).inflate(R.layout.view_dialog_progress, null);
            progressBar = progressView.findViewById(R.id.pb);
            progressView.findViewById(R.id.rl_num_line).setVisibility(View.VISIBLE);
            progressText = progressView.findViewById(R.id.progress);
            titleText = progressView.findViewById(R.id.title);
            maxText = progressView.findViewById(R.id.max);
            progressBar.setProgress(0);
            titleText.setText(text);
        }
        progressBar.setMax(max);
        progressBar.setProgress(0);
        progressText.setText("0");
        maxText.setText("0/" + max);
        dialog.setContentView(progressView).show();
        return this;
    }

    /**
     * Resetting maxValue means a later setProgress without a new showProgress sets the bar's
     * maximum to 0.
     */
    public final void dismissProgress() {
        if (null != dialog) {
            dialog.dismiss();
        }
        maxValue = 0;
    }

    // update progress dialog.
    public final void setProgress(final int progress) {
        if (null != progressView) {
            progressBar.setMax(maxValue);
            progressBar.setProgress(progress);
            progressText.setText("" + progress);
            maxText.setText(progress + "/" + maxValue);
        }
    }

    // update progress dialog title.
    public final void setTitle(String title) {
        if (null != progressView) {
            titleText.setText(title);
        }
    }

}
