package com.selletor.apk;

import android.os.AsyncTask;

import com.selletor.entity.FileInfo;
import com.selletor.util.DataStoreTask;

import java.io.File;
import java.util.Iterator;
import java.util.List;

/**
 * Renames each selected file in its own folder to a name built from its label, using the format
 * read from preferences.
 */
final class RenameApksTask extends AsyncTask {
    final ApkListFragment owner;
    private final List apks;
    int format = -1;

    RenameApksTask(ApkListFragment apklistfragment, List list) {
        super();
        owner = apklistfragment;
        apks = list;
    }

    protected final Object doInBackground(Object aobj[]) {
        int count = 0;

        Iterator iterator = apks.iterator();
        while (iterator.hasNext()) {
            FileInfo fileinfo = (FileInfo) iterator.next();
            if (!fileinfo.isSelected())
                continue;
            File file = new File(fileinfo.getFilePath());
            String s = fileinfo.getVersionName();
            // A null version name, or one longer than 10 characters, is replaced by an empty part.
            if (s == null)
                s = "";
            if (s.length() > 10)
                s = "";
            String s3 = s;
            // For label "abc" and version name "v1", format 1 gives "abc.apk" and format 2 gives
            // "abc-v1.apk". Any other value, including the initial -1, gives "abc_v1.apk".
            switch (format) {
                default:
                    s3 = fileinfo.getLabel() + "_" + s3 + ".apk";
                    break;

                case 1:
                    s3 = fileinfo.getLabel() + ".apk";
                    break;

                case 2:
                    s3 = fileinfo.getLabel() + "-" + s3 + ".apk";
                    break;
            }
            String s4 = file.getParent() + "/" + s3;
            // A file that already has the target name counts as a success and is deselected
            // without being renamed.
            if (fileinfo.getFilePath().equals(s4)) {
                fileinfo.setSelected(false);
                count++;
                continue;
            }
            File file2 = new File(s4);
            String s1;
            int i;
            // pick a free "name(n).apk" next to the original file
            for (i = 0; file2.exists(); file2 = new File(s1)) {
                i++;
                // Suffixes start at (1). For example, "abc.apk" becomes "abc(1).apk", and
                // "abc(1).apk" becomes "abc(2).apk", until the name is free.
                if (s3.matches(".+(\\(\\d+\\))\\.apk")) {
                    int j = s3.lastIndexOf("(");
                    s3 = s3.substring(0, j) + '(' + i + ").apk";
                } else {
                    int k = s3.lastIndexOf(".");
                    s3 = s3.substring(0, k) + '(' + i + ").apk";
                }
                s1 = file.getParent() + "/" + s3;
                System.err.println((new StringBuilder("---fnew重复,改名为:")).append(s1).toString());
            }

            // Files that fail to rename stay selected and are only logged.
            if (file.renameTo(file2)) {
                Iterator iterator1 = owner.apkList.iterator();
                while (iterator1.hasNext()) {
                    FileInfo fileinfo1 = (FileInfo) iterator1.next();
                    if (fileinfo1.getId() == fileinfo.getId())
                        fileinfo1.setFilePath(file2.getPath());
                }
                fileinfo.setSelected(false);
                count++;
                continue;
            }
            StringBuilder builder = new StringBuilder("----error apkpath");
            builder.append(fileinfo.getFilePath()).append("-转-").append(s4);
            System.err.println(builder.toString());
        }
        if (count > 0)
            (new DataStoreTask(owner.scanListener)).execute(new Object[]{
                    Integer.valueOf(1), owner.apkList
            });
        return Integer.valueOf(count);
    }

    protected final void onPostExecute(Object obj) {
        Integer integer = (Integer) obj;
        StringBuilder builder = new StringBuilder("本次一共批量对");
        builder.append(owner.selectedCount).append("个文件进行重命名,成功重命名").append(integer).append("个文件,");
        String message;
        // Failures are selectedCount minus the success count. Files that needed no rename count as
        // successes.
        if (owner.selectedCount - integer.intValue() == 0)
            message = "没有失败";
        else
            message = (new StringBuilder("其中有")).append(owner.selectedCount - integer.intValue()).append("个apk文件重命名失败,请点击菜单重新扫描以更新最新数据").toString();
        builder.append(message);
        com.selletor.util.DialogHelper.showDialog(owner.activity, "批量重命名完成", builder.toString(), "确定", null, true, null, null);
        owner.apkAdapter.notifyDataSetChanged();
        super.onPostExecute(integer);
    }

    /**
     * Reads "key_geshi" (default 1) here on the UI thread, so format is set before doInBackground
     * runs.
     */
    protected final void onPreExecute() {
        com.selletor.util.ConfigPrefs.getInstance();
        android.content.Context context = owner.getActivity();
        int i = com.selletor.util.ConfigPrefs.getInt(context, "key_geshi", 1);
        format = i;
        super.onPreExecute();
    }
}
