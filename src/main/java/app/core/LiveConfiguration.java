/*
 * Immutable set of three live playback values, created only through its Builder. The Builder
 * starts each value at an unset marker. Its setters check speed and maximum offset before storing
 * them. buildUpon copies an instance back into a Builder so one value can change while the others
 * carry over. equals and hashCode use all three values.
 */
package app.core;

import androidx.annotation.Nullable;

import java.util.Objects;

public final class LiveConfiguration {

  /** A builder for {@link LiveConfiguration} instances. */
  public static final class Builder {
    private long targetOffsetMs;
    private float playbackSpeed;
    private long maxOffsetMs;

    /** Creates a builder with default values; -9223372036854775807L and -3.4028235E38F mark unset values. */
    public Builder() {
      targetOffsetMs = -9223372036854775807L;
      playbackSpeed = -3.4028235E38F;
      maxOffsetMs = -9223372036854775807L;
    }

    private Builder(LiveConfiguration liveConfiguration) {
      this.targetOffsetMs = liveConfiguration.targetOffsetMs;
      this.playbackSpeed = liveConfiguration.playbackSpeed;
      this.maxOffsetMs = liveConfiguration.maxOffsetMs;
    }

    /**
     * Has no range check, so any long is accepted, including negatives and the unset marker.
     */
    public Builder setTargetOffsetMs(long targetOffsetMs) {
      this.targetOffsetMs = targetOffsetMs;
      return this;
    }

    public Builder setPlaybackSpeed(float playbackSpeed) {
      // Accepts any positive speed or the unset marker. Zero, other negative values and NaN fail
      // the check, because NaN compares false both ways.
      Assertions.checkArgument(playbackSpeed > 0 || playbackSpeed == -3.4028235E38F);
      this.playbackSpeed = playbackSpeed;
      return this;
    }

    public Builder setMaxOffsetMs(long maxOffsetMs) {
      // Unlike playbackSpeed, zero is allowed here; for example, 0 passes, -1 fails and the unset
      // marker passes.
      Assertions.checkArgument(maxOffsetMs >= 0 || maxOffsetMs == -9223372036854775807L);
      this.maxOffsetMs = maxOffsetMs;
      return this;
    }

    /** Creates a {@link LiveConfiguration} instance with values of this builder.*/
    public LiveConfiguration build() {
      return new LiveConfiguration(/* builder= */ this);
    }
  }

  public final long targetOffsetMs;

  public final float playbackSpeed;

  public final long maxOffsetMs;

  /** Returns a {@link Builder} initialized with the values of this instance. */
  public Builder buildUpon() {
    return new Builder(/* liveConfiguration= */ this);
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof LiveConfiguration)) {
      return false;
    }
    LiveConfiguration other = (LiveConfiguration) obj;
    return this.targetOffsetMs == other.targetOffsetMs
        && this.playbackSpeed == other.playbackSpeed
        && this.maxOffsetMs == other.maxOffsetMs;
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, so equal instances hash alike.
    return Objects.hash(targetOffsetMs, playbackSpeed, maxOffsetMs);
  }

  /**
   * Only build() reaches this constructor, so every stored value either passed a setter check or
   * is a Builder default.
   */
  private LiveConfiguration(Builder builder) {
    this.targetOffsetMs = builder.targetOffsetMs;
    this.playbackSpeed = builder.playbackSpeed;
    this.maxOffsetMs = builder.maxOffsetMs;
  }
}
