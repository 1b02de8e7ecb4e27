// Stand-in for the Flutter engine's PlatformView (io.flutter is not served): an Android view shown inside Flutter.
package io.flutter.plugin.platform;

import android.view.View;

/**
 * Only getView and dispose are here; Flutter's PlatformView also has default attach, detach and
 * input-connection callbacks.
 */
public interface PlatformView {
    View getView();

    void dispose();
}
