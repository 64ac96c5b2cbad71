/*
 * Shows a filter row with two scales of five numbered stars: one for skills and one for weak foot.
 * The constructor creates a SkillsWeakFootFilterFragment helper and attaches this holder to it.
 * bind attaches click listeners, applies theme styling and then asks the helper to refresh the
 * filter values. A tap reads the tapped view's text, accepts only "1" to "5", and posts a
 * selection event plus a tracking event. updateStars marks at most one star per scale as active.
 */
package com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.specific_skills_weak_foot;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.renvevan.R;

import app.core.AppServices;
import app.core.ButterKnifeViewHolder;
import core.FilterSpecificSkillsWeakFootItem;
import app.core.ItemClickListener;
import app.core.PremiumUtils;
import app.core.SkillsWeakFootFilterFragment;
import core.SpecificSkillsSelectedEvent;
import core.SpecificWeakFootSelectedEvent;
import app.core.ThemeUtils2;
import app.core.TrackUserActionEvent;

public class FilterSpecificSkillsWeakFootItemViewHolder extends ButterKnifeViewHolder<FilterSpecificSkillsWeakFootItem> {
    /**
     * These fields are package-private so the ViewBinder can assign them; they are null outside a
     * bind/unbind pair.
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
    @Bind(R.id.filter_item_expanded)
    ViewGroup layoutMain;
    /**
     * Created in the constructor and attached to this holder, so it exists before the first bind.
     */
    private SkillsWeakFootFilterFragment helper;
    /**
     * One listener is shared by the five skill views and takes the count from the view's text, not
     * its id. Text "3" calls selectSkill(3), while any other text, such as "3 " or "", is ignored.
     */
    private View.OnClickListener skillClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String number = ((TextView) v).getText()
                    .toString();
            // This check makes sure the following parseInt can only ever receive one of five digit
            // strings, so it cannot throw.
            if (!number.equals("1") && !number.equals("2") && !number.equals("3") && !number.equals("4") && !number.equals("5")) {
                return;
            }

