package com.facebook.ads;

public final class R {
    public static final class attr {
        public static final int adSize = 2130903077;
        public static final int adSizes = 2130903078;
        public static final int adUnitId = 2130903079;
        public static final int buttonSize = 2130903119;
        public static final int circleCrop = 2130903126;
        public static final int colorScheme = 2130903143;
        public static final int fastScrollEnabled = 2130903196;
        public static final int fastScrollHorizontalThumbDrawable = 2130903197;
        public static final int fastScrollHorizontalTrackDrawable = 2130903198;
        public static final int fastScrollVerticalThumbDrawable = 2130903199;
        public static final int fastScrollVerticalTrackDrawable = 2130903200;
        public static final int font = 2130903202;
        public static final int fontProviderAuthority = 2130903204;
        public static final int fontProviderCerts = 2130903205;
        public static final int fontProviderFetchStrategy = 2130903206;
        public static final int fontProviderFetchTimeout = 2130903207;
        public static final int fontProviderPackage = 2130903208;
        public static final int fontProviderQuery = 2130903209;
        public static final int fontStyle = 2130903210;
        public static final int fontWeight = 2130903211;
        public static final int imageAspectRatio = 2130903227;
        public static final int imageAspectRatioAdjust = 2130903228;
        public static final int layoutManager = 2130903241;
        public static final int reverseLayout = 2130903396;
        public static final int scopeUris = 2130903413;
        public static final int spanCount = 2130903428;
        public static final int stackFromEnd = 2130903434;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130968576;
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131034156;
        public static final int common_google_signin_btn_text_dark_default = 2131034157;
        public static final int common_google_signin_btn_text_dark_disabled = 2131034158;
        public static final int common_google_signin_btn_text_dark_focused = 2131034159;
        public static final int common_google_signin_btn_text_dark_pressed = 2131034160;
        public static final int common_google_signin_btn_text_light = 2131034161;
        public static final int common_google_signin_btn_text_light_default = 2131034162;
        public static final int common_google_signin_btn_text_light_disabled = 2131034163;
        public static final int common_google_signin_btn_text_light_focused = 2131034164;
        public static final int common_google_signin_btn_text_light_pressed = 2131034165;
        public static final int notification_action_color_filter = 2131034206;
        public static final int notification_icon_bg_color = 2131034207;
        public static final int notification_material_background_media_default_color = 2131034208;
        public static final int primary_text_default_material_dark = 2131034214;
        public static final int ripple_material_light = 2131034220;
        public static final int secondary_text_default_material_dark = 2131034221;
        public static final int secondary_text_default_material_light = 2131034222;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131099733;
        public static final int compat_button_inset_vertical_material = 2131099734;
        public static final int compat_button_padding_horizontal_material = 2131099735;
        public static final int compat_button_padding_vertical_material = 2131099736;
        public static final int compat_control_corner_material = 2131099737;
        public static final int fastscroll_default_thickness = 2131099780;
        public static final int fastscroll_margin = 2131099781;
        public static final int fastscroll_minimum_range = 2131099782;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131099790;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131099791;
        public static final int item_touch_helper_swipe_escape_velocity = 2131099792;
        public static final int notification_action_icon_size = 2131099831;
        public static final int notification_action_text_size = 2131099832;
        public static final int notification_big_circle_margin = 2131099833;
        public static final int notification_content_margin_start = 2131099834;
        public static final int notification_large_icon_height = 2131099835;
        public static final int notification_large_icon_width = 2131099836;
        public static final int notification_main_column_padding_top = 2131099837;
        public static final int notification_media_narrow_margin = 2131099838;
        public static final int notification_right_icon_size = 2131099839;
        public static final int notification_right_side_padding_top = 2131099840;
        public static final int notification_small_icon_background_padding = 2131099841;
        public static final int notification_small_icon_size_as_large = 2131099842;
        public static final int notification_subtext_size = 2131099843;
        public static final int notification_top_pad = 2131099844;
        public static final int notification_top_pad_large_text = 2131099845;
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2131165292;
        public static final int common_google_signin_btn_icon_dark = 2131165293;
        public static final int common_google_signin_btn_icon_dark_focused = 2131165295;
        public static final int common_google_signin_btn_icon_dark_normal = 2131165296;
        public static final int common_google_signin_btn_icon_light = 2131165298;
        public static final int common_google_signin_btn_icon_light_focused = 2131165300;
        public static final int common_google_signin_btn_icon_light_normal = 2131165301;
        public static final int common_google_signin_btn_text_dark = 2131165303;
        public static final int common_google_signin_btn_text_dark_focused = 2131165305;
        public static final int common_google_signin_btn_text_dark_normal = 2131165306;
        public static final int common_google_signin_btn_text_light = 2131165308;
        public static final int common_google_signin_btn_text_light_focused = 2131165310;
        public static final int common_google_signin_btn_text_light_normal = 2131165311;
        public static final int notification_action_background = 2131165349;
        public static final int notification_bg = 2131165350;
        public static final int notification_bg_low = 2131165351;
        public static final int notification_bg_low_normal = 2131165352;
        public static final int notification_bg_low_pressed = 2131165353;
        public static final int notification_bg_normal = 2131165354;
        public static final int notification_bg_normal_pressed = 2131165355;
        public static final int notification_icon_background = 2131165356;
        public static final int notification_template_icon_bg = 2131165357;
        public static final int notification_template_icon_low_bg = 2131165358;
        public static final int notification_tile_bg = 2131165359;
        public static final int notify_panel_notification_icon_bg = 2131165360;
    }

