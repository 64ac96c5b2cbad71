package app.core;

import androidx.annotation.Nullable;

/**
 * Represents the size of the video.
 */
public final class VideoSize2 {

  /**
   * A video size with zero width and height.
   */
  public static final VideoSize2 ZERO = new VideoSize2(0, 0);

  private static final String FIELD_WIDTH = g6e.x0(0);
  private static final String FIELD_HEIGHT = g6e.x0(1);
  private static final String FIELD_PIXEL_WIDTH_HEIGHT_RATIO = g6e.x0(3);

  /**
   * The width of the video, in pixels.
   */
  public final int width;

  /**
   * The height of the video, in pixels.
   */
  public final int height;

  /**
   * Clockwise rotation in degrees still to be applied to the frames; always 0.
   */
  @Deprecated
  public final int unappliedRotationDegrees;

  /**
   * The ratio of width over height for each pixel.
   */
  public final float pixelWidthHeightRatio;

  /**
   * Constructs a VideoSize with {@link #unappliedRotationDegrees} 0 and {@link
   * #pixelWidthHeightRatio} 1.
   *
   * @param width The width of the video in pixels.
   * @param height The height of the video in pixels.
   */
  public VideoSize2(int width, int height) {
    // A ratio of 1 means each pixel is as wide as it is tall.
    this(width, height, 1f);
  }

  /**
   * Constructs a VideoSize with {@link #unappliedRotationDegrees} 0.
   *
   * @param width The width of the video in pixels.
   * @param height The height of the video in pixels.
   * @param pixelWidthHeightRatio The ratio of width over height for each pixel.
   */
  public VideoSize2(int width, int height, float pixelWidthHeightRatio) {
    this.width = width;
    this.height = height;
    // Always 0, so equals and hashCode leave this field out.
    this.unappliedRotationDegrees = 0;
    this.pixelWidthHeightRatio = pixelWidthHeightRatio;
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }

    if (obj instanceof VideoSize2) {
      VideoSize2 other = (VideoSize2) obj;
      // The ratio is compared with ==, so a NaN ratio never equals another instance.
      return width == other.width
          && height == other.height
          && pixelWidthHeightRatio == other.pixelWidthHeightRatio;
    }

    return false;
  }

  @Override
  public int hashCode() {
    // For ZERO (0, 0, ratio 1): 7*31 = 217, then 217*31 = 6727, then 6727*31 +
    // floatToRawIntBits(1f) = 208537 + 1065353216 = 1065561753. Overflow wraps silently.
    int result = 7;
    result = 31 * result + width;
    result = 31 * result + height;
    result = 31 * result + Float.floatToRawIntBits(pixelWidthHeightRatio);
    return result;
  }

}
