package com.yanzhenjie.recyclerview.x;

public final class R {
  private R() {}

  public static final class attr {
    public static int alpha = 2130968624;
    public static int contentViewId = 2130968963;
    public static int coordinatorLayoutStyle = 2130968966;
    public static int fastScrollEnabled = 2130969119;
    public static int fastScrollHorizontalThumbDrawable = 2130969120;
    public static int fastScrollHorizontalTrackDrawable = 2130969121;
    public static int fastScrollVerticalThumbDrawable = 2130969122;
    public static int fastScrollVerticalTrackDrawable = 2130969123;
    public static int font = 2130969164;
    public static int fontProviderAuthority = 2130969166;
    public static int fontProviderCerts = 2130969167;
    public static int fontProviderFetchStrategy = 2130969169;
    public static int fontProviderFetchTimeout = 2130969170;
    public static int fontProviderPackage = 2130969171;
    public static int fontProviderQuery = 2130969172;
    public static int fontStyle = 2130969174;
    public static int fontVariationSettings = 2130969175;
    public static int fontWeight = 2130969176;
    public static int keylines = 2130969301;
    public static int layoutManager = 2130969326;
    public static int layout_anchor = 2130969327;
    public static int layout_anchorGravity = 2130969328;
    public static int layout_behavior = 2130969329;
    public static int layout_dodgeInsetEdges = 2130969378;
    public static int layout_insetEdge = 2130969388;
    public static int layout_keyline = 2130969389;
    public static int leftViewId = 2130969398;
    public static int reverseLayout = 2130969712;
    public static int rightViewId = 2130969713;
    public static int spanCount = 2130969859;
    public static int stackFromEnd = 2130969935;
    public static int statusBarBackground = 2130969954;
    public static int ttcIndex = 2130970177;

    private attr() {}
  }

  public static final class color {
    public static int notification_action_color_filter = 2131100669;
    public static int notification_icon_bg_color = 2131100670;
    public static int ripple_material_light = 2131100707;
    public static int secondary_text_default_material_light = 2131100717;
    public static int x_recycler_color_loading_color1 = 2131100775;
    public static int x_recycler_color_loading_color2 = 2131100776;
    public static int x_recycler_color_loading_color3 = 2131100777;
    public static int x_recycler_color_text_gray = 2131100778;

    private color() {}
  }

  public static final class dimen {
    public static int compat_button_inset_horizontal_material = 2131165272;
    public static int compat_button_inset_vertical_material = 2131165273;
    public static int compat_button_padding_horizontal_material = 2131165274;
    public static int compat_button_padding_vertical_material = 2131165275;
    public static int compat_control_corner_material = 2131165276;
    public static int compat_notification_large_icon_max_height = 2131165277;
    public static int compat_notification_large_icon_max_width = 2131165278;
    public static int fastscroll_default_thickness = 2131165993;
    public static int fastscroll_margin = 2131165994;
    public static int fastscroll_minimum_range = 2131165995;
    public static int item_touch_helper_max_drag_scroll_per_frame = 2131166003;
    public static int item_touch_helper_swipe_escape_max_velocity = 2131166004;
    public static int item_touch_helper_swipe_escape_velocity = 2131166005;
    public static int notification_action_icon_size = 2131166621;
    public static int notification_action_text_size = 2131166622;
    public static int notification_big_circle_margin = 2131166623;
    public static int notification_content_margin_start = 2131166624;
    public static int notification_large_icon_height = 2131166625;
    public static int notification_large_icon_width = 2131166626;
    public static int notification_main_column_padding_top = 2131166627;
    public static int notification_media_narrow_margin = 2131166628;
    public static int notification_right_icon_size = 2131166629;
    public static int notification_right_side_padding_top = 2131166630;
    public static int notification_small_icon_background_padding = 2131166631;
    public static int notification_small_icon_size_as_large = 2131166632;
    public static int notification_subtext_size = 2131166633;
    public static int notification_top_pad = 2131166634;
    public static int notification_top_pad_large_text = 2131166635;

    private dimen() {}
  }

