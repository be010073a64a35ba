package com.selletor.activity;

import android.view.View;
import android.widget.AdapterView;

import java.io.File;

final class FileItemClickListener implements AdapterView.OnItemClickListener {
	final FileSelectActivity owner;
	FileItemClickListener(FileSelectActivity paramFileSelectActivity){
		owner = paramFileSelectActivity;
	}

	/**
	 * Tapping a row enters that directory. Its listing replaces the list unless it is null or
	 * empty.
	 */
	public final void onItemClick(AdapterView<?>paramAdapterView, View paramView, int paramInt, long paramLong){
		File file = owner.fileAdapter.getItem(paramInt).file;
		owner.currentDir = file;
		owner.currentPathView.setText("当前:" + file.getAbsolutePath());
		owner.populateList(file.listFiles());
	}
}
