/*
 * Seek map over the tick and position arrays in index.k. It turns a requested time into one or two
 * seek points and adds timeOffset to each position. It is unconditionally seekable and takes its
 * duration from index.f().
 */
package app.core;

import app.core.bkb;
import app.core.e6e;
import app.core.ekb;
import app.core.ks;
import app.core.zm4;

public final class IndexedSeekMap implements bkb {

    private final zm4 index;
    private final long timeOffset;

    public IndexedSeekMap(zm4 index, long timeOffset) {
        this.index = index;
        this.timeOffset = timeOffset;
    }

    private ekb toSeekPoint(long ticks, long position) {
        // Ticks become microseconds by multiplying by 1,000,000 and dividing by index.e: 90,000
        // ticks with an index.e of 90,000 give 1,000,000.
        long timeUs = ticks * 1000000L / index.e;
        long indexPosition = timeOffset + position;
        return new ekb(timeUs, indexPosition);
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        return index.f();
    }

    @Override
    public bkb.a getSeekPoints(long timeUs) {
        ks.i(index.k);
        long[] ticks = index.k.a;
        long[] positions = index.k.b;

        long requestedTicks = index.i(timeUs);
        int index = e6e.i(ticks, requestedTicks, true, false);

        // A result of -1 falls back to tick 0 and position 0.
        long foundTicks = index == -1 ? 0 : ticks[index];
        long foundPosition = index == -1 ? 0 : positions[index];

        ekb firstSeekPoint = toSeekPoint(foundTicks, foundPosition);

        // One point is enough when it lands exactly on the requested time or is the last entry.
        // Otherwise the following entry becomes the second point; after a -1 result, that is entry
        // 0.
        if (firstSeekPoint.a == timeUs || index == ticks.length - 1) {
            return new bkb.a(firstSeekPoint);
        } else {
            ekb secondSeekPoint = toSeekPoint(ticks[index + 1], positions[index + 1]);
            return new bkb.a(firstSeekPoint, secondSeekPoint);
        }
    }
}
