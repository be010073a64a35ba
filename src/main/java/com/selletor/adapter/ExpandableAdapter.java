/*
 * Backs a two-level expandable list with a list of group titles and a parallel list of child-title
 * lists, where children.get(i) holds the entries under groups.get(i). Both lists are kept by
 * reference and read on each call, so the caller's later changes show on the next redraw. A row
 * view is inflated only when no recycled view is given, and it is reused through a holder stored
 * in its tag. Group rows show the title and the number of children.
 */
package com.selletor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.selletor.apkmanager.R;

import java.util.List;

public final class ExpandableAdapter extends BaseExpandableListAdapter {
    private List<String> groups;

    /**
     * Must hold one list per group, in group order, because children.get(groupPosition) is used
     * for both counts and lookups.
     */
    private List<List<String>> children;

    private LayoutInflater inflater;

    public ExpandableAdapter(List<String> groups,
            List<List<String>> children, Context context) {
        this.groups = groups;
        this.children = children;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
            boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // TextView cached. Otherwise the holder saved in the tag is reused.
        if (convertView == null) {
            holder = new ChildViewHolder(this);
            convertView = inflater.inflate(R.layout.item_expandable_child, null);
            holder.titleView = (TextView) convertView
                    .findViewById(R.id.title);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        holder.titleView.setText(getChild(groupPosition, childPosition)
                .toString());

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
            View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            holder = new GroupViewHolder(this);
            convertView = inflater.inflate(R.layout.item_expandable_group,
                    null);

            holder.titleView = (TextView) convertView
                    .findViewById(R.id.group_text);
            holder.countView = (TextView) convertView
                    .findViewById(R.id.iv_child_num);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // The count is joined to an empty string because an int passed to setText is taken as a
        // string resource id. A group with 3 children shows "3".
        holder.countView.setText(getChildrenCount(groupPosition) + "");
        holder.titleView.setText(getGroup(groupPosition).toString());
        
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Every group and child id is 0, so the ids can't tell rows apart.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
