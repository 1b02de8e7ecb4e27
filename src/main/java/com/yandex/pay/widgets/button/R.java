package com.yandex.pay.widgets.button;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int ypay_button_type = 0x7f040594;

    public static final int ypay_color_scheme = 0x7f040595;

    public static final int ypay_corner_radius = 0x7f040598;

    public static final int ypay_has_outline_border = 0x7f040599;
  }

  public static final class color {
    public static final int ypay_default_0 = 0x7f060381;

    public static final int ypay_default_200 = 0x7f060383;

    public static final int ypay_default_600 = 0x7f060388;

    public static final int ypay_default_900 = 0x7f06038b;

    public static final int ypay_payment_button_edge_effect = 0x7f06039f;

    public static final int ypay_static_black = 0x7f0603ad;

    public static final int ypay_text_primary = 0x7f0603c3;

    private color() {}
  }

  public static final class dimen {
    public static final int ypay_default_button_height = 0x7f070371;

    public static final int ypay_default_button_title_end_padding = 0x7f070372;

    public static final int ypay_default_corner_radius = 0x7f070373;

    public static final int ypay_default_subtitle_text_size = 0x7f070374;

    public static final int ypay_default_title_text_size = 0x7f070375;

    public static final int ypay_max_button_loader_size = 0x7f0703d7;

    private dimen() {}
  }

  public static final class drawable {
    public static final int ypay_container_plus_logo_black = 0x7f08027d;

    public static final int ypay_container_split_logo_black = 0x7f08027e;

    public static final int ypay_gradient_pay_button_dark_orange = 0x7f080285;

    public static final int ypay_gradient_pay_button_dark_pink = 0x7f080286;

    public static final int ypay_gradient_pay_button_dark_purple = 0x7f080287;

    public static final int ypay_gradient_pay_button_light_orange = 0x7f080288;

    public static final int ypay_gradient_pay_button_light_orange_outline = 0x7f080289;

    public static final int ypay_gradient_split_button_dark_green = 0x7f08028a;

    public static final int ypay_gradient_split_button_dark_green_dark = 0x7f08028b;

    public static final int ypay_gradient_split_button_dark_green_light = 0x7f08028c;

    public static final int ypay_gradient_split_button_light_green = 0x7f08028d;

    public static final int ypay_gradient_split_button_light_green_outline = 0x7f08028e;

    public static final int ypay_ic_ellipse_loading = 0x7f0802c0;

    public static final int ypay_ic_logo_dark_theme_en = 0x7f0802cd;

    public static final int ypay_ic_logo_dark_theme_ru = 0x7f0802ce;

    public static final int ypay_ic_logo_light_theme_en = 0x7f0802cf;

    public static final int ypay_ic_logo_light_theme_ru = 0x7f0802d0;

    public static final int ypay_ic_pay_logo_black_en = 0x7f0802da;

    public static final int ypay_ic_pay_logo_black_ru = 0x7f0802db;

    public static final int ypay_ic_plus_logo_black = 0x7f0802e2;

    public static final int ypay_ic_split_logo_black = 0x7f0802ef;

    public static final int ypay_ic_split_logo_dark_theme_en = 0x7f0802f0;

    public static final int ypay_ic_split_logo_dark_theme_ru = 0x7f0802f1;

    public static final int ypay_ic_split_logo_light_theme_en = 0x7f0802f2;

    public static final int ypay_ic_split_logo_light_theme_ru = 0x7f0802f3;

    private drawable() {}
  }

  public static final class id {
    public static final int by_theme = 0x7f0a0086;

    public static final int checkout = 0x7f0a0098;

    public static final int containerContent = 0x7f0a00ac;

    public static final int containerData = 0x7f0a00ad;

    public static final int containerMain = 0x7f0a00ae;

    public static final int containerTitle = 0x7f0a00af;

    public static final int dark = 0x7f0a00c0;

    public static final int imageLogo = 0x7f0a014a;

    public static final int light = 0x7f0a0161;

    public static final int pay = 0x7f0a01e5;

    public static final int progressLoading = 0x7f0a01f2;

    public static final int textErrorMessage = 0x7f0a027a;

    public static final int textSubtitle = 0x7f0a027e;

    public static final int textTitle = 0x7f0a027f;

    private id() {}
  }

  public static final class layout {
    public static final int ypay_view_button_pay = 0x7f0d00d2;

    private layout() {}
  }

  public static final class string {
    public static final int ypay_cashback_img_n = 0x7f130170;

    public static final int ypay_cashback_n_points_or_in_split = 0x7f13017b;

    public static final int ypay_checkout_long = 0x7f130187;

    public static final int ypay_checkout_short = 0x7f130188;

    public static final int ypay_error = 0x7f1301d7;

    public static final int ypay_img_in_split = 0x7f1301e1;

    public static final int ypay_n_points_or_in_split = 0x7f1301fc;

    public static final int ypay_pay_in_split_with = 0x7f130210;

    public static final int ypay_pay_with = 0x7f130212;

    public static final int ypay_something_went_wrong = 0x7f13026a;

    public static final int ypay_something_wrong = 0x7f13026b;

    public static final int ypay_split_with = 0x7f130288;

    public static final int ypay_ui_language = 0x7f13028f;

    public static final int ypay_using_img_pay = 0x7f13029b;

    private string() {}
  }

  public static final class style {
    public static final int YPayTextAppearance = 0x7f1404a1;

    public static final int YPayTextAppearance_Heading = 0x7f1404a6;

    public static final int YPayTextAppearance_Heading_S = 0x7f1404ab;

    public static final int YPayTextAppearance_Heading_S_Medium = 0x7f1404ac;

    public static final int YPayTextAppearance_Text = 0x7f1404b5;

    public static final int YPayTextAppearance_Text_XS = 0x7f1404d0;

    public static final int YPayTextAppearance_Text_XS_Medium = 0x7f1404d3;

    private style() {}
  }

  public static final class styleable {
    public static final int[] YPayButton = {
      0x7f040594, 0x7f040595, 0x7f040598, 0x7f040599
    };

    public static final int YPayButton_ypay_button_type = 0;

    public static final int YPayButton_ypay_color_scheme = 1;

    public static final int YPayButton_ypay_corner_radius = 2;

    public static final int YPayButton_ypay_has_outline_border = 3;

    private styleable() {}
  }
}
