package app.core;

/**
 * A stable sort by this key keeps the original order.
 */
final class SortKey implements Comparable<SortKey> {

    // All keys compare as equal.
    @Override
    public int compareTo(SortKey other) {
        return 0;
    }
}
