/*
 * Empty concrete subclass that gives Glide's TransitionOptions a self-typed builder for any
 * transcode type.
 */
package app.core;

import com.bumptech.glide.TransitionOptions;

public final class GlideRequestBuilder<TranscodeType> extends TransitionOptions<GlideRequestBuilder<TranscodeType>, TranscodeType> {
}
