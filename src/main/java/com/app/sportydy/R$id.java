/*
 * Declares 1826 public int constants whose values start at 2131296256 and rise by exactly one per
 * field, following the character-code order of the field names. The class has no behaviour: its
 * private constructor blocks instances and the final modifier blocks subclasses, so other code can
 * only read the fields. Each field is a static final int set from a literal, which makes it a
 * compile-time constant. The Java compiler therefore copies the number into every class that reads
 * it, and a changed value reaches those classes only when they are recompiled.
 */
package com.app.sportydy;

/** 定义以后要使用的数字常量。 这些类包含特定于资源的常量字段，用于使用特定的资源 在代码中。
* 仅应使用此处定义的资源 ID。
*/
public final class R$id {
  /**
   * Nothing in the class calls this constructor and no code outside can reach it, so no instance
   * ever exists; an instance would hold no state anyway, since every field is static.
   */
  private R$id() {}

  /**
   * ALT sits at position zero and holds the lowest value. Every field follows value = 2131296256 +
   * position, counting from zero in declaration order. The names that start with capitals come
   * first because capital letters (codes 65 to 90) sort below the underscore (95), and the
   * underscore sorts below lowercase letters (97 to 122).
   */
  public static final int ALT = 2131296256;

  /**
   * BLOCK sits at position 1, so the formula gives 2131296256 + 1 = 2131296257, the number written
   * here.
   */
  public static final int BLOCK = 2131296257;

  public static final int BOTH = 2131296258;

  /**
   * Java names are case-sensitive, so BOTTOM and the later lowercase bottom are separate fields
   * with separate values: 2131296259 here and 2131296444 there, 185 apart. Code that compares
   * against one never matches the other.
   */
  public static final int BOTTOM = 2131296259;

  /**
   * A name that is a prefix of a longer name sorts first, so BOTTOM (2131296259) comes directly
   * before BOTTOM_END (2131296260).
   */
  public static final int BOTTOM_END = 2131296260;

  public static final int BOTTOM_START = 2131296261;

  /**
   * This mixed-case name follows BOTTOM_START because the second characters compare as O (79)
   * against a (97). Capital letters inside a name push it ahead of lowercase names that share the
   * same first letter.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131296262;

  public static final int BaseQuickAdapter_dragging_support = 2131296263;

  public static final int BaseQuickAdapter_swiping_support = 2131296264;

  public static final int BaseQuickAdapter_viewholder_support = 2131296265;

  /**
   * Because these are constant variables, they can serve as case labels in a switch. Every value
   * is distinct, so CIRCLE (2131296266), ROUND (2131296278), SQUARE (2131296284) and TRIANGLE
   * (2131296290) can sit in one switch without a duplicate-label compile error.
   */
  public static final int CIRCLE = 2131296266;

  public static final int CTRL = 2131296267;

  public static final int FUNCTION = 2131296268;

  /**
   * FixedBehind follows FUNCTION because the second characters compare as U (85) against i (105).
   * That puts it at 2131296269, between FUNCTION (2131296268) and FixedFront (2131296270).
   */
  public static final int FixedBehind = 2131296269;

  public static final int FixedFront = 2131296270;

  public static final int LEFT = 2131296271;

  public static final int META = 2131296272;

  /**
   * MatchLayout follows META because E (69) sorts below a (97). That gives 2131296273, one past
   * META.
   */
  public static final int MatchLayout = 2131296273;

  /**
   * NONE (2131296274) has a lowercase twin, none, at 2131297090, 816 higher. The two never compare
   * equal.
   */
  public static final int NONE = 2131296274;

  /**
   * NORMAL (2131296275) and the lowercase normal (2131297092) are 817 apart. A lookup that folds
   * case would merge two distinct constants.
   */
  public static final int NORMAL = 2131296275;

  public static final int NO_DEBUG = 2131296276;

  /**
   * RIGHT is 2131296277, while right is 2131297243, 966 further on. The same split holds for LEFT
   * (2131296271) and left (2131296971), which are 700 apart.
   */
  public static final int RIGHT = 2131296277;

  public static final int ROUND = 2131296278;

  public static final int SELECT = 2131296279;

  public static final int SHIFT = 2131296280;

  public static final int SHOW_ALL = 2131296281;

  public static final int SHOW_PATH = 2131296282;

  public static final int SHOW_PROGRESS = 2131296283;

  /**
   * SQUARE (2131296284) and the lowercase square (2131297329) differ by 1045. Each identifier
   * resolves only to its own value.
   */
  public static final int SQUARE = 2131296284;

  public static final int SYM = 2131296285;

  /**
   * Scale follows SYM because Y (89) sorts below c (99). Its value, 2131296286, is 980 below that
   * of the lowercase scale.
   */
  public static final int Scale = 2131296286;

  /**
   * TOP is 2131296287. The lowercase top, at 2131297449, lies 1162 higher.
   */
  public static final int TOP = 2131296287;

  public static final int TOP_END = 2131296288;

  public static final int TOP_START = 2131296289;

  /**
   * TRIANGLE (2131296290) and triangle (2131297473) are 1183 apart. Shape-related names appear
   * once in capitals and once in lowercase, each with its own number.
   */
  public static final int TRIANGLE = 2131296290;

  /**
   * Translate closes the run of 36 names that begin with a capital (positions 0 to 35). Every
   * field after it begins with a lowercase letter.
   */
  public static final int Translate = 2131296291;

  /**
   * about_layout sits at position 36, so 2131296256 + 36 = 2131296292. It opens the lowercase run.
   */
  public static final int about_layout = 2131296292;

  public static final int accelerate = 2131296293;

  public static final int accessibility_action_clickable_span = 2131296294;

  /**
   * The numbered names sort as text, not as numbers: _0, _1, _10 through _19, then _2, _20 and so
   * on. The suffix therefore does not predict the value, and code must not build an ID as this
   * constant plus N.
   */
  public static final int accessibility_custom_action_0 = 2131296295;

  public static final int accessibility_custom_action_1 = 2131296296;

  /**
   * _10 is 2131296297, one past _1 (2131296296), because the character 1 followed by 0 sorts
   * before 2.
   */
  public static final int accessibility_custom_action_10 = 2131296297;

  public static final int accessibility_custom_action_11 = 2131296298;

  public static final int accessibility_custom_action_12 = 2131296299;

  public static final int accessibility_custom_action_13 = 2131296300;

  public static final int accessibility_custom_action_14 = 2131296301;

  public static final int accessibility_custom_action_15 = 2131296302;

  public static final int accessibility_custom_action_16 = 2131296303;

  public static final int accessibility_custom_action_17 = 2131296304;

  /**
   * This is where adding a suffix number goes wrong. _0 + 10 gives 2131296305, which is this
   * constant, _18, and not _10.
   */
  public static final int accessibility_custom_action_18 = 2131296305;

  public static final int accessibility_custom_action_19 = 2131296306;

  /**
   * _2 is 2131296307, twelve past _0, even though its suffix differs by only two. The eleven names
   * from _1 to _19 sit in between.
   */
  public static final int accessibility_custom_action_2 = 2131296307;

  public static final int accessibility_custom_action_20 = 2131296308;

  public static final int accessibility_custom_action_21 = 2131296309;

  public static final int accessibility_custom_action_22 = 2131296310;

  public static final int accessibility_custom_action_23 = 2131296311;

  public static final int accessibility_custom_action_24 = 2131296312;

  public static final int accessibility_custom_action_25 = 2131296313;

  public static final int accessibility_custom_action_26 = 2131296314;

  public static final int accessibility_custom_action_27 = 2131296315;

  public static final int accessibility_custom_action_28 = 2131296316;

  public static final int accessibility_custom_action_29 = 2131296317;

  public static final int accessibility_custom_action_3 = 2131296318;

  public static final int accessibility_custom_action_30 = 2131296319;

  public static final int accessibility_custom_action_31 = 2131296320;

  public static final int accessibility_custom_action_4 = 2131296321;

  public static final int accessibility_custom_action_5 = 2131296322;

  public static final int accessibility_custom_action_6 = 2131296323;

  public static final int accessibility_custom_action_7 = 2131296324;

  public static final int accessibility_custom_action_8 = 2131296325;

  /**
   * The 32 names from _0 to _31 take the closed range 2131296295 to 2131296326 without gaps, so
   * any int in that range is one of them. The order inside the range is the text order described
   * above.
   */
  public static final int accessibility_custom_action_9 = 2131296326;

  public static final int accounts_wallet = 2131296327;

  /**
   * action (2131296328) is a prefix of action_bar (2131296329) and the other action_ names, so it
   * comes first.
   */
  public static final int action = 2131296328;

  public static final int action_bar = 2131296329;

  public static final int action_bar_activity_content = 2131296330;

  public static final int action_bar_container = 2131296331;

  public static final int action_bar_root = 2131296332;

  public static final int action_bar_spinner = 2131296333;

  public static final int action_bar_subtitle = 2131296334;

  public static final int action_bar_title = 2131296335;

  public static final int action_container = 2131296336;

  public static final int action_context_bar = 2131296337;

  public static final int action_divider = 2131296338;

  public static final int action_image = 2131296339;

  public static final int action_menu_divider = 2131296340;

  public static final int action_menu_presenter = 2131296341;

  public static final int action_mode_bar = 2131296342;

  public static final int action_mode_bar_stub = 2131296343;

  public static final int action_mode_close_button = 2131296344;

  public static final int action_text = 2131296345;

  /**
   * actions (2131296346) follows action_text (2131296345) because the underscore (95) sorts below
   * s (115). A plural name therefore lands after every underscore extension of its stem.
   */
  public static final int actions = 2131296346;

  public static final int activity_chooser_view_content = 2131296347;

  public static final int activity_recycle = 2131296348;

  public static final int add = 2131296349;

  public static final int add_boarder = 2131296350;

  public static final int add_layout = 2131296351;

  public static final int address_edit_layout = 2131296352;

  public static final int address_info_layout = 2131296353;

  public static final int address_layout = 2131296354;

  public static final int adult_change_layout = 2131296355;

  public static final int adult_insurance_layout = 2131296356;

  public static final int adult_layout = 2131296357;

  public static final int adult_num_layout = 2131296358;

  public static final int adult_price_details = 2131296359;

  public static final int adult_price_info = 2131296360;

  public static final int adult_price_layout = 2131296361;

  public static final int adult_return_layout = 2131296362;

  public static final int alertTitle = 2131296363;

  public static final int aligned = 2131296364;

  /**
   * all (2131296365) opens a run of names that continue with an underscore. That run ends at
   * all_user_layout (2131296379).
   */
  public static final int all = 2131296365;

  public static final int all_change_info = 2131296366;

  public static final int all_change_layout = 2131296367;

  public static final int all_child_change_info = 2131296368;

  public static final int all_child_return_info = 2131296369;

  public static final int all_description_layout = 2131296370;

  public static final int all_flight_info = 2131296371;

  public static final int all_info_layout = 2131296372;

  public static final int all_layout = 2131296373;

  public static final int all_luggage_layout = 2131296374;

  public static final int all_price_layout = 2131296375;

  public static final int all_return_info = 2131296376;

  public static final int all_room = 2131296377;

  public static final int all_trident_layout = 2131296378;

  public static final int all_user_layout = 2131296379;

  /**
   * allsize_textview comes after all_user_layout because, at the fourth character, s (115) sorts
   * above the underscore (95). That places it at 2131296380.
   */
  public static final int allsize_textview = 2131296380;

  public static final int always = 2131296381;

  public static final int anchor = 2131296382;

  /**
   * Camel-case names sort ahead of underscore names that share the stem, because capitals sort
   * below the underscore. animateToEnd is 2131296383, animateToStart is 2131296384, and only then
   * comes animate_center at 2131296385.
   */
  public static final int animateToEnd = 2131296383;

  public static final int animateToStart = 2131296384;

  public static final int animate_center = 2131296385;

  public static final int animate_layout = 2131296386;

  public static final int animate_left = 2131296387;

  public static final int animate_right = 2131296388;

  /**
   * appBarLayout (2131296389) comes before appsize_textview (2131296390) because B (66) sorts
   * below s (115).
   */
  public static final int appBarLayout = 2131296389;

  public static final int appsize_textview = 2131296390;

  public static final int areally = 2131296391;

  public static final int asConfigured = 2131296392;

  public static final int async = 2131296393;

  public static final int attribute_image = 2131296394;

  public static final int attribute_name = 2131296395;

  /**
   * The fourteen authsdk_ names fill 2131296396 to 2131296409 in one block. Nothing else in the
   * class shares the prefix, so the block has no gaps.
   */
  public static final int authsdk_back_btn = 2131296396;

  public static final int authsdk_checkbox_view = 2131296397;

