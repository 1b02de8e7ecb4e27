/*
 * Decompresses data read from a BufferedSource with a java.util.zip.Inflater and writes the
 * inflated bytes into a Buffer2 sink. read keeps calling readFromInflater until it produces bytes,
 * reaches the end of the compressed data, or runs out of input. readFromInflater feeds the
 * inflater directly from the source buffer's head segment and afterwards skips only what the
 * inflater consumed. bufferedInflaterBytes carries, between calls, the count of bytes handed to
 * the inflater that have not yet been skipped from the source.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflaterSource implements Source {
    public int bufferedInflaterBytes;
    public boolean closed;
    public final Inflater inflater;
    public final BufferedSource source;

    public InflaterSource(BufferedSource bufferedSource, Inflater inflater) {
        this.source = bufferedSource;
        this.inflater = inflater;
    }

    /**
     * Throws any Throwable, checked or not, without declaring it. The cast to T is erased at
     * runtime, so IOException can escape methods that have no throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Does one inflate step into the sink's tail segment and returns the number of bytes produced,
     * which can be 0 even while input remains.
     */
    public final long readFromInflater(long j, Buffer2 buffer2) throws EOFException {
        try {
            Inflater inflater = this.inflater;
            Checks.checkNotNullParameter(buffer2, "sink");
            // Negative counts are rejected and a closed source fails at once. A count of 0 returns
            // 0 without touching the inflater or the source.
            if (!(j >= 0)) {
                throw new IllegalArgumentException(TextJoiner.concat(j, "byteCount < 0: ").toString());
            }
            if (!(!this.closed)) {
                throw new IllegalStateException("closed");
            }
            if (j == 0) {
                return 0L;
            }
            try {
                Segment writableSegment = buffer2.writableSegment(1);
                // Output is capped by both j and 8192 minus the segment's limit. For example, with
                // limit 8000 and j 1000 the cap is 192 bytes.
                int min = (int) Math.min(j, 8192 - writableSegment.limit);
                boolean needsInput = inflater.needsInput();
                BufferedSource bufferedSource = this.source;
                // New input is set only when the inflater has used up what it had, and it is
                // always the whole head segment. A head with pos 10 and limit 110 hands over 100
                // bytes and sets bufferedInflaterBytes to 100.
                if (needsInput && !bufferedSource.exhausted()) {
                    Segment segment = bufferedSource.buffer.head;
                    Checks.checkNotNull(segment);
                    int i = segment.limit;
                    int i2 = segment.pos;
                    int i3 = i - i2;
                    this.bufferedInflaterBytes = i3;
                    inflater.setInput(segment.data, i2, i3);
                }
                int inflate = inflater.inflate(writableSegment.data, writableSegment.limit, min);
                int i4 = this.bufferedInflaterBytes;
                if (i4 != 0) {
                    // Consumed bytes are what was handed over minus what the inflater still holds.
                    // With 100 handed over and 30 remaining, 70 are skipped from the source and 30
                    // stay counted for the next call, so input the inflater has not yet read is
                    // not dropped.
                    int remaining = i4 - inflater.getRemaining();
                    this.bufferedInflaterBytes -= remaining;
                    bufferedSource.skip(remaining);
                }
                if (inflate > 0) {
                    writableSegment.limit += inflate;
                    buffer2.size += inflate;
                    return inflate;
                }
                // When nothing was inflated, a segment that already holds data is kept. An empty
                // one is popped from the sink and recycled so the sink does not hold an empty
                // segment.
                if (writableSegment.pos != writableSegment.limit) {
                    return 0L;
                }
                buffer2.head = writableSegment.pop();
                SegmentPool.recycle(writableSegment);
                return 0L;
            } catch (DataFormatException e) {
                throw new IOException(e);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        // Repeated close calls return here, so the inflater is ended and the source closed at most
        // once.
        if (this.closed) {
            return;
        }
        this.inflater.end();
        this.closed = true;
        this.source.close();
    }

    @Override // unnamed.Source
    public final Timeout timeout() {
        // The timeout comes from the source wrapped by the BufferedSource.
        return this.source.source.timeout();
    }

    @Override // unnamed.Source
    public final long read(long j, Buffer2 buffer2) {
        try {
            Checks.checkNotNullParameter(buffer2, "sink");
            // Each pass either returns the bytes it produced, returns -1 once the inflater is
            // finished or needs a dictionary, or retries while the source still has data. A pass
            // with no output and an exhausted source ends in EOFException.
            do {
                long readFromInflater = readFromInflater(j, buffer2);
                if (readFromInflater > 0) {
                    return readFromInflater;
                }
                Inflater inflater = this.inflater;
                if (inflater.finished() || inflater.needsDictionary()) {
                    return -1L;
                }
            } while (!this.source.exhausted());
            throw new EOFException("source exhausted prematurely");
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
}
