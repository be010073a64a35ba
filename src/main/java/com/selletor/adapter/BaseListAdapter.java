package com.selletor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List数据适配器基类
 * 
 * 
 * @param <T> 数据类型
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    /** 列表数据 */
    protected List<T> items;
    /** 布局填充器 */
    protected LayoutInflater inflater;

    /**
     * 构造方法
     * 
     * @param context 上下文
     */
    public BaseListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        items = new ArrayList<T>();
        // Runs from the super constructor before subclass fields are initialized, so an override
        // of notifyDataSetChanged sees default values here.
        notifyDataSetChanged();
    }

    /**
     * 视图填充
     * 
     * @param layoutId 布局ID
     * @return 填充后的视图
     */
    protected final View inflate(int layoutId) {
        return inflater.inflate(layoutId, null);
    }

    /**
     * 清除列表数据
     */
    public final void clear() {
        // A null list is left alone and no change is reported.
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * 添加列表项
     * 
     * @param item 列表项
     */
    public final void add(T item) {
        if (items == null) {
            items = new ArrayList<T>();
        }
        // Null items are dropped without any notification.
        if (item != null) {
            items.add(item);
            notifyDataSetChanged();
        }
    }

    /**
     * 设置适配器数据
     * 
     * @param items 数据
     */
    public final void setItems(List<T> items) {
        // Always replaces the list with a fresh copy, so later edits to the caller's list don't
        // show; a null argument empties the data without notifying.
        this.items = new ArrayList<T>();
        if (items != null) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * 获取适配器所有数据
     * 
     * @return 列表数据
     */
    public final List<T> getItems() {
        return items;
    }

    /**
     * 获取数量
     * 
     * @return int
     */
    @Override
    public int getCount() {
        // A null list counts as empty.
        return (items == null) ? 0 : items.size();
    }

    /**
     * 获取对应位置的列表数据
     * 
     * @param id 索引
     * @return 列表数据
     */
    @Override
    public T getItem(int id) {
        return items.get(id);
    }

    /**
     * 获取列表项ID
     * 
     * @param id 索引
     * @return long
     */
    @Override
    public long getItemId(int id) {
        // The id is the position itself, so it changes whenever items move.
        return id;
    }
}
