/*
 * Sends the count under the key "weak_foot". The id is the count as text and the display name adds
 * the prefix "WF: ", so 4 gives id "4" and name "WF: 4".
 */
package core;

import app.core.FilterParam;

/**
 * Exactly this many weak foot stars.
 */
public class SpecificWeakFootSelectedEvent extends FilterParam {

    private final int count;

    public SpecificWeakFootSelectedEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    @Override
    public String getKey() {
        return "weak_foot";
    }

    @Override
    public String getLeagueId() {
        return String.valueOf(count);
    }

    @Override
    public String getLeagueName() {
        return "WF: " + count;
    }
}
