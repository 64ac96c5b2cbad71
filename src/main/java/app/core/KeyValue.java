/*
 * Abstract key and value pair whose static factory returns a SimpleKeyValue.
 */
package app.core;

abstract class KeyValue {
  public abstract String getKey();

  public abstract String getValue();

  static KeyValue of(String key, String value) {
    return new SimpleKeyValue(key, value);
  }
}
