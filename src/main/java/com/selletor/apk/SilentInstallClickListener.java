package com.selletor.apk;

import android.view.View;

import com.selletor.util.DialogHelper;

import java.util.List;

final class SilentInstallClickListener implements View.OnClickListener {
    final ApkListFragment owner;
    DialogHelper progressDialog;
    private final int mode;
    private final int totalCount;
    private final List apks;

    SilentInstallClickListener(ApkListFragment apklistfragment, int mode, int totalCount, List apks) {
        owner = apklistfragment;
        this.mode = mode;
        this.totalCount = totalCount;
        this.apks = apks;
    }

    /**
     * Mode 0 runs RootCommandRunnable on a plain thread. Mode 1 shows a progress dialog and starts
     * SilentInstallTask only while owner.rootInstalling is false. Other modes do nothing.
     */
    public final void onClick(View view) {
        if (mode == 0)
            new Thread(new RootCommandRunnable(this, apks)).start();
        else if (mode == 1) {
            progressDialog = new DialogHelper().showProgress(owner.activity, "静默安装...", totalCount);
            if (!owner.rootInstalling)
                new SilentInstallTask(this, totalCount).execute(apks);
        }
    }
}
