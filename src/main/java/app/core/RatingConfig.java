/*
 * Immutable rating display settings, built from a Builder whose constructor sets every default.
 * legacyMode is not taken from the Builder: the constructor derives it as the opposite of
 * hideRatings. For this reason equals and hashCode leave legacyMode out and compare the remaining
 * seven fields. DEFAULT holds an instance built from the Builder defaults alone.
 */
package app.core;

import androidx.annotation.Nullable;

import java.util.Objects;

import app.core.ej6;

public final class RatingConfig {

  /**
   * Holds the star range from ej6.y(1, 5), null minimum and maximum ratings, and the Builder's
   * default flags.
   */
  public static final RatingConfig DEFAULT = new RatingConfig.Builder().build();

  public final ej6<Integer> starRange;
  @Nullable public final Double minRating;
  @Nullable public final Double maxRating;
  public final boolean ratingsEnabled;
  /** Always the opposite of {@link #hideRatings}. */
  @Deprecated
  public final boolean legacyMode;
  public final boolean hideRatings;
  public final boolean showCounts;
  public final boolean allowZeroRating;

  @Override
  public boolean equals(@Nullable Object o) {
    // The instanceof test also rejects null. legacyMode needs no comparison because it always
    // follows hideRatings.
    if (!(o instanceof RatingConfig)) return false;

    RatingConfig r = (RatingConfig) o;
    return starRange.equals(r.starRange) &&
            hideRatings == r.hideRatings &&
            Objects.equals(minRating, r.minRating) &&
            Objects.equals(maxRating, r.maxRating) &&
            ratingsEnabled == r.ratingsEnabled &&
            showCounts == r.showCounts &&
            allowZeroRating == r.allowZeroRating;
  }

  @Override
  public int hashCode() {
    // Hashes the same seven fields that equals compares, so equal instances hash alike.
    return Objects.hash(starRange, minRating, maxRating, ratingsEnabled, hideRatings, showCounts, allowZeroRating);
  }

  private RatingConfig(Builder builder) {
    this.starRange = builder.starRange;
    this.minRating = builder.minRating;
    this.maxRating = builder.maxRating;
    this.ratingsEnabled = builder.ratingsEnabled;
    // With the Builder's default hideRatings of true, legacyMode comes out false.
    this.legacyMode = !builder.hideRatings;
    this.hideRatings = builder.hideRatings;
    this.showCounts = builder.showCounts;
    this.allowZeroRating = builder.allowZeroRating;
  }

  public static final class Builder {
    private ej6<Integer> starRange;
    @Nullable private Double minRating;
    @Nullable private Double maxRating;
    private boolean ratingsEnabled;
    private boolean hideRatings;
    private boolean showCounts;
    private boolean allowZeroRating;

    public Builder() {
      this.starRange = ej6.y(1, 5);
      this.ratingsEnabled = true;
      this.hideRatings = true;
      this.showCounts = true;
      this.allowZeroRating = true;
    }

    public RatingConfig build() {
      return new RatingConfig(/* builder= */ this);
    }
  }
}
