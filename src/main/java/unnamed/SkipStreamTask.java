/*
 * Named task that discards skipLength bytes of a stream's buffered data, sends a reset frame with
 * code 9 for that stream, and removes the stream from the owner's map. An IOException from any
 * step is caught, and the remaining steps are skipped.
 */
package unnamed;

import java.io.IOException;

public final class SkipStreamTask extends NamedTask {
    public final Buffer2 source;
    public final int skipLength;
    public final int streamId;

    public final Http2Connection owner;

    public SkipStreamTask(String name, Http2Connection owner, int streamId, Buffer2 source, int skipLength, boolean inFinished) {
        super(name, true);
        this.owner = owner;
        this.streamId = streamId;
        this.source = source;
        this.skipLength = skipLength;
    }

    @Override
    public final long execute() {
        try {
            if (false) {
                throw (IOException) null;
            }
            this.owner.lock.getClass();
            Buffer2 source = this.source;
            int i = this.skipLength;
            source.skip(i);
            this.owner.frameWriter.rstStream(this.streamId, 9);
            // The stream map is changed only while holding the owner's monitor.
            synchronized (this.owner) {
                this.owner.streams.remove(this.streamId);
            }
        } catch (IOException unused) {
        }
        // Returns −1 on every path, whether or not an IOException occurred.
        return -1L;
    }
}
