package com.selletor.apk;

import com.selletor.entity.FileInfo;

import java.util.List;

final class RootCommandRunnable implements Runnable {
    final SilentInstallClickListener owner;
    private final List apks;

    RootCommandRunnable(SilentInstallClickListener silentinstallclicklistener, List list) {
        owner = silentinstallclicklistener;
        apks = list;
    }

    /**
     * Does nothing if openingInstaller is already set. The flag is set for the whole loop and
     * cleared at the end.
     */
    public final void run() {
        if (!owner.owner.openingInstaller) {
            synchronized (this) {
                owner.owner.openingInstaller = true;
                // Passes the file path of each selected item to openApkInstaller.
                for (FileInfo fileinfo : (List<FileInfo>) apks) {
                    if (fileinfo.isSelected())
                        com.selletor.util.ApkPermissionUtils.openApkInstaller(
                                owner.owner.getActivity().getApplicationContext(),
                                fileinfo.getFilePath());
                }
                owner.owner.openingInstaller = false;
            }
        }
    }
}
