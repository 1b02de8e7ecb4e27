/*
 * Forwards in-app message display requests to the host's binding, through the view dispatcher, as
 * a task carrying the host, the message data and the code 1.
 */
package unnamed;

import com.galvevo.sdk.inappmessage.InAppMessageData;
import com.galvevo.sdk.inappmessage.ShowInAppMessageCallback;

public final class InAppMessageCallbackAdapter implements ShowInAppMessageCallback {
    public final InAppMessageCallbacks host;

    public InAppMessageCallbackAdapter(InAppMessageCallbacks host) {
        this.host = host;
    }

    @Override
    public void showInAppMessage(InAppMessageData inAppMessageData) {
        ViewDispatcher.dispatch(host.binding, new InAppMessageTask(host, inAppMessageData, 1));
    }
}
