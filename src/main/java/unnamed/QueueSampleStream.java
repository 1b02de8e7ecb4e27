/*
 * Exposes one track of an owning sample queue as a sample stream, reading through its own cursor.
 * Reads and skips do nothing while a reset is pending. When a sample index exists, they stop
 * before the first sample recorded for trackIndex + 1. The track's format is reported downstream
 * once, before the first read or the first non-empty skip.
 */
package unnamed;

public final class QueueSampleStream implements SampleStream {
    public boolean formatWritten;
    public final SampleQueue ownerQueue;
    public final SampleQueue queue;
    public final SampleCursor reader;
    public final int trackIndex;

    public QueueSampleStream(SampleQueue sampleQueue, SampleQueue sampleQueue2, SampleCursor sampleCursor, int i) {
        this.ownerQueue = sampleQueue;
        this.queue = sampleQueue2;
        this.reader = sampleCursor;
        this.trackIndex = i;
    }

    /**
     * formatWritten makes this report happen at most once per stream.
     */
    public final void notifyFormat() {
        if (!this.formatWritten) {
            SampleQueue sampleQueue = this.ownerQueue;
            UploadTask uploadTask = sampleQueue.eventDispatcher;
            int[] iArr = sampleQueue.trackTypes;
            int i = this.trackIndex;
            uploadTask.downstreamFormatChanged(iArr[i], sampleQueue.trackFormats[i], 0, null, sampleQueue.startTimeUs);
            this.formatWritten = true;
        }
    }

    @Override // unnamed.SampleStream
    public final boolean isReady() {
        SampleQueue sampleQueue = this.ownerQueue;
        boolean pendingReset = sampleQueue.isPendingReset();
        SampleCursor sampleCursor = this.reader;
        return !pendingReset && sampleCursor.isReady(sampleQueue.loadingFinished);
    }

    @Override // unnamed.SampleStream
    public final void maybeThrowError() {
    }

    @Override // unnamed.SampleStream
    public final int readData(WebViewHolder webViewHolder, DecoderInputBuffer decoderInputBuffer, int i) {
        SampleQueue sampleQueue = this.ownerQueue;
        if (sampleQueue.isPendingReset()) {
            // The same code, -3, is returned for a pending reset and when the cursor has reached
            // the next track's first sample; nothing is read in either case.
            return -3;
        }
        SampleIndex sampleIndex = sampleQueue.sampleIndex;
        if (sampleIndex != null) {
            int i2 = this.trackIndex;
            if (sampleIndex.getFirstSampleIndex(i2 + 1) <= this.reader.getReadIndex()) {
                return -3;
            }
        }
        notifyFormat();
        return this.reader.read(webViewHolder, decoderInputBuffer, i, sampleQueue.loadingFinished);
    }

    @Override // unnamed.SampleStream
    public final int skipData(long j) {
        SampleQueue sampleQueue = this.ownerQueue;
        if (sampleQueue.isPendingReset()) {
            return 0;
        }
        int p = this.reader.getSkipCount(j, sampleQueue.loadingFinished);
        SampleIndex sampleIndex = sampleQueue.sampleIndex;
        if (sampleIndex != null) {
            int i = this.trackIndex;
            // Caps the skip at the samples left before the limit. For example, a limit of 10 with
            // read index 7 allows 3, even if the cursor could skip 5.
            p = Math.min(p, sampleIndex.getFirstSampleIndex(i + 1) - this.reader.getReadIndex());
        }
        this.reader.skip(p);
        // The format is reported only when something was actually skipped.
        if (p > 0) {
            notifyFormat();
            return p;
        }
        return p;
    }
}
