package app.core;

import android.os.Bundle;

/** Container for a {@link String}. */
public final class BundledString {
  /**
   * One key is used both to write and to read the value, so both sides always match.
   */
  private static final String KEY = g6e.x0(0);

  public final String value;

  /**
   * Creates a new instance.
   *
   * @param value The stored value.
   */
  public BundledString(String value) {
    this.value = value;
  }


  public static BundledString fromBundle(Bundle bundle) {
    // A bundle without the key still goes through ls.e before construction.
    return new BundledString(ls.e(bundle.getString(KEY)));
  }

  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putString(KEY, value);
    return bundle;
  }
}
