/*
 * Profile screen showing the stored account, user mid, nickname and a blurred cached avatar.
 * Tapping the avatar row opens a picker. The camera result (request 0) and the gallery result
 * (request 1) both lead to cropImage, whose result (request 2) carries a 180 by 180 bitmap. That
 * bitmap is shown, saved as a PNG at avatarPath and uploaded by AvatarUploadTask, and
 * onUploadResult reports the outcome. Logout runs from a confirm dialog through
 * UserDetailCheckTask to onLogoutSuccess or onLogoutFailed.
 */
package com.app.sjwyx.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.sjwyx.R;
import com.app.sjwyx.application.MyApplication;
import com.app.sjwyx.dialog.LoadingDialog;
import com.app.sjwyx.dialog.MessageDialog;
import com.app.sjwyx.handler.UserAccountHandler;
import com.app.sjwyx.update.StoragePaths;
import com.app.sjwyx.update.UserPrefs;
import com.app.sjwyx.util.ImageBlurUtils;
import com.app.sjwyx.util.ThreadPoolHolder;
import com.app.sjwyx.util.ToastUtil;
import com.app.sjwyx.view.SlidingFinishView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;

public class UserDetailActivity extends BaseFinishActivity implements View.OnClickListener
{
	private static final String pageName=UserDetailActivity.class.getSimpleName();
	
	private ImageView backButton;
	
	private RelativeLayout avatarLayout;
	private RelativeLayout nameLayout;
	private ImageView avatarImage;
	
	private TextView userIdText;
	private TextView accountText;
	private TextView nameText;
	
	private TextView logoutButton;
	private LoadingDialog progressDialog;
	
	private UserPrefs sessionManager;
	
	private LoadingDialog uploadDialog;
	
	Dialog photoDialog;
	MessageDialog confirmDialog;
	
	/**
	 * Both are set in initData; saveAvatar relies on them, so it must not run before initData.
	 */
	File avatarDir;
	private String avatarPath;

	/**
	 * Read when the camera result arrives, and kept across process death through the saved
	 * instance state.
	 */
	public static String cameraImagePath;
	
	UserAccountHandler userPresenter=new UserAccountHandler(this);
	@SuppressLint("HandlerLeak")
	Handler messageHandler=new UserDetailHandler(this);
	
	/**选择照片对话框 **/
	private void showPhotoDialog(Context context)
	{
		photoDialog = new Dialog(context, R.style.base_dialog_theme);
		photoDialog.setContentView(R.layout.dialog_photo);

		WindowManager.LayoutParams params = photoDialog.getWindow().getAttributes();
		//设置对话框占用屏幕的宽
		params.width = (int)(ToastUtil.getScreenWidth(context)*0.8);
		//设置对话框占用屏幕的高，-2代表wrap_content
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		photoDialog.getWindow().setAttributes(params);

		TextView btn1 = (TextView) photoDialog.findViewById(R.id.dialog_select_from_camera_text);
		TextView btn2 = (TextView) photoDialog.findViewById(R.id.dialog_select_from_photo_text);

		btn1.setOnClickListener(new AvatarPickClickListener(this));
		btn2.setOnClickListener(new AvatarOptionClickListener(this));

		photoDialog.show();
	}
	
	/**
	 * uploadDialog is null when no upload has started yet, for example when the first saveAvatar
	 * call fails before creating it.
	 */
	void onUploadResult(boolean result)
	{
		if(uploadDialog != null)
		{
			uploadDialog.dismiss();
		}
		
		if(result)
		{
			ToastUtil.show(this, "上传成功");
		}
		else
		{
			ToastUtil.show(this, "上传失败");
		}
	}

	/**
	 * UserDetailCallback receives the user's answer to the confirmation.
	 */
	private void showLogoutDialog()
	{
		confirmDialog = new MessageDialog(this,"确认退出登录?");
		confirmDialog.show();
		
		confirmDialog.setListener(new UserDetailCallback(this));
	}
	
