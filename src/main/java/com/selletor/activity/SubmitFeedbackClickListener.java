/*
 * Handles the feedback submit button. It reads the content and contact fields and rejects blank
 * content with a toast; otherwise it builds an MXAppManager record with device and app details and
 * saves it, and the activity's saveListener reports the result.
 */
package com.selletor.activity;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;

import com.selletor.entity.MXAppManager;
import com.selletor.util.DialogHelper;

final class SubmitFeedbackClickListener
    implements android.view.View.OnClickListener
{

    SubmitFeedbackClickListener(FeedbackActivity feedbackActivity)
    {
        activity = feedbackActivity;
    }

    @Override
    public final void onClick(View view)
    {
        String content = activity.contentEdit.getText().toString();
        String contact = activity.contactEdit.getText().toString();
        // Content made only of whitespace counts as empty; the contact field may be empty.
        if (content.trim().length() == 0)
        {
            DialogHelper.showToast(activity.getApplicationContext(), "\u8BF7\u586B\u5199\u53CD\u9988\u5185\u5BB9!");
        }
        else
        {
            // The TelephonyManager is looked up once and kept on the activity for later clicks.
            if (activity.telephonyManager == null)
                activity.telephonyManager = (TelephonyManager)activity.getSystemService(Context.TELEPHONY_SERVICE);
            // Any exception while building or saving the record is printed and reported as a
            // failed submit, and nothing is saved.
            try
            {
                // The timestamp is in milliseconds since the epoch, and the version name comes
                // from looking up this app's own package, which can throw and is caught below.
                MXAppManager mxappmanager = new MXAppManager(contact, content, System.currentTimeMillis(), activity.telephonyManager.getDeviceId(), android.os.Build.MODEL, android.os.Build.VERSION.SDK_INT, activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName);
                // The progress toast is shown before the save starts, so it appears even when the
                // save later fails.
                DialogHelper.showToast(activity.getApplicationContext(), "\u6B63\u5728\u63D0\u4EA4\u53CD\u9988\u5185\u5BB9...");
                mxappmanager.save(activity, activity.saveListener);
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
                activity.saveListener.onFailure(0, exception.getMessage());
            }
        }
    }

    private final FeedbackActivity activity;
}
