/*
 * Confirms the picked directory: a null or nonexistent path shows a toast and keeps the picker
 * open, otherwise the path is stored under key_move_to_path and the picker finishes.
 */
package com.selletor.activity;

import android.view.View;

import com.selletor.util.ConfigPrefs;
import com.selletor.util.DialogHelper;

import java.io.File;

final class ConfirmSelectListener implements View.OnClickListener {
	final FileSelectActivity owner;
	ConfirmSelectListener(FileSelectActivity fileSelectActivity){
		owner = fileSelectActivity;
	}

	public final void onClick(View view){
		if(owner.selectedPath == null || !new File(owner.selectedPath).exists()){
			DialogHelper.showToast(owner.getApplicationContext(), "路径不存在!");
			return;
		}
		ConfigPrefs.getInstance().putString(owner.getApplicationContext(), "key_move_to_path", owner.selectedPath);
		owner.finish();
	}
}
