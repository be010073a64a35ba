/*
 * Closes the feedback activity by calling finish on it, whichever view was clicked.
 */
package com.selletor.activity;

import android.view.View;

final class FinishClickListener2
    implements android.view.View.OnClickListener
{

    FinishClickListener2(FeedbackActivity feedbackActivity)
    {
        activity = feedbackActivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }

    private final FeedbackActivity activity;
}
