package com.brivetia.newstong.adapter;

/**
 * One row of PopupWindowListAdapter: a bold title and a content line under it.
 */
public class PopupWindowListItem {

	private String title;
	// Rows built from a title alone show an empty content line.
	private String content = "";

	public PopupWindowListItem(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}
}
