/*
 * Keeps article rows in one SQLite table, stored in a database file under the external storage
 * root. The constructor only sets the file path and runs chmod on the folder. open() must run
 * before any other method, because every query goes through mDB and open() is what sets it. The
 * inner SQLiteOpenHelper builds the table from the schema string in RTEditorDataBase. When the
 * version changes it drops and rebuilds the table, which discards all stored rows. The insert,
 * update and read methods copy ItemData.ListOfArticle fields one-to-one to and from the twelve
 * text columns, and single-row lookups match on the timestamp column.
 */
package com.onegravity.rteditor.demo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import java.util.ArrayList;

public class RTEditorDBHelper {
	/**
	 * Kept only so open() can build the SQLiteOpenHelper later.
	 */
	private Context mCtx;
	private DatabaseHelper mDBHelper;
	/**
	 * Raising this number makes onUpgrade drop and recreate the table on the next open, so every
	 * stored article is lost.
	 */
	private static final int DATABASE_VERSION = 2;
	/**
	 * Public handle that callers may use directly. It stays null until open() succeeds, and if
	 * getWritableDatabase throws SQLException it is not set, so the query methods below then throw
	 * NullPointerException.
	 */
	public SQLiteDatabase	mDB;
	/**
	 * An absolute path, so SQLiteOpenHelper opens the file at that location instead of in the
	 * app's private database folder.
	 */
	private String DATABASE_NAME;

	public RTEditorDBHelper(Context ctx){
		mCtx = ctx;
		DATABASE_NAME = Environment.getExternalStorageDirectory().getAbsolutePath() + "/newstong_articles/newstong.db";
		// Sets the article folder to owner-only access through a shell chmod. The exit status is
		// ignored, and any exception from exec or waitFor is swallowed, so construction never
		// fails.
		String cmd = "chmod 700 " + Environment.getExternalStorageDirectory().getAbsolutePath() + "/newstong_articles";
		try {
			Process p = Runtime.getRuntime().exec(cmd); 
			// destroy() in finally releases the process even if waitFor is interrupted.
			try { p.waitFor(); } finally { p.destroy(); }
		} catch( Exception e ){};
		
	}
	
	/**
	 * Reached only through open(); creates the table on first open and replaces it on a version
	 * upgrade.
	 */
	private class DatabaseHelper extends SQLiteOpenHelper {
		public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
			super (context, name, factory, version);
		}

		@Override
		public void onCreate (SQLiteDatabase db){
			db.execSQL (RTEditorDataBase.CreateItemDB._CREATE);
		}