  public static final int authsdk_iv_loading = 2131296398;

  public static final int authsdk_login_view = 2131296399;

  public static final int authsdk_logorl_view = 2131296400;

  public static final int authsdk_nologobg_view = 2131296401;

  public static final int authsdk_number_view = 2131296402;

  public static final int authsdk_progressBar = 2131296403;

  public static final int authsdk_protocol_view = 2131296404;

  public static final int authsdk_switch_view = 2131296405;

  public static final int authsdk_title_rl = 2131296406;

  public static final int authsdk_title_tv = 2131296407;

  public static final int authsdk_title_view = 2131296408;

  public static final int authsdk_webview = 2131296409;

  /**
   * auto (2131296410) is followed by autoComplete (2131296411), autoCompleteToEnd (2131296412) and
   * autoCompleteToStart (2131296413). Each name extends the one before it, so each sorts one place
   * later.
   */
  public static final int auto = 2131296410;

  public static final int autoComplete = 2131296411;

  public static final int autoCompleteToEnd = 2131296412;

  public static final int autoCompleteToStart = 2131296413;

  public static final int back = 2131296414;

  public static final int back_layout = 2131296415;

  public static final int balance_bill_layout = 2131296416;

  public static final int balance_layout = 2131296417;

  public static final int banner = 2131296418;

  public static final int banner_img = 2131296419;

  public static final int banner_indicator = 2131296420;

  public static final int banner_layout = 2131296421;

  public static final int banner_room_image = 2131296422;

  public static final int barrier = 2131296423;

  public static final int base_info_layout = 2131296424;

  public static final int base_layout = 2131296425;

  public static final int base_line = 2131296426;

  public static final int base_recycler = 2131296427;

  public static final int base_refresh = 2131296428;

  public static final int base_scroll = 2131296429;

  public static final int base_view = 2131296430;

  /**
   * baseline (2131296431) follows base_view (2131296430) because the underscore sorts below l. All
   * of the base_ names come before the unbroken word.
   */
  public static final int baseline = 2131296431;

  public static final int beginOnFirstDraw = 2131296432;

  public static final int beginning = 2131296433;

  public static final int bg_home_content = 2131296434;

  public static final int bg_home_title = 2131296435;

  public static final int birthday_layout = 2131296436;

  public static final int blessing_layout = 2131296437;

  public static final int blocking = 2131296438;

  public static final int blood_type_layout = 2131296439;

  public static final int boarder_info_layout = 2131296440;

  public static final int bold = 2131296441;

  public static final int booking_tab = 2131296442;

  public static final int booking_train = 2131296443;

  /**
   * bottom (2131296444), bottomLine (2131296445), bottom_layout (2131296446) and bottom_line
   * (2131296447) show the three-way order: the bare stem first, then a capital, then an
   * underscore. bottomLine and bottom_line spell the same words differently and hold different
   * values.
   */
  public static final int bottom = 2131296444;

  public static final int bottomLine = 2131296445;

  public static final int bottom_layout = 2131296446;

  public static final int bottom_line = 2131296447;

  public static final int bounce = 2131296448;

  public static final int brand_base_layout = 2131296449;

  public static final int browsing_recycle = 2131296450;

  /**
   * The thirteen bt_ names take 2131296451 to 2131296463. They all come before the btn names
   * because the underscore (95) sorts below n (110).
   */
  public static final int bt_add = 2131296451;

  public static final int bt_add_cart = 2131296452;

  public static final int bt_buy = 2131296453;

  public static final int bt_cart = 2131296454;

  public static final int bt_confirm_dialog = 2131296455;

  public static final int bt_edit_address = 2131296456;

  public static final int bt_goto_shop = 2131296457;

  public static final int bt_logistics_details = 2131296458;

  public static final int bt_reduce = 2131296459;

  public static final int bt_refund = 2131296460;

  public static final int bt_refund_details = 2131296461;

  public static final int bt_service = 2131296462;

  public static final int bt_upload_image = 2131296463;

  /**
   * The btn names written in camel case (2131296464 to 2131296469) come before the btn_ names
   * because every capital after btn sorts below the underscore.
   */
  public static final int btnCancel = 2131296464;

  public static final int btnCheck = 2131296465;

  public static final int btnMan = 2131296466;

  public static final int btnOk = 2131296467;

  public static final int btnSubmit = 2131296468;

  public static final int btnWoman = 2131296469;

  /**
   * btn_add_address (2131296470) opens the btn_ names, which run to btn_query at 2131296474.
   */
  public static final int btn_add_address = 2131296470;

  public static final int btn_cancel = 2131296471;

  public static final int btn_close_dialog = 2131296472;

  public static final int btn_commit = 2131296473;

  public static final int btn_query = 2131296474;

  public static final int business_class_layout = 2131296475;

  public static final int business_tip = 2131296476;

  public static final int buttonPanel = 2131296477;

  public static final int buttons_layout = 2131296478;

  public static final int cache_layout = 2131296479;

  public static final int cache_measures = 2131296480;

  /**
   * calendarView (2131296481) and calendar_view (2131296482) differ only in how the words are
   * joined. They are separate constants, so the two spellings must not be used interchangeably.
   */
  public static final int calendarView = 2131296481;

  public static final int calendar_view = 2131296482;

  public static final int call_layout = 2131296483;

  public static final int cameraView = 2131296484;

  public static final int cancel_bg = 2131296485;

  public static final int cancel_button = 2131296486;

  public static final int cancel_imageview = 2131296487;

  public static final int cancel_order = 2131296488;

  public static final int capture_layout = 2131296489;

  /**
   * card1 to card3 take 2131296490 to 2131296492, and card_hotel_room follows at 2131296493
   * because the digit 3 (51) sorts below the underscore.
   */
  public static final int card1 = 2131296490;

  public static final int card2 = 2131296491;

  public static final int card3 = 2131296492;

  public static final int card_hotel_room = 2131296493;

  public static final int card_image = 2131296494;

  public static final int catering_services = 2131296495;

  public static final int cb_original = 2131296496;

  public static final int center = 2131296497;

  public static final int center_horizontal = 2131296498;

  public static final int center_vertical = 2131296499;

  public static final int chain = 2131296500;

  public static final int chains = 2131296501;

  public static final int change_layout = 2131296502;

  public static final int change_status_layout = 2131296503;

  public static final int check = 2131296504;

  public static final int check_in_out = 2131296505;

  public static final int checkbox = 2131296506;

  public static final int checked = 2131296507;

  public static final int checked_recycler = 2131296508;

  public static final int checkin_service = 2131296509;

  public static final int child_chane_layout = 2131296510;

  public static final int child_insurance_layout = 2131296511;

  public static final int child_layout = 2131296512;

  public static final int child_num_layout = 2131296513;

  public static final int child_price_details = 2131296514;

  public static final int child_price_info = 2131296515;

  public static final int child_price_layout = 2131296516;

  public static final int child_return_layout = 2131296517;

  public static final int children_layout = 2131296518;

  /**
   * chip (2131296519) is followed by chip1, chip2 and chip3 (2131296520 to 2131296522), then
   * chip_group (2131296523). Digits sort before the underscore.
   */
  public static final int chip = 2131296519;

  public static final int chip1 = 2131296520;

  public static final int chip2 = 2131296521;

  public static final int chip3 = 2131296522;

  public static final int chip_group = 2131296523;

  public static final int choosed_product_layout = 2131296524;

  public static final int choosed_time_layout = 2131296525;

  public static final int chronometer = 2131296526;

  public static final int circle_layout = 2131296527;

  public static final int city_layout = 2131296528;

  public static final int city_recycler = 2131296529;

  public static final int clamp = 2131296530;

  public static final int clear_layout = 2131296531;

  public static final int clear_text = 2131296532;

  public static final int clickview = 2131296533;

  public static final int clip_horizontal = 2131296534;

  public static final int clip_vertical = 2131296535;

  public static final int close_size_layout = 2131296536;

  public static final int code_layout = 2131296537;

  public static final int collapseActionView = 2131296538;

  public static final int collapsing_toolbar = 2131296539;

  public static final int column = 2131296540;

  public static final int column_reverse = 2131296541;

  public static final int compatible = 2131296542;

  public static final int condition_end_recycler = 2131296543;

  public static final int condition_layout = 2131296544;

  public static final int condition_recycler = 2131296545;

  public static final int condition_start_recycler = 2131296546;

  public static final int confirm_button = 2131296547;

  public static final int contacts_info_layout = 2131296548;

  public static final int contacts_layout = 2131296549;

  public static final int contacts_line = 2131296550;

  /**
   * container (2131296551) comes before content (2131296552) because a sorts below e at the fifth
   * character. contentPanel (2131296553) then comes before content_container (2131296554).
   */
  public static final int container = 2131296551;

  public static final int content = 2131296552;

  public static final int contentPanel = 2131296553;

  public static final int content_container = 2131296554;

  public static final int content_fragment = 2131296555;

  public static final int content_layout = 2131296556;

  public static final int content_recyclerview = 2131296557;

  public static final int content_textview = 2131296558;

  public static final int contestant_layout = 2131296559;

  public static final int controls_shadow = 2131296560;

  public static final int controls_wrapper = 2131296561;

  public static final int coordinator = 2131296562;

  public static final int cos = 2131296563;

  public static final int coupon_detail = 2131296564;

  public static final int coupon_layout = 2131296565;

  public static final int coupon_manage = 2131296566;

  public static final int coupon_price_layout = 2131296567;

  public static final int cover_layout = 2131296568;

  /**
   * The thirteen cp_ names take 2131296569 to 2131296581 in an unbroken block.
   */
  public static final int cp_cancel = 2131296569;

  public static final int cp_city_recyclerview = 2131296570;

  public static final int cp_clear_all = 2131296571;

  public static final int cp_empty_view = 2131296572;

  public static final int cp_gird_item_name = 2131296573;

  public static final int cp_grid_item_layout = 2131296574;

  public static final int cp_hot_list = 2131296575;

  public static final int cp_list_item_location = 2131296576;

  public static final int cp_list_item_location_layout = 2131296577;

  public static final int cp_list_item_name = 2131296578;

  public static final int cp_search_box = 2131296579;

  public static final int cp_search_view = 2131296580;

  public static final int cp_side_index_bar = 2131296581;

  public static final int credit_bill_layout = 2131296582;

  public static final int custom = 2131296583;

  public static final int customPanel = 2131296584;

  public static final int customer_service_layout = 2131296585;

  public static final int customer_service_phone = 2131296586;

  public static final int cut = 2131296587;

  public static final int data_recycler = 2131296588;

  public static final int date_layout = 2131296589;

  public static final int date_picker_actions = 2131296590;

  public static final int date_recyclerview = 2131296591;

  public static final int date_view = 2131296592;

  /**
   * day (2131296593) and day_layout (2131296594) are adjacent. No name sorts between a stem and
   * its first underscore extension unless it adds a character below the underscore, such as a
   * capital or a digit.
   */
  public static final int day = 2131296593;

  public static final int day_layout = 2131296594;

  public static final int decelerate = 2131296595;

  public static final int decelerateAndComplete = 2131296596;

  public static final int decor_content_parent = 2131296597;

  public static final int default_activity_button = 2131296598;

  public static final int deltaRelative = 2131296599;

  public static final int dependency_ordering = 2131296600;

  public static final int design_bottom_sheet = 2131296601;

  public static final int design_menu_item_action_area = 2131296602;

  public static final int design_menu_item_action_area_stub = 2131296603;

  public static final int design_menu_item_text = 2131296604;

  public static final int design_navigation_view = 2131296605;

  public static final int destination_recycle = 2131296606;

  public static final int details_layout = 2131296607;

  public static final int details_web = 2131296608;

  public static final int dialog_button = 2131296609;

  public static final int dimensions = 2131296610;

  public static final int direct = 2131296611;

  public static final int disableHome = 2131296612;

  public static final int disablePostScroll = 2131296613;

  public static final int disableScroll = 2131296614;

  public static final int distance_layout = 2131296615;

  public static final int divider = 2131296616;

  public static final int double_tab = 2131296617;

  public static final int download_info_progress = 2131296618;

  /**
   * The drag names follow the capital after drag: D, E, L, R, S, U. That gives dragDown 2131296619
   * through dragUp 2131296624.
   */
  public static final int dragDown = 2131296619;

  public static final int dragEnd = 2131296620;

  public static final int dragLeft = 2131296621;

  public static final int dragRight = 2131296622;

  public static final int dragStart = 2131296623;

  public static final int dragUp = 2131296624;

  public static final int drop_down_menu = 2131296625;

  public static final int dropdown_menu = 2131296626;

