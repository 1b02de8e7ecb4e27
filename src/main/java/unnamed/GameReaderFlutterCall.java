/*
 * Deferred Kotlin action that sends one GameReaderArgs value to the Flutter side through the
 * holder's callback API, choosing the route by caseIndex. Cases 0 and 2 build a pigeon channel
 * name, wrap the argument in a one-element list and send it on a BasicMessageChannel with a reply
 * handler; case 1 and every other index hand the argument to flutterApi.dispatch instead. Each
 * call creates a fresh MessengerRef, and invoke returns Unit without waiting for any reply.
 */
package unnamed;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.MessageCodec;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GameReaderFlutterCall implements Function0 {
    public final GameReaderApiHolder api;
    public final GameReaderArgs argument;
    public final int caseIndex;

    public GameReaderFlutterCall(GameReaderApiHolder api, GameReaderArgs argument, int caseIndex) {
        this.caseIndex = caseIndex;

        this.api = api;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                GameReaderApiHolder api = this.api;
                GameReaderArgs migrations = this.argument;
                {
                    GameReaderCallbackApi flutterApi = api.flutterApi;
                    MessengerRef messengerRef = new MessengerRef(0);
                    String str = flutterApi.channelSuffix;
                    // A non-empty channelSuffix is appended after a dot, so suffix "a" gives the
                    // startGame name followed by ".a", while an empty suffix leaves the base name.
                    String concat = "dev.flutter.pigeon.galvevo_plugin.GameReaderCallbackFlutterApi.startGame".concat(
                            str.length() > 0 ? ".".concat(str) : "");
                    Object message = Collections.singletonList(migrations);
                    // ChannelReplyHandler receives the MessengerRef, the same channel name and the
                    // tag 15, where the closeGame route passes 17.
                    new BasicMessageChannel(flutterApi.messenger, concat, (MessageCodec) GameReaderCallbackApi.codec.getValue()).send(message, new ChannelReplyHandler(messengerRef, concat, 15));
                    break;
                }
            }
            case 1: {
                GameReaderApiHolder api2 = this.api;
                GameReaderArgs wl2 = this.argument;
                {
                    GameReaderCallbackApi flutterApi = api2.flutterApi;
                    MessengerRef messengerRef = new MessengerRef(0);
                    flutterApi.dispatch(wl2, messengerRef);
                    break;
                }
            }
            case 2: {
                GameReaderApiHolder api3 = this.api;
                GameReaderArgs wl3 = this.argument;
                {
                    GameReaderCallbackApi flutterApi = api3.flutterApi;
                    MessengerRef messengerRef = new MessengerRef(0);
                    String str = flutterApi.channelSuffix;
                    String concat = "dev.flutter.pigeon.galvevo_plugin.GameReaderCallbackFlutterApi.closeGame".concat(
                            str.length() > 0 ? ".".concat(str) : "");
                    Object message = Collections.singletonList(wl3);
                    new BasicMessageChannel(flutterApi.messenger, concat, (MessageCodec) GameReaderCallbackApi.codec.getValue()).send(message, new ChannelReplyHandler(messengerRef, concat, 17));
                    break;
                }
            }
            default: {
                GameReaderApiHolder api4 = this.api;
                GameReaderArgs wl4 = this.argument;
                {
                    GameReaderCallbackApi flutterApi = api4.flutterApi;
                    MessengerRef messengerRef = new MessengerRef(0);
                    flutterApi.dispatch(wl4, messengerRef);
                    break;
                }
            }
        }
        // Every branch breaks out of the switch, so exactly one route runs per call before Unit is
        // returned.
        return Unit.INSTANCE;
    }

}
