/*
 * Shows the about screen and routes its three rows through one click handler: the share row hands
 * a QqShareCallback to shareToQQ, and the help and contact rows each open their own screen.
 */
package com.selletor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selletor.apkmanager.R;

/**
 * About screen: share the app to QQ, and the ways to help and contact.
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		// BackClickListener is given this screen and runs when the toolbar's navigation button is
		// tapped.
		setupToolbar("关于", new BackClickListener(this));
		findViewById(R.id.tv_share_qq).setOnClickListener(this);
		findViewById(R.id.tv_help).setOnClickListener(this);
		findViewById(R.id.tv_contact).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_share_qq:
			shareToQQ(new QqShareCallback(this));
			break;
		case R.id.tv_help:
			startActivity(new Intent(this, HelpActivity.class));
			break;
		case R.id.tv_contact:
			startActivity(new Intent(this, ContactActivity.class));
			break;
		}
	}
}