	/**
	 * The progress dialog is shown first so it is visible while the task runs; onLogoutSuccess and
	 * onLogoutFailed dismiss it.
	 */
	final void logout()
	{
		showProgressDialog();
		
		ExecutorService exec=ThreadPoolHolder.getExecutor();
		exec.submit(new UserDetailCheckTask(this));
	}
	
	private void showProgressDialog()
	{
		progressDialog=new LoadingDialog(this);
		progressDialog.show();
	}
	
	@Override
	public void initViews()
	{
		backButton=(ImageView) findViewById(R.id.user_detail_back);
		
		userIdText=(TextView) findViewById(R.id.user_id_text);
		accountText=(TextView) findViewById(R.id.user_account_text);
		nameText=(TextView) findViewById(R.id.user_name_text);
		avatarImage=(ImageView) findViewById(R.id.user_avatar_image);
		
		avatarLayout=(RelativeLayout) findViewById(R.id.user_avatar_layout);
		nameLayout=(RelativeLayout) findViewById(R.id.user_nameLayout);
		
		logoutButton=(TextView) findViewById(R.id.user_logout_text);
	}
	
	/**
	 * Any existing file at avatarPath is replaced with the new bitmap. For PNG the quality value 0
	 * is ignored, because the format is lossless. An IOException from creating or writing the file
	 * ends the method before the upload dialog and task start.
	 */
	public void saveAvatar(Bitmap bitmap) throws IOException
	{
		if(!avatarDir.exists())
		{
			avatarDir.mkdirs();
		}
		
		File file=new File(avatarPath);
		
		if (file.exists())
		{  
            file.delete(); 
            file.createNewFile(); 
        }
		else
		{
			file.createNewFile();
		}
		
		FileOutputStream out=new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 0, out);
		
		out.flush();
        out.close();
        // Measured after the stream is closed, so the stored length is the full written size.
        sessionManager.setUserIconLength(file.length());
        
