/*
 * Changes the speed, pitch and sample rate of 16-bit PCM audio by adapting a SonicStream to the
 * AudioProcessor contract. configure records the requested formats and sets the reconfigure flag.
 * flush then builds a new SonicStream, or clears the counters of the existing one, but only while
 * isActive holds. queueInput copies samples into the stream and runs its processing, getOutput
 * drains processed frames into a reusable direct buffer, and queueEndOfStream pads and trims the
 * tail. reset returns every field to its idle state.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.Objects;

public final class AudioSpeedProcessor implements AudioProcessor {

    public float speed;
    public float pitch;
    public SonicStream stream;
    public long inputBytes;
    public long outputBytes;
    public boolean reconfigure;
    public AudioFormat inputFormat;
    public AudioFormat outputFormat;
    public AudioFormat activeInputFormat;
    public AudioFormat activeOutputFormat;
    public boolean ended;
    public int outputSampleRate;
    public ByteBuffer outputBuffer;
    public ShortBuffer outputShortBuffer;
    public ByteBuffer pendingOutput;

    @Override
    public final ByteBuffer getOutput() {
        SonicStream sonicStream = this.stream;
        if (sonicStream != null) {
            // Each frame holds one 16-bit sample per channel, so the byte count is frames times
            // channels times 2; 100 stereo frames give 400 bytes.
            int availableOutput = sonicStream.availableFrames * sonicStream.channelCount * 2;
            if (availableOutput > 0) {
                // The direct buffer only grows. When it is already large enough, both views are
                // cleared and reused, which keeps the short view aligned with the byte buffer.
                if (this.outputBuffer.capacity() < availableOutput) {
                    ByteBuffer order = ByteBuffer.allocateDirect(availableOutput).order(ByteOrder.nativeOrder());
                    this.outputBuffer = order;
                    this.outputShortBuffer = order.asShortBuffer();
                } else {
                    ((Buffer) this.outputBuffer).clear();
                    ((Buffer) this.outputShortBuffer).clear();
                }
                ShortBuffer shortBuffer = this.outputShortBuffer;
                // The buffer holds at least availableOutput bytes, so this copies every available
                // frame; the min keeps the put within the short view.
                int min = Math.min(shortBuffer.remaining() / sonicStream.channelCount, sonicStream.availableFrames);
                shortBuffer.put(sonicStream.outputSamples, 0, sonicStream.channelCount * min);
                sonicStream.availableFrames -= min;
                short[] sArr = sonicStream.outputSamples;
                int i = sonicStream.channelCount * min;
                // Frames that were not copied are shifted to the front of outputSamples, so the
                // array stays packed from index 0.
                System.arraycopy(sArr, i, sArr, 0, sonicStream.availableFrames * sonicStream.channelCount);
                this.outputBytes += availableOutput;
                ((Buffer) this.outputBuffer).limit(availableOutput);
                this.pendingOutput = this.outputBuffer;
            }
        }
        // The prepared buffer is handed out only once; a second call with no new frames returns
        // EMPTY_BUFFER.
        ByteBuffer byteBuffer = this.pendingOutput;
        this.pendingOutput = AudioProcessor.EMPTY_BUFFER;
        return byteBuffer;
    }

    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        if (byteBuffer.hasRemaining()) {
            SonicStream sonicStream = this.stream;
            Objects.requireNonNull(sonicStream);
            // Reading through the short view does not move the byte buffer's position, so after
            // processing the position is advanced by the byte count to mark the input consumed.
            ShortBuffer asShortBuffer = byteBuffer.asShortBuffer();
            int remaining = byteBuffer.remaining();
            this.inputBytes += remaining;
            int remaining2 = asShortBuffer.remaining();
            int i = sonicStream.channelCount;
            // Only whole frames are counted: 10 shorts across 2 channels give 5 frames.
            int i2 = remaining2 / i;
            sonicStream.inputSamples = sonicStream.growBuffer(sonicStream.inputSamples, sonicStream.inputFrames, i2);
            // Samples go right after the frames already queued, at offset inputFrames times
            // channelCount, in the array grown just before.
            asShortBuffer.get(sonicStream.inputSamples, sonicStream.inputFrames * i, ((i2 * i) * 2) / 2);
            sonicStream.inputFrames += i2;
            sonicStream.processFrames();
            ((Buffer) byteBuffer).position(byteBuffer.position() + remaining);
        }
    }

    @Override
    public final AudioFormat configure(AudioFormat audioFormat) throws UnhandledFormatException {
        // Only encoding value 2 is accepted; anything else raises UnhandledFormatException. An
        // outputSampleRate of -1 keeps the input rate, so 44100 Hz in stays 44100 Hz out.
        if (audioFormat.encoding == 2) {
            int i = this.outputSampleRate;
            if (i == -1) {
                i = audioFormat.sampleRate;
            }
            this.inputFormat = audioFormat;
            AudioFormat audioFormat2 = new AudioFormat(i, audioFormat.channelCount, 2);
            this.outputFormat = audioFormat2;
            // The new formats take effect only on the next flush, which rebuilds the stream while
            // this flag is set.
            this.reconfigure = true;
            return audioFormat2;
        }
        throw new UnhandledFormatException(audioFormat);
    }

    @Override
    public final void queueEndOfStream() {
        SonicStream sonicStream = this.stream;
        if (sonicStream != null) {
            int i = sonicStream.inputFrames;
            float f = sonicStream.speed;
            float f2 = sonicStream.pitch;
            float f3 = sonicStream.rate * f2;
            // Computes the expected total of output frames: the queued output, plus (inputFrames
            // divided by speed/pitch, plus carryFrames) divided by rate times pitch, rounded. With
            // speed 2, pitch 1, rate 1, 1000 input frames and nothing carried or queued, that
            // gives 500.
            int i2 = sonicStream.availableFrames + ((int) ((((i / (f / f2)) + sonicStream.carryFrames) / f3) + 0.5f));
            short[] sArr = sonicStream.inputSamples;
            // Appends padFrames times 2 frames of zeroed samples so processFrames can consume the
            // last real input.
            int i3 = sonicStream.padFrames * 2;
            sonicStream.inputSamples = sonicStream.growBuffer(sArr, i, i3 + i);
            int i4 = 0;
            while (true) {
                int i5 = sonicStream.channelCount;
                if (i4 >= i5 * i3) {
                    break;
                }
                sonicStream.inputSamples[(i5 * i) + i4] = 0;
                i4++;
            }
            sonicStream.inputFrames += i3;
            sonicStream.processFrames();
            // Output produced from the silent padding beyond the expected count is cut off.
            if (sonicStream.availableFrames > i2) {
                sonicStream.availableFrames = i2;
            }
            sonicStream.inputFrames = 0;
            sonicStream.lagFrames = 0;
            sonicStream.carryFrames = 0;
        }
        this.ended = true;
    }

    @Override
    public final boolean isActive() {
        // Active only when an output rate is known and either speed or pitch differs from 1 by at
        // least 0.0001, or the two rates differ; a speed of 1.00005 counts as unchanged.
        if (this.outputFormat.sampleRate != -1 && (Math.abs(this.speed - 1.0f) >= 1.0E-4f || Math.abs(this.pitch - 1.0f) >= 1.0E-4f || this.outputFormat.sampleRate != this.inputFormat.sampleRate)) {
            return true;
        }
        return false;
    }

    @Override
    public final void flush() {
        // While inactive the stream is left untouched, but the counters, pending output and end
        // flag below are still cleared.
        if (isActive()) {
            this.activeInputFormat = this.inputFormat;
            this.activeOutputFormat = this.outputFormat;
            if (this.reconfigure) {
                this.stream = new SonicStream(this.inputFormat.sampleRate, this.inputFormat.channelCount, this.speed, this.pitch, this.activeOutputFormat.sampleRate);
            } else {
                SonicStream sonicStream = this.stream;
                if (sonicStream != null) {
                    sonicStream.inputFrames = 0;
                    sonicStream.availableFrames = 0;
                    sonicStream.carryFrames = 0;
                    sonicStream.pitchFrames = 0;
                    sonicStream.sampleCounter = 0;
                    sonicStream.lagFrames = 0;
                    sonicStream.outputCounter = 0;
                    sonicStream.silenceFrames = 0;
                    sonicStream.rampFrames = 0;
                    sonicStream.overlapCounter = 0;
                }
            }
        }
        this.pendingOutput = AudioProcessor.EMPTY_BUFFER;
        this.inputBytes = 0L;
        this.outputBytes = 0L;
        this.ended = false;
    }

    @Override
    public final void reset() {
        this.speed = 1.0f;
        this.pitch = 1.0f;
        AudioFormat audioFormat = AudioFormat.NOT_SET;
        this.inputFormat = audioFormat;
        this.outputFormat = audioFormat;
        this.activeInputFormat = audioFormat;
        this.activeOutputFormat = audioFormat;
        ByteBuffer byteBuffer = AudioProcessor.EMPTY_BUFFER;
        this.outputBuffer = byteBuffer;
        this.outputShortBuffer = byteBuffer.asShortBuffer();
        this.pendingOutput = byteBuffer;
        this.outputSampleRate = -1;
        this.reconfigure = false;
        this.stream = null;
        this.inputBytes = 0L;
        this.outputBytes = 0L;
        this.ended = false;
    }

    @Override
    public final boolean isEnded() {
        if (this.ended) {
            SonicStream sonicStream = this.stream;
            // Ended only after queueEndOfStream, and only once getOutput has drained every
            // processed frame or no stream exists.
            return sonicStream == null || (sonicStream.availableFrames * sonicStream.channelCount) * 2 == 0;
        } else {
            return false;
        }
    }
}
