package unnamed;

import android.os.Bundle;
import android.os.IInterface;

/**
 * Callback that Bundles are returned in.
 */
public interface BundleCallback extends IInterface {

  /**
   * Invoked when a Bundle is available.
   */
  void onResult(Bundle bundle);
}
