/*
 * Deferred callback that forwards a story slide reaction to Flutter over a Pigeon message channel.
 * The action code chooses the channel: 0 sends the favorite tap, 1 the dislike tap, and any other
 * value the like tap. Each branch sends a two-element list holding the mapped slide, or null, and
 * the stored boolean. A channel name gets a dot-separated suffix when the callbacks API carries a
 * non-empty one.
 */
package unnamed;

import com.galvevo.sdk.stories.outercallbacks.common.reader.SlideData;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class StoryTapAction implements Function0 {
    public final int action;
    public final SlideData slide;
    public final WidgetHost dispatcher;
    public final boolean value;

    /**
     * The slide and the boolean travel as message arguments; the int only selects which callback
     * channel invoke uses.
     */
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
                // A missing slide is still sent, as a null first element, so the list always has
                // two entries.
                SlideDto slideDto = this.slide != null ? ViewDispatcher.mapSlideData(this.slide) : null;
                IasCallbacksFlutterApi api = this.dispatcher.callbacks;
                MessengerRef messengerRef = new MessengerRef(0);
                String suffix = api.channelSuffix;
                // With suffix "main" the name becomes the base name followed by ".main"; with an
                // empty suffix the base name is used unchanged.
                String channelName = "dev.flutter.pigeon.galvevo_plugin.IASCallBacksFlutterApi.onFavoriteTap".concat(
                        suffix.length() > 0 ? ".".concat(suffix) : "");
                BinaryMessenger messenger = api.messenger;
                IasCallbacksFlutterApi.Companion companion = IasCallbacksFlutterApi.Companion;
                MessageCodec codec = GalvevoPigeonCodec.INSTANCE;
                // The reply handler is built with the channel name and code 25; the dislike and
                // like branches pass 23 and 24 instead.
                new BasicMessageChannel<>(messenger, channelName, codec).send(CollectionsKt.listOf(slideDto, Boolean.valueOf(this.value)), new ChannelReplyHandler(messengerRef, channelName, 25));
                // The send is asynchronous, so Unit is returned at once to satisfy the Function0
                // contract, without waiting for a reply.
                return Unit.INSTANCE;
            }
            case 1: {
                SlideDto slideDto = this.slide != null ? ViewDispatcher.mapSlideData(this.slide) : null;
                IasCallbacksFlutterApi api = this.dispatcher.callbacks;
                MessengerRef messengerRef = new MessengerRef(0);
                String suffix = api.channelSuffix;
                String channelName = "dev.flutter.pigeon.galvevo_plugin.IASCallBacksFlutterApi.onDislikeStoryTap".concat(
                        suffix.length() > 0 ? ".".concat(suffix) : "");
                BinaryMessenger messenger = api.messenger;
                IasCallbacksFlutterApi.Companion companion = IasCallbacksFlutterApi.Companion;
                MessageCodec codec = GalvevoPigeonCodec.INSTANCE;
                new BasicMessageChannel<>(messenger, channelName, codec).send(CollectionsKt.listOf(slideDto, Boolean.valueOf(this.value)), new ChannelReplyHandler(messengerRef, channelName, 23));
                return Unit.INSTANCE;
            }
            // Every action value other than 0 and 1, negatives included, falls here and sends the
            // like tap.
            default: {
                SlideDto slideDto = this.slide != null ? ViewDispatcher.mapSlideData(this.slide) : null;
                IasCallbacksFlutterApi api = this.dispatcher.callbacks;
                MessengerRef messengerRef = new MessengerRef(0);
                String suffix = api.channelSuffix;
                String channelName = "dev.flutter.pigeon.galvevo_plugin.IASCallBacksFlutterApi.onLikeStoryTap".concat(
                        suffix.length() > 0 ? ".".concat(suffix) : "");
                BinaryMessenger messenger = api.messenger;
                IasCallbacksFlutterApi.Companion companion = IasCallbacksFlutterApi.Companion;
                MessageCodec codec = GalvevoPigeonCodec.INSTANCE;
                new BasicMessageChannel<>(messenger, channelName, codec).send(CollectionsKt.listOf(slideDto, Boolean.valueOf(this.value)), new ChannelReplyHandler(messengerRef, channelName, 24));
                return Unit.INSTANCE;
            }
        }
    }
}
