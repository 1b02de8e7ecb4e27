package unnamed;

/**
 * Glide option keys for GIF decoding. By default the format is DEFAULT and animation is not
 * disabled.
 */
public abstract class GifOptions {

    public static final OptionKey DECODE_FORMAT = OptionKey.of(ImageDecodeFormat.DEFAULT, "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");

    public static final OptionKey DISABLE_ANIMATION = OptionKey.of(Boolean.FALSE, "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");
}
