/*
 * Receives the result of a share started from the about screen: completion awards 10 points via
 * OWManager and shows a toast urging more shares, while cancel or error only show a toast.
 */
package com.selletor.activity;

import com.android.xkeuops.OWManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.selletor.util.DialogHelper;

final class QqShareCallback implements IUiListener {
	final AboutActivity		owner;

	QqShareCallback(AboutActivity aboutActivity) {
		owner = aboutActivity;
	}

	public final void onCancel() {
		DialogHelper.showToast(owner.getApplicationContext(), "分享QQ取消!");
	}

	public final void onComplete(Object o) {
		OWManager.getInstance(owner).awardPoints(10);
		DialogHelper.showToast(owner.getApplicationContext(), "分享QQ成功,奖励10积分,赶紧多分享几个好友吧!");
	}

	public final void onError(UiError arg1) {
		DialogHelper.showToast(owner.getApplicationContext(), "分享QQ失败!");
	}
}
