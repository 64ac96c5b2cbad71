/*
 * Callback with one no-argument method that signals completion.
 */
package app.core;

public interface CompletionListener2 {
  void onComplete();
}
