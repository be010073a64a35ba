package com.selletor.apk;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.selletor.activity.ApkMainActivity;
import com.selletor.adapter.MenuAdapter;
import com.selletor.apkmanager.R;
import com.selletor.entity.FileSummary;

import java.util.Arrays;

/**
 * The menu in the main screen's left drawer, its rows in MenuItemClickListener's order.
 */
public final class DrawerFragment extends Fragment {
	ApkMainActivity activity;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		activity = (ApkMainActivity) getActivity();
		View root = inflater.inflate(R.layout.fragment_drawer_left, null);
		// Touches that no row takes stay in the drawer instead of reaching the list below.
		root.setOnTouchListener(new TouchBlockListener(this));
		MenuAdapter adapter = new MenuAdapter(activity);
		adapter.setItems(Arrays.asList(new FileSummary("首页", R.drawable.ic_menu_home),
				new FileSummary("关于", R.drawable.ic_menu_about),
				new FileSummary("积分墙", R.drawable.ic_menu_offer),
				new FileSummary("意见反馈", R.drawable.ic_menu_feedback),
				new FileSummary("设置", R.drawable.ic_menu_setting),
				new FileSummary("退出", R.drawable.ic_menu_exit)));
		ListView menu = (ListView) root.findViewById(R.id.lv_menu);
		menu.setAdapter(adapter);
		menu.setOnItemClickListener(new MenuItemClickListener(this));
		return root;
	}
}
