/*
 * Deletes the selected APK files of a list on a background thread and reports to a DeleteCallback.
 * It sends a running count after each successful deletion, then the total. Every selected entry is
 * removed from the passed list whether or not its file was deleted, and unselected entries stay.
 */
package com.selletor.util;

import android.os.AsyncTask;

import com.selletor.entity.FileInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.List;

/**
 * 类的作用 : 删除应用后，自动将选中的应用从列表中移除，异步化删除。
 */
public final class ApkDeleteTask extends AsyncTask<List<FileInfo>, Integer, Integer> {

    private DeleteCallback listener;

    public ApkDeleteTask(DeleteCallback callback) {
        listener = callback;
    }

    @Override
    protected final void onProgressUpdate(Integer... values) {
        // values[0] is the count after the latest successful deletion, so it rises by one per
        // deleted file; AsyncTask runs this on the main thread.
        listener.onProgress(values[0]);
        super.onProgressUpdate(values);
    }

    @Override
    protected final Integer doInBackground(List<FileInfo>... params) {
        // The list must be mutable. Example: [A selected, B, C selected], where A deletes and C's
        // file is missing, publishes 1, leaves [B] and returns 1.
        List<FileInfo> list = params[0];
        int count = 0;
        boolean success = false;
        FileInfo info;
        for (int i = 0; i < list.size(); i++) {
            info = list.get(i);
            if (info.isSelected()) {
                String tag = info.getFilePath();
                if (null != tag) {
                    File file = new File(tag);
                    // Only an existing regular file whose path ends in "apk" or "APK" is deleted;
                    // an ending such as "Apk" counts as a failure.
                    if (file.exists() && file.isFile()
                            && (file.getAbsolutePath().endsWith("apk") || file.getAbsolutePath().endsWith("APK"))) {
                        success = file.delete();
                    } else {
                        success = false;
                    }
                } else {
                    success = false;
                }
                if (success) {
                    publishProgress(++count);
                }
                // Decrementing i after the removal makes the loop visit the element that shifted
                // into this index.
                list.remove(i--);
            }
        }
        return count;
    }

    /**
     * Copies all of src into dst through a channel transfer, replacing dst's contents; an
     * IOException is printed, not thrown.
     */
    public static void copyFile(File src, File dst) {
        FileInputStream inStream = null;
        FileOutputStream outStream = null;
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            inStream = new FileInputStream(src);
            outStream = new FileOutputStream(dst);
            inChannel = inStream.getChannel();
            outChannel = outStream.getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != inStream) {
                    inStream.close();
                }
                if (null != inChannel) {
                    inChannel.close();
                }
                if (null != outStream) {
                    outStream.close();
                }
                if (null != outChannel) {
                    outChannel.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected final void onPostExecute(Integer result) {
        // The listener has no null check, so the constructor must be given a non-null callback.
        listener.onFinished(result);
        super.onPostExecute(result);
    }
}
