package com.selletor.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.selletor.apkmanager.R;
import com.selletor.entity.FileInfo;
import com.selletor.view.listview.AlphabetSectionIndexer;
import com.selletor.view.listview.FilterableSectionAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * APK列表数据适配器
 * 
 * 
 */
public final class AppListAdapter extends FilterableSectionAdapter<FileInfo> {

    private LayoutInflater inflater;

    /** APK应用列表 */
    List<FileInfo> apps;
    /** 是否隐藏首字母分组 */
    boolean hideNames;
    /** 选择框高亮颜色 */
    private int highlightColor = -1;
    /** 列表项点击事件监听 */
    AdapterView.OnItemClickListener itemClickListener;
    /** 包管理器 */
    private PackageManager packageManager;
    /** 悬浮按钮动画显示ID */
    private int showAnimId;
    /** 悬浮按钮动画隐藏ID */
    private int hideAnimId;
    /** 悬浮按钮 */
    private View actionView;
    /** 分组悬浮标题 */
    private View pagerItemView;

    /**
     * 构造方法
     * 
     * @param context 上下文
     * @param apps 列表应用
     */
    public AppListAdapter(Context context, List<FileInfo> apps) {
        // Read once here so every row's check box gets the same tint without a resource lookup on
        // each getView call.
        this.highlightColor = context.getResources().getColor(
                R.color.light_pink_bolder);
        this.inflater = LayoutInflater.from(context);
        // One header view is inflated up front and passed to updateHeader for every row, so the
        // floating section title is a single shared view.
        this.pagerItemView = inflater.inflate(R.layout.item_app_list_pager,
                null);
        // packageManager is always null at this point, so the context's package manager is always
        // taken.
        if (packageManager == null) {
            this.packageManager = context.getPackageManager();
        }
        // The caller's list is kept, not copied; setItems and updateItems clear and refill
        // this same list, so it must be mutable.
        this.apps = apps;
    }

    /**
     * 设置适配器悬浮显示控件
     * 
     * @param actionView 显示View
     */
    public void setActionView(View actionView) {
        // actionView stays null until this runs; onScrollStateChanged checks for that, but
        // showActionView and hideActionView need it set first.
        this.actionView = actionView;
        this.showAnimId = R.anim.floating_action_button_show;
        this.hideAnimId = R.anim.floating_action_button_hide;
    }

    /**
     * 加载Apk列表
     * 
     * @return List<FileInfo>
     */
    @Override
    public List<FileInfo> loadItems() {
        return apps;
    }

    /**
     * 设置项目点击监听
     * 
     * @param itemClickListener 监听接口
     */
    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 设置Apk列表项名称
     * 
     * @param apps Apk列表
     */
    public void setNames(List<FileInfo> apps) {
        String[] names = null;
        // In hidden mode the indexer gets one null entry per item; otherwise one key per item from
        // getInitial, in list order, and a null list gives an empty array.
        if (hideNames) {
            names = new String[apps.size()];
        } else {
            List<String> list = new ArrayList<String>();
            if (apps != null) {
                for (FileInfo app : apps) {
                    list.add(app.getInitial());
                }
            }
            names = list.toArray(new String[list.size()]);
        }
        setSectionIndexer(new AlphabetSectionIndexer(names));
    }

    /**
     * 框架函数非空判断
     * 
     * @param filter 查询内容
     * @return boolean
     */
    @Override
    public boolean matchesFilter(CharSequence filter) {
        // True only for a null or empty filter, so any non-empty query matches nothing.
        return TextUtils.isEmpty(filter);
    }

    /**
     * 显示动画动作
     * 
     * @param animId ID
     */
    private void animateActionView(int animId) {
        // An id of 0 skips the animation; both ids stay 0 until setActionView runs.
        if (animId != 0) {
            Animation showAnim = AnimationUtils.loadAnimation(
                    actionView.getContext(), animId);
            actionView.startAnimation(showAnim);
        }
    }

    /**
     * 显示悬浮Action动作
     */
    public void showActionView() {
        // The visibility check keeps repeated idle callbacks from restarting the show animation.
        if (actionView.getVisibility() != View.VISIBLE) {
            actionView.setVisibility(View.VISIBLE);
            animateActionView(showAnimId);
        }
    }

