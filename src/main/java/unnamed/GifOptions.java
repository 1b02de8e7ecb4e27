/*
 * Glide memory-only options for GIF decoding: a decode format defaulting to DecodeFormat.DEFAULT,
 * and an animation-disable flag defaulting to false.
 */
package unnamed;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.DecodeFormat;

public abstract class GifOptions {

    public static final Option DECODE_FORMAT = Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.DEFAULT);

    public static final Option DISABLE_ANIMATION = Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", Boolean.FALSE);
}
