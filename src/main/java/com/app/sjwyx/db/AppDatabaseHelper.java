/*
 * Creates the local SQLite database named by databaseName at version 1 and builds three tables on
 * first open: gameInfo, customerEif and user. Every column is varchar except the integer type
 * columns and the autoincrement _id keys. onUpgrade is empty, so raising the version number leaves
 * existing tables unchanged.
 */
package com.app.sjwyx.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AppDatabaseHelper extends SQLiteOpenHelper {

	public AppDatabaseHelper(Context context) {
		super(context, databaseName, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		db.execSQL("create table gameInfo(_id integer primary key autoincrement not null,"
				+"id varchar,"
				+"name varchar,"
				+"iconUrl varchar,"
				+"package varchar,"
				+"config varchar,"
				+"userCount varchar,"
				+"downUrl varchar,"
				+"version varchar,"
				+"versioncode varchar,"
				+"gameFileName varchar,"
				+"siteUrl varchar,"
				+"clickNum varchar"
				+ ")");
		db.execSQL("create table customerEif(_id integer primary key autoincrement not null,"
				+"netid varchar,"
				+"username varchar,"
				+"message varchar,"
				+"type integer,"
				+"milltime varchar"
				+ ")");
		db.execSQL("create table user(_id integer primary key autoincrement not null,"
				+"type integer,"
				+"account varchar,"
				+"password varchar,"
				+"name varchar,"
				+"mid varchar"
				+ ")");

	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int arg1, int arg2) {
	}

	/**
	 * Static, so it is already set when the constructor's super call reads it.
	 */
	private static String databaseName = "youyou.db";

}
