/*
 * Converts a value of type F to type T and may fail with IOException. The nested Factory gives
 * default response-body, request-body and string converter methods that each return null unless a
 * subclass overrides them. Its two static helpers pass generic type inspection straight to
 * TypeUtils, to get a type argument's upper bound or a raw class.
 */
package app.core;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public interface Converter<F, T> {
  T convert(F value) throws IOException;

  abstract class Factory {
    public Converter<JsonReader3, ?> responseBodyConverter(Type type,
        Annotation[] annotations, Retrofit retrofit) {
      return null;
    }

    public Converter<?, RequestBody> requestBodyConverter(Type type,
        Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
      return null;
    }

    public Converter<?, String> stringConverter(Type type, Annotation[] annotations,
        Retrofit retrofit) {
      return null;
    }

    protected static Type getParameterUpperBound(int index, ParameterizedType type) {
      return TypeUtils.getParameterUpperBound(index, type);
    }

    protected static Class<?> getRawType(Type type) {
      return TypeUtils.getRawType(type);
    }
  }
}
