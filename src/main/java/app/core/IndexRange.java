package app.core;

/**
 * Start and end are mutable package-private fields with no bounds checks.
 */
class IndexRange implements Comparable<IndexRange> {
  int start;
  int end;
}
