/*
 * Builds the feedback form: onCreate finds the content and contact fields and wires the submit
 * button to a SubmitFeedbackClickListener that holds this screen, so the listener can reach the
 * fields and saveListener.
 */
package com.selletor.activity;

import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import com.selletor.apkmanager.R;

/**
 * Feedback form: the text and a way to reach the user, stored as an MXAppManager record.
 */
public class FeedbackActivity extends BaseActivity {
	EditText				contentEdit;
	EditText				contactEdit;
	TelephonyManager		telephonyManager;
	FeedbackSubmitListener	saveListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		setupToolbar("意见反馈", new FinishClickListener2(this));
		contentEdit = (EditText) findViewById(R.id.et_content);
		contactEdit = (EditText) findViewById(R.id.et_contact);
		// Created before the button is wired, so it already exists when any submit click can reach
		// it.
		saveListener = new FeedbackSubmitListener(this);
		findViewById(R.id.btn_submit).setOnClickListener(new SubmitFeedbackClickListener(this));
	}
}
