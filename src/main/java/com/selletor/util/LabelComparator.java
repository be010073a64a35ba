package com.selletor.util;

import com.selletor.entity.FileInfo;

import java.util.Comparator;

// 按类型排序
final class LabelComparator implements Comparator {
    /**
     * Clears the selection of both entries as a side effect, then orders by initial.
     */
    @Override
    public final int compare(Object o1, Object o2) {
        FileInfo
                info1 = (FileInfo) o1,
                info2 = (FileInfo) o2;
        info1.setSelected(false);
        info2.setSelected(false);
        return info1.getInitial().compareTo(info2.getInitial());
    }
}
