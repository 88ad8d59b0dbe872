/*
 * Lazily creates one shared pool of five fixed threads and gives every caller that same executor.
 */
package com.app.sjwyx.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Thread holder.
 */
public class ThreadPoolHolder {
	/**
	 * volatile, so the unlocked null check sees a fully built pool.
	 */
	private static volatile ExecutorService executor;
	private static Object[] lock = new Object[0];

	public static ExecutorService getExecutor() {
		if (executor == null) {
			synchronized (lock) {
				if (executor == null) {
					executor = Executors.newFixedThreadPool(5);
				}
			}
		}
		return executor;
	}
}
