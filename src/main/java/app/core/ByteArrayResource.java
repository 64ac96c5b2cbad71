package app.core;

import androidx.annotation.NonNull;

/**
 * Wraps a byte array. get returns the held array itself, so writes to it change the resource.
 */
public class ByteArrayResource implements qja<byte[]> {
  private final byte[] data;

  public ByteArrayResource(byte[] data) {
    this.data = Preconditions3.requireNonNull(data);
  }

  // Class of the held resource.
  @NonNull
  @Override
  public Class<byte[]> b() {
    return byte[].class;
  }

  @NonNull
  @Override
  public byte[] get() {
    return data;
  }

  // Size of the held bytes.
  @Override
  public int u() {
    return data.length;
  }

  @Override
  public void a() {
    // Do nothing.
  }
}
