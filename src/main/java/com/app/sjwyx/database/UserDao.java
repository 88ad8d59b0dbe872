/*
 * Reads and writes local user records in the user table. The type column separates the row read by
 * getCurrentUserName (type 0) from the saved accounts listed by getSavedAccounts (type 1). Updates
 * and lookups find a user by mid, and the password lookup finds one by account. Each method opens
 * a writable database through AppDatabaseHelper and closes it, and its cursor, before returning.
 */
package com.app.sjwyx.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.app.sjwyx.model.UserInfo;
import com.app.sjwyx.db.AppDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public class UserDao {
	private AppDatabaseHelper dbHelper;
	private SQLiteDatabase database;
	public UserDao(final Context context) {
		dbHelper = new AppDatabaseHelper(context);
		database = dbHelper.getWritableDatabase();
	}
	/**
	 * @return the name of the first user of type 0
	 */
	public String getCurrentUserName(){
		database = dbHelper.getWritableDatabase();
		// The type is passed as the string "0" because selection arguments are bound as strings.
		final Cursor cursor = database.query("user", null, "type=?", new String[]{String.valueOf(0)}, null, null, null);
		cursor.moveToFirst();
		final String currentUserName = cursor.getString(cursor.getColumnIndex("name"));
		cursor.close();
		database.close();
		return currentUserName;
	}
	/**
	 * The nickname goes into the name column, next to type, account, password and mid. The insert
	 * result is discarded.
	 */
	public void insertUser(final UserInfo mUserInfo){
		database = dbHelper.getWritableDatabase();
		final ContentValues contentValues = new ContentValues();
		contentValues.put("type", mUserInfo.getType());
		contentValues.put("name", mUserInfo.getNickname());
		contentValues.put("account", mUserInfo.getAccount());
		contentValues.put("password", mUserInfo.getPassword());
		contentValues.put("mid", mUserInfo.getMid());
		database.insert("user", null, contentValues);
		database.close();
	}
	/**
	 * Only name and password change, while type, account and mid keep their values. Every row with
	 * this mid is updated.
	 */
	public void updateUser(final String mid, final UserInfo mUserInfo){
		database = dbHelper.getWritableDatabase();
		final ContentValues contentValues = new ContentValues();
		contentValues.put("name", mUserInfo.getNickname());
		contentValues.put("password",mUserInfo.getPassword());
		database.update("user", contentValues, "mid=?", new String[]{mid});
		database.close();
	}
	/**
	 * True when at least one row has the given type. For example, hasUserOfType(0) tells whether a
	 * row exists for getCurrentUserName to read.
	 */
	public boolean hasUserOfType(final int type){
		database = dbHelper.getWritableDatabase();
		final Cursor cursor = database.query("user", null, "type=?", new String[]{String.valueOf(type)}, null, null, null);
		if (cursor.getCount()>0) {
			cursor.close();
			database.close();
			return true;
		}else {
			cursor.close();
			database.close();
			return false;
		}

	}
	/**
	 * True when any row carries this mid.
	 */
	public boolean hasUserWithMid(final String mid){
		database = dbHelper.getWritableDatabase();
		final Cursor cursor =database.query("user", null, "mid=?", new String[]{mid}, null, null, null);
		if (cursor.getCount()>0) {
			cursor.close();
			database.close();
			return true;
		}else {
			cursor.close();
			database.close();
			return false;
		}
	}
	public UserInfo getUserByMid(final String mid){
		database = dbHelper.getWritableDatabase();
		final Cursor cursor =database.query("user", null, "mid=?", new String[]{mid}, null, null, null);
		final UserInfo userInfo = new UserInfo();
		// When several rows share the mid, the last one in query order wins. With no match, an
		// empty UserInfo is returned rather than null.
		if (cursor.moveToLast()) {
			userInfo.setAccount(cursor.getString(cursor.getColumnIndex("account")));
			userInfo.setPassword(cursor.getString(cursor.getColumnIndex("password")));
			userInfo.setNickname(cursor.getString(cursor.getColumnIndex("name")));
		}
		cursor.close();
		database.close();
		return userInfo;
	}
	public List getSavedAccounts(){
		database = dbHelper.getWritableDatabase();
		Cursor cursor = null;
		// Only type 1 rows are listed, and only their account and password are copied. When there
		// are none, an empty list comes back, never null.
		cursor = database.query("user", null, "type=?", new String[]{String.valueOf(1)}, null, null, null);
		String account = null;
		String password = null;
		final List accounts = new ArrayList();
		if (cursor.getCount()>0) {
			while (cursor.moveToNext()) {
				account = cursor.getString(cursor.getColumnIndex("account"));
				password = cursor.getString(cursor.getColumnIndex("password"));
				final UserInfo mUserInfo = new UserInfo();
				mUserInfo.setAccount(account);
				mUserInfo.setPassword(password);
				accounts.add(mUserInfo);
			}
			cursor.close();
			database.close();
			return accounts;
		}else {
			cursor.close();
			database.close();
			return accounts;
		}
	}
	/**
	 * Returns the password of the first row with this account, or null when no row matches.
	 */
	public String getPasswordByAccount(final String account){
		final String password = null;
		database = dbHelper.getWritableDatabase();
		final Cursor cursor = database.query("user", null, "account=?", new String[]{account}, null, null, null);
		if (cursor.getCount()>0) {
			cursor.moveToFirst();
			final String realPassword = cursor.getString(cursor.getColumnIndex("password"));
			cursor.close();
			database.close();
			return realPassword;
		}else {
			cursor.close();
			database.close();
			return password;
		}
	}
}
