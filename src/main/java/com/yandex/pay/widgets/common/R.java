package com.yandex.pay.widgets.common;

public final class R {
	private R() {}
}
