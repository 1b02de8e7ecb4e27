/*
 * A zero-argument action for notification permissions, with two variants chosen by which
 * constructor is used. The (Activity, requester) constructor sets variant 0, which opens the app's
 * page in system settings. The (requester, Activity) constructor sets variant 1, which does
 * nothing if notifications are already enabled. Otherwise, on API 33 and later, it bumps a request
 * counter and starts PushActivationActivity; on older versions it opens notification settings.
 * invoke returns Unit.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import cloud.mindbox.mobile_sdk.inapp.presentation.actions.PushActivationActivity;

public final class NotificationPermissionAction extends Lambda implements ConfigSnapshot {
    /**
     * 0 opens app settings and any other value runs the permission flow; the value is fixed by
     * which constructor ran.
     */
    public final int variant;
    public final Activity activity;
    public final PushPermissionRequester requester;

    public NotificationPermissionAction(PushPermissionRequester requester, Activity activity) {
        super(0);
        this.variant = 1;
        this.requester = requester;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        PushPermissionRequester requester = this.requester;
        Activity activity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // A package: URI makes the settings screen open this app's own details page.
                Uri uriFromParts = Uri.fromParts("package", activity.getPackageName(), null);
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uriFromParts);
                Logger2.logInfo(requester, "Opening application settings");
                activity.startActivity(intent);
                break;
            default:
                if (new NotificationManagerWrapper(requester.context).notificationManager.areNotificationsEnabled()) {
                    Logger2.logInfo(requester, "Notification is enabled now, don't try request permission");
                    break;
                } else if (Build.VERSION.SDK_INT >= 33) {
                    // Holds the stored request count plus one. Running it inside the try means a
                    // failure is logged and passed to the fallback, and the permission screen
                    // still opens.
                    PermissionCountUpdate countUpdate = new PermissionCountUpdate(PushSender.getRequestCount() + 1, 1);
                    FallbackLambda fallback = new FallbackLambda(unit, 0);
                    Object result;
                    try {
                        countUpdate.invoke();
                        result = unit;
                    } catch (Throwable th) {
                        result = ResultUtils.createFailure(th);
                    }
                    Throwable error = AsyncResultWrapper.exceptionOrNull(result);
                    if (error != null) {
                        // Logging must never break the flow, so its own failure is only printed
                        try {
                            SdkLogger.logError("Mindbox caught unhandled error", UnhandledErrorHandler.INSTANCE, error);
                        } catch (Throwable th) {
                            String message = th.getMessage();
                            System.out.println((Object) message);
                        }
                        fallback.invoke(error);
                    }
                    // This is true once the user has already denied the permission, so the next
                    // request is no longer treated as the first.
                    if (activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                        requester.firstPermissionRequest = false;
                    }
                    activity.startActivity(new Intent(activity, PushActivationActivity.class));
                    break;
                } else {
                    // Below API 33 there is no runtime notification permission to request, so the
                    // settings screen is opened instead.
                    ContextRunner.openNotificationSettings(requester, activity);
                    break;
                }
        }
        return unit;
    }

    public NotificationPermissionAction(Activity activity, PushPermissionRequester requester) {
        super(0);
        this.variant = 0;
        this.activity = activity;
        this.requester = requester;
    }
}
