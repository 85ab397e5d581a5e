/*
 * Plain data holders: ListOfArticle holds one article's fields, filled from the database or the
 * server; these inner classes are non-static, so creating one needs an ItemData instance.
 */
package com.onegravity.rteditor.demo;

import java.util.ArrayList;

public class ItemData
{
	public class ListOfArticle
	{
		String category;
		String newstongcate;
		String title;
		String subtitle;
		String contents;
		String relatearticle;
		String isopen;
		String facebook;
		String twitter;
		String tags;
		String updatetime;
		String timestamp;
		String action;
		ArrayList<data> newslist;
	}

	class data
	{
		String ImageSeq;
	}
}