  public static final class drawable {
    public static int notification_action_background = 2131231326;
    public static int notification_bg = 2131231327;
    public static int notification_bg_low = 2131231328;
    public static int notification_bg_low_normal = 2131231329;
    public static int notification_bg_low_pressed = 2131231330;
    public static int notification_bg_normal = 2131231331;
    public static int notification_bg_normal_pressed = 2131231332;
    public static int notification_icon_background = 2131231333;
    public static int notification_template_icon_bg = 2131231335;
    public static int notification_template_icon_low_bg = 2131231336;
    public static int notification_tile_bg = 2131231337;
    public static int notify_panel_notification_icon_bg = 2131231338;

    private drawable() {}
  }

  public static final class id {
    public static int action_container = 2131296334;
    public static int action_divider = 2131296336;
    public static int action_image = 2131296338;
    public static int action_text = 2131296344;
    public static int actions = 2131296345;
    public static int async = 2131296405;
    public static int blocking = 2131296441;
    public static int bottom = 2131296454;
    public static int chronometer = 2131296514;
    public static int end = 2131296720;
    public static int forever = 2131296785;
    public static int icon = 2131296878;
    public static int icon_group = 2131296879;
    public static int info = 2131296900;
    public static int italic = 2131296924;
    public static int item_touch_helper_previous_elevation = 2131296929;
    public static int left = 2131296991;
    public static int line1 = 2131297010;
    public static int line3 = 2131297011;
    public static int none = 2131297192;
    public static int normal = 2131297193;
    public static int notification_background = 2131297202;
    public static int notification_main_column = 2131297203;
    public static int notification_main_column_container = 2131297204;
    public static int progress_bar = 2131297311;
    public static int right = 2131297371;
    public static int right_icon = 2131297375;
    public static int right_side = 2131297376;
    public static int start = 2131297608;
    public static int swipe_content = 2131297673;
    public static int swipe_left = 2131297674;
    public static int swipe_right = 2131297675;
    public static int tag_transition_group = 2131297698;
    public static int tag_unhandled_key_event_manager = 2131297699;
    public static int tag_unhandled_key_listeners = 2131297700;
    public static int text = 2131297705;
    public static int text2 = 2131297706;
    public static int time = 2131297734;
    public static int title = 2131297740;
    public static int top = 2131297756;
    public static int tv_load_more_message = 2131297840;

    private id() {}
  }

  public static final class integer {
    public static int status_bar_notification_info_maxnum = 2131361860;

    private integer() {}
  }

  public static final class layout {
    public static int notification_action = 2131493223;
    public static int notification_action_tombstone = 2131493224;
    public static int notification_template_custom_big = 2131493225;
    public static int notification_template_icon_group = 2131493226;
    public static int notification_template_part_chronometer = 2131493227;
    public static int notification_template_part_time = 2131493228;
    public static int x_recycler_view_item = 2131493256;
    public static int x_recycler_view_load_more = 2131493257;

    private layout() {}
  }

  public static final class string {
    public static int status_bar_notification_info_overflow = 2131889577;
    public static int x_recycler_click_load_more = 2131889744;
    public static int x_recycler_data_empty = 2131889745;
    public static int x_recycler_load_error = 2131889746;
    public static int x_recycler_load_more_message = 2131889747;
    public static int x_recycler_more_not = 2131889748;

    private string() {}
  }

  public static final class style {
    public static int TextAppearance_Compat_Notification = 2131952073;
    public static int TextAppearance_Compat_Notification_Info = 2131952074;
    public static int TextAppearance_Compat_Notification_Line2 = 2131952075;
    public static int TextAppearance_Compat_Notification_Time = 2131952076;
    public static int TextAppearance_Compat_Notification_Title = 2131952077;
    public static int Widget_Compat_NotificationActionContainer = 2131952437;
    public static int Widget_Compat_NotificationActionText = 2131952438;
    public static int Widget_Support_CoordinatorLayout = 2131952739;

    private style() {}
  }

