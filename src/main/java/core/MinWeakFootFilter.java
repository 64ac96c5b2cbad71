/*
 * Search filter for a minimum weak foot rating, keyed "min_weak_foot", with the star count as its
 * id and a short "WF" label.
 */
package core;

import app.core.FilterParam;

/**
 * At least this many weak foot stars.
 */
public class MinWeakFootFilter extends FilterParam {

    private final int minWeakFoot;

    public MinWeakFootFilter(int minWeakFoot) {
        this.minWeakFoot = minWeakFoot;
    }

    public int getMinWeakFoot() {
        return minWeakFoot;
    }

    @Override
    public String getKey() {
        return "min_weak_foot";
    }

    @Override
    public String getLeagueId() {
        // The id is just the count as text, so minWeakFoot 3 gives the id "3" and the label "WF:
        // 3+".
        return String.valueOf(minWeakFoot);
    }

    @Override
    public String getLeagueName() {
        return "WF: " + minWeakFoot + "+";
    }
}
