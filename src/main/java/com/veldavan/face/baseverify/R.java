package com.veldavan.face.baseverify;

public final class R {
    private R() {
    }

    public static final class mipmap {
        public static final int dtf_back_arrow = 2131623982;
        public static final int dtf_face_black_close = 2131623987;

        private mipmap() {
        }
    }

    public static final class layout {
        public static final int dtf_comm_alert_layout = 2131493147;
        public static final int dtf_custom_toast = 2131493148;
        public static final int dtf_fragment_face_loading = 2131493151;
        public static final int dtf_layout_loading = 2131493154;
        public static final int layout_notice = 2131493445;
        public static final int view_stub_notice = 2131493829;

        private layout() {
        }
    }

    public static final class id {
        public static final int ZFACE_FILL = 2131296289;
        public static final int ZFACE_STROKE = 2131296290;
        public static final int bar_title = 2131296592;
        public static final int comm_alert_button_1 = 2131296838;
        public static final int comm_alert_button_2 = 2131296839;
        public static final int comm_alert_cancel = 2131296840;
        public static final int comm_alert_confirm = 2131296841;
        public static final int comm_alert_confirm1 = 2131296842;
        public static final int comm_alert_message_text = 2131296843;
        public static final int comm_alert_title_text = 2131296844;
        public static final int comm_background_shadow = 2131296845;
        public static final int face_notice_view = 2131297116;
        public static final int fl_webview_container = 2131297149;
        public static final int iOSLoadingView = 2131297216;
        public static final int iv_custom_icon = 2131297405;
        public static final int iv_notice_icon = 2131297445;
        public static final int ll_container = 2131297661;
        public static final int ll_notice = 2131297759;
        public static final int loading_title_bar = 2131297892;
        public static final int loading_view = 2131297894;
        public static final int message_box_overlay = 2131297983;
        public static final int ocr_take_photo_require_page = 2131298112;
        public static final int permission_toast_view = 2131298158;
        public static final int process_loading_text = 2131298212;
        public static final int rl_permission_toast = 2131298463;
        public static final int title_back = 2131298786;
        public static final int title_close = 2131298788;
        public static final int toyger_face_eye_loading_page = 2131298826;
        public static final int txt_content = 2131299680;
        public static final int txt_notice = 2131299685;
        public static final int txt_title = 2131299693;
        public static final int web_progress_bar = 2131299758;

        private id() {
        }
    }

    public static final class drawable {
        public static final int dtf_alert_round_shape = 2131231039;
        public static final int dtf_custom_toast_shape = 2131231041;

        private drawable() {
        }
    }

    public static final class dimen {
        public static final int dtf_comm_action_bar_height = 2131165368;
        public static final int dtf_comm_normal_font_size = 2131165375;
        public static final int dtf_comm_normal_mid_font_size = 2131165376;
        public static final int dtf_comm_normal_small2_font_size = 2131165377;
        public static final int dtf_comm_normal_small_font_size = 2131165378;
        public static final int dtf_comm_title_font_size = 2131165382;
        public static final int dtf_face_message_code_alpha = 2131165389;

        private dimen() {
        }
    }

    public static final class color {
        public static final int dtf_dialog_cancel_color = 2131099885;
        public static final int dtf_dialog_confirm_color = 2131099886;
        public static final int dtf_dialog_msg_color = 2131099887;
        public static final int dtf_dialog_title_color = 2131099888;
        public static final int dtf_face_liveness_color = 2131099889;
        public static final int dtf_face_message_code_bg_color = 2131099890;
        public static final int dtf_face_message_code_color = 2131099891;
        public static final int dtf_face_notice_bg_color = 2131099892;
        public static final int dtf_face_notice_txt_color = 2131099893;
        public static final int dtf_face_submit_txt_color = 2131099894;
        public static final int dtf_guide_permission_toast_bg = 2131099895;
        public static final int dtf_guide_permission_toast_msg_color = 2131099896;
        public static final int dtf_guide_permission_toast_title_color = 2131099897;

        private color() {
        }
    }

    public static final class attr {
        public static final int dtf_face_background_color = 2130968945;
        public static final int dtf_face_color_bg_width = 2130968946;
        public static final int dtf_face_end_angle = 2130968947;
        public static final int dtf_face_gradient_color_end = 2130968948;
        public static final int dtf_face_gradient_color_start = 2130968949;
        public static final int dtf_face_max = 2130968950;
        public static final int dtf_face_progress_shader = 2130968951;
        public static final int dtf_face_round_color = 2130968952;
        public static final int dtf_face_round_progress_color = 2130968953;
        public static final int dtf_face_round_width = 2130968954;
        public static final int dtf_face_start_angle = 2130968955;
        public static final int dtf_face_style = 2130968956;
        public static final int dtf_face_text_color = 2130968957;
        public static final int dtf_face_text_is_displayable = 2130968958;
        public static final int dtf_face_text_size = 2130968959;
        public static final int dtf_face_use_xml = 2130968960;
        public static final int holeHCenter = 2130969122;
        public static final int holeHeight = 2130969123;
        public static final int holeLeft = 2130969124;
        public static final int holeTop = 2130969125;
        public static final int holeVCenter = 2130969126;
        public static final int holeWidth = 2130969127;
        public static final int useXml = 2130970283;

