/*
 * Shows the contact screen with a toolbar titled for contact details. The toolbar's navigation
 * button finishes the activity, and tapping the ll_gourl view opens a web page through a view
 * intent.
 */
package com.selletor.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.selletor.apkmanager.R;

public class ContactActivity extends BaseActivity {

	private Toolbar toolbar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_us);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.l();
		if (toolbar != null) {
			setSupportActionBar(toolbar);
		}
		getSupportActionBar().setTitle("联系我们");
		getSupportActionBar().show();
		toolbar.setNavigationOnClickListener(new ContactBackListener(this));
		findViewById(R.id.ll_gourl).setOnClickListener(new OpenWebsiteListener(this));
	}
}
