package app.core;

import android.os.Bundle;

/**
 * Base class for ratings that can be restored from a {@link Bundle}.
 */
public abstract class Rating2 implements Bundleable {

  /** Restores a rating of the type stored in the {@link Bundle}. */
  public static final Bundleable.Creator<Rating2> CREATOR = bundle -> fromBundle(bundle);

  Rating2() {}

  private static Rating2 fromBundle(Bundle bundle) {
    // The type is stored under key "0". A missing key yields -1, which ends in
    // IllegalArgumentException.
    int ratingType = bundle.getInt(keyForField(0), -1);
    switch (ratingType) {
      case 0:
        return HeartRating.CREATOR.fromBundle(bundle);
      case 1:
        return PercentageRating.CREATOR.fromBundle(bundle);
      case 2:
        return StarRating.CREATOR.fromBundle(bundle);
      case 3:
        return ThumbRating.CREATOR.fromBundle(bundle);
      default:
        throw new IllegalArgumentException("Unknown RatingType: " + ratingType);
    }
  }

  private static String keyForField(int field) {
    // Keys are base 36; e.g. field 0 gives "0" and field 10 gives "a".
    return Integer.toString(field, 36);
  }
}
