package com.yandex.pay.core.navigation;

public final class R {
  private R() {}

  public static final class id {
    private id() {}

    public static final int ypay_bottomsheet_container = 0x7f0a0334;

    public static final int ypay_bottomsheet_fragment_container = 0x7f0a0335;

    public static final int ypay_container = 0x7f0a033c;
  }
}
