package com.selletor.apk;

import android.os.AsyncTask;

import com.selletor.entity.FileInfo;
import com.selletor.util.DataStoreTask;
import com.selletor.util.DialogHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Moves the selected files into owner.moveToPath on a background thread and reports progress as a
 * running count.
 */
final class MoveApksTask extends AsyncTask {
    final ApkListFragment owner;
    private final DialogHelper dialog;
    private final int expectedCount;

    MoveApksTask(ApkListFragment apklistfragment,
                 DialogHelper dialoghelper,
                 int i) {
        super();
        owner = apklistfragment;
        dialog = dialoghelper;
        expectedCount = i;
    }

    protected final Object doInBackground(Object aobj[]) {
        // Kept true while the move runs; onPostExecute sets it back to false.
        owner.moving = true;
        int i = 0;

        String s;
        for (Iterator<FileInfo> iterator = ((ArrayList<FileInfo>) aobj[0]).iterator(); iterator.hasNext(); ) {
            FileInfo fileinfo = iterator.next();
            if (fileinfo.isSelected()) {
                File file2 = new File(fileinfo.getFilePath());
                if (file2.exists()) {
                    File file3 = new File(owner.moveToPath);
                    // Creates the target folder if needed. A file whose folder cannot be created
                    // is skipped and not counted.
                    if (file3.exists() || file3.mkdirs()) {
                        s = file2.getName();
                        File file4 = new File(owner.moveToPath + s);
                        String s1 = file4.getAbsolutePath();
                        String s2 = file2.getAbsolutePath();
                        // If the file is already at the target path (case-insensitive), it counts
                        // as moved and no rename is attempted.
                        if (s1.equalsIgnoreCase(s2)) {
                            i++;
                            publishProgress(new Integer[]{
                                    Integer.valueOf(i)
                            });
                        } else {
                            boolean flag = file4.exists();
                            int j = 0;
                            File file1;
                            if (flag) {
                                // pick a free "name(n).apk" in the target folder
                                do {
                                    j++;
                                    // Replaces an existing "(n)" suffix instead of stacking
                                    // another one. For example, "a.apk" becomes "a(1).apk", then
                                    // "a(2).apk", until no file has that name.
                                    if (s.matches(".+(\\(\\d+\\))\\.apk")) {
                                        int k = s.lastIndexOf("(");
                                        s = s.substring(0, k) + '(' + j + ").apk";
                                    } else {
                                        int l = s.lastIndexOf(".");
                                        s = s.substring(0, l) + '(' + j + ").apk";
                                    }
                                    String s3 = owner.moveToPath + s;
                                    file1 = new File(s3);
                                    System.err.println((new StringBuilder("---fnew重复,改名为:")).append(s3).toString());
                                }
                                while (file1.exists());
                            } else {
                                file1 = file4;
                            }

                            // A failed rename is skipped silently: it is not counted and the tags
                            // are left unchanged.
                            if (file2.renameTo(file1)) {
                                i++;
                                publishProgress(new Integer[]{
                                        Integer.valueOf(i)
                                });
                                // Every entry in apkList whose getId() equals this item's id
                                // gets the new path, not just this item.
                                Iterator iterator1 = owner.apkList.iterator();
                                while (iterator1.hasNext()) {
                                    FileInfo fileinfo1 = (FileInfo) iterator1.next();
                                    if (fileinfo1.getId() == fileinfo.getId()) {
                                        fileinfo1.setFilePath(file1.getAbsolutePath());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Starts the DataStoreTask only when at least one file was moved.
        if (i > 0) {
            (new DataStoreTask(owner.scanListener)).execute(new Object[]{
                    Integer.valueOf(1), owner.apkList
            });
        }
        return Integer.valueOf(i);
    }

    protected final void onPostExecute(Object obj) {
        Integer integer = (Integer) obj;
        if (dialog != null)
            dialog.dismissProgress();
        String s;
        // The message depends on how many files moved. If none moved and external storage is
        // unmounted, the message gives the missing SD card as the reason.
        if (expectedCount == integer.intValue()) {
            s = (new StringBuilder("完全移动成功,apk安装包文件已全部移动到\" ")).append(owner.moveToPath).append(" \"下").toString();
        } else {
            if (integer.intValue() == 0) {
                s = "整合文件时移动失败";
                if (!com.selletor.util.StorageUtils.isExternalMounted())
                    s = (new StringBuilder(String.valueOf(s))).append(",原因是检测到SD卡不存在,请插入sdcard在重试").toString();
            } else {
                s = (new StringBuilder("成功整合了")).append(integer).append("个apk安装包 ,apk安装包文件已移动到\" ").append(owner.moveToPath).append(" \"下").toString();
            }
        }
        com.selletor.util.DialogHelper.showDialog(owner.activity, "整合完成", s, "确定", null, false, null, null);
        owner.moving = false;
        owner.apkAdapter.notifyDataSetChanged();
        super.onPostExecute(integer);
    }

    protected final void onProgressUpdate(Object aobj[]) {
        Integer ainteger[] = (Integer[]) aobj;
        if (dialog != null)
            dialog.setProgress(ainteger[0].intValue());
        super.onProgressUpdate(ainteger);
    }
}
