/*
 * Routes messages from a Flutter BasicMessageChannel to one PigeonApiView, passing the api, the
 * message and the reply to a PigeonApiView.Companion method chosen by variant.
 */
package unnamed;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.webviewflutter.PigeonApiView;

public final class PigeonMessageHandler implements BasicMessageChannel.MessageHandler {
    /**
     * Values 0 to 5 each pick their own method; any other value, negative or above 5, takes the
     * default branch, which gives seven routes in all.
     */
    public final int variant;
    public final PigeonApiView api;

    public PigeonMessageHandler(PigeonApiView api, int variant) {
        this.variant = variant;
        this.api = api;
    }

    @Override // io.flutter.plugin.common.BasicMessageChannel.MessageHandler
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        // The variant selects which companion handler receives the message.
        switch (this.variant) {
            case 0:
                ((PigeonApiView.Companion) null).g(this.api, obj, reply);
                return;
            case 1:
                ((PigeonApiView.Companion) null).d(this.api, obj, reply);
                return;
            case 2:
                ((PigeonApiView.Companion) null).b(this.api, obj, reply);
                return;
            case 3:
                ((PigeonApiView.Companion) null).a(this.api, obj, reply);
                return;
            case 4:
                ((PigeonApiView.Companion) null).c(this.api, obj, reply);
                return;
            case 5:
                ((PigeonApiView.Companion) null).e(this.api, obj, reply);
                return;
            default:
                ((PigeonApiView.Companion) null).f(this.api, obj, reply);
                return;
        }
    }
}
