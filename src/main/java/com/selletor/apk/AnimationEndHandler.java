/*
 * Listens to an animation and, when it ends, makes the owning list fragment's adapter redraw its
 * rows; start and repeat events are ignored.
 */
package com.selletor.apk;

import android.view.animation.Animation;

/**
 * 动画结束后刷新列表数据
 */
final class AnimationEndHandler implements  Animation.AnimationListener{
	   final ApkListFragment owner;//外部fragment引用
	   AnimationEndHandler(ApkListFragment owner){
			this.owner=owner;
		}
	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// No adapter yet means nothing to refresh.
		if(owner.apkAdapter!=null){
			owner.apkAdapter.notifyDataSetChanged();
		}			
	}
}
