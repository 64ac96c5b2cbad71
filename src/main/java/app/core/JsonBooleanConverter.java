/*
 * Reads the whole response body as text; only "true", in any letter case, gives true, and any
 * other text gives false.
 */
package app.core;

import okhttp3.ResponseBody;

import java.io.IOException;

final class JsonBooleanConverter
        implements Converter<ResponseBody, Boolean> {

  static final JsonBooleanConverter INSTANCE = new JsonBooleanConverter();

  @Override public Boolean convert(ResponseBody value) throws IOException {
    return Boolean.valueOf(value.string());
  }
}
