/*
 * Drives one filter row that offers six rows of five numbered star views: exact skills, exact weak
 * foot, minimum and maximum skills, and minimum and maximum weak foot. On each bind it shows or
 * hides the current-year group based on the item, attaches one shared click listener per row,
 * resets every view to its base theme style, then refreshes the FilterItemBinder created with the
 * holder. A click reads the tapped view's text, accepts only 1 to 5, posts the matching filter
 * object through PremiumUtils and registers a tracking event. setSelectedValues paints the chosen
 * star in each row; bind's reset overwrites those highlights.
 */
package com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.skillsweakfoot;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.renvevan.R;

import app.core.ButterKnifeViewHolder;
import core.FilterItemBinder;
import app.core.ItemClickListener;
import app.core.MaxSkillsFilter;
import app.core.MaxWeakFootFilter;
import core.MinSkillsFilter;
import core.MinWeakFootFilter;
import app.core.PremiumUtils;
import core.SpecificSkillsFilter;
import core.SpecificWeakFootFilter;
import app.core.ThemeUtils2;
import app.core.TrackUserActionEvent;
import app.core.WeakFootFilterItem;
import app.core.AppServices;

public class FilterSkillsWeakFootItemViewHolder extends ButterKnifeViewHolder<WeakFootFilterItem> {

    /**
     * Each row has five views with suffixes 1 to 5. The suffix is the value that setSelectedValues
     * assigns to the view, while a click takes its value from the view's text instead.
     */
    @Bind(R.id.filter_item_specific_skills_1)
    TextView specificSkills1TextView;
    @Bind(R.id.filter_item_specific_skills_2)
    TextView specificSkills2TextView;
    @Bind(R.id.filter_item_specific_skills_3)
    TextView specificSkills3TextView;
    @Bind(R.id.filter_item_specific_skills_4)
    TextView specificSkills4TextView;
    @Bind(R.id.filter_item_specific_skills_5)
    TextView specificSkills5TextView;

    @Bind(R.id.filter_item_specific_weak_foot_1)
    TextView specificWeakFoot1TextView;
    @Bind(R.id.filter_item_specific_weak_foot_2)
    TextView specificWeakFoot2TextView;
    @Bind(R.id.filter_item_specific_weak_foot_3)
    TextView specificWeakFoot3TextView;
    @Bind(R.id.filter_item_specific_weak_foot_4)
    TextView specificWeakFoot4TextView;
    @Bind(R.id.filter_item_specific_weak_foot_5)
    TextView specificWeakFoot5TextView;

    /**
     * The unsuffixed skills_N views are the upper-bound row: clicking them posts MaxSkillsFilter,
     * and setSelectedValues highlights them from maxSkills.
     */
    @Bind(R.id.filter_item_skills_1)
    TextView skills1TextView;
    @Bind(R.id.filter_item_skills_2)
    TextView skills2TextView;
    @Bind(R.id.filter_item_skills_3)
    TextView skills3TextView;
    @Bind(R.id.filter_item_skills_4)
    TextView skills4TextView;
    @Bind(R.id.filter_item_skills_5)
    TextView skills5TextView;

    @Bind(R.id.filter_item_skills_min_1)
    TextView skillsMin1TextView;
    @Bind(R.id.filter_item_skills_min_2)
    TextView skillsMin2TextView;
    @Bind(R.id.filter_item_skills_min_3)
    TextView skillsMin3TextView;
    @Bind(R.id.filter_item_skills_min_4)
    TextView skillsMin4TextView;
    @Bind(R.id.filter_item_skills_min_5)
    TextView skillsMin5TextView;

    /**
     * The weak_foot_N views are the upper-bound weak foot row: clicking them posts
     * MaxWeakFootFilter, and setSelectedValues highlights them from maxWeakFoot.
     */
    @Bind(R.id.filter_item_weak_foot_1)
    TextView weakFoot1TextView;
    @Bind(R.id.filter_item_weak_foot_2)
    TextView weakFoot2TextView;
    @Bind(R.id.filter_item_weak_foot_3)
    TextView weakFoot3TextView;
    @Bind(R.id.filter_item_weak_foot_4)
    TextView weakFoot4TextView;
    @Bind(R.id.filter_item_weak_foot_5)
    TextView weakFoot5TextView;

    @Bind(R.id.filter_item_weak_foot_min_1)
    TextView weakFootMin1TextView;
    @Bind(R.id.filter_item_weak_foot_min_2)
    TextView weakFootMin2TextView;
    @Bind(R.id.filter_item_weak_foot_min_3)
    TextView weakFootMin3TextView;
    @Bind(R.id.filter_item_weak_foot_min_4)
    TextView weakFootMin4TextView;
    @Bind(R.id.filter_item_weak_foot_min_5)
    TextView weakFootMin5TextView;

