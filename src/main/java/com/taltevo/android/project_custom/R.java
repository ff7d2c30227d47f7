package com.taltevo.android.project_custom;

/**
 * 子项目的资源引用
 */
public final class R {
    public static final class mipmap {
        public static final int ic_launcher = 2131623937;
        public static final int ic_guide_launcher = 2131623936;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int flavor_vi = 2131822264;
        public static final int flavor_app_slogan = 2131822263;
        public static final int flavor_app_name = 2131822262;
        public static final int combo_enterprise_settled = 2131821986;
        public static final int combo_association = 2131821983;
        public static final int combo_contacts = 2131821985;
        public static final int combo_newsflash = 2131821990;
        public static final int combo_infomation_flow = 2131821988;
        public static final int combo_asset_management = 2131821982;
        public static final int combo_launchpad = 2131821989;
        public static final int combo_service_alliance = 2131821992;
        public static final int combo_account = 2131821980;
        public static final int combo_official_activities = 2131821991;
        public static final int combo_icon_classify = 2131821987;
        public static final int combo_todo = 2131821994;
        public static final int combo_station = 2131821993;
        public static final int combo_activities = 2131821981;
        public static final int combo_club = 2131821984;
        public static final int combo_access_control = 2131821979;
        public static final int mipush_appid = 2131823123;
        public static final int mipush_appkey = 2131823124;
        private string() {
        }
    }

    public static final class drawable {
        public static final int bg_account_launcher = 2131231166;
        public static final int bg_launcher = 2131231199;
        public static final int bg_launcher_background = 2131231200;
        public static final int bg_launcher_logo = 2131231201;
        public static final int ic_account_launcher = 2131231770;
        public static final int button_login = 2131231293;
        public static final int logon_by_wx_bg = 2131232039;
        public static final int logon_edittext_bg = 2131232044;
        public static final int ic_notification = 2131231890;
        public static final int ic_about = 2131231768;
        public static final int selector_combo_enterprise_settled = 2131232541;
        public static final int selector_combo_association = 2131232536;
        public static final int selector_combo_contacts = 2131232539;
        public static final int selector_combo_newsflash = 2131232546;
        public static final int selector_combo_infoflow = 2131232543;
        public static final int selector_combo_official_activities = 2131232547;
        public static final int selector_combo_asset_management = 2131232535;
        public static final int selector_combo_launchpad = 2131232544;
        public static final int selector_combo_service_alliance = 2131232548;
        public static final int selector_combo_account = 2131232533;
        public static final int selector_combo_activities = 2131232534;
        public static final int selector_combo_access_control = 2131232532;
        public static final int selector_combo_icon_classify = 2131232542;
        public static final int selector_combo_club = 2131232537;
        public static final int selector_combo_station = 2131232549;
        public static final int shape_btn_login_normal = 2131232705;
        public static final int shape_btn_login_disable = 2131232704;
        public static final int shape_btn_login_pressed = 2131232706;
        private drawable(){
        }
    }

    public static final class integer {
        public static final int logon_style_flag = 2131361816;
        private integer() {

        }
    }

    public static final class color {

        public static final int logon_password_notice_text_color = 2131099930;
        public static final int logon_btn_normal_bg_color = 2131099928;
        public static final int logon_btn_disable_bg_color = 2131099927;
        public static final int logon_btn_pressed_bg_color = 2131099929;
        public static final int logon_text_color = 2131099934;

        public static final int logon_protocol_text_color = 2131099933;
        public static final int logon_protocol_checkbox_multi = 2131099931;

        private color() {

        }
    }

    private R() {
    }
}
