/*
 * Single click handler for the list fragment's toolbar and sort popup, dispatched on view id: it
 * opens the sort popup or drawer, starts a scan, applies one of seven orderings to the adapter, or
 * starts voice input and clears the search box. Ids not listed do nothing.
 */
package com.selletor.apk;

import android.view.View;

import com.selletor.apkmanager.R;
import com.selletor.util.AppSorter;

/**
 * 工具栏点击事件回调
 */
final class ToolbarClickListener implements View.OnClickListener {
	   final ApkListFragment owner;

	    ToolbarClickListener(ApkListFragment owner) {
			this.owner=owner;
		}
		@Override
		public void onClick(View v) {
			// Each sort item tv_s_1 to tv_s_7 closes the sort popup and re-sorts apkList, not
			// searchResults, so any active search filter is dropped.
			switch (v.getId()) {
			case R.id.iv_sort_menu:
				owner.showSortPopup(v);
				break;
			case R.id.iv_tool:
				// 点击左侧工具打开抽屉
				owner.toggleDrawer();
				break;
			case R.id.ll_sca:
				owner.startScan();
				break;
			case R.id.tv_s_1:
				owner.sortPopup.dismiss();
				// 按名称排序
				owner.apkAdapter.setItems(AppSorter.sortByLabel(owner.apkList));
				break;
			case R.id.tv_s_2:
				owner.sortPopup.dismiss();
				// 按首字母升序
				owner.apkAdapter.updateItems(AppSorter.groupSortAscending(owner.apkList));
				break;
			case R.id.tv_s_3:
				owner.sortPopup.dismiss();
				// 按首字母降序
				owner.apkAdapter.updateItems(AppSorter.groupSortDescending(owner.apkList));
				break;
			case R.id.tv_s_4:
				owner.sortPopup.dismiss();
				// 按名称分组排序
				owner.apkAdapter.updateItems(AppSorter.sortByNameGrouped(owner.apkList));
				break;
			case R.id.tv_s_5:
				owner.sortPopup.dismiss();
				// 按最后修改时间
				owner.apkAdapter.updateItems(AppSorter.sortByModified(owner.apkList));
				break;
			case R.id.tv_s_6:
				owner.sortPopup.dismiss();
				// 按文件大小降序
				owner.apkAdapter.updateItems(AppSorter.sortBySizeDesc(owner.apkList));
				break;
			case R.id.tv_s_7:
				owner.sortPopup.dismiss();
				// 按文件大小升序
				owner.apkAdapter.updateItems(AppSorter.sortBySizeAsc(owner.apkList));
				break;
			case R.id.iv_voice_input:
				owner.startVoiceInput();
				// 开始语音输入时同时清空搜索框
			case R.id.iv_edit_clear:
				owner.searchEdit.setText("");
				break;
			}
		}
	}
