/*
 * Reads the whole response body as a string and parses it with Short.valueOf, with one shared
 * INSTANCE.
 */
package app.core;

import java.io.IOException;

final class ShortResponseConverter implements Converter<ResponseBody, Short> {
  static final ShortResponseConverter INSTANCE = new ShortResponseConverter();

  @Override public Short convert(ResponseBody value) throws IOException {
    return Short.valueOf(value.string());
  }
}
