package app.core;

import android.os.Trace;

public final class TraceUtil2 {

  /**
   * Starts trace with the given {@code sectionName}.
   *
   * @param sectionName Name of the section to be traced.
   */
  public static void beginSection(String sectionName) {
    // android.os.Trace exists from API 18; on older devices both calls do nothing.
    if (ByteUtil.SDK_INT >= 18) {
      beginTraceSection(sectionName);
    }
  }

  private static void beginTraceSection(String sectionName) {
    Trace.beginSection(sectionName);
  }

  /** Ends trace. */
  public static void endSection() {
    // Must pair with an earlier beginSection on the same thread.
    if (ByteUtil.SDK_INT >= 18) {
      endTraceSection();
    }
  }

  private static void endTraceSection() {
    Trace.endSection();
  }
}
