/*
 * Caches the child views of one app list row, so that AppListAdapter can refill a recycled row
 * through the row's tag instead of looking each view up again.
 */
package com.selletor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class AppViewHolder {

    /** 图标View */
    ImageView iconView;
    /** 名称View */
    TextView nameView;
    /** 版本View */
    TextView versionView;
    /** 大小View */
    TextView sizeView;
    /** 分组分页View */
    TextView pagerView;
    /** 项点击光效 */
    View rippleView;
    /** 选择框View */
    ImageView checkView;
    
    final AppListAdapter adapter;

    /**
     * 构造方法
     * 
     * @param appListAdapter 适配器
     */
    AppViewHolder(AppListAdapter appListAdapter) {
        this.adapter = appListAdapter;
    }
}
