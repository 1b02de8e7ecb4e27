package com.yandex.pay.core.navigation

/**
 * A navigation command that a router hands to its navigator.
 */
public interface Command
