package com.app.sjwyx;

/**
 * Each constant is the integer ID of a layout resource in this app's resource table. This is the
 * kind of value taken by setContentView or LayoutInflater.inflate. As static final int
 * compile-time constants, these values are copied into the classes that use them, so a changed
 * value takes effect in a caller only once that caller is recompiled. The value must also match
 * the packaged resource table, or the lookup finds another layout or none.
 */
public final class R$layout {
	/**
	 * Layout IDs use type byte 0x03, so they can never equal an ID from R$id, which uses 0x08.
	 * Here the entries run from 0x0000 to 0x0048 in the same order as the names, which makes 73
	 * layouts in all, with customereif_listview_slip_head as entry 0.
	 */
	public static final int customereif_listview_slip_head = 0x7f030000;
	public static final int dialog_content_more_account = 0x7f030001;
	public static final int dialog_downloadfinish_menu = 0x7f030002;
	public static final int dialog_gamecontent_image = 0x7f030003;
	public static final int dialog_get_giftcode = 0x7f030004;
	public static final int dialog_icon_sel = 0x7f030005;
	public static final int dialog_process = 0x7f030006;
	public static final int dialog_title_center = 0x7f030007;
	public static final int dialog_title_left = 0x7f030008;
	public static final int item_about_download_type = 0x7f030009;
	public static final int item_about_download_without = 0x7f03000a;
	public static final int item_customereif = 0x7f03000b;
	public static final int item_download_finish = 0x7f03000c;
	public static final int item_downloading = 0x7f03000d;
	public static final int item_giftpackages = 0x7f03000e;
	public static final int item_guilde = 0x7f03000f;
	public static final int item_hotgames = 0x7f030010;
	public static final int item_more_account = 0x7f030011;
	public static final int item_mygames = 0x7f030012;
	public static final int item_mygames_menu = 0x7f030013;
	public static final int item_mygiftpackages = 0x7f030014;
	public static final int item_raiderandnews = 0x7f030015;
	public static final int layout_progress = 0x7f030016;
	public static final int popupwindow_customereif_menu = 0x7f030017;
	public static final int popupwindow_item = 0x7f030018;
	/**
	 * The horizontal and vertical pull_to_refresh headers are separate layouts with adjacent
	 * entries 0x19 and 0x1a. Swapping the two constants inflates the other orientation's header.
	 */
	public static final int pull_to_refresh_header_horizontal = 0x7f030019;
	public static final int pull_to_refresh_header_vertical = 0x7f03001a;
	public static final int pupopwindow_raiderornews_type = 0x7f03001b;
	public static final int skyblue_editpage = 0x7f03001c;
	public static final int skyblue_editpage_at_layout = 0x7f03001d;
	public static final int skyblue_editpage_inc_image_layout = 0x7f03001e;
	public static final int skyblue_share_actionbar = 0x7f03001f;
	public static final int skyblue_share_platform_list = 0x7f030020;
	public static final int skyblue_share_platform_list_item = 0x7f030021;
	public static final int ui_aboutus = 0x7f030022;
	public static final int ui_bottom_giftpackage = 0x7f030023;
	public static final int ui_bottom_home = 0x7f030024;
	public static final int ui_bottom_mine = 0x7f030025;
	public static final int ui_bottom_rank_games = 0x7f030026;
	public static final int ui_customer_eif = 0x7f030027;
	public static final int ui_feedback = 0x7f030028;
	public static final int ui_gameraider_news = 0x7f030029;
	public static final int ui_gift_content = 0x7f03002a;
	public static final int ui_hotgame_content = 0x7f03002b;
	public static final int ui_hotgames = 0x7f03002c;
	public static final int ui_main = 0x7f03002d;
	public static final int ui_mine_download = 0x7f03002e;
	public static final int ui_mine_mygames = 0x7f03002f;
	public static final int ui_mine_mygift = 0x7f030030;
	public static final int ui_mine_systempush = 0x7f030031;
	public static final int ui_more = 0x7f030032;
	public static final int ui_notifition = 0x7f030033;
	public static final int ui_officalweb = 0x7f030034;
	public static final int ui_raidernews_content = 0x7f030035;
	public static final int ui_search_result = 0x7f030036;
	public static final int ui_sliding_finish = 0x7f030037;
	public static final int ui_start = 0x7f030038;
	public static final int ui_start_apk = 0x7f030039;
	public static final int ui_user_changename = 0x7f03003a;
	public static final int ui_user_detial = 0x7f03003b;
	public static final int ui_user_login = 0x7f03003c;
	public static final int ui_user_register = 0x7f03003d;
	/**
	 * The umeng_fb_ layouts fill the last entries, 0x3e through 0x48. Renaming one of these fields
	 * leaves its resource name unchanged, so the name and the field must be changed together.
	 */
	public static final int umeng_fb_activity_conversation = 0x7f03003e;
	public static final int umeng_fb_audio_dialog = 0x7f03003f;
	public static final int umeng_fb_contact = 0x7f030040;
	public static final int umeng_fb_contact_spinner = 0x7f030041;
	public static final int umeng_fb_fragment = 0x7f030042;
	public static final int umeng_fb_input_contact = 0x7f030043;
	public static final int umeng_fb_input_conversation = 0x7f030044;
	public static final int umeng_fb_input_conversation_audio = 0x7f030045;
	public static final int umeng_fb_reply_item_audio = 0x7f030046;
	public static final int umeng_fb_reply_item_text = 0x7f030047;
	public static final int umeng_fb_welcome_item = 0x7f030048;
}
