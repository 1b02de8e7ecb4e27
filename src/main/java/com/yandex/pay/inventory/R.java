package com.yandex.pay.inventory;

public final class R {
    private R() {}
}
