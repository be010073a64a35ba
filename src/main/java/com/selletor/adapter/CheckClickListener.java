/*
 * Flips an app's selected flag when its check box is tapped, then asks the adapter to refresh so
 * that the row redraws with the matching icon.
 */
package com.selletor.adapter;

import android.view.View;

import com.selletor.entity.FileInfo;

final class CheckClickListener implements View.OnClickListener {

    final AppListAdapter adapter;
    private final FileInfo info;

    CheckClickListener(AppListAdapter appListAdapter, FileInfo info) {
        this.adapter = appListAdapter;
        this.info = info;
    }

    public void onClick(View view) {
        // getView sets this tag to true or false on every bind, so the flip starts from the state
        // currently shown.
        info.setSelected(!(Boolean) view.getTag());
        adapter.notifyDataSetChanged();
    }

}
