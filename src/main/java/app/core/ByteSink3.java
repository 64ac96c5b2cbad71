/*
 * Abstract destination for bytes that accepts either a slice of an array or a ByteBuffer.
 */
package app.core;

import java.io.IOException;
import java.nio.ByteBuffer;

public abstract class ByteSink3 {
  public abstract void writeBytes(byte[] bytes, int offset, int length) throws IOException;
  public abstract void writeBuffer(ByteBuffer buffer) throws IOException;
}
