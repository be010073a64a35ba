/*
 * Child-click listener for the detail list that reports every click as handled, so tapping a
 * detail row does nothing.
 */
package com.selletor.apk;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * 拦截子项点击,不做处理
 */
final class ChildClickConsumer implements ExpandableListView.OnChildClickListener {
	 final ApkDetailFragment owner;//外部fragment引用
	 
	    ChildClickConsumer(ApkDetailFragment fragment) {
	    	 owner=fragment;
		}

		@Override
		public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
			return true;
		}
	}
