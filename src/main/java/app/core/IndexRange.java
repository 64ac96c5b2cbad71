/*
 * Orders ranges by start, then by end: (2,5) sorts before (2,7), and (1,9) sorts before both.
 */
package app.core;

class IndexRange implements Comparable<IndexRange> {
  int start;
  int end;

  @Override
  public int compareTo(IndexRange other) {
    int c = Integer.compare(start, other.start);
    return c != 0 ? c : Integer.compare(end, other.end);
  }
}
