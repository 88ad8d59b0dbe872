package com.app.sjwyx;

/**
 * Each constant is the integer ID of an "id" resource in this app's resource table. Lookups use
 * these numbers, not the field names. The values must agree with the table packaged in the APK. If
 * an ID is edited here alone, a lookup such as findViewById reaches another entry or finds nothing
 * and returns null. These fields are static final int compile-time constants, so Java copies their
 * values into every class that reads them. A changed value therefore reaches a caller only after
 * that caller is recompiled too. Renaming a field does not rename the resource it refers to.
 */
public final class R$id {
	/**
	 * An Android resource ID packs three fields as 0xPPTTEEEE. Package 0x7f is the app's own
	 * package. Type 0x08 is shared by every constant in this class. The low 16 bits are the entry
	 * index, so 0x7f08007d is entry 0x007d, which is 125.
	 */
	public static final int about_back = 0x7f08007d;
	public static final int about_feedback = 0x7f0800dc;
	public static final int about_net = 0x7f08008b;
	public static final int about_us = 0x7f0800d8;
	public static final int account = 0x7f0800f0;
	public static final int account_text = 0x7f080050;
	public static final int actionbarLayout = 0x7f080068;
	public static final int all_content = 0x7f0800c0;
	public static final int all_info = 0x7f0800b7;
	public static final int atDescTextView = 0x7f080074;
	public static final int atLayout = 0x7f08006f;
	public static final int atTextView = 0x7f080073;
	public static final int back = 0x7f0800ac;
	public static final int backImageView = 0x7f080077;
	public static final int body = 0x7f0800f7;
	public static final int both = 0x7f080003;
	public static final int btnAction_dlg_normal = 0x7f08001d;
	public static final int btn_back = 0x7f0800d6;
	public static final int btn_enter = 0x7f080100;
	public static final int btn_fastregist = 0x7f080101;
	public static final int btn_login = 0x7f0800fc;
	public static final int btn_more = 0x7f080090;
	public static final int btn_network = 0x7f08008f;
	public static final int btn_register = 0x7f0800fd;
	public static final int btn_wifi = 0x7f08008d;
	public static final int center_content = 0x7f080023;
	public static final int change_cancel = 0x7f0800ea;
	public static final int change_enter = 0x7f0800eb;
	public static final int change_name = 0x7f0800ec;
	public static final int change_nickname = 0x7f0800f3;
	public static final int change_user_icon = 0x7f0800ee;
	public static final int chat_back = 0x7f0800a5;
	public static final int chat_content = 0x7f0800a8;
	public static final int chat_edittext = 0x7f0800a9;
	public static final int chat_gamename = 0x7f0800a6;
	public static final int chat_send = 0x7f0800aa;
	public static final int checkbox = 0x7f0800ff;
	public static final int checkedImageView = 0x7f08007c;
	public static final int checkupdata = 0x7f0800da;
	public static final int clean_cache = 0x7f0800d9;
	public static final int closeImageView = 0x7f08006c;
	public static final int content = 0x7f0800af;
	public static final int content_back = 0x7f0800bf;
	public static final int content_body = 0x7f0800be;
	public static final int content_download = 0x7f0800c6;
	public static final int content_gamename = 0x7f0800c2;
	public static final int content_icon = 0x7f0800c1;
	public static final int content_info = 0x7f0800ca;
	public static final int content_listview = 0x7f080010;
	public static final int content_null_background = 0x7f0800cb;
	public static final int content_officalweb = 0x7f0800c5;
	public static final int content_stat = 0x7f0800c4;
	public static final int content_type = 0x7f0800c3;
	public static final int content_viewpager = 0x7f0800c8;
	public static final int content_webview = 0x7f0800e4;
	public static final int customer_menu = 0x7f0800a7;
	public static final int customer_voice = 0x7f0800ab;
	public static final int data_content = 0x7f080084;
	/**
	 * Entry indices do not follow the alphabetical order of the fields. disabled has entry 0,
	 * while about_back near the top has entry 125. The entries in this class run without gaps from
	 * 0x0000 to 0x011e, which is 287 values for 287 fields, so no value occurs twice.
	 */
	public static final int disabled = 0x7f080000;
	public static final int divider = 0x7f08006d;
	public static final int download_action = 0x7f080024;
	public static final int download_cancel = 0x7f080025;
	public static final int download_point = 0x7f08009e;
	public static final int download_type = 0x7f080028;
	public static final int downloading_item = 0x7f080039;
	public static final int empty_layout = 0x7f0800c9;
	public static final int et_account = 0x7f0800f9;
	public static final int et_name = 0x7f0800fe;
	public static final int et_pwd = 0x7f0800fb;
	public static final int ex_listview = 0x7f0800d2;
	/**
	 * fb_reply_item_view_line and fb_reply_item_view_tag are separate entries from
	 * umeng_fb_reply_item_view_line and umeng_fb_reply_item_view_tag further down. Their IDs
	 * differ (0x114 and 0x113 versus 0x10e and 0x10d), so one pair cannot stand in for the other.
	 */
	public static final int fb_reply_item_view_line = 0x7f080114;
	public static final int fb_reply_item_view_tag = 0x7f080113;
	public static final int fl_content = 0x7f0800cc;
	public static final int fl_inner = 0x7f080062;
	public static final int flip = 0x7f080008;
	public static final int game_listview = 0x7f0800a3;
	public static final int gameenter = 0x7f080017;
	public static final int gameicon = 0x7f080011;
	public static final int gamemoreinfo = 0x7f080015;
	public static final int gamename = 0x7f080012;
	public static final int gamenews_back = 0x7f0800ad;
	public static final int gamenews_edit = 0x7f0800b1;
	public static final int gamenews_gamename = 0x7f0800ae;
	public static final int gamenews_listview = 0x7f0800b3;
	public static final int gamenews_ok = 0x7f0800b2;
	public static final int gamenews_type = 0x7f0800b0;
	public static final int gamepackage = 0x7f080014;
	public static final int gamepath = 0x7f080016;
	public static final int gamesEdit = 0x7f0800a0;
	public static final int games_voice = 0x7f0800a2;
	public static final int gamesize = 0x7f080013;
	public static final int gamesok = 0x7f0800a1;
	public static final int giftEdit = 0x7f080081;
	public static final int gift_content = 0x7f080040;
	public static final int gift_hot = 0x7f080042;
	public static final int gift_item_action = 0x7f080043;
	public static final int gift_item_icon = 0x7f080041;
	public static final int gift_item_name = 0x7f080044;
	public static final int gift_item_opentime = 0x7f080045;
	public static final int gift_item_user = 0x7f080046;
	public static final int gift_listview = 0x7f080085;
	public static final int gift_voice = 0x7f080083;
	public static final int giftcontent_action = 0x7f0800bc;
	public static final int giftcontent_back = 0x7f0800b4;
	public static final int giftcontent_gamename = 0x7f0800b9;
	public static final int giftcontent_icon = 0x7f0800b8;
	public static final int giftcontent_opentime = 0x7f0800ba;
	public static final int giftcontent_picktime = 0x7f0800bb;
	public static final int giftcontent_title = 0x7f0800b5;
	public static final int giftcontent_webview = 0x7f0800bd;
	public static final int giftok = 0x7f080082;
	/**
	 * gridView and gridview below are two separate resources with different IDs. Field names are
	 * case-sensitive, so using one in place of the other reaches a different view or none. The
	 * same holds for imageView and imageview.
	 */
	public static final int gridView = 0x7f080079;
	public static final int gridview = 0x7f080009;
	public static final int guilde_action = 0x7f080049;
	public static final int guilde_background = 0x7f080047;
	public static final int guilde_point = 0x7f080048;
	public static final int hScrollView = 0x7f080071;
	public static final int haduser = 0x7f080091;
	public static final int icon_network = 0x7f08008e;
	public static final int icon_wifi = 0x7f08008c;
	public static final int imageRemoveBtn = 0x7f080076;
	public static final int imageView = 0x7f080075;
	public static final int imagesLinearLayout = 0x7f080072;
	public static final int imageview = 0x7f080018;
	public static final int imgCycle = 0x7f08000e;
	public static final int imgIcon = 0x7f080035;
	public static final int imgIcon_item_game_down = 0x7f08003a;
	public static final int imgIcon_item_hotgames = 0x7f08004b;
	public static final int img_back = 0x7f0800f8;
	public static final int img_body = 0x7f0800c7;
	public static final int item = 0x7f080034;
	public static final int item_mine_ico = 0x7f08002f;
	public static final int item_mine_msg = 0x7f080031;
	public static final int item_other_ico = 0x7f08002a;
	public static final int item_other_msg = 0x7f08002c;
	public static final int item_other_name = 0x7f08002b;
	public static final int itme_mine_date = 0x7f080032;
	public static final int itme_other_date = 0x7f08002d;
	public static final int iv_item_ico = 0x7f080051;
	public static final int layout_Text = 0x7f08000c;
	public static final int left_title = 0x7f080022;
	public static final int listview = 0x7f0800d5;
	public static final int listview_empty = 0x7f0800d4;
	public static final int ll_all = 0x7f0800b6;
	public static final int loading_progress = 0x7f080060;
	public static final int login = 0x7f080098;
	public static final int logoImageView = 0x7f08007a;
	public static final int lv_mygame_content = 0x7f0800d3;
	public static final int mainRelLayout = 0x7f080069;
	public static final int manualOnly = 0x7f080004;
	public static final int menu_clean = 0x7f080061;
	public static final int menu_center = 0x7f080052;
	public static final int mid = 0x7f0800f2;
	public static final int mine_point = 0x7f0800d1;
	public static final int mine_relative = 0x7f080030;
	public static final int more_msg = 0x7f08001b;
	public static final int more_type = 0x7f080067;
	public static final int mygifts_code = 0x7f08005c;
	public static final int mygifts_copy = 0x7f08005a;
	public static final int mygifts_icon = 0x7f080059;
	public static final int mygifts_name = 0x7f08005b;
	public static final int nameTextView = 0x7f08007b;
	public static final int need_updata = 0x7f0800db;
	public static final int nicheng = 0x7f080095;
	public static final int nickname = 0x7f0800f5;
	public static final int notify_icon = 0x7f0800dd;
	public static final int notify_name = 0x7f0800de;
	public static final int notify_progress = 0x7f0800e0;
	public static final int notify_text_progress = 0x7f0800df;
	public static final int okImageView = 0x7f080078;
	public static final int progBar_dlg_process = 0x7f080020;
	public static final int progBar_item_game_down = 0x7f08003e;
	public static final int progress = 0x7f0800e3;
	public static final int pullDownFromTop = 0x7f080005;
	public static final int pullFromEnd = 0x7f080002;
	public static final int pullFromStart = 0x7f080001;
	public static final int pullUpFromBottom = 0x7f080006;
	public static final int pull_to_refresh_image = 0x7f080063;
	public static final int pull_to_refresh_progress = 0x7f080064;
	public static final int pull_to_refresh_sub_text = 0x7f080066;
	public static final int pull_to_refresh_text = 0x7f080065;
	public static final int register = 0x7f080097;
	public static final int relative_content = 0x7f08009f;
	public static final int rlParent_item_hotgames = 0x7f08004a;
	public static final int rl_content = 0x7f08007f;
	public static final int rl_item = 0x7f080033;
	public static final int rl_mine = 0x7f08002e;
	public static final int rl_other = 0x7f080029;
	public static final int rotate = 0x7f080007;
	public static final int scrollview = 0x7f08000b;
	public static final int search_back = 0x7f0800e5;
	public static final int search_bar = 0x7f080080;
	public static final int search_gamename = 0x7f0800e6;
	public static final int search_listview = 0x7f0800e7;
	public static final int sel_camera = 0x7f08001e;
	public static final int sel_imgs = 0x7f08001f;
	public static final int share = 0x7f0800d7;
	public static final int show = 0x7f080057;
	public static final int system_point = 0x7f08009c;
	public static final int tempRL = 0x7f08003b;
	public static final int test = 0x7f08007e;
	public static final int text = 0x7f0800a4;
	public static final int text1 = 0x7f0800ef;
	public static final int text2 = 0x7f0800f1;
	public static final int text3 = 0x7f0800f4;
	public static final int textCounterTextView = 0x7f080070;
	public static final int textEditText = 0x7f08006e;
	public static final int title = 0x7f08000f;
	public static final int titleEditText = 0x7f08006b;
	public static final int titleLayout = 0x7f08006a;
	public static final int title_pwd = 0x7f0800fa;
	public static final int to_top = 0x7f080086;
	public static final int tvActionPause_item_game_down = 0x7f08003d;
	public static final int tvAction_item_hot_games = 0x7f08004c;
	public static final int tvAddition_dlg_normal = 0x7f08001c;
	public static final int tvContent_dlg_normal = 0x7f08001a;
	public static final int tvFileName_item_game_down = 0x7f08003c;
	public static final int tvMsg_dlg_process = 0x7f080021;
	public static final int tvName = 0x7f080036;
	public static final int tvName_item_hotgames = 0x7f08004d;
	public static final int tvOpen_item_apk = 0x7f080037;
	public static final int tvOperateTime_item_hotgames = 0x7f08004e;
	public static final int tvProcess_item_game_down = 0x7f08003f;
	public static final int tvSize = 0x7f080038;
	public static final int tvTitle_dlg_normal = 0x7f080019;
	public static final int tvUserCount_item_hotgames = 0x7f08004f;
	public static final int tv_giftpackage = 0x7f0800ce;
	public static final int tv_item_action_to = 0x7f080053;
	public static final int tv_item_appname = 0x7f080054;
	public static final int tv_item_open = 0x7f080056;
	public static final int tv_item_user = 0x7f080055;
	public static final int tv_mine = 0x7f0800d0;
	public static final int tv_mygame = 0x7f0800cd;
	public static final int tv_mygame_menu_item = 0x7f080058;
	public static final int tv_raider = 0x7f0800cf;
	public static final int tv_raidernews_time = 0x7f08005e;
	public static final int tv_raidernews_title = 0x7f08005f;
	public static final int tv_raidernews_type = 0x7f08005d;
	public static final int txtHeadTip = 0x7f08000d;
	public static final int ui_back = 0x7f0800e1;
	public static final int ui_title = 0x7f0800e2;
	/**
	 * The umeng_fb_ entries sit at the top of the range, from 0x7f080102 to 0x7f08011e.
	 * umeng_fb_welcome_info holds the highest entry in this class.
	 */
	public static final int umeng_fb_action_collapse = 0x7f080108;
	public static final int umeng_fb_audio_dialog_count_down_tag_tv = 0x7f080106;
	public static final int umeng_fb_audio_dialog_count_down_tv = 0x7f080104;
	public static final int umeng_fb_audio_dialog_count_tv = 0x7f080105;
	public static final int umeng_fb_audio_dialog_layout = 0x7f080103;
	public static final int umeng_fb_contact_spinner = 0x7f08010f;
	public static final int umeng_fb_contact_title = 0x7f080107;
	public static final int umeng_fb_container = 0x7f080102;
	public static final int umeng_fb_keyboard_tag_btn = 0x7f080115;
	public static final int umeng_fb_record_btn = 0x7f080116;
	public static final int umeng_fb_record_tag_btn = 0x7f080112;
	public static final int umeng_fb_reply_audio_duration = 0x7f08011a;
	public static final int umeng_fb_reply_audio_layout = 0x7f080118;
	public static final int umeng_fb_reply_audio_play_anim = 0x7f080119;
	public static final int umeng_fb_reply_content = 0x7f08011d;
	public static final int umeng_fb_reply_content_layout = 0x7f080117;
	public static final int umeng_fb_reply_date = 0x7f08011b;
	public static final int umeng_fb_reply_item_view_line = 0x7f08010e;
	public static final int umeng_fb_reply_item_view_tag = 0x7f08010d;
	public static final int umeng_fb_reply_list = 0x7f08010c;
	public static final int umeng_fb_resend = 0x7f08011c;
	public static final int umeng_fb_send_btn = 0x7f080110;
	public static final int umeng_fb_send_content = 0x7f080111;
	public static final int umeng_fb_send_layout = 0x7f08010a;
	public static final int umeng_fb_spinnerTarget = 0x7f080109;
	public static final int umeng_fb_swipe_container = 0x7f08010b;
	public static final int umeng_fb_welcome_info = 0x7f08011e;
	public static final int user_back = 0x7f0800ed;
	public static final int user_btn = 0x7f080096;
	public static final int user_download = 0x7f08009d;
	public static final int user_icon = 0x7f080092;
	public static final int user_logout = 0x7f0800f6;
	public static final int user_mygames = 0x7f080099;
	public static final int user_mygifts = 0x7f08009a;
	public static final int user_name = 0x7f080093;
	public static final int user_systempush = 0x7f08009b;
	public static final int viewpager = 0x7f0800e8;
	public static final int warning_no = 0x7f080027;
	public static final int warning_yes = 0x7f080026;
	public static final int web_flash = 0x7f080088;
	public static final int web_goback = 0x7f080087;
	public static final int web_progress = 0x7f080089;
	public static final int webview = 0x7f08000a;
	public static final int webview_default = 0x7f08008a;
	public static final int welcome = 0x7f0800e9;
	public static final int withoutuser = 0x7f080094;
}
