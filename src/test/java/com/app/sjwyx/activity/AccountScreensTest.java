/*
 * Covers the login, registration, profile and nickname screens with real clicks, touches and
 * activity results. Most tests begin with loggedIn(name), an AppTestCase helper, and later read
 * the outcome from UserPrefs or re-check it through ApiClient.login against the server.
 * MediaStoreProvider stands in for the media store where the camera and crop hand-off asks it for
 * a content URI. newAvatar plays the whole camera, crop and upload exchange. The gallery test
 * recreates the profile screen from a saved state to show that the camera file's path survives
 * recreation.
 */
package com.app.sjwyx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.app.sjwyx.AppTestCase;
import com.app.sjwyx.R;
import com.app.sjwyx.api.ApiClient;
import com.app.sjwyx.model.UserInfo;
import com.app.sjwyx.update.UserPrefs;

/** Jobs 18 to 21: login, register, profile and nickname. */
public class AccountScreensTest extends AppTestCase {

	/**
	 * Sets the text of the EditText with the given id on the screen.
	 */
	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void loginPicksASavedAccountAndLogsIn() throws Exception {
		loggedIn("player18");
		UserPrefs.getInstance(app).setLoginSuccess(false);
		UserLoginActivity screen = start(UserLoginActivity.class, null);
		screen.findViewById(R.id.user_login_login_button).performClick();
		// Clicking login with both fields empty must not open a dialog.
		assertNull(ShadowDialog.getLatestDialog());

		EditText account = screen.findViewById(R.id.user_login_account_input);
		long now = SystemClock.uptimeMillis();
		// An ACTION_UP two pixels from the right edge, near the top, opens the saved-accounts
		// dialog. The touch is sent to onTouchEvent directly, so it skips the view's dispatch
		// step.
		account.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, account.getWidth() - 2, 5, 0));
		ListView accounts = ShadowDialog.getLatestDialog().findViewById(R.id.account_list);
		// Clicking the first row must fill both the account and the stored password into the form.
		accounts.getAdapter().getView(0, null, accounts).performClick();
		assertEquals("player18", text(screen, R.id.user_login_account_input));
		assertEquals("secret1", text(screen, R.id.user_login_password_input));

		screen.findViewById(R.id.user_login_login_button).performClick();
		waitFor("login", screen::isFinishing);
		assertTrue(UserPrefs.getInstance(app).isLoginSuccess());
	}

	@Test
	public void aWrongPasswordIsRefusedAndTheScreenStays() throws Exception {
		loggedIn("player18b");
		UserPrefs.getInstance(app).setLoginSuccess(false);
		UserLoginActivity screen = start(UserLoginActivity.class, null);
		type(screen, R.id.user_login_account_input, "player18b");
		type(screen, R.id.user_login_password_input, "wrong1");
		screen.findViewById(R.id.user_login_login_button).performClick();
		waitFor("refusal", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(screen.isFinishing());
		assertFalse(UserPrefs.getInstance(app).isLoginSuccess());
	}

	@Test
	public void registerChecksTheFormThenRegistersAndLogsIn() throws Exception {
		UserRegisterActivity screen = start(UserRegisterActivity.class, null);
		// "abc" has only 3 characters and is refused for its length before any other check runs.
		type(screen, R.id.signup_account_editText, "abc");
		type(screen, R.id.signup_password_editText, "secret1");
		screen.findViewById(R.id.signup_done_textView).performClick();
		assertEquals("帐号长度不正确", ShadowToast.getTextOfLatestToast());
		// "player_19" has an acceptable length but contains an underscore, so it is refused as
		// invalid instead.
		type(screen, R.id.signup_account_editText, "player_19");
		screen.findViewById(R.id.signup_done_textView).performClick();
		assertEquals("帐号无效..", ShadowToast.getTextOfLatestToast());

		type(screen, R.id.signup_account_editText, "player19");
		// "12345" has 5 characters, which is refused; the next step's "secret1" has 7 and passes.
		type(screen, R.id.signup_password_editText, "12345");
		screen.findViewById(R.id.signup_done_textView).performClick();
		assertEquals("密码长度不正确", ShadowToast.getTextOfLatestToast());
		type(screen, R.id.signup_password_editText, "secret1");
		((android.widget.CheckBox) screen.findViewById(R.id.signup_checkbox)).setChecked(false);
		screen.findViewById(R.id.signup_done_textView).performClick();
		assertEquals("请勾选协议", ShadowToast.getTextOfLatestToast());
		((android.widget.CheckBox) screen.findViewById(R.id.signup_checkbox)).setChecked(true);
		// Setting up player19 through loggedIn makes that account exist already, so submitting it
		// must bring back the taken-account message from the server.
		loggedIn("player19");
		screen.findViewById(R.id.signup_done_textView).performClick();
		waitFor("taken account", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("该帐号已被注册"));

		screen.findViewById(R.id.signup_agreement_link_textView).performClick();
		// Clicking the link view fills in a generated account beginning with "yx". The wait ends
		// once the field shows it, since it arrives asynchronously.
		waitFor("quick account", () -> text(screen, R.id.signup_account_editText).startsWith("yx"));
		String account = text(screen, R.id.signup_account_editText);
		// The generated account must be 6 to 20 letters or digits, and the generated password
		// exactly 6.
		assertTrue(account.matches("[A-Za-z0-9]{6,20}"));
		assertTrue(text(screen, R.id.signup_password_editText).matches("[A-Za-z0-9]{6}"));

		screen.findViewById(R.id.signup_done_textView).performClick();
		waitFor("registered", screen::isFinishing);
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
		assertEquals(account, UserPrefs.getInstance(app).getAccount());
		assertTrue(UserPrefs.getInstance(app).isLoginSuccess());
	}

	/** The system's media store, as far as the camera hand-off uses it: a scanned file gets a content URI. */
	public static class MediaStoreProvider extends ContentProvider {
		/**
		 * Every method name gets the same bundle, whose EXTRA_STREAM is a fixed content URI. The
		 * other overrides return no rows, no inserted URI and zero changed rows, with a PNG type
		 * for every URI.
		 */
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
			return out;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return "image/png";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** A new avatar from the camera, cropped to the given picture, uploaded. */
	private static void newAvatar(UserDetailActivity screen, Bitmap cropped) throws Exception {
		// The avatar row opens a chooser dialog; picking the camera must start an image-capture
		// intent for a result.
		screen.findViewById(R.id.user_avatar_layout).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_from_camera_text).performClick();
		Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// Writing the picture to cameraImagePath takes the camera's place, so the OK result then
		// finds a file there.
		FileOutputStream out = new FileOutputStream(UserDetailActivity.cameraImagePath);
		cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent());

		Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		// Clearing the toasts first keeps the upload message from an earlier call from ending the
		// wait before this upload finishes.
		ShadowToast.reset();
		shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
		waitFor("upload", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
	}

	/** The first pixel the mine tab's header shows as the avatar. */
	private static int headerAvatarPixel() {
		MainFragActivity main = start(MainFragActivity.class, null);
		main.findViewById(R.id.top_item_gerenxinsxi).performClick();
		idle(100);
		// The cast requires the header's drawable to be a BitmapDrawable; pixel (0, 0) is enough,
		// since every test picture is filled with one colour.
		return ((BitmapDrawable) ((ImageView) main.findViewById(R.id.botMineAvatar)).getDrawable()).getBitmap().getPixel(0, 0);
	}

	@Test
	public void profileTakesAPhotoCropsUploadsAndLogsOut() throws Exception {
		Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
		loggedIn("player20");
		UserDetailActivity screen = start(UserDetailActivity.class, null);
		assertEquals("player20", text(screen, R.id.user_id_text));
		assertEquals("10001", text(screen, R.id.user_account_text));

		// The first avatar is a solid red 180 by 180 picture.
		Bitmap photo = Bitmap.createBitmap(180, 180, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.RED);
		newAvatar(screen, photo);
		UserInfo user = new UserInfo();
		user.setAccount("player20");
		user.setPassword("secret1");
		new ApiClient().login(app, user);
		// After logging in again, the uploaded avatar is stored as a non-empty file named after
		// the mid 10001 in the screen's avatar folder.
		assertTrue(new File(screen.avatarDir, "10001.png").length() > 0);
		Bitmap smaller = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		smaller.eraseColor(Color.BLUE);
		newAvatar(screen, smaller);
		// The second upload is a blue 8 by 8 picture, and the header must show blue, so it
		// reflects the newer picture and not the cached red one.
		assertEquals(Color.BLUE, headerAvatarPixel());

		screen.findViewById(R.id.user_logout_text).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.default_dialog_ok).performClick();
		waitFor("logout", screen::isFinishing);
		assertFalse(UserPrefs.getInstance(app).isLoginSuccess());
		assertTrue(UserPrefs.getInstance(app).isUserLogout());
	}

	@Test
	public void aGalleryImageWithoutAPathAndAPhotoTakenAsTheProcessEndedGoToTheCrop() throws Exception {
		Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
		loggedIn("player22");
		ActivityController<UserDetailActivity> controller = Robolectric.buildActivity(UserDetailActivity.class).setup();
		UserDetailActivity screen = controller.get();
		screen.findViewById(R.id.user_avatar_layout).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_from_photo_text).performClick();
		Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
		// A gallery result that carries only a content URI with no file path.
		Uri picked = Uri.parse("content://media/external/images/media/2");
		shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
		// That URI must be handed unchanged to the crop intent.
		assertEquals(picked, shadowOf(screen).getNextStartedActivityForResult().intent.getData());

		screen.findViewById(R.id.user_avatar_layout).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_from_camera_text).performClick();
		shadowOf(screen).getNextStartedActivityForResult();
		File photo = new File(UserDetailActivity.cameraImagePath);
		FileOutputStream out = new FileOutputStream(photo);
		Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		// Saving the state after the camera has started, and then clearing the static path, is how
		// the test represents a process killed while the camera was open.
		Bundle state = new Bundle();
		controller.saveInstanceState(state);
		// With the static field null, the recreated screen can only find the photo's path in the
		// saved bundle.
		UserDetailActivity.cameraImagePath = null;
		UserDetailActivity again = Robolectric.buildActivity(UserDetailActivity.class).setup(state).get();
		// The camera result is delivered to the recreated screen with request code 0; the crop
		// must then receive a file URI for the photo written above.
		again.onActivityResult(0, Activity.RESULT_OK, new Intent());
		assertEquals(Uri.fromFile(photo), shadowOf(again).getNextStartedActivityForResult().intent.getData());
	}

	@Test
	public void nicknameChangeIsSavedOnTheServerAndShown() throws Exception {
		loggedIn("player21");
		// The current name is passed in under key_user_name, as the profile screen does when it
		// opens this one.
		ChangeNameActivity screen = start(ChangeNameActivity.class, new Intent().putExtra("key_user_name", "用户:10001"));
		type(screen, R.id.change_name_edit, "剑仙");
		screen.findViewById(R.id.change_name_ok).performClick();
		waitFor("saved", screen::isFinishing);
		assertEquals("剑仙", UserPrefs.getInstance(app).getNickName());
		UserInfo user = new UserInfo();
		user.setAccount("player21");
		user.setPassword("secret1");
		// Logging in again reloads the profile from the server, so the name still matching shows
		// it was saved there and not only in the preferences.
		new ApiClient().login(app, user);
		assertEquals("剑仙", UserPrefs.getInstance(app).getNickName());
	}
}
