package core;

import com.renvevan.R;

import app.core.Countable;

/**
 * The exact skill moves and weak foot row of the filters list.
 */
public class FilterSpecificSkillsWeakFootItem implements Countable {

    @Override
    public int getCount() {
        return R.layout.item_filter_specific_skills_weak_foot;
    }
}
