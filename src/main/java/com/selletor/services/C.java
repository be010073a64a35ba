/*
 * A started service that checks the backend for a newer release of this app. onCreate records the
 * installed version code. Each start reads the startCheckNewVersion extra into manualCheck. If no
 * check is already running, it then queries NewVersion rows whose packageName matches this app and
 * passes the reply to VersionQueryListener. That listener shows the result and clears checking,
 * and the dialog buttons or the listener stop the service.
 */
package com.selletor.services;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;

import cn.bmob.v3.BmobQuery;

import com.selletor.entity.NewVersion;

/**
 * 检查网络获取服务器上的版本信息
 */
public class C extends Service {
    private BmobQuery<NewVersion> query;
    boolean manualCheck;
    int versionCode;
    /**
     * Volatile because the query callback on the listener side sets it back to false; while it is
     * true, a repeated start only refreshes manualCheck.
     */
    volatile boolean checking;

    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        // 获得本地的版本号
        try {
            // If this lookup fails, versionCode stays 0, so any release with a positive code would
            // count as newer.
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (final PackageManager.NameNotFoundException e) {
            stopSelf();
            e.printStackTrace();
        }
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // query is set only once a check has started, so a service that never queried skips
        // clearing the cache.
        if (query != null)
            // 清除查询到的缓存
            BmobQuery.clearAllCachedResults(this);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        try {
            if (intent == null)
                stopSelf();
            // A missing extra reads as false, and false is the value that makes the listener show
            // its toasts.
            manualCheck = intent.getBooleanExtra("startCheckNewVersion", false);
            if (!checking) {
                checking = true;
                query = new BmobQuery<NewVersion>();
                query.addWhereEqualTo("packageName", getPackageName());
                query.findObjects(this, new VersionQueryListener(this));
            }
        } catch (final Exception e) {
            stopSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