    /**
     * Hidden by bind when the item reports weak foot as selected, and shown otherwise.
     */
    @Bind(R.id.layout_current_year_filter_items)
    ViewGroup layoutCurrentYearFilterItems;
    /**
     * Passed as the root to every ThemeUtils2 call in this class, together with the id of the
     * child to style.
     */
    @Bind(R.id.filter_item_expanded)
    ViewGroup layoutMain;

    /**
     * Created during field initialization, so it already exists when the constructor hands it this
     * holder; bind calls its refresh as the last step.
     */
    FilterItemBinder binder = new FilterItemBinder();

    public FilterSkillsWeakFootItemViewHolder(View itemView) {
        super(itemView);
        // Java runs the field initializers, including the listener fields declared further down,
        // right after super returns, so all of them are set before the binder receives this
        // holder.
        binder.bind(this);
    }

    /**
     * Star drawable and primary text color, each with separate light and dark resources: the look
     * of a value that is not chosen.
     */
    private void setUnselectedStyle(int id) {
        ThemeUtils2.setDrawableByTheme(layoutMain, id, R.drawable.ic_star_light_png, R.drawable.ic_star_dark_png);
        ThemeUtils2.setTextColorByTheme(layoutMain, id, R.color.text_primary_light, R.color.text_primary_dark);
    }

    /**
     * The same drawable and the same color are passed for both theme slots, so a chosen star looks
     * identical in the light and dark themes.
     */
    private void setSelectedStyle(int id) {
        ThemeUtils2.setDrawableByTheme(layoutMain, id, R.drawable.ic_star_selected_png, R.drawable.ic_star_selected_png);
        ThemeUtils2.setTextColorByTheme(layoutMain, id, R.color.popup_ok, R.color.popup_ok);
    }

