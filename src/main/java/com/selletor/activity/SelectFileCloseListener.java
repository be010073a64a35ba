package com.selletor.activity;

import android.view.View;

/**
 * Closes the directory picker without saving the selection.
 */
final class SelectFileCloseListener implements View.OnClickListener {
	final FileSelectActivity		owner;

	SelectFileCloseListener(FileSelectActivity paramFileSelectActivity){
		owner = paramFileSelectActivity;
	}

	public final void onClick(View paramView){
		owner.finish();
	}
}
