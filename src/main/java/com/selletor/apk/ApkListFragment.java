package com.selletor.apk;

import android.app.Fragment;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.voicerecognition.android.ui.BaiduASRDigitalDialog;
import com.selletor.activity.ApkMainActivity;
import com.selletor.adapter.AppListAdapter;
import com.selletor.apkmanager.R;
import com.selletor.apkscan.ApkScanner;
import com.selletor.entity.FileInfo;
import com.selletor.util.ApkDeleteTask;
import com.selletor.util.AppSorter;
import com.selletor.util.ConfigPrefs;
import com.selletor.util.DataStoreTask;
import com.selletor.util.DialogHelper;
import com.selletor.util.ResultListener;
import com.selletor.util.StorageUtils;
import com.selletor.view.listview.PinnedHeaderListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The list screen: the APKs found on the phone, grouped by initial, with search, sort, the scan
 * panel and the tool sheet for the selected ones.
 */
public final class ApkListFragment extends Fragment {
	/** The recogniser's language for each key_language value, 1 to 4. */
	private static final String[] VOICE_LANGUAGES = { BaiduASRDigitalDialog.LANGUAGE_CHINESE,
			BaiduASRDigitalDialog.LANGUAGE_CANTONESE, BaiduASRDigitalDialog.LANGUAGE_SICHUAN,
			BaiduASRDigitalDialog.LANGUAGE_ENGLISH };

	ApkMainActivity		activity;
	EditText			searchEdit;
	ImageView			clearButton;
	View				loadLayout;
	View				listLayout;
	View				scanProgressView;
	View				emptyIcon;
	View				scannerRotationContainer;
	View				scannerRotationView1;
	View				scannerRotationView2;
	Animation			rotateAnimation1;
	Animation			rotateAnimation2;
	Animation			enterAnimation;
	TextView			tipsText;
	TextView			currentPathText;
	TextView			currentFileNumText;
	TextView			currentApkNumText;
	TextView			totalNumText;
	PopupWindow			sortPopup;
	AppListAdapter		apkAdapter;
	ApkActionDialog		actionDialog;
	DialogHelper		progressDialog;

	/** Every APK of the last scan or saved list; the adapter shows a sorted or searched copy. */
	final ArrayList<FileInfo>	apkList			= new ArrayList<FileInfo>();
	/** The matches of the current search. */
	final List<FileInfo>		searchResults	= new ArrayList<FileInfo>();
	final ResultListener		scanListener	= new ScanResultHandler(this);
	public final SavedListLoader	dataLoader	= new SavedListLoader(this);
	private final ApkScanner	scanner			= new ScanProgressListener(this);
	private final ScanFinishedReceiver	receiver	= new ScanFinishedReceiver(this);

	/** key_search 2: prefix search; otherwise fuzzy. */
	boolean				prefixSearch;
	/** key_language, 1 to 4. */
	int					languageMode;
	/** key_move_to_path, ending in '/'. */
	String				moveToPath;

	boolean				scanFinished;
	long				scanStartTime;
	/** Set while a root install runs. */
	volatile boolean	rootInstalling;
	/** Set while the installer is being handed the selected APKs. */
	volatile boolean	openingInstaller;
	/** Set while a move runs. */
	volatile boolean	moving;
	/** Select all is on. */
	boolean				allSelected;
	int					selectedCount;
	String				selectedNames;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		activity = (ApkMainActivity) getActivity();
		View root = inflater.inflate(R.layout.fragment_apk_list, null);
		ToolbarClickListener toolbarListener = new ToolbarClickListener(this);
		for (int id : new int[] { R.id.iv_edit_clear, R.id.iv_voice_input, R.id.iv_sort_menu, R.id.iv_tool, R.id.ll_sca }) {
			root.findViewById(id).setOnClickListener(toolbarListener);
		}
		searchEdit = (EditText) root.findViewById(R.id.et_search);
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		clearButton = (ImageView) root.findViewById(R.id.iv_edit_clear);
		// Clickable only while there is text, as SearchTextWatcher keeps it.
		clearButton.setClickable(false);

