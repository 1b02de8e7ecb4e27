/*
 * Forwards onboarding load results from the stories SDK to Flutter. One OnboardingFlutterApi is
 * built on the plugin binding's BinaryMessenger at construction, and each callback, for error or
 * for success, wraps its arguments with this bridge into a task posted through ViewDispatcher
 * instead of calling the channel directly.
 */
package unnamed;

import com.galvevo.sdk.stories.outercallbacks.common.onboarding.OnboardingLoadCallback;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;

public final class OnboardingBridge implements OnboardingLoadCallback {
    public final FlutterPlugin.FlutterPluginBinding binding;
    public final OnboardingFlutterApi channel;

    public OnboardingBridge(FlutterPlugin.FlutterPluginBinding binding) {
        this.binding = binding;
        Object companion = OnboardingFlutterApi.companion;
        BinaryMessenger binaryMessenger = binding.getBinaryMessenger();
        Checks.checkExpression(binaryMessenger, "getBinaryMessenger(...)");
        // Built once, so both callbacks share one channel on the same messenger.
        this.channel = new OnboardingFlutterApi(binaryMessenger);
    }

    @Override // com.galvevo.sdk.stories.outercallbacks.common.onboarding.OnboardingLoadCallback
    public final void onboardingLoadError(String storyId, String errorText) {
        ViewDispatcher.post(this.binding, new DeferredCall(this, storyId, errorText, 6));
    }

    @Override // com.galvevo.sdk.stories.outercallbacks.common.onboarding.OnboardingLoadCallback
    public final void onboardingLoadSuccess(int onboardingsCount, String storyId) {
        ViewDispatcher.post(this.binding, new OnboardingSuccessTask(this, onboardingsCount, storyId));
    }
}
