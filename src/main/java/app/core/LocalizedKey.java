/*
 * Value object pairing a key with a text value and compared and hashed on both fields; the value
 * is passed through BundleUtils.nullToEmpty before it is stored.
 */
package app.core;

import androidx.annotation.Nullable;

import java.util.Objects;

public class LocalizedKey {
  private static final String FIRST_KEY = BundleUtils.keyAt(0);
  private static final String SECOND_KEY = BundleUtils.keyAt(1);

  @Nullable
  public final String value;
  public final String key;

  public LocalizedKey(@Nullable String value, String key) {
    this.value = BundleUtils.nullToEmpty(value);
    this.key = key;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LocalizedKey that = (LocalizedKey) o;
    return Objects.equals(value, that.value) &&
        Objects.equals(key, that.key);
  }

  @Override
  public int hashCode() {
    // Calls key.hashCode() directly, so key must be non-null. Equal objects get equal hashes
    // because equals and hashCode use the same two fields.
    return (31 * key.hashCode()) + (value != null ? value.hashCode() : 0);
  }
}
