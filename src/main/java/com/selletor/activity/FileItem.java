/*
 * One directory row of the picker: its display name, the directory itself, and whether the row is
 * drawn checked.
 */
package com.selletor.activity;

import java.io.File;

final class FileItem {
	final FileSelectActivity	owner;
	public String				name;
	public File 				file;
	public boolean				checked;

	public FileItem(FileSelectActivity activity, String name, File file, boolean checked) {
		super();
		this.owner = activity;
		this.name = name;
		this.file = file;
		this.checked = checked;
	}
}
