package com.google.firebase.firebase_common;

public final class R {
    public static final class styleable {
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, R.attr.font, R.attr.fontStyle, 2130968836, R.attr.fontWeight, 2130969124};
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamily = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery};
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131886411;
        public static final int TextAppearance_Compat_Notification_Info = 2131886412;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131886413;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131886414;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131886415;
        public static final int TextAppearance_Compat_Notification_Media = 2131886416;
        public static final int TextAppearance_Compat_Notification_Time = 2131886417;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131886418;
        public static final int TextAppearance_Compat_Notification_Title = 2131886419;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131886420;
        public static final int Widget_Compat_NotificationActionContainer = 2131886587;
        public static final int Widget_Compat_NotificationActionText = 2131886588;
    }

    public static final class string {
        public static final int common_google_play_services_unknown_issue = 2131820646;
        public static final int status_bar_notification_info_overflow = 2131820811;
    }

    public static final class layout {
        public static final int notification_action = 2131493043;
        public static final int notification_action_tombstone = 2131493044;
        public static final int notification_media_action = 2131493045;
        public static final int notification_media_cancel_action = 2131493046;
        public static final int notification_template_big_media = 2131493047;
        public static final int notification_template_big_media_custom = 2131493048;
        public static final int notification_template_big_media_narrow = 2131493049;
        public static final int notification_template_big_media_narrow_custom = 2131493050;
        public static final int notification_template_custom_big = 2131493051;
        public static final int notification_template_icon_group = 2131493052;
        public static final int notification_template_lines_media = 2131493053;
        public static final int notification_template_media = 2131493054;
        public static final int notification_template_media_custom = 2131493055;
        public static final int notification_template_part_chronometer = 2131493056;
        public static final int notification_template_part_time = 2131493057;
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131361796;
        public static final int google_play_services_version = 2131361800;
        public static final int status_bar_notification_info_maxnum = 2131361808;
    }

    public static final class id {
        public static final int action0 = 2131296266;
        public static final int action_container = 2131296281;
        public static final int action_divider = 2131296285;
        public static final int action_image = 2131296290;
        public static final int action_text = 2131296304;
        public static final int actions = 2131296305;
        public static final int async = 2131296322;
        public static final int blocking = 2131296331;
        public static final int cancel_action = 2131296360;
        public static final int chronometer = 2131296374;
        public static final int end_padder = 2131296454;
        public static final int forever = 2131296490;
        public static final int icon = 2131296503;
        public static final int icon_group = 2131296504;
        public static final int info = 2131296517;
        public static final int italic = 2131296525;
        public static final int line1 = 2131296539;
        public static final int line3 = 2131296540;
        public static final int media_actions = 2131296562;
        public static final int normal = 2131296586;
        public static final int notification_background = 2131296587;
        public static final int notification_main_column = 2131296588;
        public static final int notification_main_column_container = 2131296589;
        public static final int right_icon = 2131296638;
        public static final int right_side = 2131296639;
        public static final int status_bar_latest_event_content = 2131296697;
        public static final int text = 2131296712;
        public static final int text2 = 2131296714;
        public static final int time = 2131296735;
        public static final int title = 2131296737;
    }

    public static final class drawable {
        public static final int notification_action_background = 2131231021;
        public static final int notification_bg = 2131231022;
        public static final int notification_bg_low = 2131231023;
        public static final int notification_bg_low_normal = 2131231024;
        public static final int notification_bg_low_pressed = 2131231025;
        public static final int notification_bg_normal = 2131231026;
        public static final int notification_bg_normal_pressed = 2131231027;
        public static final int notification_icon_background = 2131231028;
        public static final int notification_template_icon_bg = 2131231029;
        public static final int notification_template_icon_low_bg = 2131231030;
        public static final int notification_tile_bg = 2131231031;
        public static final int notify_panel_notification_icon_bg = 2131231032;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165297;
        public static final int compat_button_inset_vertical_material = 2131165298;
        public static final int compat_button_padding_horizontal_material = 2131165299;
        public static final int compat_button_padding_vertical_material = 2131165300;
        public static final int compat_control_corner_material = 2131165301;
        public static final int notification_action_icon_size = 2131165426;
        public static final int notification_action_text_size = 2131165427;
        public static final int notification_big_circle_margin = 2131165428;
        public static final int notification_content_margin_start = 2131165429;
        public static final int notification_large_icon_height = 2131165430;
        public static final int notification_large_icon_width = 2131165431;
        public static final int notification_main_column_padding_top = 2131165432;
        public static final int notification_media_narrow_margin = 2131165433;
        public static final int notification_right_icon_size = 2131165434;
        public static final int notification_right_side_padding_top = 2131165435;
        public static final int notification_small_icon_background_padding = 2131165436;
        public static final int notification_small_icon_size_as_large = 2131165437;
        public static final int notification_subtext_size = 2131165438;
        public static final int notification_top_pad = 2131165439;
        public static final int notification_top_pad_large_text = 2131165440;
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099805;
        public static final int notification_icon_bg_color = 2131099806;
        public static final int notification_material_background_media_default_color = 2131099807;
        public static final int primary_text_default_material_dark = 2131099812;
        public static final int ripple_material_light = 2131099817;
        public static final int secondary_text_default_material_dark = 2131099819;
        public static final int secondary_text_default_material_light = 2131099820;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class attr {
        public static final int font = 2130968827;
        public static final int fontProviderAuthority = 2130968829;
        public static final int fontProviderCerts = 2130968830;
        public static final int fontProviderFetchStrategy = 2130968831;
        public static final int fontProviderFetchTimeout = 2130968832;
        public static final int fontProviderPackage = 2130968833;
        public static final int fontProviderQuery = 2130968834;
        public static final int fontStyle = 2130968835;
        public static final int fontWeight = 2130968837;
    }
}