  /**
   * easeIn (2131296627), easeInOut (2131296628) and easeOut (2131296629) show that a shorter name
   * that is a prefix still sorts first.
   */
  public static final int easeIn = 2131296627;

  public static final int easeInOut = 2131296628;

  public static final int easeOut = 2131296629;

  public static final int economy_class_layout = 2131296630;

  public static final int ed_message = 2131296631;

  public static final int edit_query = 2131296632;

  public static final int email_layout = 2131296633;

  public static final int empty_layout = 2131296634;

  public static final int enable_service_text = 2131296635;

  public static final int end = 2131296636;

  public static final int end_layout = 2131296637;

  public static final int end_no_check_layout = 2131296638;

  public static final int enterAlways = 2131296639;

  public static final int enterAlwaysCollapsed = 2131296640;

  public static final int epidemic_situation_tips = 2131296641;

  public static final int error_btn = 2131296642;

  /**
   * The 29 et_ names fill 2131296643 to 2131296671, which is one number for each name with none
   * skipped.
   */
  public static final int et_address = 2131296643;

  public static final int et_city = 2131296644;

  public static final int et_code_num = 2131296645;

  public static final int et_company_name = 2131296646;

  public static final int et_contacts_name = 2131296647;

  public static final int et_contacts_phone = 2131296648;

  public static final int et_emergency_contact = 2131296649;

  public static final int et_emergency_contact_phone = 2131296650;

  public static final int et_explain_content = 2131296651;

  public static final int et_id_num = 2131296652;

  public static final int et_identification_number = 2131296653;

  public static final int et_message = 2131296654;

  public static final int et_mobile_num = 2131296655;

  public static final int et_name = 2131296656;

  /**
   * et_name_1 (2131296657) to et_name_3 (2131296659) follow et_name (2131296656). The suffixes run
   * in order only because each is a single digit.
   */
  public static final int et_name_1 = 2131296657;

  public static final int et_name_2 = 2131296658;

  public static final int et_name_3 = 2131296659;

  public static final int et_order_content = 2131296660;

  public static final int et_password_num = 2131296661;

  public static final int et_phone_num = 2131296662;

  public static final int et_real_name = 2131296663;

  public static final int et_reason = 2131296664;

  public static final int et_search = 2131296665;

  public static final int et_sure_password_num = 2131296666;

  public static final int et_user_address = 2131296667;

  public static final int et_user_card_id = 2131296668;

  public static final int et_user_email = 2131296669;

  public static final int et_user_name = 2131296670;

  public static final int et_user_phone = 2131296671;

  public static final int exitUntilCollapsed = 2131296672;

  public static final int exp_lly = 2131296673;

  public static final int expand_activities_button = 2131296674;

  public static final int expand_good_layout = 2131296675;

  public static final int expand_layout = 2131296676;

  public static final int expanded_menu = 2131296677;

  public static final int expense_info_layout = 2131296678;

  public static final int export_layout = 2131296679;

  public static final int express_recycler = 2131296680;

  public static final int facility_list = 2131296681;

  public static final int fade = 2131296682;

  /**
   * fill (2131296683) is followed by the camel-case names fillCenter, fillEnd and fillStart
   * (2131296684 to 2131296686), then fill_horizontal (2131296687).
   */
  public static final int fill = 2131296683;

  public static final int fillCenter = 2131296684;

  public static final int fillEnd = 2131296685;

  public static final int fillStart = 2131296686;

  public static final int fill_horizontal = 2131296687;

  public static final int fill_vertical = 2131296688;

  /**
   * filled (2131296689) follows fill_vertical (2131296688) because the underscore (95) sorts below
   * e (101), even though filled is the shorter name.
   */
  public static final int filled = 2131296689;

  public static final int first_image = 2131296690;

  public static final int fitCenter = 2131296691;

  public static final int fitEnd = 2131296692;

  public static final int fitStart = 2131296693;

  public static final int fitToContents = 2131296694;

  public static final int fixed = 2131296695;

  public static final int flex_end = 2131296696;

  public static final int flex_start = 2131296697;

  public static final int flip = 2131296698;

  public static final int floating = 2131296699;

  public static final int flow_style = 2131296700;

  public static final int folder_list = 2131296701;

  public static final int food_view = 2131296702;

  public static final int foot_view = 2131296703;

  public static final int forever = 2131296704;

  public static final int forth_back_layout = 2131296705;

  public static final int forth_info_layout = 2131296706;

  public static final int forth_layout = 2131296707;

  public static final int fragment_back = 2131296708;

  public static final int fragment_container_view_tag = 2131296709;

  public static final int fragment_forth = 2131296710;

  public static final int fragment_id = 2131296711;

  public static final int free_time = 2131296712;

  public static final int front = 2131296713;

  public static final int function_history = 2131296714;

  public static final int function_info = 2131296715;

  public static final int function_service = 2131296716;

  public static final int gender_layout = 2131296717;

  public static final int ghost_view = 2131296718;

  public static final int ghost_view_holder = 2131296719;

  public static final int glide_custom_view_target_tag = 2131296720;

  public static final int go_info_layout = 2131296721;

  public static final int go_to_top = 2131296722;

  public static final int golf_layout = 2131296723;

  public static final int golf_num_layout = 2131296724;

  public static final int gone = 2131296725;

  public static final int good_base_layout = 2131296726;

  public static final int good_grid = 2131296727;

  public static final int good_image = 2131296728;

  public static final int good_info_layout = 2131296729;

  public static final int good_layout = 2131296730;

  public static final int good_list = 2131296731;

  public static final int graph = 2131296732;

  public static final int graph_wrap = 2131296733;

  public static final int group_coupon = 2131296734;

  public static final int group_divider = 2131296735;

  public static final int group_freight = 2131296736;

  public static final int group_pay = 2131296737;

  public static final int group_vip = 2131296738;

  public static final int grouping = 2131296739;

  public static final int groups = 2131296740;

  public static final int guide_layout = 2131296741;

  public static final int head_content = 2131296742;

  public static final int head_image = 2131296743;

  public static final int head_layout = 2131296744;

  public static final int hideable = 2131296745;

  public static final int history_city_layout = 2131296746;

  public static final int history_delete = 2131296747;

  public static final int history_layout = 2131296748;

  public static final int history_recycler = 2131296749;

  public static final int hms_message_text = 2131296750;

  public static final int hms_progress_bar = 2131296751;

  public static final int hms_progress_text = 2131296752;

  /**
   * home (2131296753), homeAsUp (2131296754) and home_activity (2131296755) follow the same stem,
   * capital, underscore order seen throughout.
   */
  public static final int home = 2131296753;

  public static final int homeAsUp = 2131296754;

  public static final int home_activity = 2131296755;

  public static final int home_banner = 2131296756;

  public static final int home_refresh = 2131296757;

  public static final int honorRequest = 2131296758;

  public static final int hot_layout_1 = 2131296759;

  public static final int hotel_description = 2131296760;

  public static final int hotel_grid = 2131296761;

  public static final int hotel_image = 2131296762;

  public static final int hotel_image_1 = 2131296763;

  public static final int hotel_image_2 = 2131296764;

  public static final int hotel_layout = 2131296765;

  public static final int hotel_loc = 2131296766;

  public static final int hotel_map = 2131296767;

  public static final int hotel_title = 2131296768;

  public static final int hour = 2131296769;

  public static final int ib_delete = 2131296770;

  public static final int ic = 2131296771;

  public static final int ic_add_location = 2131296772;

  public static final int ic_location = 2131296773;

  public static final int icon = 2131296774;

  public static final int icon_arrow = 2131296775;

  public static final int icon_group = 2131296776;

  public static final int id_layout = 2131296777;

  public static final int id_recycler = 2131296778;

  public static final int ifRoom = 2131296779;

  public static final int ignore = 2131296780;

  public static final int ignoreRequest = 2131296781;

  /**
   * Because values rise with name order, comparing two of these constants as ints gives the same
   * result as comparing their names by character code. For example, image (2131296782) is below
   * img (2131296798) because a sorts below g.
   */
  public static final int image = 2131296782;

  public static final int image_brand = 2131296783;

  public static final int image_cover = 2131296784;

  public static final int image_dialog = 2131296785;

  public static final int image_flash = 2131296786;

  public static final int image_layout = 2131296787;

  public static final int image_preview = 2131296788;

  public static final int image_product = 2131296789;

  public static final int image_recycle = 2131296790;

  public static final int image_status = 2131296791;

  public static final int image_switch = 2131296792;

  public static final int image_view_crop = 2131296793;

  public static final int image_view_logo = 2131296794;

  public static final int image_view_state_aspect_ratio = 2131296795;

  public static final int image_view_state_rotate = 2131296796;

  public static final int image_view_state_scale = 2131296797;

  public static final int img = 2131296798;

  public static final int img_back = 2131296799;

  public static final int immersion_fits_layout_overlap = 2131296800;

  public static final int immersion_navigation_bar_view = 2131296801;

  public static final int immersion_status_bar_view = 2131296802;

  public static final int indicator = 2131296803;

  public static final int indicator_container = 2131296804;

  public static final int info = 2131296805;

  public static final int info_detail_arrow = 2131296806;

  public static final int info_layout = 2131296807;

  public static final int insurance_layout = 2131296808;

  public static final int insurance_recycler = 2131296809;

  public static final int insurance_tip = 2131296810;

  public static final int invisible = 2131296811;

  public static final int invoice_layout = 2131296812;

  public static final int italic = 2131296813;

  public static final int itemView = 2131296814;

  public static final int item_bg = 2131296815;

  public static final int item_coupon_layout = 2131296816;

  public static final int item_layout = 2131296817;

  public static final int item_month_view = 2131296818;

  public static final int item_touch_helper_previous_elevation = 2131296819;

  public static final int items_layout = 2131296820;

  /**
   * The camel-case iv names, ivArrow to ivTab (2131296821 to 2131296825), come before every iv_
   * name.
   */
  public static final int ivArrow = 2131296821;

  public static final int ivImage = 2131296822;

  public static final int ivPicture = 2131296823;

  public static final int ivPlay = 2131296824;

  public static final int ivTab = 2131296825;

  /**
   * The 132 iv_ names fill 2131296826 to 2131296957 without a gap. This is the second-largest
   * block sharing one prefix.
   */
  public static final int iv_activity = 2131296826;

  public static final int iv_add = 2131296827;

  public static final int iv_adult_add = 2131296828;

  public static final int iv_adult_reduce = 2131296829;

  public static final int iv_advert = 2131296830;

  public static final int iv_all_tag = 2131296831;

  public static final int iv_area_cover = 2131296832;

  public static final int iv_arrow = 2131296833;

  /**
   * iv_arrow_1 (2131296834) and iv_arrow_2 (2131296835) sit right after iv_arrow (2131296833) and
   * before iv_back (2131296836).
   */
  public static final int iv_arrow_1 = 2131296834;

  public static final int iv_arrow_2 = 2131296835;

  public static final int iv_back = 2131296836;

  public static final int iv_back_plane_sign = 2131296837;

  public static final int iv_balance = 2131296838;

  public static final int iv_balance_select = 2131296839;

  public static final int iv_bg = 2131296840;

  public static final int iv_birthday_arrow = 2131296841;

  public static final int iv_blessing = 2131296842;

  public static final int iv_blood_type_arrow = 2131296843;

  public static final int iv_brand_logo = 2131296844;

  public static final int iv_browsing = 2131296845;

  public static final int iv_calendar = 2131296846;

  public static final int iv_center = 2131296847;

  public static final int iv_change_status = 2131296848;

  public static final int iv_child_add = 2131296849;

  public static final int iv_child_reduce = 2131296850;

  public static final int iv_children_check = 2131296851;

  public static final int iv_clear = 2131296852;

  public static final int iv_close = 2131296853;

  public static final int iv_condition = 2131296854;

  public static final int iv_content = 2131296855;

  public static final int iv_content_image = 2131296856;

  public static final int iv_coupon_arrow = 2131296857;

  public static final int iv_coupon_select = 2131296858;

  public static final int iv_cover = 2131296859;

  public static final int iv_detail_arrow = 2131296860;

  public static final int iv_diff_question = 2131296861;

  public static final int iv_distance_arrow = 2131296862;

  public static final int iv_divide = 2131296863;

  public static final int iv_dot = 2131296864;

  public static final int iv_edit = 2131296865;

  public static final int iv_edit_name = 2131296866;

  public static final int iv_end_join = 2131296867;

  public static final int iv_end_no_check = 2131296868;

  public static final int iv_event = 2131296869;

  public static final int iv_express = 2131296870;

  public static final int iv_forth_plane_sign = 2131296871;

  public static final int iv_gender_arrow = 2131296872;

  public static final int iv_golf_cover = 2131296873;

  public static final int iv_good_arrow = 2131296874;

