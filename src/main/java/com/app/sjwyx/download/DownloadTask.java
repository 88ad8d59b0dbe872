/*
 * Holds one download's source URL, target paths, progress counters and state, as passed between
 * DownloadManager2, its download threads and the database. Identity is the URL alone: equals and
 * hashCode ignore every other field, so a task stays a stable map key while its progress changes.
 * The state field is volatile so a write made on one thread is seen by reads on another.
 */
package com.app.sjwyx.download;

import java.io.File;

public class DownloadTask {

	/**
	 * 下载URL
	 */
	private String url;

	/**
	 * 总大小
	 */
	private long totalSize;

	/**
	 * 已完成大小
	 */
	private long finishedSize;

	/**
	 * 完成百分比
	 */
	private int dlPercent;

	/**
	 * 下载状态
	 */
	private volatile DownloadState downloadState;

	/**
	 * 文件名
	 */
	private String fileName;

	/**
	 * 标题
	 */
	private String title;

	/**
	 * 下载附加信息
	 */
	private String extraInfo;

	/**
	 * 文件保存路径
	 */
	public final String filePath;

	/**
	 * 临时文件
	 */
	public final String tempFilePath;

	/**
	 * 最后更新时间
	 */
	private long lastUpdateTime;

	/**
	 * retry count
	 */
	private int retryCount;
	
	/**
	 * 保存路径
	 */
	private String saveDir;

	/**
	 * filePath and tempFilePath are fixed here, e.g. saveDir "/sd/dl" and "g.apk" give
	 * "/sd/dl/g.apk" and "/sd/dl/g.apk.tmp"; a later setSaveDir does not recompute them.
	 */
	public DownloadTask(String url, String saveDir, String fileName, String title, String extraInfo) {
		super();
		this.url = url;
		this.fileName = fileName;
		this.title = title;
		this.extraInfo = extraInfo;
		this.saveDir = saveDir;
		this.filePath = this.saveDir + File.separator + fileName;
		this.tempFilePath = this.filePath + ".tmp";
	}

	public String getExtraInfo() {
		return extraInfo;
	}

	public void setDlPercent(int dlPercent) {
		this.dlPercent = dlPercent;
	}

	public void setFinishedSize(long finishedSize) {
		this.finishedSize = finishedSize;
	}

	public void setDownloadState(DownloadState downloadState) {
		this.downloadState = downloadState;
	}
	
	public void setSaveDir(String saveDir) {
		this.saveDir = saveDir;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	public void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	public void setLastUpdateTime(long lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	public String getUrl() {
		return url;
	}

	public void setTotalSize(long totalSize) {
		this.totalSize = totalSize;
	}

	public String getFileName() {
		return fileName;
	}

	public String getSaveDir() {
		return saveDir;
	}

	public long getFinishedSize() {
		return finishedSize;
	}

	public long getTotalSize() {
		return totalSize;
	}

	public int getDlPercent() {
		return dlPercent;
	}

	public DownloadState getDownloadState() {
		return downloadState;
	}

	public int getRetryCount() {
		return retryCount;
	}

	/**
	 * Only class and URL are compared; two tasks with null URLs are equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		DownloadTask other = (DownloadTask) obj;
		if (url == null) {
			if (other.url != null)
				return false;
		} else if (!url.equals(other.url))
			return false;
		return true;
	}

	/**
	 * Mirrors equals by hashing the URL only; a null URL gives 31 * 1 + 0 = 31.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((url == null) ? 0 : url.hashCode());
		return result;
	}

	/**
	 * Paths, extra info and retry count are left out of this text.
	 */
	@Override
	public String toString() {
		return "DownloadTask [url=" + url + ", finishedSize=" + finishedSize
				+ ", totalSize=" + totalSize + ", dlPercent=" + dlPercent
				+ ", downloadState=" + downloadState + ", fileName=" + fileName
				+ ", title=" + title + "]";
	}

}
