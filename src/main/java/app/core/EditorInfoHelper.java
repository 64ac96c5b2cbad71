package app.core;

import android.view.inputmethod.EditorInfo;

/** Helper functions for working with {@link EditorInfo}. */
public final class EditorInfoHelper {
  public static void setContentMimeTypes(EditorInfo outAttrs, String[] contentMimeTypes) {
    // contentMimeTypes exists from API 25; the array reference is stored as given.
    outAttrs.contentMimeTypes = contentMimeTypes;
  }
}
