package com.selletor.util;

/**
 * 类的作用 : 存储结果监听
 */
public interface ResultListener {

    // 结果回调
    void onResult(Object result);
}
