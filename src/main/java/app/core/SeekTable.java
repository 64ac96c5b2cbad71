/*
 * Parses a seek table box: one unsigned byte holds the entry count, followed by that many entries
 * read in order from the same reader. Each entry reads a timestamp and a flags byte; entries that
 * are not keyframes carry extra fields whose presence depends on further flag bits. Both the entry
 * list and the seek point lists are exposed as unmodifiable lists.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SeekTable extends pec {

  public final List<SeekTableEntry> entries;

  private SeekTable(List<SeekTableEntry> entries) {
    this.entries = Collections.unmodifiableList(entries);
  }

  /* package */ static SeekTable parse(BoxReader reader) {
    // Read as one unsigned byte, so a table holds at most 255 entries.
    int entryCount = reader.readUnsignedByte();

    List<SeekTableEntry> entries = new ArrayList<>(entryCount);
    for (int i = 0; i < entryCount; i++) {
      entries.add(SeekTableEntry.parseEntry(reader));
    }

    return new SeekTable(entries);
  }

  /**
   * The content of a single seek table entry
   */
  public static final class SeekTableEntry {
    /**
     *  unsigned int(32) timestamp;
     */
    public final long timestamp;

    public final boolean keyframe;

    public final boolean seekable;

    public final boolean syncPoint;

    public final List<SeekPoint> points;

    public final long duration;

    public final boolean aligned;

    public final long offset;

    public final int index;

    public final int rank;

    public final int count;

    private SeekTableEntry(
        long timestamp,
        boolean keyframe,
        boolean seekable,
        boolean syncPoint,
        List<SeekPoint> points,
        long duration,
        boolean aligned,
        long offset,
        int index,
        int rank,
        int count) {
      this.timestamp = timestamp;
      this.keyframe = keyframe;
      this.seekable = seekable;
      this.syncPoint = syncPoint;
      this.points = Collections.unmodifiableList(points);
      this.duration = duration;
      this.aligned = aligned;
      this.offset = offset;
      this.index = index;
      this.rank = rank;
      this.count = count;
    }

    private static SeekTableEntry parseEntry(BoxReader reader) {
      long timestamp = reader.readUnsignedInt();

      boolean keyframe;
      boolean seekable = false;
      boolean syncPoint = false;
      boolean aligned = false;

      // -9223372036854775807L marks an unset time.
      long duration = -9223372036854775807L;
      long offset = -9223372036854775807L;

      int count = 0;
      int rank = 0;
      int index = 0;

      // Bit 0x80 of the first flags byte marks a keyframe. A keyframe entry carries nothing after
      // this byte, so every other field keeps its default: false, the unset time, or 0.
      long flags = reader.readUnsignedByte();
      keyframe = (flags & 0x80) != 0;

      List<SeekPoint> points = new ArrayList<SeekPoint>();
      if(!keyframe)   {
        // Second flags byte: 0x80 means seekable, 0x40 a sync point, and 0x20 that an offset field
        // follows later.
        flags = reader.readUnsignedByte();
        seekable = (flags & 0x80) != 0;
        syncPoint = (flags & 0x40) != 0;

        boolean offset_present = (flags & 0x20) != 0;
        // A duration is present only for sync points; otherwise it stays at the unset time.
        duration = syncPoint ? reader.readUnsignedInt(): -9223372036854775807L;

        // Entries that are not sync points carry a point count byte followed by that many pairs of
        // a position byte and a delay unsigned int.
        if(!syncPoint)  {
          flags = reader.readUnsignedByte();

          for(int i = 0; i < flags; i++)  {
            int position = reader.readUnsignedByte();
            long delay = reader.readUnsignedInt();
            points.add(new SeekPoint(position, delay));
          }
        }
        if(offset_present) {
          flags = reader.readUnsignedByte();
          aligned = (flags&0x80) != 0;
          // 33-bit value: low bit of the flags byte followed by an unsigned int, scaled by 1000/90.
          offset = ((flags&0x01)<<32|reader.readUnsignedInt())*1_000/90;
        }

        // These three fields always close a non-keyframe entry, after any points and offset, in
        // the order unsigned short, byte, byte.
        index = reader.readUnsignedShort();
        rank = reader.readUnsignedByte();
        count = reader.readUnsignedByte();
      }

      return new SeekTableEntry(timestamp, keyframe, seekable, syncPoint, points, duration, aligned,
          offset, index, rank, count);
    }
  }

  /**
   * The content of a single seek point
   */
  public static final class SeekPoint {
    public final int position;

    public final long delay;

    private SeekPoint(int position, long delay) {
      this.position = position;
      this.delay = delay;
    }
  }
}
