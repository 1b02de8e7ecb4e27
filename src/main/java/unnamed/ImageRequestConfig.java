/*
 * Holds one immutable set of image request settings and gives it value semantics: source data,
 * target, bitmap options, transformations, headers, cache policies, per-stage dispatchers,
 * lifecycle, sizing and defaults. equals compares all 28 fields. hashCode folds all but extras
 * into a 31-based polynomial, so equal configs still hash alike.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.lifecycle.Lifecycle;

import coil.target.GenericViewTarget;

import java.util.Arrays;
import java.util.List;

public final class ImageRequestConfig {
    public final Context context;
    public final Object data;
    public final GenericViewTarget target;
    public final Bitmap.Config bitmapConfig;
    public final int precision;
    public final ColorProfile colorSpace;
    public final List transformations;
    public final DecoderSource decoderSource;
    public final HeaderList headers;
    public final TagSet tags;
    public final boolean allowHardware;
    public final boolean allowRgb565;
    public final boolean premultipliedAlpha;
    public final boolean crossfade;
    /**
     * The three cache policies are stored as int codes and hashed through IntEnumHashing rather
     * than as raw ints.
     */
    public final int memoryCachePolicy;
    public final int diskCachePolicy;
    public final int networkCachePolicy;
    public final WorkDispatcher interceptorDispatcher;
    public final WorkDispatcher fetcherDispatcher;
    public final WorkDispatcher decoderDispatcher;
    public final WorkDispatcher transformationDispatcher;
    public final Lifecycle lifecycle;
    public final SizeProvider sizeResolver;
    public final int scale;
    public final ParameterSet parameters;
    public final Integer placeholderRes;
    public final ExtrasSet extras;
    public final DefaultsSet defaults;

    /**
     * Every argument is stored as given, with no null checks or copies, so changes made later to
     * the transformations list show up in equals and hashCode.
     */
    public ImageRequestConfig(Context context, Object data, GenericViewTarget target, Bitmap.Config bitmapConfig,
            int precision, ColorProfile colorSpace, List transformations, DecoderSource decoderSource,
            HeaderList headers, TagSet tags, boolean allowHardware, boolean allowRgb565, boolean premultipliedAlpha,
            boolean crossfade, int memoryCachePolicy, int diskCachePolicy, int networkCachePolicy,
            WorkDispatcher interceptorDispatcher, WorkDispatcher fetcherDispatcher, WorkDispatcher decoderDispatcher,
            WorkDispatcher transformationDispatcher, Lifecycle lifecycle, SizeProvider sizeResolver, int scale,
            ParameterSet parameters, Integer placeholderRes, ExtrasSet extras, DefaultsSet defaults) {
        this.context = context;
        this.data = data;
        this.target = target;
        this.bitmapConfig = bitmapConfig;
        this.precision = precision;
        this.colorSpace = colorSpace;
        this.transformations = transformations;
        this.decoderSource = decoderSource;
        this.headers = headers;
        this.tags = tags;
        this.allowHardware = allowHardware;
        this.allowRgb565 = allowRgb565;
        this.premultipliedAlpha = premultipliedAlpha;
        this.crossfade = crossfade;
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.networkCachePolicy = networkCachePolicy;
        this.interceptorDispatcher = interceptorDispatcher;
        this.fetcherDispatcher = fetcherDispatcher;
        this.decoderDispatcher = decoderDispatcher;
        this.transformationDispatcher = transformationDispatcher;
        this.lifecycle = lifecycle;
        this.sizeResolver = sizeResolver;
        this.scale = scale;
        this.parameters = parameters;
        this.placeholderRes = placeholderRes;
        this.extras = extras;
        this.defaults = defaults;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference skips the field-by-field comparison.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageRequestConfig)) {
            return false;
        }
        ImageRequestConfig other = (ImageRequestConfig) obj;
        // data, tags, sizeResolver, parameters and extras are compared through this object's own
        // equals, so they must be non-null on the receiver; enum bitmapConfig and the primitives
        // use ==.
        return Checks.areEqual(this.context, other.context) && this.data.equals(other.data)
                && Checks.areEqual(this.target, other.target) && this.bitmapConfig == other.bitmapConfig
                && this.precision == other.precision && Checks.areEqual(this.colorSpace, other.colorSpace)
                && Checks.areEqual(this.transformations, other.transformations)
                && Checks.areEqual(this.decoderSource, other.decoderSource)
                && Checks.areEqual(this.headers, other.headers) && this.tags.equals(other.tags)
                && this.allowHardware == other.allowHardware && this.allowRgb565 == other.allowRgb565
                && this.premultipliedAlpha == other.premultipliedAlpha && this.crossfade == other.crossfade
                && this.memoryCachePolicy == other.memoryCachePolicy && this.diskCachePolicy == other.diskCachePolicy
                && this.networkCachePolicy == other.networkCachePolicy
                && Checks.areEqual(this.interceptorDispatcher, other.interceptorDispatcher)
                && Checks.areEqual(this.fetcherDispatcher, other.fetcherDispatcher)
                && Checks.areEqual(this.decoderDispatcher, other.decoderDispatcher)
                && Checks.areEqual(this.transformationDispatcher, other.transformationDispatcher)
                && Checks.areEqual(this.placeholderRes, other.placeholderRes)
                && Checks.areEqual(this.lifecycle, other.lifecycle) && this.sizeResolver.equals(other.sizeResolver)
                && this.scale == other.scale && this.parameters.equals(other.parameters)
                && this.extras.equals(other.extras) && Checks.areEqual(this.defaults, other.defaults);
    }

    @Override
    public final int hashCode() {
        // Dereferences context, data, bitmapConfig, decoderSource, headers, tags, the four
        // dispatchers, lifecycle, sizeResolver, parameters and defaults, so all of these must be
        // non-null; only target, colorSpace and placeholderRes are null-checked and count as 0.
        int result = this.context.hashCode() * 31;
        result = (this.data.hashCode() + result) * 31;
        GenericViewTarget target = this.target;
        // 923521 is 31 to the fourth power, 961 is 31 squared and 28629151 is 31 to the fifth, so
        // each such step shifts the running hash several places at once.
        result = (result + (target != null ? target.hashCode() : 0)) * 923521;
        result = (this.bitmapConfig.hashCode() + result) * 961;
        result = (IntEnumHashing.hash(this.precision) + result) * 961;
        ColorProfile colorSpace = this.colorSpace;
        result = ListHashing.combine((result + (colorSpace != null ? colorSpace.hashCode() : 0)) * 31, this.transformations, 31);
        // Only DecoderSource's class hash is mixed in, so every decoder source contributes the
        // same amount; the getClass call still throws on null.
        this.decoderSource.getClass();
        result = ((DecoderSource.class.hashCode() + result) * 31 + Arrays.hashCode(this.headers.entries)) * 31;
        // The four flags are folded in this order: allowHardware, allowRgb565, premultipliedAlpha,
        // then crossfade.
        result = BooleanHashing.combine(BooleanHashing.combine(BooleanHashing.combine(BooleanHashing.combine((this.tags.map.hashCode() + result) * 31, 31, this.allowHardware), 31, this.allowRgb565), 31, this.premultipliedAlpha), 31, this.crossfade);
        result = (IntEnumHashing.hash(this.memoryCachePolicy) + result) * 31;
        result = (IntEnumHashing.hash(this.diskCachePolicy) + result) * 31;
        result = (IntEnumHashing.hash(this.networkCachePolicy) + result) * 31;
        result = (this.interceptorDispatcher.hashCode() + result) * 31;
        result = (this.fetcherDispatcher.hashCode() + result) * 31;
        result = (this.decoderDispatcher.hashCode() + result) * 31;
        result = (this.transformationDispatcher.hashCode() + result) * 31;
        result = (this.lifecycle.hashCode() + result) * 31;
        result = (this.sizeResolver.hashCode() + result) * 31;
        result = (IntEnumHashing.hash(this.scale) + result) * 31;
        // parameters contributes through its entries; extras never enters the hash, which stays
        // consistent with equals because equal objects still agree on every hashed field.
        result = (this.parameters.entries.hashCode() + result) * 923521;
        Integer placeholderRes = this.placeholderRes;
        result = (result + (placeholderRes != null ? placeholderRes.hashCode() : 0)) * 28629151;
        // defaults is added last without a further multiplier.
        return this.defaults.hashCode() + result;
    }
}
