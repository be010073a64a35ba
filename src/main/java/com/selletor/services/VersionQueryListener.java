/*
 * Handles the backend's reply to C's version query. Errors show a toast and clear checking, but
 * leave the service running. A successful reply either shows the update dialog, whose buttons stop
 * the service, or shows a toast and stops the service directly. Toasts appear only when
 * manualCheck is false.
 */
package com.selletor.services;

import cn.bmob.v3.listener.FindListener;

import com.selletor.entity.NewVersion;
import com.selletor.util.DialogHelper;

import java.util.Collections;
import java.util.List;

final class VersionQueryListener  extends FindListener<NewVersion>{
	final C service;
	VersionQueryListener(C service) {
		super();
		this.service = service;
	}

	@Override
	public final void onError(final int code, final String msg) {
		switch (code) {
		// Code 9016 gets the no-network message; every other code gets the generic
		// update-check-failed message.
		case 9016: {
			if (!service.manualCheck)
				DialogHelper.showToast(service.getApplicationContext(),
						"无网络连接,请检查手机网络!");
		}
			break;
		default: {
			if (!service.manualCheck)
				DialogHelper
						.showToast(service.getApplicationContext(), "检测更新失败!");
		}
			break;
		}// end switch
		// Clearing checking lets the next start of the service send a new query.
		service.checking = false;
	}

	@Override
	public final void onSuccess(final List<NewVersion> version) {
		if (version == null || version.size() == 0) {
			if (!service.manualCheck)
				DialogHelper
						.showToast(service.getApplicationContext(), "已经是最新版本");
			service.stopSelf();
		} else {
			Collections.sort(version, new NewVersionComparator(this));
			// After the sort, index 0 holds the highest code. For example, rows 4 and 7 with an
			// installed build of 5 give 7 > 5, so the dialog is shown.
			final NewVersion v = version.get(0);
			if (v.getNewVersionCode() > service.versionCode) {
				DialogHelper
						.showDialog(
								service,
								"发现最新版本",
								"版本 v" + v.getNewVersionName() + " \n更新内容:\n"
										+ v.getNewVersionDescription(),
								"立刻更新",
								"下次再说",
								true,
								new DownloadClickListener(this,v),
								new CancelClickListener(this));
			} else {
				if (!service.manualCheck)
					DialogHelper
							.showToast(service.getApplicationContext(), "已经是最新版本");
				service.stopSelf();
			}
			// When the dialog is showing, the service stays alive until one of its two buttons
			// calls stopSelf.
			service.checking = false;

		}
	}
}
