package com.yandex.pay.widgets.info;

public final class R {

    private R() { }

    public static final class attr {

        private attr() { }

        public static final int ypay_bnpl_preview_widget_background = 0x7f04058b;

        public static final int ypay_bnpl_preview_widget_background_color = 0x7f04058c;

        public static final int ypay_bnpl_preview_widget_has_checkout_button = 0x7f04058d;

        public static final int ypay_bnpl_preview_widget_has_outline = 0x7f04058e;

        public static final int ypay_bnpl_preview_widget_has_padding = 0x7f04058f;

        public static final int ypay_bnpl_preview_widget_header = 0x7f040590;

        public static final int ypay_bnpl_preview_widget_radius = 0x7f040591;

        public static final int ypay_bnpl_preview_widget_size = 0x7f040592;

        public static final int ypay_bnpl_preview_widget_theme = 0x7f040593;

        public static final int ypay_info_widget_theme = 0x7f04059a;

        public static final int ypay_info_widget_types = 0x7f04059b;

        public static final int ypay_simple_widget_style = 0x7f04059f;

        public static final int ypay_simple_widget_theme = 0x7f0405a0;

        public static final int ypay_simple_widget_types = 0x7f0405a1;

        public static final int ypay_ultimate_widget_background = 0x7f0405a2;

        public static final int ypay_ultimate_widget_background_color = 0x7f0405a3;

        public static final int ypay_ultimate_widget_has_checkout_button = 0x7f0405a4;

        public static final int ypay_ultimate_widget_has_outline = 0x7f0405a5;

        public static final int ypay_ultimate_widget_has_padding = 0x7f0405a6;

        public static final int ypay_ultimate_widget_header = 0x7f0405a7;

        public static final int ypay_ultimate_widget_radius = 0x7f0405a8;

        public static final int ypay_ultimate_widget_size = 0x7f0405a9;

        public static final int ypay_ultimate_widget_theme = 0x7f0405aa;
    }

    public static final class color {

        private color() { }

        public static final int ypay_bnpl_preview_widget_background_dark = 0x7f06032d;

        public static final int ypay_bnpl_preview_widget_background_light = 0x7f06032e;

        public static final int ypay_bnpl_preview_widget_checkout_button_dark = 0x7f06032f;

        public static final int ypay_bnpl_preview_widget_checkout_button_light = 0x7f060330;

        public static final int ypay_bnpl_preview_widget_checkout_button_text_dark = 0x7f060331;

        public static final int ypay_bnpl_preview_widget_checkout_button_text_light = 0x7f060332;

        public static final int ypay_bnpl_preview_widget_not_selected_text_dark = 0x7f060333;

        public static final int ypay_bnpl_preview_widget_not_selected_text_light = 0x7f060334;

        public static final int ypay_bnpl_preview_widget_plan_button_dark = 0x7f060335;

        public static final int ypay_bnpl_preview_widget_plan_button_light = 0x7f060336;

        public static final int ypay_bnpl_preview_widget_plans_group_dark = 0x7f060337;

        public static final int ypay_bnpl_preview_widget_plans_group_light = 0x7f060338;

        public static final int ypay_widgets_background_dark = 0x7f0603d0;

        public static final int ypay_widgets_background_light = 0x7f0603d1;

        public static final int ypay_widgets_background_trans = 0x7f0603d2;

        public static final int ypay_widgets_credlim_first_payment_dark = 0x7f0603d3;

        public static final int ypay_widgets_credlim_first_payment_light = 0x7f0603d4;

        public static final int ypay_widgets_info_text_dark = 0x7f0603d5;

        public static final int ypay_widgets_info_text_light = 0x7f0603d6;

        public static final int ypay_widgets_main_text_dark = 0x7f0603d7;

        public static final int ypay_widgets_main_text_light = 0x7f0603d8;

        public static final int ypay_widgets_outline_border_dark = 0x7f0603d9;