  public static final int iv_good_logo = 2131296875;

  public static final int iv_guide = 2131296876;

  public static final int iv_head = 2131296877;

  public static final int iv_head_arrow = 2131296878;

  /**
   * iv_hot_1 to iv_hot_3 (2131296879 to 2131296881) precede iv_hot_tag (2131296882), since digits
   * sort below lowercase letters.
   */
  public static final int iv_hot_1 = 2131296879;

  public static final int iv_hot_2 = 2131296880;

  public static final int iv_hot_3 = 2131296881;

  public static final int iv_hot_tag = 2131296882;

  public static final int iv_hotel_map = 2131296883;

  public static final int iv_hotel_room = 2131296884;

  public static final int iv_icon = 2131296885;

  public static final int iv_insurance = 2131296886;

  public static final int iv_insurance_select = 2131296887;

  public static final int iv_introduce = 2131296888;

  public static final int iv_invoice_arrow = 2131296889;

  public static final int iv_item = 2131296890;

  public static final int iv_item_no_check = 2131296891;

  public static final int iv_key_clear = 2131296892;

  public static final int iv_location = 2131296893;

  public static final int iv_logistics_tag = 2131296894;

  public static final int iv_logo = 2131296895;

  public static final int iv_marathon_cover = 2131296896;

  public static final int iv_match = 2131296897;

  public static final int iv_match_cover = 2131296898;

  public static final int iv_match_start = 2131296899;

  public static final int iv_match_title = 2131296900;

  public static final int iv_menu_icon = 2131296901;

  public static final int iv_my_setting = 2131296902;

  public static final int iv_name_clear = 2131296903;

  public static final int iv_new_cover = 2131296904;

  public static final int iv_new_cover_1 = 2131296905;

  public static final int iv_new_cover_2 = 2131296906;

  public static final int iv_new_cover_3 = 2131296907;

  public static final int iv_no_check = 2131296908;

  public static final int iv_order = 2131296909;

  public static final int iv_order_status = 2131296910;

  public static final int iv_pay_select = 2131296911;

  public static final int iv_phone_clear = 2131296912;

  public static final int iv_photo = 2131296913;

  public static final int iv_place_arrow = 2131296914;

  public static final int iv_plane_logo = 2131296915;

  public static final int iv_plane_sign = 2131296916;

  public static final int iv_play = 2131296917;

  public static final int iv_price_arrow = 2131296918;

  public static final int iv_price_order = 2131296919;

  public static final int iv_price_tag = 2131296920;

  public static final int iv_question = 2131296921;

  public static final int iv_real_edit_name = 2131296922;

  public static final int iv_refund_status = 2131296923;

  public static final int iv_region_arrow = 2131296924;

  public static final int iv_relation = 2131296925;

  public static final int iv_return_status = 2131296926;

  public static final int iv_right = 2131296927;

  public static final int iv_sales_tag = 2131296928;

  public static final int iv_search = 2131296929;

  public static final int iv_search_tag = 2131296930;

  public static final int iv_select = 2131296931;

  public static final int iv_share = 2131296932;

  public static final int iv_sign = 2131296933;

  public static final int iv_size_arrow = 2131296934;

  public static final int iv_star_arrow = 2131296935;

  public static final int iv_start_join = 2131296936;

  public static final int iv_tab_cover = 2131296937;

  public static final int iv_tab_icon = 2131296938;

  public static final int iv_tag = 2131296939;

  public static final int iv_time_arrow = 2131296940;

  public static final int iv_time_order = 2131296941;

  public static final int iv_tips = 2131296942;

  public static final int iv_title = 2131296943;

  public static final int iv_transfer = 2131296944;

  public static final int iv_transfer_select = 2131296945;

  public static final int iv_travel_cover = 2131296946;

  public static final int iv_triangle = 2131296947;

  public static final int iv_trip = 2131296948;

  public static final int iv_update = 2131296949;

  public static final int iv_video = 2131296950;

  public static final int iv_vip_tag = 2131296951;

  public static final int iv_weixin = 2131296952;

  public static final int iv_weixin_code = 2131296953;

  public static final int iv_weixin_select = 2131296954;

  public static final int iv_zhifubao = 2131296955;

  public static final int iv_zhifubao_code = 2131296956;

  public static final int iv_zhifubao_select = 2131296957;

  public static final int jumpToEnd = 2131296958;

  public static final int jumpToStart = 2131296959;

  public static final int keyboard = 2131296960;

  public static final int label_list = 2131296961;

  public static final int labeled = 2131296962;

  public static final int largeLabel = 2131296963;

  /**
   * layout (2131296964), layout_1 (2131296965) and layout_aspect_ratio (2131296966): after the
   * underscore, the digit 1 (49) sorts below a (97).
   */
  public static final int layout = 2131296964;

  public static final int layout_1 = 2131296965;

  public static final int layout_aspect_ratio = 2131296966;

  public static final int layout_rotate_wheel = 2131296967;

  public static final int layout_scale_wheel = 2131296968;

  public static final int layout_seller = 2131296969;

  public static final int layout_service = 2131296970;

  public static final int left = 2131296971;

  public static final int left_back = 2131296972;

  /**
   * line1 (2131296974) and line_1 (2131296977) look alike but are three apart. line2 and line3
   * come between them, because a digit directly after line sorts below the underscore.
   */
  public static final int line = 2131296973;

  public static final int line1 = 2131296974;

  public static final int line2 = 2131296975;

  public static final int line3 = 2131296976;

  public static final int line_1 = 2131296977;

  public static final int line_2 = 2131296978;

  public static final int line_3 = 2131296979;

  public static final int line_4 = 2131296980;

  public static final int linear = 2131296981;

  public static final int listMode = 2131296982;

  public static final int list_address = 2131296983;

  public static final int list_bath = 2131296984;

  public static final int list_city = 2131296985;

  public static final int list_cost = 2131296986;

  public static final int list_district = 2131296987;

  public static final int list_item = 2131296988;

  public static final int list_order = 2131296989;

  public static final int list_product = 2131296990;

  public static final int list_province = 2131296991;

  public static final int list_travel = 2131296992;

  /**
   * llTab (2131296993) comes before ll_bottom (2131296994) because T (84) sorts below the
   * underscore.
   */
  public static final int llTab = 2131296993;

  public static final int ll_bottom = 2131296994;

  public static final int ll_location = 2131296995;

  public static final int ll_room_tag = 2131296996;

  public static final int ll_tag = 2131296997;

  public static final int ll_tap = 2131296998;

  public static final int lly_address_edit = 2131296999;

  /**
   * The values cross 2131297000 here without a break: lly_address_edit is 2131296999 and lly_city
   * is 2131297001. Round decimal numbers mark no group boundary.
   */
  public static final int lly_address_new = 2131297000;

  /**
   * Worked check of the formula: lly_city is at position 745, and 2131296256 + 745 = 2131297001,
   * which matches.
   */
  public static final int lly_city = 2131297001;

  public static final int load_more_load_complete_view = 2131297002;

  public static final int load_more_load_end_view = 2131297003;

  public static final int load_more_load_fail_view = 2131297004;

  public static final int load_more_loading_view = 2131297005;

  public static final int loading = 2131297006;

  public static final int loading_progress = 2131297007;

  public static final int loading_text = 2131297008;

  public static final int location_layout = 2131297009;

  public static final int loginVideo = 2131297010;

  public static final int logistics_layout = 2131297011;

  public static final int longImg = 2131297012;

  public static final int magic_indicator = 2131297013;

  public static final int marathon_layout = 2131297014;

  public static final int marathon_num_layout = 2131297015;

  /**
   * maskView (2131297016) and maskView1 (2131297017) come before masked (2131297018) because V
   * (86) sorts below e (101).
   */
  public static final int maskView = 2131297016;

  public static final int maskView1 = 2131297017;

  public static final int masked = 2131297018;

  public static final int match_image = 2131297019;

  public static final int match_list = 2131297020;

  public static final int match_person_info = 2131297021;

  public static final int match_tag_layout = 2131297022;

  public static final int match_ticket = 2131297023;

  public static final int member_discount_layout = 2131297024;

  public static final int member_layout = 2131297025;

  public static final int member_select_layout = 2131297026;

  public static final int menu_crop = 2131297027;

  public static final int menu_loader = 2131297028;

  public static final int menu_recycler = 2131297029;

  public static final int message = 2131297030;

  public static final int message_layout = 2131297031;

  public static final int middle = 2131297032;

  public static final int middle_lly = 2131297033;

  public static final int min = 2131297034;

  public static final int mini = 2131297035;

  public static final int mirror = 2131297036;

  public static final int mixed = 2131297037;

  public static final int mobile_layout = 2131297038;

  public static final int money_layout = 2131297039;

  public static final int month = 2131297040;

  public static final int month_grid = 2131297041;

  public static final int month_navigation_bar = 2131297042;

  public static final int month_navigation_fragment_toggle = 2131297043;

  public static final int month_navigation_next = 2131297044;

  public static final int month_navigation_previous = 2131297045;

  public static final int month_title = 2131297046;

  public static final int more_date = 2131297047;

  public static final int more_layout = 2131297048;

  public static final int more_travel = 2131297049;

  public static final int motion_base = 2131297050;

  /**
   * The 21 mtrl_ names fill 2131297051 to 2131297071 as one block.
   */
  public static final int mtrl_calendar_day_selector_frame = 2131297051;

  public static final int mtrl_calendar_days_of_week = 2131297052;

  public static final int mtrl_calendar_frame = 2131297053;

  public static final int mtrl_calendar_main_pane = 2131297054;

  public static final int mtrl_calendar_months = 2131297055;

  public static final int mtrl_calendar_selection_frame = 2131297056;

  public static final int mtrl_calendar_text_input_frame = 2131297057;

  public static final int mtrl_calendar_year_selector_frame = 2131297058;

  public static final int mtrl_card_checked_layer_id = 2131297059;

  public static final int mtrl_child_content_container = 2131297060;

  public static final int mtrl_internal_children_alpha_tag = 2131297061;

  public static final int mtrl_motion_snapshot_view = 2131297062;

  public static final int mtrl_picker_fullscreen = 2131297063;

  public static final int mtrl_picker_header = 2131297064;

  public static final int mtrl_picker_header_selection_text = 2131297065;

  public static final int mtrl_picker_header_title_and_selection = 2131297066;

  public static final int mtrl_picker_header_toggle = 2131297067;

  public static final int mtrl_picker_text_input_date = 2131297068;

  public static final int mtrl_picker_text_input_range_end = 2131297069;

  public static final int mtrl_picker_text_input_range_start = 2131297070;

  public static final int mtrl_picker_title_text = 2131297071;

  public static final int multiply = 2131297072;

  public static final int musicSeekBar = 2131297073;

  public static final int name_layout = 2131297074;

  public static final int name_layout_1 = 2131297075;

  public static final int name_layout_2 = 2131297076;

  public static final int name_layout_3 = 2131297077;

  public static final int name_textview = 2131297078;

  public static final int nation_layout = 2131297079;

  public static final int navigation_header_container = 2131297080;

  public static final int nestScroll = 2131297081;

  public static final int net_work = 2131297082;

  public static final int never = 2131297083;

  public static final int new_cover_layout = 2131297084;

  public static final int noScroll = 2131297085;

  public static final int no_select_layout = 2131297086;

  public static final int no_start_select_layout = 2131297087;

  public static final int no_will_layout = 2131297088;

  public static final int no_will_recycle = 2131297089;

  /**
   * none (2131297090) is distinct from the capitalised NONE (2131296274), which is 816 lower.
   */
  public static final int none = 2131297090;

  public static final int none_layout = 2131297091;

  /**
   * normal (2131297092) sits 817 above NORMAL (2131296275). The twins do not keep a fixed spacing,
   * because the number of names between them differs for each pair.
   */
  public static final int normal = 2131297092;

  public static final int normal_price_layout = 2131297093;

  public static final int notice_layout = 2131297094;

  public static final int notification_background = 2131297095;

  public static final int notification_bar_image = 2131297096;

  public static final int notification_large_icon1 = 2131297097;

  public static final int notification_large_icon2 = 2131297098;

  public static final int notification_main_column = 2131297099;

  public static final int notification_main_column_container = 2131297100;

  public static final int notification_text = 2131297101;

  public static final int notification_title = 2131297102;

  public static final int nowrap = 2131297103;

  public static final int num_layout = 2131297104;

  public static final int off = 2131297105;

  public static final int on = 2131297106;

  public static final int online_payment = 2131297107;

  public static final int operation_layout = 2131297108;

  /**
   * options1 to options3 (2131297109 to 2131297111) come before options_layout (2131297112), and
   * options_layout comes before optionspicker (2131297113) because the underscore sorts below p.
   */
  public static final int options1 = 2131297109;