		loadLayout = root.findViewById(R.id.ll_load);
		listLayout = root.findViewById(R.id.fl_list);
		scanProgressView = root.findViewById(R.id.ll_scan);
		emptyIcon = root.findViewById(R.id.tv_empty);
		scannerRotationContainer = root.findViewById(R.id.fl_scanner);
		scannerRotationView1 = root.findViewById(R.id.v_scanner_1);
		scannerRotationView2 = root.findViewById(R.id.v_scanner_2);
		tipsText = (TextView) root.findViewById(R.id.tv_tips);
		currentPathText = (TextView) root.findViewById(R.id.tv_scan_path);
		currentFileNumText = (TextView) root.findViewById(R.id.tv_file_num);
		currentApkNumText = (TextView) root.findViewById(R.id.tv_apk_num);
		totalNumText = (TextView) root.findViewById(R.id.tv_total_num);
		rotateAnimation1 = AnimationUtils.loadAnimation(activity, R.anim.scan_rotate);
		rotateAnimation1.setAnimationListener(new FirstBannerAnimationListener(this));
		rotateAnimation2 = AnimationUtils.loadAnimation(activity, R.anim.scan_rotate);
		rotateAnimation2.setAnimationListener(new SecondBannerAnimationListener(this));
		enterAnimation = AnimationUtils.loadAnimation(activity, R.anim.list_enter);
		enterAnimation.setAnimationListener(new AnimationEndHandler(this));

		PinnedHeaderListView listView = (PinnedHeaderListView) root.findViewById(R.id.lv_apk);
		apkAdapter = new AppListAdapter(activity, new ArrayList<FileInfo>());
		apkAdapter.resetHeaderColor();
		apkAdapter.setHeaderTextColor(getResources().getColor(R.color.light_pink_bolder));
		listView.setHeaderView(inflater.inflate(R.layout.item_app_list_pager, listView, false));
		listView.setAdapter(apkAdapter);
		listView.setOnScrollListener(apkAdapter);
		apkAdapter.setItemClickListener(new ResultItemClickListener(this));
		View actionButton = root.findViewById(R.id.tv_action);
		actionButton.setOnClickListener(new InstallClickListener(this));
		apkAdapter.setActionView(actionButton);

