/*
 * Search filter for a minimum skill moves rating, keyed "min_skills", with the star count as its
 * id and a short "SM" label.
 */
package core;

import app.core.FilterParam;

/**
 * At least this many skill move stars.
 */
public class MinSkillsFilter extends FilterParam {

    private final int minSkills;

    public MinSkillsFilter(int minSkills) {
        this.minSkills = minSkills;
    }

    public int getMinSkills() {
        return minSkills;
    }

    @Override
    public String getKey() {
        return "min_skills";
    }

    @Override
    public String getLeagueId() {
        // The id is just the count as text, so minSkills 4 gives the id "4" and the label "SM:
        // 4+".
        return String.valueOf(minSkills);
    }

    @Override
    public String getLeagueName() {
        return "SM: " + minSkills + "+";
    }
}
