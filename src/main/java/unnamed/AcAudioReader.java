/*
 * Parses raw AC-3 or AC-4 elementary streams into timed samples, with the branch chosen by
 * variant. Bytes go through three states: hunting for a sync word, collecting a fixed-size header
 * into scratch, then streaming the rest of the frame to trackOutput. A parsed header can publish a
 * new format and sets frameSize and sampleDurationUs for the frame that follows. createTracks must
 * run before consume, and seek must supply a timestamp before the first frame completes. Progress
 * (state, bytesRead, syncFound, timeUs) lives in fields, so a frame split across many consume
 * calls resumes where it stopped.
 */
package unnamed;

public final class AcAudioReader implements ElementaryStreamReader {

    /**
     * The states run in order for each frame; consume returns to STATE_FINDING_SYNC after the last
     * byte of a frame is sent.
     */
    private static final int STATE_FINDING_SYNC = 0;
    private static final int STATE_READING_HEADER = 1;
    private static final int STATE_READING_SAMPLE = 2;
    public String formatId;
    public TrackOutput trackOutput;
    /**
     * Microseconds per frame, recomputed from every header and added to timeUs after each emitted
     * frame.
     */
    public long sampleDurationUs;
    /**
     * Last format sent to trackOutput; a new one is built and sent only when a header's values
     * differ from it.
     */
    public androidx.media3.common.b format;
    /**
     * Whole frame length from the latest header, header bytes included; bytesRead counts up to it
     * in STATE_READING_SAMPLE.
     */
    public int frameSize;
    // 0 selects the AC-3 reader, any other value the AC-4 reader
    public int variant;

    public int state;
    /**
     * Bytes of the current frame already stored or sent: 2 right after sync, the header size once
     * the header is done, and frameSize when the frame ends.
     */
    public int bytesRead;
    /**
     * True when the previous byte was the first sync byte; it survives between consume calls so a
     * sync word split across two packets is still found.
     */
    public boolean syncFound;
    /**
     * Timestamp for the next frame to complete; holds the unset sentinel until seek gives a real
     * value.
     */
    public long timeUs;
    /**
     * scratchBits and scratchBytes share one backing array, so header bytes copied through
     * scratchBytes are parsed bit by bit through scratchBits.
     */
    public final ParsableBitArray scratchBits;
    public final ParsableByteArray scratchBytes;
    public final String language;
    public final int selectionFlags;

    public AcAudioReader() {
        this(null, 0, 0);
    }

    /**
     * Variant 1 gets a 16-byte scratch, the header length the AC-4 branch of consume reads. Other
     * values get 128 bytes, the AC-3 header length. i is stored so every later call takes the
     * matching branch.
     */
    public AcAudioReader(String language, int selectionFlags, int i) {
        variant = i;
        switch (i) {
            case 1:
                this.language = language;
                this.selectionFlags = selectionFlags;
                scratchBits = new ParsableBitArray(new byte[16], 16);
                scratchBytes = new ParsableByteArray(scratchBits.data);
                state = 0;
                bytesRead = 0;
                syncFound = false;
                // The timestamp starts unset, so a frame that completes before any seek fails the
                // state check in consume.
                timeUs = -9223372036854775807L;
                break;

            default:
                this.language = language;
                this.selectionFlags = selectionFlags;
                scratchBits = new ParsableBitArray(new byte[128], 128);
                scratchBytes = new ParsableByteArray(scratchBits.data);
                state = 0;
                timeUs = -9223372036854775807L;
                break;
        }
    }


    /**
     * Does nothing for every variant, so packet boundaries leave the parse state untouched and a
     * frame can span packets.
     */
    @Override
    public final void packetStarted(boolean z) {
        switch (this.variant) {
            case 0:
            default:
                return;
        }
    }

    /**
     * The id is generated before formatId and trackId are read, each read following an
     * ensureStarted call. consume asserts that trackOutput is non-null, so this must run first.
     */
    @Override
    public final void createTracks(ExtractorOutput extractorOutput, TrackIdGenerator trackIdGenerator) {
        switch (this.variant) {
            case 0:
            default:
                trackIdGenerator.generateNewId();
                trackIdGenerator.ensureStarted();
                formatId = trackIdGenerator.formatId;
                trackIdGenerator.ensureStarted();
                trackOutput = extractorOutput.track(trackIdGenerator.trackId, 1);
                return;
        }
    }


    /**
     * Only the timestamp is taken and the int argument is ignored. Sync and header progress are
     * cleared only by resetState.
     */
    @Override
    public final void seek(int i, long j) {
        switch (this.variant) {
            case 0:
            default:
                timeUs = j;
                return;
        }
    }


