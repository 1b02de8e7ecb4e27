/*
 * Gives media3 audio processors shared buffer and format bookkeeping, leaving each subclass to
 * choose formats and fill output. configure records the requested input and the subclass's answer
 * as pending formats, flush makes those pending formats current, and reset returns every format to
 * NOT_SET. Output moves through replaceOutputBuffer, which a subclass calls to get a buffer to
 * write into, and getOutput, which hands that buffer out once. The end-of-stream flag together
 * with a drained output decides when the processor reports that it has ended.
 */
package unnamed;
import androidx.media3.common.audio.AudioProcessor;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class AudioProcessorBase implements AudioProcessor {
    /**
     * buffer owns the reusable storage, while outputBuffer is either that same buffer while output
     * waits to be read or EMPTY_BUFFER once it has been taken.
     */
    public ByteBuffer buffer;
    public ByteBuffer outputBuffer;
    public AudioProcessor.AudioFormat inputFormat = AudioProcessor.AudioFormat.NOT_SET;
    public AudioProcessor.AudioFormat outputFormat = AudioProcessor.AudioFormat.NOT_SET;
    /**
     * Pending formats come from the last configure and only become inputFormat and outputFormat
     * when flush runs.
     */
    public AudioProcessor.AudioFormat pendingInputFormat = AudioProcessor.AudioFormat.NOT_SET;
    public AudioProcessor.AudioFormat pendingOutputFormat = AudioProcessor.AudioFormat.NOT_SET;
    public boolean ended;

    public AudioProcessorBase() {
        ByteBuffer byteBuffer = AudioProcessor.EMPTY_BUFFER;
        this.buffer = byteBuffer;
        this.outputBuffer = byteBuffer;
    }

    @Override
    public ByteBuffer getOutput() {
        ByteBuffer output = this.outputBuffer;
        // Each piece of output is handed out once, so a second call before new output arrives
        // returns EMPTY_BUFFER.
        this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
        return output;
    }

    public void onFlush() {
    }

    public void onQueueEndOfStream() {
    }

    public void onReset() {
    }

    @Override
    public final AudioProcessor.AudioFormat configure(AudioProcessor.AudioFormat format) throws AudioProcessor.UnhandledAudioFormatException {
        this.pendingInputFormat = format;
        // A subclass returns NOT_SET to stay inactive, in which case configure also returns
        // NOT_SET and isActive turns false.
        AudioProcessor.AudioFormat configuredFormat = onConfigure(format);
        this.pendingOutputFormat = configuredFormat;
        if (isActive()) {
            return configuredFormat;
        }
        return AudioProcessor.AudioFormat.NOT_SET;
    }

    public abstract AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat format) throws AudioProcessor.UnhandledAudioFormatException;

    @Override
    public final void queueEndOfStream() {
        this.ended = true;
        onQueueEndOfStream();
    }

    @Override
    public boolean isEnded() {
        // True only after queueEndOfStream has been called and the caller has taken the last
        // output through getOutput.
        return this.ended && this.outputBuffer == AudioProcessor.EMPTY_BUFFER;
    }

    @Override
    public boolean isActive() {
        return this.pendingOutputFormat != AudioProcessor.AudioFormat.NOT_SET;
    }

    /**
     * Reuses the storage when it is big enough. Example: with capacity 0 and length 4096 a
     * 4096-byte direct buffer is allocated with limit 4096, and a later call with length 1024
     * clears that same buffer, whose limit goes back to 4096, so the caller must set its own limit
     * after writing.
     */
    public final ByteBuffer replaceOutputBuffer(int length) {
        if (this.buffer.capacity() < length) {
            this.buffer = ByteBuffer.allocateDirect(length).order(ByteOrder.nativeOrder());
        } else {
            ((Buffer) this.buffer).clear();
        }
        ByteBuffer byteBuffer = this.buffer;
        this.outputBuffer = byteBuffer;
        return byteBuffer;
    }

    @Override
    public final void flush() {
        this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
        this.ended = false;
        // Because pending formats are promoted only here, a new configure takes effect at the next
        // flush and not before.
        this.inputFormat = this.pendingInputFormat;
        this.outputFormat = this.pendingOutputFormat;
        onFlush();
    }

    @Override
    public final void reset() {
        // flush runs first, so onFlush still sees the pending formats as current, and onReset then
        // runs with every format set to NOT_SET.
        flush();
        this.buffer = AudioProcessor.EMPTY_BUFFER;
        AudioProcessor.AudioFormat streamFormat = AudioProcessor.AudioFormat.NOT_SET;
        this.pendingInputFormat = streamFormat;
        this.pendingOutputFormat = streamFormat;
        this.inputFormat = streamFormat;
        this.outputFormat = streamFormat;
        onReset();
    }
}
