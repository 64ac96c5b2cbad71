/*
 * Wraps a MediaExtractor as a MediaSource and passes sniffing, init and seeking through to it.
 * Whether it is fragmented or recreatable is decided from the unwrapped extractor's class.
 * recreate builds a fresh extractor of the same outer class and wraps it with the same format,
 * timestamp adjuster, listener and flag, giving a new instance in place of the used one.
 */
package app.core;

import java.io.IOException;

/** Wraps the given MediaExtractor and facilitates its recreation when necessary. */
public final class RecreatableExtractor implements MediaSource {

    /**
     * One holder is shared by every instance and is only passed into read; nothing here reads it
     * back.
     */
    private static final PositionHolder positionHolder = new PositionHolder();

    final MediaExtractor extractor;
    private final Format config;
    private final TimestampAdjuster outputHolder;
    private final MediaSourceEvents.MediaSourceEventListener sessionFactory;
    private final boolean enabled;

    RecreatableExtractor(
        MediaExtractor extractor,
        Format config,
        TimestampAdjuster outputHolder,
        MediaSourceEvents.MediaSourceEventListener sessionFactory,
        boolean enabled) {
        this.extractor = extractor;
        this.config = config;
        this.outputHolder = outputHolder;
        this.sessionFactory = sessionFactory;
        this.enabled = enabled;
    }

    @Override
    public boolean sniff(MediaSourceOptions input)
        throws IOException {
        // True only when read returns 0.
        return extractor.read(input, positionHolder) == 0;
    }

    @Override
    public void init(ExtractorOutput output) {
        extractor.init(output);
    }

    @Override
    public void seekToStart() {
        // Seeks the wrapped extractor with both arguments set to 0.
        extractor.seek(0, 0);
    }

    @Override
    public boolean isFragmentedExtractor() {
        MediaExtractor unwrappedExtractor = extractor.unwrap();
        // Decided from the unwrapped extractor, so a wrapper around a TS or fragmented MP4
        // extractor also counts.
        return unwrappedExtractor instanceof TsExtractor
            || unwrappedExtractor instanceof FragmentedMp4Extractor;
    }

    @Override
    public boolean canRecreate() {
        MediaExtractor unwrappedExtractor = extractor.unwrap();
        // Only these four unwrapped types report true. WebvttExtractor is not among them, though
        // recreate handles it.
        return unwrappedExtractor instanceof AdtsExtractor
            || unwrappedExtractor instanceof Ac3Extractor
            || unwrappedExtractor instanceof Ac4Extractor
            || unwrappedExtractor instanceof Mp3Extractor;
    }

    @Override
    public MediaSource recreate() {
        // recreate refuses fragmented extractors and any extractor whose unwrap returns a
        // different object.
        Assertions.checkState(!isFragmentedExtractor());
        Assertions.checkState(
            extractor.unwrap() == extractor,
            "Can't recreate wrapped extractors. Outer type: " + extractor.getClass());
        // This local shadows the field, so the field is read as this.extractor below.
        MediaExtractor extractor;
        if (this.extractor instanceof WebvttExtractor) {
            // Only the WebVTT extractor needs the language from config and the stored adjuster,
            // listener and flag; the others are built with no arguments.
            extractor =
                new WebvttExtractor(
                    config.language, outputHolder, sessionFactory, enabled);
        } else if (this.extractor instanceof AdtsExtractor) {
            extractor = new AdtsExtractor();
        } else if (this.extractor instanceof Ac3Extractor) {
            extractor = new Ac3Extractor();
        } else if (this.extractor instanceof Ac4Extractor) {
            extractor = new Ac4Extractor();
        } else if (this.extractor instanceof Mp3Extractor) {
            extractor = new Mp3Extractor();
        } else {
            // Any other type fails here, after both state checks have passed.
            throw new IllegalStateException(
                "Unexpected extractor type for recreation: " + this.extractor.getClass().getSimpleName());
        }
        // The new wrapper shares the same config, adjuster, listener and flag objects.
        return new RecreatableExtractor(extractor, config, outputHolder, sessionFactory, enabled);
    }
}
