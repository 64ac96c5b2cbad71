/*
 * Finds an image's orientation or type by offering the same input to each header parser, in list
 * order, and taking the first definite answer. Each public entry point wraps its input in an
 * anonymous f or g. That wrapper runs one parser and then puts the input back as it was, and the
 * entry point hands it to the loop in c or g. Orientation uses -1 and type uses UNKNOWN to mean no
 * answer, both for a null input and when every parser gives up.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import app.core.ArrayPool;
import app.core.FileDescriptorSource;
import app.core.RecyclableBufferedInputStream;

public final class a {

  public static int a(
      @NonNull List<ImageHeaderParser> parsers,
      @Nullable final InputStream is,
      @NonNull final ArrayPool byteArrayPool)
      throws IOException {
    if (is == null) {
      return -1;
    }
    final InputStream toRestore;
    // A stream without mark support is wrapped so mark and reset can rewind it between parsers.
    // From here on, parsers read the marked stream rather than the caller's.
    if (is.markSupported()) {
      toRestore = is;
    } else {
      toRestore = new RecyclableBufferedInputStream(is, byteArrayPool);
    }
    // Parsers may read up to 5242880 bytes (5 MiB) before reset. Past that read limit, the
    // InputStream contract lets reset fail with an IOException.
    toRestore.mark(5242880);

    return c(
        parsers,
        new f() {
          @Override
          public int a(ImageHeaderParser parser) throws IOException {
            try {
              return parser.getOrientation(toRestore, byteArrayPool);
            } finally {
              // Reset runs in finally, whether the parser returns or throws. A parser that answers
              // -1 therefore leaves the next one starting from the first byte read here.
              toRestore.reset();
            }
          }
        });
  }

  public static int b(
      @NonNull List<ImageHeaderParser> parsers,
      @NonNull final FileDescriptorSource pool,
      @NonNull final ArrayPool byteArrayPool)
      throws IOException {

    return c(
        parsers,
        new f() {
          @Override
          public int a(ImageHeaderParser parser) throws IOException {
            InputStream is = null;
            // Each parser gets its own buffered stream opened on the source's descriptor. Close
            // errors are dropped, so they cannot replace the parser's result or its exception.
            try {
              is =
                  new RecyclableBufferedInputStream(
                      new FileInputStream(pool.getDescriptor().getFileDescriptor()),
                      byteArrayPool);
              return parser.getOrientation(is, byteArrayPool);
            } finally {
              if (is != null) {
                try {
                  is.close();
                } catch (IOException e) {
                  // Ignored.
                }
              }
              pool.getDescriptor();
            }
          }
        });
  }

  /**
   * Parsers run in list order and the first result other than -1 wins, so list order is priority.
   * An empty list gives -1. Example: parsers answering -1, 6 and 3 give 6, and the third is never
   * called.
   */
  private static int c(
      @NonNull List<ImageHeaderParser> parsers, f operation) throws IOException {
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      int orientation = operation.a(parser);
      if (orientation != -1) {
        return orientation;
      }
    }
    return -1;
  }

  @NonNull
  public static ImageHeaderParser.ImageType d(
      @NonNull List<ImageHeaderParser> parsers,
      @Nullable final InputStream is,
      @NonNull final ArrayPool byteArrayPool)
      throws IOException {
    // Same null check and mark-and-reset scheme as the orientation lookup, with getType in place
    // of getOrientation.
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
    final InputStream toRestore;
    if (is.markSupported()) {
      toRestore = is;
    } else {
      toRestore = new RecyclableBufferedInputStream(is, byteArrayPool);
    }
    toRestore.mark(5242880);

    return g(
        parsers,
        new g() {
          @Override
          public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
            try {
              return parser.getType(toRestore);
            } finally {
              toRestore.reset();
            }
          }
        });
  }

  @NonNull
  public static ImageHeaderParser.ImageType e(
      @NonNull List<ImageHeaderParser> parsers, @Nullable final ByteBuffer buffer)
      throws IOException {
    if (buffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    return g(
        parsers,
        new g() {
          @Override
          public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
            // The buffer is handed to every parser at the same position, restored after each one.
            int position = buffer.position();
            try {
              return parser.getType(buffer);
            } finally {
              buffer.position(position);
            }
          }
        });
  }

  /**
   * File-descriptor form of the type lookup: as in b, each parser opens and closes a stream of its
   * own.
   */
  @NonNull
  public static ImageHeaderParser.ImageType f(
      @NonNull List<ImageHeaderParser> parsers,
      @NonNull final FileDescriptorSource pool,
      @NonNull final ArrayPool byteArrayPool)
      throws IOException {

    return g(
        parsers,
        new g() {
          @Override
          public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
            InputStream is = null;
            try {
              is =
                  new RecyclableBufferedInputStream(
                      new FileInputStream(pool.getDescriptor().getFileDescriptor()),
                      byteArrayPool);
              return parser.getType(is);
            } finally {
              if (is != null) {
                try {
                  is.close();
                } catch (IOException e) {
                  // Ignored.
                }
              }
              pool.getDescriptor();
            }
          }
        });
  }

  /**
   * The same first-answer loop as c, except that a result other than UNKNOWN ends the search.
   */
  @NonNull
  private static ImageHeaderParser.ImageType g(
      @NonNull List<ImageHeaderParser> parsers, g operation) throws IOException {
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      ImageHeaderParser.ImageType orientation = operation.a(parser);
      if (orientation != ImageHeaderParser.ImageType.UNKNOWN) {
        return orientation;
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  /**
   * Java keeps methods and types in separate namespaces, so this interface f does not clash with
   * the method f, and likewise for g.
   */
  private interface f {
    int a(ImageHeaderParser parser) throws IOException;
  }

  private interface g {
    ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
  }
}
