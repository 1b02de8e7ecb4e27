package com.galvevo.sdk;

public final class R {
    private R () {
    }

    public static final class anim {
        private anim () {
        }

        public static final int alpha_fade_in = 2130771980;
        public static final int alpha_fade_out = 2130771981;
        public static final int empty_animation = 2130771998;
        public static final int popup_hide = 2130772020;
        public static final int popup_hide_left = 2130772021;
        public static final int popup_hide_right = 2130772022;
        public static final int popup_show = 2130772023;
        public static final int shake = 2130772024;
    }

    public static final class attr {
        private attr () {
        }

        public static final int cblurRadius = 2130968760;
        public static final int cdownsampleFactor = 2130968761;
        public static final int collapsedHeight = 2130968825;
        public static final int coverlayColor = 2130968943;
        public static final int cs_banner_place_id = 2130968945;
        public static final int cs_feed = 2130968946;
        public static final int cs_listIsFavorite = 2130968947;
        public static final int cs_place_id = 2130968948;
        public static final int cs_readerCloseOnSwipe = 2130968949;
        public static final int cs_readerTransitionAnimation = 2130968950;
        public static final int dragDismissDistance = 2130969003;
        public static final int dragDismissEnableBottomDrag = 2130969004;
        public static final int dragDismissFraction = 2130969005;
        public static final int dragDismissScale = 2130969006;
        public static final int dragElasticity = 2130969007;
        public static final int enableScaleX = 2130969040;
        public static final int ignoreNestedScrollWarnings = 2130969195;
    }

    public static final class bool {
        private bool () {
        }

        public static final int cs_sandbox = 2131034116;
        public static final int defaultMuted = 2131034117;
        public static final int isFullscreen = 2131034121;
        public static final int isTablet = 2131034122;
    }

    public static final class color {
        private color () {
        }

        public static final int black = 2131099681;
        public static final int cs_half_gray = 2131099711;
        public static final int cs_loaderColor = 2131099712;
        public static final int cs_progressMaxActive = 2131099713;
        public static final int cs_progressPrimary = 2131099714;
        public static final int cs_progressSecondary = 2131099715;
        public static final int default_overlay_color = 2131099716;
        public static final int gray_scale = 2131099766;
        public static final int white = 2131100451;
    }

    public static final class dimen {
        private dimen () {
        }

        public static final int cs_tablet_height = 2131165279;
        public static final int cs_tablet_width = 2131165280;
    }

    public static final class drawable {
        private drawable () {
        }

        public static final int cs_bookmark = 2131231117;
        public static final int cs_bookmark_disabled = 2131231118;
        public static final int cs_bookmark_outline = 2131231119;
        public static final int cs_bookmark_outline_disabled = 2131231120;
        public static final int cs_circle_shape = 2131231121;
        public static final int cs_circular_progress_bar = 2131231122;
        public static final int cs_share = 2131231123;
        public static final int cs_share_disabled = 2131231124;
        public static final int cs_story_border_square = 2131231125;
        public static final int cs_swipe_down_arrow = 2131231126;
        public static final int cs_thumb_down = 2131231127;
        public static final int cs_thumb_down_disabled = 2131231128;
        public static final int cs_thumb_down_outline = 2131231129;
        public static final int cs_thumb_down_outline_disabled = 2131231130;
        public static final int cs_thumb_up = 2131231131;
        public static final int cs_thumb_up_disabled = 2131231132;
        public static final int cs_thumb_up_outline = 2131231133;
        public static final int cs_thumb_up_outline_disabled = 2131231134;
        public static final int ic_bookmark_black_24dp = 2131231146;
        public static final int ic_bookmark_gray_24dp = 2131231147;
        public static final int ic_bookmark_outline_black_24dp = 2131231148;
        public static final int ic_bookmark_outline_gray_24dp = 2131231149;
        public static final int ic_new_ugc = 2131231167;
        public static final int ic_refresh = 2131231168;
        public static final int ic_refresh_list = 2131231169;
        public static final int ic_share_status = 2131231171;
        public static final int ic_sound_cell = 2131231172;
        public static final int ic_sound_off = 2131231173;
        public static final int ic_sound_on = 2131231174;
        public static final int ic_stories_close = 2131231177;
        public static final int ic_stories_status_dislike = 2131231178;
        public static final int ic_stories_status_favorite = 2131231179;
        public static final int ic_stories_status_like = 2131231180;
        public static final int ic_stories_status_sound = 2131231181;
        public static final int ic_thumb_down_black_24dp = 2131231182;
        public static final int ic_thumb_down_gray_24dp = 2131231183;
        public static final int ic_thumb_down_outline_black_24dp = 2131231184;
        public static final int ic_thumb_down_outline_gray_24dp = 2131231185;
        public static final int ic_thumb_up_black_24dp = 2131231186;
        public static final int ic_thumb_up_gray_24dp = 2131231187;
        public static final int ic_thumb_up_outline_black_24dp = 2131231188;
        public static final int ic_thumb_up_outline_gray_24dp = 2131231189;
        public static final int rounded_gradient_black = 2131231266;
        public static final int story_gradient = 2131231273;
        public static final int story_gradient_black = 2131231274;
        public static final int story_gradient_circle = 2131231275;
        public static final int story_gradient_rounded = 2131231276;
        public static final int story_gradient_square = 2131231277;
        public static final int widget_background = 2131231281;
        public static final int widget_item_background = 2131231282;
    }

