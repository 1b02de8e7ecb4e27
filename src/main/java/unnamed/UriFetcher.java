/*
 * Contract for loading a result from a Uri with options, allowed to fail with IOException.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;

public interface UriFetcher {
    Object fetch(Uri uri, FetchOptions options) throws IOException;
}
