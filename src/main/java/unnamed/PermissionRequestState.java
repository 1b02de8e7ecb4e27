/*
 * Five request states; None is declared first, so its ordinal is zero.
 */
package unnamed;

public enum PermissionRequestState {
    None,
    RequestingNotificationPermission,
    RequestingNotificationPolicyAccess,
    RequestingExactAlarmsPermission,
    RequestingFullScreenIntentPermission;

    PermissionRequestState() {
    }
}
