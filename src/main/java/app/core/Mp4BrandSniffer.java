/*
 * Sniffs the start of an input by peeking box headers within a byte budget, to decide whether it
 * has a recognized MP4-style layout. sniffMp4 checks the brand list of one box type against
 * isSupportedBox and notes whether one of two stopping box types appears. isMp4 requires that
 * stopping box and isMp4Relaxed requires its absence; both also need a supported brand.
 */
package app.core;

import java.io.IOException;

final class Mp4BrandSniffer {
    private static final int[] DASH_BRANDS = {1769172845, 1769172786, 1769172787, 1769172788, 1769172789, 1769172790, 1769172793, 1635148593, 1752589105, 1751479857, 1635135537, 1836069937, 1836069938, 862401121, 862401122, 862417462, 862417718, 862414134, 862414646, 1295275552, 1295270176, 1714714144, 1801741417, 1295275600, 1903435808, 1297305174, 1684175153, 1769172332, 1885955686};

    /**
     * Accepts a brand when its upper 24 bits equal a fixed prefix (the low byte is ignored), when
     * it is one listed value and qtff is set, or when a linear scan finds it in DASH_BRANDS.
     */
    private static boolean isSupportedBox(int brand, boolean qtff) {
        if (brand >>> 8 == 3368816) {
            return true;
        }
        if (brand == 1751476579 && qtff) {
            return true;
        }
        for (int supportedBrand : DASH_BRANDS) {
            if (supportedBrand == brand) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMp4(ExtractorInput input) throws IOException {
        return sniffMp4(input, true, false);
    }

    private static boolean sniffMp4(ExtractorInput input, boolean fragmented, boolean qtff) throws IOException {
        int bytesToSearch;
        long inputLength = input.getLength();
        boolean result = true;
        // The budget is the input length capped at 4096; an unknown length (-1) uses 4096, and a
        // 1000-byte input gives 1000.
        if (inputLength == -1 || inputLength > 4096) {
            bytesToSearch = 4096;
        } else {
            bytesToSearch = (int) inputLength;
        }
        ByteReader scratch = new ByteReader(64);
        boolean moov = false;
        int fileType = 0;
        boolean fileTypeBoxValid = false;
        while (true) {
            // fileType counts the bytes walked so far, headers plus skipped data, and the scan
            // ends once it reaches the budget.
            if (fileType >= bytesToSearch) {
                break;
            }
            scratch.reset(8);
            if (!input.peekFully(scratch.getData(), 0, 8, true)) {
                break;
            }
            long atomSize = scratch.readUnsignedInt();
            int atomType = scratch.readInt();
            int headerSize = 8;
            if (atomSize == 1) {
                // 64-bit extended size follows the box type
                input.peekFully(scratch.getData(), 8, 8);
                scratch.setLimit(8 + 8);
                atomSize = scratch.readUnsignedLong();
                headerSize = 16;
            } else if (atomSize == 0) {
                // Box extends to the end of the input
                long endPosition = input.getLength();
                if (endPosition != -1) {
                    atomSize = (endPosition - input.getPeekPosition()) + 8;
                }
            }
            long headerBytes = headerSize;
            // A size smaller than its own header is malformed and rejects the input; a zero size
            // left unresolved because the length is unknown also lands here.
            if (atomSize < headerBytes) {
                return false;
            }
            fileType += headerSize;
            if (atomType == 1836019574) {
                // Widen the search to cover the whole box
                bytesToSearch += (int) atomSize;
                if (inputLength != -1 && bytesToSearch > inputLength) {
                    bytesToSearch = (int) inputLength;
                }
            } else if (atomType == 1836019558 || atomType == 1836475768) {
                moov = true;
                break;
            } else if ((fileType + atomSize) - headerBytes >= bytesToSearch) {
                break;
            } else {
                int atomDataSize = (int) (atomSize - headerBytes);
                fileType += atomDataSize;
                if (atomType == 1718909296) {
                    // Fewer than 8 data bytes cannot hold the first two slots, so the input is
                    // rejected.
                    if (atomDataSize < 8) {
                        return false;
                    }
                    scratch.reset(atomDataSize);
                    input.peekFully(scratch.getData(), 0, atomDataSize);
                    // With 16 data bytes there are 4 slots: slot 0 is checked, slot 1 skipped, and
                    // slots 2 and 3 checked until one matches.
                    int brandsCount = atomDataSize / 4;
                    int index = 0;
                    while (true) {
                        if (index >= brandsCount) {
                            break;
                        } else if (index == 1) {
                            // Skip the minor version
                            scratch.skipBytes(4);
                        } else if (isSupportedBox(scratch.readInt(), qtff)) {
                            fileTypeBoxValid = true;
                            break;
                        }
                        index++;
                    }
                    if (!fileTypeBoxValid) {
                        return false;
                    }
                } else if (atomDataSize != 0) {
                    input.advancePeekPosition(atomDataSize);
                }
            }
        }
        // A supported brand must have been seen, and whether the stopping box appeared must equal
        // fragmented.
        if (!fileTypeBoxValid || fragmented != moov) {
            result = false;
        }
        return result;
    }

    public static boolean isMp4Relaxed(ExtractorInput input, boolean qtff) throws IOException {
        return sniffMp4(input, false, qtff);
    }
}
