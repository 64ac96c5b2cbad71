/*
 * Turns a subtitle's event times into CuesWithTiming groups for a consumer, starting at the event
 * that findEventIndex picks for range.a. emitCueAt gives one event's cues a duration that runs up
 * to the next event. emitCuesForRange first emits any cues already showing at range.a, then every
 * later event, and when range.b is set it also emits the earlier events and the part cut off
 * before range.a.
 */
package app.core;

import java.util.List;

public class CueEventUtil {

    private static int findEventIndex(Subtitle eventTimeline, long positionUs) {
        if (positionUs == -9223372036854775807L) {
            return 0;
        }
        int eventIndex = eventTimeline.getNextEventTimeIndex(positionUs);
        if (eventIndex == -1) {
            eventIndex = eventTimeline.getEventTimeCount();
        }
        // An event exactly at positionUs wins over the returned index: for times 0,10,20, if
        // getNextEventTimeIndex(10) returns 2, event 1 matches and 1 is returned; -1 maps to the
        // event count.
        return eventIndex > 0 && eventTimeline.getEventTime(eventIndex - 1) == positionUs ? eventIndex - 1 : eventIndex;
    }

    private static void emitCueAt(Subtitle eventTimeline, int eventIndex, Consumer<CuesWithTiming> consumer) {
        long eventTimeUs = eventTimeline.getEventTime(eventIndex);
        List<Cue> cues = eventTimeline.getCues(eventTimeUs);
        if (cues.isEmpty()) {
            return;
        }
        // The last event has no following event to end its cues, so non-empty cues there throw.
        if (eventIndex == eventTimeline.getEventTimeCount() - 1) {
            throw new IllegalStateException();
        }
        long durationUs = eventTimeline.getEventTime(eventIndex + 1) - eventTimeline.getEventTime(eventIndex);
        if (durationUs <= 0) {
            return;
        }
        consumer.accept(new CuesWithTiming(cues, eventTimeUs, durationUs));
    }

    public static void emitCuesForRange(Subtitle timeline, ltc.b range, Consumer<CuesWithTiming> consumer) {
        boolean emittedLeadingCue = false;
        int firstEventIndex = findEventIndex(timeline, range.a);
        if (range.a != -9223372036854775807L && firstEventIndex < timeline.getEventTimeCount()) {
            List<Cue> precedingCues = timeline.getCues(range.a);
            long precedingEventTimeUs = timeline.getEventTime(firstEventIndex);
            if (!precedingCues.isEmpty() && range.a < precedingEventTimeUs) {
                emittedLeadingCue = true;
                consumer.accept(new CuesWithTiming(precedingCues, range.a, precedingEventTimeUs - range.a));
            }
        }
        for (int eventIndex = firstEventIndex; eventIndex < timeline.getEventTimeCount(); eventIndex++) {
            emitCueAt(timeline, eventIndex, consumer);
        }
        if (range.b) {
            // Emit trailing cues.
            if (emittedLeadingCue) {
                // Steps back to the event whose cues were cut at range.a: times 0,10,20 with
                // range.a 15 pick index 2, so this makes 1, the loop emits event 0, and the final
                // group covers 10 to 15.
                firstEventIndex--;
            }
            for (int eventIndex = 0; eventIndex < firstEventIndex; eventIndex++) {
                emitCueAt(timeline, eventIndex, consumer);
            }
            if (emittedLeadingCue) {
                // Emit the part of the leading cue that lies before the start position.
                consumer.accept(new CuesWithTiming(timeline.getCues(range.a), timeline.getEventTime(firstEventIndex), range.a - timeline.getEventTime(firstEventIndex)));
            }
        }
    }

}
