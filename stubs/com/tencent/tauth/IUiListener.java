/*
 * Stand-in for the QQ SDK's share callback (com.tencent.tauth): the members that the app implements.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
