package com.cynenor.app;

public final class R {
    private R() {}

    public static final class id {
        private id() {}
        public static int rvImages = 0x7f080192;
        public static int rvThreads = 0x7f080194;
        public static int etPwd = 0x7f0800c5;
        public static int ivAvatar = 0x7f0800fb;
        public static int btnWx = 0x7f080071;
        public static int btnSubmit = 0x7f08006f;
        public static int btnLogout = 0x7f080069;
        public static int btnChangePwd = 0x7f080067;
        public static int btnAli = 0x7f080063;
        public static int btnRegister = 0x7f08006b;
        public static int btnQQ = 0x7f08006a;
        public static int layoutVip = 0x7f080102;
        public static int btnLogin = 0x7f080068;
        public static int cbAgree = 0x7f080077;
        public static int ivIcon = 0x7f0800fd;
        public static int rvPlans = 0x7f080193;
        public static int rvGroups = 0x7f080191;
        public static int rvCats = 0x7f08018f;
        public static int etUser = 0x7f0800c8;
        public static int btnShowPwd = 0x7f08006d;
        public static int etPwd2 = 0x7f0800c6;
        public static int etSearch = 0x7f0800c7;
        public static int tvVip = 0x7f080218;
        public static int btnBecomeVip = 0x7f080065;
        public static int btnVip = 0x7f080070;
        public static int tvVipDays = 0x7f080219;

        public static int tabBanner = 0x7f0801d3;
        public static int vpBanner = 0x7f080229;
        public static int rvForums = 0x7f080190;
        public static int tvHot = 0x7f08020c;
        public static int tvLatest = 0x7f08020e;
        public static int tvElite = 0x7f080209;
        public static int rvCategories = 0x7f08018e;
        public static int btnBuyVip = 0x7f080066;
        public static int tvToday = 0x7f080215;
        public static int bottomNav = 0x7f08005e;
        public static int nav_home = 0x7f080148;
        public static int nav_category = 0x7f080147;
        public static int nav_mine = 0x7f080149;

        public static int toolbar = 0x7f0801f7;
        public static int container = 0x7f08008e;

        public static int btnBack = 0x7f080064;
        public static int btnSave = 0x7f08006c;
        public static int btnShowPwd2 = 0x7f08006e;
        public static int ivCover = 0x7f0800fc;
        public static int rbSel = 0x7f080184;
        public static int swipe = 0x7f0801d2;
        public static int topBar = 0x7f0801f9;
        public static int tvAuthor = 0x7f080204;
        public static int tvBack = 0x7f080205;
        public static int tvDate = 0x7f080206;
        public static int tvDesc = 0x7f080207;
        public static int tvDetailTitle = 0x7f080208;
        public static int tvForum = 0x7f08020a;
        public static int tvGoRegister = 0x7f08020b;
        public static int tvIndex = 0x7f08020d;
        public static int tvName = 0x7f08020f;
        public static int tvPrice = 0x7f080210;
        public static int tvPrivacy = 0x7f080211;
        public static int tvStats = 0x7f080212;
        public static int tvStatus = 0x7f080213;
        public static int tvTitle = 0x7f080214;
        public static int tvUser = 0x7f080216;
        public static int tvViews = 0x7f080217;
        public static int viewPager = 0x7f080220;
        public static int btnSend = 0x7f08022a;
        public static int etMessage = 0x7f08022b;
        public static int rvMessages = 0x7f08022c;
        public static int tvContent = 0x7f08022d;
        public static int tvEmpty = 0x7f08022e;
        public static int tvMeta = 0x7f08022f;
        public static int tvReply = 0x7f080230;
        public static int webView = 0x7f080231;
        public static int btnAgree = 0x7f080232;
        public static int btnDisagree = 0x7f080233;
    }

    public static final class layout {
        private layout() {}
        public static int activity_main = 0x7f0b0020;
        public static int fragment_home = 0x7f0b0037;
        public static int fragment_forum = 0x7f0b0036;
        public static int item_forum = 0x7f0b003c;
        public static int item_group = 0x7f0b003d;
        public static int item_pay_plan = 0x7f0b003e;
        public static int sheet_pay = 0x7f0b007e;
        public static int activity_splash = 0x7f0b0022;
        public static int activity_login = 0x7f0b001f;
        public static int activity_register = 0x7f0b0021;
        public static int activity_change_pwd = 0x7f0b001c;
        public static int activity_detail = 0x7f0b001d;
        public static int item_thread = 0x7f0b0040;
        public static int activity_image_viewer = 0x7f0b001e;
        public static int activity_vip = 0x7f0b0024;
        public static int item_waterfall = 0x7f0b0041;
        public static int fragment_category = 0x7f0b0035;
        public static int item_cat_circle = 0x7f0b003b;
        public static int fragment_mine = 0x7f0b0038;
        public static int item_product = 0x7f0b003f;
        public static int activity_threads = 0x7f0b0023;
        public static int activity_message = 0x7f0b0025;
        public static int activity_privacy_consent = 0x7f0b0026;
        public static int activity_privacy_policy = 0x7f0b0027;
        public static int activity_webview = 0x7f0b0028;
        public static int item_message = 0x7f0b0042;
    }

