package com.rallevex.remote;

public final class R {
    private R() {
    }

    public static final class xml {
        public static final int filepaths = 2131820544;

        private xml() {
        }
    }

    public static final class style {
        public static final int ActivityDialogStyle = 2131689472;
        public static final int FullDialogStyle = 2131689747;
        public static final int MainTheme = 2131689748;
        public static final int NoControlHighlight = 2131689768;
        public static final int SplashTheme = 2131689850;
        public static final int Theme_MobileCleaner = 2131690084;

        private style() {
        }
    }

    public static final class string {
        public static final int agree = 2131623963;
        public static final int air_conditioner = 2131623964;
        public static final int app_name = 2131623966;
        public static final int auto = 2131623968;
        public static final int available = 2131623969;
        public static final int camera_permission = 2131623972;
        public static final int cancel = 2131623973;
        public static final int cantopenfile = 2131623974;
        public static final int check_all = 2131623978;
        public static final int check_all_cancel = 2131623979;
        public static final int cold = 2131623982;
        public static final int commit = 2131623983;
        public static final int control_create_tip = 2131624002;
        public static final int controls_label = 2131624003;
        public static final int copiedtoclipboard = 2131624004;
        public static final int copy = 2131624005;
        public static final int dehumidify = 2131624007;
        public static final int delete = 2131624008;
        public static final int delete_control_tip = 2131624009;
        public static final int delete_file_dialog_title = 2131624010;
        public static final int device_existed = 2131624011;
        public static final int dialog_info_feedback = 2131624012;
        public static final int dialog_into_feedback_completed = 2131624013;
        public static final int direction_horizontal = 2131624014;
        public static final int direction_vertical = 2131624015;
        public static final int disagree = 2131624016;
        public static final int edit = 2131624017;
        public static final int feedback = 2131624025;
        public static final int feedback_network_error = 2131624026;
        public static final int feedback_tip1 = 2131624027;
        public static final int go_settings = 2131624028;
        public static final int has_no_support_app = 2131624029;
        public static final int heat = 2131624030;
        public static final int height = 2131624031;
        public static final int help = 2131624032;
        public static final int home_title = 2131624034;
        public static final int hot_brand = 2131624035;
        public static final int ir_not_support_tip = 2131624037;
        public static final int key_vibration = 2131624039;
        public static final int location_stb_tip = 2131624041;
        public static final int low = 2131624042;
        public static final int medium = 2131624078;
        public static final int no_data = 2131624115;
        public static final int no_found_operator = 2131624116;
        public static final int no_ir_device = 2131624117;
        public static final int no_location_permission = 2131624118;
        public static final int not_available = 2131624119;
        public static final int not_available_control_tip = 2131624120;
        public static final int ok = 2131624128;
        public static final int ok_1 = 2131624129;
        public static final int operator = 2131624130;
        public static final int other_operator = 2131624131;
        public static final int permissions_accept = 2131624137;
        public static final int personalized_recommendations = 2131624138;
        public static final int praise = 2131624139;
        public static final int privacy_policy = 2131624140;
        public static final int privacy_policy_and_user_agreement_tips = 2131624141;
        public static final int privacy_policy_url = 2131624142;
        public static final int record_permission = 2131624143;
        public static final int reject_permission_request_tips = 2131624144;
        public static final int remove = 2131624145;
        public static final int rename = 2131624146;
        public static final int request_permission = 2131624147;
        public static final int save = 2131624155;
        public static final int select_brand = 2131624157;
        public static final int selected_by_hand = 2131624158;
        public static final int set_top = 2131624159;
        public static final int set_top_cancel = 2131624160;
        public static final int settings = 2131624161;
        public static final int share = 2131624162;
        public static final int share_content = 2131624163;
        public static final int share_to_friend = 2131624164;
        public static final int share_url = 2131624165;
        public static final int stb = 2131624167;
        public static final int storage_permission = 2131624168;
        public static final int sure = 2131624169;
        public static final int thank_feedback = 2131624170;
        public static final int tip = 2131624171;
        public static final int tv = 2131624221;
        public static final int user_agreement = 2131624222;
        public static final int user_agreement_detail = 2131624223;
        public static final int user_agreement_url = 2131624224;
        public static final int wind_direction = 2131624225;
        public static final int wind_speed = 2131624226;
        public static final int your_email = 2131624227;

        private string() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131492864;

        private mipmap() {
        }
    }

