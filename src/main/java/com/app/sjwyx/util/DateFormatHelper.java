package com.app.sjwyx.util;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Helper class for date/time.
 */
public class DateFormatHelper {
	/**
	 * One formatter serves every method, so each call applies its own pattern first and never
	 * inherits another call's pattern; the formatting methods hold the helper's lock while they use
	 * it.
	 */
	@SuppressLint("SimpleDateFormat")
	SimpleDateFormat formatter = new SimpleDateFormat();
	private static DateFormatHelper instance;
	private static final Object lock = new Object();

	public static DateFormatHelper getInstance() {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new DateFormatHelper();
				}
			}
		}

		return instance;
	}

	public synchronized String formatTime(long time) {
		// Two spaces separate date and time.
		formatter.applyPattern("yyyy-MM-dd  HH:mm:ss");
		return formatter.format(time);
	}

	public synchronized String formatDate(Date date, String pattern) throws ParseException {
		formatter.applyPattern(pattern);
		return formatter.format(date);
	}

	public synchronized Date parseDate(String dateString, String pattern) throws ParseException {
		formatter.applyPattern(pattern);
		return formatter.parse(dateString);
	}

	/**
	 * Compares year, month and day in the default time zone.
	 */
	public boolean isToday(Date date) {
		Calendar today = Calendar.getInstance();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) && calendar.get(Calendar.MONTH) == today.get(Calendar.MONTH) && calendar.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH);
	}

	public synchronized String formatPhotoName(long time) {
		// The quoted literal keeps "Photo" as is; the result has the shape
		// Photo_yyyyMMdd_HHmmss.png.
		formatter.applyPattern("'Photo'_yyyyMMdd_HHmmss");
		return new StringBuilder(formatter.format(time)).append(".png").toString();
	}
}
