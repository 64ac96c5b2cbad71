package app.core;

import android.media.AudioFocusRequest;

/**
 * Creates {@link android.media.AudioFocusRequest.Builder} instances from an existing request.
 */
public final class AudioFocusBuilders {

    /**
     * The builder starts with every setting of the given request.
     */
    public static AudioFocusRequest.Builder createBuilder(AudioFocusRequest request) {
        return new AudioFocusRequest.Builder(request);
    }
}
