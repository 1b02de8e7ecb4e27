package unnamed;

import com.galvevo.sdk.stories.outercallbacks.common.reader.SlideData;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

/**
 * Sends one slide tap to Flutter over a pigeon channel: action 0 is favorite, 1 is dislike, any
 * other is like. The message is the mapped slide, which may be null, then value.
 */
public final class StoryTapAction implements ConfigSnapshot {
    public final int action;
    public final SlideData slide;
    public final WidgetHost dispatcher;
    public final boolean value;

    public StoryTapAction(SlideData slideData, WidgetHost widgetHost, boolean z, int i) {
        this.action = i;
        this.slide = slideData;
        this.dispatcher = widgetHost;
        this.value = z;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                SlideDto slideDto = this.slide != null ? ViewDispatcher.mapSlideData(this.slide) : null;
                CallbackApi api = this.dispatcher.callbackApi;
                MessengerRef messengerRef = new MessengerRef(0);
                String suffix = api.channelSuffix;
                // The suffix is appended after a dot only when non-empty. For example, suffix "a"
                // gives "...onFavoriteTap.a", and an empty suffix leaves the base name.
                String channelName = TextHelpers.join("dev.flutter.pigeon.galvevo_plugin.IASCallBacksFlutterApi.onFavoriteTap",
                        suffix.length() > 0 ? ".".concat(suffix) : "");
                BinaryMessenger messenger = api.binaryMessenger;
                CallbackApiCompanion companion = CallbackApi.Companion;
                MessageCodec codec = Checks.pigeonCodec();
                // The last ChannelReply argument differs per action: 25 here, 23 for dislike, 24
                // for like.
                new BasicMessageChannel<>(messenger, channelName, codec).send(ArrayLists.listOf(slideDto, Boolean.valueOf(this.value)), new ChannelReply(messengerRef, channelName, 25));
                return UnitValue.INSTANCE;
            }
            case 1: {
                SlideDto slideDto = this.slide != null ? ViewDispatcher.mapSlideData(this.slide) : null;
                CallbackApi api = this.dispatcher.callbackApi;
                MessengerRef messengerRef = new MessengerRef(0);
                String suffix = api.channelSuffix;
                String channelName = TextHelpers.join("dev.flutter.pigeon.galvevo_plugin.IASCallBacksFlutterApi.onDislikeStoryTap",
                        suffix.length() > 0 ? ".".concat(suffix) : "");
                BinaryMessenger messenger = api.binaryMessenger;
                CallbackApiCompanion companion = CallbackApi.Companion;
                MessageCodec codec = Checks.pigeonCodec();
                new BasicMessageChannel<>(messenger, channelName, codec).send(ArrayLists.listOf(slideDto, Boolean.valueOf(this.value)), new ChannelReply(messengerRef, channelName, 23));
                return UnitValue.INSTANCE;
            }
            default: {
                SlideDto slideDto = this.slide != null ? ViewDispatcher.mapSlideData(this.slide) : null;
                CallbackApi api = this.dispatcher.callbackApi;
                MessengerRef messengerRef = new MessengerRef(0);
                String suffix = api.channelSuffix;
                String channelName = TextHelpers.join("dev.flutter.pigeon.galvevo_plugin.IASCallBacksFlutterApi.onLikeStoryTap",
                        suffix.length() > 0 ? ".".concat(suffix) : "");
                BinaryMessenger messenger = api.binaryMessenger;
                CallbackApiCompanion companion = CallbackApi.Companion;
                MessageCodec codec = Checks.pigeonCodec();
                new BasicMessageChannel<>(messenger, channelName, codec).send(ArrayLists.listOf(slideDto, Boolean.valueOf(this.value)), new ChannelReply(messengerRef, channelName, 24));
                return UnitValue.INSTANCE;
            }
        }
    }
}
