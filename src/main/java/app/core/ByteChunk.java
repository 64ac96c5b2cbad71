/*
 * Pairs a byte array with a separate length, both stored as given without checks.
 */
package app.core;

/**
 * A chunk of bytes.
 */
public final class ByteChunk {

  public final byte[] bytes;
  public final int length;

  public ByteChunk(byte[] bytes, int length) {
    this.bytes = bytes;
    this.length = length;
  }

}
