package com.selletor.activity;

import java.io.File;

/**
 * One directory row; checked marks it as the current selection.
 */
final class FileItem {
	final FileSelectActivity	owner;
	public String				name;
	public File 				file;
	public boolean				checked;

	public FileItem(FileSelectActivity fsa, String name, File file, boolean checked) {
		super();
		this.owner = fsa;
		this.name = name;
		this.file = file;
		this.checked = checked;
	}
}
