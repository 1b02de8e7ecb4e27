/*
 * Contract for a seekable reader: seek map, repositioning, and timestamp reads from MediaInput.
 */
package unnamed;

import java.io.IOException;

public interface Demuxer {
    SeekTable getSeekMap();

    void seek(long position);

    long readTimestamp(MediaInput input) throws IOException;
}
