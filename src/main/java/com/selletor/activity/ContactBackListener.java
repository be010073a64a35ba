package com.selletor.activity;

import android.view.View;

/**
 * Closes the contact screen from the toolbar.
 */
final class ContactBackListener implements View.OnClickListener {
	final ContactActivity		owner;

	ContactBackListener(ContactActivity paramContactActivity){
		owner = paramContactActivity;
	}

	public final void onClick(View paramView){
		owner.finish();
	}
}
