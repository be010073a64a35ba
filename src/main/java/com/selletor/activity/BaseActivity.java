package com.selletor.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.selletor.apkmanager.R;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

/**
 * Base of the app's screens: each sets its own Toolbar as the action bar.
 */
public class BaseActivity extends AppCompatActivity {
	/** The app's id with QQ's open platform. */
	private static final String QQ_APP_ID = "1100000000";

	/**
	 * Installs the layout's toolbar (R.id.toolbar) with the title, its navigation button running
	 * the listener.
	 */
	protected Toolbar setupToolbar(String title, View.OnClickListener navigationListener) {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.l();
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle(title);
		getSupportActionBar().show();
		toolbar.setNavigationOnClickListener(navigationListener);
		return toolbar;
	}

	/** Shares the app to a QQ friend; the listener hears how it ended. */
	void shareToQQ(IUiListener listener) {
		Bundle params = new Bundle();
		params.putString("title", getString(R.string.app_name));
		params.putString("summary", "一键找出手机里的全部APK安装包,批量安装、重命名、删除和整理");
		params.putString("targetUrl", "http://contact.example");
		Tencent.createInstance(QQ_APP_ID, getApplicationContext()).shareToQQ(this, params, listener);
	}
}
