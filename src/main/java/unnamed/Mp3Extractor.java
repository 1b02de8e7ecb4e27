/*
 * Feeds input through one reused buffer, up to 2786 bytes per read, into a SyncFrameReader whose
 * tracks init creates before it declares the stream unseekable. sniff accepts the stream when,
 * after any leading tags, four back-to-back frames open with the sync value 2935 in a run that
 * starts within 8192 bytes; seek clears started, so the next read resets the reader's time to 0.
 */
package unnamed;

public final class Mp3Extractor implements KeyTemplateSpec {
    public final SyncFrameReader reader = new SyncFrameReader();
    public final ParsableBuffer buffer = new ParsableBuffer(2786);
    public boolean started;

    @Override // unnamed.KeyTemplateSpec
    public void release() {
    }

    @Override // unnamed.KeyTemplateSpec
    public void seek(long position, long timeUs) {
        this.started = false;
        this.reader.seek();
    }

    @Override // unnamed.KeyTemplateSpec
    public int read(MediaInput input, SeekPositionHolder positionHolder) throws ExtractionException, InputBufferException, TruncatedInputException, SourceReadException, FormatParseException, OutputWriteException {
        ParsableBuffer buffer = this.buffer;
        int bytesRead = input.read(buffer.data, 0, 2786);
        if (bytesRead == -1) {
            return -1;
        }
        buffer.setPosition(0);
        buffer.setLimit(bytesRead);
        if (!this.started) {
            this.reader.timeUs = 0L;
            this.started = true;
        }
        this.reader.consume(buffer);
        return 0;
    }

    @Override // unnamed.KeyTemplateSpec
    public void init(OutputSink output) {
        this.reader.createTracks(output, new TrackIdGenerator(0, 1));
        output.endTracks();
        output.seekMap(new UnseekableSeekMap(-9223372036854775807L));
    }

    @Override // unnamed.KeyTemplateSpec
    public boolean sniff(MediaInput input) {
        int frameSize;
        ParsableBuffer scratch = new ParsableBuffer(10);
        BufferedMediaInput peekInput = (BufferedMediaInput) input;
        int tagEnd = 0;
        // Skip leading ID3 tags.
        while (true) {
            byte[] data = scratch.data;
            peekInput.peekFully(data, 0, 10, false);
            scratch.setPosition(0);
            // When the first 3 bytes match, the synchsafe size in bytes 6 to 9 is read and tagEnd
            // grows by that size plus 10; tags of 100 and 50 bytes give 170.
            if (scratch.readUnsignedInt24() != 4801587) {
                break;
            }
            scratch.skipBytes(3);
            int tagSize = scratch.readSynchsafeInt();
            tagEnd += tagSize + 10;
            peekInput.advancePeekPosition(tagSize, false);
        }
        peekInput.peekPosition = 0;
        peekInput.advancePeekPosition(tagEnd, false);
        int position = tagEnd;
        int syncCount = 0;
        while (true) {
            peekInput.peekFully(scratch.data, 0, 6, false);
            scratch.setPosition(0);
            // A mismatch restarts the peek one byte further along from the start and resets the
            // count, so the frames must be consecutive; after 8192 failed positions past tagEnd
            // the scan ends.
            if (scratch.readUnsignedShort() != 2935) {
                peekInput.peekPosition = 0;
                position++;
                if (position - tagEnd >= 8192) {
                    return false;
                }
                peekInput.advancePeekPosition(position, false);
                syncCount = 0;
            } else {
                syncCount++;
                if (syncCount >= 4) {
                    return true;
                }
                byte[] header = scratch.data;
                if (header.length < 6) {
                    frameSize = -1;
                } else {
                    // If the top five bits of byte 5 exceed 10, the size is the 11-bit field in
                    // bytes 2 and 3 plus 1, times 2, so bytes 1 and 127 give (383 + 1) * 2 = 768;
                    // otherwise FrameSizes maps two fields of byte 4.
                    int streamId = (header[5] & 248) >> 3;
                    frameSize = streamId > 10 ? ((((header[2] & 7) << 8) | (header[3] & 255)) + 1) * 2 : FrameSizes.frameSize((header[4] & 192) >> 6, header[4] & 63);
                }
                if (frameSize == -1) {
                    return false;
                }
                // Six bytes are already peeked, so this lands on the start of the next frame.
                int skip = frameSize - 6;
                peekInput.advancePeekPosition(skip, false);
            }
        }
    }
}
