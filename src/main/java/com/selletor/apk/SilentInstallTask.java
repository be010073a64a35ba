package com.selletor.apk;

import android.os.AsyncTask;

import com.selletor.entity.FileInfo;

import java.io.File;
import java.util.List;

final class SilentInstallTask extends AsyncTask {
    final SilentInstallClickListener owner;
    private final int totalCount;

    SilentInstallTask(SilentInstallClickListener silentinstallclicklistener,
                      int totalCount) {
        super();
        owner = silentinstallclicklistener;
        this.totalCount = totalCount;
    }

    /**
     * Sets owner.rootInstalling to true; onPostExecute clears it.
     */
    private Integer installApks(Object[] params) {
        owner.owner.rootInstalling = true;
        // The app's own cache folder, which no other app can write to.
        String cacheDir = owner.owner.activity.getCacheDir().getAbsolutePath();

        File dir = new File(cacheDir);
        if (!dir.exists())
            dir.mkdirs();
        // Every file is copied to this one fixed path. The previous copy is deleted first, so a
        // failed copy leaves nothing to install.
        String path = cacheDir + "/apk_temp";
        File copy = new File(path);

        int processed = 0;
        int installed = 0;

        for (FileInfo fileinfo : (List<FileInfo>) params[0]) {
            if (fileinfo.isSelected()) {
                // Publishes the count before this item is processed, with the item's label as the
                // dialog title.
                publishProgress(processed, fileinfo.getLabel());
                File apk = new File(fileinfo.getFilePath());
                if (apk.exists()) {
                    copy.delete();
                    com.selletor.util.ApkDeleteTask.copyFile(apk, copy);
                    // Only a successful install deselects the item and counts as installed.
                    // deleteOnExit only schedules the temp copy for deletion when the process ends.
                    if (copy.exists() && com.selletor.util.ApkPermissionUtils.installApkAsRoot(path)) {
                        fileinfo.setSelected(false);
                        copy.deleteOnExit();
                        installed++;
                    }
                    // The progress counts every file that exists, whatever the install result.
                    // Missing files are deselected and not counted.
                    processed++;
                } else {
                    fileinfo.setSelected(false);
                }
            }
        }

        return installed;
    }

    protected final Object doInBackground(Object[] params) {
        return installApks(params);
    }

    protected final void onPostExecute(Object result) {
        int installed = (Integer) result;
        String message;
        // Clears rootInstalling only when a progress dialog exists.
        if (owner.progressDialog != null) {
            owner.progressDialog.dismissProgress();
            owner.progressDialog = null;
            owner.owner.rootInstalling = false;
        }


        if (totalCount == installed) {
            message = "已成功静默安装了!" + installed + "个应用";
        } else {
            // When nothing was installed, the root check chooses between a permission reason and a
            // path reason for the message.
            if (installed == 0) {
                message = "静默安装失败";
                if (!com.selletor.util.ApkPermissionUtils.isDeviceRooted())
                    message += ",系统没有root超级权限,或者没有允许本应用使用root权限,请进入系统授权管理相关软件,解除禁止!";
                else
                    message += ",文件所在路径不存在或被更改,您可尝试重新全盘扫描再试试";
            } else {
                message = "已成功安装" + installed + "个应用,但有" + (totalCount - installed)
                        + "个应用安装失败,可能是系统不兼容这些软件,或者路径不存在,也可能是系统内存不足所致!";
            }
        }
        com.selletor.util.DialogHelper.showDialog(
                owner.owner.activity,
                "静默安装提示",
                message,
                "确定",
                null,
                true,
                null,
                null);
        owner.owner.apkAdapter.notifyDataSetChanged();
        super.onPostExecute(result);
    }

    protected final void onProgressUpdate(Object[] values) {
        if (owner.progressDialog != null) {
            owner.progressDialog.setTitle((String) values[1]);
            owner.progressDialog.setProgress((Integer) values[0]);
        }
        super.onProgressUpdate(values);
    }
}
