/*
 * Exposes subtitle cues that a CueBuilder builds on demand. The builder's event times are read
 * once, at construction, and every cue query passes the time with the stored regions and style
 * maps back to the builder.
 */
package app.core;

import java.util.Collections;
import java.util.List;
import java.util.Map;

final class CueSubtitle implements DecodedSubtitle {

  private final Map<String, CueStyle> styles;
  private final Map<String, String> styleIds;

  private final Map<String, Region> regions;
  private final long[] eventTimesUs;
  private final CueBuilder builder;

  public CueSubtitle(
      CueBuilder builder,
      Map<String, Region> regions,
      Map<String, CueStyle> styleMap,
      Map<String, String> styleIdMap) {
    this.builder = builder;
    this.styles = styleMap;
    this.styleIds = styleIdMap;
    // A null region map becomes an empty map, so buildCues never receives null regions.
    this.regions = regions != null ? Collections.unmodifiableMap(regions) : Collections.emptyMap();
    eventTimesUs = builder.getEventTimes();
  }

  @Override
  public List<Cue> getCues(long timeUs) {
    return builder.buildCues(timeUs, regions, styles, styleIds);
  }

  @Override
  public long getEventTime(int index) {
    return eventTimesUs[index];
  }

  @Override
  public int getEventTimeCount() {
    return eventTimesUs.length;
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    int index =
        ByteUtil.binarySearch(eventTimesUs, timeUs, false, false);
    // An index at or past the end of the event times is reported as -1.
    return index < eventTimesUs.length ? index : -1;
  }

}
