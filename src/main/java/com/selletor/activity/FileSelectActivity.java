/*
 * Lets the user browse folders on external storage and pick one as the move target. onCreate loads
 * the saved path and lists its sibling folders. FileItemClickListener descends into a folder, the
 * back key climbs to the parent, CheckBoxClickListener changes the selection and
 * ConfirmSelectListener saves selectedPath. These collaborators share currentDir, fileItems and
 * the selection fields through this activity.
 */
package com.selletor.activity;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.selletor.adapter.BaseListAdapter;
import com.selletor.apkmanager.R;
import com.selletor.util.ConfigPrefs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileSelectActivity extends BaseActivity {

	private Toolbar						toolbar;
	private TextView 					doneButton;
	private ListView 					fileListView;
	TextView 							currentPathView;
	TextView							selectView;
	BaseListAdapter<FileItem>			fileAdapter;
	File								currentDir;
	List<FileItem>						fileItems;
	
	private File[]						rootFiles;
	String								selectedName;
	/**
	 * -1 means no row is selected; populateList resets it, then sets it when a directory name
	 * matches selectedName, ignoring case.
	 */
	int									selectedIndex = -1;

	String	selectedPath;
	
	/**
	 * Rebuilds the rows from one folder's children, keeping directories whose names do not start
	 * with a dot and checking the one whose name matches selectedName.
	 */
	void populateList(File[] children) {
		// On null or empty input the old rows and selectedIndex stay, even though callers have
		// already updated currentDir and the path label.
		if(children == null || children.length == 0)
			return;
		
		fileItems.clear();
		// The old index belongs to the previous listing.
		selectedIndex = -1;
		for (File f : children) {
			if (f.isFile() || !f.isDirectory())
				continue;
			String name = f.getName();
			if (name.startsWith("."))
				continue;
			if(name.equalsIgnoreCase(selectedName)) {
				fileItems.add(new FileItem(this, name, f, true));
				selectedIndex = fileItems.size() - 1;
			}else {
				fileItems.add(new FileItem(this, name, f, false));
			}
		}
		fileAdapter.setItems(fileItems);
		fileAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_file);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		currentPathView = (TextView) findViewById(R.id.tv_current_path);
		selectView = (TextView) findViewById(R.id.tv_select);
		doneButton = (TextView) findViewById(R.id.btn_done);
		toolbar.l();
		if (toolbar != null) {
			setSupportActionBar(toolbar);
		}
		selectedPath = ConfigPrefs.getInstance().getString(this.getApplicationContext(), "key_move_to_path", Environment.getExternalStorageDirectory().getAbsolutePath() + "/MX应用管理");
		selectView.setText("选择:" + selectedPath);
		// Shows the saved path's parent; if the path has no slash, substring throws and the label
		// is left unset.
		try {
			currentPathView.setText("当前:" + selectedPath.substring(0, selectedPath.lastIndexOf("/")));
		}catch (Exception e){
		}
		getSupportActionBar().setTitle("目录选择");
		getSupportActionBar().show();
		toolbar.setNavigationOnClickListener(new SelectFileCloseListener(this));
		doneButton.setOnClickListener(new ConfirmSelectListener(this));
		fileListView = (ListView) findViewById(R.id.lv_file);
		fileAdapter = new FileListAdapter(this, this);
		fileListView.setAdapter(fileAdapter);
		fileItems = new ArrayList<FileItem>();

		// If the saved folder exists, its parent is listed with that folder checked; otherwise the
		// storage root is listed, checking a folder named after the app.
		File file = new File(selectedPath);
		if(file.exists()) {
			selectedName = file.getName();
			rootFiles = file.getParentFile().listFiles();
		}else {
			selectedName = this.getResources().getString(R.string.app_name);
			rootFiles = Environment.getExternalStorageDirectory().listFiles();
		}
		
		populateList(rootFiles);
		// Needed when populateList returned early, so that the adapter still receives the empty
		// list.
		fileAdapter.setItems(fileItems);
		
		fileListView.setOnItemClickListener(new FileItemClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Example: with storage root /storage/emulated/0, back from its Download folder lists the
		// root; back again reaches the root's parent and returns false.
		case KeyEvent.KEYCODE_BACK: {
			try {
				File parent = currentDir.getParentFile();
				// At the parent of the storage root or at "/", this returns false without changing
				// the list or the current folder.
				if (parent.getAbsolutePath().equals(Environment.getExternalStorageDirectory().getParentFile().getAbsolutePath()) || parent.getAbsolutePath().equals("/")) {
					return false;
				}
				currentDir = parent;
				currentPathView.setText("当前:" + currentDir.getAbsolutePath());
				populateList(currentDir.listFiles());
				return true;
			} catch (Exception e) {
				finish();
			}
			break;
		}
		}

		return super.onKeyDown(keyCode, event);
	}

}
