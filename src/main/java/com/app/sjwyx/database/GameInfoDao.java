/*
 * Keeps a local copy of game records in the gameInfo table. It inserts records, updates them by
 * package name, stores click counts, and looks up an icon URL, name, id or full GameDetail by
 * name, file name or package. Each method opens a writable database through AppDatabaseHelper and
 * closes it before returning. When a lookup matches several rows, only the first is read.
 */
package com.app.sjwyx.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.app.sjwyx.model.GameDetail;
import com.app.sjwyx.db.AppDatabaseHelper;

public class GameInfoDao {
	private AppDatabaseHelper dbHelper;
	private SQLiteDatabase database;
	public GameInfoDao(final Context context) {
		dbHelper = new AppDatabaseHelper(context);
		database = dbHelper.getWritableDatabase();
	}
	//type 0 代表游戏名称    1代表游戏文件名
	public String findIconUrl(final int type, final String value){
		String iconUrl = null;
		database = dbHelper.getWritableDatabase();
		Cursor cursor = null;
		if (type == 0) {
			cursor = database.query("gameInfo", null, "name=?", new String[]{value}, null, null, null);
		}else if (type == 1) {
			cursor = database.query("gameInfo", null, "gameFileName=?", new String[]{value}, null, null, null);
		}
		// Only the first matching row's iconUrl is read; with no match, iconUrl stays null.
		if (cursor!=null&&cursor.getCount()>0) {
			cursor.moveToFirst();
			iconUrl = cursor.getString(cursor.getColumnIndex("iconUrl"));
			cursor.close();
			database.close();
		}else {
			cursor.close();
			database.close();
		}
		return iconUrl;
	}

