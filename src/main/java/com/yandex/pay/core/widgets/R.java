package com.yandex.pay.core.widgets;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int ypay_bg_switch_thumb = 0x7f080264;

    public static final int ypay_bg_switch_track = 0x7f080265;

    public static final int ypay_bg_tooltip = 0x7f080266;

    public static final int ypay_ic_tooltip_pointer = 0x7f0802f7;

    private drawable() {}
  }

  public static final class id {
    public static final int PlusButton = 0x7f0a0007;

    public static final int icon = 0x7f0a013e;

    public static final int limitInfo = 0x7f0a0163;

    public static final int trialToggle = 0x7f0a029d;

    public static final int yPayAccruedPointsTitle = 0x7f0a02bb;

    public static final int yPayAccruedPointsTitle2 = 0x7f0a02bc;

    public static final int yPayCashbackLinearLayoutHeader = 0x7f0a02bd;

    public static final int yPayCashbackLinearLayoutHeader2 = 0x7f0a02be;

    public static final int yPayContainerPlusButton = 0x7f0a02bf;

    public static final int yPaySeparator = 0x7f0a02c0;

    public static final int yPayTitleText = 0x7f0a02c1;

    public static final int ypayBankShimmerDivider1 = 0x7f0a02c3;

    public static final int ypayBankShimmerDivider2 = 0x7f0a02c4;

    public static final int ypayBankShimmerDivider3 = 0x7f0a02c5;

    public static final int ypayBankShimmerDivider4 = 0x7f0a02c6;

    public static final int ypayCardContainerMain = 0x7f0a02d8;

    public static final int ypayCardInfo = 0x7f0a02d9;

    public static final int ypayCardLogo = 0x7f0a02da;

    public static final int ypayCardNetworkLast4 = 0x7f0a02db;

    public static final int ypayCardSmallData = 0x7f0a02dc;

    public static final int ypayCarouselCardCashback = 0x7f0a02dd;

    public static final int ypayCarouselCardLogo = 0x7f0a02de;

    public static final int ypayCarouselCardName = 0x7f0a02df;

    public static final int ypayCarouselCardNetworkWithLast4 = 0x7f0a02e0;

    public static final int ypayCarouselNewCardCashback = 0x7f0a02e1;

    public static final int ypayCarouselNewPaymentTokenCashback = 0x7f0a02e2;

    public static final int ypayCarouselNewPaymentTokenData = 0x7f0a02e3;

    public static final int ypayCarouselNewPaymentTokenLogo = 0x7f0a02e4;

    public static final int ypayCarouselNewPaymentTokenTitle = 0x7f0a02e5;

    public static final int ypayCarouselSbp = 0x7f0a02e6;

    public static final int ypayCarouselSbpBankName = 0x7f0a02e7;

    public static final int ypayCarouselSbpCashback = 0x7f0a02e8;

    public static final int ypayCarouselSbpContainerMain = 0x7f0a02e9;

    public static final int ypayCarouselSbpLogo = 0x7f0a02ea;

    public static final int ypayCarouselSbpTokenData = 0x7f0a02eb;

    public static final int ypayCashbackBadge = 0x7f0a02ec;

    public static final int ypayCashbackLimitBox = 0x7f0a02ee;

    public static final int ypayItemBankArrow = 0x7f0a02f8;

    public static final int ypayItemBankContainerRoot = 0x7f0a02f9;

    public static final int ypayItemBankLogo = 0x7f0a02fa;

    public static final int ypayItemBankSubtitle = 0x7f0a02fb;

    public static final int ypayItemBankTitle = 0x7f0a02fc;

    public static final int ypayLinearlayout = 0x7f0a02fd;

    public static final int ypayPlusCardContainerMain = 0x7f0a0305;

    public static final int ypayPlusCardSmallBackground = 0x7f0a0306;

    public static final int ypayPlusCardSmallBadge = 0x7f0a0307;

    public static final int ypayPlusCardSmallContainerSubtitle = 0x7f0a0308;

    public static final int ypayPlusCardSmallData = 0x7f0a0309;

    public static final int ypayPlusCardSmallLogo = 0x7f0a030a;

    public static final int ypayPlusCardSmallSubtitle = 0x7f0a030b;

    public static final int ypayPlusCardSmallTitle = 0x7f0a030c;

    public static final int ypayPlusNewCardData = 0x7f0a030d;

    public static final int ypayRadioAccessoryState = 0x7f0a0310;

    public static final int ypayRecyclerBankList = 0x7f0a0311;

    public static final int ypaySbpTokenBadgeCashback = 0x7f0a0312;

    public static final int ypaySbpTokenLogo = 0x7f0a0313;

    public static final int ypaySbpTokenRadioAccessory = 0x7f0a0314;

    public static final int ypaySbpTokenSubtitle = 0x7f0a0315;

    public static final int ypaySbpTokenTitle = 0x7f0a0316;

    public static final int ypaySeparator = 0x7f0a0317;

    public static final int ypayShimmerBalance = 0x7f0a0318;

    public static final int ypaySmallPlusCard = 0x7f0a031a;

    public static final int ypaySplitDiscountText = 0x7f0a031c;

    public static final int ypaySplitImageContainerRoot = 0x7f0a031d;

    public static final int ypaySplitImageLeftEar = 0x7f0a031e;

    public static final int ypaySplitImageRightEar = 0x7f0a031f;

    public static final int ypayTextBankLetter = 0x7f0a0323;

    public static final int ypayTextview = 0x7f0a0324;

    public static final int ypayTooltipPointer = 0x7f0a0326;

    public static final int ypayTooltipText = 0x7f0a0327;

    public static final int ypayViewBankShimmerLogo = 0x7f0a032d;

    public static final int ypayViewBankShimmerText = 0x7f0a032e;

    public static final int ypay_badge_image = 0x7f0a0330;

    public static final int ypay_badge_main_container = 0x7f0a0331;

    public static final int ypay_badge_text = 0x7f0a0332;

    public static final int ypay_card_plus_button_text = 0x7f0a0337;

    public static final int ypay_card_plus_logo = 0x7f0a0338;

    public static final int ypay_card_plus_title = 0x7f0a0339;

    public static final int ypay_cashback_badge = 0x7f0a033a;

    public static final int ypay_container_mainbutton = 0x7f0a033d;

    public static final int ypay_image_arrow_navigation = 0x7f0a0343;

    public static final int ypay_image_plus = 0x7f0a0344;

    public static final int ypay_plus_card_button = 0x7f0a034a;

    public static final int ypay_plus_card_container_text = 0x7f0a034b;

    public static final int ypay_plus_card_radio_accessory_state = 0x7f0a034c;

    public static final int ypay_plus_card_subline_text = 0x7f0a034d;

    public static final int ypay_plus_point_return_why = 0x7f0a034f;

    public static final int ypay_plus_points_return = 0x7f0a0350;

    public static final int ypay_shimmer_balance = 0x7f0a0353;

    public static final int ypay_title_return = 0x7f0a0359;

    public static final int ypay_title_subtext = 0x7f0a035a;

    public static final int ypay_title_text = 0x7f0a035b;

    private id() {}
  }

  public static final class layout {
    public static final int ypay_badge_plus_points = 0x7f0d00b8;

    public static final int ypay_base_bank_payment_token_delegate = 0x7f0d00b9;

    public static final int ypay_base_card_delegate = 0x7f0d00ba;

    public static final int ypay_carousel_bank_payment_token_delegate = 0x7f0d00bb;

    public static final int ypay_carousel_card_delegate = 0x7f0d00bc;

    public static final int ypay_carousel_new_bank_payment_token_delegate = 0x7f0d00bd;

    public static final int ypay_carousel_new_card_delegate = 0x7f0d00be;

    public static final int ypay_carousel_plus_card_delegate = 0x7f0d00bf;

    public static final int ypay_item_bank_delegate = 0x7f0d00c1;

    public static final int ypay_item_bank_shimmer_delegate = 0x7f0d00c2;

    public static final int ypay_item_banks_by_letter_delegate = 0x7f0d00c3;

    public static final int ypay_item_cashback_paycard_info = 0x7f0d00c4;

    public static final int ypay_item_cashback_plus_card_info = 0x7f0d00c5;

    public static final int ypay_start_plus_button = 0x7f0d00cd;

    public static final int ypay_view_bank_shimmer = 0x7f0d00ce;

    public static final int ypay_view_basement_plus = 0x7f0d00cf;

    public static final int ypay_view_main_button = 0x7f0d00d7;

    public static final int ypay_view_plus_card_big = 0x7f0d00d9;

    public static final int ypay_view_plus_card_delegate = 0x7f0d00da;

    public static final int ypay_view_plus_card_small = 0x7f0d00db;

    public static final int ypay_view_tooltip = 0x7f0d00df;

    public static final int ypay_view_trial_plus = 0x7f0d00e0;

    public static final int ypay_view_user_split_discount = 0x7f0d00e1;

    private layout() {}
  }
}