    public static final class id {
        private id () {
        }

        public static final int additionalErrorText = 2131361870;
        public static final int animatedContainer = 2131361884;
        public static final int back_progress = 2131361895;
        public static final int background = 2131361896;
        public static final int bannerContainer = 2131361897;
        public static final int bannerView = 2131361898;
        public static final int banner_pager = 2131361899;
        public static final int baseLayout = 2131361901;
        public static final int blockView = 2131361906;
        public static final int border = 2131361908;
        public static final int borderContainer = 2131361909;
        public static final int bottom_line = 2131361912;
        public static final int buttonBackground = 2131361923;
        public static final int buttonText = 2131361925;
        public static final int cell_gradient = 2131361933;
        public static final int close_area = 2131361951;
        public static final int close_button = 2131361952;
        public static final int container = 2131361959;
        public static final int container1 = 2131361960;
        public static final int container2 = 2131361961;
        public static final int container3 = 2131361962;
        public static final int container4 = 2131361963;
        public static final int contentContainer = 2131361969;
        public static final int contentWebView = 2131361971;
        public static final int cs_widget_container = 2131361978;
        public static final int cube = 2131361979;
        public static final int depth = 2131361992;
        public static final int description = 2131361993;
        public static final int dialogArea = 2131361999;
        public static final int dislikeButton = 2131362008;
        public static final int draggable_frame = 2131362017;
        public static final int editBorderContainer = 2131362024;
        public static final int editContainer = 2131362025;
        public static final int editText = 2131362026;
        public static final int emptyArea = 2131362032;
        public static final int favoriteButton = 2131362043;
        public static final int front_progress = 2131362058;
        public static final int gameContainer = 2131362062;
        public static final int gameProgressLoader = 2131362063;
        public static final int gameRefresh = 2131362064;
        public static final int gameRefreshContainer = 2131362065;
        public static final int gameWebviewContainer = 2131362066;
        public static final int goods_container = 2131362071;
        public static final int goods_list = 2131362072;
        public static final int gr_content_layout = 2131362073;
        public static final int hasAudio = 2131362080;
        public static final int hide_goods = 2131362082;
        public static final int hide_goods_container = 2131362083;
        public static final int ias_above_buttons_panel = 2131362090;
        public static final int ias_black_bottom = 2131362091;
        public static final int ias_black_mask = 2131362092;
        public static final int ias_black_top = 2131362093;
        public static final int ias_buttons_panel = 2131362094;
        public static final int ias_close_button = 2131362095;
        public static final int ias_dialog_container = 2131362096;
        public static final int ias_file_picker_container = 2131362097;
        public static final int ias_iam_reader_container = 2131362098;
        public static final int ias_iam_reader_content = 2131362099;
        public static final int ias_inv_mask = 2131362100;
        public static final int ias_outer_top_container = 2131362101;
        public static final int ias_progress = 2131362102;
        public static final int ias_reader_gradient = 2131362103;
        public static final int ias_refresh_button = 2131362104;
        public static final int ias_stories_pager = 2131362105;
        public static final int ias_stories_top_container = 2131362106;
        public static final int ias_stories_view = 2131362107;
        public static final int ias_timeline = 2131362108;
        public static final int ias_timeline_container = 2131362109;
        public static final int image = 2131362117;
        public static final int image1 = 2131362118;
        public static final int image2 = 2131362119;
        public static final int image3 = 2131362120;
        public static final int image4 = 2131362121;
        public static final int inner_cv = 2131362130;
        public static final int invMask = 2131362131;
        public static final int item_cv = 2131362135;
        public static final int layout = 2131362140;
        public static final int likeButton = 2131362146;
        public static final int loader = 2131362153;
        public static final int loaderContainer = 2131362154;
        public static final int loader_container = 2131362155;
        public static final int max_progress = 2131362185;
        public static final int oldPrice = 2131362245;
        public static final int outerLayout = 2131362263;
        public static final int parentContainer = 2131362270;
        public static final int price = 2131362288;
        public static final int progress_background = 2131362291;
        public static final int progress_foreground = 2131362293;
        public static final int refresh_button = 2131362301;
        public static final int scrollContainer = 2131362320;
        public static final int shareButton = 2131362352;
        public static final int soundButton = 2131362373;
        public static final int source = 2131362374;
        public static final int stories = 2131362399;
        public static final int stories_fragments_layout = 2131362400;
        public static final int text = 2131362423;
        public static final int title = 2131362443;
        public static final int video = 2131362469;
        public static final int webView = 2131362479;
        public static final int webViewContainer = 2131362480;
    }

