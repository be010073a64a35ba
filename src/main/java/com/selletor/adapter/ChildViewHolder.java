/*
 * Caches the title TextView of one child row, so that ExpandableAdapter can reuse recycled rows.
 */
package com.selletor.adapter;

import android.widget.TextView;

final class ChildViewHolder {
    /** 名称文字 */
    TextView titleView;
    final ExpandableAdapter adapter;

    ChildViewHolder(ExpandableAdapter expandableAdapter) {
        this.adapter = expandableAdapter;
    }
}