    public static final class layout {
        public static final int activity_air_conditioner = 2131427356;
        public static final int activity_base = 2131427357;
        public static final int activity_feedback = 2131427358;
        public static final int activity_main = 2131427359;
        public static final int activity_setting = 2131427360;
        public static final int activity_tv = 2131427361;
        public static final int dialog_delete_tip = 2131427380;
        public static final int dialog_edit = 2131427381;
        public static final int dialog_more_opt = 2131427382;
        public static final int dialog_no_available_control_tip = 2131427383;
        public static final int dialog_no_ir_device = 2131427384;
        public static final int dialog_privacy = 2131427385;
        public static final int dialog_show_permission = 2131427386;
        public static final int dialog_tip = 2131427387;
        public static final int dialog_tv_channel_keyboard = 2131427388;
        public static final int fragment_brand = 2131427389;
        public static final int fragment_control_create = 2131427390;
        public static final int fragment_location_stb = 2131427391;
        public static final int item_control = 2131427392;
        public static final int item_home = 2131427393;
        public static final int item_hot_brand = 2131427394;
        public static final int item_keyboard_key = 2131427395;
        public static final int item_setting_menu = 2131427396;
        public static final int layout_a_c_opt_type_item = 2131427397;
        public static final int layout_air_conditioner = 2131427398;
        public static final int layout_air_conditioner_info_item = 2131427399;
        public static final int layout_control_type = 2131427400;
        public static final int layout_empty = 2131427401;
        public static final int layout_no_location_permission = 2131427402;
        public static final int layout_no_support_warn_tip = 2131427403;
        public static final int layout_opt_bar = 2131427404;
        public static final int layout_title = 2131427405;
        public static final int layout_title_bar_1 = 2131427406;

        private layout() {
        }
    }

    public static final class id {
        public static final int ad_container = 2131230790;
        public static final int air_conditioner = 2131230794;
        public static final int btn = 2131230827;
        public static final int btn_123 = 2131230828;
        public static final int btn_OK = 2131230829;
        public static final int btn_back = 2131230830;
        public static final int btn_cancel = 2131230831;
        public static final int btn_ch_down = 2131230832;
        public static final int btn_ch_up = 2131230833;
        public static final int btn_commit = 2131230834;
        public static final int btn_confirm = 2131230835;
        public static final int btn_home = 2131230836;
        public static final int btn_key = 2131230837;
        public static final int btn_menu = 2131230838;
        public static final int btn_not_available = 2131230839;
        public static final int btn_power = 2131230840;
        public static final int btn_reload = 2131230841;
        public static final int btn_switch = 2131230842;
        public static final int btn_vol_add = 2131230843;
        public static final int btn_vol_sub = 2131230844;
        public static final int btn_volume = 2131230845;
        public static final int cb = 2131230852;
        public static final int cold = 2131230875;
        public static final int content = 2131230882;
        public static final int cv_ch = 2131230893;
        public static final int cv_vol = 2131230894;
        public static final int dehumidify = 2131230903;
        public static final int et_content = 2131230942;
        public static final int et_email = 2131230943;
        public static final int h_line1 = 2131230974;
        public static final int h_line2 = 2131230975;
        public static final int h_line3 = 2131230976;
        public static final int heat = 2131230978;
        public static final int hotBrandRecyclerView = 2131230984;
        public static final int ic = 2131230985;
        public static final int ic_back = 2131230986;
        public static final int ic_help = 2131230987;
        public static final int ic_more = 2131230988;
        public static final int ic_setting = 2131230989;
        public static final int iv = 2131231004;
        public static final int iv_bg = 2131231006;
        public static final int iv_close = 2131231007;
        public static final int iv_decrease = 2131231008;
        public static final int iv_goto = 2131231010;
        public static final int iv_increase = 2131231011;
        public static final int iv_power = 2131231012;
        public static final int iv_wind_direction = 2131231014;
        public static final int iv_wind_speed = 2131231015;
        public static final int not_support_tip_bar = 2131231104;
        public static final int progress = 2131231132;
        public static final int recyclerView = 2131231138;
        public static final int scrollView = 2131231154;
        public static final int setTop = 2131231169;
        public static final int sideBar = 2131231176;
        public static final int spacer = 2131231187;
        public static final int tip = 2131231247;
        public static final int title_bar = 2131231250;
        public static final int tvControlCenterView = 2131231276;
        public static final int tv_cancel = 2131231282;
        public static final int tv_char = 2131231283;
        public static final int tv_close = 2131231284;
        public static final int tv_content = 2131231285;
        public static final int tv_delete = 2131231286;
        public static final int tv_finish = 2131231288;
        public static final int tv_index = 2131231290;
        public static final int tv_label = 2131231291;
        public static final int tv_name = 2131231292;
        public static final int tv_rename = 2131231295;
        public static final int tv_set_top = 2131231296;
        public static final int tv_temperature = 2131231297;
        public static final int tv_temperature_symbol = 2131231298;
        public static final int tv_tip = 2131231299;
        public static final int tv_title = 2131231300;
        public static final int tv_type = 2131231301;
        public static final int tv_type_detail = 2131231302;
        public static final int typeRecyclerView = 2131231303;
        public static final int v_line = 2131231313;
        public static final int wind_direction = 2131231325;
        public static final int wind_speed = 2131231326;

        private id() {
        }
    }