        uploadDialog=new LoadingDialog(this);
        uploadDialog.show();
        ExecutorService exec=ThreadPoolHolder.getExecutor();
		exec.submit(new AvatarUploadTask(this,file));
	}
	
	/**
	 * Asks for a square 180 by 180 crop. With return-data set, the cropped bitmap comes back in
	 * the result's "data" extra, which is read under request code 2.
	 */
	public void cropImage(Uri uri)
	{
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		//	aspectX, aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		//outputX,outputY 是剪裁图片的宽高
		intent.putExtra("outputX", 180);
		intent.putExtra("outputY", 180);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 2);
	}

	
	@Override
	public void initContent(SlidingFinishView slidingView)
	{
		setContentView(R.layout.activity_user_detail);
		MyApplication.getInstance().setActivity(this);
		PushAgent.getInstance(this).onAppStart();
		
		sessionManager=UserPrefs.getInstance(this);
	}

	@Override
	public void initData()
	{
		userIdText.setText(sessionManager.getAccount());
		accountText.setText(sessionManager.getUserMid());
		nameText.setText(sessionManager.getNickName());
		
		// The cached avatar is named after the user mid, so mid 1234 gives photoImageDir/1234.png.
		avatarDir=new File(StoragePaths.photoImageDir);
		
		avatarPath=avatarDir.getAbsolutePath()+"/"+sessionManager.getUserMid()+".png";
		
		File cache=new File(avatarPath);
		if(cache.exists())
		{
			Bitmap bitmap=BitmapFactory.decodeFile(avatarPath);
			// The same 2.0 blur radius is applied to a newly cropped photo in onActivityResult.
			avatarImage.setImageBitmap(ImageBlurUtils.blur(this, bitmap, 2.0F));
		}
		else
		{
			avatarImage.setImageResource(R.drawable.ic_default_avatar);
		}
	}

	@Override
	public void initListeners()
	{
		backButton.setOnClickListener(this);
		avatarLayout.setOnClickListener(this);
		nameLayout.setOnClickListener(this);
		
		logoutButton.setOnClickListener(this);
	}
	
	/**
	 * Closes the screen after a successful logout, using the same exit animation as a successful
	 * login.
	 */
	public void onLogoutSuccess()
	{
		if(progressDialog != null)
		{
			progressDialog.dismiss();
		}
		ToastUtil.show(this, "退出成功");
		
		finish();
		overridePendingTransition(0, R.anim.push_left_out);
	}
	
	public void onLogoutFailed()
	{
		if(progressDialog != null)
		{
			progressDialog.dismiss();
		}
		ToastUtil.show(this, "请检测网络");
	}
	
	/** The camera's file path outlives a process that the system ends while the camera is open. */
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putString("cameraImagePath", cameraImagePath);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState)
	{
		super.onRestoreInstanceState(savedInstanceState);
		cameraImagePath = savedInstanceState.getString("cameraImagePath");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode)
		{
		//拍照返回
		case 0:
			File file = new File(cameraImagePath);
			// The camera result's code is not checked; an empty file at the saved path counts as a
			// cancelled shot and is deleted.
			if (file.length() > 0)
			{
				cropImage(Uri.fromFile(file));
			}
			else
			{
				file.delete();
				ToastUtil.show(this, "取消拍照");
			}
			break;
		//相册选择返回
		case 1:
			
			// When the media store returns a file path, that path is what gets cropped.
			if (resultCode == RESULT_OK && data != null)
			{
				Uri selectedImageUri = data.getData();  
			    String[] filePathColumn = {MediaStore.Images.Media.DATA};  
			    // A URI with no such path, as from a document provider, goes to the crop as it is.
			    Cursor cursor = getContentResolver().query(selectedImageUri,filePathColumn, null, null, null);  
			    String picturePath = null;
			    if (cursor != null) {
			    	int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			    	if (cursor.moveToFirst() && columnIndex >= 0) {
			    		picturePath = cursor.getString(columnIndex);
			    	}
			    	cursor.close();
			    }
				cropImage(picturePath != null ? Uri.fromFile(new File(picturePath)) : selectedImageUri);
			}
			break;
		//裁剪返回
		case 2:
			if (resultCode == RESULT_OK && data != null)
			{
				Bundle extras = data.getExtras();  
				
				if (extras != null)
				{
					Bitmap photo = extras.getParcelable("data");
					// The avatar is saved and uploaded only while the view exists. If saving
					// throws IOException, no upload starts and the user is told it failed.
					if(avatarImage != null)
					{
						avatarImage.setImageBitmap(ImageBlurUtils.blur(this, photo, 2.0F));
						try
						{
							saveAvatar(photo);
						}
						catch (IOException e)
						{
							e.printStackTrace();
							onUploadResult(false);
						}
					}
				}
			}
			break;
		}

	}

	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
		case R.id.user_detail_back:
			finish();
			overridePendingTransition(0, R.anim.activity_finish);
			break;
		case R.id.user_avatar_layout:
			showPhotoDialog(this);
			break;
		case R.id.user_nameLayout:	
			Intent intent=new Intent(this,ChangeNameActivity.class);
			// The name shown now is passed on; onResume reloads the nickname from UserPrefs on
			// return.
			intent.putExtra("key_user_name", nameText.getText().toString());
			startActivity(intent);
			break;
		case R.id.user_logout_text:
			showLogoutDialog();
			break;
		}
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
		// The nickname is reread on each resume so a name changed elsewhere shows up. The logout
		// button is visible only while UserPrefs reports a successful login.
		if(nameText != null)
		{
			nameText.setText(sessionManager.getNickName());
		}
		if(logoutButton != null)
		{
			if(sessionManager.isLoginSuccess() == true)
			{
				logoutButton.setVisibility(View.VISIBLE);
			}
			else
			{
				logoutButton.setVisibility(View.GONE);
			}
		}
	}
}
