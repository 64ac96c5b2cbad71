/*
 * Static wrappers that forward to android.os.Trace for checking tracing and setting counters.
 */
package app.core;

import android.os.Trace;

import androidx.annotation.NonNull;

final class TraceUtil {
  /** @see Trace#isEnabled() */
  public static boolean isTraceEnabled() {
      return Trace.isEnabled();
  }

  /** @see Trace#setCounter(String, long) */
  public static void setTraceCounter(@NonNull String counterName, int counterValue) {
          // The int counterValue is widened to the long that Trace.setCounter takes.
          Trace.setCounter(counterName, counterValue);
      }
}
