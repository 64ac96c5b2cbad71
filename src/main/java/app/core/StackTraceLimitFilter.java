package app.core;

public class StackTraceLimitFilter implements StackTraceFilter {
  /**
   * Stack trace depths up to and including this many elements will not be filtered.
   */
  private final int maxDepth;

  /**
   * Filters to apply, in order of importance.
   */
  private final StackTraceFilter[] filters;

  /**
   * Trimmer used if all of the {@link #filters} are not sufficient to bring stack trace depth
   * under {@link #maxDepth}.
   */
  private final StackTraceTrimmer trimmer;

  /**
   * @param maxDepth Depth up to which stack traces will not be filtered.
   * @param filters Filters to apply, in order of importance, as long as the resulting stack trace
   * has depth greater than {@code maxDepth}.
   */
  public StackTraceLimitFilter(int maxDepth, StackTraceFilter... filters) {
    this.maxDepth = maxDepth;
    this.filters = filters;
    // The trimmer is built with the same maxDepth that the checks below use.
    this.trimmer = new StackTraceTrimmer(maxDepth);
  }

  @Override
  public StackTraceElement[] filter(StackTraceElement[] trace) {
    // A trace already within maxDepth is returned as the same array, untouched.
    if (trace.length <= maxDepth) {
      return trace;
    }

    // With no filters, an over-long trace goes straight to the trimmer.
    StackTraceElement[] result = trace;

    // Apply each filter in order, stopping when the result is short enough.
    for (StackTraceFilter filter : filters) {
      if (result.length <= maxDepth) {
        // Stop early once the result is under max depth.
        return result;
      }

      // Apply the filter.
      result = filter.filter(result);
    }

    if (result.length > maxDepth) {
      // After this filtering, the result is still too big. Fall back to trimming.
      result = trimmer.filter(result);
    }

    return result;
  }
}