  public static final int options2 = 2131297110;

  public static final int options3 = 2131297111;

  public static final int options_layout = 2131297112;

  public static final int optionspicker = 2131297113;

  public static final int order_education = 2131297114;

  public static final int order_healthy = 2131297115;

  public static final int order_hotel = 2131297116;

  public static final int order_layout = 2131297117;

  public static final int order_price_details = 2131297118;

  public static final int order_recycle = 2131297119;

  public static final int order_shopping = 2131297120;

  public static final int order_sports = 2131297121;

  public static final int order_status_lly = 2131297122;

  public static final int order_ticket = 2131297123;

  public static final int order_travel = 2131297124;

  public static final int order_travel_info = 2131297125;

  public static final int outline = 2131297126;

  public static final int outmost_container = 2131297127;

  public static final int packed = 2131297128;

  public static final int pager_brand = 2131297129;

  public static final int pager_coupon = 2131297130;

  public static final int pager_hotel = 2131297131;

  public static final int pager_info = 2131297132;

  public static final int pager_match = 2131297133;

  public static final int pager_news = 2131297134;

  public static final int pager_order = 2131297135;

  public static final int pager_recycler = 2131297136;

  public static final int pager_shop = 2131297137;

  public static final int parallax = 2131297138;

  public static final int parent = 2131297139;

  public static final int parentPanel = 2131297140;

  public static final int parentRelative = 2131297141;

  public static final int parent_matrix = 2131297142;

  public static final int parking_area = 2131297143;

  public static final int passwordEdt = 2131297144;

  public static final int password_layout = 2131297145;

  public static final int password_toggle = 2131297146;

  public static final int path = 2131297147;

  public static final int pathRelative = 2131297148;

  public static final int pay_layout = 2131297149;

  public static final int pay_type_layout = 2131297150;

  public static final int pb_loading = 2131297151;

  public static final int peekHeight = 2131297152;

  public static final int percent = 2131297153;

  public static final int performance = 2131297154;

  public static final int phone = 2131297155;

  public static final int phone_layout = 2131297156;

  public static final int pic_1 = 2131297157;

  public static final int pic_2 = 2131297158;

  public static final int pic_3 = 2131297159;

  public static final int pick_detail_arrow = 2131297160;

  public static final int pictureLeftBack = 2131297161;

  public static final int picture_id_preview = 2131297162;

  public static final int picture_recycler = 2131297163;

  public static final int picture_right = 2131297164;

  public static final int picture_title = 2131297165;

  public static final int picture_tv_cancel = 2131297166;

  public static final int picture_tv_ok = 2131297167;

  public static final int picture_tv_photo = 2131297168;

  public static final int picture_tv_video = 2131297169;

  public static final int pin = 2131297170;

  public static final int place_layout = 2131297171;

  public static final int plane_back_info_layout = 2131297172;

  public static final int plane_info_layout = 2131297173;

  public static final int plane_new_info_layout = 2131297174;

  /**
   * The five pns_ names take 2131297175 to 2131297179.
   */
  public static final int pns_nav_return = 2131297175;

  public static final int pns_nav_title = 2131297176;

  public static final int pns_optional_layer_container = 2131297177;

  public static final int pns_protocol_checkbox = 2131297178;

  public static final int pns_protocol_textview = 2131297179;

  public static final int position = 2131297180;

  public static final int postLayout = 2131297181;

  public static final int pressed = 2131297182;

  public static final int preview_image = 2131297183;

  public static final int preview_pager = 2131297184;

  public static final int price_details_layout = 2131297185;

  public static final int price_info_layout = 2131297186;

  public static final int price_layout = 2131297187;

  public static final int price_list_view = 2131297188;

  public static final int price_order_layout = 2131297189;

  public static final int price_recycler = 2131297190;

  public static final int price_title = 2131297191;

  public static final int price_view = 2131297192;

  public static final int pricetag = 2131297193;

  public static final int pricetagvip = 2131297194;

  public static final int product_image = 2131297195;

  public static final int product_title = 2131297196;

  public static final int progress = 2131297197;

  public static final int progress_bar_parent = 2131297198;

  public static final int progress_circular = 2131297199;

  public static final int progress_horizontal = 2131297200;

  public static final int progress_layout = 2131297201;

  public static final int public_area = 2131297202;

  /**
   * radio (2131297203), radioGroup (2131297204) and radioGroup_class (2131297205) all come before
   * radio_1 (2131297206), because the capital G sorts below the underscore.
   */
  public static final int radio = 2131297203;

  public static final int radioGroup = 2131297204;

  public static final int radioGroup_class = 2131297205;

  public static final int radio_1 = 2131297206;

  public static final int radio_2 = 2131297207;

  public static final int rating_bar = 2131297208;

  public static final int ratio = 2131297209;

  public static final int rd_checked = 2131297210;

  public static final int rd_yes = 2131297211;

  public static final int read_count_layout = 2131297212;

  public static final int real_name_layout = 2131297213;

  public static final int reason_text = 2131297214;

  public static final int recommend_good_layout = 2131297215;

  public static final int recommend_good_recycler = 2131297216;

  public static final int recommend_layout = 2131297217;

  public static final int recommend_page = 2131297218;

  public static final int recommend_recycler = 2131297219;

  public static final int rectangles = 2131297220;

  /**
   * recycleView (2131297221) and the recycle_ names (2131297222 to 2131297228) come before any
   * recycler name, because after recycle both V and the underscore sort below r.
   */
  public static final int recycleView = 2131297221;

  public static final int recycle_hotel = 2131297222;

  public static final int recycle_image = 2131297223;

  public static final int recycle_info = 2131297224;

  public static final int recycle_order = 2131297225;

  public static final int recycle_room_info = 2131297226;

  public static final int recycle_shop_list = 2131297227;

  public static final int recycle_styles = 2131297228;

  /**
   * recycler_detail (2131297229) comes right after recycle_styles (2131297228). It is the only
   * recycler name.
   */
  public static final int recycler_detail = 2131297229;

  public static final int red_dot = 2131297230;

  public static final int refund_back = 2131297231;

  public static final int refund_explain_layout = 2131297232;

  public static final int refund_message = 2131297233;

  public static final int refund_status_layout = 2131297234;

  public static final int refund_tips = 2131297235;

  public static final int refund_title = 2131297236;

  public static final int refund_title_layout = 2131297237;

  public static final int region_layout = 2131297238;

  public static final int repeat = 2131297239;

  public static final int return_change_layout = 2131297240;

  public static final int return_layout = 2131297241;

  public static final int reverseSawtooth = 2131297242;

  /**
   * right (2131297243) and RIGHT (2131296277) are 966 apart and are different constants.
   */
  public static final int right = 2131297243;

  public static final int right_icon = 2131297244;

  public static final int right_side = 2131297245;

  public static final int ripple = 2131297246;

  public static final int rlAlbum = 2131297247;

  public static final int rlSeekBar = 2131297248;

  public static final int rlTabRoom = 2131297249;

  /**
   * root (2131297250), rootView (2131297251) and rootViewBg (2131297252) each extend the name
   * before them and sort one place later.
   */
  public static final int root = 2131297250;

  public static final int rootView = 2131297251;

  public static final int rootViewBg = 2131297252;

  public static final int rotate_scroll_wheel = 2131297253;

  public static final int rounded = 2131297254;

  public static final int row = 2131297255;

  public static final int row_index_key = 2131297256;

  public static final int row_reverse = 2131297257;

  public static final int rtv_msg_tip = 2131297258;

  public static final int rule_recycle = 2131297259;

  public static final int rv_gallery = 2131297260;

  public static final int rv_topbar = 2131297261;

  public static final int sales_layout = 2131297262;

  public static final int save_non_transition_alpha = 2131297263;

  public static final int save_overlay_view = 2131297264;

  public static final int sawtooth = 2131297265;

  public static final int scale = 2131297266;

  public static final int scale_scroll_wheel = 2131297267;

  public static final int screen = 2131297268;

  /**
   * scroll (2131297269) comes first. The camel-case names up to scrollView (2131297272) follow,
   * then scroll_layout and scroll_view (2131297273 and 2131297274), and scrollable last at
   * 2131297275. scrollView and scroll_view are two different values.
   */
  public static final int scroll = 2131297269;

  public static final int scrollIndicatorDown = 2131297270;

  public static final int scrollIndicatorUp = 2131297271;

  public static final int scrollView = 2131297272;

  public static final int scroll_layout = 2131297273;

  public static final int scroll_view = 2131297274;

  public static final int scrollable = 2131297275;

  public static final int search_badge = 2131297276;

  public static final int search_bar = 2131297277;

  public static final int search_button = 2131297278;

  public static final int search_close_btn = 2131297279;

  public static final int search_edit_frame = 2131297280;

  public static final int search_go_btn = 2131297281;

  public static final int search_home = 2131297282;

  public static final int search_layout = 2131297283;

  public static final int search_mag_icon = 2131297284;

  public static final int search_plate = 2131297285;

  public static final int search_src_text = 2131297286;

  public static final int search_tag_layout = 2131297287;

  public static final int search_tag_recycler = 2131297288;

  public static final int search_text = 2131297289;

  public static final int search_voice_btn = 2131297290;

  public static final int second = 2131297291;

  public static final int select_bar_layout = 2131297292;

  public static final int select_dialog_listview = 2131297293;

  public static final int select_layout = 2131297294;

  public static final int select_num_layout = 2131297295;

  public static final int select_pay_layout = 2131297296;

  public static final int select_reason_layout = 2131297297;

  public static final int select_time_layout = 2131297298;

  public static final int selected = 2131297299;

  public static final int service_layout = 2131297300;

  public static final int share_app = 2131297301;

  public static final int share_layout = 2131297302;

  public static final int shop_layout = 2131297303;

  public static final int shortcut = 2131297304;

  public static final int showCustom = 2131297305;

  public static final int showHome = 2131297306;

  public static final int showTitle = 2131297307;

  public static final int show_layout = 2131297308;

  public static final int sin = 2131297309;

  public static final int size_layout = 2131297310;

  public static final int skipCollapsed = 2131297311;

  public static final int slide = 2131297312;

  public static final int smallLabel = 2131297313;

  public static final int snackbar_action = 2131297314;

  public static final int snackbar_text = 2131297315;

  public static final int snap = 2131297316;

  public static final int snapMargins = 2131297317;

  public static final int socialize_image_view = 2131297318;

  public static final int socialize_text_view = 2131297319;

  public static final int space2 = 2131297320;

  public static final int space_around = 2131297321;

  public static final int space_between = 2131297322;

  public static final int space_evenly = 2131297323;

  public static final int spacer = 2131297324;

  public static final int spline = 2131297325;

  public static final int split_action_bar = 2131297326;

  public static final int spread = 2131297327;

  public static final int spread_inside = 2131297328;

  /**
   * square (2131297329) is 1045 above SQUARE (2131296284).
   */
  public static final int square = 2131297329;

  public static final int srcEmpty = 2131297330;

  public static final int src_atop = 2131297331;

  public static final int src_in = 2131297332;

  public static final int src_over = 2131297333;

  /**
   * The six srl_ names take 2131297334 to 2131297339. srl_tag is last because t sorts above u's
   * neighbours here: c, p and u come before t only where the earlier characters differ, and
   * srl_update is placed by u at the fifth character.
   */
  public static final int srl_classics_arrow = 2131297334;

  public static final int srl_classics_center = 2131297335;

  public static final int srl_classics_progress = 2131297336;

  public static final int srl_classics_title = 2131297337;

  public static final int srl_classics_update = 2131297338;

  public static final int srl_tag = 2131297339;

  public static final int standard = 2131297340;

  public static final int star_2 = 2131297341;

  public static final int star_3 = 2131297342;

  public static final int star_4 = 2131297343;

  public static final int star_bo = 2131297344;

  public static final int star_jin = 2131297345;

  public static final int star_layout = 2131297346;

  /**
   * star_more_4 (2131297347) follows star_layout (2131297346) because l sorts below m. The digit
   * names star_2 to star_4 sit at the front of the star_ group.
   */
  public static final int star_more_4 = 2131297347;

  public static final int start = 2131297348;

  public static final int startHorizontal = 2131297349;

  public static final int startVertical = 2131297350;

  public static final int start_layout = 2131297351;

  public static final int state_aspect_ratio = 2131297352;

  public static final int state_rotate = 2131297353;

  public static final int state_scale = 2131297354;

  public static final int staticLayout = 2131297355;

  public static final int staticPostLayout = 2131297356;

  public static final int stop = 2131297357;

  public static final int stretch = 2131297358;

  public static final int style_recycle_inner = 2131297359;

