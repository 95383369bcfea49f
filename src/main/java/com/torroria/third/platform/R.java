package com.torroria.third.platform;

public final class R {

    private R() {
    }

    public static final class xml {
        public static final int leak_canary_file_paths = 2131951617;

        private xml() {
        }
    }

    public static final class styleable {
        public static final int[] FontFamily = new int[]{2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969090, 2130969098, 2130969099, 2130969100, 2130970261};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] leak_canary_MoreDetailsView = new int[]{2130969267};
        public static final int leak_canary_MoreDetailsView_leak_canary_plus_color = 0;

        private styleable() {
        }
    }

    public static final class style {
        public static final int AppResultTheme = 2131820567;
        public static final int AppTheme = 2131820570;
        public static final int LoadDialog = 2131820924;
        public static final int TextAppearance_Compat_Notification = 2131821220;
        public static final int TextAppearance_Compat_Notification_Info = 2131821221;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131821223;
        public static final int TextAppearance_Compat_Notification_Time = 2131821226;
        public static final int TextAppearance_Compat_Notification_Title = 2131821228;
        public static final int Theme_ActivityDialogStyle = 2131821273;
        public static final int WelcomeActivityTheme = 2131821351;
        public static final int Widget_Compat_NotificationActionContainer = 2131821424;
        public static final int Widget_Compat_NotificationActionText = 2131821425;
        public static final int dialogStyle = 2131821499;
        public static final int leak_canary_LeakCanary_Base = 2131821518;
        public static final int leak_canary_Theme_Transparent = 2131821519;

        private style() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755101;
        public static final int leak_canary_analysis_failed = 2131755761;
        public static final int leak_canary_class_has_leaked = 2131755762;
        public static final int leak_canary_class_has_leaked_retaining = 2131755763;
        public static final int leak_canary_class_no_leak = 2131755764;
        public static final int leak_canary_could_not_save_text = 2131755765;
        public static final int leak_canary_delete = 2131755766;
        public static final int leak_canary_delete_all = 2131755767;
        public static final int leak_canary_delete_all_leaks_title = 2131755768;
        public static final int leak_canary_display_activity_label = 2131755769;
        public static final int leak_canary_download_dump = 2131755770;
        public static final int leak_canary_excluded_row = 2131755771;
        public static final int leak_canary_failure_report = 2131755772;
        public static final int leak_canary_help_detail = 2131755773;
        public static final int leak_canary_help_title = 2131755774;
        public static final int leak_canary_leak_excluded = 2131755775;
        public static final int leak_canary_leak_excluded_retaining = 2131755776;
        public static final int leak_canary_leak_list_title = 2131755777;
        public static final int leak_canary_no_leak_details = 2131755778;
        public static final int leak_canary_notification_analysing = 2131755779;
        public static final int leak_canary_notification_channel = 2131755780;
        public static final int leak_canary_notification_dumping = 2131755781;
        public static final int leak_canary_notification_foreground_text = 2131755782;
        public static final int leak_canary_notification_message = 2131755783;
        public static final int leak_canary_notification_reporting = 2131755784;
        public static final int leak_canary_permission_not_granted = 2131755785;
        public static final int leak_canary_permission_notification_text = 2131755786;
        public static final int leak_canary_permission_notification_title = 2131755787;
        public static final int leak_canary_result_failure_no_disk_space = 2131755788;
        public static final int leak_canary_result_failure_no_file = 2131755789;
        public static final int leak_canary_result_failure_title = 2131755790;
        public static final int leak_canary_share_heap_dump = 2131755791;
        public static final int leak_canary_share_leak = 2131755792;
        public static final int leak_canary_share_with = 2131755793;
        public static final int leak_canary_storage_permission_activity_label = 2131755794;
        public static final int leak_canary_toast_heap_dump = 2131755795;
        public static final int status_bar_notification_info_overflow = 2131756399;

        private string() {
        }
    }

    public static final class mipmap {
        public static final int checked = 2131623967;
        public static final int clear = 2131623968;
        public static final int ic_action_bar_logo = 2131624141;
        public static final int ic_launcher = 2131624182;
        public static final int ic_launcher_round = 2131624183;
        public static final int leak_canary_icon = 2131624280;
        public static final int left_arrow_black = 2131624281;
        public static final int uncheck = 2131624391;

        private mipmap() {
        }
    }

    public static final class layout {
        public static final int contact_edit_view = 2131493087;
        public static final int leak_canary_display_leak = 2131493473;
        public static final int leak_canary_heap_dump_toast = 2131493474;
        public static final int leak_canary_leak_row = 2131493475;
        public static final int leak_canary_ref_row = 2131493476;
        public static final int leak_canary_ref_top_row = 2131493477;
        public static final int notification_action = 2131493514;
        public static final int notification_action_tombstone = 2131493515;
        public static final int notification_template_custom_big = 2131493522;
        public static final int notification_template_icon_group = 2131493523;
        public static final int notification_template_part_chronometer = 2131493527;
        public static final int notification_template_part_time = 2131493528;
        public static final int verification_code_login = 2131493825;

        private layout() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131361809;

        private integer() {
        }
    }

    public static final class id {
        public static final int action_container = 2131296489;
        public static final int action_divider = 2131296491;
        public static final int action_image = 2131296492;
        public static final int action_text = 2131296499;
        public static final int actions = 2131296501;
        public static final int async = 2131296559;
        public static final int blocking = 2131296605;
        public static final int chronometer = 2131296820;
        public static final int forever = 2131297155;
        public static final int icon = 2131297219;
        public static final int icon_group = 2131297220;
        public static final int info = 2131297304;
        public static final int italic = 2131297319;
        public static final int leak_canary_action = 2131297554;
        public static final int leak_canary_display_leak_failure = 2131297555;
        public static final int leak_canary_display_leak_list = 2131297556;
        public static final int leak_canary_row_connector = 2131297557;
        public static final int leak_canary_row_details = 2131297558;
        public static final int leak_canary_row_layout = 2131297559;
        public static final int leak_canary_row_more = 2131297560;
        public static final int leak_canary_row_text = 2131297561;
        public static final int leak_canary_row_time = 2131297562;
        public static final int leak_canary_row_title = 2131297563;
        public static final int line1 = 2131297577;
        public static final int line3 = 2131297579;
        public static final int normal = 2131298056;
        public static final int notification_background = 2131298067;
        public static final int notification_main_column = 2131298068;
        public static final int notification_main_column_container = 2131298069;
        public static final int right_icon = 2131298432;
        public static final int right_side = 2131298433;
        public static final int rl_login_view = 2131298460;
        public static final int text = 2131298746;
        public static final int text2 = 2131298747;
        public static final int time = 2131298776;
        public static final int title = 2131298783;
        public static final int tv_contact = 2131299113;
        public static final int tv_edit_phone = 2131299180;

        private id() {
        }
    }

    public static final class drawable {
        public static final int back = 2131230827;
        public static final int bg_btn_round_yellow_primary_key = 2131230848;
        public static final int ic_launcher_background = 2131231202;
        public static final int ic_launcher_foreground = 2131231203;
        public static final int ic_s_launcher = 2131231265;
        public static final int leak_canary_icon_foreground = 2131231526;
        public static final int leak_canary_notification = 2131231527;
        public static final int leak_canary_toast_background = 2131231528;
        public static final int logo_2 = 2131231563;
        public static final int notification_action_background = 2131231659;
        public static final int notification_bg = 2131231660;
        public static final int notification_bg_low = 2131231661;
        public static final int notification_bg_low_normal = 2131231662;
        public static final int notification_bg_low_pressed = 2131231663;
        public static final int notification_bg_normal = 2131231664;
        public static final int notification_bg_normal_pressed = 2131231665;
        public static final int notification_icon_background = 2131231666;
        public static final int notification_template_icon_bg = 2131231667;
        public static final int notification_template_icon_low_bg = 2131231668;
        public static final int notification_tile_bg = 2131231669;
        public static final int notify_panel_notification_icon_bg = 2131231670;
        public static final int search_cancel_icon = 2131231828;
        public static final int white_bg_corner = 2131232212;

        private drawable() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165284;
        public static final int compat_button_inset_vertical_material = 2131165285;
        public static final int compat_button_padding_horizontal_material = 2131165286;
        public static final int compat_button_padding_vertical_material = 2131165287;
        public static final int compat_control_corner_material = 2131165288;
        public static final int leak_canary_connector_center_y = 2131165474;
        public static final int leak_canary_connector_leak_dash_gap = 2131165475;
        public static final int leak_canary_connector_leak_dash_line = 2131165476;
        public static final int leak_canary_connector_stroke_size = 2131165477;
        public static final int leak_canary_connector_width = 2131165478;
        public static final int leak_canary_more_margin_top = 2131165479;
        public static final int leak_canary_more_size = 2131165480;
        public static final int leak_canary_more_stroke_width = 2131165481;
        public static final int leak_canary_row_margins = 2131165482;
        public static final int leak_canary_row_min = 2131165483;
        public static final int leak_canary_row_title_margin_top = 2131165484;
        public static final int leak_canary_squiggly_span_amplitude = 2131165485;
        public static final int leak_canary_squiggly_span_period_degrees = 2131165486;
        public static final int leak_canary_squiggly_span_stroke_width = 2131165487;
        public static final int notification_action_icon_size = 2131165670;
        public static final int notification_action_text_size = 2131165671;
        public static final int notification_big_circle_margin = 2131165672;
        public static final int notification_content_margin_start = 2131165673;
        public static final int notification_large_icon_height = 2131165674;
        public static final int notification_large_icon_width = 2131165675;
        public static final int notification_main_column_padding_top = 2131165676;
        public static final int notification_media_narrow_margin = 2131165677;
        public static final int notification_right_icon_size = 2131165678;
        public static final int notification_right_side_padding_top = 2131165679;
        public static final int notification_small_icon_background_padding = 2131165680;
        public static final int notification_small_icon_size_as_large = 2131165681;
        public static final int notification_subtext_size = 2131165682;
        public static final int notification_top_pad = 2131165683;
        public static final int notification_top_pad_large_text = 2131165684;

        private dimen() {
        }
    }

    public static final class color {
        public static final int colorAccent = 2131099809;
        public static final int colorPrimary = 2131099811;
        public static final int colorPrimaryDark = 2131099812;
        public static final int colorResult = 2131099815;
        public static final int gray_btn_bg_pressed_color = 2131099931;
        public static final int leak_canary_background_color = 2131099950;
        public static final int leak_canary_class_name = 2131099951;
        public static final int leak_canary_extra = 2131099952;
        public static final int leak_canary_help = 2131099953;
        public static final int leak_canary_icon_background = 2131099954;
        public static final int leak_canary_leak = 2131099955;
        public static final int leak_canary_reference = 2131099956;
        public static final int main_color = 2131099972;
        public static final int notification_action_color_filter = 2131100101;
        public static final int notification_icon_bg_color = 2131100102;
        public static final int ripple_material_light = 2131100218;
        public static final int secondary_text_default_material_light = 2131100225;
        public static final int txcl_green = 2131100348;

        private color() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {
        }
    }

    public static final class attr {
        public static final int font = 2130969090;
        public static final int fontProviderAuthority = 2130969092;
        public static final int fontProviderCerts = 2130969093;
        public static final int fontProviderFetchStrategy = 2130969094;
        public static final int fontProviderFetchTimeout = 2130969095;
        public static final int fontProviderPackage = 2130969096;
        public static final int fontProviderQuery = 2130969097;
        public static final int fontStyle = 2130969098;
        public static final int fontWeight = 2130969100;
        public static final int leak_canary_plus_color = 2130969267;

        private attr() {
        }
    }
}
