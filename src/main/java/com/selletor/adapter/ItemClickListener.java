/*
 * Forwards a tap on a row to the adapter's item click listener, if one is set.
 */
package com.selletor.adapter;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
    
    final AppListAdapter adapter;
    private final int position;

    ItemClickListener(AppListAdapter appListAdapter, int position) {
        this.adapter = appListAdapter;
        this.position = position;
    }

    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            // The parent AdapterView is passed as null, and the id is the tapped view's own id,
            // not a row id.
            adapter.itemClickListener.onItemClick(null, v, position, v.getId());
        }
    }
}