        private attr() {
        }
    }

    public static final class styleable {
        public static final int[] DtfCircleHoleView = new int[]{2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130970283};
        public static final int DtfCircleHoleView_holeHCenter = 0;
        public static final int DtfCircleHoleView_holeHeight = 1;
        public static final int DtfCircleHoleView_holeLeft = 2;
        public static final int DtfCircleHoleView_holeTop = 3;
        public static final int DtfCircleHoleView_holeVCenter = 4;
        public static final int DtfCircleHoleView_holeWidth = 5;
        public static final int DtfCircleHoleView_useXml = 6;
        public static final int[] dtf_face_round_progressBar = new int[]{2130968945, 2130968946, 2130968947, 2130968948, 2130968949, 2130968950, 2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959, 2130968960};
        public static final int dtf_face_round_progressBar_dtf_face_background_color = 0;
        public static final int dtf_face_round_progressBar_dtf_face_color_bg_width = 1;
        public static final int dtf_face_round_progressBar_dtf_face_end_angle = 2;
        public static final int dtf_face_round_progressBar_dtf_face_gradient_color_end = 3;
        public static final int dtf_face_round_progressBar_dtf_face_gradient_color_start = 4;
        public static final int dtf_face_round_progressBar_dtf_face_max = 5;
        public static final int dtf_face_round_progressBar_dtf_face_progress_shader = 6;
        public static final int dtf_face_round_progressBar_dtf_face_round_color = 7;
        public static final int dtf_face_round_progressBar_dtf_face_round_progress_color = 8;
        public static final int dtf_face_round_progressBar_dtf_face_round_width = 9;
        public static final int dtf_face_round_progressBar_dtf_face_start_angle = 10;
        public static final int dtf_face_round_progressBar_dtf_face_style = 11;
        public static final int dtf_face_round_progressBar_dtf_face_text_color = 12;
        public static final int dtf_face_round_progressBar_dtf_face_text_is_displayable = 13;
        public static final int dtf_face_round_progressBar_dtf_face_text_size = 14;
        public static final int dtf_face_round_progressBar_dtf_face_use_xml = 15;

        private styleable() {
        }
    }

    public static final class style {
        public static final int DtfToygerLoadingAppTheme = 2131820872;

        private style() {
        }
    }

    public static final class string {
        public static final int dtf_audio_permission_open_hint = 2131755282;
        public static final int dtf_camera_permission_open_hint = 2131755289;
        public static final int dtf_face_message_box_title_failed = 2131755294;
        public static final int dtf_face_processing = 2131755298;
        public static final int dtf_message_box_btn_cancel_tip = 2131755305;
        public static final int dtf_message_box_btn_confirm = 2131755306;
        public static final int dtf_message_box_btn_exit = 2131755307;
        public static final int dtf_message_box_btn_i_know = 2131755308;
        public static final int dtf_message_box_btn_ok_tip = 2131755309;
        public static final int dtf_message_box_message_exit_tip = 2131755314;
        public static final int dtf_message_box_message_network = 2131755315;
        public static final int dtf_message_box_message_not_support = 2131755316;
        public static final int dtf_message_box_title_exit_tip = 2131755325;
        public static final int dtf_message_box_title_network = 2131755326;
        public static final int dtf_message_box_title_not_support = 2131755327;
        public static final int dtf_multi_lan_download_url = 2131755334;
        public static final int dtf_permission_audio = 2131755399;
        public static final int dtf_permission_camera = 2131755400;
        public static final int dtf_permission_content = 2131755401;
        public static final int dtf_permission_screen_record = 2131755402;
        public static final int dtf_permission_sdk_name = 2131755403;
        public static final int dtf_permission_setting = 2131755404;
        public static final int dtf_permission_setting_refuse = 2131755405;
        public static final int dtf_permission_title = 2131755406;
        public static final int dtf_permission_warm_tip = 2131755407;
        public static final int dtf_wish_dlg_exit = 2131755418;
        public static final int dtf_wish_dlg_exit_cancel = 2131755419;
        public static final int dtf_wish_dlg_exit_msg = 2131755420;
        public static final int dtf_wish_dlg_exit_title = 2131755421;
        public static final int dtf_wish_message_box_message_permission_not_granted = 2131755432;
        public static final int dtf_wish_message_box_message_screen_not_support = 2131755433;
        public static final int dtf_wish_message_box_message_space_not_enough = 2131755434;
        public static final int dtf_wish_message_box_message_system_not_support = 2131755435;
        public static final int dtf_wish_message_box_title_failed = 2131755436;
        public static final int dtf_wish_message_box_title_sys_not_support = 2131755437;
        public static final int face_guide_url = 2131755483;

        private string() {
        }
    }

    public static final class array {
        public static final int type_list = 2130903054;

        private array() {
        }
    }
}
