/*
 * Receives a whole batch of commands in one call rather than one command at a time.
 */
package com.yandex.pay.core.navigation.bottomsheet

/**
 * Runs the bottom sheet router's commands, in list order.
 */
public interface BottomSheetNavigator {
    public fun applyCommands(commands: List<BottomSheetCommand>)
}
