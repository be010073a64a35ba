package com.selletor.util;

import com.selletor.entity.FileInfo;

import java.util.Comparator;

/**
 * Within one package name, higher version codes come first and the higher of each compared pair
 * is selected. Different names compare as 0, so the prior name order is kept.
 */
final class GroupKeepLargestComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        int ret = 0;
        FileInfo
                info1 = (FileInfo) o1,
                info2 = (FileInfo) o2;
        if (info1.getPackageName().equals(info2.getPackageName())) {
            if (info2.getVersionCode() > info1.getVersionCode()) {
                info2.setSelected(true);
                ret = 1;
            } else {
                if (info2.getVersionCode() < info1.getVersionCode()) {
                    info1.setSelected(true);
                    ret = -1;
                } else {
                    ret = 0;
                }
            }
        } else ret = 0;
        return ret;
    }
}
