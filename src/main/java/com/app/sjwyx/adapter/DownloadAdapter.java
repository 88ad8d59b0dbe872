/*
 * Feeds an expandable list with groups chosen by title. Rows under "正在下载" show DownloadTask
 * progress from downloadingList, and rows under "下载历史" show AppInfo entries from historyList. An
 * empty group still reports one child, which is drawn as a no_download placeholder. Each row gets
 * small listener objects from this package that hold the adapter, the item and its position. These
 * listeners call back into the show…Dialog methods here, which chain the options, detail and
 * delete dialogs, while the delete callbacks change the two lists directly through package-private
 * fields.
 */
package com.app.sjwyx.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.sjwyx.R;
import com.app.sjwyx.model.AppInfo;
import com.app.sjwyx.dialog.MessageDialog;
import com.app.sjwyx.download.DownloadState;
import com.app.sjwyx.download.DownloadTask;
import com.app.sjwyx.fragment.MineDownloadFrag;
import com.app.sjwyx.update.ImageLoader2;
import com.app.sjwyx.database.GameInfoDao;
import com.app.sjwyx.util.ToastUtil;

import java.util.List;

/**
 * 我的下载下载历史,数据配置
 */
public class DownloadAdapter extends BaseExpandableListAdapter {

	/**
	 * Group titles. getChild, getChildView and getChildrenCount compare them with two fixed
	 * strings, so a title that matches neither has no children.
	 */
	private String[] groupNames; // 组目录名称
	private LayoutInflater inflater;
	// 数据
	Context context;
	/**
	 * The caller's list object itself, not a copy, holding DownloadTask elements.
	 * DeleteTaskCallback removes from it by position.
	 */
	List downloadingList;

	/**
	 * Told when a list becomes empty: onResume after the last task is deleted, onPause after the
	 * last history entry is deleted.
	 */
	MineDownloadFrag fragment;
	/**
	 * The caller's list of AppInfo elements. DeleteHistoryCallback and HistoryOpenClickListener
	 * remove from it by position.
	 */
	List historyList;

