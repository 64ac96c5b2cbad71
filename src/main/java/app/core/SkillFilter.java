/*
 * Filters by skill move stars under the key "skills": the id is the bare number and the label adds
 * a star, so 5 gives "5" and "5*".
 */
package app.core;

/**
 * Players with this many skill move stars.
 */
public class SkillFilter extends FilterParam {

    private final int skills;

    public SkillFilter(int skills) {
        this.skills = skills;
    }

    @Override
    public String getKey() {
        return "skills";
    }

    @Override
    public String getLeagueId() {
        return String.valueOf(skills);
    }

    @Override
    public String getLeagueName() {
        return skills + "*";
    }
}