        public static final int ypay_widgets_outline_border_light = 0x7f0603da;

        public static final int ypay_widgets_separator_dark = 0x7f0603db;

        public static final int ypay_widgets_separator_light = 0x7f0603dc;

        public static final int ypay_widgets_split_first_payment_dark = 0x7f0603dd;

        public static final int ypay_widgets_split_first_payment_light = 0x7f0603de;

        public static final int ypay_widgets_split_other_payment_dark = 0x7f0603df;

        public static final int ypay_widgets_split_other_payment_light = 0x7f0603e0;
    }

    public static final class dimen {

        private dimen() { }

        public static final int ypay_bnpl_preview_widget_arrow_size = 0x7f070341;

        public static final int ypay_bnpl_preview_widget_button_text_size = 0x7f070342;

        public static final int ypay_bnpl_preview_widget_checkout_button_height = 0x7f070343;

        public static final int ypay_bnpl_preview_widget_checkout_button_radius = 0x7f070344;

        public static final int ypay_bnpl_preview_widget_header_shimmer_height = 0x7f070345;

        public static final int ypay_bnpl_preview_widget_logo_space_medium = 0x7f070346;

        public static final int ypay_bnpl_preview_widget_logo_space_small = 0x7f070347;

        public static final int ypay_bnpl_preview_widget_max_radius = 0x7f070348;

        public static final int ypay_bnpl_preview_widget_min_radius = 0x7f070349;

        public static final int ypay_bnpl_preview_widget_minified_header_shimmer_height = 0x7f07034a;

        public static final int ypay_bnpl_preview_widget_no_padding_medium_min_width = 0x7f07034b;

        public static final int ypay_bnpl_preview_widget_no_padding_small_min_width = 0x7f07034c;

        public static final int ypay_bnpl_preview_widget_padding_medium = 0x7f07034d;

        public static final int ypay_bnpl_preview_widget_padding_small = 0x7f07034e;

        public static final int ypay_bnpl_preview_widget_plan_button_margin = 0x7f07034f;

        public static final int ypay_bnpl_preview_widget_plan_button_radius = 0x7f070350;

        public static final int ypay_bnpl_preview_widget_plans_buttons_height = 0x7f070351;

        public static final int ypay_bnpl_preview_widget_plans_buttons_radius = 0x7f070352;

        public static final int ypay_bnpl_preview_widget_shimmers_radius = 0x7f070353;

        public static final int ypay_bnpl_preview_widget_split_progress_height = 0x7f070354;

        public static final int ypay_bnpl_preview_widget_with_padding_medium_min_width = 0x7f070355;

        public static final int ypay_bnpl_preview_widget_with_padding_small_min_width = 0x7f070356;

        public static final int ypay_info_widget_block_padding = 0x7f0703ae;

        public static final int ypay_info_widget_block_spacing = 0x7f0703af;

        public static final int ypay_info_widget_min_size = 0x7f0703b0;

        public static final int ypay_info_widget_split_progress_height = 0x7f0703b1;

        public static final int ypay_info_widget_title_shimmer_height = 0x7f0703b2;

        public static final int ypay_info_widget_with_logo_min_size = 0x7f0703b3;

        public static final int ypay_simple_widget_arrow_height_percent = 0x7f07040e;

        public static final int ypay_simple_widget_badge_height_percent = 0x7f07040f;

        public static final int ypay_simple_widget_block_padding = 0x7f070410;

        public static final int ypay_simple_widget_info_height_percent = 0x7f070411;

        public static final int ypay_simple_widget_info_icon_padding = 0x7f070412;

        public static final int ypay_simple_widget_min_width = 0x7f070413;

        public static final int ypay_simple_widget_shimmer_height_percent = 0x7f070414;

        public static final int ypay_widget_corner_radius = 0x7f0704b2;

        public static final int ypay_widget_stroke_width = 0x7f0704b3;

        public static final int ypay_widgets_benefit_stes_min_height = 0x7f0704b4;

