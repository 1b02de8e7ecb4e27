/*
 * Turns permission outcomes into a Flutter MethodChannel result: a request already in progress is
 * reported as an error, and any other outcome returns the granted flag as success.
 */
package unnamed;

import io.flutter.plugin.common.MethodChannel;

public final class PermissionResultCallback implements PermissionListener {

    public final MethodChannel.Result result;

    public PermissionResultCallback(MethodChannel.Result result) {
        this.result = result;
    }

    @Override
    public final void onRequestInProgress() {
        result.error(
                "permissionRequestInProgress",
                "Another permission request is already in progress",
                null);
    }

    @Override
    public final void onResult(boolean isGranted) {
        result.success(isGranted);
    }
}
