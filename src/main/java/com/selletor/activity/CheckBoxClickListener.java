package com.selletor.activity;

import android.view.View;

import java.util.List;

/**
 * Single choice: ticking one row unticks the previously selected row.
 */
final class CheckBoxClickListener implements View.OnClickListener {
	final FileListAdapter adapter;
	private final int position;
	private final List items;

	CheckBoxClickListener(FileListAdapter paramFileListAdapter,int paramInt,List paramList){
		adapter = paramFileListAdapter;
		position=paramInt;
		items=paramList;
	}

	public final void onClick(View paramView){
		boolean _check = false;
		
		// Clicking the row that is already selected changes nothing but triggers a redraw.
		if(adapter.owner.selectedIndex != position) {
			_check = (((Boolean)paramView.getTag()).booleanValue() == false);
			((FileItem)items.get(position)).checked = _check;
			if(_check) {
				adapter.owner.selectedName = ((FileItem)items.get(position)).name;
				adapter.owner.selectedPath = ((FileItem)items.get(position)).file.getAbsolutePath();
				adapter.owner.selectView.setText("选择:" + adapter.owner.selectedPath);
			}
			// -1 means no row of this listing is selected.
			if(adapter.owner.selectedIndex >= 0 && adapter.owner.selectedIndex < items.size()) {
				((FileItem)items.get(adapter.owner.selectedIndex)).checked = false;
			}
		}
		
		adapter.owner.selectedIndex = position;
		adapter.notifyDataSetChanged();
	}
}
