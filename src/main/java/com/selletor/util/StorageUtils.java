/*
 * Locates storage: findSecondaryStorage searches the children of /storage for one other than the
 * primary external storage, and isExternalMounted reports whether primary external storage is
 * mounted.
 */
package com.selletor.util;

import android.os.Environment;

import java.io.File;

/**
 * 类的作用 : 存储器帮助类
 */
public final class StorageUtils {

    /**
     * Returns the first visible, existing directory in listFiles order, which is unspecified. It
     * returns null when nothing matches or when any exception is thrown, including a failed
     * listing of /storage.
     */
    public static File findSecondaryStorage() {
        try {
            File[] roots = new File("/").listFiles();
            if (roots != null && roots.length > 0) {
                for (File root : roots) {
                    if (root.getName().equals("storage")) {
                        File[] files = root.listFiles();
                        for (File f : files) {
                            if (!Environment.getExternalStorageDirectory().getAbsolutePath()
                                    .equals(f.getAbsolutePath())) {
                                if (f.isDirectory() && !f.isHidden() && f.exists()) {
                                    return f;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // 检查是否插入了外部SD卡
    public static boolean isExternalMounted() {
        // A read-only mount reports a different state, so it yields false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

}
