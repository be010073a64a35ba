package com.selletor.util;

import com.selletor.entity.FileInfo;

import java.io.File;
import java.util.Comparator;

// 按文件修改时间排序,新的在前
final class ModifiedTimeComparator implements Comparator {
    /**
     * Newer files come first and equal times compare as 0. Missing files come after the existing
     * ones. getFilePath() must be non-null. Clears both selections.
     */
    @Override
    public final int compare(Object object1, Object object2) {
        int ret = 0;
        FileInfo
                info1 = (FileInfo) object1,
                info2 = (FileInfo) object2;
        info1.setSelected(false);
        info2.setSelected(false);
        File
                file1 = new File(info1.getFilePath()),
                file2 = new File(info2.getFilePath());
        if (file1.exists() && file2.exists()) {
            if (file2.lastModified() > file1.lastModified()) {
                ret = 1;
            } else if (file2.lastModified() < file1.lastModified()) {
                ret = -1;
            }
        } else ret = Boolean.compare(file2.exists(), file1.exists());
        return ret;
    }
}
