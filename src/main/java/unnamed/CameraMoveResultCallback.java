/*
 * Reports the outcome of a map camera move to a pending Flutter method-channel call.
 */
package unnamed;

import com.yandex.mapkit.map.Map;

import io.flutter.plugin.common.MethodChannel;

public final class CameraMoveResultCallback implements Map.CameraCallback {
  public final MethodChannel.Result result;

  public CameraMoveResultCallback(MethodChannel.Result result) {
    this.result = result;
  }

  @Override
  public final void onMoveFinished(boolean finished) {
    // Answers the Flutter call with true or false. A method-channel result is meant to be answered
    // once, so each instance serves one camera move.
    result.success(finished);
  }
}
