/*
 * Handles a tap on the result list by passing the adapter item at that position to the host
 * activity as the selected file, then closing the panel.
 */
package com.selletor.apk;

import android.view.View;
import android.widget.AdapterView;

/**
 * 结果列表选择apk文件处理程序
 */
final class ResultItemClickListener implements AdapterView.OnItemClickListener {
	   final ApkListFragment owner;
	   ResultItemClickListener(ApkListFragment owner) {
			
			this.owner=owner;
		}
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			owner.activity.onFileSelected(owner.apkAdapter.getItem(position));
			owner.activity.dismissPanel();
		}
	}
