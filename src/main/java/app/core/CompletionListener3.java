/*
 * A single no-argument callback that signals an operation has completed.
 */
package app.core;

public interface CompletionListener3 {
  void onCompleted();
}
