/*
 * Orders NewVersion rows by descending newVersionCode, so that after Collections.sort the newest
 * release comes first.
 */
package com.selletor.services;

import com.selletor.entity.NewVersion;

import java.util.Comparator;

final class NewVersionComparator implements Comparator<NewVersion> {
	final VersionQueryListener owner;

	NewVersionComparator(VersionQueryListener owner) {
		this.owner = owner;
	}

	@Override
	public final int compare(NewVersion first, NewVersion second) {
		int result = 0;
		// Rows for different packages compare as equal (0). For the same package, codes 3 and 5
		// return 1, so 5 sorts ahead of 3.
		if (first.getPackageName().equals(second.getPackageName()))
			if (second.getNewVersionCode() > first.getNewVersionCode())
				result = 1;
			else if (second.getNewVersionCode() < first.getNewVersionCode())
				result = -1;
		return result;
	}
}
