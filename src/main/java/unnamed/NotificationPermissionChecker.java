/*
 * Reports notification permission as a PermissionState, combining the runtime grant with
 * areNotificationsEnabled and turning a thrown error into NOT_DETERMINED.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public final class NotificationPermissionChecker implements PermissionChecker {
    public final Context context;

    public NotificationPermissionChecker(Context context) {
        QP.m(context, "context");
        this.context = context;
    }

    @Override
    public final PermissionState getStatus() {
        Object g;

        try {
            int i = Build.VERSION.SDK_INT;
            // From API 33, GRANTED needs both the POST_NOTIFICATIONS grant and enabled
            // notifications; below 33 only the enabled flag decides.
            if (i >= 33) {
                PermissionState permission = checkPermission("android.permission.POST_NOTIFICATIONS");
                boolean areNotificationsEnabled = new N60(this.context).b.areNotificationsEnabled();
                boolean z = permission == PermissionState.GRANTED && areNotificationsEnabled;
                g = z ? PermissionState.GRANTED : PermissionState.DENIED;
            } else {
                boolean areNotificationsEnabled = new N60(this.context).b.areNotificationsEnabled();
                g = areNotificationsEnabled ? PermissionState.GRANTED : PermissionState.DENIED;
            }
        } catch (Throwable th) {
            // A throwable is kept in g through GZ.g instead of propagating; when Yg0.a(g) is
            // non-null the error is logged and NOT_DETERMINED returned.
            g = GZ.g(th);
        }
        if (Yg0.a(g) != null) {
            Logger2.logError("Unknown error checking notification permission status", this, null);
            g = PermissionState.NOT_DETERMINED;
        }
        return (PermissionState) g;
    }

    public final PermissionState checkPermission(String str) {
        // A result of 0 maps to GRANTED; any other value maps to DENIED.
        return fM0.g(this.context, str) == 0 ? PermissionState.GRANTED : PermissionState.DENIED;
    }
}
