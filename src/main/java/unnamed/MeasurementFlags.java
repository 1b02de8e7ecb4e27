/*
 * Defines boolean flags under the measurement content URI when the class loads. Only the session
 * stitching token flag, with default false, is kept in a field. The other three are defined with
 * default true, and their return values are not stored.
 */
package unnamed;

import android.net.Uri;

public final class MeasurementFlags implements MeasurementFlagProvider {
    public static final BooleanFlag sessionStitchingTokenEnabled;

    static {
        Uri contentUri = ContextHelper.contentUri("com.google.android.gms.measurement");
        FlagFactory flagFactory = new FlagFactory(contentUri, "", "", true, true);
        flagFactory.defineBoolean("measurement.collection.enable_session_stitching_token.client.dev", true);
        flagFactory.defineBoolean("measurement.collection.enable_session_stitching_token.first_open_fix", true);
        sessionStitchingTokenEnabled = flagFactory.defineBoolean("measurement.session_stitching_token_enabled", false);
        flagFactory.defineBoolean("measurement.link_sst_to_sid", true);
    }

}
