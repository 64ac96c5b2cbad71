package app.core;

import android.os.Bundle;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

/**
 * Parameters that apply to playback, including speed setting.
 */
public final class PlaybackParameters implements wg0 {

  /**
   * The default playback parameters: normal speed and pitch.
   */
  public static final PlaybackParameters DEFAULT = new PlaybackParameters(/* speed= */ 1f);

  /** Object that can restore {@code PlaybackParameters} from a {@link Bundle}. */
  public static final wg0.a<PlaybackParameters> CREATOR =
      bundle -> {
        // A missing key falls back to 1, so an empty bundle restores values equal to DEFAULT.
        float speed = bundle.getFloat(intToKey(0), /* defaultValue= */ 1f);
        float pitch = bundle.getFloat(intToKey(1), /* defaultValue= */ 1f);
        return new PlaybackParameters(speed, pitch);
      };

  /**
   * The factor by which playback will be sped up.
   */
  public final float speed;

  /**
   * Speed in thousandths, rounded to the nearest integer, e.g. 1.25 gives 1250 and 0.5 gives 500.
   */
  private final int scaledSpeed;
  /**
   * The factor by which the audio pitch will be scaled.
   */
  public final float pitch;

  /**
   * Creates new playback parameters that set the playback speed.
   *
   * @param speed The factor by which playback will be sped up. Must be greater than zero.
   */
  public PlaybackParameters(float speed) {
    this(speed, /* pitch= */ 1f);
  }

  /**
   * Creates new playback parameters that set the playback speed and pitch.
   *
   * @param speed The factor by which playback will be sped up. Must be greater than zero.
   * @param pitch The factor by which the audio pitch will be scaled. Must be greater than zero.
   */
  public PlaybackParameters(float speed, float pitch) {
    // Both conditions require strictly positive values; NaN also makes them false.
    ks.a(speed > 0);
    ks.a(pitch > 0);
    this.speed = speed;
    this.pitch = pitch;
    scaledSpeed = Math.round(speed * 1000f);
  }

  /**
   * Multiplies the given duration by the speed expressed in thousandths.
   *
   * @param duration The duration to scale.
   * @return The scaled duration.
   */
  public long scaleDuration(long duration) {
    // The result is in thousandths of the input unit, e.g. 2000 at speed 1.5 gives 3,000,000. Very
    // large durations can wrap past Long.MAX_VALUE.
    return duration * scaledSpeed;
  }

  @CheckResult
  public PlaybackParameters withSpeed(float speed) {
    return new PlaybackParameters(speed, this.pitch);
  }

  @SuppressWarnings({"ReferenceEquality", "FloatingPointEquality"})
  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PlaybackParameters other = (PlaybackParameters) o;
    // Exact float comparison; this matches hashCode, which uses the raw bit patterns of the same
    // two fields.
    return this.speed == other.speed && this.pitch == other.pitch;
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + Float.floatToRawIntBits(speed);
    result = 31 * result + Float.floatToRawIntBits(pitch);
    return result;
  }

  @SuppressWarnings("FunctionalInterfaceClash")
  @Override
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putFloat(intToKey(0), speed);
    bundle.putFloat(intToKey(1), pitch);
    return bundle;
  }

  /**
   * Base-36 keys, so 0 becomes "0" and 1 becomes "1"; toBundle and CREATOR must use the same field
   * numbers.
   */
  private static String intToKey(int field) {
    return Integer.toString(field, Character.MAX_RADIX);
  }
  @Override
  public String toString() {
    return e6e.z("PlaybackParameters(speed=%.2f, pitch=%.2f)", speed, pitch);
  }
}