    /**
     * 隐藏悬浮Action动作
     */
    public void hideActionView() {
        if (actionView.getVisibility() == View.VISIBLE) {
            actionView.setVisibility(View.GONE);
            animateActionView(hideAnimId);
        }
    }

    /**
     * 获取当前适配器显示的APK应用列表
     * 
     * @return List<FileInfo>
     */
    public List<FileInfo> getItems() {
        return apps;
    }

    /**
     * 滚动状态改变回调动作
     * 
     * @param view List视图
     * @param scrollState 滚动状态
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (actionView != null) {
            // SCROLL_STATE_FLING changes nothing; only idle shows the button and touch scrolling
            // hides it.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                showActionView();
            } else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                hideActionView();
            }
        }
    }

    /**
     * 更新列表数据显示
     * 
     * @param apps 列表应用
     */
    public void setItems(List<FileInfo> apps) {
        // Clear runs before addAll, so passing the list from getItems leaves the adapter empty.
        this.apps.clear();
        this.apps.addAll(apps);
        // hideNames must be set before notifying, because the refresh task reads it when it
        // rebuilds the section names.
        this.hideNames = false;
        setHeadersEnabled(true);
        notifyDataSetChanged();
    }

    /**
     * 更新列表数据显示（不分组）
     * 
     * @param apps 列表应用
     */
    public void updateItems(List<FileInfo> apps) {
        this.apps.clear();
        this.apps.addAll(apps);
        this.hideNames = true;
        setHeadersEnabled(false);
        notifyDataSetChanged();
    }

    /**
     * 刷新Apps列表显示
     */
    @Override
    public void notifyDataSetChanged() {
        // Rebuilds the section indexer in a background task, and the list is told of the change
        // only when that task finishes.
        if (apps != null) {
            new RefreshTask(this).execute();
        }
    }

    /**
     * 直接通知父类刷新列表
     */
    void notifyDataSetChangedDirectly() {
        // Skips the override above; calling notifyDataSetChanged from RefreshTask would start
        // another task every time.
        super.notifyDataSetChanged();
    }

    /**
     * 获取适配器对当前项的视图
     * 
     * @param position 当前项
     * @param convertView 重用view
     * @param parent 父view
     * @return 当前项的视图
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppViewHolder holder;
        if (convertView == null) {
            holder = new AppViewHolder(this);
            convertView = inflater.inflate(R.layout.item_app_list, null);

            // cache view fields into the holder
            holder.pagerView = (TextView) convertView
                    .findViewById(R.id.tv_pager);
            holder.iconView = (ImageView) convertView
                    .findViewById(R.id.iv_appicon);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.tv_appname);
            holder.sizeView = (TextView) convertView
                    .findViewById(R.id.tv_appsize);
            holder.versionView = (TextView) convertView
                    .findViewById(R.id.tv_version);
            holder.rippleView = convertView.findViewById(R.id.ripple_item);
            holder.checkView = (ImageView) convertView
                    .findViewById(R.id.cb_wantinstall);
            // The tint is applied only when the row is first inflated and stays on recycled views.
            holder.checkView.setColorFilter(highlightColor); // 高亮
            // Set holder to view
            convertView.setTag(holder);
        } else {
            // We've already seen this view, so we have the ViewHolder object
            holder = (AppViewHolder) convertView.getTag();
        }
        FileInfo info = apps.get(position);
        holder.nameView.setText(info.getLabel());

        holder.versionView.setText("版本:" + info.getVersionName());

        holder.sizeView.setText(info.getSizeText());

        // 异步加载图片
        new ImageLoadTask(this).execute(holder.iconView, info.getIcon());

        // The Boolean tag records the drawn state and CheckClickListener flips selection from it,
        // so it is set on every bind.
        if (info.isSelected()) {
            holder.checkView.setImageResource(R.drawable.ic_check_on);
            holder.checkView.setTag(true);
        } else {
            holder.checkView.setImageResource(R.drawable.ic_check_off);
            holder.checkView.setTag(false);
        }

        // 添加点击光效事件监听
        holder.checkView.setOnClickListener(new CheckClickListener(this, info));
        // A new listener holds this bind's position, so a recycled row never reports the position
        // it had before.
        holder.rippleView.setOnClickListener(new ItemClickListener(this,
                position));

        // 更新悬浮部分
        updateHeader(holder.pagerView, pagerItemView, position);
        return convertView;
    }
}
