package com.selletor.apk;

import android.os.AsyncTask;

import com.selletor.entity.FileInfo;

import java.io.File;
import java.util.List;

final class SilentInstallTask extends AsyncTask {
    final SilentInstallClickListener owner;
    private final int totalCount;

    SilentInstallTask(SilentInstallClickListener silentinstallclicklistener,
                      int i) {
        super();
        owner = silentinstallclicklistener;
        totalCount = i;
    }

    /**
     * Sets owner.rootInstalling to true; onPostExecute clears it.
     */
    private Integer installApks(Object[] aobj) {
        owner.owner.rootInstalling = true;
        String temp;
        // The app's own cache folder, which no other app can write to.
        temp = owner.owner.activity.getCacheDir().getAbsolutePath();

        File file = new File(temp);
        if (!file.exists())
            file.mkdirs();
        // Every file is copied to this one fixed path. The previous copy is deleted first, so a
        // failed copy leaves nothing to install.
        String path = temp + "/apk_temp";
        File file1 = new File(path);

        int i = 0;
        int installed = 0;

        for (FileInfo fileinfo : (List<FileInfo>) aobj[0]) {
            if (fileinfo.isSelected()) {
                // Publishes the count before this item is processed, with the item's label as the
                // dialog title.
                publishProgress(new Object[]{
                        Integer.valueOf(i), fileinfo.getLabel()
                });
                String f = fileinfo.getFilePath();
                File file2 = new File(f);
                if (file2.exists()) {
                    file1.delete();
                    com.selletor.util.ApkDeleteTask.copyFile(file2, file1);
                    // Only a successful install deselects the item and counts as installed.
                    // deleteOnExit only schedules the temp copy for deletion when the process ends.
                    if (file1.exists() && com.selletor.util.ApkPermissionUtils.installApkAsRoot(path)) {
                        fileinfo.setSelected(false);
                        file1.deleteOnExit();
                        installed++;
                    }
                    // The progress counts every file that exists, whatever the install result.
                    // Missing files are deselected and not counted.
                    i++;
                } else {
                    fileinfo.setSelected(false);
                }
            }
        }

        return Integer.valueOf(installed);
    }

    protected final Object doInBackground(Object aobj[]) {
        return installApks(aobj);
    }

    protected final void onPostExecute(Object obj) {
        Integer integer = (Integer) obj;
        String message = "";
        // Clears rootInstalling only when a progress dialog exists.
        if (owner.progressDialog != null) {
            owner.progressDialog.dismissProgress();
            owner.progressDialog = null;
            owner.owner.rootInstalling = false;
        }


        if (totalCount == integer.intValue()) {
            message = (new StringBuilder("已成功静默安装了!")).append(integer).append("个应用").toString();
        } else {
            // When nothing was installed, the root check chooses between a permission reason and a
            // path reason for the message.
            if (integer.intValue() == 0) {
                boolean flag = com.selletor.util.ApkPermissionUtils.isDeviceRooted();
                message = "静默安装失败";
                if (!flag)
                    message = (new StringBuilder(String.valueOf(message))).append(",系统没有root超级权限,或者没有允许本应用使用root权限,请进入系统授权管理相关软件,解除禁止!").toString();
                else
                    message = (new StringBuilder(String.valueOf(message))).append(",文件所在路径不存在或被更改,您可尝试重新全盘扫描再试试").toString();
            } else {
                message = (new StringBuilder("已成功安装")).append(integer).append("个应用,但有").toString();
                message = (new StringBuilder(String.valueOf(message))).append(totalCount - integer.intValue()).toString();
                message = (new StringBuilder(String.valueOf(message))).append("个应用安装失败,可能是系统不兼容这些软件,或者路径不存在,也可能是系统内存不足所致!").toString();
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
        super.onPostExecute(integer);
    }

    protected final void onProgressUpdate(Object aobj[]) {
        if (owner.progressDialog != null) {
            owner.progressDialog.setTitle((String) aobj[1]);
            owner.progressDialog.setProgress(((Integer) aobj[0]).intValue());
        }
        super.onProgressUpdate(aobj);
    }
}
