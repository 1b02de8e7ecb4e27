/*
 * Runs an iterative seek search through a media stream, narrowing a byte range until the position
 * for a target time is found. startSearch creates a SearchSegment from the SeekMap2 bounds and
 * must run before searchPosition, which null-checks it. searchPosition asks the Reader for a
 * timestamp at each probe and moves the floor or ceiling. It returns 0 when the input already sits
 * at the wanted position, or 1 with that position written to the PositionResult for the caller to
 * seek.
 */
package unnamed;

public final class SeekSearcher {
    public SearchSegment pendingSegment;
    public final Reader reader;
    public final int minSearchBytes;
    public final SeekMap2 seekMap;

    public SeekSearcher(StreamInfo streamInfo, Reader reader, long duration, long floorTime, long ceilingTime, long floorPosition, long ceilingPosition, int minSearchBytes) {
        this.reader = reader;
        this.minSearchBytes = minSearchBytes;
        this.seekMap = new SeekMap2(streamInfo, duration, floorTime, ceilingTime, floorPosition, ceilingPosition);
    }

    public static int readBigEndianInt(int offset, byte[] bytes) {
        // Reads four bytes as a big-endian int, e.g. 00 00 01 02 at offset gives 258.
        return bytes[offset + 3] & 255 | ((bytes[offset + 2] & 255) << 8) | ((bytes[offset] & 255) << 24) | ((bytes[offset + 1] & 255) << 16);
    }

    public static int seekTo(MediaInput input, long position, PositionResult positionHolder) {
        if (position == input.getPosition()) {
            return 0;
        }
        positionHolder.position = position;
        return 1;
    }

    public final int searchPosition(MediaInput input, PositionResult positionHolder) {
        while (true) {
            SearchSegment searchSegment = this.pendingSegment;
            Preconditions3.checkNotNull(searchSegment);
            long floorPosition = searchSegment.floorPosition;
            long ceilingPosition = searchSegment.ceilingPosition;
            long nextSearchPosition = searchSegment.nextSearchPosition;
            // Once the range is no wider than minSearchBytes, e.g. floor 1000 and ceiling 1500
            // with minimum 600, the search ends at the floor.
            if (ceilingPosition - floorPosition <= this.minSearchBytes) {
                this.pendingSegment = null;
                this.reader.onSeekFinished();
                return seekTo(input, floorPosition, positionHolder);
            }
            long position = nextSearchPosition - input.getPosition();
            // Probes behind the current position or more than 262144 bytes ahead are reached by a
            // seek request instead of skipping.
            if (position < 0 || position > 262144) {
                return seekTo(input, nextSearchPosition, positionHolder);
            }
            input.skip((int) position);
            input.resetPeek();
            ReadResult readResult = this.reader.searchForTimestamp(input, searchSegment.targetTime);
            int resultType = readResult.type;
            long resultTime = readResult.time;
            long resultPosition = readResult.position;
            // Type -3 ends the search and seeks to the probe position itself.
            if (resultType == -3) {
                this.pendingSegment = null;
                this.reader.onSeekFinished();
                return seekTo(input, nextSearchPosition, positionHolder);
            }
            // Type -2 raises the floor to the result and -1 lowers the ceiling; either way the
            // next probe is recomputed from the narrowed bounds and the loop repeats.
            if (resultType == -2) {
                searchSegment.floorTime = resultTime;
                searchSegment.floorPosition = resultPosition;
                searchSegment.nextSearchPosition = SearchSegment.calculateNextSearchPosition(searchSegment.targetTime, resultTime, searchSegment.ceilingTime, resultPosition, searchSegment.ceilingPosition, searchSegment.bytesPerStep);
            } else {
                if (resultType != -1) {
                    // Type 0 ends the search at the result position, skipping there directly when
                    // it lies within 262144 bytes ahead; any other type throws.
                    if (resultType != 0) {
                        throw new IllegalStateException("Invalid case");
                    }
                    long position3 = resultPosition - input.getPosition();
                    if (position3 >= 0 && position3 <= 262144) {
                        input.skip((int) position3);
                    }
                    this.pendingSegment = null;
                    this.reader.onSeekFinished();
                    return seekTo(input, resultPosition, positionHolder);
                }
                searchSegment.ceilingTime = resultTime;
                searchSegment.ceilingPosition = resultPosition;
                searchSegment.nextSearchPosition = SearchSegment.calculateNextSearchPosition(searchSegment.targetTime, searchSegment.floorTime, resultTime, searchSegment.floorPosition, resultPosition, searchSegment.bytesPerStep);
            }
        }
    }

    public final void startSearch(long timeUs) {
        SearchSegment searchSegment = this.pendingSegment;
        // A search already running for the same time is kept, so repeated calls don't discard
        // narrowed bounds.
        if (searchSegment == null || searchSegment.seekTimeUs != timeUs) {
            SeekMap2 seekMap2 = this.seekMap;
            this.pendingSegment = new SearchSegment(timeUs, seekMap2.streamInfo.toTargetTime(timeUs), seekMap2.floorTime, seekMap2.ceilingTime, seekMap2.floorPosition, seekMap2.ceilingPosition);
        }
    }
}
