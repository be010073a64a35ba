/*
 * Receives progress and the final count from a delete run over totalCount APK files. Progress goes
 * to the owner's progress dialog, and completion closes that dialog and shows a result dialog.
 * Afterwards the owner reloads its list from the same apks, unless the external storage was found
 * unmounted.
 */
package com.selletor.apk;

import java.util.List;

final class DeleteProgressListener implements com.selletor.util.DeleteCallback {
    final ApkListFragment owner;
    private final int totalCount;
    private final List apks;

    DeleteProgressListener(ApkListFragment apklistfragment, int totalCount, List apks) {
        owner = apklistfragment;
        this.totalCount = totalCount;
        this.apks = apks;
    }

    @Override
    public final void onFinished(int deleted) {
        String message;
        String title;
        // Guarded because the progress dialog may already be gone, and resetProgress runs only
        // when it exists.
        if (owner.progressDialog != null) {
            owner.progressDialog.dismissProgress();
            owner.resetProgress();
        }
        // Three outcomes: all deleted, some missing (deleted below totalCount), or deleted above
        // totalCount, which is reported as an unknown error.
        if (totalCount == deleted) {
            title = "删除完成";
            message = "已完全删除 " + deleted + " 个apk文件";
        } else {
            // For any count mismatch the storage state is checked first, so an unmounted card wins
            // over the count messages. With totalCount 5 and deleted 3, the run is reported as
            // interrupted with 2 failures.
            if (!com.selletor.util.StorageUtils.isExternalMounted()) {
                title = "删除失败";
                message = "检测到SD储存卡已拔出,请检查sdcard是否存在";
            } else if (totalCount - deleted > 0) {
                title = "删除已中断";
                message = "已删除 " + deleted + " 个apk文件,有" + (totalCount - deleted)
                        + "个文件删除发生错误,原因可能是列表数据过旧,本地文件可能已不存在,请点击菜单重新扫描SD储存卡";
            } else {
                title = "未知错误";
                message = "已删除 " + deleted + " 个apk文件,有" + (totalCount - deleted)
                        + "个文件删除发生错误,原因可能是列表数据过旧,本地文件可能已不存在,请点击菜单重新扫描SD储存卡";
            }
        }
        com.selletor.util.DialogHelper.showDialog(owner.activity, title, message, "确定", null, false, null, null);

        // This compares the title text, so a change to the failure title must also be made here.
        if (!title.equals("删除失败"))
            owner.reloadApks(apks);
    }

    @Override
    public final void onProgress(int deleted) {
        owner.progressDialog.setProgress(deleted);
    }
}