    public static final class menu {
        private menu() {}
        public static int bottom_nav = 0x7f0d0000;
    }

    public static final class drawable {
        private drawable() {}

        public static int bg_search_box = 0x7f070083;
        public static int bg_tag_pink = 0x7f070084;
        public static int bg_tag_red = 0x7f070085;
        public static int bg_pay_plan = 0x7f070082;
        public static int bg_btn_outline = 0x7f07007b;
        public static int bg_btn_outline_yellow = 0x7f07007c;
        public static int bg_btn_green = 0x7f07007a;
        public static int bg_btn_red = 0x7f07007d;
        public static int bg_btn_blue = 0x7f070079;
        public static int text_group_selector = 0x7f0700fe;
        public static int bg_group_selector = 0x7f070081;
        public static int bg_cat = 0x7f07007e;
        public static int bg_circle_blue = 0x7f07007f;
        public static int ic_lock = 0x7f0700a5;
        public static int bg_circle_gray = 0x7f070080;
        public static int ic_msg = 0x7f0700aa;
        public static int ic_person = 0x7f0700af;
        public static int ic_eye = 0x7f07009f;
        public static int ic_post = 0x7f0700b0;
        public static int ic_search = 0x7f0700b2;
        public static int ic_arrow_back = 0x7f070093;
        public static int ic_email = 0x7f07009e;
        public static int ic_category = 0x7f07009b;
        public static int ic_home = 0x7f0700a1;
        public static int ic_mine = 0x7f0700a9;
        public static int tab_banner_selector = 0x7f0700fc;
        public static int ic_qq = 0x7f0700b1;
        public static int ic_forum = 0x7f0700a0;
        public static int ic_launcher_background = 0x7f0700a3;
        public static int ic_launcher_foreground = 0x7f0700a4;
    }

    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 0x7f0e0000;
    }

    public static final class raw {
        private raw() {}
        public static int privacy_policy = 0x7f0f0000;
    }

    public static final class string {
        private string() {}
        public static int title_home = 0x7f1000bb;
        public static int username = 0x7f1000bd;
        public static int title_category = 0x7f1000ba;
        public static int title_mine = 0x7f1000bc;
        public static int register = 0x7f1000b0;
        public static int app_name = 0x7f100020;
        public static int password = 0x7f1000a7;
        public static int privacy_policy = 0x7f1000af;
        public static int confirm_password = 0x7f100033;
        public static int hot = 0x7f10003d;
        public static int elite = 0x7f100035;
        public static int latest = 0x7f100040;
        public static int vip_desc = 0x7f1000bf;
        public static int vip_upgrade = 0x7f1000c0;
        public static int login = 0x7f100041;
        public static int email = 0x7f100036;
        public static int verify_code = 0x7f1000be;
        public static int confirm_verify = 0x7f100034;
        public static int other_login = 0x7f1000a6;
        public static int agree = 0x7f10001b;
        public static int send_code = 0x7f1000b6;
        public static int pay_wechat = 0x7f1000ae;
        public static int pay_alipay = 0x7f1000ad;
        public static int search_hint = 0x7f1000b1;
    }

    public static final class color {
        private color() {}
        public static int text_main = 0x7f05030f;
        public static int text_sub = 0x7f050312;
        public static int bg = 0x7f050021;
        public static int black = 0x7f050022;
        public static int white = 0x7f050315;
        public static int tab_selected = 0x7f05030e;
        public static int text_secondary = 0x7f050311;
        public static int tab_color = 0x7f05030c;
        public static int tab_normal = 0x7f05030d;

        public static int pink_light = 0x7f0502f3;
        public static int primary = 0x7f0502f4;
        public static int red_primary = 0x7f0502ff;

        public static int red_accent = 0x7f0502fd;
        public static int red_dark = 0x7f0502fe;

        public static int gold = 0x7f05005f;

        public static int gray_text = 0x7f050063;
        public static int gray_bg = 0x7f050060;
        public static int gray_divider = 0x7f050061;

        public static int text_primary = 0x7f050310;

        public static int gray_light = 0x7f050062;
    }

    public static final class style {
        private style() {}
        public static int Theme_Cynenor = 0x7f110228;
        public static int Theme_Cynenor_NoActionBar = 0x7f110229;
        public static int ToolbarTitle = 0x7f1102e6;
        public static int SectionTitle = 0x7f110155;
    }
}
