/*
 * Writes a body in HTTP/1.1 chunked transfer encoding over the codec's sink, framing each write as
 * one chunk and ending the stream on close. The timeout wraps the sink's own timeout so that close
 * can detach it.
 */
package unnamed;

public final class ChunkedSink implements Sink {
    public final Http1Codec connection;
    public boolean closed;
    public final ForwardingTimeout timeout;

    public ChunkedSink(Http1Codec connection) {
        this.connection = connection;
        this.timeout = new ForwardingTimeout(this.connection.sink.timeout());
    }

    @Override
    public Timeout timeout() {
        return this.timeout;
    }

    @Override
    public void write(long byteCount, Buffer2 source) {
        BufferedSink sink = connection.sink;
        NullChecks.checkNotNullParameter(source, "source");
        if (closed) {
            throw new IllegalStateException("closed");
        } else if (byteCount == 0L) {
            return;
        } else {
            // A 26-byte write emits "1a\r\n", then the 26 bytes, then "\r\n".
            sink.writeHexadecimalUnsignedLong(byteCount);
            sink.writeUtf8("\r\n");
            sink.write(byteCount, source);
            sink.writeUtf8("\r\n");
        }
    }

    @Override
    public synchronized void flush() {
        if (this.closed) {
            // After close, flushing is a no-op instead of touching the sink.
            return;
        }
        this.connection.sink.flush();
    }

    @Override
    public synchronized void close() {
        if (this.closed) {
            return;
        }
        this.closed = true;
        // The zero-length last chunk with an empty trailer ends the body; the closed flag set
        // above keeps it from being written twice.
        this.connection.sink.writeUtf8("0\r\n\r\n");
        // Detach the timeout so it no longer applies to the underlying sink.
        ForwardingTimeout forwarding = this.timeout;
        Timeout delegate = forwarding.delegate;
        forwarding.delegate = Timeout.NONE;
        delegate.clearDeadline();
        delegate.clearTimeout();
        // Records state 3 on the codec after the terminating chunk is written.
        this.connection.state = 3;
    }
}
