/*
 * Makes a tapped check image pick its row in the directory picker: it flips that row's checked
 * flag and, when checked, copies the row's name and absolute path into the activity and shows the
 * path. It then clears the previously selected row and redraws the list.
 */
package com.selletor.activity;

import android.view.View;

import java.util.List;

final class CheckBoxClickListener implements View.OnClickListener {
	final FileListAdapter adapter;
	private final int position;
	private final List items;

	CheckBoxClickListener(FileListAdapter fileListAdapter,int position,List items){
		adapter = fileListAdapter;
		this.position=position;
		this.items=items;
	}

	public final void onClick(View view){
		boolean checked = false;
		
		// Tapping the row that is already selected changes no flags; only selectedIndex is
		// rewritten and the list redrawn.
		if(adapter.owner.selectedIndex != position) {
			checked = !(Boolean)view.getTag();
			((FileItem)items.get(position)).checked = checked;
			if(checked) {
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
