package com.selletor.apk;

import java.util.List;

/**
 * Turns the delete result into a dialog message and reloads the list, unless external storage
 * turned out to be missing.
 */
final class DeleteProgressListener implements com.selletor.util.DeleteCallback {
    final ApkListFragment owner;
    private final int totalCount;
    private final List apks;

    DeleteProgressListener(ApkListFragment apklistfragment, int i, List list) {
        owner = apklistfragment;
        totalCount = i;
        apks = list;
    }

    @Override
    public final void onFinished(int i) {
        String s2;
        String s;
        if (owner.progressDialog != null) {
            owner.progressDialog.dismissProgress();
            owner.resetProgress();
        }
        // Three outcomes: all deleted, some missing (i below totalCount), or i above totalCount,
        // which is reported as an unknown error.
        if (totalCount == i) {
            s = "删除完成";
            s2 = (new StringBuilder("已完全删除 ")).append(i).append(" 个apk文件").toString();
        } else {
            if (!com.selletor.util.StorageUtils.isExternalMounted()) {
                s = "删除失败";
                s2 = "检测到SD储存卡已拔出,请检查sdcard是否存在";
            } else if (totalCount - i > 0) {
                s = "删除已中断";
                s2 = (new StringBuilder("已删除 ")).append(i).append(" 个apk文件,有").toString();
                s2 = (new StringBuilder(String.valueOf(s2))).append(totalCount - i).toString();
                s2 = (new StringBuilder(String.valueOf(s2))).append("个文件删除发生错误,原因可能是列表数据过旧,本地文件可能已不存在,请点击菜单重新扫描SD储存卡").toString();
            } else {
                s = "未知错误";
                s2 = (new StringBuilder("已删除 ")).append(i).append(" 个apk文件,有").toString();
                s2 = (new StringBuilder(String.valueOf(s2))).append(totalCount - i).toString();
                s2 = (new StringBuilder(String.valueOf(s2))).append("个文件删除发生错误,原因可能是列表数据过旧,本地文件可能已不存在,请点击菜单重新扫描SD储存卡").toString();
            }
        }
        com.selletor.util.DialogHelper.showDialog(owner.activity, s, s2, "确定", null, false, null, null);

        // The list is reloaded in every case except the unmounted-storage failure.
        if (!s.equals("删除失败"))
            owner.reloadApks(apks);
    }

    @Override
    public final void onProgress(int i) {
        // Assumes owner.progressDialog is set while a delete is running.
        owner.progressDialog.setProgress(i);
    }
}
