/*
 * Copies in-app display limits from a config response into session storage. updateShowLimits reads
 * the per-session count, the per-day count and the minimum interval from the response's settings
 * and logs them as a debug message. It then reads them again and stores them as a new
 * InAppShowLimitsSettings, replacing the previous value. A missing settings or inapp section
 * yields null for that limit.
 */
package unnamed;

import cloud.mindbox.mobile_sdk.inapp.domain.models.InAppShowLimitsSettings;

public final class InAppLimitsUpdater {

    /**
     * Holds the inAppShowLimitsSettings field that updateShowLimits overwrites.
     */
    public final SessionStorageManager sessionStorage;

    public InAppLimitsUpdater(SessionStorageManager sessionStorageManager) {
        Checks.checkNotNullParameter(sessionStorageManager, "sessionStorageManager");
        this.sessionStorage = sessionStorageManager;
    }

    /**
     * Old limits are never kept: a config without settings stores an object whose three limits are
     * all null.
     */
    public final void updateShowLimits(ConfigResponse config) {
        MigrationExecutor migrationExecutor = MigrationExecutor.INSTANCE;
        Notification2 notification = config.getSettings();
        InAppDto inapp;
        Integer maxInappsPerSession;
        if (notification != null && (inapp = notification.getInapp()) != null) {
            maxInappsPerSession = inapp.getMaxInappsPerSession();
        } else {
            maxInappsPerSession = null;
        }
        Notification2 notification2 = config.getSettings();
        InAppDto inapp2;
        Integer maxInappsPerDay;
        if (notification2 != null && (inapp2 = notification2.getInapp()) != null) {
            maxInappsPerDay = inapp2.getMaxInappsPerDay();
        } else {
            maxInappsPerDay = null;
        }
        Notification2 notification3 = config.getSettings();
        InAppDto inapp3;
        TimeInterval minIntervalBetweenShows;
        Long minIntervalMillis;
        // For logging, the interval is unboxed to a Long of milliseconds, and a missing interval
        // prints as null ms.
        if (notification3 != null && (inapp3 = notification3.getInapp()) != null
                && (minIntervalBetweenShows = inapp3.getMinIntervalBetweenShows_ytB6nsk()) != null) {
            minIntervalMillis = minIntervalBetweenShows.unbox_impl();
        } else {
            minIntervalMillis = null;
        }
        // Example: limits of 3 per session, 10 per day and an interval of 60000 give the lines
        // maxInappsPerSession = 3, maxInappsPerDay = 10 and minIntervalBetweenShows = 60000 ms
        // once the indentation is trimmed.
        String trimIndent = StringUtils.trimIndent("\n            Settings for inapp from config:\n            maxInappsPerSession = " + maxInappsPerSession + "\n            maxInappsPerDay = " + maxInappsPerDay + "\n            minIntervalBetweenShows = " + minIntervalMillis + " ms\n        ");
        migrationExecutor.getClass();
        LoggingExtensions.logDebug(migrationExecutor, trimIndent);
        Notification2 notification4 = config.getSettings();
        InAppDto inapp4;
        Integer maxInappsPerSession2;
        if (notification4 != null && (inapp4 = notification4.getInapp()) != null) {
            maxInappsPerSession2 = inapp4.getMaxInappsPerSession();
        } else {
            maxInappsPerSession2 = null;
        }
        Notification2 notification5 = config.getSettings();
        InAppDto inapp5;
        Integer maxInappsPerDay2;
        if (notification5 != null && (inapp5 = notification5.getInapp()) != null) {
            maxInappsPerDay2 = inapp5.getMaxInappsPerDay();
        } else {
            maxInappsPerDay2 = null;
        }
        Notification2 notification6 = config.getSettings();
        InAppDto inapp6;
        TimeInterval minIntervalBetweenShows2;
        // Here the interval stays in its TimeInterval wrapper, unlike the logged copy.
        if (notification6 != null && (inapp6 = notification6.getInapp()) != null) {
            minIntervalBetweenShows2 = inapp6.getMinIntervalBetweenShows_ytB6nsk();
        } else {
            minIntervalBetweenShows2 = null;
        }
        // Only the three config limits are filled in; the fourth constructor argument is null.
        InAppShowLimitsSettings showLimits = new InAppShowLimitsSettings(maxInappsPerSession2, maxInappsPerDay2,
                minIntervalBetweenShows2, null);
        SessionStorageManager storage = this.sessionStorage;
        storage.getClass();
        storage.inAppShowLimitsSettings = showLimits;
    }
}