        public static final int ypay_widgets_cashback_item_shimmer_height = 0x7f0704b5;

        public static final int ypay_widgets_dialog_list_bottom_padding = 0x7f0704b6;

        public static final int ypay_widgets_header_icon_width_percent = 0x7f0704b7;

        public static final int ypay_widgets_header_shimmer_subtitle_height = 0x7f0704b8;

        public static final int ypay_widgets_header_shimmer_subtitle_second_line_height = 0x7f0704b9;

        public static final int ypay_widgets_header_shimmer_subtitle_second_line_width = 0x7f0704ba;

        public static final int ypay_widgets_header_shimmer_subtitle_width = 0x7f0704bb;

        public static final int ypay_widgets_header_shimmer_title_height = 0x7f0704bc;

        public static final int ypay_widgets_header_shimmer_title_second_line_height = 0x7f0704bd;

        public static final int ypay_widgets_header_shimmer_title_second_line_width = 0x7f0704be;

        public static final int ypay_widgets_header_shimmer_title_width = 0x7f0704bf;

        public static final int ypay_widgets_split_item_shimmer_height = 0x7f0704c0;
    }

    public static final class drawable {

        private drawable() { }

        public static final int ypay_bg_bnpl_preview_checkout_button_dark = 0x7f080237;

        public static final int ypay_bg_bnpl_preview_checkout_button_light = 0x7f080238;

        public static final int ypay_bg_bnpl_preview_plan_button_dark = 0x7f080239;

        public static final int ypay_bg_bnpl_preview_plan_button_light = 0x7f08023a;

        public static final int ypay_bg_bnpl_preview_plan_button_trans = 0x7f08023b;

        public static final int ypay_bg_bnpl_preview_plans_buttons_dark = 0x7f08023c;

        public static final int ypay_bg_bnpl_preview_plans_buttons_light = 0x7f08023d;

        public static final int ypay_bg_bnpl_preview_widget_shimmer_dark = 0x7f08023e;

        public static final int ypay_bg_bnpl_preview_widget_shimmer_light = 0x7f08023f;

        public static final int ypay_bg_bnpl_preview_widget_split_credlim_progress_bar_gradient = 0x7f080240;

        public static final int ypay_bg_bnpl_preview_widget_split_progress_bar_gradient = 0x7f080241;

        public static final int ypay_bg_info_widget_dark_solid = 0x7f08024f;

        public static final int ypay_bg_info_widget_light_solid = 0x7f080250;

        public static final int ypay_bg_info_widget_split_progress_bar = 0x7f080251;

        public static final int ypay_bg_simple_widget_dark_solid = 0x7f08025f;

        public static final int ypay_bg_simple_widget_dark_trans = 0x7f080260;

        public static final int ypay_bg_simple_widget_light_solid = 0x7f080261;

        public static final int ypay_bg_simple_widget_light_trans = 0x7f080262;

        public static final int ypay_bg_widget_dialog_header = 0x7f080267;

        public static final int ypay_bg_widget_shimmer_radius_16 = 0x7f080268;

        public static final int ypay_bg_widget_shimmer_radius_6 = 0x7f080269;

        public static final int ypay_bg_widgets_cashback_values = 0x7f08026a;

        public static final int ypay_dialog_widget_full_pay_step = 0x7f080281;

        public static final int ypay_dialog_widget_product_cart_step = 0x7f080282;

        public static final int ypay_dialog_widget_split_step = 0x7f080283;

        public static final int ypay_dialog_widget_success_step = 0x7f080284;

        public static final int ypay_dialog_widget_ypay_step = 0x7f080280;

        public static final int ypay_ic_bnpl_preview_widget_arrow_dark = 0x7f08029e;

        public static final int ypay_ic_bnpl_preview_widget_arrow_light = 0x7f08029f;

        public static final int ypay_ic_bnpl_preview_widget_info_dark = 0x7f0802a0;

