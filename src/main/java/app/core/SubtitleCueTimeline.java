package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A subtitle made of cue entries, each active between its start and end time.
 */
final class SubtitleCueTimeline implements DecodedSubtitle {

  // List of all cues in the stream.
  private final List<CueEntry> cueEntries;

  // The start and end times of cues, with each start time followed by its
  // corresponding end time.
  private final long[] cueStartEndTimesUs;

  // cueStartEndTimesUs sorted in ascending order.
  private final long[] sortedEventTimesUs;
  
  /** Creates a SubtitleCueTimeline representing the given cueEntries. */
  public SubtitleCueTimeline(List<CueEntry> cueEntries) {
    // Copies the caller's list, so later changes to it do not change this subtitle.
    this.cueEntries = Collections.unmodifiableList(new ArrayList<>(cueEntries));

    // Copy entry start and end times into cueStartEndTimesUs, which is then sorted.
    cueStartEndTimesUs = new long[cueEntries.size() * 2];
    // Cue i has its start at index 2i and its end at 2i+1, e.g. cues [0,1000] and [500,700] give
    // [0,1000,500,700].
    for (int i = 0; i < cueEntries.size(); i++) {
      CueEntry cueEntry = cueEntries.get(i);
      cueStartEndTimesUs[i * 2] = cueEntry.startTimeUs;
      cueStartEndTimesUs[(i * 2) + 1] = cueEntry.endTimeUs;
    }
    sortedEventTimesUs = Arrays.copyOf(cueStartEndTimesUs, cueStartEndTimesUs.length);
    // Sorting that example gives [0,500,700,1000]; duplicate times are kept, so the event count is
    // always twice the cue count.
    Arrays.sort(sortedEventTimesUs);
  }

  @Override
  public List<Cue> getCues(long timeUs) {
    List<Cue> activeCues = new ArrayList<>();

    // Active cues without a line position, positioned relative to each other.
    List<CueEntry> positionedEntries = new ArrayList<>();
    for (int i = 0; i < cueEntries.size(); i++) {
      // A cue is active when start <= timeUs < end; the end time itself is excluded.
      if (cueStartEndTimesUs[2 * i] > timeUs || timeUs >= cueStartEndTimesUs[2 * i + 1]) {
        continue;
      }
      CueEntry cueEntry = cueEntries.get(i);
      Cue cue = cueEntry.cue;
      // Set default line value to be -1 - cueEventOffset for cues that should receive relative
      // positions in the bottom-to-top order.
      if (cue.line == -3.4028235E38F) {
        // These cues have the line value -Float.MAX_VALUE and get a line assigned below; the other
        // cues keep their own line.
        positionedEntries.add(cueEntry);
      } else {
        activeCues.add(cue);
      }
    }

    // Sort positioned subtitles by start time, then insert them relative to their position.
    Collections.sort(
        positionedEntries,
        (entry1, entry2) -> Long.compare(entry1.startTimeUs, entry2.startTimeUs));
    // Earliest start gets line -1, the next -2, and so on, so three cues get -1, -2, -3. The sort
    // is stable, so cues with equal starts keep list order.
    for (int i = 0; i < positionedEntries.size(); i++) {
      Cue cue = positionedEntries.get(i).cue;
      // Line type 1: line number.
      activeCues.add(cue.buildUpon().setLine(-1 - i, 1).build());
    }

    // Relatively placed cues come after the cues with their own line.
    return activeCues;
  }

  @Override
  public long getEventTime(int eventTimeIndex) {
    // Valid indices run from 0 to twice the cue count, excluding that value.
    Assertions.checkArgument(eventTimeIndex >= 0);
    Assertions.checkArgument(eventTimeIndex < sortedEventTimesUs.length);
    return sortedEventTimesUs[eventTimeIndex];
  }

  @Override
  public int getEventTimeCount() {
    return sortedEventTimesUs.length;
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    // Note: Does not consider cues being positioned by relative offsets.
    int nextEventTimeIndex =
        ArrayUtils.binarySearch(sortedEventTimesUs, timeUs, /* inclusive= */ false, false);
    // An index equal to the array length means no event follows timeUs, which is reported as -1.
    return nextEventTimeIndex < sortedEventTimesUs.length ? nextEventTimeIndex : -1;
  }
}
