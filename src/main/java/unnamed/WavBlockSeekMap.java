/*
 * Seek map for block-aligned WAV data: the data range is split into whole blocks of
 * header.blockSize bytes, each covering samplesPerFrame samples, and each time maps to a block
 * boundary.
 */
package unnamed;

import java.math.RoundingMode;

public final class WavBlockSeekMap implements SeekMap {
    public final long dataStartPosition;
    public final long durationUs;
    public final WavHeader header;
    public final long frameCount;
    public final int samplesPerFrame;

    public WavBlockSeekMap(WavHeader header, int samplesPerFrame, long dataStartPosition, long dataEndPosition) {
        this.header = header;
        this.samplesPerFrame = samplesPerFrame;
        this.dataStartPosition = dataStartPosition;
        // Integer division drops any partial block at the end.
        this.frameCount = (dataEndPosition - dataStartPosition) / header.blockSize;
        this.durationUs = timeUsForPosition(frameCount);
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    public final long timeUsForPosition(long frameIndex) {
        long frameRate = this.header.frameRateHz;
        int sdkInt = Util.SDK_INT;
        // Floors samplesPerFrame × frameIndex × 1,000,000 / frameRateHz; with 505 per block at
        // 8000 Hz, block 16 starts at 1,010,000 µs.
        return Util.scaleLargeValue((long) this.samplesPerFrame * frameIndex, 1000000, frameRate, RoundingMode.FLOOR);
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        // Rounds down and clamps to the last block: at those values, 1,000,000 µs gives 8000 ×
        // 1,000,000 / 505,000,000 = block 15, which starts at 946,875 µs.
        long targetFrame = Util.constrainValue((this.header.frameRateHz * timeUs) / (this.samplesPerFrame * 1000000L), 0, this.frameCount - 1);
        long seekPosition = this.dataStartPosition + (this.header.blockSize * targetFrame);
        long seekTime = timeUsForPosition(targetFrame);
        SeekPoint seekPoint = new SeekPoint(seekTime, seekPosition);
        // When the block starts before the asked time and is not the last one, the following block
        // becomes the second point, here block 16.
        if (seekTime < timeUs && targetFrame != frameCount - 1) {
            SeekPoint nextSeekPoint = new SeekPoint(timeUsForPosition(targetFrame + 1), dataStartPosition + (header.blockSize * (targetFrame + 1)));
            return new SeekPoints(seekPoint, nextSeekPoint);
        }
        return new SeekPoints(seekPoint, seekPoint);
    }
}
