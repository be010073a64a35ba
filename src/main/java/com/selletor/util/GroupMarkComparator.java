package com.selletor.util;

import com.selletor.entity.FileInfo;

import java.util.Comparator;

final class GroupMarkComparator implements Comparator {
    /**
     * A matching name selects both entries and returns 1; different names return -1.
     */
    @Override
    public final int compare(Object o1, Object o2) {
        int ret = 0;
        FileInfo
                info1 = (FileInfo) o1,
                info2 = (FileInfo) o2;
        if (info1.getName().equals(info2.getName())) {
            info1.setSelected(true);
            info2.setSelected(true);
            ret = 1;
        } else ret = -1;
        return ret;
    }
}
