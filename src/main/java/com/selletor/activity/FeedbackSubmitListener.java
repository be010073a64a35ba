/*
 * Reports the result of saving a feedback record: a failure shows a short toast on the application
 * context, and success opens a dialog owned by the feedback activity.
 */
package com.selletor.activity;

import cn.bmob.v3.listener.SaveListener;

import com.selletor.util.DialogHelper;

final class FeedbackSubmitListener extends SaveListener
{

    FeedbackSubmitListener(FeedbackActivity feedbackActivity)
    {
        activity = feedbackActivity;
    }

    /**
     * The submit click listener also calls this directly, with code 0, when building the record
     * throws.
     */
    @Override
    public final void onFailure(int code, String msg)
    {
        DialogHelper.showToast(activity.getApplicationContext(), "\u63D0\u4EA4\u5931\u8D25,\u8BF7\u91CD\u8BD5!");
    }

    @Override
    public final void onSuccess()
    {
        DialogHelper.showDialog(activity, "\u53CD\u9988\u63D0\u793A", "\u5DF2\u6210\u529F\u63D0\u4EA4\u53CD\u9988\u5185\u5BB9,\u611F\u8C22\u60A8\u5BF9\u672C\u8F6F\u4EF6\u7684\u652F\u6301!", "\u786E\u5B9A", null, true, null, null);
    }

    private final FeedbackActivity activity;
}
