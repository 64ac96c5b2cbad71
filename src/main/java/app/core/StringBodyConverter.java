/*
 * Stateless converter that returns a JsonReader3 body as text through its string() call; INSTANCE
 * is one shared instance, since the converter holds no state.
 */
package app.core;

import java.io.IOException;

final class StringBodyConverter implements BodyConverter<JsonReader3, String> {
  static final StringBodyConverter INSTANCE = new StringBodyConverter();

  @Override
  public String convert(JsonReader3 value) throws IOException {
    return value.string();
  }
}