            selectSkill(Integer.parseInt(number));
        }
    };
    /**
     * Works the same way as skillClickListener, but it calls selectWeakFoot for the five weak foot
     * views.
     */
    private View.OnClickListener weakFootClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String number = ((TextView) v).getText()
                    .toString();
            if (!number.equals("1") && !number.equals("2") && !number.equals("3") && !number.equals("4") && !number.equals("5")) {
                return;
            }

            selectWeakFoot(Integer.parseInt(number));
        }
    };

    public FilterSpecificSkillsWeakFootItemViewHolder(View itemView) {
        super(itemView);
        this.helper = new SkillsWeakFootFilterFragment();
        this.helper.attach(this);
    }

    @Override
    public void bind(FilterSpecificSkillsWeakFootItem item, int position, ItemClickListener listener) {
        super.bind(item, position, listener);
        // Listeners are set again on every bind, reusing the same two listener objects; setting
        // them again replaces the previous listener without adding more.
        skills1TextView.setOnClickListener(skillClickListener);
        skills2TextView.setOnClickListener(skillClickListener);
        skills3TextView.setOnClickListener(skillClickListener);
        skills4TextView.setOnClickListener(skillClickListener);
        skills5TextView.setOnClickListener(skillClickListener);
        weakFoot1TextView.setOnClickListener(weakFootClickListener);
        weakFoot2TextView.setOnClickListener(weakFootClickListener);
        weakFoot3TextView.setOnClickListener(weakFootClickListener);
        weakFoot4TextView.setOnClickListener(weakFootClickListener);
        weakFoot5TextView.setOnClickListener(weakFootClickListener);
        // Styling resets all ten stars to their default look, so the refresh that follows can
        // apply selection styling on top.
        applyStyles();
        this.helper.refreshFilterValues();
    }

    /**
     * Text colors and the divider color are set for the section labels, then the ten star views
     * share one loop.
     */
    private void applyStyles() {
        // Apply light/dark theme resources
        ThemeUtils2.setTextColor(layoutMain, R.id.text_skills, R.color.text_secondary_light, R.color.text_secondary_dark);
        ThemeUtils2.setTextColor(layoutMain, R.id.text_weak_foot, R.color.text_secondary_light, R.color.text_secondary_dark);
        ThemeUtils2.setBackgroundColor(layoutMain, R.id.divider, R.color.popup_lines_light, R.color.popup_lines_dark);

        final int[] viewIds = {R.id.filter_item_skills_1, R.id.filter_item_skills_2, R.id.filter_item_skills_3, R.id.filter_item_skills_4, R.id.filter_item_skills_5, R.id.filter_item_weak_foot_1, R.id.filter_item_weak_foot_2, R.id.filter_item_weak_foot_3, R.id.filter_item_weak_foot_4, R.id.filter_item_weak_foot_5};
        for (int id : viewIds) {
            // Uses the ic_star drawables, while setStarInactive later uses the ic_star_*_png
            // variants for the same unselected state.
            ThemeUtils2.setTextViewDrawable(layoutMain, id, R.drawable.ic_star_light, R.drawable.ic_star_dark);
            ThemeUtils2.setTextColor(layoutMain, id, R.color.text_primary_light, R.color.text_primary_dark);
            ThemeUtils2.setBackground(layoutMain, id, R.drawable.bg_filter_item_light, R.drawable.bg_filter_item_dark);
        }
    }

    /**
     * Posts the chosen count and tracks the action, but does not redraw the stars; that happens
     * only when updateStars is called.
     */
    protected void selectSkill(int count) {
        PremiumUtils.post(new SpecificSkillsSelectedEvent(count));
        AppServices.register(new TrackUserActionEvent("Filter", "Specific Skills selected"));
    }

    protected void selectWeakFoot(int count) {
        PremiumUtils.post(new SpecificWeakFootSelectedEvent(count));
        AppServices.register(new TrackUserActionEvent("Filter", "Specific Weak foot selected"));
    }

    /**
     * Each scale marks only the star whose position equals its count. For example, (3, 0)
     * activates skills_3 only and leaves every weak foot star inactive, because no i+1 equals 0. A
     * count outside 1 to 5 leaves that whole scale inactive.
     */
    public void updateStars(int selectedSkillsCount, int selectedWeakFootCount) {
        final int[] skillIds = {R.id.filter_item_skills_1, R.id.filter_item_skills_2, R.id.filter_item_skills_3, R.id.filter_item_skills_4, R.id.filter_item_skills_5};
        final int[] weakFootIds = {R.id.filter_item_weak_foot_1, R.id.filter_item_weak_foot_2, R.id.filter_item_weak_foot_3, R.id.filter_item_weak_foot_4, R.id.filter_item_weak_foot_5};

        for (int i = 0; i < 5; i++) {
            if (i + 1 == selectedSkillsCount) {
                setStarActive(skillIds[i]);
            } else {
                setStarInactive(skillIds[i]);
            }
        }
        for (int i = 0; i < 5; i++) {
            if (i + 1 == selectedWeakFootCount) {
                setStarActive(weakFootIds[i]);
            } else {
                setStarInactive(weakFootIds[i]);
            }
        }
    }

    /**
     * The inactive look uses separate light and dark drawables and text colors, so it follows the
     * theme.
     */
    private void setStarInactive(int id) {
        ThemeUtils2.setTextViewDrawable(layoutMain, id, R.drawable.ic_star_light_png, R.drawable.ic_star_dark_png);
        ThemeUtils2.setTextColor(layoutMain, id, R.color.text_primary_light, R.color.text_primary_dark);
    }

    /**
     * The active look passes the same drawable and the same color for both themes, so it appears
     * the same in light and dark mode.
     */
    private void setStarActive(int id) {
        ThemeUtils2.setTextViewDrawable(layoutMain, id, R.drawable.ic_star_selected_png, R.drawable.ic_star_selected_png);
        ThemeUtils2.setTextColor(layoutMain, id, R.color.popup_ok, R.color.popup_ok);
    }
}
