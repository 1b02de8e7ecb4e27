/*
 * Exposes the single-story API to Flutter through two Pigeon message channels and hooks a load
 * callback into that API. The constructor checks that its required arguments are non-null, stores
 * them and wraps the plugin binding. It then binds the "showOnce" and "show" channels on the
 * binding's messenger, and both use the shared Pigeon codec. Handlers are registered during
 * construction, so the object takes calls as soon as it is built.
 */
package unnamed;

import com.galvevo.sdk.AppearanceManager;
import com.galvevo.sdk.externalapi.single.IASSingleStoryExternalAPI;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

import kotlin.jvm.internal.Intrinsics;

public final class GalveVoPluginHandler implements GalveVoHostApi {
  public final AppearanceManager appearanceManager;

  public final IASSingleStoryExternalAPI iasSingleStory;

  public final PluginBinding bindingHelper;
  public final StoryCallback inAppContext;

  /**
   * Initializes the host API and sets it up to accept calls.
   */
  public GalveVoPluginHandler(
      FlutterPlugin.FlutterPluginBinding flutterPluginBinding,
      AppearanceManager appearanceManager,
      IASSingleStoryExternalAPI iasSingleStory,
      StoryCallback storyCallback
  ) {
    Intrinsics.checkNotNullParameter(appearanceManager, "appearanceManager");
    Intrinsics.checkNotNullParameter(iasSingleStory, "iasSingleStory");
    this.appearanceManager = appearanceManager;
    this.iasSingleStory = iasSingleStory;
    this.inAppContext = storyCallback;
    this.bindingHelper = new PluginBinding(flutterPluginBinding);
    // The messenger comes from the raw binding rather than from bindingHelper, and it serves both
    // channels.
    BinaryMessenger binaryMessenger = flutterPluginBinding.getBinaryMessenger();
    Intrinsics.checkNotNullExpressionValue(binaryMessenger, "getBinaryMessenger(...)");

    BasicMessageChannel messageChannel = new BasicMessageChannel(
        binaryMessenger,
        "dev.flutter.pigeon.galvevo_plugin.IASSingleStoryHostApi.showOnce" + "",
        (MessageCodec) GalvevoPigeonCodec.INSTANCE
    );
    // Both handlers hold this instance, and the index (0 here, 1 below) is the only difference
    // between them.
    messageChannel.setMessageHandler(
        new SingleStoryMessageHandler(
            this,
            0
        )
    );
    BasicMessageChannel messageChannel2 = new BasicMessageChannel(
        binaryMessenger,
        "dev.flutter.pigeon.galvevo_plugin.IASSingleStoryHostApi.show" + "",
        (MessageCodec) GalvevoPigeonCodec.INSTANCE
    );
    messageChannel2.setMessageHandler(
        new SingleStoryMessageHandler(
            this,
            1
        )
    );
    // This is registered last, after both channels, and it gets the raw Flutter binding rather
    // than this handler.
    iasSingleStory.loadCallback(
        new SingleStoryLoadCallback(
            flutterPluginBinding
        )
    );
  }
}
