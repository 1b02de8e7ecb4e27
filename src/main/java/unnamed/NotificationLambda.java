/*
 * A Function1 that runs one of two callbacks, chosen by mode, over three captured objects. In mode
 * 0 it sends a send_notifications message through the client of the MainActivity in second, but
 * only when the incoming result holds a CallFailure; it always returns Unit. Any other mode
 * returns what WidgetsDialogLaunchers.b builds from the captured objects and the Bundle argument.
 */
package unnamed;

import android.os.Bundle;

import com.yandex.pay.widgets.info.internal.domain.model.RenderTheme;
import com.yandex.pay.widgets.info.internal.presentation.dialogs.DialogType;
import com.yandex.pay.widgets.info.internal.presentation.main.WidgetsDialogLaunchers;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.jvm.functions.Function1;

import ru.alsalin.client.android.MainActivity;
import ru.alsalin.notificationsender.socket.models.AlsalinWebsocketData;

public final class NotificationLambda implements Function1 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The parameter names do not match how the fields are read. Mode 0 reads a list, an activity
     * and a send callback; any other mode reads a dialog type, an amount and a theme.
     */
    public NotificationLambda(Object postMessageCallbackSender, Object postMessageResult, Object completion, int type) {
        this.mode = type;
        this.first = postMessageCallbackSender;
        this.second = postMessageResult;
        this.third = completion;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                CallResult callResult = (CallResult) obj;
                int i = MainActivity.flags;
                // A result that is not a failure skips the send entirely.
                if (callResult.value instanceof CallFailure) {
                    Map rawMap = (Map) ListToMapConverter.convert((List) this.first);
                    // The header is fixed except for a random UUID generated on each invocation.
                    // The payload is the data entry of the map converted from the list in first.
                    AlsalinWebsocketData rws = (AlsalinWebsocketData) ((AlsalinWebsocketData) new AlsalinWebsocketData(MapUtils.mapOf(new MapEntry("type", "send_notifications"), new MapEntry("version", "2.50.1"), new MapEntry("clientType", "mobile"), new MapEntry("", UUID.randomUUID().toString())), rawMap.get("data")));
                    Map header = (Map) rws.getHeader();
                    Object data = rws.getData();
                    // A null header throws here, before anything is sent.
                    Checks.checkNotNull(header, "header");
                    ((MainActivity) this.second).getClient().send(new AlsalinWebsocketData(header, data), new CallbackWrapper((SendCallback) this.third, 4));
                }
                return Unit.INSTANCE;

            default:
                return WidgetsDialogLaunchers.b((DialogType) this.first, (BigDecimal) this.second, (RenderTheme) this.third, (Bundle) obj);
        }


    }
}
