/*
 * Collects PSI sections that may span several TS packet payloads, or share one, into a growable
 * buffer, then passes each complete section downstream. consume first locates the section start
 * using the pointer field, then reads a 3-byte header that gives the section length, then copies
 * the body. When a checksum is present it is verified before the section is handed on. Any
 * failure, stuffing byte or seek sets needsResync, which discards input until the next
 * payload-unit start.
 */
package app.core;

/**
 * Reads PSI sections from TS packet payloads and passes each complete section downstream.
 */
public final class TsSectionReader implements PacketPayloadReader {

    private final DataCallback downstream;
    private final BoxReader sectionBuffer;

    private boolean hasCrc;
    private int bytesRead;
    private int sectionLength;
    private boolean needsResync;

    public TsSectionReader(DataCallback dataCallback) {
        this.downstream = dataCallback;
        this.sectionBuffer = new BoxReader(32);
    }

    @Override
    public void init(TimeAdjuster timestampAdjuster, ExtractorSink extractorOutput,
            PacketPayloadReader.IdGenerator idGenerator) {
        downstream.loadData(timestampAdjuster, extractorOutput, idGenerator);
        // A fresh reader waits for a payload-unit start before it trusts any bytes.
        needsResync = true;
    }

    @Override
    public void consume(BoxReader data, int flags) {
        // Bit 0 of the flags marks the start of a payload unit.
        boolean payloadUnitStartIndicator = (flags & 1) != 0;
        int nextPrimaryOffset = -1;
        if (payloadUnitStartIndicator) {
            // The pointer field gives how many bytes remain of the previous section before the
            // next section starts. When the reader is in sync, reading simply continues after the
            // pointer field, because those bytes finish the section in progress.
            int pointerField = data.readUnsignedByte();
            nextPrimaryOffset = data.getPosition() + pointerField;
        }

        if (needsResync) {
            if (!payloadUnitStartIndicator) {
                return;
            }
            needsResync = false;
            data.setPosition(nextPrimaryOffset);
            bytesRead = 0;
        }

        while (data.bytesLeft() > 0) {
            if (bytesRead < 3) {
                if (bytesRead == 0) {
                    int tableId = data.readUnsignedByte();
                    // Peeks at the table id and steps back, so the byte is still copied as part of
                    // the header.
                    data.setPosition(data.getPosition() - 1);

                    // A table id of 0xFF stops reading the rest of this payload until the next
                    // unit start.
                    if (tableId == 0xFF) {
                        needsResync = true;
                        return;
                    }
                }

                // The header may itself be split across packets, so only the bytes available are
                // copied and bytesRead carries over.
                int headerBytesToRead = Math.min(data.bytesLeft(), 3 - bytesRead);

                data.readBytes(sectionBuffer.getData(), bytesRead, headerBytesToRead);
                bytesRead += headerBytesToRead;

                if (bytesRead == 3) {
                    sectionBuffer.setPosition(0);
                    sectionBuffer.setLimit(3);
                    sectionBuffer.skipBytes(1);

                    int byte1 = sectionBuffer.readUnsignedByte();
                    int byte2 = sectionBuffer.readUnsignedByte();

                    hasCrc = (byte1 & 0x80) != 0;
                    // The low 4 bits of byte1 and all of byte2 form a 12-bit length, and the 3
                    // header bytes are added. For example, 0xB0 and 0x0D give a checksum flag and
                    // a length of 13 + 3 = 16.
                    sectionLength = (((byte1 & 0x0F) << 8) | byte2) + 3;

                    if (sectionBuffer.capacity() < sectionLength) {
                        // The buffer grows to at least double its size but never past 4098, the
                        // largest length a 12-bit field plus 3 allows.
                        int newSize = Math.min(4098, Math.max(sectionLength, sectionBuffer.capacity() * 2));
                        sectionBuffer.ensureCapacity(newSize);
                    }
                }
            } else {
                int bodyBytesToRead = Math.min(data.bytesLeft(), sectionLength - bytesRead);

                data.readBytes(sectionBuffer.getData(), bytesRead, bodyBytesToRead);
                bytesRead += bodyBytesToRead;

                if (bytesRead == sectionLength) {
                    if (hasCrc) {
                        // A CRC-32 over the whole section, including its checksum, started from -1
                        // must come out as 0. Otherwise the section is dropped and the reader
                        // resyncs.
                        if (BundleUtils.crc32(sectionBuffer.getData(), 0, sectionLength, -1) != 0) {
                            needsResync = true;
                            return;
                        }
                        // The 4 trailing checksum bytes are hidden from downstream by the limit.
                        sectionBuffer.setLimit(sectionLength - 4);
                    } else {
                        sectionBuffer.setLimit(sectionLength);
                    }

                    sectionBuffer.setPosition(0);

                    downstream.onError(sectionBuffer);
                    // Resetting the count lets the loop start another section in the same payload.
                    bytesRead = 0;
                }
            }
        }
    }

    @Override
    public void seek() {
        needsResync = true;
    }

}