  public static final class styleable {
    public static int ColorStateListItem_alpha = 3;
    public static int ColorStateListItem_android_alpha = 1;
    public static int ColorStateListItem_android_color = 0;
    public static int ColorStateListItem_android_lStar = 2;
    public static int ColorStateListItem_lStar = 4;
    public static int CoordinatorLayout_Layout_android_layout_gravity = 0;
    public static int CoordinatorLayout_Layout_layout_anchor = 1;
    public static int CoordinatorLayout_Layout_layout_anchorGravity = 2;
    public static int CoordinatorLayout_Layout_layout_behavior = 3;
    public static int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
    public static int CoordinatorLayout_Layout_layout_insetEdge = 5;
    public static int CoordinatorLayout_Layout_layout_keyline = 6;
    public static int CoordinatorLayout_keylines = 0;
    public static int CoordinatorLayout_statusBarBackground = 1;
    public static int FontFamilyFont_android_font = 0;
    public static int FontFamilyFont_android_fontStyle = 2;
    public static int FontFamilyFont_android_fontVariationSettings = 4;
    public static int FontFamilyFont_android_fontWeight = 1;
    public static int FontFamilyFont_android_ttcIndex = 3;
    public static int FontFamilyFont_font = 5;
    public static int FontFamilyFont_fontStyle = 6;
    public static int FontFamilyFont_fontVariationSettings = 7;
    public static int FontFamilyFont_fontWeight = 8;
    public static int FontFamilyFont_ttcIndex = 9;
    public static int FontFamily_fontProviderAuthority = 0;
    public static int FontFamily_fontProviderCerts = 1;
    public static int FontFamily_fontProviderFallbackQuery = 2;
    public static int FontFamily_fontProviderFetchStrategy = 3;
    public static int FontFamily_fontProviderFetchTimeout = 4;
    public static int FontFamily_fontProviderPackage = 5;
    public static int FontFamily_fontProviderQuery = 6;
    public static int FontFamily_fontProviderSystemFontFamily = 7;
    public static int GradientColorItem_android_color = 0;
    public static int GradientColorItem_android_offset = 1;
    public static int GradientColor_android_centerColor = 7;
    public static int GradientColor_android_centerX = 3;
    public static int GradientColor_android_centerY = 4;
    public static int GradientColor_android_endColor = 1;
    public static int GradientColor_android_endX = 10;
    public static int GradientColor_android_endY = 11;
    public static int GradientColor_android_gradientRadius = 5;
    public static int GradientColor_android_startColor = 0;
    public static int GradientColor_android_startX = 8;
    public static int GradientColor_android_startY = 9;
    public static int GradientColor_android_tileMode = 6;
    public static int GradientColor_android_type = 2;
    public static int RecyclerView_android_clipToPadding = 1;
    public static int RecyclerView_android_descendantFocusability = 2;
    public static int RecyclerView_android_orientation = 0;
    public static int RecyclerView_fastScrollEnabled = 3;
    public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
    public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
    public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
    public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
    public static int RecyclerView_layoutManager = 8;
    public static int RecyclerView_reverseLayout = 9;
    public static int RecyclerView_spanCount = 10;
    public static int RecyclerView_stackFromEnd = 11;
    public static int SwipeMenuLayout_contentViewId = 0;
    public static int SwipeMenuLayout_leftViewId = 1;
    public static int SwipeMenuLayout_rightViewId = 2;
    public static int[] ColorStateListItem = new int[] {
      16843173,
      16843551,
      16844359,
      2130968624,
      2130969302
    };
    public static int[] CoordinatorLayout = new int[] {
      2130969301,
      2130969954
    };
    public static int[] CoordinatorLayout_Layout = new int[] {
      16842931,
      2130969327,
      2130969328,
      2130969329,
      2130969378,
      2130969388,
      2130969389
    };
    public static int[] FontFamily = new int[] {
      2130969166,
      2130969167,
      2130969168,
      2130969169,
      2130969170,
      2130969171,
      2130969172,
      2130969173
    };
    public static int[] FontFamilyFont = new int[] {
      16844082,
      16844083,
      16844095,
      16844143,
      16844144,
      2130969164,
      2130969174,
      2130969175,
      2130969176,
      2130970177
    };
    public static int[] GradientColor = new int[] {
      16843165,
      16843166,
      16843169,
      16843170,
      16843171,
      16843172,
      16843265,
      16843275,
      16844048,
      16844049,
      16844050,
      16844051
    };
    public static int[] GradientColorItem = new int[] {
      16843173,
      16844052
    };
    public static int[] RecyclerView = new int[] {
      16842948,
      16842987,
      16842993,
      2130969119,
      2130969120,
      2130969121,
      2130969122,
      2130969123,
      2130969326,
      2130969712,
      2130969859,
      2130969935
    };
    public static int[] SwipeMenuLayout = new int[] {
      2130968963,
      2130969398,
      2130969713
    };

    private styleable() {}
  }
}