    /**
     * Baseline style for the whole row: section labels in secondary text color, both dividers in
     * the line color, and every star view reset to its default drawable, text color and
     * background. Because it rewrites the drawable and text color of all thirty star views, it
     * also clears any highlight set earlier by setSelectedValues.
     */
    private void initStyles() {
        ThemeUtils2.setTextColorByTheme(layoutMain, R.id.text_skills, R.color.text_secondary_light, R.color.text_secondary_dark);
        ThemeUtils2.setTextColorByTheme(layoutMain, R.id.text_weak_foot, R.color.text_secondary_light, R.color.text_secondary_dark);
        ThemeUtils2.setTextColorByTheme(layoutMain, R.id.text_skills_min, R.color.text_secondary_light, R.color.text_secondary_dark);
        ThemeUtils2.setTextColorByTheme(layoutMain, R.id.text_skills_max, R.color.text_secondary_light, R.color.text_secondary_dark);
        ThemeUtils2.setTextColorByTheme(layoutMain, R.id.text_weak_foot_min, R.color.text_secondary_light, R.color.text_secondary_dark);
        ThemeUtils2.setTextColorByTheme(layoutMain, R.id.text_weak_foot_max, R.color.text_secondary_light, R.color.text_secondary_dark);

        ThemeUtils2.setDividerColorByTheme(layoutMain, R.id.divider_top, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeUtils2.setDividerColorByTheme(layoutMain, R.id.divider, R.color.popup_lines_light, R.color.popup_lines_dark);

        // All thirty star ids, matching the thirty TextView fields; a star view left out of this
        // list keeps whatever style an earlier bind gave it.
        int[] ids = new int[]{
                R.id.filter_item_specific_skills_1,
                R.id.filter_item_specific_skills_2,
                R.id.filter_item_specific_skills_3,
                R.id.filter_item_specific_skills_4,
                R.id.filter_item_specific_skills_5,
                R.id.filter_item_specific_weak_foot_1,
                R.id.filter_item_specific_weak_foot_2,
                R.id.filter_item_specific_weak_foot_3,
                R.id.filter_item_specific_weak_foot_4,
                R.id.filter_item_specific_weak_foot_5,
                R.id.filter_item_skills_1,
                R.id.filter_item_skills_2,
                R.id.filter_item_skills_3,
                R.id.filter_item_skills_4,
                R.id.filter_item_skills_5,
                R.id.filter_item_skills_min_1,
                R.id.filter_item_skills_min_2,
                R.id.filter_item_skills_min_3,
                R.id.filter_item_skills_min_4,
                R.id.filter_item_skills_min_5,
                R.id.filter_item_weak_foot_1,
                R.id.filter_item_weak_foot_2,
                R.id.filter_item_weak_foot_3,
                R.id.filter_item_weak_foot_4,
                R.id.filter_item_weak_foot_5,
                R.id.filter_item_weak_foot_min_1,
                R.id.filter_item_weak_foot_min_2,
                R.id.filter_item_weak_foot_min_3,
                R.id.filter_item_weak_foot_min_4,
                R.id.filter_item_weak_foot_min_5
        };
        // The background is set only here, never by the selected or unselected styles, so it stays
        // the same while highlights change.
        for (int id : ids) {
            ThemeUtils2.setDrawableByTheme(layoutMain, id, R.drawable.ic_star_light, R.drawable.ic_star_dark);
            ThemeUtils2.setTextColorByTheme(layoutMain, id, R.color.text_primary_light, R.color.text_primary_dark);
            ThemeUtils2.setBackgroundByTheme(layoutMain, id, R.drawable.bg_filter_item_light, R.drawable.bg_filter_item_dark);
        }
    }

    /**
     * Shared by the five specific-skills views. The value comes from the tapped view's text, not
     * from which field was clicked.
     */
    private View.OnClickListener specificSkillsClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            String skillsText = ((TextView) v).getText().toString();
            // An exact string match against 1 to 5 guards parseInt. For the text "3" the handler
            // gets 3. Text such as "", "6" or " 3" returns without posting anything and without a
            // NumberFormatException.
            if (!skillsText.equals("1") && !skillsText.equals("2") && !skillsText.equals("3") && !skillsText.equals("4") && !skillsText.equals("5")) {
                return;
            }
            onSpecificSkillsSelected(Integer.parseInt(skillsText));
        }
    };
    /**
     * Specific weak foot row; it uses the same text check and passes the value to
     * onSpecificWeakFootSelected.
     */
    private View.OnClickListener specificWeakFootClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            String weakFootText = ((TextView) v).getText().toString();
            if (!weakFootText.equals("1") && !weakFootText.equals("2") && !weakFootText.equals("3") && !weakFootText.equals("4") && !weakFootText.equals("5")) {
                return;
            }
            onSpecificWeakFootSelected(Integer.parseInt(weakFootText));
        }
    };

    /**
     * Lower-bound skills row; it uses the same text check and passes the value to
     * onSkillsMinSelected.
     */
    private View.OnClickListener skillsMinClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            String skillsText = ((TextView) v).getText().toString();
            if (!skillsText.equals("1") && !skillsText.equals("2") && !skillsText.equals("3") && !skillsText.equals("4") && !skillsText.equals("5")) {
                return;
            }
            onSkillsMinSelected(Integer.parseInt(skillsText));
        }
    };

    /**
     * Upper-bound skills row; its value goes to onSkillsSelected, which posts MaxSkillsFilter.
     */
    private View.OnClickListener skillsClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            String skillsText = ((TextView) v).getText().toString();
            if (!skillsText.equals("1") && !skillsText.equals("2") && !skillsText.equals("3") && !skillsText.equals("4") && !skillsText.equals("5")) {
                return;
            }
            onSkillsSelected(Integer.parseInt(skillsText));
        }
    };

    /**
     * Lower-bound weak foot row; its value goes to onWeakFootMinSelected.
     */
    private View.OnClickListener weakFootMinClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            String weakFootMinText = ((TextView) v).getText().toString();
            if (!weakFootMinText.equals("1") && !weakFootMinText.equals("2") && !weakFootMinText.equals("3") && !weakFootMinText.equals("4") && !weakFootMinText.equals("5")) {
                return;
            }
            onWeakFootMinSelected(Integer.parseInt(weakFootMinText));
        }
    };
    /**
     * Upper-bound weak foot row; its value goes to onWeakFootSelected, which posts
     * MaxWeakFootFilter.
     */
    private View.OnClickListener weakFootClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            String weakFootText = ((TextView) v).getText().toString();
            if (!weakFootText.equals("1") && !weakFootText.equals("2") && !weakFootText.equals("3") && !weakFootText.equals("4") && !weakFootText.equals("5")) {
                return;
            }
            onWeakFootSelected(Integer.parseInt(weakFootText));
        }
    };

    @Override
    public void bind(WeakFootFilterItem item, int position, ItemClickListener itemClickListener) {
        super.bind(item, position, itemClickListener);
        // Both branches set the visibility, so a state left by an earlier bind of this holder
        // never carries over. GONE also removes the group from layout, so it takes no space.
        if (item.isWeakFootSelected()) {
            layoutCurrentYearFilterItems.setVisibility(View.GONE);
        } else {
            layoutCurrentYearFilterItems.setVisibility(View.VISIBLE);
        }

        // setOnClickListener replaces any previous listener, so a repeated bind reattaches the
        // same six listener objects instead of stacking new ones.
        this.specificSkills1TextView.setOnClickListener(this.specificSkillsClickListener);
        this.specificSkills2TextView.setOnClickListener(this.specificSkillsClickListener);
        this.specificSkills3TextView.setOnClickListener(this.specificSkillsClickListener);
        this.specificSkills4TextView.setOnClickListener(this.specificSkillsClickListener);
        this.specificSkills5TextView.setOnClickListener(this.specificSkillsClickListener);

        this.specificWeakFoot1TextView.setOnClickListener(this.specificWeakFootClickListener);
        this.specificWeakFoot2TextView.setOnClickListener(this.specificWeakFootClickListener);
        this.specificWeakFoot3TextView.setOnClickListener(this.specificWeakFootClickListener);
        this.specificWeakFoot4TextView.setOnClickListener(this.specificWeakFootClickListener);
        this.specificWeakFoot5TextView.setOnClickListener(this.specificWeakFootClickListener);

        this.skillsMin1TextView.setOnClickListener(this.skillsMinClickListener);
        this.skillsMin2TextView.setOnClickListener(this.skillsMinClickListener);
        this.skillsMin3TextView.setOnClickListener(this.skillsMinClickListener);
        this.skillsMin4TextView.setOnClickListener(this.skillsMinClickListener);
        this.skillsMin5TextView.setOnClickListener(this.skillsMinClickListener);

        this.skills1TextView.setOnClickListener(this.skillsClickListener);
        this.skills2TextView.setOnClickListener(this.skillsClickListener);
        this.skills3TextView.setOnClickListener(this.skillsClickListener);
        this.skills4TextView.setOnClickListener(this.skillsClickListener);
        this.skills5TextView.setOnClickListener(this.skillsClickListener);

        this.weakFootMin1TextView.setOnClickListener(this.weakFootMinClickListener);
        this.weakFootMin2TextView.setOnClickListener(this.weakFootMinClickListener);
        this.weakFootMin3TextView.setOnClickListener(this.weakFootMinClickListener);
        this.weakFootMin4TextView.setOnClickListener(this.weakFootMinClickListener);
        this.weakFootMin5TextView.setOnClickListener(this.weakFootMinClickListener);

        this.weakFoot1TextView.setOnClickListener(this.weakFootClickListener);
        this.weakFoot2TextView.setOnClickListener(this.weakFootClickListener);
        this.weakFoot3TextView.setOnClickListener(this.weakFootClickListener);
        this.weakFoot4TextView.setOnClickListener(this.weakFootClickListener);
        this.weakFoot5TextView.setOnClickListener(this.weakFootClickListener);

        // Runs after the listeners are attached and before the refresh, so any styling applied
        // during refresh is not overwritten by this reset.
        initStyles();

        binder.refresh();
    }

    // Highlights the star matching each value (1-5); any other value leaves the whole row unselected.
    public void setSelectedValues(int specificSkills, int specificWeakFoot, int minSkills, int maxSkills,
                                  int minWeakFoot, int maxWeakFoot) {
        // Each array lists its row's ids in the order 1 to 5, because index i stands for value i +
        // 1; reordering an array would move the highlight to the wrong star.
        int[] specificSkillsIds = new int[]{R.id.filter_item_specific_skills_1, R.id.filter_item_specific_skills_2,
                R.id.filter_item_specific_skills_3, R.id.filter_item_specific_skills_4,
                R.id.filter_item_specific_skills_5};
        int[] specificWeakFootIds = new int[]{R.id.filter_item_specific_weak_foot_1, R.id.filter_item_specific_weak_foot_2,
                R.id.filter_item_specific_weak_foot_3, R.id.filter_item_specific_weak_foot_4,
                R.id.filter_item_specific_weak_foot_5};
        int[] skillsMinIds = new int[]{R.id.filter_item_skills_min_1, R.id.filter_item_skills_min_2, R.id.filter_item_skills_min_3,
                R.id.filter_item_skills_min_4, R.id.filter_item_skills_min_5};
        int[] skillsIds = new int[]{R.id.filter_item_skills_1, R.id.filter_item_skills_2, R.id.filter_item_skills_3,
                R.id.filter_item_skills_4, R.id.filter_item_skills_5};
        int[] weakFootMinIds = new int[]{R.id.filter_item_weak_foot_min_1, R.id.filter_item_weak_foot_min_2,
                R.id.filter_item_weak_foot_min_3, R.id.filter_item_weak_foot_min_4, R.id.filter_item_weak_foot_min_5};
        int[] weakFootIds = new int[]{R.id.filter_item_weak_foot_1, R.id.filter_item_weak_foot_2, R.id.filter_item_weak_foot_3,
                R.id.filter_item_weak_foot_4, R.id.filter_item_weak_foot_5};
        // Example: specificSkills = 2 selects index 1 (specific_skills_2) and unselects the other
        // four. A value of 0 or 6 matches no index, so all five get the unselected style.
        for (int i = 0; i < 5; i++) {
            if (i + 1 == specificSkills) {
                setSelectedStyle(specificSkillsIds[i]);
            } else {
                setUnselectedStyle(specificSkillsIds[i]);
            }
        }
        for (int i = 0; i < 5; i++) {
            if (i + 1 == specificWeakFoot) {
                setSelectedStyle(specificWeakFootIds[i]);
            } else {
                setUnselectedStyle(specificWeakFootIds[i]);
            }
        }
        // minSkills drives the skills_min row, and the next loop uses maxSkills for the plain
        // skills row.
        for (int i = 0; i < 5; i++) {
            if (i + 1 == minSkills) {
                setSelectedStyle(skillsMinIds[i]);
            } else {
                setUnselectedStyle(skillsMinIds[i]);
            }
        }
        for (int i = 0; i < 5; i++) {
            if (i + 1 == maxSkills) {
                setSelectedStyle(skillsIds[i]);
            } else {
                setUnselectedStyle(skillsIds[i]);
            }
        }
        // minWeakFoot drives the weak_foot_min row, and the last loop uses maxWeakFoot for the
        // plain weak_foot row.
        for (int i = 0; i < 5; i++) {
            if (i + 1 == minWeakFoot) {
                setSelectedStyle(weakFootMinIds[i]);
            } else {
                setUnselectedStyle(weakFootMinIds[i]);
            }
        }
        for (int i = 0; i < 5; i++) {
            if (i + 1 == maxWeakFoot) {
                setSelectedStyle(weakFootIds[i]);
            } else {
                setUnselectedStyle(weakFootIds[i]);
            }
        }
    }

    /**
     * Posts the filter object first, then registers a tracking event with the category "Filter"
     * and a fixed label. It is protected, so a subclass can override what a click does.
     */
    protected void onSpecificSkillsSelected(int specificSkills) {
        PremiumUtils.postEvent(new SpecificSkillsFilter(specificSkills));
        AppServices.register(new TrackUserActionEvent("Filter", "Specific Skills selected"));
    }

    /**
     * Exact weak foot value, with the same post-then-track order.
     */
    protected void onSpecificWeakFootSelected(int specificWeakFoot) {
        PremiumUtils.postEvent(new SpecificWeakFootFilter(specificWeakFoot));
        AppServices.register(new TrackUserActionEvent("Filter", "Specific Weak foot selected"));
    }

    /**
     * The lower-bound skills row maps to MinSkillsFilter.
     */
    protected void onSkillsMinSelected(int skillsMin) {
        PremiumUtils.postEvent(new MinSkillsFilter(skillsMin));
        AppServices.register(new TrackUserActionEvent("Filter", "Skills min selected"));
    }

    /**
     * The plain skills row maps to MaxSkillsFilter, the upper bound, although its label says only
     * "Skills selected".
     */
    protected void onSkillsSelected(int skills) {
        PremiumUtils.postEvent(new MaxSkillsFilter(skills));
        AppServices.register(new TrackUserActionEvent("Filter", "Skills selected"));
    }

    /**
     * The lower-bound weak foot row maps to MinWeakFootFilter.
     */
    protected void onWeakFootMinSelected(int weakFootMin) {
        PremiumUtils.postEvent(new MinWeakFootFilter(weakFootMin));
        AppServices.register(new TrackUserActionEvent("Filter", "Weak foot min selected"));
    }

    /**
     * The plain weak foot row maps to MaxWeakFootFilter, the upper bound.
     */
    protected void onWeakFootSelected(int weakFoot) {
        PremiumUtils.postEvent(new MaxWeakFootFilter(weakFoot));
        AppServices.register(new TrackUserActionEvent("Filter", "Weak foot selected"));
    }

}
