/*
 * Fluent request builder: setting a header value or the cache flag returns a builder and may throw
 * IOException.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public interface RequestBuilder {

  @NonNull
  RequestBuilder header(@Nullable String value) throws IOException;

  @NonNull
  RequestBuilder enableCache(final boolean enabled) throws IOException;
}
