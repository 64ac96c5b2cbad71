/*
 * Creates a Request from a target, cache signature, size, per-class transformations, resource and
 * transcode classes, and decode options, passed in the same order.
 */
package app.core;

import java.util.Map;

class RequestFactory {
  Request createRequest(
      Object target,
      CacheKey signature,
      int width,
      int height,
      Map<Class<?>, ResourceTransformation<?>> transformations,
      Class<?> resourceClass,
      Class<?> transcodeClass,
      DecodeOptions decodeOptions) {
    return new Request(
        target, signature, width, height, transformations, resourceClass, transcodeClass,
        decodeOptions);
  }
}
