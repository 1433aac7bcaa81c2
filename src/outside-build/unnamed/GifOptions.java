/*
 * Glide option keys for GIF decoding: the decode format, which defaults to ARGB_8888, and an
 * animation-disable flag, which defaults to false.
 */
package unnamed;

public final class GifOptions {
    public static final OptionKey<com.bumptech.glide.load.DecodeFormat> DECODE_FORMAT = OptionKey.create("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888);
    public static final OptionKey<Boolean> DISABLE_ANIMATION = OptionKey.create("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", false);
}
