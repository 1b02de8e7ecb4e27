package unnamed;

/**
 * Constructors mirror the base: no cause, a Throwable, or an ExceptionCause.
 */
public class WrappedException extends VolleyErrorInfo {
    public WrappedException() {
    }

    public WrappedException(Throwable cause) {
        super(cause);
    }

    public WrappedException(ExceptionCause exceptionCause) {
        super(exceptionCause);
    }
}
