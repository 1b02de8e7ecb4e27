/*
 * Mutable holder that pairs a buffer index, offset, timestamp and flags with one reusable
 * MediaCodec.CryptoInfo.
 */
package unnamed;

import android.media.MediaCodec;

public final class CryptoInfoHolder {
    public int bufferIndex;
    public int offset;
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
    public long timeUs;
    public int flags;
}
