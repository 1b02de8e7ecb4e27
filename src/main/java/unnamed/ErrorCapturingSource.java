/*
 * Forwards reads to the wrapped source and, when a read throws, records the exception before
 * rethrowing it unchanged.
 */
package unnamed;

public final class ErrorCapturingSource extends ForwardingByteSource {
    public Exception lastException;

    public ErrorCapturingSource(ByteSource source) {
        super(source);
    }

    @Override
    public final long read(long byteCount, Buffer2 sink) {
        try {
            return super.read(byteCount, sink);
        } catch (Exception e) {
            // Only Exception subclasses are recorded, and a later failure replaces the earlier
            // one.
            this.lastException = e;
            throw e;
        }
    }
}
