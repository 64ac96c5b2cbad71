/*
 * Writes ints and shorts to the wrapped stream in a byte order that can change between calls, and
 * passes byte arrays straight through. Each multi-byte value goes out as single-byte writes on the
 * target.
 */
package app.core;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

class EndianOutputStream extends FilterOutputStream {
    /**
     * The same stream given to the super constructor. Writes go to it directly instead of through
     * FilterOutputStream's own methods.
     */
    final OutputStream endianTarget;
    private ByteOrder byteOrder;

    EndianOutputStream(OutputStream out, ByteOrder byteOrder) {
        super(out);
        endianTarget = out;
        this.byteOrder = byteOrder;
    }

    public void setByteOrder(ByteOrder byteOrder) {
        this.byteOrder = byteOrder;
    }

    public void writeByte(int val) throws IOException {
        endianTarget.write(val);
    }

    /**
     * Example: 0x11223344 goes out as 44 33 22 11 in little-endian and as 11 22 33 44 in
     * big-endian. With any other order value, such as null, nothing is written.
     */
    public void writeInt(int val) throws IOException {
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            endianTarget.write(val & 0xff);
            endianTarget.write((val >>> 8) & 0xff);
            endianTarget.write((val >>> 16) & 0xff);
            endianTarget.write((val >>> 24) & 0xff);
        } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
            endianTarget.write((val >>> 24) & 0xff);
            endianTarget.write((val >>> 16) & 0xff);
            endianTarget.write((val >>> 8) & 0xff);
            endianTarget.write(val & 0xff);
        }
    }

    /**
     * Only the low 32 bits are kept. For example, 0xFFFFFFFF becomes int -1, which writes as the
     * same four 0xFF bytes.
     */
    public void writeUnsignedInt(long val) throws IOException {
        writeInt((int) val);
    }

    /**
     * Keeps the low 16 bits, so 0x12345 is written as 0x2345.
     */
    public void writeShortFromInt(int val) throws IOException {
        writeShort((short) val);
    }

    /**
     * The short is sign-extended to int before the shift, but & 0xff keeps only the wanted byte.
     * So 0x8001 still writes as 80 01 in big-endian.
     */
    public void writeShort(short val) throws IOException {
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            endianTarget.write(val & 0xff);
            endianTarget.write((val >>> 8) & 0xff);
        } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
            endianTarget.write((val >>> 8) & 0xff);
            endianTarget.write(val & 0xff);
        }
    }

    /**
     * Sends the whole array to the target in one call instead of FilterOutputStream's per-byte
     * loop.
     */
    @Override
    public void write(byte[] bytes) throws IOException {
        endianTarget.write(bytes);
    }

    @Override
    public void write(byte[] bytes, int off, int len) throws IOException {
        endianTarget.write(bytes, off, len);
    }
}