		@Override
		public void onUpgrade (SQLiteDatabase db, int oldVersion, int newVersion){
			// Drops the table instead of migrating it, so going from stored version 1 to
			// DATABASE_VERSION 2 empties the table before it is recreated.
			db.execSQL("DROP TABLE IF EXISTS " + RTEditorDataBase.CreateItemDB._TABLENAME );
			onCreate (db);
		}
	}
	
	/**
	 * Builds a new helper on each call and returns this so it can be chained, as in new
	 * RTEditorDBHelper(ctx).open(). An SQLException is swallowed and leaves mDB as it was, which
	 * is null on a first call.
	 */
	public RTEditorDBHelper open(){
		try{
			mDBHelper = new DatabaseHelper(mCtx, DATABASE_NAME, null, DATABASE_VERSION);
			mDB = mDBHelper.getWritableDatabase();
		} catch (SQLException e) {}
		return this;
	}
	
	public void close(){
		// Closes only the database; a later open() builds a fresh helper and handle.
		if (mDB != null) mDB.close();
	}
	
	public Cursor OpenQuery(String query){
		// No bind arguments are passed, so the whole statement must already be in query; the
		// caller owns the returned cursor and must close it.
		return mDB.rawQuery(query,null);
	}
	
	
	
	public void DropTables(){
		// The literal name must match RTEditorDataBase.CreateItemDB._TABLENAME. Afterwards the
		// table is gone until onCreate runs again.
		mDB.execSQL("DROP TABLE IF EXISTS " + "itemlist");
	}
	
	public void ExecQuery(String query){
		mDB.execSQL(query);
	}
	
	
	////////////////   item ////////////////
	public long insertItemColumn(ItemData.ListOfArticle  ContentDatas){
		// Copies all twelve fields into column values. insert returns the new row id, or -1 on
		// failure. Nothing rejects a second row with the same timestamp, because the schema
		// declares no unique key.
		ContentValues values = new ContentValues();
		values.put(RTEditorDataBase.CreateItemDB.TIMESTAMP, ContentDatas.timestamp);
		values.put(RTEditorDataBase.CreateItemDB.UPDATETIME, ContentDatas.updatetime);
		values.put(RTEditorDataBase.CreateItemDB.TITLE, ContentDatas.title);
		values.put(RTEditorDataBase.CreateItemDB.SUBTILTE, ContentDatas.subtitle);
		values.put(RTEditorDataBase.CreateItemDB.CONTENTS, ContentDatas.contents);
		values.put(RTEditorDataBase.CreateItemDB.CATEGORY, ContentDatas.category);
		values.put(RTEditorDataBase.CreateItemDB.NESTONGCATE, ContentDatas.newstongcate);
		values.put(RTEditorDataBase.CreateItemDB.RERATEARTICLE, ContentDatas.relatearticle);
		values.put(RTEditorDataBase.CreateItemDB.ISOPEN, ContentDatas.isopen);
		values.put(RTEditorDataBase.CreateItemDB.FACEBOOK, ContentDatas.facebook);
		values.put(RTEditorDataBase.CreateItemDB.TWITTER, ContentDatas.twitter);
		values.put(RTEditorDataBase.CreateItemDB.TAGS, ContentDatas.tags);
		return mDB.insert(RTEditorDataBase.CreateItemDB._TABLENAME, null, values);
	}

	public void DeleteItemAll(){
		// Removes every row but keeps the table, unlike DropTables.
		mDB.execSQL("delete from " + RTEditorDataBase.CreateItemDB._TABLENAME);
	}

	/**
	 * Overwrites every column of the rows whose timestamp equals CurTimestamp, the timestamp
	 * column included, so a different ContentDatas.timestamp re-keys the row. Returns true if at
	 * least one row changed.
	 */
	public boolean UpdateItem(String CurTimestamp, ItemData.ListOfArticle  ContentDatas){
		ContentValues values = new ContentValues();
		values.put(RTEditorDataBase.CreateItemDB.TIMESTAMP, ContentDatas.timestamp);
		values.put(RTEditorDataBase.CreateItemDB.UPDATETIME, ContentDatas.updatetime);
		values.put(RTEditorDataBase.CreateItemDB.TITLE, ContentDatas.title);
		values.put(RTEditorDataBase.CreateItemDB.SUBTILTE, ContentDatas.subtitle);
		values.put(RTEditorDataBase.CreateItemDB.CONTENTS, ContentDatas.contents);
		values.put(RTEditorDataBase.CreateItemDB.CATEGORY, ContentDatas.category);
		values.put(RTEditorDataBase.CreateItemDB.NESTONGCATE, ContentDatas.newstongcate);
		values.put(RTEditorDataBase.CreateItemDB.RERATEARTICLE, ContentDatas.relatearticle);
		values.put(RTEditorDataBase.CreateItemDB.ISOPEN, ContentDatas.isopen);
		values.put(RTEditorDataBase.CreateItemDB.FACEBOOK, ContentDatas.facebook);
		values.put(RTEditorDataBase.CreateItemDB.TWITTER, ContentDatas.twitter);
		values.put(RTEditorDataBase.CreateItemDB.TAGS, ContentDatas.tags);
		return mDB.update(RTEditorDataBase.CreateItemDB._TABLENAME, values, RTEditorDataBase.CreateItemDB.TIMESTAMP + "=?", new String[]{ CurTimestamp }) > 0;
	}

	/**
	 * Returns true if any row with that timestamp was removed; all duplicates go at once.
	 */
	public boolean deleteItemColumn(String CurTimestamp){
		return mDB.delete(RTEditorDataBase.CreateItemDB._TABLENAME, RTEditorDataBase.CreateItemDB.TIMESTAMP + "=?", new String[]{ CurTimestamp }) > 0;
	}

	public ArrayList<ItemData.ListOfArticle> GetAllItemList() {
		// Sorts ascending by updatetime as text and then reads the cursor from last to first, so
		// the list runs from highest to lowest. For example, "3", "2", "1" come out in that order,
		// and "9" comes before "10" because the comparison is on text.
		Cursor  curs = mDB.query(RTEditorDataBase.CreateItemDB._TABLENAME, null, null, null, null, null, RTEditorDataBase.CreateItemDB.UPDATETIME);
		ArrayList<ItemData.ListOfArticle> mArticleList = new ArrayList<ItemData.ListOfArticle>();
		// A null or empty cursor yields an empty list, and the cursor is closed first.
		if(curs != null && !(curs.getCount() == 0)){
			curs.moveToLast();
		} else {
			if (curs != null) curs.close();
			return mArticleList;
		}
		while(true){
			ItemData			mContentData = new ItemData();
			// ListOfArticle is an inner class, so each row needs its own ItemData outer instance
			// to construct it.
			ItemData.ListOfArticle			mContentDataList = mContentData.new ListOfArticle();
			mContentDataList.timestamp	= curs.getString(curs.getColumnIndex(RTEditorDataBase.CreateItemDB.TIMESTAMP));
			mContentDataList.updatetime	= curs.getString(curs.getColumnIndex(RTEditorDataBase.CreateItemDB.UPDATETIME));
			mContentDataList.title		= curs.getString(curs.getColumnIndex(RTEditorDataBase.CreateItemDB.TITLE));
			mContentDataList.subtitle	= curs.getString(curs.getColumnIndex(RTEditorDataBase.CreateItemDB.SUBTILTE));
			mContentDataList.contents	= curs.getString(curs.getColumnIndex(RTEditorDataBase.CreateItemDB.CONTENTS));
			mContentDataList.category	= curs.getString(curs.getColumnIndex(RTEditorDataBase.CreateItemDB.CATEGORY));
			mContentDataList.newstongcate = curs.getString(curs.getColumnIndex(RTEditorDataBase.CreateItemDB.NESTONGCATE));
			mContentDataList.relatearticle	= curs.getString(curs.getColumnIndex(RTEditorDataBase.CreateItemDB.RERATEARTICLE));
			mContentDataList.isopen	= curs.getString(curs.getColumnIndex(RTEditorDataBase.CreateItemDB.ISOPEN));
			mContentDataList.facebook	= curs.getString(curs.getColumnIndex(RTEditorDataBase.CreateItemDB.FACEBOOK));
			mContentDataList.twitter	= curs.getString(curs.getColumnIndex(RTEditorDataBase.CreateItemDB.TWITTER));
			mContentDataList.tags	= curs.getString(curs.getColumnIndex(RTEditorDataBase.CreateItemDB.TAGS));
			mArticleList.add(mContentDataList);
			// moveToPrevious returns false once the first row has been read, which ends the loop.
			if( curs.moveToPrevious() == false ) break;
		}
		curs.close();
		return mArticleList;
	}

	public Cursor getItemColumn(String timestamp){

		Cursor  curs = mDB.query(RTEditorDataBase.CreateItemDB._TABLENAME, null, RTEditorDataBase.CreateItemDB.TIMESTAMP + "=?", new String[]{ timestamp }, null, null, null);
		// With no match the cursor is returned unmoved, before the first row; the caller must
		// check getCount and close the cursor.
		if(curs != null && !(curs.getCount() == 0)) curs.moveToFirst();
		return curs;
	}

	/**
	 * With no match, the result is a new ListOfArticle with no fields set. With duplicate
	 * timestamps, only the first row the query returns is read.
	 */
	public ItemData.ListOfArticle	getItemData(String timestamp){
		ItemData			mContentData = new ItemData();
		ItemData.ListOfArticle			mContentDataList = mContentData.new ListOfArticle();
		Cursor  curs = mDB.query(RTEditorDataBase.CreateItemDB._TABLENAME, null, RTEditorDataBase.CreateItemDB.TIMESTAMP + "=?", new String[]{ timestamp }, null, null, null);
		if(curs != null && !(curs.getCount() == 0)) curs.moveToFirst();
		else { if (curs != null) curs.close(); return mContentDataList; }
		mContentDataList.timestamp	= curs.getString(curs.getColumnIndex(RTEditorDataBase.CreateItemDB.TIMESTAMP));
		mContentDataList.updatetime	= curs.getString(curs.getColumnIndex(RTEditorDataBase.CreateItemDB.UPDATETIME));
		mContentDataList.title		= curs.getString(curs.getColumnIndex(RTEditorDataBase.CreateItemDB.TITLE));
		mContentDataList.subtitle	= curs.getString(curs.getColumnIndex(RTEditorDataBase.CreateItemDB.SUBTILTE));
		mContentDataList.contents	= curs.getString(curs.getColumnIndex(RTEditorDataBase.CreateItemDB.CONTENTS));
		mContentDataList.category	= curs.getString(curs.getColumnIndex(RTEditorDataBase.CreateItemDB.CATEGORY));
		mContentDataList.newstongcate = curs.getString(curs.getColumnIndex(RTEditorDataBase.CreateItemDB.NESTONGCATE));
		mContentDataList.relatearticle	= curs.getString(curs.getColumnIndex(RTEditorDataBase.CreateItemDB.RERATEARTICLE));
		mContentDataList.isopen	= curs.getString(curs.getColumnIndex(RTEditorDataBase.CreateItemDB.ISOPEN));
		mContentDataList.facebook	= curs.getString(curs.getColumnIndex(RTEditorDataBase.CreateItemDB.FACEBOOK));
		mContentDataList.twitter	= curs.getString(curs.getColumnIndex(RTEditorDataBase.CreateItemDB.TWITTER));
		mContentDataList.tags	= curs.getString(curs.getColumnIndex(RTEditorDataBase.CreateItemDB.TAGS));
		curs.close();
		return mContentDataList;
	}
	////////////////   item ////////////////
}
