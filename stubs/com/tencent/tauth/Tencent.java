/*
 * Plain stand-in for the QQ SDK (com.tencent.tauth): QQ isn't installed here, so every share is
 * reported as cancelled. Only a test's own call on the listener may complete one.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Tencent {

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onCancel();
    }
}