        public static final int ypay_ic_bnpl_preview_widget_info_light = 0x7f0802a1;

        public static final int ypay_ic_bnpl_preview_widget_promo_0012 = 0x7f0802a2;

        public static final int ypay_ic_bnpl_preview_widget_promo_0024 = 0x7f0802a3;

        public static final int ypay_ic_bnpl_preview_widget_promo_004 = 0x7f0802a4;

        public static final int ypay_ic_bnpl_preview_widget_promo_006 = 0x7f0802a5;

        public static final int ypay_ic_bnpl_preview_widget_split = 0x7f0802a6;

        public static final int ypay_ic_info_widget_cashback_dark = 0x7f0802c6;

        public static final int ypay_ic_info_widget_cashback_light = 0x7f0802c7;

        public static final int ypay_ic_info_widget_split_dark = 0x7f0802c8;

        public static final int ypay_ic_info_widget_split_light = 0x7f0802c9;

        public static final int ypay_ic_plus_points_proxy_size_16 = 0x7f0802e3;

        public static final int ypay_ic_simple_widget_arrow = 0x7f0802e8;

        public static final int ypay_ic_simple_widget_ypay_logo_dark = 0x7f0802e9;

        public static final int ypay_ic_simple_widget_ypay_logo_light = 0x7f0802ea;

        public static final int ypay_img_widgets_cashback_dialog = 0x7f080316;

        public static final int ypay_img_widgets_split_dialog = 0x7f080317;
    }

    public static final class id {

        private id() { }

        public static final int all = 0x7f0a0054;

        public static final int cashback = 0x7f0a008c;

        public static final int custom = 0x7f0a00bd;

        public static final int dark = 0x7f0a00c0;

        public static final int light = 0x7f0a0161;

        public static final int medium = 0x7f0a018b;

        public static final int minified = 0x7f0a0190;

        public static final int shimmer = 0x7f0a0233;

        public static final int small = 0x7f0a023e;

        public static final int solid = 0x7f0a0244;

        public static final int split = 0x7f0a024d;

        public static final int standard = 0x7f0a0256;

        public static final int system = 0x7f0a0266;

        public static final int top_handle = 0x7f0a0292;

        public static final int transparent = 0x7f0a029c;

        public static final int ypayAmount = 0x7f0a02c2;

        public static final int ypayBlockArrow = 0x7f0a02c7;

        public static final int ypayBlockBadge = 0x7f0a02c8;

        public static final int ypayBlockInfo = 0x7f0a02c9;

        public static final int ypayBlockLogo = 0x7f0a02ca;

        public static final int ypayBlockLogoSpace = 0x7f0a02cb;

        public static final int ypayBlockShimmerBot = 0x7f0a02cc;

        public static final int ypayBlockShimmerCheckoutButton = 0x7f0a02cd;

        public static final int ypayBlockShimmerFrame = 0x7f0a02ce;

        public static final int ypayBlockShimmerHeader = 0x7f0a02cf;

        public static final int ypayBlockShimmerMid = 0x7f0a02d0;

        public static final int ypayBlockShimmerPlans = 0x7f0a02d1;

        public static final int ypayBlockShimmerProgress = 0x7f0a02d2;

        public static final int ypayBlockShimmerTop = 0x7f0a02d3;

        public static final int ypayBlockShimmerView = 0x7f0a02d4;

        public static final int ypayBlockTitle = 0x7f0a02d5;

        public static final int ypayBotShimmerSpace = 0x7f0a02d6;

        public static final int ypayBotSpace = 0x7f0a02d7;

        public static final int ypayCashbackBlock = 0x7f0a02ed;

        public static final int ypayCheckoutButton = 0x7f0a02ef;

        public static final int ypayConstraintLayout = 0x7f0a02f1;

        public static final int ypayCredlimBlock = 0x7f0a02f2;

        public static final int ypayExit = 0x7f0a02f3;

