/*
 * Codes 1 and 2 behave the same, and code 0 updates the device instead of migrating.
 */
package unnamed

import android.content.Context

// Runs the startup step selected by [migration].
suspend fun initCoroutine(migration: Int, context: Context) {
    when (migration) {
        0 -> MigrationExecutor.updateDevice(context, DeviceModel2)
        1 -> MigrationExecutor.migrate(context)
        2 -> MigrationExecutor.migrate(context)
        // Code 3 migrates only while push sending isn't initialized yet.
        3 -> if (!PushSender.isInitialized()) MigrationExecutor.migrate(context)
        else -> {
            // Any other code saves the config first, then migrates.
            Database.execute(MigrationSet.SAVE_MINDBOX_CONFIG)
            MigrationExecutor.migrate(context)
        }
    }
}
