/*
 * Caches the icon and title views of one menu row, so that MenuAdapter can refill a recycled row
 * without looking them up again.
 */
package com.selletor.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 菜单项视图持有类
 * 
 * 
 */
final class MenuViewHolder {

    /** 图标 */
    ImageView iconView;

    /** 标题 */
    TextView titleView;
    
    final MenuAdapter adapter;

    /**
     * 构造方法
     * 
     * @param menuAdapter 适配器
     */
    MenuViewHolder(MenuAdapter menuAdapter) {
        this.adapter = menuAdapter;
    }

}