        public static final int ypayIllustration = 0x7f0a02f4;

        public static final int ypayInfoBlock = 0x7f0a02f5;

        public static final int ypayInfoIcon = 0x7f0a02f6;

        public static final int ypayInfoText = 0x7f0a02f7;

        public static final int ypayLogo = 0x7f0a0301;

        public static final int ypayLogoSpace = 0x7f0a0302;

        public static final int ypayMidShimmerSpace = 0x7f0a0303;

        public static final int ypayMidSpace = 0x7f0a0304;

        public static final int ypayProgressBar = 0x7f0a030e;

        public static final int ypayProgressDate = 0x7f0a030f;

        public static final int ypaySeparator = 0x7f0a0317;

        public static final int ypayShimmerSubtitleSecondLine = 0x7f0a0319;

        public static final int ypaySplitBlock = 0x7f0a031b;

        public static final int ypaySplitPlansButtonsLayout = 0x7f0a0320;

        public static final int ypaySplitProgress = 0x7f0a0321;

        public static final int ypaySubtitle = 0x7f0a0322;

        public static final int ypayTitle = 0x7f0a0325;

        public static final int ypayTopShimmerSpace = 0x7f0a0328;

        public static final int ypayTopSpace = 0x7f0a0329;

        public static final int ypayUnknownErrorImageview = 0x7f0a032a;

        public static final int ypayUnknownErrorSubtitle = 0x7f0a032b;

        public static final int ypayUnknownErrorTitle = 0x7f0a032c;

        public static final int ypay_background = 0x7f0a032f;

        public static final int ypay_bottom_bar = 0x7f0a0333;

        public static final int ypay_cashback_value = 0x7f0a033b;

        public static final int ypay_content_items = 0x7f0a033e;

        public static final int ypay_error_view = 0x7f0a033f;

        public static final int ypay_exit = 0x7f0a0340;

        public static final int ypay_icon = 0x7f0a0341;

        public static final int ypay_illustration = 0x7f0a0342;

        public static final int ypay_item_shimmer = 0x7f0a0345;

        public static final int ypay_link_text = 0x7f0a0346;

        public static final int ypay_logo = 0x7f0a0347;

        public static final int ypay_main_button = 0x7f0a0348;

        public static final int ypay_overpay_info = 0x7f0a0349;

        public static final int ypay_plus_card_value = 0x7f0a034e;

        public static final int ypay_retry_button = 0x7f0a0351;

        public static final int ypay_separator = 0x7f0a0352;

        public static final int ypay_split_progress = 0x7f0a0354;

        public static final int ypay_steps = 0x7f0a0355;

        public static final int ypay_subtitle = 0x7f0a0356;

        public static final int ypay_text = 0x7f0a0357;

        public static final int ypay_title = 0x7f0a0358;
    }

    public static final class layout {

        private layout() { }

        public static final int ypay_dialog_widgets_content = 0x7f0d00c0;

        public static final int ypay_item_widgets_dialog_cashback_values = 0x7f0d00c6;

        public static final int ypay_item_widgets_dialog_credlim = 0x7f0d00c7;

        public static final int ypay_item_widgets_dialog_header = 0x7f0d00c8;

        public static final int ypay_item_widgets_dialog_header_shimmer = 0x7f0d00c9;

        public static final int ypay_item_widgets_dialog_item_shimmer = 0x7f0d00ca;

        public static final int ypay_item_widgets_dialog_split_plan = 0x7f0d00cb;

        public static final int ypay_item_widgets_dialog_steps = 0x7f0d00cc;

        public static final int ypay_view_bnpl_preview_widget = 0x7f0d00d0;

        public static final int ypay_view_bnpl_preview_widget_plan_button = 0x7f0d00d1;

        public static final int ypay_view_info_widget = 0x7f0d00d3;

        public static final int ypay_view_info_widget_cashback = 0x7f0d00d4;

        public static final int ypay_view_info_widget_split = 0x7f0d00d5;

