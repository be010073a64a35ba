package com.selletor.entity;

/**
 * Read-only path/count pair; the no-arg constructor leaves path null and count 0.
 */
public final class FileSummary {
	private String path;
	private int count;

	public FileSummary() {

	}

	public FileSummary(String path, int count) {
		super();
		this.path = path;
		this.count = count;
	}

	public final String getPath() {
		return path;
	}

	public final int getCount() {
		return count;
	}
}
