package com.selletor.entity;

import java.io.Serializable;

/**
 * One APK found on storage. Serializable, so every field, including the icon's byte array, is
 * carried along; the array is stored and returned by reference, not copied. The saved list holds
 * the fields under these names, so they stay; the accessors name what each one holds.
 */
public final class FileInfo implements Serializable {
	private int type;
	private String name;
	private String path;
	private byte[] data;
	private String hash;
	private String mimeType;
	private String tag;
	private String description;
	private int length;
	private boolean selected;
	
	public FileInfo(){
		// Default constructor
	}

	public FileInfo(int id, String packageName,String versionName, int versionCode,byte[] icon, 
			String label, String initial, String filePath, String sizeText) {
		super();
		this.type = id;
		this.length = versionCode;
		this.name = packageName;
		this.path  = versionName;
		this.data = icon;
		this.hash = label;
		this.mimeType = initial;
		this.tag = filePath;
		this.description = sizeText;
	}

	public final int getVersionCode() {
		return length;
	}

	public final void setFilePath(String filePath) {
		this.tag = filePath;
	}
	
	/**
	 * selected is the only flag the constructor does not set; it starts false.
	 */
	public final void setSelected(boolean selected) {
		this.selected = selected;
	}

	public final int getId() {
		return type;
	}
	
	public final String getLabel() {
		return hash;
	}
	
	public final String getInitial() {
		return mimeType;
	}
	
	public final String getFilePath() {
		return tag;
	}
	
	public final boolean isSelected() {
		return selected;
	}
	
	public final String getPackageName() {
		return name;
	}
	
	public final String getVersionName() {
		return path;
	}
	
	public final byte[] getIcon() {
		return data;
	}
	
	public final String getSizeText() {
		return description;
	}
}