  public static final int submenuarrow = 2131297360;

  public static final int submit_area = 2131297361;

  public static final int sure_password_layout = 2131297362;

  public static final int tabLayout = 2131297363;

  public static final int tabMode = 2131297364;

  public static final int tab_brand = 2131297365;

  public static final int tab_coupon = 2131297366;

  public static final int tab_hotel = 2131297367;

  public static final int tab_info = 2131297368;

  public static final int tab_layout = 2131297369;

  public static final int tab_month = 2131297370;

  public static final int tab_news = 2131297371;

  public static final int tab_order = 2131297372;

  public static final int tab_shop = 2131297373;

  public static final int tab_view = 2131297374;

  /**
   * tag (2131297375), then tag1 to tag4 (2131297376 to 2131297379), then the tag_ names from
   * 2131297380.
   */
  public static final int tag = 2131297375;

  public static final int tag1 = 2131297376;

  public static final int tag2 = 2131297377;

  public static final int tag3 = 2131297378;

  public static final int tag4 = 2131297379;

  public static final int tag_accessibility_actions = 2131297380;

  public static final int tag_accessibility_clickable_spans = 2131297381;

  public static final int tag_accessibility_heading = 2131297382;

  public static final int tag_accessibility_pane_title = 2131297383;

  public static final int tag_fapiao = 2131297384;

  public static final int tag_fapiao_operation = 2131297385;

  public static final int tag_layout = 2131297386;

  public static final int tag_pay = 2131297387;

  public static final int tag_read = 2131297388;

  public static final int tag_recycler = 2131297389;

  public static final int tag_screen_reader_focusable = 2131297390;

  public static final int tag_scrollview = 2131297391;

  public static final int tag_transition_group = 2131297392;

  public static final int tag_unhandled_key_event_manager = 2131297393;

  public static final int tag_unhandled_key_listeners = 2131297394;

  /**
   * taglly3 (2131297395) comes after every tag_ name, the last of which is
   * tag_unhandled_key_listeners (2131297394), because the underscore sorts below l.
   */
  public static final int taglly3 = 2131297395;

  public static final int test_checkbox_android_button_tint = 2131297396;

  public static final int test_checkbox_app_button_tint = 2131297397;

  public static final int test_radiobutton_android_button_tint = 2131297398;

  public static final int test_radiobutton_app_button_tint = 2131297399;

  /**
   * text (2131297400) and text2 (2131297401) come first. The camel-case names textEnd to textStart
   * follow (2131297402 to 2131297405), then the text_ names.
   */
  public static final int text = 2131297400;

  public static final int text2 = 2131297401;

  public static final int textEnd = 2131297402;

  public static final int textSpacerNoButtons = 2131297403;

  public static final int textSpacerNoTitle = 2131297404;

  public static final int textStart = 2131297405;

  public static final int text_input_end_icon = 2131297406;

  public static final int text_input_start_icon = 2131297407;

  public static final int text_view_crop = 2131297408;

  public static final int text_view_rotate = 2131297409;

  public static final int text_view_scale = 2131297410;

  /**
   * textinput_counter (2131297411) follows text_view_scale (2131297410) because the underscore
   * sorts below i. The textinput names therefore sit after every text_ name.
   */
  public static final int textinput_counter = 2131297411;

  public static final int textinput_error = 2131297412;

  public static final int textinput_helper_text = 2131297413;

  public static final int textinput_placeholder = 2131297414;

  public static final int textinput_prefix_text = 2131297415;

  public static final int textinput_suffix_text = 2131297416;

  public static final int third_app_dl_progress_text = 2131297417;

  public static final int third_app_dl_progressbar = 2131297418;

  public static final int third_app_warn_text = 2131297419;

  public static final int ticket_grid = 2131297420;

  public static final int ticket_recyclerview = 2131297421;

  public static final int time = 2131297422;

  public static final int time_layout = 2131297423;

  public static final int time_order_layout = 2131297424;

  public static final int time_recycler = 2131297425;

  public static final int time_tab = 2131297426;

  public static final int time_title_layout = 2131297427;

  public static final int timepicker = 2131297428;

  public static final int tip_web = 2131297429;

  public static final int tips_page = 2131297430;

  /**
   * title (2131297431), titleBar (2131297432) and titleDividerNoCustom (2131297433) precede
   * title_container (2131297434).
   */
  public static final int title = 2131297431;

  public static final int titleBar = 2131297432;

  public static final int titleDividerNoCustom = 2131297433;

  public static final int title_container = 2131297434;

  public static final int title_end_date = 2131297435;

  public static final int title_end_date_in_week = 2131297436;

  public static final int title_layout = 2131297437;

  public static final int title_layout_image = 2131297438;

  public static final int title_lly = 2131297439;

  public static final int title_start_date = 2131297440;

  public static final int title_start_date_in_week = 2131297441;

  public static final int title_status_layout = 2131297442;

  public static final int title_tag_middle = 2131297443;

  public static final int title_template = 2131297444;

  public static final int title_total_date = 2131297445;

  public static final int toggle = 2131297446;

  public static final int toolbar = 2131297447;

  public static final int toolbar_title = 2131297448;

  /**
   * top (2131297449) lies 1162 above TOP (2131296287). toplly (2131297453) follows top_line
   * (2131297452) because the underscore sorts below l.
   */
  public static final int top = 2131297449;

  public static final int topPanel = 2131297450;

  public static final int top_layout = 2131297451;

  public static final int top_line = 2131297452;

  public static final int toplly = 2131297453;

  public static final int touch_outside = 2131297454;

  public static final int transfer_info_layout = 2131297455;

  public static final int transfer_layout = 2131297456;

  public static final int transform_layout = 2131297457;

  public static final int transitionToEnd = 2131297458;

  public static final int transitionToStart = 2131297459;

  public static final int transition_current_scene = 2131297460;

  public static final int transition_layout_save = 2131297461;

  public static final int transition_position = 2131297462;

  public static final int transition_scene_layoutid_cache = 2131297463;

  public static final int transition_transform = 2131297464;

  public static final int travel_detail_adult = 2131297465;

  public static final int travel_detail_child = 2131297466;

  public static final int travel_detail_diff = 2131297467;

  public static final int travel_detail_layout = 2131297468;

  public static final int travel_tag_layout = 2131297469;

  public static final int traveler_info_layout = 2131297470;

  public static final int traveler_layout = 2131297471;

  public static final int traveler_list = 2131297472;

  /**
   * triangle (2131297473) and TRIANGLE (2131296290) are 1183 apart.
   */
  public static final int triangle = 2131297473;

  public static final int trident_data_page = 2131297474;

  public static final int trident_location = 2131297475;

  public static final int trident_pager = 2131297476;

  public static final int trident_tab = 2131297477;

  public static final int trident_under_layout = 2131297478;

  public static final int trip_info_layout = 2131297479;

  /**
   * tv1 (2131297480) and the camel-case names tvCamera to tvTitle (2131297481 to 2131297484) come
   * before every tv_ name.
   */
  public static final int tv1 = 2131297480;

  public static final int tvCamera = 2131297481;

  public static final int tvCheck = 2131297482;

  public static final int tvTab = 2131297483;

  public static final int tvTitle = 2131297484;

  /**
   * The 524 tv_ names fill 2131297485 to 2131298008 without a gap. This is the largest block
   * sharing one prefix.
   */
  public static final int tv_1 = 2131297485;

  public static final int tv_2 = 2131297486;

  public static final int tv_3 = 2131297487;

  public static final int tv_4 = 2131297488;

  /**
   * tv_400_500 (2131297489) follows tv_4 (2131297488) because tv_4 is its prefix. The multi-digit
   * names then run in text order.
   */
  public static final int tv_400_500 = 2131297489;

  public static final int tv_500_600 = 2131297490;

  public static final int tv_600_700 = 2131297491;

  /**
   * tv_PlayPause (2131297492), tv_Quit and tv_Stop come after the digit names and before tv_about
   * (2131297495). After tv_, digits sort below capitals, and capitals sort below lowercase.
   */
  public static final int tv_PlayPause = 2131297492;

  public static final int tv_Quit = 2131297493;

  public static final int tv_Stop = 2131297494;

  public static final int tv_about = 2131297495;

  public static final int tv_account_money = 2131297496;

  public static final int tv_account_name = 2131297497;

  public static final int tv_accounts = 2131297498;

  public static final int tv_add_address = 2131297499;

  public static final int tv_address = 2131297500;

  /**
   * tv_address2 (2131297501) comes between tv_address (2131297500) and tv_address_detail
   * (2131297502), because the digit 2 sorts below the underscore.
   */
  public static final int tv_address2 = 2131297501;

  public static final int tv_address_detail = 2131297502;

  public static final int tv_address_info = 2131297503;

  public static final int tv_address_mobile = 2131297504;

  public static final int tv_address_name = 2131297505;

  public static final int tv_address_phone = 2131297506;

  public static final int tv_adult_build_price = 2131297507;

  public static final int tv_adult_explain = 2131297508;

  public static final int tv_adult_flight_price = 2131297509;

  public static final int tv_adult_fuel_price = 2131297510;

  public static final int tv_adult_insurance_price = 2131297511;

  public static final int tv_adult_num = 2131297512;

  public static final int tv_adult_oil_price = 2131297513;

  public static final int tv_adult_price = 2131297514;

  public static final int tv_adult_ticket_price = 2131297515;

  public static final int tv_agreement = 2131297516;

  public static final int tv_airport = 2131297517;

  public static final int tv_airport_info = 2131297518;

  public static final int tv_all = 2131297519;

  public static final int tv_all_change_price = 2131297520;

  public static final int tv_all_coupon_price = 2131297521;

  public static final int tv_all_delete = 2131297522;

  public static final int tv_all_good = 2131297523;

  public static final int tv_all_name = 2131297524;

  public static final int tv_all_price = 2131297525;

  public static final int tv_all_time = 2131297526;

  public static final int tv_amount = 2131297527;

  public static final int tv_apply_time = 2131297528;

  public static final int tv_area_distance = 2131297529;

  public static final int tv_area_name = 2131297530;

  public static final int tv_back = 2131297531;

  public static final int tv_back_airport = 2131297532;

  public static final int tv_back_end_address = 2131297533;

  public static final int tv_back_end_time = 2131297534;

  public static final int tv_back_explain = 2131297535;

  public static final int tv_back_plane_model = 2131297536;

  public static final int tv_back_plane_time = 2131297537;

  public static final int tv_back_start_address = 2131297538;

  public static final int tv_back_start_time = 2131297539;

  public static final int tv_back_time = 2131297540;

  public static final int tv_baidu = 2131297541;

  public static final int tv_balance = 2131297542;

  public static final int tv_bank = 2131297543;

  public static final int tv_bank_accounts = 2131297544;

  public static final int tv_bank_name = 2131297545;

  public static final int tv_bath_tag = 2131297546;

  public static final int tv_begin_date = 2131297547;

  public static final int tv_begin_date_in_week = 2131297548;

  public static final int tv_birthday = 2131297549;

  public static final int tv_boarder = 2131297550;

  public static final int tv_brand_name = 2131297551;

  public static final int tv_breakfast = 2131297552;

  public static final int tv_browsing = 2131297553;

  public static final int tv_browsing_date = 2131297554;

  public static final int tv_business = 2131297555;

  public static final int tv_cabin_1 = 2131297556;

  public static final int tv_cabin_2 = 2131297557;

  public static final int tv_cache = 2131297558;

  public static final int tv_cancel = 2131297559;

  public static final int tv_card_id = 2131297560;

  public static final int tv_card_name = 2131297561;

  public static final int tv_center = 2131297562;

  public static final int tv_change_city = 2131297563;

  public static final int tv_change_details = 2131297564;

  public static final int tv_change_gp_amount = 2131297565;

  public static final int tv_change_info = 2131297566;

  public static final int tv_change_name = 2131297567;

  public static final int tv_change_name_city = 2131297568;

  public static final int tv_change_price = 2131297569;

  public static final int tv_change_return_city = 2131297570;

  public static final int tv_change_status = 2131297571;

  public static final int tv_change_upgrade_amount = 2131297572;

  public static final int tv_charge_amount = 2131297573;

  public static final int tv_check_in_time = 2131297574;

  public static final int tv_checked_1 = 2131297575;

  public static final int tv_checked_2 = 2131297576;

  public static final int tv_child = 2131297577;

  public static final int tv_child_build_price = 2131297578;

  public static final int tv_child_explain = 2131297579;

  public static final int tv_child_flight_price = 2131297580;

  public static final int tv_child_fuel_price = 2131297581;

  public static final int tv_child_insurance_price = 2131297582;

  public static final int tv_child_num = 2131297583;

