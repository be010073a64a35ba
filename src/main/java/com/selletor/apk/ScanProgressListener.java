/*
 * Scanner callbacks that drive the list fragment's scan screen. resetState prepares the views,
 * counters, rotation animations and start time; onPathFound and onApkFound update running counts;
 * onScanFinished reports the result, hands it on and stops the animations. fileCount and apkCount
 * live here and are zeroed in resetState, so one instance can serve repeated scans.
 */
package com.selletor.apk;

import android.view.WindowManager;

import com.selletor.apkscan.ApkScanner;
import com.selletor.entity.FileInfo;
import com.selletor.util.DataStoreTask;

import java.util.List;

/**
 * 全盘扫描时回调函数
 */
final class ScanProgressListener extends ApkScanner {
	private int fileCount = 0;
	private int apkCount = 0;
	   final ApkListFragment owner;//外部fragment引用
	    ScanProgressListener(ApkListFragment owner){
	    	super();
			this.owner=owner;
			
		}
		@Override
		protected void onApkFound(String path) {
			owner.tipsText.setText(path);
			++apkCount;
			owner.currentApkNumText.setText("APK:" + apkCount + " 个");
		}

		@Override
		protected void onScanFinished(List<FileInfo> result) {
			owner.describeSelected(result);
			// scanStartTime comes from nanoTime in resetState; dividing by 10^9 gives whole
			// seconds, e.g. 2,500,000,000 ns shows as 2.
			long cost = System.nanoTime()
					-owner.scanStartTime;
			owner.showToast("已找到" + result.size() + "个apk文件,共耗时:"
					+ cost / ((long) 1000 * 1000 * 1000) + "秒");
			owner.scanListener.onResult(result);
			new DataStoreTask(null).execute(1, result);
			owner.scannerRotationView1.clearAnimation();
			owner.scannerRotationView2.clearAnimation();
			// Clears the keep-screen-on flag that resetState added.
			owner.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}

		@Override
		protected void onScanStarted() {
			owner.tipsText.setText("扫描完成,正在解析...");
		}

		@Override
		protected void onPathFound(String path) {
			owner.currentPathText.setText("位置:" + path);
			++fileCount;
			// Shows APKs found over paths seen, e.g. 3/120.
			owner.totalNumText.setText(apkCount+"/"+fileCount);
			owner.currentFileNumText.setText("文件:" + fileCount + " 个");
		}

		@Override
		protected void resetState() {
			owner.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			owner.setViewVisible(owner.emptyIcon,false);
			owner.setViewVisible(owner.scannerRotationContainer,true);
			owner.currentPathText.setText("位置:--");
			owner.currentFileNumText.setText("文件:0个");
			owner.currentApkNumText.setText("APK:0个");
			owner.totalNumText.setText("0");
			owner.resetScanViews();
			owner.scannerRotationView1.startAnimation(owner.rotateAnimation1);
			owner.scannerRotationView2.startAnimation(owner.rotateAnimation2);
			owner.tipsText.setText("正在全盘扫描...");
			fileCount = 0;
			apkCount=0;
			owner.scanStartTime=System.nanoTime();
		}

	}
