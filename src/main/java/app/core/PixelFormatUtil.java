package app.core;

public final class PixelFormatUtil {

  // Maps a format type and bit depth to an output format; 0 when the pair is unsupported.
  public static int resolveFormat(int dataSpace, int bitsPerPixel) {
    // 1 and 65534 share one mapping. 3 supports only 32 bits, which returns 4.
    switch (dataSpace) {
      case 1:
      case 65534:
        return BundleUtils.formatForBits(bitsPerPixel);
      case 3:
        if (bitsPerPixel == 32) {
          return 4;
        }
        break;
    }
    return 0;
  }
}