    public static final class integer {
        private integer () {
        }

        public static final int cs_stories_mirror = 2131427335;
        public static final int default_blur_radius = 2131427336;
        public static final int default_downsample_factor = 2131427337;
        public static final int mirrorScaleX = 2131427379;
    }

    public static final class layout {
        private layout () {
        }

        public static final int cs_activity_stories = 2131558433;
        public static final int cs_banner_inflate_error_layout = 2131558434;
        public static final int cs_banner_item = 2131558435;
        public static final int cs_banner_list_item = 2131558436;
        public static final int cs_banner_widget = 2131558437;
        public static final int cs_buttons_panel = 2131558438;
        public static final int cs_buttons_panel_layout = 2131558439;
        public static final int cs_custom_icon = 2131558440;
        public static final int cs_dialog_layout = 2131558441;
        public static final int cs_empty_layout = 2131558442;
        public static final int cs_fragment_stories = 2131558443;
        public static final int cs_fragment_stories_empty = 2131558444;
        public static final int cs_game_reader_content_layout = 2131558445;
        public static final int cs_game_reader_layout = 2131558446;
        public static final int cs_goods_custom = 2131558447;
        public static final int cs_goods_default_item = 2131558448;
        public static final int cs_goods_recycler = 2131558449;
        public static final int cs_inappmessage_bottomsheet_layout = 2131558450;
        public static final int cs_inappmessage_content_layout = 2131558451;
        public static final int cs_inappmessage_fullscreen_layout = 2131558452;
        public static final int cs_inappmessage_inflate_error_layout = 2131558453;
        public static final int cs_inappmessage_popup_layout = 2131558454;
        public static final int cs_inappmessage_toast_layout = 2131558455;
        public static final int cs_mainscreen_stories_draggable = 2131558456;
        public static final int cs_mainscreen_stories_draggable_tablet = 2131558457;
        public static final int cs_overlap_dialog_fragment = 2131558458;
        public static final int cs_pausable_progress = 2131558459;
        public static final int cs_progress_bar = 2131558460;
        public static final int cs_stories_dialog_fragment = 2131558461;
        public static final int cs_story_list_custom_item = 2131558462;
        public static final int cs_story_list_inner_favorite = 2131558463;
        public static final int cs_story_list_inner_item = 2131558464;
        public static final int cs_story_list_inner_ugc = 2131558465;
        public static final int cs_story_list_video_inner_item = 2131558466;
        public static final int cs_widget_grid_item = 2131558467;
    }

