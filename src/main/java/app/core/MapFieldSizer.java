package app.core;

import java.io.IOException;

/**
 * Class for determining the size of a field corresponding to a mapentry.
 */
public class MapFieldSizer<K, V> {

  MapEntry<K, V> newDefaultEntry() {
    // Always null; computeElementSize passes null as the default entry as well.
    return null;
  }

  /**
   * Helper method for getting the computed size of the single entry represented by the specified
   * map field entry.
   */
  public int computeElementSize(int fieldNumber, K key, V value) {
    // The size counts the field tag, the varint that holds the entry length, and the entry itself.
    int size = CodedSizeCalculator.computeTagSize(fieldNumber);
    int entrySize = computeEntrySize(null, key, value);
    size += CodedSizeCalculator.computeVarintSize(entrySize) + entrySize;
    return size;
  }

  static <K, V> int computeEntrySize(MapEntry<K, V> defaultEntry, K key, V value) {
    throw null;
  }

  static <K, V> void writeEntry(
      CodedSizeCalculator output, MapEntry<K, V> defaultEntry, K key, V value)
      throws IOException {
    throw null;
  }

  static class MapEntry<K, V> {}
}