    public static final class id {
        public static final int action0 = 2131230726;
        public static final int action_container = 2131230735;
        public static final int action_divider = 2131230737;
        public static final int action_image = 2131230739;
        public static final int action_text = 2131230747;
        public static final int actions = 2131230748;
        public static final int adjust_height = 2131230761;
        public static final int adjust_width = 2131230762;
        public static final int async = 2131230769;
        public static final int auto = 2131230770;
        public static final int blocking = 2131230775;
        public static final int cancel_action = 2131230784;
        public static final int center = 2131230788;
        public static final int chronometer = 2131230795;
        public static final int dark = 2131230805;
        public static final int end_padder = 2131230820;
        public static final int forever = 2131230857;
        public static final int icon = 2131230864;
        public static final int icon_group = 2131230865;
        public static final int icon_only = 2131230866;
        public static final int info = 2131230869;
        public static final int italic = 2131230870;
        public static final int item_touch_helper_previous_elevation = 2131230871;
        public static final int light = 2131230874;
        public static final int line1 = 2131230875;
        public static final int line3 = 2131230876;
        public static final int media_actions = 2131230899;
        public static final int none = 2131230910;
        public static final int normal = 2131230911;
        public static final int notification_background = 2131230912;
        public static final int notification_main_column = 2131230913;
        public static final int notification_main_column_container = 2131230914;
        public static final int radio = 2131230925;
        public static final int right_icon = 2131230927;
        public static final int right_side = 2131230928;
        public static final int standard = 2131230969;
        public static final int status_bar_latest_event_content = 2131230971;
        public static final int text = 2131230980;
        public static final int text2 = 2131230981;
        public static final int time = 2131230989;
        public static final int title = 2131230990;
        public static final int wide = 2131231007;
        public static final int wrap_content = 2131231014;
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131296260;
        public static final int google_play_services_version = 2131296263;
        public static final int status_bar_notification_info_maxnum = 2131296266;
    }

    public static final class layout {
        public static final int notification_action = 2131361862;
        public static final int notification_action_tombstone = 2131361863;
        public static final int notification_media_action = 2131361864;
        public static final int notification_media_cancel_action = 2131361865;
        public static final int notification_template_big_media = 2131361866;
        public static final int notification_template_big_media_custom = 2131361867;
        public static final int notification_template_big_media_narrow = 2131361868;
        public static final int notification_template_big_media_narrow_custom = 2131361869;
        public static final int notification_template_custom_big = 2131361870;
        public static final int notification_template_icon_group = 2131361871;
        public static final int notification_template_lines_media = 2131361872;
        public static final int notification_template_media = 2131361873;
        public static final int notification_template_media_custom = 2131361874;
        public static final int notification_template_part_chronometer = 2131361875;
        public static final int notification_template_part_time = 2131361876;
    }

    public static final class string {
        public static final int common_google_play_services_enable_button = 2131558445;
        public static final int common_google_play_services_enable_text = 2131558446;
        public static final int common_google_play_services_enable_title = 2131558447;
        public static final int common_google_play_services_install_button = 2131558448;
        public static final int common_google_play_services_install_text = 2131558449;
        public static final int common_google_play_services_install_title = 2131558450;
        public static final int common_google_play_services_notification_ticker = 2131558451;
        public static final int common_google_play_services_unknown_issue = 2131558452;
        public static final int common_google_play_services_unsupported_text = 2131558453;
        public static final int common_google_play_services_update_button = 2131558454;
        public static final int common_google_play_services_update_text = 2131558455;
        public static final int common_google_play_services_update_title = 2131558456;
        public static final int common_google_play_services_updating_text = 2131558457;
        public static final int common_google_play_services_wear_update_text = 2131558458;
        public static final int common_open_on_phone = 2131558459;
        public static final int common_signin_button_text = 2131558460;
        public static final int common_signin_button_text_long = 2131558461;
        public static final int status_bar_notification_info_overflow = 2131558506;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131624186;
        public static final int TextAppearance_Compat_Notification_Info = 2131624187;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131624188;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131624189;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131624190;
        public static final int TextAppearance_Compat_Notification_Media = 2131624191;
        public static final int TextAppearance_Compat_Notification_Time = 2131624192;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131624193;
        public static final int TextAppearance_Compat_Notification_Title = 2131624194;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131624195;
        public static final int Theme_IAPTheme = 2131624233;
        public static final int Widget_Compat_NotificationActionContainer = 2131624313;
        public static final int Widget_Compat_NotificationActionText = 2131624314;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = new int[]{R.attr.adSize, R.attr.adSizes, R.attr.adUnitId};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] FontFamily = new int[]{R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery};
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, R.attr.font, R.attr.fontStyle, R.attr.fontWeight};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] LoadingImageView = new int[]{R.attr.circleCrop, R.attr.imageAspectRatio, R.attr.imageAspectRatioAdjust};
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int[] RecyclerView = new int[]{16842948, 16842993, R.attr.fastScrollEnabled, R.attr.fastScrollHorizontalThumbDrawable, R.attr.fastScrollHorizontalTrackDrawable, R.attr.fastScrollVerticalThumbDrawable, R.attr.fastScrollVerticalTrackDrawable, R.attr.layoutManager, R.attr.reverseLayout, R.attr.spanCount, R.attr.stackFromEnd};
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_spanCount = 9;
        public static final int RecyclerView_stackFromEnd = 10;
        public static final int[] SignInButton = new int[]{R.attr.buttonSize, R.attr.colorScheme, R.attr.scopeUris};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
}
