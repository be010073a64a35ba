/*
 * Caches a picker row's name and check views so that recycled rows skip the view lookups.
 */
package com.selletor.activity;

import android.widget.ImageView;
import android.widget.TextView;

final class FileItemViewHolder {
	TextView nameView;
	ImageView checkView;
	final FileListAdapter	adapter;
	FileItemViewHolder(FileListAdapter fileListAdapter){
		adapter=fileListAdapter;
	}
}
