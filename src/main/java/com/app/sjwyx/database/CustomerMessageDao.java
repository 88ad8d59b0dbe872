/*
 * Stores and reads chat messages in the customerEif table, keyed by the netid column, and looks up
 * one game icon in gameInfo. Every public method gets a writable database from AppDatabaseHelper
 * again and closes it before returning. readMessages turns rows into ChatMessage objects and
 * appends them to the shared messages field. The two list methods replace that field with a fresh
 * list before reading.
 */
package com.app.sjwyx.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.app.sjwyx.model.ChatMessage;
import com.app.sjwyx.db.AppDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public class CustomerMessageDao {
	private SQLiteDatabase database;
	private AppDatabaseHelper dbHelper;
	/**
	 * Each list query replaces this list rather than clearing it, so a list returned earlier is
	 * not changed by later calls.
	 */
	private List messages;
	public CustomerMessageDao(final Context context) {
		messages = new ArrayList();
		dbHelper = new AppDatabaseHelper(context);
		database = dbHelper.getWritableDatabase();
	}
	/**
	 * Reads from the cursor's current position onward, so callers move the cursor first to skip
	 * rows. The milltime column is kept as a string.
	 */
	private void readMessages(final Cursor cursor){
		while(cursor.moveToNext()){
			final int id = cursor.getInt(cursor.getColumnIndex("_id")) ;
			final String sender = cursor.getString(cursor.getColumnIndex("username"));
			final String content = cursor.getString(cursor.getColumnIndex("message"));
			final int type = cursor.getInt(cursor.getColumnIndex("type"));
			final String sendTime = cursor.getString(cursor.getColumnIndex("milltime"));
			final ChatMessage message = new ChatMessage();
			message.setId(id);
			message.setSender(sender);
			message.setContent(content);
			message.setType(type);
			message.setTime(sendTime);
			messages.add(message);
		}
	}
	public long insertMessage(final String userid, final String username, final String message, final int type, final String time){
		database = dbHelper.getWritableDatabase();
		final ContentValues contentValues = new ContentValues();
		contentValues.put("netid", userid);
		contentValues.put("username", username);
		contentValues.put("message", message);
		contentValues.put("type", type);
		contentValues.put("milltime", time);
		// Returns the new row id, or -1 if SQLite rejects the insert.
		final long id = database.insert("customerEif", null, contentValues);
		database.close();
		return id;
	}
	public List getRecentMessages(final int limit, final String id){
		messages = new ArrayList();
		database = dbHelper.getWritableDatabase();
		// No ordering clause is given, so "recent" means last in the order the query returns the
		// rows.
		final Cursor cursor = database.query("customerEif", null, "netid=?", new String[]{id}, null, null, null);
		final int length = cursor.getCount();
		if (length <= limit) {
			readMessages(cursor);
		}else {
			// Leaves only the last limit rows for readMessages. With 15 rows and limit 10, move(5)
			// puts the cursor on row 4, and moveToNext then reads rows 5 to 14.
			cursor.move(length - limit);
			readMessages(cursor);
		}
		cursor.close();
		database.close();
		return messages;
	}
    /**判断指定用户的消息是否存在
     * @param id
     * @return
     */
    public boolean hasMessages(final String id){
    	database = dbHelper.getWritableDatabase();
    	Cursor cursor = null;
    	try{
    		cursor = database.query("customerEif", null, "netid=?", new String[]{id}, null, null, null);
    		if (cursor.getCount()>0) {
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
	public List getLatestMessages(final String id){
		messages = new ArrayList();
		database = dbHelper.getWritableDatabase();
		Cursor cursor = null;
		try{
			cursor = database.query("customerEif", null, "netid=?", new String[]{id}, null, null, null);
			final int messageNum = cursor.getCount();
			if (messageNum>=10) {
				// offset is negative here, so its absolute value is messageNum - 10. With 12 rows,
				// move(2) skips rows 0 and 1 and the last 10 are read; with exactly 10, move(0)
				// reads them all.
				final int offset = 10-messageNum;
				cursor.move(Math.abs(offset));
				readMessages(cursor);
			}else {
				readMessages(cursor);
			}
			database.close();
			return messages;
		}finally {
			if (cursor != null) {
				cursor.close();
			}
		}

	}
	public int deleteMessages(final String id){
		database = dbHelper.getWritableDatabase();
		// Returns the number of deleted rows, which is 0 when the user has none.
		final int result = database.delete("customerEif", "netid=?", new String[]{id});
		database.close();
		return result;
	}
	/**获取游戏图像Url
	 * @param gameId
	 * @return
	 */
	public String getGameIconUrl(final String gameId){
		String iconUrl = null;
		database = dbHelper.getWritableDatabase();
		final Cursor cursor = database.query("gameInfo", null, "id=?", new String[]{gameId}, null, null, null);
		// Only the first matching row is used; null is returned when no game has that id.
		if (cursor.moveToFirst()) {
			iconUrl = cursor.getString(cursor.getColumnIndex("iconUrl"));
		}
		cursor.close();
		database.close();
		return iconUrl;
	}
}
