/*
 * Checked exception for a failed audio track setup: it keeps the error code and the recoverable
 * flag as fields, and folds the code, sample rate, channel config, encoding and format into its
 * message.
 */
package unnamed;

public final class AudioTrackInitException extends Exception {
    public final int errorCode;
    public final boolean recoverable;

    public AudioTrackInitException(int errorCode, int sampleRate, int channelConfig, int encoding, androidx.media3.common.b format, boolean recoverable, RuntimeException cause) {
        super(buildMessage(errorCode, sampleRate, channelConfig, encoding, format, recoverable), cause);
        this.errorCode = errorCode;
        this.recoverable = recoverable;
    }

    /**
     * Builds the message through the helper calls, then appends the format's string form, and adds
     * " (recoverable)" only when the flag is set.
     */
    private static String buildMessage(int errorCode, int sampleRate, int channelConfig, int encoding, androidx.media3.common.b format, boolean recoverable) {
        StringBuilder builder = HashCombiner.newBuilder(errorCode, sampleRate, "AudioTrack init failed ", " Config(", ", ");
        HashCombiner.appendPair(builder, channelConfig, ", ", encoding, ") ");
        return builder.append(format).append(recoverable ? " (recoverable)" : "").toString();
    }
}