  public static final int tv_child_oil_price = 2131297584;

  public static final int tv_child_price = 2131297585;

  public static final int tv_child_ticket_price = 2131297586;

  public static final int tv_children = 2131297587;

  public static final int tv_children_age = 2131297588;

  public static final int tv_children_price = 2131297589;

  public static final int tv_choosed_address = 2131297590;

  public static final int tv_choosed_hotel_name = 2131297591;

  public static final int tv_choosed_product = 2131297592;

  public static final int tv_choosed_style = 2131297593;

  public static final int tv_choosed_time = 2131297594;

  public static final int tv_city = 2131297595;

  public static final int tv_city_title = 2131297596;

  public static final int tv_clear = 2131297597;

  public static final int tv_code_number = 2131297598;

  public static final int tv_company = 2131297599;

  public static final int tv_company_name = 2131297600;

  public static final int tv_complete = 2131297601;

  public static final int tv_condition = 2131297602;

  public static final int tv_condition_name = 2131297603;

  public static final int tv_confirm = 2131297604;

  public static final int tv_contact_mobile = 2131297605;

  public static final int tv_contact_name = 2131297606;

  public static final int tv_contact_phone = 2131297607;

  public static final int tv_contacts_info = 2131297608;

  public static final int tv_contacts_mobile = 2131297609;

  public static final int tv_contacts_name = 2131297610;

  public static final int tv_contacts_no = 2131297611;

  public static final int tv_contacts_phone = 2131297612;

  public static final int tv_contacts_sex = 2131297613;

  public static final int tv_content = 2131297614;

  public static final int tv_content_title = 2131297615;

  public static final int tv_copy = 2131297616;

  public static final int tv_copy_accounts = 2131297617;

  public static final int tv_copy_bank = 2131297618;

  public static final int tv_copy_name = 2131297619;

  public static final int tv_cost_tag = 2131297620;

  public static final int tv_count = 2131297621;

  public static final int tv_country = 2131297622;

  public static final int tv_coupon_code = 2131297623;

  public static final int tv_coupon_name = 2131297624;

  public static final int tv_coupon_price = 2131297625;

  public static final int tv_coupon_reduce = 2131297626;

  public static final int tv_coupon_select = 2131297627;

  public static final int tv_coupon_time = 2131297628;

  public static final int tv_coupons = 2131297629;

  public static final int tv_credit = 2131297630;

  public static final int tv_current_city = 2131297631;

  public static final int tv_current_day = 2131297632;

  public static final int tv_customer_mobile = 2131297633;

  public static final int tv_date_count = 2131297634;

  public static final int tv_delete = 2131297635;

  public static final int tv_des_seat_city = 2131297636;

  public static final int tv_desc = 2131297637;

  public static final int tv_detail = 2131297638;

  public static final int tv_diff = 2131297639;

  public static final int tv_diff_price = 2131297640;

  public static final int tv_discount = 2131297641;

  public static final int tv_discount_price = 2131297642;

  public static final int tv_discount_time = 2131297643;

  public static final int tv_discount_vip = 2131297644;

  public static final int tv_distance = 2131297645;

  public static final int tv_distance_sort = 2131297646;

  public static final int tv_district = 2131297647;

  public static final int tv_domestic_mobile = 2131297648;

  public static final int tv_domestic_name = 2131297649;

  public static final int tv_done = 2131297650;

  public static final int tv_double_tab_room = 2131297651;

  public static final int tv_duration = 2131297652;

  public static final int tv_economy = 2131297653;

  public static final int tv_education_num = 2131297654;

  public static final int tv_electronic_invoice = 2131297655;

  public static final int tv_empty = 2131297656;

  public static final int tv_end = 2131297657;

  public static final int tv_end_address = 2131297658;

  public static final int tv_end_airport = 2131297659;

  public static final int tv_end_city = 2131297660;

  public static final int tv_end_city_no_check = 2131297661;

  public static final int tv_end_date = 2131297662;

  public static final int tv_end_date_in_week = 2131297663;

  public static final int tv_end_time = 2131297664;

  public static final int tv_end_time_week = 2131297665;

  public static final int tv_end_title = 2131297666;

  public static final int tv_event = 2131297667;

  public static final int tv_expand = 2131297668;

  public static final int tv_explain = 2131297669;

  public static final int tv_explian = 2131297670;

  public static final int tv_express_name = 2131297671;

  public static final int tv_express_no = 2131297672;

  public static final int tv_fapiao = 2131297673;

  public static final int tv_female = 2131297674;

  public static final int tv_finish = 2131297675;

  public static final int tv_flight_city = 2131297676;

  public static final int tv_flight_name = 2131297677;

  public static final int tv_flight_price = 2131297678;

  public static final int tv_flight_time = 2131297679;

  public static final int tv_folder_name = 2131297680;

  public static final int tv_forth_end_address = 2131297681;

  public static final int tv_forth_end_time = 2131297682;

  public static final int tv_forth_explain = 2131297683;

  public static final int tv_forth_info = 2131297684;

  public static final int tv_forth_plane_model = 2131297685;

  public static final int tv_forth_plane_time = 2131297686;

  public static final int tv_forth_start_address = 2131297687;

  public static final int tv_forth_start_time = 2131297688;

  public static final int tv_forth_tag = 2131297689;

  public static final int tv_freight = 2131297690;

  public static final int tv_freight_price = 2131297691;

  public static final int tv_gaode = 2131297692;

  public static final int tv_gender = 2131297693;

  public static final int tv_get_code = 2131297694;

  public static final int tv_gif = 2131297695;

  public static final int tv_go_airport = 2131297696;

  public static final int tv_go_buy = 2131297697;

  public static final int tv_go_shop = 2131297698;

  public static final int tv_go_time = 2131297699;

  public static final int tv_go_to_use = 2131297700;

  public static final int tv_golf_month = 2131297701;

  public static final int tv_golf_name = 2131297702;

  public static final int tv_golf_num = 2131297703;

  public static final int tv_golf_standard = 2131297704;

  public static final int tv_good_expand = 2131297705;

  public static final int tv_good_id = 2131297706;

  public static final int tv_good_location_name = 2131297707;

  public static final int tv_good_name = 2131297708;

  public static final int tv_good_num = 2131297709;

  public static final int tv_good_price = 2131297710;

  public static final int tv_good_price_tg = 2131297711;

  public static final int tv_good_specs = 2131297712;

  public static final int tv_good_status = 2131297713;

  public static final int tv_h5_title = 2131297714;

  public static final int tv_healthy_num = 2131297715;

  public static final int tv_hot = 2131297716;

  public static final int tv_hotel_address = 2131297717;

  public static final int tv_hotel_location = 2131297718;

  public static final int tv_hotel_name = 2131297719;

  public static final int tv_hotel_navigation = 2131297720;

  public static final int tv_hotel_num = 2131297721;

  public static final int tv_hotel_price = 2131297722;

  public static final int tv_hotel_room = 2131297723;

  public static final int tv_hotel_tag = 2131297724;

  public static final int tv_id_num = 2131297725;

  public static final int tv_id_type = 2131297726;

  public static final int tv_info = 2131297727;

  public static final int tv_install = 2131297728;

  public static final int tv_insurance = 2131297729;

  public static final int tv_insurance_amount = 2131297730;

  public static final int tv_insurance_name = 2131297731;

  public static final int tv_insurance_price = 2131297732;

  public static final int tv_interval_time = 2131297733;

  public static final int tv_invalid_reason = 2131297734;

  public static final int tv_invoice = 2131297735;

  public static final int tv_invoice_status = 2131297736;

  /**
   * tv_isGif (2131297737) comes after tv_invoice_status (2131297736) and before tv_item
   * (2131297738), because it is placed by its fifth character, s, which falls between n and t.
   */
  public static final int tv_isGif = 2131297737;

  public static final int tv_item = 2131297738;

  public static final int tv_item_day = 2131297739;

  public static final int tv_left = 2131297740;

  public static final int tv_level = 2131297741;

  public static final int tv_license = 2131297742;

  public static final int tv_location = 2131297743;

  public static final int tv_location_name = 2131297744;

  public static final int tv_location_tag = 2131297745;

  public static final int tv_login = 2131297746;

  public static final int tv_login_out = 2131297747;

  public static final int tv_logistics_info = 2131297748;

  public static final int tv_long_chart = 2131297749;

  public static final int tv_look = 2131297750;

  public static final int tv_look_contacts = 2131297751;

  public static final int tv_look_num = 2131297752;

  public static final int tv_luggage_seat_city = 2131297753;

  public static final int tv_male = 2131297754;

  public static final int tv_manage = 2131297755;

  public static final int tv_marathon_month = 2131297756;

  public static final int tv_marathon_num = 2131297757;

  public static final int tv_match_info = 2131297758;

  public static final int tv_match_join = 2131297759;

  public static final int tv_match_name = 2131297760;

  public static final int tv_match_num = 2131297761;

  public static final int tv_match_place = 2131297762;

  public static final int tv_match_price = 2131297763;

  public static final int tv_match_price_tag = 2131297764;

  public static final int tv_match_tag = 2131297765;

  public static final int tv_match_time = 2131297766;

  public static final int tv_match_type = 2131297767;

  public static final int tv_meal = 2131297768;

  public static final int tv_media_num = 2131297769;

  public static final int tv_member_no = 2131297770;

  public static final int tv_member_price = 2131297771;

  public static final int tv_member_time = 2131297772;

  public static final int tv_menu_text = 2131297773;

  public static final int tv_min_price = 2131297774;

  public static final int tv_mobile = 2131297775;

  public static final int tv_mobile_num = 2131297776;

  public static final int tv_money_type = 2131297777;

  public static final int tv_month = 2131297778;

  public static final int tv_month_price = 2131297779;

  public static final int tv_month_title = 2131297780;

  public static final int tv_more_700 = 2131297781;

  public static final int tv_more_equity = 2131297782;

  public static final int tv_musicStatus = 2131297783;

  public static final int tv_musicTime = 2131297784;

  public static final int tv_musicTotal = 2131297785;

  public static final int tv_must_buy = 2131297786;

  public static final int tv_my_amount = 2131297787;

  public static final int tv_name = 2131297788;

  public static final int tv_name_1 = 2131297789;

  public static final int tv_name_2 = 2131297790;

  public static final int tv_name_3 = 2131297791;

  public static final int tv_name_tag = 2131297792;

  public static final int tv_name_value = 2131297793;

  public static final int tv_new = 2131297794;

  public static final int tv_new_airport = 2131297795;

  public static final int tv_new_time = 2131297796;

  public static final int tv_news_title = 2131297797;

  public static final int tv_next = 2131297798;

  public static final int tv_notice = 2131297799;

  public static final int tv_notice_num = 2131297800;

  public static final int tv_num = 2131297801;

  public static final int tv_number = 2131297802;

  public static final int tv_one_price = 2131297803;

  public static final int tv_online = 2131297804;

  public static final int tv_online_price = 2131297805;

  public static final int tv_open = 2131297806;

  public static final int tv_operation = 2131297807;

  public static final int tv_operation_1 = 2131297808;

  public static final int tv_operation_2 = 2131297809;

  public static final int tv_operation_add = 2131297810;

  public static final int tv_operation_cancel = 2131297811;

  public static final int tv_order = 2131297812;

  public static final int tv_order_amount = 2131297813;

  public static final int tv_order_conut_time = 2131297814;

  public static final int tv_order_copy = 2131297815;

  public static final int tv_order_create_time = 2131297816;

  public static final int tv_order_number = 2131297817;

  public static final int tv_order_price = 2131297818;

  public static final int tv_order_select = 2131297819;

  public static final int tv_order_status = 2131297820;

  public static final int tv_order_time = 2131297821;

  public static final int tv_order_type = 2131297822;

  public static final int tv_orderid = 2131297823;

  public static final int tv_page_title = 2131297824;

  public static final int tv_paid = 2131297825;

  public static final int tv_paper_invoice = 2131297826;

  public static final int tv_params_content = 2131297827;

  public static final int tv_params_title = 2131297828;

  public static final int tv_password = 2131297829;

  public static final int tv_pay = 2131297830;

  public static final int tv_pay_all = 2131297831;

  public static final int tv_pay_amount = 2131297832;

  public static final int tv_pay_code = 2131297833;

  public static final int tv_pay_model = 2131297834;

  public static final int tv_pay_money = 2131297835;

  public static final int tv_pay_order = 2131297836;

  public static final int tv_pay_price = 2131297837;

  public static final int tv_pay_select = 2131297838;

  public static final int tv_pay_tag = 2131297839;

  public static final int tv_pay_type = 2131297840;

  public static final int tv_pets = 2131297841;

  public static final int tv_phone = 2131297842;

