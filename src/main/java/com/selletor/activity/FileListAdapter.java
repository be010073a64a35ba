/*
 * Draws each directory row of the picker with its name and a check image, applying a fixed color
 * filter to the image. It wires the image to a CheckBoxClickListener that carries the row position
 * and the shared item list.
 */
package com.selletor.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selletor.adapter.BaseListAdapter;
import com.selletor.apkmanager.R;

import java.util.List;

final class FileListAdapter extends BaseListAdapter<FileItem> {
	final FileSelectActivity owner;

	FileListAdapter(FileSelectActivity fileSelectActivity,Context context) {
		super(context);
		owner=fileSelectActivity;
	}

	public final View getView(int position, View convertView, ViewGroup parent){
		FileItemViewHolder holder;
		// A new row inflates the layout and stores a holder as its tag; a recycled row reuses that
		// holder.
		if (convertView == null){
			holder=new FileItemViewHolder(this);
			convertView=inflate(R.layout.item_file_list);
			holder.nameView=((TextView)convertView.findViewById(R.id.tv_filename));
			holder.checkView=((ImageView)convertView.findViewById(R.id.cb_check));
			convertView.setTag(holder);
		}else{
			holder=((FileItemViewHolder)convertView.getTag());
		}
		List<FileItem>items=getItems();
		holder.nameView.setText((items.get(position)).name);
		holder.checkView.setColorFilter(-316067);

		if((items.get(position)).checked){
			holder.checkView.setImageResource(R.drawable.ic_check_on);
			// The Boolean tag records the drawn state, and CheckBoxClickListener negates it to get
			// the row's new checked value.
			holder.checkView.setTag(Boolean.valueOf(true));
		}else{
			holder.checkView.setImageResource(R.drawable.ic_check_off);
			holder.checkView.setTag(Boolean.valueOf(false));
		}
		holder.checkView.setOnClickListener(new CheckBoxClickListener(this,position,items));
		return convertView;
	}
}