	public DownloadAdapter(String[] titles, Context context, List downloadList,
			MineDownloadFrag mineDownloadFragment, List historyList) {
		super();
		this.inflater = LayoutInflater.from(context);
		this.groupNames = titles;
		this.context = context;
		this.downloadingList = downloadList;

		this.fragment = mineDownloadFragment;
		this.historyList = historyList;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// A title that matches neither group returns null.
		if ("正在下载".equals(groupNames[groupPosition])) {
			return downloadingList.get(childPosition);
		} else if ("下载历史".equals(groupNames[groupPosition])) {
			return historyList.get(childPosition);
		} else {
			return null;
		}
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids repeat across groups, since the first child of each group has id 0.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// convertView is ignored. Each call inflates a fresh layout and a new holder, and the
		// holder is never stored on the view.
		View view = null;
		if ("正在下载".equals(groupNames[groupPosition])) {
			// An empty list shows the placeholder, which matches the single child that
			// getChildrenCount reports for this case.
			if (downloadingList.size() == 0) {
				view = inflater.inflate(R.layout.no_download, null);
			} else {
				DownloadViewHolder holder = new DownloadViewHolder(this);
				view = inflater.inflate(R.layout.download_item, null);
				holder.itemLayout = (RelativeLayout) view
						.findViewById(R.id.download_layout);
				holder.icon = (ImageView) view
						.findViewById(R.id.download_item_icon_iv);
				holder.progressBar = (ProgressBar) view
						.findViewById(R.id.download_item_progress_pb);
				holder.statusText = (TextView) view
						.findViewById(R.id.download_item_status_tv);
				holder.sizeText = (TextView) view
						.findViewById(R.id.download_item_name_size_tv);
				holder.actionIcon = (ImageView) view
						.findViewById(R.id.download_item_action_iv);
				DownloadTask task = (DownloadTask) downloadingList
						.get(childPosition);
				// 加载下载图标
				holder.icon.setTag(task.getExtraInfo());
				// The task's extra info is both the icon's tag and the image source that
				// ImageLoader2 draws at 48 by 48.
				ImageLoader2.INSTANCE.display(task.getExtraInfo(), holder.icon,
						48, 48);
				// Uses the name GameInfoDao finds for the file name. A null or empty result falls
				// back to the file name itself.
				String getName = new GameInfoDao(context).getNameByFileName(task
						.getFileName());
				if (getName != null && getName.length() > 0) {
					holder.sizeText.setText(getName);
				} else {
					holder.sizeText.setText(task.getFileName());
				}
				// 获取到的任务进度
				int progress = 0;
				// Whole percent, with the multiply done before the integer division. For example,
				// 3,000,000 of 12,000,000 gives 300,000,000 / 12,000,000 = 25. A total of 0 skips
				// the division and leaves progress at 0.
				if (task.getTotalSize() != 0) {
					progress = (int) ((task.getFinishedSize() * 100) / task
							.getTotalSize());
				}
				holder.progressBar.setProgress(progress);
				// 下载状态
				if (task.getDownloadState().equals(DownloadState.FAILED)) {
					holder.statusText.setText("下载失败");
				} else {
					// While the total size is still 0, the status reads 准备下载 and the action icon
					// is set to cancel. Otherwise the status shows finished / total, formatted by
					// ToastUtil.formatFileSize.
					if (task.getTotalSize() == 0) {
						holder.statusText.setText("准备下载");
						holder.actionIcon
								.setImageResource(R.drawable.download_cancel);
					} else {
						holder.statusText.setText(ToastUtil
								.formatFileSize(task.getFinishedSize())
								+ " / "
								+ ToastUtil.formatFileSize(task.getTotalSize()));

					}
					// Called for every task that has not failed while its row is built, which asks
					// the list to redraw and read the task's progress again.
					this.notifyDataSetChanged();
				}
				// The icon follows the state: downloading shows cancel, while paused or failed
				// shows continue. Any other state keeps what the steps above set.
				// TaskToggleClickListener swaps the icon the same way on click.
				if (task.getDownloadState().equals(DownloadState.DOWNLOADING)) {
					holder.actionIcon
							.setImageResource(R.drawable.download_cancel);
				} else if (task.getDownloadState().equals(DownloadState.PAUSE)
						|| task.getDownloadState().equals(DownloadState.FAILED)) {
					holder.actionIcon
							.setImageResource(R.drawable.download_continue);
				}
				// 长按响应
				holder.itemLayout
						.setOnLongClickListener(new DownloadTaskLongClickListener(
								this, task, childPosition));
				// The toggle listener gets the icon view so it can change the image at the moment
				// of the click.
				holder.actionIcon.setOnClickListener(new TaskToggleClickListener(this,
						task, holder.actionIcon));
			}
		} else if ("下载历史".equals(groupNames[groupPosition])) {
			// 下载历史的页面
			if (historyList.size() == 0) {
				view = inflater.inflate(R.layout.no_download, null);
			} else {
				DownloadViewHolder holder = new DownloadViewHolder(this);
				view = inflater.inflate(R.layout.download_item_history, null);
				holder.historyIcon = (ImageView) view
						.findViewById(R.id.download_item_history_icon_iv);
				holder.historyNameText = (TextView) view
						.findViewById(R.id.download_item_name_tv);
				holder.historySizeText = (TextView) view
						.findViewById(R.id.download_item_size_tv);
				holder.historyDeleteText = (TextView) view
						.findViewById(R.id.download_item_delete_tv);
				holder.historyLayout = (RelativeLayout) view
						.findViewById(R.id.download_item_layout);
				// historyList is a raw List, so the element is cast. An entry that is not an
				// AppInfo throws ClassCastException here.
				final AppInfo appInfo = (AppInfo) historyList
						.get(childPosition);
				// A null icon leaves the layout's own background.
				if (appInfo.getIcon() != null) {
					holder.historyIcon.setBackgroundDrawable(appInfo.getIcon());
				}
				holder.historyNameText.setText(appInfo.getTitle());
				holder.historySizeText.setText(Formatter.formatFileSize(context,
						appInfo.getSize()));
				// The click goes to HistoryOpenClickListener. It installs the APK when the file
				// exists, and otherwise drops the entry.
				holder.historyDeleteText
						.setOnClickListener(new HistoryOpenClickListener(this,
								appInfo, childPosition));
				// A long press opens the options dialog. 详情 leads to the detail window, and 删除
				// leads to a second confirmation before anything is deleted.
				holder.historyLayout
						.setOnLongClickListener(new HistoryLongClickListener(
								this, holder, appInfo, childPosition));
			}
		}
		// view is null only when the group title matches neither string.
		return view;
	}

