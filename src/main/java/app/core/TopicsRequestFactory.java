/*
 * Creates a new GetTopicsRequest.Builder for the Android topics API.
 */
package app.core;

import android.adservices.topics.GetTopicsRequest;

public final class TopicsRequestFactory {
   public static GetTopicsRequest.Builder newBuilder() {
      return new GetTopicsRequest.Builder();
   }
}