        public static final int ypay_view_info_widget_split_progress_item = 0x7f0d00d6;

        public static final int ypay_view_simple_widget = 0x7f0d00dc;

        public static final int ypay_view_simple_widget_block = 0x7f0d00dd;

        public static final int ypay_view_simple_widget_info = 0x7f0d00de;

        public static final int ypay_view_widget_dialog_error = 0x7f0d00e2;

        public static final int ypay_view_widgets_benefit_step_item = 0x7f0d00e3;

        public static final int ypay_view_widgets_benefit_step_separator = 0x7f0d00e4;

        public static final int ypay_view_widgets_benefit_steps = 0x7f0d00e5;
    }

    public static final class plurals {

        private plurals() { }

        public static final int ypay_checkout_widget_cashback_title = 0x7f110001;

        public static final int ypay_checkout_widget_split_payment_announcement_common_format = 0x7f110002;

        public static final int ypay_checkout_widget_split_payment_announcement_format = 0x7f110003;

        public static final int ypay_checkout_widget_split_title_days_suffix = 0x7f110004;

        public static final int ypay_checkout_widget_split_title_months_suffix = 0x7f110005;

        public static final int ypay_checkout_widget_split_title_weeks_suffix = 0x7f110006;

        public static final int ypay_dialog_widget_cashback_header_subtitle_format = 0x7f110008;

        public static final int ypay_dialog_widget_cashback_header_title_format = 0x7f110009;
    }

    public static final class string {

        private string() { }

        public static final int ypay_bnpl_preview_widget_checkout_button = 0x7f130142;

        public static final int ypay_bnpl_preview_widget_split_month_short_format = 0x7f130143;

        public static final int ypay_bnpl_preview_widget_split_overpayment_format = 0x7f130144;

        public static final int ypay_bnpl_preview_widget_split_title = 0x7f130145;

        public static final int ypay_checkout_widget_cashback_title_suffix = 0x7f13018a;

        public static final int ypay_checkout_widget_split_next_dates_amount_format = 0x7f13018b;

        public static final int ypay_checkout_widget_split_overpayment_info = 0x7f13018c;

        public static final int ypay_checkout_widget_split_payment_today = 0x7f13018d;

        public static final int ypay_checkout_widget_split_title = 0x7f13018e;

        public static final int ypay_checkout_widget_split_title_credlim_suffix = 0x7f13018f;

        public static final int ypay_checkout_widget_split_title_overpay_suffix = 0x7f130190;

        public static final int ypay_dialog_widget_cashback_step_1 = 0x7f1301a9;

        public static final int ypay_dialog_widget_cashback_step_2 = 0x7f1301aa;

        public static final int ypay_dialog_widget_cashback_step_3 = 0x7f1301ab;

        public static final int ypay_dialog_widget_cashback_step_4 = 0x7f1301ac;

        public static final int ypay_dialog_widget_cashback_steps_title = 0x7f1301ad;

        public static final int ypay_dialog_widget_cashback_values_by_pay_card_format = 0x7f1301ae;

        public static final int ypay_dialog_widget_cashback_values_for_payment_format = 0x7f1301af;

        public static final int ypay_dialog_widget_cashback_values_title = 0x7f1301b0;

        public static final int ypay_dialog_widget_doc_reference = 0x7f1301b1;

        public static final int ypay_dialog_widget_error_button = 0x7f1301b2;

        public static final int ypay_dialog_widget_error_subtitle = 0x7f1301b3;

        public static final int ypay_dialog_widget_error_title = 0x7f1301b4;

        public static final int ypay_dialog_widget_ok_button = 0x7f1301b5;

        public static final int ypay_dialog_widget_split_credlim_format = 0x7f1301b6;

        public static final int ypay_dialog_widget_split_header_subtitle = 0x7f1301b7;

        public static final int ypay_dialog_widget_split_header_title_format = 0x7f1301b8;

