/*
 * Forwards each display-features value to its target. Kind 0 treats the target as a Flutter view
 * and sets its display features; any other kind casts it to a window-info listener and notifies it
 * of the change.
 */
package unnamed;

import io.flutter.embedding.android.FlutterView;

public final class WindowInfoConsumer implements ValueConsumer {
    public final int kind;
    public final Object target;

    public WindowInfoConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((FlutterView) this.target).setWindowInfoListenerDisplayFeatures((DisplayFeaturesInfo) obj);
                return;
            default: {
                WindowInfoSource source = (WindowInfoSource) this.target;
                DisplayFeaturesInfo info = (DisplayFeaturesInfo) obj;
                ((WindowInfoListener) source).onDisplayFeaturesChanged(info);
                return;
            }
        }
    }
}
