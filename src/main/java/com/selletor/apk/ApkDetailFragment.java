/*
 * Detail panel for one APK. onCreateView inflates the layout, binds the header views and
 * expandable list, wires the normal and root install buttons, and fixes the four group titles.
 * showApkInfo then fills the header from the chosen FileInfo, resets infoGroups and starts
 * ApkInfoLoader, which later fills infoGroups and sets the list adapter. The fields are
 * package-visible because the loader, click listeners and install task read and write them
 * directly. showApkInfo needs onCreateView to have run first, since it uses the views and
 * packageManager set there.
 */
package com.selletor.apk;

import android.app.Fragment;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.selletor.adapter.ExpandableAdapter;
import com.selletor.apkmanager.R;
import com.selletor.entity.FileInfo;
import com.selletor.util.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * apk应用详情
 *
 */
public final class ApkDetailFragment extends Fragment {
	private ImageView icon;
	private TextView appName, versionName;
	private View rootView;
	ExpandableListView infoList;
	ArrayList<String> titles;
	ExpandableAdapter infoAdapter;
	ArrayList<List<String>> infoGroups;
	/**
	 * Null until showApkInfo runs; the install listeners check it before acting.
	 */
	FileInfo selectedApk;
	PackageManager packageManager;
	// 是否正在安装
	volatile boolean installing;

	/**
	 * 创建详情视图
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.rootView = inflater.inflate(R.layout.fragment_drawer_right, null);
		infoList = (ExpandableListView) this.rootView.findViewById(R.id.el_list);
		icon = (ImageView) this.rootView.findViewById(R.id.iv_icon);
		appName = (TextView) this.rootView.findViewById(R.id.tv_appName);
		versionName = (TextView) this.rootView.findViewById(R.id.tv_versionName);
		this.rootView.findViewById(R.id.btn_install).setOnClickListener(new InstallClickListener2(this));
		this.rootView.findViewById(R.id.btn_install_root).setOnClickListener(new RootInstallClickListener(this));
		packageManager = getActivity().getPackageManager();
		titles = new ArrayList<String>();
		// These titles must stay in the same order as the four lists ApkInfoLoader returns: app
		// info, permissions, components, files.
		titles.add("应用信息");
		titles.add("应用权限");
		titles.add("组件信息");
		titles.add("文件信息");
		return this.rootView;
	}

	/**
	 * 根据apk文件加载应用详细信息
	 */
	public void showApkInfo(FileInfo fileInfo) {
		selectedApk = fileInfo;
		Bitmap bitmap = BitmapUtils.decodeBitmap(selectedApk.getIcon());
		icon.setImageDrawable(bitmap == null ? null : new BitmapDrawable(bitmap));
		appName.setText(selectedApk.getLabel());
		versionName.setText("版本:" + selectedApk.getVersionName());
		infoGroups = new ArrayList<List<String>>();
		// getFilePath is the archive path that the loader parses.
		new ApkInfoLoader(this).execute(selectedApk.getFilePath());
		infoList.setOnChildClickListener(new ChildClickConsumer(this));
	}
}