        public static final int ypay_dialog_widget_split_step_1 = 0x7f1301b9;

        public static final int ypay_dialog_widget_split_step_2 = 0x7f1301ba;

        public static final int ypay_dialog_widget_split_step_3 = 0x7f1301bb;

        public static final int ypay_dialog_widget_split_step_4 = 0x7f1301bc;

        public static final int ypay_dialog_widget_split_steps_title = 0x7f1301bd;

        public static final int ypay_item_widget_info_text_all = 0x7f1301ec;

        public static final int ypay_item_widget_info_text_cashback = 0x7f1301ed;

        public static final int ypay_item_widget_info_text_split = 0x7f1301ee;

        public static final int ypay_ui_language = 0x7f13028f;
    }

    public static final class styleable {

        private styleable() { }

        public static final int[] YPayBnplPreviewWidgetView = {
                0x7f04058b,
                0x7f04058c,
                0x7f04058d,
                0x7f04058e,
                0x7f04058f,
                0x7f040590,
                0x7f040591,
                0x7f040592,
                0x7f040593
        };

        public static final int YPayBnplPreviewWidgetView_ypay_bnpl_preview_widget_background = 0;

        public static final int YPayBnplPreviewWidgetView_ypay_bnpl_preview_widget_background_color = 1;

        public static final int YPayBnplPreviewWidgetView_ypay_bnpl_preview_widget_has_checkout_button = 2;

        public static final int YPayBnplPreviewWidgetView_ypay_bnpl_preview_widget_has_outline = 3;

        public static final int YPayBnplPreviewWidgetView_ypay_bnpl_preview_widget_has_padding = 4;

        public static final int YPayBnplPreviewWidgetView_ypay_bnpl_preview_widget_header = 5;

        public static final int YPayBnplPreviewWidgetView_ypay_bnpl_preview_widget_radius = 6;

        public static final int YPayBnplPreviewWidgetView_ypay_bnpl_preview_widget_size = 7;

        public static final int YPayBnplPreviewWidgetView_ypay_bnpl_preview_widget_theme = 8;

        public static final int[] YPayInfoWidgetView = {
                0x7f04059a,
                0x7f04059b
        };

        public static final int YPayInfoWidgetView_ypay_info_widget_theme = 0;

        public static final int YPayInfoWidgetView_ypay_info_widget_types = 1;

        public static final int[] YPaySimpleWidgetView = {
                0x7f04059f,
                0x7f0405a0,
                0x7f0405a1
        };

        public static final int YPaySimpleWidgetView_ypay_simple_widget_style = 0;

        public static final int YPaySimpleWidgetView_ypay_simple_widget_theme = 1;

        public static final int YPaySimpleWidgetView_ypay_simple_widget_types = 2;

        public static final int[] YPayUltimateWidgetView = {
                0x7f0405a2,
                0x7f0405a3,
                0x7f0405a4,
                0x7f0405a5,
                0x7f0405a6,
                0x7f0405a7,
                0x7f0405a8,
                0x7f0405a9,
                0x7f0405aa
        };

        public static final int YPayUltimateWidgetView_ypay_ultimate_widget_background = 0;

        public static final int YPayUltimateWidgetView_ypay_ultimate_widget_background_color = 1;

        public static final int YPayUltimateWidgetView_ypay_ultimate_widget_has_checkout_button = 2;

        public static final int YPayUltimateWidgetView_ypay_ultimate_widget_has_outline = 3;

        public static final int YPayUltimateWidgetView_ypay_ultimate_widget_has_padding = 4;

        public static final int YPayUltimateWidgetView_ypay_ultimate_widget_header = 5;

        public static final int YPayUltimateWidgetView_ypay_ultimate_widget_radius = 6;

        public static final int YPayUltimateWidgetView_ypay_ultimate_widget_size = 7;

        public static final int YPayUltimateWidgetView_ypay_ultimate_widget_theme = 8;
    }
}
