/*
 * Sends the count under the key "skills". The id is the count as text and the display name adds
 * the prefix "SM: ", so 3 gives id "3" and name "SM: 3".
 */
package core;

import app.core.FilterParam;

/**
 * Exactly this many skill move stars.
 */
public class SpecificSkillsSelectedEvent extends FilterParam {

    private final int count;

    public SpecificSkillsSelectedEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    @Override
    public String getKey() {
        return "skills";
    }

    @Override
    public String getLeagueId() {
        return String.valueOf(count);
    }

    @Override
    public String getLeagueName() {
        return "SM: " + count;
    }
}
