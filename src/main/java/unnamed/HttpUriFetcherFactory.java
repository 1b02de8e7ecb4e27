/*
 * Turns a Uri into an HTTP fetch task only when its scheme is http or https. The lazily supplied
 * values and the cache-header flag are passed through to the fetcher, and any other scheme yields
 * null.
 */
package unnamed;

import android.net.Uri;

public final class HttpUriFetcherFactory implements Transformer {
    public final LazyValue okHttpClient;
    public final LazyValue writeTimeoutCache;
    public final boolean respectCacheHeaders;

    public HttpUriFetcherFactory(LazyValue callFactory, LazyValue diskCache, boolean z) {
        this.okHttpClient = callFactory;
        this.writeTimeoutCache = diskCache;
        this.respectCacheHeaders = z;
    }

    @Override
    public final FetchTask transform(Object obj, RequestOptions options) {
        Uri uri = (Uri) obj;
        // The comparison is an exact string match, so a scheme spelled in capitals also returns
        // null.
        if (!Checks.areEqual(uri.getScheme(), "http") && !Checks.areEqual(uri.getScheme(), "https")) {
            return null;
        }
        Object constant = HttpFetcher.CONSTANT;
        return new HttpFetcher(uri.toString(), options, this.okHttpClient, this.writeTimeoutCache, this.respectCacheHeaders);
    }
}
