/*
 * Runs a task inside try-with-resources, so the a9f built from the stored resource is closed when
 * the task returns or throws.
 */
package app.core;

import app.core.a5d;
import app.core.a9f;

public final class ClosingRunnable implements Runnable {

  public final a5d resource;
  public final Runnable task;

  public ClosingRunnable(a5d resource, Runnable task) {
    this.resource = resource;
    this.task = task;
  }

  @Override
  public final void run() {
    final a5d closeableBinding = this.resource;
    final Runnable runnable = this.task;
    // The closeable is closed before any exception from the task propagates to the caller of run.
    try (a9f closeable = new a9f(closeableBinding, null)) {
      runnable.run();
    }
  }
}
