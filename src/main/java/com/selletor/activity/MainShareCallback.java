/*
 * Receives the result of a share started from the main screen: completion awards 10 points through
 * OWManager and shows a toast announcing the reward, while cancel and error only show a toast.
 */
package com.selletor.activity;

import com.android.xkeuops.OWManager;
import com.selletor.util.DialogHelper;

final class MainShareCallback implements com.tencent.tauth.IUiListener {
	final ApkMainActivity owner;
	MainShareCallback(ApkMainActivity apkMainActivity){
		owner = apkMainActivity;
	}

	public final void onCancel(){
		DialogHelper.showToast(owner.getApplicationContext(), "分享QQ取消!");
	}

	public final void onComplete(Object response){
		OWManager.getInstance(owner).awardPoints(10);
		DialogHelper.showToast(owner.getApplicationContext(), "分享QQ成功,奖励10积分,赶紧多分享几个好友吧!");
	}

	public final void onError(com.tencent.tauth.UiError error){
		DialogHelper.showToast(owner.getApplicationContext(), "分享QQ失败!");
	}
}
