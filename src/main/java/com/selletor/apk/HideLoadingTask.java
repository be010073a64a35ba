/*
 * Runnable that, if the scan has not finished when it runs, hides the loading and list layouts and
 * shows the scan progress view.
 */
package com.selletor.apk;

/**
 * 扫描未完成时隐藏加载提示
 */
final class HideLoadingTask implements Runnable {
	   final ApkListFragment owner;
	 @Override
     public void run() {
         if (!owner.scanFinished) {
        	 owner.setViewVisible(owner.loadLayout,false);
        	 owner.setViewVisible(owner.listLayout,false);
        	 owner.setViewVisible(owner.scanProgressView,true);
         }
     }
	HideLoadingTask(ApkListFragment owner){
		this.owner=owner;
	}
		
	}
