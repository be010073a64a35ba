/*
 * Finishes the contact screen when clicked, serving as its toolbar navigation handler.
 */
package com.selletor.activity;

import android.view.View;

final class ContactBackListener implements View.OnClickListener {
	final ContactActivity		owner;

	ContactBackListener(ContactActivity contactActivity){
		owner = contactActivity;
	}

	public final void onClick(View view){
		owner.finish();
	}
}
