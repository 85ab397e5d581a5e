/*
 * Defines the column names and the CREATE TABLE statement for the single itemlist table that
 * RTEditorDBHelper creates, writes and reads. All twelve columns are plain text with no primary
 * key or constraints, so the database accepts duplicate timestamps; only the lookups by
 * timestamp=? treat that column as the key.
 */
package com.onegravity.rteditor.demo;

import android.provider.BaseColumns;

public class RTEditorDataBase {
	/**
	 * Implementing BaseColumns only brings in the _ID and _COUNT name constants; _CREATE defines
	 * no _id column.
	 */
	public static final class CreateItemDB implements BaseColumns {
		public static final String TIMESTAMP = "timestamp";	// 기사 최초 등록 시각은 고유값으로 사용하도록 한다.
		public static final String UPDATETIME = "updatetime";
		public static final String TITLE = "title";
		public static final String SUBTILTE = "subtitle";
		public static final String CONTENTS = "contents";
		public static final String CATEGORY = "category";
		public static final String NESTONGCATE = "newstongcate";
		public static final String RERATEARTICLE = "relatearticle";
		public static final String ISOPEN = "isopen";
		public static final String FACEBOOK = "facebook";
		public static final String TWITTER = "twitter";
		public static final String TAGS = "tags";

		/**
		 * RTEditorDBHelper.DropTables also hard-codes this name, so a rename must change both.
		 */
		public static final String _TABLENAME = "itemlist";
		/**
		 * Column order here sets the SELECT * order, but readers look columns up by name through
		 * getColumnIndex.
		 */
		public static final String _CREATE =
			"create table " + _TABLENAME + "("
						+ TIMESTAMP + " text , "
						+ UPDATETIME + " text , "
						+ TITLE + " text , "
						+ SUBTILTE + " text , "
						+ CONTENTS + " text , "
						+ CATEGORY + " text , "
						+ NESTONGCATE + " text , "
						+ RERATEARTICLE + " text , "
						+ ISOPEN + " text , "
						+ FACEBOOK + " text , "
						+ TWITTER + " text , "
						+ TAGS + " text " 
						+ " "
					+");";
	}
}
