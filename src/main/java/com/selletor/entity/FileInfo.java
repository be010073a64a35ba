package com.selletor.entity;

import java.io.Serializable;

/**
 * Serializable, so every field, including the data byte array, is carried along; the array is
 * stored and returned by reference, not copied.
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

	public FileInfo(int type, String name,String path, int length,byte[] data, 
			String hash, String mimeType, String tag, String description) {
		super();
		this.type = type;
		// length is stored as given, not derived from data, so the two can differ.
		this.length = length;
		this.name = name;
		this.path  = path;
		this.data = data;
		this.hash = hash;
		this.mimeType = mimeType;
		this.tag = tag;
		this.description = description;
	}

	public final int getLength() {
		return length;
	}

	public final void setTag(String tag) {
		this.tag = tag;
	}
	
	/**
	 * selected is the only flag the constructor does not set; it starts false.
	 */
	public final void setSelected(boolean selected) {
		this.selected = selected;
	}

	public final int getType() {
		return type;
	}
	
	public final String getHash() {
		return hash;
	}
	
	public final String getMimeType() {
		return mimeType;
	}
	
	public final String getTag() {
		return tag;
	}
	
	public final boolean isSelected() {
		return selected;
	}
	
	public final String getName() {
		return name;
	}
	
	public final String getPath() {
		return path;
	}
	
	public final byte[] getData() {
		return data;
	}
	
	public final String getDescription() {
		return description;
	}
}
