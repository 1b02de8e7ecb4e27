/*
 * Declares one hook that takes an OkHttp interceptor chain and returns the Response for it.
 */
package unnamed;
import okhttp3.Response;

public interface Interceptor {
    Response intercept(okhttp3.Interceptor.Chain chain);
}
