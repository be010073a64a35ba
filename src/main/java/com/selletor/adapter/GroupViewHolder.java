/*
 * Caches the title and child-count TextViews of one group row, for reuse by ExpandableAdapter.
 */
package com.selletor.adapter;

import android.widget.TextView;

final class GroupViewHolder {
    /** 名称文字 */
    TextView titleView;
    
    /** 子项目数 */
    TextView countView;
    
    final ExpandableAdapter adapter;

    GroupViewHolder(ExpandableAdapter expandableAdapter) {
        this.adapter = expandableAdapter;
    }
}
