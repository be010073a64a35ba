/*
 * Descends into a tapped directory row: that directory becomes currentDir, the path label shows
 * it, and the list is rebuilt from its children.
 */
package com.selletor.activity;

import android.view.View;
import android.widget.AdapterView;

import java.io.File;

final class FileItemClickListener implements AdapterView.OnItemClickListener {
	final FileSelectActivity owner;
	FileItemClickListener(FileSelectActivity fileSelectActivity){
		owner = fileSelectActivity;
	}

	public final void onItemClick(AdapterView<?>parent, View view, int position, long id){
		File file = owner.fileAdapter.getItem(position).file;
		owner.currentDir = file;
		owner.currentPathView.setText("当前:" + file.getAbsolutePath());
		owner.populateList(file.listFiles());
	}
}
