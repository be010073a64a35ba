/*
 * Receives deletion progress counts and the final count from ApkDeleteTask.
 */
package com.selletor.util;

/**
 * 类的作用 : APP删除完成
 */
public interface DeleteCallback {

    void onProgress(int progress);

    void onFinished(int totalCount);

}
