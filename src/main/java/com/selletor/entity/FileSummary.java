package com.selletor.entity;

/**
 * Read-only title/icon pair of a menu row; the no-arg constructor leaves title null and icon 0.
 */
public final class FileSummary {
	private String title;
	private int iconId;

	public FileSummary() {

	}

	public FileSummary(String title, int iconId) {
		super();
		this.title = title;
		this.iconId = iconId;
	}

	public final String getTitle() {
		return title;
	}

	public final int getIconId() {
		return iconId;
	}
}
