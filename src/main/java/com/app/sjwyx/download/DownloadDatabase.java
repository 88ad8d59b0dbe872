/*
 * Stores download tasks in one SQLite table named download so unfinished tasks can be reloaded.
 * Each method opens the database, returns without acting if it is closed or locked by another
 * thread, and closes it afterward; the methods are synchronized, so one runs at a time on this
 * helper. A task's retry-count field carries its row _id: insertTask fills it from
 * last_insert_rowid, getUnfinishedTasks fills it from the _id column, and updateTask and
 * deleteTask match rows by it.
 */
package com.app.sjwyx.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DownloadDatabase extends SQLiteOpenHelper {

    public DownloadDatabase(Context context, String name) {
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuffer sb = new StringBuffer("create table ");
        sb.append(downloadTableName).append("(");
        sb.append(id).append(" integer primary key autoincrement, ");
        sb.append(url).append(" text, ");
        sb.append(downloadState).append(" text,");
        sb.append(filepath).append(" text, ");
        sb.append(filename).append(" text, ");
        sb.append(title).append(" text, ");
        sb.append(thumbnail).append(" text, ");
        sb.append(finishedSize).append(" integer, ");
        sb.append(totalSize).append(" integer)");
        db.execSQL(sb.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int arg1, int arg2) {
    }

    /**
     * Returns every row whose state is not FINISHED, newest row first, or an empty list when the
     * database is unavailable.
     */
    public synchronized List getUnfinishedTasks() {
        SQLiteDatabase db = getReadableDatabase();
        List<DownloadTask> list = new ArrayList<DownloadTask>();
        if (!db.isOpen() || db.isDbLockedByOtherThreads()) {
            return list;
        }
        Cursor cursor = db.query(DownloadDatabase.downloadTableName,
                new String[]{
                        url, downloadState, filepath, filename, title, thumbnail, finishedSize,
                        totalSize, DownloadDatabase.id
                },
                "downloadState" + "<> 'FINISHED'", null, null, null, "_id desc");//将下载列表添加到list中
        // Column indexes follow the projection order: 0 url, 1 state, 2 filepath, 3 filename, 4
        // title, 5 thumbnail, 6 finished size, 7 total size, 8 _id.
        while (cursor.moveToNext()) {
            DownloadTask task = new DownloadTask(
                    cursor.getString(0), cursor.getString(2), cursor.getString(3),
                    cursor.getString(4), cursor.getString(5)
            );

            // A state string that matches no DownloadState constant makes valueOf throw
            // IllegalArgumentException.
            task.setDownloadState(DownloadState.valueOf(cursor.getString(1)));
            task.setFinishedSize(cursor.getLong(6));
            task.setTotalSize(cursor.getLong(7));
            task.setRetryCount(cursor.getInt(8));
            list.add(task);
        }
        cursor.close();
        // Because the database is closed after each call, the next call reopens it.
        db.close();
        return list;
    }

    /**
     * The thumbnail column holds the task's extra info; _id is left out so SQLite assigns it on
     * insert.
     */
    private ContentValues toContentValues(DownloadTask task) {
        ContentValues values = new ContentValues();
        values.put(url, task.getUrl());
        values.put(downloadState, task.getDownloadState().toString());
        values.put(filepath, task.getSaveDir());
        values.put(filename, task.getFileName());
        values.put(title, task.getTitle());
        values.put(thumbnail, task.getExtraInfo());
        values.put(finishedSize, Long.valueOf(task.getFinishedSize()));
        values.put(totalSize, Long.valueOf(task.getTotalSize()));
        return values;
    }

    synchronized void insertTask(DownloadTask task) {
        SQLiteDatabase db = getWritableDatabase();
        if (!db.isOpen() || db.isDbLockedByOtherThreads()) {
            return;
        }
        db.insert(downloadTableName, null, toContentValues(task));
        // Reads back the rowid just assigned on this connection; for example, the third insert
        // into a never-used table stores 3 in the task.
        Cursor cursor = db.rawQuery("select last_insert_rowid() from download", null);
        if (cursor.moveToNext()) {
            task.setRetryCount(cursor.getInt(0));
        }
        cursor.close();
        db.close();
    }

    synchronized void updateTask(DownloadTask task) {
        SQLiteDatabase db = getWritableDatabase();
        if (!db.isOpen() || db.isDbLockedByOtherThreads()) {
            return;
        }
        // Rewrites every column of the row whose _id equals the task's retry count.
        db.update(downloadTableName, toContentValues(task), whereId,
                new String[]{
                        String.valueOf(task.getRetryCount())
                }
        );
        db.close();
    }

    synchronized void deleteTask(DownloadTask task) {
        SQLiteDatabase db = getWritableDatabase();
        if (!db.isOpen() || db.isDbLockedByOtherThreads()) {
            return;
        }
        db.delete(downloadTableName, whereId, new String[]{
                String.valueOf(task.getRetryCount())
        });
        db.close();
    }

    private static String downloadTableName = "download";
    private static String id = "_id";
    private static String url = "url";
    private static String downloadState = "downloadState";
    private static String filepath = "filepath";
    private static String filename = "filename";
    private static String title = "title";
    private static String thumbnail = "thumbnail";
    private static String finishedSize = "finishedSize";
    private static String totalSize = "totalSize";
    /**
     * Shared selection for update and delete; the ? is bound to the row id.
     */
    private static String whereId = id + "=?";
}
