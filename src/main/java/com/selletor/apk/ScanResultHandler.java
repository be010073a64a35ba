/*
 * Result callback for a finished scan: given a non-empty list of FileInfo it shows the list layout
 * with its enter animation, loads the label-sorted items into the adapter and appends them to
 * apkList; an empty or null list shows the scan progress view in place of the list.
 */
package com.selletor.apk;

import com.selletor.entity.FileInfo;
import com.selletor.util.AppSorter;
import com.selletor.util.ResultListener;

import java.util.List;

/**
 * 扫描完成时回调函数
 * 
 */
final class ScanResultHandler implements ResultListener {

	   final ApkListFragment owner;//外部fragment引用
	   
	    ScanResultHandler(ApkListFragment owner){
			this.owner=owner;
		}
		@Override
		public void onResult(Object result) {
			// A Boolean or any other non-list result is ignored and leaves the loading state
			// untouched.
			if (!(result instanceof Boolean) && result instanceof List<?>) {
				owner.hideLoading();
				@SuppressWarnings("unchecked")
				List<FileInfo> results = (List<FileInfo>) result;
				if (results != null && results.size() != 0) {
					owner.setViewVisible(owner.listLayout,true);
					owner.setViewVisible(owner.loadLayout,false);
					owner.setViewVisible(owner.scanProgressView,false);
					owner.listLayout.startAnimation(owner.enterAnimation);
					owner.apkAdapter.setItems(AppSorter.sortByLabel(results));
					owner.apkList.addAll(owner.apkAdapter.getItems());
				} else {
					// 显示空提示
					owner.setViewVisible(owner.loadLayout,false);
					owner.setViewVisible(owner.listLayout,false);
					owner.setViewVisible(owner.scanProgressView,true);
				}
			}
		}

	}
