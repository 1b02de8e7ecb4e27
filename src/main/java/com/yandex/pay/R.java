package com.yandex.pay;

public final class R {
  private R() {
  }

  public static final class attr {
    public static final int ypay_button_type = 2130970004;
    public static final int ypay_color_scheme = 2130970005;
    public static final int ypay_corner_radius = 2130970008;
    private attr() {
    }
  }

  public static final class id {
    public static final int by_theme = 2131361926;
    public static final int checkout = 2131361944;
    public static final int dark = 2131361984;
    public static final int light = 2131362145;
    public static final int openBrowserButton = 2131362248;
    public static final int pay = 2131362277;
    public static final int ypayClose = 2131362544;
    public static final int ypayLoadingProgress = 2131362558;
    public static final int ypayLoadingSubtitle = 2131362559;
    public static final int ypayLoadingTitle = 2131362560;
    public static final int ypayLogo = 2131362561;
    public static final int ypay_button = 2131362614;
    private id() {
    }
  }


  public static final class layout {
    public static final int ypay_activity_chrome_tab = 2131558583;
    public static final int ypay_view_pay_button = 2131558616;
    private layout() {
    }
  }

  public static final class styleable {
    public static final int[] YPayButton = { 2130970004, 2130970005, 2130970008, 2130970009 };
    public static final int YPayButton_ypay_button_type = 0;
    public static final int YPayButton_ypay_color_scheme = 1;
    public static final int YPayButton_ypay_corner_radius = 2;
    public static final int YPayButton_ypay_has_outline_border = 3;
    private styleable() {
    }
  }
}