    public static final class drawable {
        public static final int bg_btn_home_request_permission = 2131165273;
        public static final int bg_btn_permission_opt = 2131165274;
        public static final int bg_et_feedback = 2131165275;
        public static final int bg_float_window = 2131165276;
        public static final int bg_splash = 2131165277;
        public static final int ic_add = 2131165312;
        public static final int ic_air_conditioner = 2131165313;
        public static final int ic_back = 2131165314;
        public static final int ic_btn_up = 2131165315;
        public static final int ic_btn_wind_direction = 2131165316;
        public static final int ic_btn_wind_speed = 2131165317;
        public static final int ic_clear = 2131165318;
        public static final int ic_close = 2131165320;
        public static final int ic_close_b = 2131165321;
        public static final int ic_close_c = 2131165322;
        public static final int ic_cold = 2131165323;
        public static final int ic_ctrl_tv_add = 2131165324;
        public static final int ic_ctrl_tv_center_up = 2131165325;
        public static final int ic_ctrl_tv_ch_down = 2131165326;
        public static final int ic_ctrl_tv_ch_up = 2131165327;
        public static final int ic_ctrl_tv_home = 2131165328;
        public static final int ic_ctrl_tv_menu = 2131165329;
        public static final int ic_ctrl_tv_prev = 2131165330;
        public static final int ic_ctrl_tv_reload = 2131165331;
        public static final int ic_ctrl_tv_sound = 2131165332;
        public static final int ic_ctrl_tv_sub = 2131165333;
        public static final int ic_ctrl_tv_switch = 2131165334;
        public static final int ic_dehumidify = 2131165335;
        public static final int ic_delete = 2131165336;
        public static final int ic_delete_h = 2131165337;
        public static final int ic_edit = 2131165338;
        public static final int ic_goto = 2131165339;
        public static final int ic_heat = 2131165340;
        public static final int ic_help = 2131165341;
        public static final int ic_info = 2131165342;
        public static final int ic_item_ac = 2131165343;
        public static final int ic_item_stb = 2131165344;
        public static final int ic_item_tv = 2131165345;
        public static final int ic_location = 2131165347;
        public static final int ic_more = 2131165351;
        public static final int ic_not_available = 2131165356;
        public static final int ic_ok = 2131165357;
        public static final int ic_page_back = 2131165358;
        public static final int ic_setting = 2131165359;
        public static final int ic_star = 2131165360;
        public static final int ic_switch_off = 2131165361;
        public static final int ic_switch_on = 2131165362;
        public static final int ic_type_air_conditioner = 2131165363;
        public static final int ic_type_stb = 2131165364;
        public static final int ic_type_tv = 2131165365;
        public static final int ic_warn = 2131165366;
        public static final int ic_wind_direction = 2131165367;
        public static final int ic_wind_speed = 2131165368;
        public static final int img_ac_bg_cold = 2131165369;
        public static final int img_ac_bg_dehumidify = 2131165370;
        public static final int img_ac_bg_heat = 2131165371;
        public static final int img_empty = 2131165372;
        public static final int img_no_ir_device = 2131165373;
        public static final int selector_cb_switch = 2131165415;
        public static final int shape_bg_action_et = 2131165416;
        public static final int shape_bg_dialog_tip_content = 2131165417;
        public static final int shape_bg_f0_stroke_4dp = 2131165418;
        public static final int shape_bg_gray_4dp = 2131165419;
        public static final int shape_bg_loading = 2131165420;
        public static final int shape_bg_time_set_tip = 2131165421;
        public static final int shape_bg_white_1dp = 2131165422;
        public static final int shape_bg_white_4dp = 2131165423;
        public static final int shape_bg_white_5dp = 2131165424;
        public static final int shape_bg_white_8dp = 2131165425;
        public static final int shape_bg_white_stroke_4dp = 2131165426;

        private drawable() {
        }
    }

    public static final class color {
        public static final int bg_air_conditioner_no_turn_off = 2131034145;
        public static final int black = 2131034146;
        public static final int btn_next_action = 2131034157;
        public static final int btn_opt_text = 2131034158;
        public static final int current_path = 2131034177;
        public static final int label = 2131034226;
        public static final int line = 2131034227;
        public static final int main = 2131034546;
        public static final int menu_label = 2131034651;
        public static final int not_found = 2131034703;
        public static final int origen = 2131034706;
        public static final int purple_200 = 2131034715;
        public static final int purple_500 = 2131034716;
        public static final int purple_700 = 2131034717;
        public static final int red = 2131034719;
        public static final int second = 2131034722;
        public static final int sort_opt = 2131034727;
        public static final int teal_200 = 2131034734;
        public static final int teal_700 = 2131034735;
        public static final int title = 2131034739;
        public static final int title_second = 2131034740;
        public static final int warn = 2131034751;
        public static final int white = 2131034752;
        public static final int window_bg_color = 2131034753;

        private color() {
        }
    }
}
