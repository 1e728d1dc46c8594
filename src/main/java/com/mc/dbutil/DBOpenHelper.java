/*
 * Creates and versions the SQLite database whose single article table DBUtil reads and writes.
 */
package com.mc.dbutil;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBOpenHelper extends SQLiteOpenHelper {

	public static final String DATABASENAME = "mengriver.db";
	private static final int DATABASEVERSION = 1;

	public DBOpenHelper(Context context) {
		super(context, DATABASENAME, null, DATABASEVERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table article (article_id integer primary key autoincrement, title TEXT,time TEXT,content TEXT,isread TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change drops the table, so stored articles are lost before it is recreated
		// empty.
		db.execSQL("drop table if exists article");
		onCreate(db);
	}

}
