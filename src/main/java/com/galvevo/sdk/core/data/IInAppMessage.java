/*
 * Declares what an in-app message adds to reader content: matching and per-event priority for
 * named events, type and appearance, placeholder presence, a display time window and an optional
 * frequency limit.
 */
package com.galvevo.sdk.core.data;

import com.galvevo.sdk.inappmessage.InAppMessageType;
import com.galvevo.sdk.inappmessage.ui.appearance.InAppMessageAppearance;

public interface IInAppMessage extends IReaderContent {
    @Override
    int id();

    boolean belongsToEvent(String event);

    int getEventPriority(String event);

    InAppMessageType messageType();

    boolean hasPlaceholders();

    InAppMessageAppearance inAppMessageAppearance();

    long displayFrom();

    long displayTo();

    boolean hasLimit();

    long frequencyLimit();
}