		View sortView = inflater.inflate(R.layout.popup_sort, null);
		for (int id : new int[] { R.id.tv_s_1, R.id.tv_s_2, R.id.tv_s_3, R.id.tv_s_4, R.id.tv_s_5, R.id.tv_s_6, R.id.tv_s_7 }) {
			sortView.findViewById(id).setOnClickListener(toolbarListener);
		}
		sortPopup = new PopupWindow(sortView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A background lets a touch outside the popup close it.
		sortPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));

		activity.registerReceiver(receiver, new IntentFilter(" com.selletor.action.BROADCAST_SCANNER_DONE"), Context.RECEIVER_NOT_EXPORTED);
		if (DataStoreTask.dataFileExists()) {
			dataLoader.reload();
		} else {
			startScan();
		}
		new Handler().postDelayed(new HideLoadingTask(this), 5000L);
		return root;
	}

	/** Reads the settings, which may have changed while another screen was open. */
	@Override
	public void onStart() {
		super.onStart();
		prefixSearch = ConfigPrefs.getInt(activity, "key_search", 1) == 2;
		languageMode = ConfigPrefs.getInt(activity, "key_language", 1);
		moveToPath = ConfigPrefs.getString(activity, "key_move_to_path", new File(DataStoreTask.DATA_DIR).getParent());
		if (!moveToPath.endsWith("/")) {
			moveToPath += "/";
		}
	}

	@Override
	public void onDestroy() {
		activity.unregisterReceiver(receiver);
		scanner.stopScan();
		super.onDestroy();
	}

	/** Scans external storage and the secondary storage for APK files. */
	void startScan() {
		apkList.clear();
		apkAdapter.setItems(apkList);
		scanFinished = false;
		scanner.startScan(activity, Environment.getExternalStorageDirectory(), StorageUtils.findSecondaryStorage());
	}

	/** A scan has started: the scan panel shows in place of the list. */
	void resetScanViews() {
		setViewVisible(loadLayout, false);
		setViewVisible(listLayout, false);
		setViewVisible(scanProgressView, true);
	}

	/** A new list has arrived, from a scan or the saved file: it replaces the one held. */
	void hideLoading() {
		scanFinished = true;
		apkList.clear();
		setViewVisible(loadLayout, false);
		setViewVisible(scannerRotationContainer, false);
		setViewVisible(emptyIcon, true);
	}

	/** Turns a scan banner for the given time, while the scan panel shows it. */
	static void startRotation(View view, Animation animation, long duration) {
		if (view.isShown()) {
			animation.setDuration(duration);
			view.startAnimation(animation);
		}
	}

	/** Counts the selected APKs into selectedCount and returns their names, one a line. */
	String describeSelected(List<FileInfo> list) {
		StringBuilder names = new StringBuilder();
		selectedCount = 0;
		for (FileInfo info : list) {
			if (info.isSelected()) {
				selectedCount++;
				names.append(info.getLabel()).append('\n');
			}
		}
		return names.toString();
	}

	/** The floating action button: opens the tool sheet for the selected APKs. */
	void showActionDialog(int count, List<FileInfo> list) {
		selectedNames = describeSelected(list);
		actionDialog = new ApkActionDialog(this, activity, list);
		actionDialog.show();
		actionDialog.setTitle(selectedCount == 0 ? "您没有选中任何安装包" : "您想对这" + selectedCount + "个安装包干什么?");
	}

	/** The tool sheet's rename button (iv_reset_name): renames the selected APK files. */
	void renameSelected(List<FileInfo> list) {
		new RenameApksTask(this, list).execute();
	}

	/** The tool sheet's delete button (iv_delete_all): deletes the selected APK files. */
	@SuppressWarnings("unchecked")
	void deleteSelected(List<FileInfo> list) {
		progressDialog = new DialogHelper().showProgress(activity, "正在删除...", selectedCount);
		new ApkDeleteTask(new DeleteProgressListener(this, selectedCount, list)).execute(list);
	}

	/**
	 * The tool sheet's install buttons (iv_normal_install, mode 0, and iv_root_install, mode 1):
	 * asks, listing the names, then installs.
	 */
	void confirmInstall(int mode, String names, int count, List<FileInfo> list) {
		DialogHelper.showDialog(activity, mode == 0 ? "批量安装" : "Root静默安装",
				"确定要安装以下" + count + "个应用吗?\n\n" + names, "安装", "取消", true,
				new SilentInstallClickListener(this, mode, count, list), null);
	}

	/** The tool sheet's move button (iv_move_to): moves the selected APK files to moveToPath. */
	void moveApks(int count, List<FileInfo> list) {
		new MoveApksTask(this, new DialogHelper().showProgress(activity, "正在移动...", count), count).execute(list);
	}

	/** Shows and saves the list that a delete left. */
	void reloadApks(List<FileInfo> list) {
		apkAdapter.setItems(AppSorter.sortByLabel(list));
		new DataStoreTask(null).execute(1, list);
	}

	void resetProgress() {
		progressDialog = null;
	}

	void startVoiceInput() {
		Bundle params = new Bundle();
		params.putString(BaiduASRDigitalDialog.PARAM_LANGUAGE, VOICE_LANGUAGES[languageMode - 1]);
		BaiduASRDigitalDialog dialog = new BaiduASRDigitalDialog(activity, params);
		dialog.setDialogRecognitionListener(new VoiceResultListener(this));
		dialog.show();
	}

	void toggleDrawer() {
		activity.toggleMenu();
	}

	void showSortPopup(View anchor) {
		sortPopup.showAsDropDown(anchor);
	}

	void showToast(String message) {
		DialogHelper.showToast(activity, message);
	}

	void setViewVisible(View view, boolean visible) {
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
}
