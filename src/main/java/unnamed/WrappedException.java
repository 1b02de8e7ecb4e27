package unnamed;
import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

/**
 * Constructors mirror the base: no cause, a Throwable, or a NetworkResponse.
 */
public class WrappedException extends VolleyError {
    public WrappedException() {
    }

    public WrappedException(Throwable cause) {
        super(cause);
    }

    public WrappedException(NetworkResponse exceptionCause) {
        super(exceptionCause);
    }
}
