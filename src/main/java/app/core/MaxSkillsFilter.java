/*
 * Filter parameter for a maximum skill count: key "max_skills", the number as text for its id, and
 * a label formatting the number into a localized string.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class MaxSkillsFilter extends FilterParam {
    private final int maxSkills;

    @Override
    public String getKey() {
        return "max_skills";
    }

    @Override
    public String getLeagueName() {
        return String.format(FbApplication.getDataController().getString(R.string.filter_max_skills_representative), maxSkills);
    }

    @Override
    public String getLeagueId() {
        return String.valueOf(maxSkills);
    }
}
