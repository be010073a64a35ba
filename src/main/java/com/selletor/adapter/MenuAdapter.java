/*
 * Shows a menu of FileSummary entries, each as an icon and a title, using the item list and
 * inflater kept by BaseListAdapter.
 */
package com.selletor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selletor.apkmanager.R;
import com.selletor.entity.FileSummary;

/**
 * 菜单列表Adapter
 * 
 * 
 */
public final class MenuAdapter extends BaseListAdapter<FileSummary> {

    /**
     * 构造方法
     * 
     * @param context 上下文
     */
    public MenuAdapter(Context context) {
        super(context);
    }

    /**
     * 填充菜单列表项
     * 
     * @param position 位置
     * @param convertView 视图空间
     * @param parent 父容器
     * @return {@link View}
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MenuViewHolder holder;
        // Only a new row inflates menu_item and looks up its two views. A recycled row gets them
        // from the holder in its tag, so every view this adapter returns carries a MenuViewHolder.
        if (convertView == null) {
            holder = new MenuViewHolder(this);
            convertView = inflate(R.layout.menu_item);
            holder.iconView = (ImageView) convertView
                    .findViewById(R.id.iv_menu_icon);
            holder.titleView = (TextView) convertView
                    .findViewById(R.id.tv_item);
            convertView.setTag(holder);
        } else {
            holder = (MenuViewHolder) convertView.getTag();
        }
        FileSummary menuItem = items.get(position);
        // The value from getIconId is used as a drawable resource id.
        holder.iconView.setImageResource(menuItem.getIconId());
        holder.titleView.setText(menuItem.getTitle());
        return convertView;
    }

}