    public static final class string {
        private string () {
        }

        public static final int csApiKey = 2131951689;
        public static final int game_reader_already_opened_error = 2131951715;
        public static final int ias_api_key_error = 2131951729;
        public static final int ias_builder_tags_length_error = 2131951730;
        public static final int ias_builder_user_length_error = 2131951731;
        public static final int ias_context_is_null = 2131951732;
        public static final int ias_min_free_space_error = 2131951733;
        public static final int ias_npe_manager = 2131951734;
        public static final int ias_only_anonymous_usage_stat = 2131951735;
        public static final int ias_only_anonymous_usage_user = 2131951736;
        public static final int ias_set_anon_clear_user = 2131951737;
        public static final int ias_setter_tags_length_error = 2131951738;
        public static final int ias_setter_user_length_error = 2131951739;
        public static final int ias_tag_pattern_error = 2131951740;
        public static final int ias_usage_without_user_and_device = 2131951741;
        public static final int ias_user_cant_change_with_anonymous = 2131951742;
    }

    public static final class style {
        private style () {
        }

        public static final int OverlapDialogTheme = 2132017475;
        public static final int StoriesSDKAppTheme = 2132017601;
        public static final int StoriesSDKAppTheme_AppBarOverlay = 2132017602;
        public static final int StoriesSDKAppTheme_DialogTheme = 2132017603;
        public static final int StoriesSDKAppTheme_GameActivity = 2132017604;
        public static final int StoriesSDKAppTheme_GoodsDialog = 2132017605;
        public static final int StoriesSDKAppTheme_InAppMessageActivity = 2132017606;
        public static final int StoriesSDKAppTheme_NewDialogTheme = 2132017607;
        public static final int StoriesSDKAppTheme_NoActionBar = 2132017608;
        public static final int StoriesSDKAppTheme_NonTransparent = 2132017609;
        public static final int StoriesSDKAppTheme_PopupOverlay = 2132017610;
        public static final int StoriesSDKAppTheme_Transparent = 2132017611;
    }

    public static final class styleable {
        private styleable () {
        }

        public static final int[] BannerList = {2130968945};
        public static final int BannerList_cs_banner_place_id = 0;
        public static final int[] BannerPlace = {2130968948};
        public static final int BannerPlace_cs_place_id = 0;
        public static final int[] BottomSheetLayout = {2130968825};
        public static final int BottomSheetLayout_collapsedHeight = 0;
        public static final int[] ElasticDragDismissFrameLayout = {
                2130969003,
                2130969004,
                2130969005,
                2130969006,
                2130969007,
                2130969040,
                2130969195};
        public static final int ElasticDragDismissFrameLayout_dragDismissDistance = 0;
        public static final int ElasticDragDismissFrameLayout_dragDismissEnableBottomDrag = 1;
        public static final int ElasticDragDismissFrameLayout_dragDismissFraction = 2;
        public static final int ElasticDragDismissFrameLayout_dragDismissScale = 3;
        public static final int ElasticDragDismissFrameLayout_dragElasticity = 4;
        public static final int ElasticDragDismissFrameLayout_enableScaleX = 5;
        public static final int ElasticDragDismissFrameLayout_ignoreNestedScrollWarnings = 6;
        public static final int[] ReaderPager = {
                2130968949,
                2130968950};
        public static final int ReaderPager_cs_readerCloseOnSwipe = 0;
        public static final int ReaderPager_cs_readerTransitionAnimation = 1;
        public static final int[] StoriesList = {
                2130968946,
                2130968947};
        public static final int StoriesList_cs_feed = 0;
        public static final int StoriesList_cs_listIsFavorite = 1;
        public static final int[] StoriesSDKAppTheme_BlurringView = {
                2130968760,
                2130968761,
                2130968943};
        public static final int StoriesSDKAppTheme_BlurringView_cblurRadius = 0;
        public static final int StoriesSDKAppTheme_BlurringView_cdownsampleFactor = 1;
        public static final int StoriesSDKAppTheme_BlurringView_coverlayColor = 2;
    }

    public static final class xml {
        private xml () {
        }

        public static final int galvevo_file_path = 2132148228;
    }
}
