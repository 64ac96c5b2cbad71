/*
 * Scaling policies that take source and requested sizes and return a scale factor plus a memory-
 * or quality-first decode mode. Six shared, field-less instances are created once as constants.
 * Some policies delegate to another through those static fields, so the field a policy reads
 * decides its behaviour. defaultStrategy aliases defaultMode and is also the default value of
 * downsampleOption.
 */
package app.core;

/**
 * Scaling factors and decode modes for downsampling an image from its source dimensions to the
 * requested dimensions.
 */
public abstract class DownsampleStrategy {
  public static final DownsampleStrategy atLeast = new AtLeast();
  public static final DownsampleStrategy atMost = new AtMost();
  /**
   * Field names and class names differ: fit holds a Default, fill holds a Fit and defaultMode
   * holds a Fill, so read the class to know the behaviour.
   */
  public static final DownsampleStrategy fit = new Default();
  public static final DownsampleStrategy fill = new Fit();
  public static final DownsampleStrategy defaultMode = new Fill();
  public static final DownsampleStrategy original = new Original();
  /**
   * Same instance as defaultMode, a Fill, which scales to cover the requested size.
   */
  public static final DownsampleStrategy defaultStrategy = DownsampleStrategy.defaultMode;

  static final boolean useQualityPath;

  static {
    // Set true here, so Default takes its min-ratio path and reports QUALITY.
    useQualityPath = true;
  }

  /**
   * Declared after defaultStrategy so its default is already assigned; placed above it, the option
   * would be built with null.
   */
  public static final Option<DownsampleStrategy> downsampleOption =
      Option.memory("com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy",
          DownsampleStrategy.defaultStrategy);

  /**
   * The scaling factor to apply to the original dimensions of the image. For example, if the
   * original width and height are {@code 100x100}, a scaling factor of {@code .5f} would make the
   * image {@code 50x50} in memory.
   */
  public abstract float getScaleFactor(
      int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight);

  public abstract DecodeMode getDecodeMode(
      int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight);

  public enum DecodeMode { MEMORY, QUALITY }

  /**
   * Caps the factor from fit, a Default, at 1, so an image is shrunk to fit but never enlarged.
   */
  private static class Fit extends DownsampleStrategy {

    @Override
    public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth,
        int requestedHeight) {
      float exactScaleFactor = fit.getScaleFactor(sourceWidth, sourceHeight, requestedWidth,
          requestedHeight);
      return Math.min(1f, exactScaleFactor);
    }

    @Override
    public DecodeMode getDecodeMode(int sourceWidth, int sourceHeight, int requestedWidth,
        int requestedHeight) {
      float scaleFactor = getScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight);
      // Exactly 1 means no scaling, so quality decoding is chosen; a smaller factor takes fit's
      // mode.
      if (scaleFactor == 1f) {
        return DecodeMode.QUALITY;
      } else {
        return fit.getDecodeMode(sourceWidth, sourceHeight, requestedWidth, requestedHeight);
      }
    }
  }

  /**
   * Picks a power-of-two sample size of at least the larger size ratio, so the result is no bigger
   * than requested.
   */
  private static class AtMost extends DownsampleStrategy {
    @Override
    public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth,
        int requestedHeight) {
      int powerOfTwoSampleSize = (int) Math.ceil(Math.max(
          sourceHeight / (float) requestedHeight,
          sourceWidth / (float) requestedWidth));
      int nearestPowerOfTwo = Math.max(1, Integer.highestOneBit(powerOfTwoSampleSize));
      // Doubles the highest power of two when it falls short: source 500x500, request 200x200
      // gives ratio 2.5, ceiling 3, highest bit 2, doubled to 4, factor 0.25.
      return 1f / (nearestPowerOfTwo << (nearestPowerOfTwo < powerOfTwoSampleSize ? 1 : 0));
    }

    @Override
    public DecodeMode getDecodeMode(int sourceWidth, int sourceHeight, int requestedWidth,
        int requestedHeight) {
      return DecodeMode.MEMORY;
    }
  }

  private static class AtLeast extends DownsampleStrategy {
    @Override
    public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth,
        int requestedHeight) {
      // Integer division: source 1000x800, request 300x300 gives 2 and 3, minimum 2, factor 0.5
      // for 500x400. A zero requested side throws ArithmeticException.
      int powerOfTwoSampleSize =
          Math.min(sourceHeight / requestedHeight, sourceWidth / requestedWidth);
      // Zero means the source is smaller than requested on some side, so it keeps full size rather
      // than being enlarged.
      if (powerOfTwoSampleSize == 0) {
        return 1f;
      } else {
        return 1f / Integer.highestOneBit(powerOfTwoSampleSize);
      }
    }

    @Override
    public DecodeMode getDecodeMode(int sourceWidth, int sourceHeight, int requestedWidth,
        int requestedHeight) {
      return DecodeMode.QUALITY;
    }
  }

  private static class Fill extends DownsampleStrategy {
    @Override
    public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth,
        int requestedHeight) {
      // The larger ratio makes both sides reach the request and may enlarge: source 200x100,
      // request 100x100 gives max(0.5, 1.0) = 1.0.
      return Math.max(requestedWidth / (float) sourceWidth, requestedHeight / (float) sourceHeight);
    }

    @Override
    public DecodeMode getDecodeMode(int sourceWidth, int sourceHeight, int requestedWidth,
        int requestedHeight) {
      return DecodeMode.QUALITY;
    }
  }

  private static class Default extends DownsampleStrategy {
    @Override
    public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth,
        int requestedHeight) {
      if (useQualityPath) {
        // The smaller ratio keeps the whole image inside the request: source 1000x800, request
        // 300x300 gives min(0.3, 0.375) = 0.3, so 300x240.
        return Math.min(requestedWidth / (float) sourceWidth, requestedHeight / (float) sourceHeight);
      } else {
        int maxIntegerFactor =
            Math.max(sourceHeight / requestedHeight, sourceWidth / requestedWidth);
        return maxIntegerFactor == 0 ? 1f : 1f / Integer.highestOneBit(maxIntegerFactor);
      }
    }

    @Override
    public DecodeMode getDecodeMode(int sourceWidth, int sourceHeight, int requestedWidth,
        int requestedHeight) {
      return useQualityPath ? DecodeMode.QUALITY : DecodeMode.MEMORY;
    }
  }

  private static class Original extends DownsampleStrategy {

    @Override
    public float getScaleFactor(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight) {
      return 1f;
    }

    @Override
    public DecodeMode getDecodeMode(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight) {
      return DecodeMode.QUALITY;
    }
  }
}
