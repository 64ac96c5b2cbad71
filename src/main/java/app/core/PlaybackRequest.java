package app.core;

import androidx.annotation.Nullable;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
public class PlaybackRequest {

    @Getter
    private final GallerySet source;

    @Getter
    private final CardExtras loader;

    /**
     * The set's grade progress, shown above its rewards; null outside the builder.
     */
    @Getter
    @Nullable
    private final GallerySetProgress drmSession;

    @Getter
    private final long durationUs;

    /**
     * Shorthand for a request with no DRM session and a duration of 0.
     */
    public PlaybackRequest(GallerySet source, CardExtras loader) {
        this(source, loader, null, 0L);
    }
}
