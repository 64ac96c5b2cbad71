/*
 * Recognizes an AVIF file by peeking at its first twelve bytes and leaves all extraction to a
 * StillImageExtractor set up for image/avif. init, read and seek pass straight through to that
 * extractor, while sniff uses only peeks.
 */
package app.core;

import java.io.IOException;

public final class AvifExtractor implements MediaExtractor {

    /**
     * Four-byte scratch buffer shared by both matchesFourCc calls and reset before each peek.
     */
    private final BoxReader headerBuffer;

    private final StillImageExtractor imageExtractor;

    public AvifExtractor() {
        headerBuffer = new BoxReader(4);
        imageExtractor = new StillImageExtractor(-1, -1, "image/avif");
    }

    @Override
    public void init(ExtractorOutput output) {
        imageExtractor.init(output);
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        // Skip the box size (first 4 bytes).
        input.advancePeekPosition(4);
        // Check the box type (next 4 bytes) is 'ftyp'.
        if (!matchesFourCc(input, 1718909296)) {
            return false;
        }
        // Check the major brand (next 4 bytes) is 'avif'.
        if (!matchesFourCc(input, 1635150182)) {
            return false;
        }
        return true;
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        return imageExtractor.read(input, seekPosition);
    }

    @Override
    public void seek(long position, long timeUs) {
        imageExtractor.seek(position, timeUs);
    }

    @Override
    public void release() {
        // Do nothing.
    }

    /**
     * Compares the int readInt returns with the given constant; each call continues from where the
     * previous peek ended.
     */
    private boolean matchesFourCc(ExtractorInput input, int match) throws IOException {
        headerBuffer.reset(4);
        input.peekFully(headerBuffer.getData(), /* offset= */ 0, 4);
        return headerBuffer.readInt() == match;
    }
}