  public static final int tv_phone_number = 2131297843;

  public static final int tv_place = 2131297844;

  public static final int tv_plane_info = 2131297845;

  public static final int tv_plane_model = 2131297846;

  public static final int tv_plane_num = 2131297847;

  public static final int tv_plane_scope = 2131297848;

  public static final int tv_plane_time = 2131297849;

  public static final int tv_policy_tag = 2131297850;

  public static final int tv_pre_location = 2131297851;

  public static final int tv_pre_time = 2131297852;

  /**
   * The seventeen names that begin with tv_price run from 2131297853 to tv_price_vip at
   * 2131297869. The difference of 16 equals the number of names after the first one, which holds
   * for any two constants in the class.
   */
  public static final int tv_price = 2131297853;

  public static final int tv_price_coupon = 2131297854;

  public static final int tv_price_credit = 2131297855;

  public static final int tv_price_details = 2131297856;

  public static final int tv_price_discount = 2131297857;

  public static final int tv_price_freight = 2131297858;

  public static final int tv_price_mail = 2131297859;

  public static final int tv_price_min = 2131297860;

  public static final int tv_price_order = 2131297861;

  public static final int tv_price_paid = 2131297862;

  public static final int tv_price_sort = 2131297863;

  public static final int tv_price_tag = 2131297864;

  public static final int tv_price_tg = 2131297865;

  public static final int tv_price_tg2 = 2131297866;

  public static final int tv_price_total = 2131297867;

  public static final int tv_price_unit = 2131297868;

  public static final int tv_price_vip = 2131297869;

  /**
   * tv_privacy_policy (2131297870) follows every tv_price name because, at the seventh character,
   * c (99) sorts below v (118).
   */
  public static final int tv_privacy_policy = 2131297870;

  public static final int tv_pro_price = 2131297871;

  public static final int tv_product_name = 2131297872;

  public static final int tv_product_price = 2131297873;

  public static final int tv_prompt = 2131297874;

  public static final int tv_province = 2131297875;

  public static final int tv_read_count = 2131297876;

  public static final int tv_real_name = 2131297877;

  public static final int tv_reason = 2131297878;

  public static final int tv_recharge = 2131297879;

  public static final int tv_recommend_title = 2131297880;

  public static final int tv_refund_amount = 2131297881;

  public static final int tv_refund_city = 2131297882;

  public static final int tv_refund_name = 2131297883;

  public static final int tv_refund_name_city = 2131297884;

  public static final int tv_refund_number = 2131297885;

  public static final int tv_refund_question = 2131297886;

  public static final int tv_refund_reason = 2131297887;

  public static final int tv_refund_status = 2131297888;

  public static final int tv_region = 2131297889;

  public static final int tv_remark_code = 2131297890;

  public static final int tv_reserve = 2131297891;

  public static final int tv_reset = 2131297892;

  public static final int tv_result = 2131297893;

  public static final int tv_return_status = 2131297894;

  public static final int tv_right = 2131297895;

  public static final int tv_room_1 = 2131297896;

  public static final int tv_room_2 = 2131297897;

  public static final int tv_room_3 = 2131297898;

  public static final int tv_room_class = 2131297899;

  public static final int tv_room_num = 2131297900;

  public static final int tv_rule = 2131297901;

  public static final int tv_saled = 2131297902;

  public static final int tv_sales = 2131297903;

  public static final int tv_sales_num = 2131297904;

  public static final int tv_save = 2131297905;

  public static final int tv_search = 2131297906;

  public static final int tv_search_city = 2131297907;

  public static final int tv_search_key = 2131297908;

  public static final int tv_search_num = 2131297909;

  public static final int tv_select_day = 2131297910;

  public static final int tv_select_money = 2131297911;

  public static final int tv_select_num = 2131297912;

  public static final int tv_select_time = 2131297913;

  public static final int tv_selected = 2131297914;

  public static final int tv_service_phone = 2131297915;

  public static final int tv_shop = 2131297916;

  public static final int tv_shop_name = 2131297917;

  public static final int tv_shopping_num = 2131297918;

  public static final int tv_sign = 2131297919;

  public static final int tv_size = 2131297920;

  public static final int tv_source = 2131297921;

  public static final int tv_sport_num = 2131297922;

  public static final int tv_standard = 2131297923;

  /**
   * tv_star_2 (2131297924) is followed at once by tv_star_2_name (2131297925), then tv_star_3
   * (2131297926). Each base name and its _name extension are adjacent.
   */
  public static final int tv_star_2 = 2131297924;

  public static final int tv_star_2_name = 2131297925;

  public static final int tv_star_3 = 2131297926;

  public static final int tv_star_3_name = 2131297927;

  public static final int tv_star_4 = 2131297928;

  public static final int tv_star_4_name = 2131297929;

  public static final int tv_star_bo = 2131297930;

  public static final int tv_star_bo_name = 2131297931;

  public static final int tv_star_jin = 2131297932;

  public static final int tv_star_jin_name = 2131297933;

  public static final int tv_star_more_4 = 2131297934;

  public static final int tv_star_more_4_name = 2131297935;

  public static final int tv_star_sort = 2131297936;

  public static final int tv_start = 2131297937;

  public static final int tv_start_address = 2131297938;

  public static final int tv_start_airport = 2131297939;

  public static final int tv_start_city = 2131297940;

  public static final int tv_start_city_no_check = 2131297941;

  public static final int tv_start_date = 2131297942;

  public static final int tv_start_date_in_week = 2131297943;

  public static final int tv_start_time = 2131297944;

  public static final int tv_start_time_week = 2131297945;

  public static final int tv_start_title = 2131297946;

  public static final int tv_status = 2131297947;

  public static final int tv_stock_num = 2131297948;

  public static final int tv_sure = 2131297949;

  public static final int tv_sure_refund = 2131297950;

  public static final int tv_tab_bottom = 2131297951;

  public static final int tv_tab_title = 2131297952;

  public static final int tv_tag = 2131297953;

  public static final int tv_tag_message = 2131297954;

  public static final int tv_tag_middle = 2131297955;

  public static final int tv_tag_price = 2131297956;

  public static final int tv_tag_title = 2131297957;

  public static final int tv_take_album = 2131297958;

  public static final int tv_take_off_time = 2131297959;

  public static final int tv_take_photo = 2131297960;

  public static final int tv_ticket_price = 2131297961;

  public static final int tv_time = 2131297962;

  public static final int tv_time_city = 2131297963;

  public static final int tv_time_count = 2131297964;

  public static final int tv_time_interval = 2131297965;

  public static final int tv_time_no_check = 2131297966;

  public static final int tv_time_order = 2131297967;

  public static final int tv_tips = 2131297968;

  public static final int tv_tips_1 = 2131297969;

  public static final int tv_tips_2 = 2131297970;

  public static final int tv_title = 2131297971;

  public static final int tv_title_1 = 2131297972;

  public static final int tv_title_2 = 2131297973;

  public static final int tv_title_3 = 2131297974;

  public static final int tv_title_name = 2131297975;

  public static final int tv_to_pay = 2131297976;

  public static final int tv_total_date = 2131297977;

  public static final int tv_train_title = 2131297978;

  public static final int tv_transfer_amount = 2131297979;

  public static final int tv_transfer_code = 2131297980;

  public static final int tv_travel = 2131297981;

  public static final int tv_travel_city = 2131297982;

  public static final int tv_travel_name = 2131297983;

  public static final int tv_travel_num = 2131297984;

  public static final int tv_travel_tag = 2131297985;

  public static final int tv_travel_title = 2131297986;

  public static final int tv_traveler_id = 2131297987;

  public static final int tv_traveler_name = 2131297988;

  public static final int tv_trident_location = 2131297989;

  public static final int tv_trip_tag = 2131297990;

  public static final int tv_tyle_name = 2131297991;

  public static final int tv_type = 2131297992;

  public static final int tv_unit = 2131297993;

  public static final int tv_update = 2131297994;

  public static final int tv_user_birthday = 2131297995;

  public static final int tv_user_blood_type = 2131297996;

  public static final int tv_user_idCard = 2131297997;

  public static final int tv_user_level = 2131297998;

  public static final int tv_user_mobile = 2131297999;

  public static final int tv_user_name = 2131298000;

  public static final int tv_user_nation = 2131298001;

  public static final int tv_username = 2131298002;

  public static final int tv_version = 2131298003;

  public static final int tv_view_order = 2131298004;

  public static final int tv_vip_price = 2131298005;

  public static final int tv_vip_price_unit = 2131298006;

  public static final int tv_vip_unit = 2131298007;

  /**
   * tv_week (2131298008) closes the tv_ block.
   */
  public static final int tv_week = 2131298008;

  /**
   * type_layout (2131298009) comes after every tv name because v (118) sorts below y (121).
   */
  public static final int type_layout = 2131298009;

  public static final int ucrop = 2131298010;

  public static final int ucrop_frame = 2131298011;

  public static final int ucrop_photobox = 2131298012;

  /**
   * The fourteen umeng_ names take 2131298013 to 2131298026 in one block.
   */
  public static final int umeng_back = 2131298013;

  public static final int umeng_del = 2131298014;

  public static final int umeng_image_edge = 2131298015;

  public static final int umeng_share_btn = 2131298016;

  public static final int umeng_share_icon = 2131298017;

  public static final int umeng_socialize_follow = 2131298018;

  public static final int umeng_socialize_follow_check = 2131298019;

  public static final int umeng_socialize_share_bottom_area = 2131298020;

  public static final int umeng_socialize_share_edittext = 2131298021;

  public static final int umeng_socialize_share_titlebar = 2131298022;

  public static final int umeng_socialize_share_word_num = 2131298023;

  public static final int umeng_socialize_titlebar = 2131298024;

  public static final int umeng_title = 2131298025;

  public static final int umeng_web_title = 2131298026;

  public static final int unchecked = 2131298027;

  public static final int uniform = 2131298028;

  public static final int unlabeled = 2131298029;

  public static final int up = 2131298030;

  public static final int update_layout = 2131298031;

  public static final int upper_container = 2131298032;

  public static final int upush_notification1 = 2131298033;

  public static final int upush_notification2 = 2131298034;

  public static final int useLogo = 2131298035;

  public static final int user_info_layout = 2131298036;

  public static final int user_member_layout = 2131298037;

  public static final int version_layout = 2131298038;

  public static final int version_textview = 2131298039;

  public static final int video = 2131298040;

  public static final int video_line = 2131298041;

  public static final int video_play_preview = 2131298042;

  public static final int video_view = 2131298043;

  /**
   * viewBorder (2131298044) and viewClickMask (2131298045) come before view_1 (2131298046),
   * following the capital-before-underscore rule.
   */
  public static final int viewBorder = 2131298044;

  public static final int viewClickMask = 2131298045;

  public static final int view_1 = 2131298046;

  public static final int view_2 = 2131298047;

  public static final int view_arrow = 2131298048;

  public static final int view_count_tag = 2131298049;

  public static final int view_index_tag = 2131298050;

  public static final int view_info_arrow = 2131298051;

  public static final int view_line = 2131298052;

  public static final int view_line_1 = 2131298053;

  public static final int view_line_2 = 2131298054;

  public static final int view_line_3 = 2131298055;

  public static final int view_offset_helper = 2131298056;

  public static final int view_overlay = 2131298057;

  public static final int view_tag = 2131298058;

  public static final int view_tag_middle = 2131298059;

  public static final int vip_price_layout = 2131298060;

  public static final int vip_tag = 2131298061;

  public static final int visible = 2131298062;

  public static final int visible_removing_fragment_view_tag = 2131298063;

  public static final int vp_main = 2131298064;

  public static final int webView = 2131298065;

  public static final int weixin_layout = 2131298066;

  public static final int will_layout = 2131298067;

  public static final int will_recycle = 2131298068;

  public static final int withText = 2131298069;

  public static final int withinBounds = 2131298070;

  public static final int wrap = 2131298071;

  public static final int wrap_content = 2131298072;

  public static final int wrap_reverse = 2131298073;

  public static final int wrapper_controls = 2131298074;

  public static final int wrapper_reset_rotate = 2131298075;

  public static final int wrapper_rotate_by_angle = 2131298076;

  public static final int wrapper_states = 2131298077;

  public static final int wx_layout = 2131298078;

  public static final int year = 2131298079;

  public static final int zero_corner_chip = 2131298080;

  /**
   * zhifubao_layout holds the highest value, 2131298081, at position 1825, so the class holds 1826
   * constants. Any int outside 2131296256 to 2131298081 matches none of them. All values stay
   * positive and sit 16185566 below Integer.MAX_VALUE, so no arithmetic on them nearby wraps
   * around.
   */
  public static final int zhifubao_layout = 2131298081;
}
