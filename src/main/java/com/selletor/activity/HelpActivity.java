package com.selletor.activity;

import android.os.Bundle;

import com.selletor.apkmanager.R;

/**
 * Help screen: what the app does, and the way to feedback.
 */
public class HelpActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
		setupToolbar("使用帮助", new FinishClickListener(this));
		findViewById(R.id.btn_feedback).setOnClickListener(new StartActivityClickListener(this));
	}
}
