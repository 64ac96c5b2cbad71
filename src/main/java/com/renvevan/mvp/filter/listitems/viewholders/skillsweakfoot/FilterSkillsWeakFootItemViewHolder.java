/*
 * Shows a filter row with two groups of five choice buttons, one for skills and one for weak foot,
 * and turns a tap into a filter event. bind first runs the superclass, then attaches one shared
 * listener per group to its five text views, and then applies themed colors and drawables. On a
 * tap, the listener reads the text of the tapped view and accepts only "1" to "5". It passes the
 * parsed number to selectSkills or selectWeakFoot, which post a filter object on the event bus and
 * log an analytics event. The bound fields must be set before bind runs, because bind uses each
 * one.
 */
package com.renvevan.mvp.filter.listitems.viewholders.skillsweakfoot;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.renvevan.Analytics;
import com.renvevan.R;
import app.core.AnalyticsEvent;
import app.core.ButterKnifeViewHolder;
import app.core.ItemClickListener;
import app.core.WeakFootFilterItem;
import core.SpecificSkillsFilter;
import core.SpecificWeakFootFilter;
import app.core.EventBusHelper;
import com.renvevan.utils.ViewStyler;

public class FilterSkillsWeakFootItemViewHolder extends ButterKnifeViewHolder<WeakFootFilterItem> {

    @Bind(R.id.text_view_skills_1)
    TextView skills1TextView;
    @Bind(R.id.text_view_skills_2)
    TextView skills2TextView;
    @Bind(R.id.text_view_skills_3)
    TextView skills3TextView;
    @Bind(R.id.text_view_skills_4)
    TextView skills4TextView;
    @Bind(R.id.text_view_skills_5)
    TextView skills5TextView;

    @Bind(R.id.text_view_weak_foot_1)
    TextView weakFoot1TextView;
    @Bind(R.id.text_view_weak_foot_2)
    TextView weakFoot2TextView;
    @Bind(R.id.text_view_weak_foot_3)
    TextView weakFoot3TextView;
    @Bind(R.id.text_view_weak_foot_4)
    TextView weakFoot4TextView;
    @Bind(R.id.text_view_weak_foot_5)
    TextView weakFoot5TextView;

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    /**
     * One listener serves all five skills views. The value comes from the text set in the layout,
     * not from the view id, so a tap on a view that shows "3" calls selectSkills(3).
     */
    private View.OnClickListener skillsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String valueString = ((TextView) v).getText().toString();
            // Exact string matches mean parseInt only ever sees a single digit from 1 to 5. Text
            // such as " 3" or "6" is logged and ignored, so it neither throws nor posts an
            // out-of-range filter.
            if (valueString.equals("1") || valueString.equals("2") || valueString.equals("3")
                    || valueString.equals("4") || valueString.equals("5")) {
                selectSkills(Integer.parseInt(valueString));
            } else {
                Log.e("SKILLS", "Incorrect value set in xml");
            }
        }
    };

    /**
     * Applies the same text check as the skills listener, but sends the accepted value to
     * selectWeakFoot.
     */
    private View.OnClickListener weakFootClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String valueString = ((TextView) v).getText().toString();
            if (valueString.equals("1") || valueString.equals("2") || valueString.equals("3")
                    || valueString.equals("4") || valueString.equals("5")) {
                selectWeakFoot(Integer.parseInt(valueString));
            } else {
                Log.e("WEAK_FOOT", "Incorrect value set in xml");
            }
        }
    };


    public FilterSkillsWeakFootItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(WeakFootFilterItem item, int number, ItemClickListener callback) {
        super.bind(item, number, callback);
        skills1TextView.setOnClickListener(skillsClickListener);
        skills2TextView.setOnClickListener(skillsClickListener);
        skills3TextView.setOnClickListener(skillsClickListener);
        skills4TextView.setOnClickListener(skillsClickListener);
        skills5TextView.setOnClickListener(skillsClickListener);
        weakFoot1TextView.setOnClickListener(weakFootClickListener);
        weakFoot2TextView.setOnClickListener(weakFootClickListener);
        weakFoot3TextView.setOnClickListener(weakFootClickListener);
        weakFoot4TextView.setOnClickListener(weakFootClickListener);
        weakFoot5TextView.setOnClickListener(weakFootClickListener);
        styleViews();
    }

    /**
     * Wraps the chosen number in a SpecificSkillsFilter and posts it; any subscriber on the event
     * bus applies it. The analytics event does not carry the number.
     */
    protected void selectSkills(int skills) {
        EventBusHelper.post(new SpecificSkillsFilter(skills));
        Analytics.logEvent(new AnalyticsEvent("Filter", "Skills selected"));
    }

    protected void selectWeakFoot(int weakFoot) {
        EventBusHelper.post(new SpecificWeakFootFilter(weakFoot));
        Analytics.logEvent(new AnalyticsEvent("Filter", "Weak foot selected"));
    }

    /**
     * Each ViewStyler call takes layoutMain, a child id and two resources, and ViewStyler picks
     * between the two. The two title views only get a text color.
     */
    private void styleViews() {
        ViewStyler.setThemedTextColor(layoutMain, R.id.text_view_skills_title, R.color.text_tertiary_dark, R.color.text_primary_dark);
        ViewStyler.setThemedTextColor(layoutMain, R.id.text_view_weak_foot_title, R.color.text_tertiary_dark, R.color.text_primary_dark);
        // These ten ids cover both button groups, so every choice button gets the same background,
        // text color and border drawable.
        int[] ids = {R.id.text_view_skills_1, R.id.text_view_skills_2, R.id.text_view_skills_3, R.id.text_view_skills_4, R.id.text_view_skills_5,
                R.id.text_view_weak_foot_1, R.id.text_view_weak_foot_2, R.id.text_view_weak_foot_3, R.id.text_view_weak_foot_4, R.id.text_view_weak_foot_5};
        for (int id : ids) {
            ViewStyler.setThemedBackground(layoutMain, id, R.drawable.custom_rounded_button, R.drawable.custom_rounded_button_dark);
            ViewStyler.setThemedTextColor(layoutMain, id, R.color.text_primary_inverse_light, R.color.text_primary_inverse_dark);
            ViewStyler.setThemedDrawable(layoutMain, id, R.drawable.border_light, R.drawable.border_dark);
        }

    }
}
