/*
 * Moves each selected APK file into the owner's moveToPath folder on a background thread and
 * reports the running count to an optional progress dialog. It ends with a summary dialog. A name
 * clash in the target gets a "(n)" suffix, and each move that succeeds writes the new path into
 * the owner's apkList. If anything moved, that list is stored through DataStoreTask with argument
 * 1. The owner's moving flag is set when the background work starts and cleared in onPostExecute.
 */
package com.selletor.apk;

import android.os.AsyncTask;

import com.selletor.entity.FileInfo;
import com.selletor.util.DataStoreTask;
import com.selletor.util.DialogHelper;

import java.io.File;
import java.util.ArrayList;

final class MoveApksTask extends AsyncTask {
    final ApkListFragment owner;
    private final DialogHelper dialog;
    private final int expectedCount;

    MoveApksTask(ApkListFragment apklistfragment,
                 DialogHelper dialoghelper,
                 int expectedCount) {
        super();
        owner = apklistfragment;
        dialog = dialoghelper;
        this.expectedCount = expectedCount;
    }

    /**
     * params[0] must be an ArrayList of FileInfo, because the cast below throws for any other
     * type.
     */
    protected final Object doInBackground(Object[] params) {
        owner.moving = true;
        int moved = 0;

        String name;
        for (FileInfo fileinfo : (ArrayList<FileInfo>) params[0]) {
            if (fileinfo.isSelected()) {
                File source = new File(fileinfo.getFilePath());
                if (source.exists()) {
                    File targetDir = new File(owner.moveToPath);
                    // If the folder is missing and cannot be created, the item is skipped and not
                    // counted.
                    if (targetDir.exists() || targetDir.mkdirs()) {
                        name = source.getName();
                        // moveToPath is joined to the name directly, so it must end with a
                        // separator for the file to land inside the folder.
                        File target = new File(owner.moveToPath + name);
                        String targetPath = target.getAbsolutePath();
                        String sourcePath = source.getAbsolutePath();
                        // A file already at the target path, compared ignoring case, counts as
                        // moved without touching the disk.
                        if (targetPath.equalsIgnoreCase(sourcePath)) {
                            moved++;
                            publishProgress(new Integer[]{moved});
                        } else {
                            int suffix = 0;
                            File destination;
                            if (target.exists()) {
                                // pick a free "name(n).apk" in the target folder
                                do {
                                    suffix++;
                                    // A clash on "app.apk" tries "app(1).apk", then "app(2).apk",
                                    // cutting at the last "(" once the name carries a number. A
                                    // name that already has one, such as "app(3).apk", restarts at
                                    // "app(1).apk". "x.APK" does not match the pattern and becomes
                                    // "x(1).apk".
                                    if (name.matches(".+(\\(\\d+\\))\\.apk")) {
                                        int cut = name.lastIndexOf("(");
                                        name = name.substring(0, cut) + '(' + suffix + ").apk";
                                    } else {
                                        int cut = name.lastIndexOf(".");
                                        name = name.substring(0, cut) + '(' + suffix + ").apk";
                                    }
                                    String destinationPath = owner.moveToPath + name;
                                    destination = new File(destinationPath);
                                    System.err.println("---fnew重复,改名为:" + destinationPath);
                                }
                                while (destination.exists());
                            } else {
                                destination = target;
                            }

                            // A failed rename is skipped silently: it is not counted and the paths
                            // are left unchanged.
                            if (source.renameTo(destination)) {
                                moved++;
                                publishProgress(new Integer[]{moved});
                                // Every entry in apkList whose getId() equals this item's id
                                // gets the new path, not just this item.
                                for (FileInfo entry : owner.apkList) {
                                    if (entry.getId() == fileinfo.getId()) {
                                        entry.setFilePath(destination.getAbsolutePath());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        if (moved > 0) {
            // Stores owner.apkList, not the list that was passed in, and only when at least one
            // file moved.
            new DataStoreTask(owner.scanListener).execute(1, owner.apkList);
        }
        return moved;
    }

    protected final void onPostExecute(Object result) {
        int moved = (Integer) result;
        if (dialog != null)
            dialog.dismissProgress();
        String message;
        // With expectedCount 4, a result of 4 gives full success. A result of 0 gives a failure
        // message, with a storage hint added if the card is unmounted, and 1 to 3 give a partial
        // count.
        if (expectedCount == moved) {
            message = "完全移动成功,apk安装包文件已全部移动到\" " + owner.moveToPath + " \"下";
        } else {
            if (moved == 0) {
                message = "整合文件时移动失败";
                if (!com.selletor.util.StorageUtils.isExternalMounted())
                    message += ",原因是检测到SD卡不存在,请插入sdcard在重试";
            } else {
                message = "成功整合了" + moved + "个apk安装包 ,apk安装包文件已移动到\" " + owner.moveToPath + " \"下";
            }
        }
        com.selletor.util.DialogHelper.showDialog(owner.activity, "整合完成", message, "确定", null, false, null, null);
        owner.moving = false;
        // Redrawn after moving is cleared so that the rows show the updated paths.
        owner.apkAdapter.notifyDataSetChanged();
        super.onPostExecute(result);
    }

    protected final void onProgressUpdate(Object[] values) {
        // values[0] is the running moved count, which skipped items do not raise.
        if (dialog != null)
            dialog.setProgress((Integer) values[0]);
        super.onProgressUpdate(values);
    }
}
