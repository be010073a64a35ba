/*
 * Renames each selected file on a background thread, using the format read from the "key_geshi"
 * preference (default 1) in onPreExecute before the work starts. A rename that succeeds, or a file
 * that already has the right name, deselects the item and counts. A clash adds a "(n)" suffix.
 * When anything counted, owner.apkList is stored through DataStoreTask with argument 1, and the
 * result dialog compares the count with owner.selectedCount.
 */
package com.selletor.apk;

import android.os.AsyncTask;

import com.selletor.entity.FileInfo;
import com.selletor.util.DataStoreTask;

import java.io.File;
import java.util.List;

/**
 * Renames each selected file in its own folder to a name built from its label, using the format
 * read from preferences.
 */
final class RenameApksTask extends AsyncTask {
    final ApkListFragment owner;
    private final List apks;
    /**
     * Stays -1 until onPreExecute replaces it on the UI thread.
     */
    int format = -1;

    RenameApksTask(ApkListFragment apklistfragment, List list) {
        super();
        owner = apklistfragment;
        apks = list;
    }

    protected final Object doInBackground(Object[] params) {
        int count = 0;

        for (FileInfo fileinfo : (List<FileInfo>) apks) {
            if (!fileinfo.isSelected())
                continue;
            File file = new File(fileinfo.getFilePath());
            String version = fileinfo.getVersionName();
            // A null version name, or one longer than 10 characters, is replaced by an empty part.
            if (version == null)
                version = "";
            if (version.length() > 10)
                version = "";
            String name = version;
            // For label "abc" and version name "v1", format 1 gives "abc.apk" and format 2 gives
            // "abc-v1.apk". Any other value, including the initial -1, gives "abc_v1.apk".
            switch (format) {
                default:
                    name = fileinfo.getLabel() + "_" + name + ".apk";
                    break;

                case 1:
                    name = fileinfo.getLabel() + ".apk";
                    break;

                case 2:
                    name = fileinfo.getLabel() + "-" + name + ".apk";
                    break;
            }
            // Built with "/" and compared exactly with the stored path, so a stored path in any
            // other form falls through to the rename.
            String targetPath = file.getParent() + "/" + name;
            // An already correct name counts as success and is deselected without any disk access.
            if (fileinfo.getFilePath().equals(targetPath)) {
                fileinfo.setSelected(false);
                count++;
                continue;
            }
            File target = new File(targetPath);
            String freePath;
            int suffix;
            // pick a free "name(n).apk" next to the original file
            for (suffix = 0; target.exists(); target = new File(freePath)) {
                suffix++;
                if (name.matches(".+(\\(\\d+\\))\\.apk")) {
                    int cut = name.lastIndexOf("(");
                    name = name.substring(0, cut) + '(' + suffix + ").apk";
                } else {
                    int cut = name.lastIndexOf(".");
                    name = name.substring(0, cut) + '(' + suffix + ").apk";
                }
                freePath = file.getParent() + "/" + name;
                System.err.println("---fnew重复,改名为:" + freePath);
            }

            if (file.renameTo(target)) {
                // Every entry sharing this id gets the new path from getPath, not only this item.
                for (FileInfo entry : owner.apkList) {
                    if (entry.getId() == fileinfo.getId())
                        entry.setFilePath(target.getPath());
                }
                fileinfo.setSelected(false);
                count++;
                continue;
            }
            // A failed rename leaves the item selected and uncounted. The log shows the unsuffixed
            // target, not the path that was tried.
            System.err.println("----error apkpath" + fileinfo.getFilePath() + "-转-" + targetPath);
        }
        if (count > 0)
            new DataStoreTask(owner.scanListener).execute(1, owner.apkList);
        return count;
    }

    protected final void onPostExecute(Object result) {
        int renamed = (Integer) result;
        StringBuilder builder = new StringBuilder("本次一共批量对");
        // Failures are derived from owner.selectedCount, not from the list. With 5 selected and 3
        // renamed, the dialog reports 2 failures.
        builder.append(owner.selectedCount).append("个文件进行重命名,成功重命名").append(renamed).append("个文件,");
        String message;
        if (owner.selectedCount - renamed == 0)
            message = "没有失败";
        else
            message = "其中有" + (owner.selectedCount - renamed) + "个apk文件重命名失败,请点击菜单重新扫描以更新最新数据";
        builder.append(message);
        com.selletor.util.DialogHelper.showDialog(owner.activity, "批量重命名完成", builder.toString(), "确定", null, true, null, null);
        owner.apkAdapter.notifyDataSetChanged();
        super.onPostExecute(result);
    }

    protected final void onPreExecute() {
        format = com.selletor.util.ConfigPrefs.getInt(owner.getActivity(), "key_geshi", 1);
        super.onPreExecute();
    }
}
