package app.core;

import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * Probes whether input data conforms to ISO base media file format. Supports extended atom sizes.
 */
public final class Mp4Probe {

    /**
     * The maximum number of bytes to search when probing.
     */
    private static final int MAXIMUM_SEARCH_LENGTH = 4096;

    private static final int TYPE_FTYP = 1718909296;
    private static final int TYPE_MOOV = 1836019574;
    private static final int TYPE_MOOF = 1836019558;
    private static final int TYPE_MVEX = 1836475768;
    private static final int TYPE_MDAT = 1835295092;
    private static final int BRAND_HEIC = 1751476579;

    private static final int[] supportedBrands = {1769172845, 1769172786, 1769172787, 1769172788, 1769172789,
            1769172790, 1769172793, 1635148593, 1752589105, 1751479857, 1635135537, 1836069937, 1836069938, 862401121,
            862401122, 862417462, 862417718, 862414134, 862414646, 1295275552, 1295270176, 1714714144, 1801741417,
            1295275600, 1903435808, 1297305174, 1684175153, 1769172332, 1885955686};

    /**
     * The 3GP test compares only the top three bytes, so any last byte matches; heic counts only
     * when allowed.
     */
    private static boolean isSupportedBrand(int brand, boolean allowHeic) {
        // Any brand of the 3GP family.
        if ((brand >>> 8) == 3368816) {
            return true;
        }
        if (brand == BRAND_HEIC && allowHeic) {
            // heic brand
            return true;
        }

        for (int compatibleBrand : supportedBrands) {
            if (brand == compatibleBrand) {
                return true;
            }
        }
        return false;
    }

    /**
     * Probes the input expecting a fragmented file.
     *
     * @return {@code null} if the input is accepted, otherwise the reason for rejecting it.
     */
    @Nullable
    public static ProbeFailure probe(MediaSourceOptions options) throws IOException {
        return probeInternal(options, true, false);
    }

    @Nullable
    private static ProbeFailure probeInternal(MediaSourceOptions options, boolean shouldParseContainer, boolean allowHeic) throws IOException {
        long inputLength = options.getLength();
        // Window is the whole input when its length is known and at most 4096 bytes, otherwise
        // 4096: a 1000-byte input searches 1000, unknown length (-1) searches 4096.
        int bytesToSearch = (int) (inputLength != -1L && inputLength <= MAXIMUM_SEARCH_LENGTH
                ? inputLength : MAXIMUM_SEARCH_LENGTH);

        BoxReader scratch = new BoxReader(64);
        int bytesSearched = 0;
        boolean foundGoodFileType = false;
        boolean isFragmented = false;
        while (bytesSearched < bytesToSearch) {
            // Read an atom header.
            int atomHeaderBytesRead = 8;
            scratch.reset(atomHeaderBytesRead);
            // Headers are peeked, not read; an input too short for a full header ends the search
            // instead of raising an error.
            if (!options.peekFully(scratch.getData(), /* offset= */ 0, atomHeaderBytesRead, /* allowEndOfInput= */ true)) {
                break;
            }

            long atomSize = scratch.readUnsignedInt();
            int atomType = scratch.readInt();

            if (atomSize == 1L) {
                // Extended 64-bit atom size.
                atomHeaderBytesRead = 16;
                // Size value 1 means the real 64-bit size follows the first 8 bytes, making a
                // 16-byte header.
                options.peekFully(scratch.getData(), 8, 8);
                scratch.setLimit(16);
                atomSize = scratch.readLong();
            } else if (atomSize == 0L) {
                // The atom extends to the end of the input.
                long detectedInputLength = options.getLength();
                if (detectedInputLength != -1L) {
                    // The peek position is just past the 8-byte header, so it is added back:
                    // length 100, position 24 gives size 84.
                    atomSize = detectedInputLength - options.getPeekPosition() + 8;
                }
            }

            // A size-0 atom of unknown input length stays 0 and is rejected here.
            if (atomSize < atomHeaderBytesRead) {
                // The atom is too small to include its own header.
                return new AtomSizeFailure(atomType, atomSize, atomHeaderBytesRead);
            }

            bytesSearched += atomHeaderBytesRead;
            if (atomType == TYPE_MOOV) {
                // Extend the search over the whole moov atom and descend into its children.
                bytesToSearch += (int) atomSize;
                if (inputLength != -1L && bytesToSearch > inputLength) {
                    bytesToSearch = (int) inputLength;
                }
                continue;
            }

            // Either atom settles the fragmented question, so nothing further is searched.
            if (atomType == TYPE_MOOF || atomType == TYPE_MVEX) {
                isFragmented = true;
                break;
            }

            if (atomType == TYPE_MDAT) {
                foundGoodFileType = true;
            }

            // Stops when the atom body reaches the window end, so it is never peeked: 16 searched,
            // size 5000, header 8 gives 5008 >= 4096.
            if ((bytesSearched + atomSize) - atomHeaderBytesRead >= bytesToSearch) {
                break;
            }
            int atomDataSize = (int) (atomSize - atomHeaderBytesRead);
            bytesSearched += atomDataSize;
            if (atomType == TYPE_FTYP) {
                // Major brand and minor version need 8 bytes.
                if (atomDataSize < 8) {
                    // The ftyp atom does not contain a valid brand field.
                    return new AtomSizeFailure(atomType, atomDataSize, /* headerSize= */ 8);
                }
                scratch.reset(atomDataSize);
                options.peekFully(scratch.getData(), /* offset= */ 0, atomDataSize);
                int majorBrand = scratch.readInt();
                if (isSupportedBrand(majorBrand, allowHeic)) {
                    foundGoodFileType = true;
                }
                // Skip the minor version.
                scratch.skipBytes(4);
                int compatibleBrandsCount = scratch.bytesLeft() / 4;
                int[] compatibleBrands = null;
                // Compatible brands are read only if the major brand failed; on rejection the
                // array holds every brand read.
                if (!foundGoodFileType && compatibleBrandsCount > 0) {
                    compatibleBrands = new int[compatibleBrandsCount];
                    for (int i = 0; i < compatibleBrandsCount; i++) {
                        compatibleBrands[i] = scratch.readInt();
                        if (isSupportedBrand(compatibleBrands[i], allowHeic)) {
                            foundGoodFileType = true;
                            break;
                        }
                    }
                }
                if (!foundGoodFileType) {
                    return new UnsupportedBrandsFailure(majorBrand, compatibleBrands);
                }
            } else if (atomDataSize != 0) {
                options.advancePeekPosition(atomDataSize);
            }
        }
        if (!foundGoodFileType) {
            return NoSupportedTypeFailure.INSTANCE;
        }
        // true expects a fragmented file, false an unfragmented one; a mismatch either way is a
        // failure.
        if (shouldParseContainer != isFragmented) {
            return isFragmented ? FragmentationFailure.FRAGMENTED : FragmentationFailure.UNFRAGMENTED;
        }
        return null;
    }

    /**
     * Probes the input expecting an unfragmented file.
     *
     * @return {@code null} if the input is accepted, otherwise the reason for rejecting it.
     */
    @Nullable
    public static ProbeFailure probeWithFlag(MediaSourceOptions options, boolean allowHeic) throws IOException {
        return probeInternal(options, false, allowHeic);
    }
}
