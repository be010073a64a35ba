package com.selletor.util;

import com.selletor.entity.FileInfo;

import java.util.Comparator;

final class GroupMarkComparator implements Comparator {
    /**
     * A matching name selects both entries. Every pair compares as 0, so a list already sorted by
     * name keeps its order and the sort compares each pair of neighbours.
     */
    @Override
    public final int compare(Object o1, Object o2) {
        int ret = 0;
        FileInfo
                info1 = (FileInfo) o1,
                info2 = (FileInfo) o2;
        if (info1.getPackageName().equals(info2.getPackageName())) {
            info1.setSelected(true);
            info2.setSelected(true);
            ret = 0;
        } else ret = 0;
        return ret;
    }
}
