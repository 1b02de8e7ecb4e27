package com.yandex.pay.widgets.badge;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.yandex.pay.widgets.badge";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final String VERSION_NAME = "2.9.0";
  public static final String METRICA_API_KEY = "METRICA_API_KEY_PLACEHOLDER";
  public static final String ERRORBOOSTER_PROJECT = "YandexPayAndroid";
}
