/*
 * Orders entries by package name with String.compareTo, which is case-sensitive. Both entries'
 * selection is cleared while comparing.
 */
package com.selletor.util;

import com.selletor.entity.FileInfo;

import java.util.Comparator;

// 按名称排序
final class NameComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        FileInfo
                info1 = (FileInfo) o1,
                info2 = (FileInfo) o2;
        info1.setSelected(false);
        info2.setSelected(false);
        return info1.getPackageName().compareTo(info2.getPackageName());
    }
}