    /**
     * Loops until the input is used up. Each state may stop part-way when bytes run out and
     * carries on at the next call.
     */
    @Override
    public final void consume(ParsableByteArray parsableByteArray) {
        int min;
        switch (this.variant) {
            case 0:
                Assertions.checkNotNull(trackOutput);
                while (parsableByteArray.bytesLeft() > 0) {
                    switch (state) {
                        case STATE_FINDING_SYNC:
                            while (parsableByteArray.bytesLeft() > 0) {
                                // The sync word is 11 then 119 (0x0B77). A wrong second byte
                                // re-arms the search only if it is itself 11, so the bytes 11, 11,
                                // 119 still sync.
                                if (syncFound) {
                                    int syncByte = parsableByteArray.readUnsignedByte();
                                    if (syncByte == 119) {
                                        syncFound = false;
                                        state = STATE_READING_HEADER;
                                        // The two sync bytes are already consumed, so they are
                                        // written into scratch by hand to keep the header parse
                                        // aligned at offset 0.
                                        byte[] headerData = scratchBytes.data;
                                        headerData[0] = 11;
                                        headerData[1] = 119;
                                        bytesRead = 2;
                                        break;
                                    }
                                    syncFound = syncByte == 11;
                                } else {
                                    syncFound = parsableByteArray.readUnsignedByte() == 11;
                                }
                            }
                            break;
                        case STATE_READING_HEADER:
                            byte[] headerData = scratchBytes.data;
                            // Copies no more than the header still needs. For example, with
                            // bytesRead 2 and 50 bytes left, all 50 are copied, bytesRead becomes
                            // 52, and the state waits for more input.
                            min = Math.min(parsableByteArray.bytesLeft(), 128 - bytesRead);
                            parsableByteArray.readBytes(headerData, bytesRead, min);
                            bytesRead += min;
                            if (bytesRead == 128) {
                                ParsableBitArray parsableBitArray = scratchBits;
                                parsableBitArray.setPosition(0);
                                Ac3SyncFrame frameInfo = Ac3Util.parseAc3SyncframeInfo(parsableBitArray);
                                int bitrate = frameInfo.bitrate;
                                int sampleRate = frameInfo.sampleRate;
                                int channelCount = frameInfo.channelCount;
                                String mimeType = frameInfo.mimeType;
                                // A new format is built on the first header, or when channel
                                // count, sample rate or MIME type differs from format's A, B and m
                                // fields. Otherwise the existing format is kept and not resent.
                                if (!(format != null && channelCount == format.A && sampleRate == format.B && Util.areEqual(mimeType, format.m))) {
                                    FormatBuilder formatBuilder = new FormatBuilder();
                                    formatBuilder.id = formatId;
                                    formatBuilder.sampleMimeType = MimeTypes.getAudioMimeType(mimeType);
                                    formatBuilder.channelCount = channelCount;
                                    formatBuilder.sampleRate = sampleRate;
                                    formatBuilder.language = language;
                                    formatBuilder.selectionFlags = selectionFlags;
                                    formatBuilder.averageBitrate = bitrate;
                                    // Peak bitrate is set only for the ac3 MIME type; every type
                                    // gets the average bitrate.
                                    if ("audio/ac3".equals(mimeType)) {
                                        formatBuilder.peakBitrate = bitrate;
                                    }
                                    androidx.media3.common.b newFormat = new androidx.media3.common.b(formatBuilder);
                                    format = newFormat;
                                    trackOutput.format(newFormat);
                                }
                                frameSize = frameInfo.frameSize;
                                // Divides by the stored format's B. For example, 1536 samples with
                                // B of 48000 gives 1536000000 / 48000 = 32000 µs. The long literal
                                // keeps the product from overflowing int.
                                sampleDurationUs = (frameInfo.sampleCount * 1000000L) / this.format.B;
                                // The header is part of the frame, so it is sent to trackOutput
                                // first, and bytesRead stays at 128 so the payload counts on
                                // toward frameSize.
                                scratchBytes.setPosition(0);
                                trackOutput.sampleData(scratchBytes, 128, 0);
                                state = STATE_READING_SAMPLE;
                                break;
                            } else {
                                break;
                            }
                        case STATE_READING_SAMPLE:
                            // Payload goes straight from the input to trackOutput, capped at what
                            // the frame still lacks, so bytes of the next frame are left for the
                            // sync search.
                            min = Math.min(parsableByteArray.bytesLeft(), frameSize - bytesRead);
                            trackOutput.sampleData(parsableByteArray, min, 0);
                            bytesRead += min;
                            if (bytesRead == frameSize) {
                                boolean hasTimeUs = true;
                                if (timeUs == -9223372036854775807L) {
                                    hasTimeUs = false;
                                }
                                // A completed frame needs a timestamp from seek; without one,
                                // checkState throws.
                                Assertions.checkState(hasTimeUs);
                                // The metadata covers all frameSize bytes sent for this frame,
                                // header included.
                                trackOutput.sampleMetadata(timeUs, 1, frameSize, 0, null);
                                // Each frame moves time on by its own duration, so one seek is
                                // enough to time every later frame.
                                timeUs += sampleDurationUs;
                                state = STATE_FINDING_SYNC;
                                break;
                            } else {
                                break;
                            }
                    }
                }
                return;

            // AC-4 path: the same three states, with a 16-byte header and a sync word of 0xAC
            // followed by 0x40 or 0x41.
            default:
                boolean hasSampleTimeUs;
                Assertions.checkNotNull(trackOutput);
                while (parsableByteArray.bytesLeft() > 0) {
                    switch (state) {
                        case STATE_FINDING_SYNC:
                            while (true) {
                                if (parsableByteArray.bytesLeft() > 0) {
                                    if (syncFound) {
                                        int syncByte = parsableByteArray.readUnsignedByte();
                                        // syncFound is updated before the check, so 172, 172, 64
                                        // still syncs. Any byte other than 64 or 65 restarts the
                                        // hunt.
                                        syncFound = syncByte == 172;
                                        if (!(syncByte == 64 || syncByte == 65)) {
                                            continue;
                                        }
                                        state = STATE_READING_HEADER;
                                        byte[] syncData = scratchBytes.data;
                                        // -84 is 172 as a signed byte. The second byte is restored
                                        // as read, so the parser sees which of the two sync forms
                                        // was used.
                                        syncData[0] = -84;
                                        syncData[1] = (byte) (syncByte == 65 ? 65 : 64);
                                        bytesRead = 2;
                                        break;
                                    } else {
                                        syncFound = parsableByteArray.readUnsignedByte() == 172;
                                    }
                                } else {
                                    break;
                                }
                            }
                            break;
                        case STATE_READING_HEADER:
                            byte[] headerData = scratchBytes.data;
                            min = Math.min(parsableByteArray.bytesLeft(), 16 - bytesRead);
                            parsableByteArray.readBytes(headerData, bytesRead, min);
                            bytesRead += min;
                            if (bytesRead == 16) {
                                ParsableBitArray parsableBitArray = scratchBits;
                                parsableBitArray.setPosition(0);
                                Ac4SyncFrame frameInfo = Ac4Util.parseAc4SyncframeInfo(parsableBitArray);
                                int sampleRate = frameInfo.sampleRate;
                                // The AC-4 format is fixed at 2 channels and the ac4 MIME type, so
                                // only a change in the header's sample rate triggers a new format.
                                if (!(format != null && 2 == format.A && sampleRate == format.B && "audio/ac4".equals(format.m))) {
                                    FormatBuilder formatBuilder = new FormatBuilder();
                                    formatBuilder.id = formatId;
                                    formatBuilder.sampleMimeType = MimeTypes.getAudioMimeType("audio/ac4");
                                    formatBuilder.channelCount = 2;
                                    formatBuilder.sampleRate = sampleRate;
                                    formatBuilder.language = language;
                                    formatBuilder.selectionFlags = selectionFlags;
                                    androidx.media3.common.b newFormat = new androidx.media3.common.b(formatBuilder);
                                    format = newFormat;
                                    trackOutput.format(newFormat);
                                }
                                frameSize = frameInfo.frameSize;
                                sampleDurationUs = (frameInfo.sampleCount * 1000000L) / this.format.B;
                                scratchBytes.setPosition(0);
                                // The 16-byte header goes out first as part of the sample, as in
                                // the AC-3 path.
                                trackOutput.sampleData(scratchBytes, 16, 0);
                                state = 2;
                                break;
                            } else {
                                break;
                            }
                        case 2:
                            min = Math.min(parsableByteArray.bytesLeft(), frameSize - bytesRead);
                            trackOutput.sampleData(parsableByteArray, min, 0);
                            bytesRead += min;
                            if (bytesRead == frameSize) {
                                if (timeUs != -9223372036854775807L) {
                                    hasSampleTimeUs = true;
                                } else {
                                    hasSampleTimeUs = false;
                                }
                                Assertions.checkState(hasSampleTimeUs);
                                trackOutput.sampleMetadata(timeUs, 1, frameSize, 0, null);
                                timeUs += sampleDurationUs;
                                state = STATE_FINDING_SYNC;
                                break;
                            } else {
                                break;
                            }
                    }
                }
                return;
        }
    }

    /**
     * Clears sync progress and the timestamp but keeps format, so a later identical header does
     * not resend it. A seek is needed again before the next frame completes.
     */
    @Override
    public final void resetState() {
        switch (this.variant) {
            case 0:
            default:
                state = 0;
                bytesRead = 0;
                syncFound = false;
                timeUs = -9223372036854775807L;
                return;
        }
    }
}
