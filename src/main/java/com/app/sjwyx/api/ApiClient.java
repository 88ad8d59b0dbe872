/*
 * Wraps two HTTP backends behind blocking calls: account calls go through
 * ApiService.postSimpleResult and succeed when the result equals "success", while portal calls go
 * through postBaseResult and succeed when the status equals "1". Each method builds name-value
 * parameters, creates a fresh ApiService, posts to a fixed endpoint and copies the JSON fields
 * into app model objects. Shared state lives outside the class: the UserPrefs instance holds login
 * state and tokens, the static MineGiftsFrag.gifts list holds claimed gifts, and UserDao and
 * GameInfoDao persist users and games. login writes the user mid and cpAuthtoken into UserPrefs,
 * and claimGift and refreshMyGifts read them back, so a successful login must come first.
 */
package com.app.sjwyx.api;

import android.content.Context;

import com.app.sjwyx.model.ActivityItem;
import com.app.sjwyx.model.AddressInfo;
import com.app.sjwyx.model.ChatMessage;
import com.app.sjwyx.model.ContactInfo;
import com.app.sjwyx.model.Credentials;
import com.app.sjwyx.model.CouponInfo;
import com.app.sjwyx.model.EventInfo;
import com.app.sjwyx.model.GameDetail;
import com.app.sjwyx.model.SettingItem;
import com.app.sjwyx.model.ShareInfo;
import com.app.sjwyx.model.UserInfo;
import com.app.sjwyx.database.GameInfoDao;
import com.app.sjwyx.database.UserDao;
import com.app.sjwyx.fragment.MineGiftsFrag;
import com.app.sjwyx.update.StoragePaths;
import com.app.sjwyx.update.UserPrefs;
import com.app.sjwyx.util.DateFormatHelper;
import com.app.sjwyx.util.DeviceInfo;
import com.app.sjwyx.util.SpeechJsonParser;
import com.umeng.message.PushAgent;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {
	/** 用户登录 */
	public SettingItem login(Context context, UserInfo userInfo) throws IOException, JSONException, ParseException {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("account", userInfo.getAccount()));
		params.add(new BasicNameValuePair("password", userInfo.getPassword()));
		params.addAll(DeviceInfo.getInstance(context).toParams());
		ApiService service = new ApiService();
		Credentials result = service.postSimpleResult(context, "http://pay.accountsdk.example/paysdk/appuser/login.json", params);
		SettingItem settingItem = new SettingItem();
		UserPrefs userPrefs = UserPrefs.getInstance(context);
		if ("success".equals(result.getResult())) {
			// On success the data string is itself a JSON object; getString throws JSONException
			// if any of the four keys is absent, so a partial reply aborts before anything is
			// saved.
			JSONObject jsonObject = new JSONObject(result.getData());
			String cpToken = jsonObject.getString("authtoken");
			String cpAuthtoken = jsonObject.getString("cpAuthtoken");
			String mid = jsonObject.getString("mid");
			String nickname = jsonObject.getString("nickname");
			// An empty nickname falls back to a label built from the mid, so mid "1024" gives
			// "用户:1024".
			if (nickname == null || "".equals(nickname)) {
				userInfo.setNickname("用户:" + mid);
			} else {
				userInfo.setNickname(nickname);
			}
			userInfo.setMid(mid);
			UserDao userDao = new UserDao(context);
			// The mid is the key: a known mid updates the stored row in place, and a new mid adds
			// one.
			if (!userDao.hasUserWithMid(userInfo.getMid())) {
				userDao.insertUser(userInfo);
			} else {
				userDao.updateUser(userInfo.getMid(), userInfo);
			}
			// UserPrefs must be filled before refreshMyGifts runs, because that call reads the
			// user mid and cpAuthtoken back from UserPrefs rather than taking them as arguments.
			userPrefs.setLoginSuccess(true);
			userPrefs.setAccount(userInfo.getAccount());
			userPrefs.setNickName(userInfo.getNickname());
			userPrefs.setAuthToken(cpToken);
			userPrefs.setCpAuthToken(cpAuthtoken);
			userPrefs.setUserMid(mid);
			userPrefs.setUserLogout(false);
			settingItem.setSuccess(true);
			// The three follow-up calls can throw; if one does, the exception reaches the caller
			// even though the login state above has already been saved.
			refreshMyGifts(context);
			PushAgent.getInstance(context).addAlias(mid, "mid");
			downloadAvatar(context, mid);
		} else {
			settingItem.setSuccess(false);
			settingItem.setMessage(result.getData());
			userPrefs.setLoginSuccess(false);
		}
		return settingItem;
	}

	/**
	 * Looks up the avatar URL for the mid, then downloads the image to photoImageDir/<mid>.png, so
	 * mid "1024" writes 1024.png. Any earlier file with that name is deleted and recreated empty
	 * before HttpUtil writes into it, so the download always starts from an empty file. A
	 * non-success reply leaves any existing avatar untouched.
	 */
	private void downloadAvatar(Context context, String mid) throws IOException, JSONException {
		ApiService service = new ApiService();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("mid", mid));
		Credentials result = service.postSimpleResult(context, "http://pay.accountsdk.example/paysdk/user/avatar/find.do", params);
		if ("success".equals(result.getResult())) {
			String url = result.getData();
			File avatarDirFile = new File(StoragePaths.photoImageDir);
			if (!avatarDirFile.exists()) {
				avatarDirFile.mkdirs();
			}
			File avatarFile = new File(avatarDirFile.getAbsolutePath() + "/" + mid + ".png");
			if (avatarFile.exists()) {
				avatarFile.delete();
			}
			avatarFile.createNewFile();
			HttpUtil httpUtil = new HttpUtil();
			httpUtil.downloadFile(context, avatarFile, url);
		}
	}

	/** 退出登录 */
	public SettingItem logout(Context context) throws IOException, JSONException, ParseException {
		ApiService service = new ApiService();
		// The logout request carries no parameters of its own.
		Credentials result = service.postSimpleResult(context, "http://pay.accountsdk.example/paysdk/appuser/logout.json", null);
		SettingItem settingItem = new SettingItem();
		if ("success".equals(result.getResult())) {
			settingItem.setSuccess(true);
		} else {
			settingItem.setSuccess(false);
			settingItem.setMessage(result.getData());
		}
		// The local session is ended whatever the server replied, so a failed logout still leaves
		// the app logged out and the claimed-gift list empty.
		UserPrefs userPrefs = UserPrefs.getInstance(context);
		userPrefs.setLoginSuccess(false);
		userPrefs.setUserLogout(true);
		MineGiftsFrag.gifts.clear();
		return settingItem;
	}

	/** 生成用户帐号 */
	public SettingItem generateAccount(Context context) throws IOException, JSONException {
		ApiService service = new ApiService();
		Credentials result = service.postSimpleResult(context, "http://pay.accountsdk.example/paysdk/appuser/generateAccount.json", null);
		SettingItem settingItem = new SettingItem();
		if ("success".equals(result.getResult())) {
			settingItem.setSuccess(true);
			settingItem.setAccount(result.getData());
		} else {
			settingItem.setSuccess(false);
			settingItem.setMessage(result.getData());
		}
		return settingItem;
	}

	/** 更新个人信息 */
	public SettingItem editUserInfo(Context context, UserInfo userInfo) throws IOException, JSONException, ParseException {
		ApiService service = new ApiService();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("nickname", userInfo.getNickname()));
		Credentials result = service.postSimpleResult(context, "http://pay.accountsdk.example/paysdk/appuser/editinfo.do", params);
		SettingItem settingItem = new SettingItem();
		if ("success".equals(result.getResult())) {
			settingItem.setSuccess(true);
			UserPrefs userPrefs = UserPrefs.getInstance(context);
			userPrefs.setNickName(userInfo.getNickname());
		} else {
			settingItem.setSuccess(false);
			settingItem.setMessage(result.getData());
		}
		return settingItem;
	}

	/** 用户注册 */
	public SettingItem registerAccount(Context context, UserInfo userInfo) throws IOException, JSONException {
		// Both userType and regType go out as the string "100", next to the device parameters that
		// login also sends.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("account", userInfo.getAccount()));
		params.add(new BasicNameValuePair("password", userInfo.getPassword()));
		params.add(new BasicNameValuePair("nickname", userInfo.getNickname()));
		params.add(new BasicNameValuePair("userType", String.valueOf(100)));
		params.add(new BasicNameValuePair("regType", String.valueOf(100)));
		params.addAll(DeviceInfo.getInstance(context).toParams());
		ApiService service = new ApiService();
		Credentials result = service.postSimpleResult(context, "http://pay.accountsdk.example/paysdk/appuser/reg.json", params);
		SettingItem settingItem = new SettingItem();
		// Unlike login, a successful registration only returns the account, tokens and mid in the
		// SettingItem; nothing is written to UserPrefs or the database here, so storing the
		// session is up to the caller.
		if("success".equals(result.getResult())) {
			JSONObject jsonObject = new JSONObject(result.getData());
			settingItem.setSuccess(true);
			settingItem.setAccount(jsonObject.getString("account"));
			settingItem.setAuthToken(jsonObject.getString("authtoken"));
			settingItem.setCpAuthToken(jsonObject.getString("cpAuthtoken"));
			settingItem.setMid(jsonObject.getString("mid"));
		} else {
			settingItem.setSuccess(false);
			settingItem.setMessage(result.getData());
		}
		return settingItem;
	}

	/** 游戏列表 */
	public List<GameDetail> getNetgameList(int curPage, int perPageSize) throws IOException, JSONException {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("curPage", String.valueOf(curPage)));
		params.add(new BasicNameValuePair("perPageCount", String.valueOf(perPageSize)));
		ApiService service = new ApiService();
		ContactInfo response = service.postBaseResult("http://api.gameportal.example/v1/netgame/netgamelist", params);
		List<GameDetail> array = new ArrayList<GameDetail>();
		if ("1".equals(response.getStatus())) {
			JSONArray jsonArray = new JSONArray(response.getData());
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = (JSONObject) jsonArray.get(i);
				// The JSON key, not the setter name, decides what each field holds: downsum goes
				// into changelog, jifen into userCount and classname into ratingCount.
				GameDetail gameDetail = new GameDetail();
				gameDetail.setChangelog(jsonObject.getString("downsum"));
				gameDetail.setGameId(jsonObject.getString("id"));
				gameDetail.setDownUrl(jsonObject.getString("downUrl"));
				gameDetail.setUserCount(jsonObject.getString("jifen"));
				gameDetail.setRatingCount(jsonObject.getString("classname"));
				gameDetail.setIconUrl(jsonObject.getString("iconUrl"));
				gameDetail.setGameName(jsonObject.getString("name"));
				array.add(gameDetail);
			}
		}
		return array;
	}

	/** 游戏列表：搜索 */
	public List<GameDetail> searchNetgames(int curPage, int perPageSize, String keyword) throws IOException, JSONException {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("curPage", String.valueOf(curPage)));
		params.add(new BasicNameValuePair("perPageCount", String.valueOf(perPageSize)));
		params.add(new BasicNameValuePair("keyword", keyword));
		ApiService service = new ApiService();
		ContactInfo response = service.postBaseResult("http://api.gameportal.example/v1/netgame/netgamelist", params);
		List<GameDetail> array = new ArrayList<GameDetail>();
		if ("1".equals(response.getStatus())) {
			JSONArray jsonArray = new JSONArray(response.getData());
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = (JSONObject) jsonArray.get(i);
				GameDetail gameDetail = new GameDetail();
				gameDetail.setChangelog(jsonObject.getString("downsum"));
				gameDetail.setGameId(jsonObject.getString("id"));
				gameDetail.setDownUrl(jsonObject.getString("downUrl"));
				gameDetail.setUserCount(jsonObject.getString("jifen"));
				gameDetail.setRatingCount(jsonObject.getString("classname"));
				gameDetail.setIconUrl(jsonObject.getString("iconUrl"));
				gameDetail.setGameName(jsonObject.getString("name"));
				array.add(gameDetail);
			}
		}
		return array;
	}

	/** 游戏详情 */
	public GameDetail getGameInfo(String netgameId) throws IOException, JSONException, ParseException {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("netid", netgameId));
		ApiService service = new ApiService();
		ContactInfo response = service.postBaseResult("http://api.gameportal.example/v1/netgame/gameinfo", params);
		GameDetail gameDetail = null;
		if ("1".equals(response.getStatus())) {
			JSONObject jsonObject = new JSONObject(response.getData());
			gameDetail = new GameDetail();
			gameDetail.setGameId(jsonObject.getString("id"));
			gameDetail.setGameName(jsonObject.getString("name"));
			// Here siteUrl is stored in rating, type in ratingCount, intro in downloads and
			// currentState in publishDate.
			gameDetail.setRating(jsonObject.getString("siteUrl"));
			gameDetail.setRatingCount(jsonObject.getString("type"));
			gameDetail.setDownloads(jsonObject.getString("intro"));
			gameDetail.setPublishDate(jsonObject.getString("currentState"));
			gameDetail.setIconUrl(jsonObject.getString("iconUrl"));
			gameDetail.setUserCount(jsonObject.getString("userCount"));
			gameDetail.setDownUrl(jsonObject.getString("downUrl"));

			// The count arrives as a string and is trimmed before parsing, so " 3 " becomes 3; a
			// non-numeric value makes Integer.valueOf throw NumberFormatException, which the
			// signature does not declare.
			String introImgNumStr = jsonObject.getString("introImgNum").trim();
			int introImgNum = Integer.valueOf(introImgNumStr);
			// The count only decides whether the URLs are read at all; the list length follows the
			// introImgUrls array. With a count of 0 the image list is never set on the object.
			if (introImgNum > 0) {
				List<String> commentList = new ArrayList<String>();
				// introImgUrls is read as a string and parsed again as a JSON array of objects
				// that each carry one introImgUrl.
				JSONArray jsonArray = new JSONArray(jsonObject.getString("introImgUrls"));
				int urlsNum = jsonArray.length();
				for (int i = 0; i < urlsNum; i++) {
					JSONObject temp = (JSONObject) jsonArray.get(i);
					commentList.add(temp.getString("introImgUrl"));
				}
				gameDetail.setIntroImageUrls(commentList);
			}
		}
		return gameDetail;
	}

	/** 礼包列表 */
	public List<CouponInfo> getGiftList(int curPage, int perPageSize) throws IOException, JSONException, ParseException {
		ApiService service = new ApiService();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("curPage", String.valueOf(curPage)));
		params.add(new BasicNameValuePair("perPageCount", String.valueOf(perPageSize)));
		List<CouponInfo> array = new ArrayList<CouponInfo>();
		ContactInfo response = service.postBaseResult("http://api.gameportal.example/v1/gift/giftlist", params);
		if ("1".equals(response.getStatus())) {
			JSONArray jsonArray = new JSONArray(response.getData());
			int nums = jsonArray.length();
			for (int i = 0; i < nums; i++) {
				CouponInfo couponInfo = new CouponInfo();
				JSONObject jsonObject = (JSONObject) jsonArray.get(i);
				couponInfo.setProdId(jsonObject.getString("prodID"));
				couponInfo.setTitle(jsonObject.getString("name"));
				couponInfo.setIconUrl(jsonObject.getString("iconUrl"));
				String operateTime = jsonObject.getString("operateTime");
				couponInfo.setOpenTime(DateFormatHelper.getInstance().parseDate(operateTime, "yyyy-MM-dd HH:mm:ss"));
				String beginRobTime = jsonObject.getString("beginRobTime");
				couponInfo.setRobTime(DateFormatHelper.getInstance().parseDate(beginRobTime, "yyyy-MM-dd HH:mm:ss"));
				couponInfo.setUserCount(jsonObject.getString("userCount"));
				// The JSON key is surPlusCount with a capital P; the setter name does not follow
				// that spelling.
				couponInfo.setSurplusCount(jsonObject.getString("surPlusCount"));
				array.add(couponInfo);
			}
		}
		return array;
	}

	/** 礼包列表：搜索 */
	public List<CouponInfo> searchGiftList(int curPage, int perPageSize, String keyword) throws IOException, JSONException, ParseException {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("curPage", String.valueOf(curPage)));
		params.add(new BasicNameValuePair("perPageCount", String.valueOf(perPageSize)));
		params.add(new BasicNameValuePair("keyword", keyword));
		List<CouponInfo> array = new ArrayList<CouponInfo>();
		ApiService service = new ApiService();
		ContactInfo response = service.postBaseResult("http://api.gameportal.example/v1/gift/giftlist", params);
		if ("1".equals(response.getStatus())) {
			JSONArray jsonArray = new JSONArray(response.getData());
			int nums = jsonArray.length();
			for (int i = 0; i < nums; i++) {
				CouponInfo couponInfo = new CouponInfo();
				JSONObject jsonObject = (JSONObject) jsonArray.get(i);
				couponInfo.setProdId(jsonObject.getString("prodID"));
				couponInfo.setTitle(jsonObject.getString("name"));
				couponInfo.setIconUrl(jsonObject.getString("iconUrl"));
				String operateTime = jsonObject.getString("operateTime");
				couponInfo.setOpenTime(DateFormatHelper.getInstance().parseDate(operateTime, "yyyy-MM-dd HH:mm:ss"));
				String beginRobTime = jsonObject.getString("beginRobTime");
				couponInfo.setRobTime(DateFormatHelper.getInstance().parseDate(beginRobTime, "yyyy-MM-dd HH:mm:ss"));
				couponInfo.setUserCount(jsonObject.getString("userCount"));
				couponInfo.setSurplusCount(jsonObject.getString("surPlusCount"));
				array.add(couponInfo);
			}
		}
		return array;
	}

	/** 领取礼包 */
	@SuppressWarnings("static-access")
	public ContactInfo claimGift(Context context, String prodId) throws IOException, JSONException {
		UserPrefs userPrefs = UserPrefs.getInstance(context);
		if (userPrefs.isLoginSuccess()) {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// The mid, account, nickname and cpAuthtoken are the values login stored in UserPrefs,
			// and the device id comes from DeviceInfo.
			params.add(new BasicNameValuePair("userid", userPrefs.getUserMid()));
			params.add(new BasicNameValuePair("username", userPrefs.getAccount()));
			params.add(new BasicNameValuePair("nickname", userPrefs.getNickName()));
			params.add(new BasicNameValuePair("device", DeviceInfo.getDeviceId2(context)));
			params.add(new BasicNameValuePair("cpAuthtoken", userPrefs.getCpAuthToken()));
			params.add(new BasicNameValuePair("prodID", prodId));
			ApiService service = new ApiService();
			ContactInfo response = service.postBaseResult("http://api.gameportal.example/v1/gift/getgift", params);
			// Only a claim with status "1" is parsed into an item by SpeechJsonParser and appended
			// to the shared gift list, so the list grows without a round trip to refreshMyGifts.
			if("1".equals(response.getStatus())) {
				ActivityItem giftDetail = SpeechJsonParser.parseAppItem(response);
				MineGiftsFrag.addGift(giftDetail);
			}
			return response;
		}
		return null;
	}

	/** 获取礼包详细信息 */
	public EventInfo getGiftInfo(String prodId) throws IOException, JSONException, ParseException {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("prodId", prodId));
		ApiService service = new ApiService();
		ContactInfo response = service.postBaseResult("http://api.gameportal.example/v1/gift/giftinfo", params);
		EventInfo eventInfo = null;
		if("1".equals(response.getStatus())) {
			JSONObject jsonObject = new JSONObject(response.getData());
			eventInfo = new EventInfo();
			eventInfo.setProdId(jsonObject.getString("prodID"));
			eventInfo.setName(jsonObject.getString("name"));
			eventInfo.setGameName(jsonObject.getString("gameName"));
			eventInfo.setSiteUrl(jsonObject.getString("siteUrl"));
			eventInfo.setIconUrl(jsonObject.getString("iconUrl"));
			String operateTime = jsonObject.getString("operateTime");
			eventInfo.setOpenTime(DateFormatHelper.getInstance().parseDate(operateTime, "yyyy-MM-dd HH:mm:ss"));
			String beginRobTime = jsonObject.getString("beginRobTime");
			eventInfo.setRobTime(DateFormatHelper.getInstance().parseDate(beginRobTime, "yyyy-MM-dd HH:mm:ss"));
			eventInfo.setUserCount(jsonObject.getString("userCount"));
			eventInfo.setSurplusCount(jsonObject.getString("surPlusCount"));
			eventInfo.setGameDownUrl(jsonObject.getString("gameDownUrl"));
			eventInfo.setGiftIntro(jsonObject.getString("giftIntro"));
		}
		return eventInfo;
	}

	/** 已领取礼包 */
	@SuppressWarnings("static-access")
	public void refreshMyGifts(Context context) throws IOException, JSONException, ParseException {
		ApiService service = new ApiService();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		UserPrefs userPrefs = UserPrefs.getInstance(context);
		params.add(new BasicNameValuePair("userid", userPrefs.getUserMid()));
		params.add(new BasicNameValuePair("cpAuthtoken", userPrefs.getCpAuthToken()));
		ContactInfo response = service.postBaseResult("http://api.gameportal.example/v1/user/mygift", params);
		if ("1".equals(response.getStatus())) {
			JSONArray array = new JSONArray(response.getData());
			// The list is cleared only after the status is "1", so a failed refresh keeps the
			// gifts already shown. A JSON error part-way through the loop leaves the list holding
			// only the entries read so far.
			MineGiftsFrag.gifts.clear();
			for (int i = 0; i < array.length(); i++) {
				JSONObject jsonObject = (JSONObject) array.get(i);
				String name = jsonObject.getString("name");
				String code = jsonObject.getString("code");
				String iconUrl = jsonObject.getString("iconUrl");
				CouponInfo couponInfo = new CouponInfo();
				couponInfo.setTitle(name);
				couponInfo.setCode(code);
				couponInfo.setIconUrl(iconUrl);
				MineGiftsFrag.gifts.add(couponInfo);
			}
		}
	}

	/** 资讯列表:筛选 */
	public List<AddressInfo> getArticles(int curPage, int perPageSize, String netId, int classId, String scIds) throws IOException, JSONException {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("curPage", String.valueOf(curPage)));
		params.add(new BasicNameValuePair("perPageCount", String.valueOf(perPageSize)));
		params.add(new BasicNameValuePair("classid", String.valueOf(classId)));
		params.add(new BasicNameValuePair("netid", netId));
		params.add(new BasicNameValuePair("sclassid", scIds));
		ApiService service = new ApiService();
		List<AddressInfo> array = new ArrayList<AddressInfo>();
		ContactInfo response = service.postBaseResult("http://api.gameportal.example/v1/article/articlelist", params);
		if ("1".equals(response.getStatus())) {
			JSONArray jsonArray = new JSONArray(response.getData());
			int nums = jsonArray.length();
			for (int i = 0; i < nums; i++) {
				JSONObject jsonObject = (JSONObject) jsonArray.get(i);
				AddressInfo addressInfo = new AddressInfo();
				addressInfo.setArticleId(jsonObject.getString("id"));
				addressInfo.setTitle(jsonObject.getString("title"));
				addressInfo.setClassName(jsonObject.getString("classname"));
				addressInfo.setClickSum(jsonObject.getString("clicksum"));
				addressInfo.setAddTime(jsonObject.getString("addtime"));
				// The response's msg string is copied onto every article, so all items in one page
				// share the same class list value.
				addressInfo.setClassList(response.getMsg());
				array.add(addressInfo);
			}
		}
		return array;
	}

	/** 资讯列表:搜索 */
	public List<AddressInfo> getArticlesFiltered(int curPage, int perPageSize, int classId, String scIds, String keySearch, String choice) throws IOException, JSONException {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("curPage", String.valueOf(curPage)));
		params.add(new BasicNameValuePair("perPageCount", String.valueOf(perPageSize)));
		params.add(new BasicNameValuePair("classid", String.valueOf(classId)));
		params.add(new BasicNameValuePair("sclassid", scIds));
		params.add(new BasicNameValuePair("netid", keySearch));
		params.add(new BasicNameValuePair("keyword", choice));
		List<AddressInfo> array = new ArrayList<AddressInfo>();
		ApiService service = new ApiService();
		ContactInfo response = service.postBaseResult("http://api.gameportal.example/v1/article/articlelist", params);
		if ("1".equals(response.getStatus())) {
			JSONArray jsonArray = new JSONArray(response.getData());
			for (int i = 0; i < jsonArray.length(); i++) {
				// getJSONObject throws JSONException for a non-object element, where the other
				// methods cast the element instead.
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				AddressInfo addressInfo = new AddressInfo();
				addressInfo.setArticleId(jsonObject.getString("id"));
				addressInfo.setTitle(jsonObject.getString("title"));
				addressInfo.setClassName(jsonObject.getString("classname"));
				addressInfo.setClickSum(jsonObject.getString("clicksum"));
				addressInfo.setAddTime(jsonObject.getString("addtime"));
				array.add(addressInfo);
			}
		}
		return array;
	}

	/** 资讯内容 */
	public ShareInfo getArticleInfo(String articleId) throws IOException, JSONException {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("articleid", articleId));
		ApiService service = new ApiService();
		ContactInfo response = service.postBaseResult("http://api.gameportal.example/v1/article/articleinfo", params);
		ShareInfo articleInfo = new ShareInfo();
		if ("1".equals(response.getStatus())) {
			JSONObject jsonObject = new JSONObject(response.getData());
			articleInfo.setArticleId(jsonObject.getString("articleid"));
			articleInfo.setTitle(jsonObject.getString("title"));
			articleInfo.setContent(jsonObject.getString("content"));
			articleInfo.setAddTime(jsonObject.getString("addtime"));
			articleInfo.setNetId(jsonObject.getString("netid"));
			articleInfo.setGameName(jsonObject.getString("name"));
			articleInfo.setPoints(jsonObject.getString("jifen"));
			articleInfo.setDownSum(jsonObject.getString("downsum"));
			articleInfo.setIconUrl(jsonObject.getString("iconUrl"));
			articleInfo.setAndroid(jsonObject.getString("android"));
		}
		return articleInfo;
	}
	
	/** 请求机器人回复 */
	public ChatMessage postRobotComment(String netgameId, String netName, String account) throws IOException, JSONException {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("netid", netgameId));
		params.add(new BasicNameValuePair("sum", "1"));
		params.add(new BasicNameValuePair("content", netName));
		ApiService service = new ApiService();
		ContactInfo response = service.postBaseResult("http://api.gameportal.example/v1/comment/robot", params);
		// A failed status still returns a ChatMessage, but with no fields set.
		ChatMessage chatMessage = new ChatMessage();
		if("1".equals(response.getStatus())) {
			chatMessage.setContent(response.getData());
			chatMessage.setGameId(netgameId);
			chatMessage.setType(0);
			chatMessage.setSender(account);
			// The time is the current epoch milliseconds as a decimal string, and type 0 is the
			// value this method gives to every robot reply.
			chatMessage.setTime("" + System.currentTimeMillis());
		}
		return chatMessage;
	}
	
	/** 获取全部游戏信息，并按 storeMode 写入本地数据库 */
	public List<GameDetail> loadNetgames(Context context, int storeMode) throws IOException, JSONException {
		ApiService service = new ApiService();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		List<GameDetail> array = new ArrayList<GameDetail>();
	    params.add(new BasicNameValuePair("perPageCount", "0"));
	    ContactInfo response = service.postBaseResult("http://api.gameportal.example/v1/netgame/netgamelist", params);
	    GameInfoDao gameInfoDao = null;
	    if ("1".equals(response.getStatus())) {
			JSONArray jsonArray = new JSONArray(response.getData());
			int nums = jsonArray.length();
			for (int i = 0; i < nums; i++) {
				JSONObject jsonObject = (JSONObject) jsonArray.get(i);
				String id = jsonObject.getString("id");
				String name = jsonObject.getString("name");
				String iconUrl = jsonObject.getString("iconUrl");
				String packageName = jsonObject.getString("package");
				// The config key is stored as the file size.
				String fileSize = jsonObject.getString("config");
				String userCount = jsonObject.getString("userCount");
				String downUrl = jsonObject.getString("downUrl");
				String version = jsonObject.getString("version");
				String versionCode = jsonObject.getString("versioncode");
				String siteUrl = jsonObject.getString("siteUrl");
				GameDetail gameDetail = new GameDetail();
				gameDetail.setGameId(id);
				gameDetail.setGameName(name);
				gameDetail.setIconUrl(iconUrl);
				gameDetail.setPackageName(packageName);
				gameDetail.setFileSize(fileSize);
				gameDetail.setUserCount(userCount);
				gameDetail.setDownUrl(downUrl);
				gameDetail.setVersion(version);
				gameDetail.setVersionCode(versionCode);
				gameDetail.setSiteUrl(siteUrl);
				// the apk file name is the last path segment of the download url
				String[] segments = downUrl.split("/");
				// For a downUrl of a/b/game.apk this gives game.apk. Java's split drops trailing
				// empty strings, so a/b/ gives b, and an empty downUrl gives an empty name.
				String apkName = segments[segments.length - 1];
				gameDetail.setApkName(apkName);
				array.add(gameDetail);
				// A new GameInfoDao is built for each game in the loop.
				gameInfoDao = new GameInfoDao(context);
				// 51 updates the row for the game's package name, 50 inserts a new row, and any
				// other value stores nothing, so the list is only returned.
				switch (storeMode) {
				case 51:
					gameInfoDao.updateGame(packageName, id, name, iconUrl, fileSize, userCount, downUrl, version, versionCode, apkName, siteUrl);
					break;
				case 50:
					gameInfoDao.insertGame(id, name, iconUrl, packageName, fileSize, userCount, downUrl, version, versionCode, apkName, siteUrl);
					break;
				}
			}
	    }
		return array;
	}

	/** 上报下载信息 */
	public void reportDownload(String netgameId) throws IOException, JSONException {
		ApiService service = new ApiService();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("type", "down"));
		params.add(new BasicNameValuePair("netid", netgameId));
		ContactInfo response = service.postBaseResult("http://api.gameportal.example/v1/count/netgame", params);
		if ("1".equals(response.getStatus())) {
		}
	}
}
