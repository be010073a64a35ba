/*
 * A bottom-sheet dialog of batch tools. onCreate binds the close button and six tool icons to this
 * dialog, onClick maps the tapped view to an index, and subclasses act on that index in
 * onToolClicked. Title text goes to the count label instead of a window title.
 */
package com.selletor.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.selletor.apkmanager.R;

public abstract class ToolDialog extends Dialog implements View.OnClickListener{

	/**
	 * Called with -1 for close and 0 to 5 for reset name, delete all, normal install, root
	 * install, move to and check all; the base class does not dismiss the dialog on these clicks.
	 */
	public abstract void onToolClicked(ToolDialog toolDialog, View v, int which);
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.tv_close:
			onToolClicked(this, v, -1);
			break;
		case R.id.iv_reset_name:
			onToolClicked(this, v, 0);
			break;
		case R.id.iv_delete_all:
			onToolClicked(this, v, 1);
			break;
		case R.id.iv_normal_install:
			onToolClicked(this, v, 2);
			break;
		case R.id.iv_root_install:
			onToolClicked(this, v, 3);
			break;	
		case R.id.iv_move_to:
			onToolClicked(this, v, 4);
			break;		
		case R.id.iv_check_all:
			onToolClicked(this, v, 5);
			break;		
		}
	}
	
	private TextView		numView;
	
	public ToolDialog(Context context) {
		super(context, R.style.dialog_theme);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.view_dialog_tool);
		findViewById(R.id.tv_close).setOnClickListener(this);
		findViewById(R.id.iv_reset_name).setOnClickListener(this);
		findViewById(R.id.iv_delete_all).setOnClickListener(this);
		findViewById(R.id.iv_normal_install).setOnClickListener(this);
		findViewById(R.id.iv_root_install).setOnClickListener(this);
		findViewById(R.id.iv_move_to).setOnClickListener(this);
		findViewById(R.id.iv_check_all).setOnClickListener(this);
		numView = (TextView) findViewById(R.id.tv_show_num);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The menu key dismisses the dialog, and the event still goes on to the default handling.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			dismiss();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void setTitle(int titleId) {
		setTitle(getContext().getResources().getString(titleId));
	}

	/**
	 * Before onCreate has run, numView is null and the title is dropped, so titles only show once
	 * the dialog has been created.
	 */
	@Override
	public void setTitle(CharSequence title) {
		if(numView != null) {
			numView.setText(title);
		}
	}
	
	@Override
	public void show() {
		// Each show stretches the window to full width with wrapped height, pins it to the bottom
		// and sets its window animation style.
		super.show();
		Window window = this.getWindow();
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.dialog_animation);
	}

}