	/**
	 * clickNum is stored as text. The caller passes the new total, because this method does not
	 * add to the old value.
	 */
	public void updateClickNum(final String gameId, final String clickNum){
		database = dbHelper.getWritableDatabase();
		final ContentValues values = new ContentValues();
		values.put("clickNum", clickNum);
		database.update("gameInfo", values, "id=?", new String[]{gameId});
		database.close();
	}
	/**
	 * Every value is stored as text, and clickNum starts at "0" for a new row. The insert result
	 * is discarded, so callers cannot tell whether a row was added.
	 */
	public void insertGame(final String id, final String name, final String iconUrl,
			final String packName, final String config, final String userCount, final String downUrl,
			final String version, final String versionCode, final String gameFileName, final String siteUrl) {
		database = dbHelper.getWritableDatabase();
		final ContentValues values = new ContentValues();
		values.put("id", id);
		values.put("name", name);
		values.put("iconUrl", iconUrl);
		values.put("package", packName);
		values.put("config", config);
		values.put("userCount", userCount);
		values.put("downUrl", downUrl);
		values.put("version", version);
		values.put("versioncode", versionCode);
		values.put("gameFileName", gameFileName);
		values.put("siteUrl", siteUrl);
		values.put("clickNum", "0");
		database.insert("gameInfo", null, values);
		database.close();
	}
	/**
	 * Queries every row only to test whether the table holds any game.
	 */
	public boolean hasGames() {
		Cursor cursor = null;
		database = dbHelper.getWritableDatabase();
		try{
			cursor = database.query("gameInfo", null, null, null, null, null, null);
			if (cursor.getCount() > 0) {
				database.close();
				return true;
			}else {
				database.close();
				return false;
			}
		}finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}
	/**
	 * True when at least one row has this package, the same column updateGame matches on.
	 */
	public boolean existsPackage(final String packageName){
		Cursor cursor = null;
		database = dbHelper.getWritableDatabase();
		try {
			cursor = database.query("gameInfo", null, "package=?", new String[]{packageName}, null, null, null);
			if (cursor.getCount()>0) {
				database.close();
				return true;
			}else {
				database.close();
				return false;
			}
		}finally {
			if (cursor!=null) {
				cursor.close();
			}
		}

	}
	/**
	 * Matches rows by package and rewrites every column except package and clickNum, so the click
	 * count survives an update. Returns the number of rows changed; 0 means no row had that
	 * package.
	 */
	public int updateGame(final String packName, final String id, final String name, final String iconUrl,
			final String config, final String userCount, final String downUrl, final String version,
			final String versionCode, final String gameFileName, final String siteUrl){
		database = dbHelper.getWritableDatabase();
		final ContentValues values = new ContentValues();
		values.put("id", id);
		values.put("name", name);
		values.put("iconUrl", iconUrl);
		values.put("config", config);
		values.put("userCount", userCount);
		values.put("downUrl", downUrl);
		values.put("version", version);
		values.put("versioncode", versionCode);
		values.put("gameFileName", gameFileName);
		values.put("siteUrl", siteUrl);
		final int result = database.update("gameInfo", values, "package=?", new String[]{packName});
		database.close();
		return result;
	}
	public GameDetail getGameByPackage(final String packageName){
		Cursor cursor = null;
		database = dbHelper.getWritableDatabase();
		GameDetail entity = null;
		try{
			cursor = database.query("gameInfo", null, "package=?", new String[]{packageName}, null, null, null);
			// Created before the lookup, so a missing package yields a GameDetail with no fields
			// set rather than null.
			entity = new GameDetail();
			if (cursor.moveToFirst()) {
				final String gameId = cursor.getString(cursor.getColumnIndex("id"));
				// The config column fills the file size. The name and gameFileName columns are not
				// copied into the result.
				final String fileSize = cursor.getString(cursor.getColumnIndex("config"));
				final String userCount = cursor.getString(cursor.getColumnIndex("userCount"));
				final String downUrl = cursor.getString(cursor.getColumnIndex("downUrl"));
				final String iconUrl = cursor.getString(cursor.getColumnIndex("iconUrl"));
				final String version = cursor.getString(cursor.getColumnIndex("version"));
				final String versionCode = cursor.getString(cursor.getColumnIndex("versioncode"));
				final String siteUrl = cursor.getString(cursor.getColumnIndex("siteUrl"));
				final String clickNum = cursor.getString(cursor.getColumnIndex("clickNum"));
				entity.setGameId(gameId);
				entity.setFileSize(fileSize);
				entity.setUserCount(userCount);
				entity.setIconUrl(iconUrl);
				entity.setDownUrl(downUrl);
				entity.setSiteUrl(siteUrl);
				entity.setVersion(version);
				entity.setVersionCode(versionCode);
				entity.setClickNum(clickNum);
			}
			database.close();
		}finally {
			if (cursor!=null) {
				cursor.close();
			}
		}
		return entity;
	}
	/**
	 * Returns the name of the first row whose gameFileName matches, or null when none does.
	 */
	public String getNameByFileName(final String gameFileName){
		final String name = null;
		Cursor cursor = null;
		database = dbHelper.getWritableDatabase();
		cursor = database.query("gameInfo", null, "gameFileName=?", new String[]{gameFileName}, null, null, null);
		if (cursor.getCount()>0) {
			cursor.moveToFirst();
			final String realName = cursor.getString(cursor.getColumnIndex("name"));
			cursor.close();
			database.close();
			return realName;
		}else {
			cursor.close();
			database.close();
			return name;
		}
	}
	/**
	 * Same lookup as getNameByFileName, but it returns the id column instead.
	 */
	public String getIdByFileName(final String gameFileName){
		final String id = null;
		Cursor cursor = null;
		database = dbHelper.getWritableDatabase();
		cursor = database.query("gameInfo", null, "gameFileName=?", new String[]{gameFileName}, null, null, null);
		if (cursor.getCount()>0) {
			cursor.moveToFirst();
			final String realId = cursor.getString(cursor.getColumnIndex("id"));
			cursor.close();
			database.close();
			return realId;
		}else {
			cursor.close();
			database.close();
			return id;
		}
	}
}