	/**
	 * 历史列表的长按选项
	 */
	void showHistoryOptionsDialog(final View v, final AppInfo appInfo,
			final int position) {
		// The dialog is shown first and then relabelled. HistoryOptionsCallback maps positive to
		// showDetailDialog and negative to showDeleteHistoryDialog.
		final MessageDialog dialog = new MessageDialog(context, "请确认选项!");
		dialog.show();
		dialog.setPositiveText("详情");
		dialog.setNegativeText("删除");
		dialog.setListener(new HistoryOptionsCallback(this, dialog, appInfo,
				position));
	}

	/**
	 * 删除下载项目提示框
	 * 
	 * @param task
	 *            下载的项目任务
	 */
	void showDeleteTaskDialog(final Context context,
			final DownloadTask task, final int position) {
		// Uses the caller's context, which DeleteTaskCallback also passes to DownloadManager2 for
		// the removal.
		final MessageDialog dialog = new MessageDialog(context, "确定删除？");
		dialog.show();
		dialog.setListener(new DeleteTaskCallback(this, context, task, position, dialog));
	}

	/**
	 * 删除下载历史的文件框
	 * 
	 * @param appInfo
	 *            要删除项目的信息
	 * @param position
	 *            要移除项目在集合中的位置
	 */
	void showDeleteHistoryDialog(Context context,
			final AppInfo appInfo, final int position) {
		// Confirming deletes the file at appInfo.getFilePath(). position must still index the same
		// item in historyList.
		final MessageDialog dialog = new MessageDialog(context, "确定删除？");
		dialog.show();
		dialog.setListener(new DeleteHistoryCallback(this, appInfo, position, dialog));
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		if ("正在下载".equals(groupNames[groupPosition])) {
			// An empty group reports one child so the placeholder can be drawn. For example, 0
			// tasks gives 1 and 3 tasks gives 3.
			return downloadingList.size() > 0 ? downloadingList.size() : 1;
		} else if ("下载历史".equals(groupNames[groupPosition])) {
			return historyList.size() > 0 ? historyList.size() : 1;
		} else {
			return 0;
		}
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groupNames[groupPosition];
	}

	@Override
	public int getGroupCount() {

		return this.groupNames.length;
	}

	@Override
	public long getGroupId(int groupPosition) {

		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// A new header is inflated on every call, so convertView is not reused.
		View view = inflater.inflate(R.layout.download_group_header, null);// 使用自定义的Layout布局
		TextView title = (TextView) view
				.findViewById(R.id.download_group_header_title_tv);
		title.setText(this.groupNames[groupPosition]);
		// Only an expanded header gets compound drawables set. A collapsed one keeps those from
		// the layout.
		if (isExpanded) {
			// 下箭头图片
			title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.no_data,
					0, R.drawable.arrow_down, 0);
		}
		return view;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are positions, which shift when a row is removed.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	final void showDetailDialog(AppInfo appInfo) {
		final Dialog dialog = new Dialog(this.context, R.style.myDialogTheme);
		View view = LayoutInflater.from(this.context).inflate(
				R.layout.history_detail_window, null);
		dialog.setContentView(view);
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		// Width is 90% of the screen width, so a 1080 px screen gives 972 px. Height wraps the
		// content.
		params.width = (int) (ToastUtil.getScreenWidth(context) * .9);
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialog.getWindow().setAttributes(params);
		ImageView icon = (ImageView) view.findViewById(R.id.history_detail_icon_iv);
		TextView name = (TextView) view.findViewById(R.id.history_detail_name_tv);
		TextView locationText = (TextView) view
				.findViewById(R.id.history_detail_total_tv);
		TextView size = (TextView) view.findViewById(R.id.history_detail_size_tv);
		TextView filePath = (TextView) view.findViewById(R.id.history_detail_path_tv);
		TextView downloadUrl = (TextView) view
				.findViewById(R.id.history_detail_download_url_tv);
		View close = view.findViewById(R.id.history_detail_close_tv);
		icon.setImageDrawable(appInfo.getIcon());
		name.setText(appInfo.getTitle());
		size.setText(Formatter.formatFileSize(this.context, appInfo.getSize()));
		// The view looked up by the download-URL id shows the package name.
		downloadUrl.setText(appInfo.getPackageName());
		// The install and delete callbacks use the same getFilePath() value.
		locationText.setText("版本 : " + appInfo.getVersionName() + "\n" + "版本号 : "
				+ appInfo.getVersionCode());
		filePath.setText("存储路径 : " + appInfo.getFilePath());
		// DismissClickListener only closes this dialog.
		close.setOnClickListener(new DismissClickListener(this, dialog));
		dialog.show();
	}
}
