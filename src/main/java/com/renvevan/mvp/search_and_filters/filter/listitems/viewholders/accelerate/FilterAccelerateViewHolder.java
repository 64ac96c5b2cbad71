/*
 * Renders one filter row of fourteen selectable labels and keeps their highlight in step with the
 * filter choice it publishes. Each bind fills the labels that carry a bracketed second line, shows
 * or hides four extra groups based on a year derived from the current search query, and applies
 * theme colors. It then asks the AccelerateFilterController attached in the constructor to
 * refresh. A click highlights its label through selectFilter and posts an AccelerateFilterItem
 * with the lower-cased key through PremiumUtils. selectFilter matches keys ignoring case, so those
 * posted keys still map back to their labels.
 */
package com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.accelerate;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;

import app.core.AccelerateFilterController;
import app.core.AccelerateFilterItem;
import app.core.ButterKnifeViewHolder;
import app.core.FilterAccelerateItem;
import app.core.ItemClickListener;
import app.core.PremiumUtils;
import app.core.ThemeUtils2;
import app.core.ViewUtils3;

/**
 * bind reads nothing from the FilterAccelerateItem beyond passing it to super; the row's state
 * comes from the search query, the theme and the controller.
 */
public class FilterAccelerateViewHolder extends ButterKnifeViewHolder<FilterAccelerateItem> {

    /**
     * Holds a color resource id, not a resolved color; styleText resolves it on every call. Both
     * color fields stay 0 until applyTheme runs in bind.
     */
    private int selectedColor;

    private int unselectedColor;

    /**
     * Fields and click handlers are package-private because FilterAccelerateViewHolder$$ViewBinder
     * assigns and calls them directly, so making them private breaks that binder.
     */
    @Bind(R.id.filter_item_expanded)
    ViewGroup layoutMain;
    @Bind(R.id.text_explosive)
    TextView textExplosive;
    @Bind(R.id.text_lengthy)
    TextView textLengthy;
    @Bind(R.id.text_controlled)
    TextView textControlled;
    @Bind(R.id.text_explosive_wcs)
    TextView textExplosiveWcs;
    @Bind(R.id.text_lengthy_wcs)
    TextView textLengthyWcs;
    @Bind(R.id.text_controlled_wcs)
    TextView textControlledWcs;
    @Bind(R.id.text_mostly_explosive)
    TextView textMostlyExplosive;
    @Bind(R.id.text_mostly_explosive_wcs)
    TextView textMostlyExplosiveWcs;
    @Bind(R.id.text_mostly_lengthy)
    TextView textMostlyLengthy;
    @Bind(R.id.text_mostly_lengthy_wcs)
    TextView textMostlyLengthyWcs;
    @Bind(R.id.text_controlled_explosive)
    TextView textControlledExplosive;
    @Bind(R.id.text_controlled_explosive_wcs)
    TextView textControlledExplosiveWcs;
    @Bind(R.id.text_controlled_lengthy)
    TextView textControlledLengthy;
    @Bind(R.id.text_controlled_lengthy_wcs)
    TextView textControlledLengthyWcs;
    /**
     * The four groups are always shown or hidden together by updateGroup24Visibility.
     */
    @Bind(R.id.layout_group_24_1)
    ViewGroup layoutGroup24_1;
    @Bind(R.id.layout_group_24_2)
    ViewGroup layoutGroup24_2;
    @Bind(R.id.layout_group_24_3)
    ViewGroup layoutGroup24_3;
    @Bind(R.id.layout_group_24_4)
    ViewGroup layoutGroup24_4;

    /**
     * Each holder owns its own controller; the constructor attaches this holder to it, and bind
     * ends by asking it to refresh.
     */
    private AccelerateFilterController viewHelper = new AccelerateFilterController();

    public FilterAccelerateViewHolder(View itemView) {
        super(itemView);
        viewHelper.attachViewHolder(this);
    }

    /**
     * Stores the color ids that styleText reads, then restyles backgrounds, label text and
     * dividers by id under layoutMain, including containers and dividers that have no bound field.
     * selectedColor is popup_ok in both themes; only unselectedColor differs.
     */
    private void applyTheme() {
        if (ThemeUtils2.isDarkTheme()) {
            selectedColor = R.color.popup_ok;
            unselectedColor = R.color.text_primary_dark;
        } else {
            selectedColor = R.color.popup_ok;
            unselectedColor = R.color.text_primary_light;
        }

        ThemeUtils2.setBackgroundByTheme(layoutMain, R.id.layout_group_1, R.drawable.bg_filter_item_light, R.drawable.bg_filter_item_dark);
        ThemeUtils2.setBackgroundByTheme(layoutMain, R.id.layout_group_2, R.drawable.bg_filter_item_light, R.drawable.bg_filter_item_dark);
        ThemeUtils2.setBackgroundByTheme(layoutMain, R.id.layout_group_24_1, R.drawable.bg_filter_item_light, R.drawable.bg_filter_item_dark);
        ThemeUtils2.setBackgroundByTheme(layoutMain, R.id.layout_group_24_2, R.drawable.bg_filter_item_light, R.drawable.bg_filter_item_dark);
        ThemeUtils2.setBackgroundByTheme(layoutMain, R.id.layout_group_24_3, R.drawable.bg_filter_item_light, R.drawable.bg_filter_item_dark);
        ThemeUtils2.setBackgroundByTheme(layoutMain, R.id.layout_group_24_4, R.drawable.bg_filter_item_light, R.drawable.bg_filter_item_dark);

        ThemeUtils2.setTextColorByTheme(layoutMain, R.id.text_explosive, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setTextColorByTheme(layoutMain, R.id.text_explosive_wcs, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setTextColorByTheme(layoutMain, R.id.text_lengthy, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setTextColorByTheme(layoutMain, R.id.text_lengthy_wcs, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setTextColorByTheme(layoutMain, R.id.text_controlled, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setTextColorByTheme(layoutMain, R.id.text_controlled_wcs, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setBackgroundColorByTheme(layoutMain, R.id.divider_1, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeUtils2.setBackgroundColorByTheme(layoutMain, R.id.divider_2, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeUtils2.setBackgroundColorByTheme(layoutMain, R.id.divider_3, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeUtils2.setBackgroundColorByTheme(layoutMain, R.id.divider_4, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeUtils2.setTextColorByTheme(layoutMain, R.id.text_mostly_explosive, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setTextColorByTheme(layoutMain, R.id.text_mostly_explosive_wcs, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setTextColorByTheme(layoutMain, R.id.text_mostly_lengthy, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setTextColorByTheme(layoutMain, R.id.text_mostly_lengthy_wcs, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setTextColorByTheme(layoutMain, R.id.text_controlled_explosive, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setTextColorByTheme(layoutMain, R.id.text_controlled_explosive_wcs, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setTextColorByTheme(layoutMain, R.id.text_controlled_lengthy, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setTextColorByTheme(layoutMain, R.id.text_controlled_lengthy_wcs, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setBackgroundColorByTheme(layoutMain, R.id.divider_24_1, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeUtils2.setBackgroundColorByTheme(layoutMain, R.id.divider_24_2, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeUtils2.setBackgroundColorByTheme(layoutMain, R.id.divider_24_3, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeUtils2.setBackgroundColorByTheme(layoutMain, R.id.divider_24_4, R.color.popup_lines_light, R.color.popup_lines_dark);
    }

    /**
     * Used by the eight mostly_ and controlled_ handlers; it highlights before posting, and the
     * posted key is lower-cased, so Controlled_Lengthy is posted as controlled_lengthy.
     */
    private void selectAndPublish(String filter) {
        selectFilter(filter);
        PremiumUtils.post(new AccelerateFilterItem(filter.toLowerCase()));
    }

    /**
     * Parses a year from the current search query through toShortYear and parseIntOrZero. A value
     * of 24 or more shows all four groups and rewrites their bracketed texts, while a value such
     * as 23 hides them with GONE so they take no space. Hidden labels keep whatever text they last
     * showed.
     */
    private void updateGroup24Visibility() {
        int selectedYear = ViewUtils3.parseIntOrZero(ViewUtils3.toShortYear(GlobalActivity.getInstance().getSearchQuery()));
        if (selectedYear >= 24) {
            layoutGroup24_1.setVisibility(View.VISIBLE);
            layoutGroup24_2.setVisibility(View.VISIBLE);
            layoutGroup24_3.setVisibility(View.VISIBLE);
            layoutGroup24_4.setVisibility(View.VISIBLE);

            // setup 24 texts
            textMostlyExplosiveWcs.setText(String.format("%s\n(%s)", FbApplication.getInstance().getStringResource(R.string.accelerate_mostly_explosive), FbApplication.getInstance().getStringResource(R.string.accelerate_including_chem_styles)));
            // Each label gets the same two-line layout as in updateWcsTexts, and its bracketed
            // part is passed to highlightText with 0.7F.
            ViewUtils3.highlightText(textMostlyExplosiveWcs, FbApplication.getInstance().getStringResource(R.string.accelerate_including_chem_styles), 0.7F);
            textMostlyLengthyWcs.setText(String.format("%s\n(%s)", FbApplication.getInstance().getStringResource(R.string.accelerate_mostly_lengthy), FbApplication.getInstance().getStringResource(R.string.accelerate_including_chem_styles)));
            ViewUtils3.highlightText(textMostlyLengthyWcs, FbApplication.getInstance().getStringResource(R.string.accelerate_including_chem_styles), 0.7F);
            textControlledExplosiveWcs.setText(String.format("%s\n(%s)", FbApplication.getInstance().getStringResource(R.string.accelerate_controlled_explosive), FbApplication.getInstance().getStringResource(R.string.accelerate_including_chem_styles)));
            ViewUtils3.highlightText(textControlledExplosiveWcs, FbApplication.getInstance().getStringResource(R.string.accelerate_including_chem_styles), 0.7F);
            textControlledLengthyWcs.setText(String.format("%s\n(%s)", FbApplication.getInstance().getStringResource(R.string.accelerate_controlled_lengthy), FbApplication.getInstance().getStringResource(R.string.accelerate_including_chem_styles)));
            ViewUtils3.highlightText(textControlledLengthyWcs, FbApplication.getInstance().getStringResource(R.string.accelerate_including_chem_styles), 0.7F);
        } else {
            layoutGroup24_1.setVisibility(View.GONE);
            layoutGroup24_2.setVisibility(View.GONE);
            layoutGroup24_3.setVisibility(View.GONE);
            layoutGroup24_4.setVisibility(View.GONE);
        }
    }

    /**
     * The null guard covers ids that findViewById cannot find under layoutMain. Both branches set
     * color and weight, so each call fully replaces the label's previous style.
     */
    private void styleText(TextView textView, boolean selected) {
        if (textView == null) return;
        if (selected) {
            textView.setTextColor(FbApplication.getInstance().getColorResource(selectedColor));
            textView.setTypeface(null, Typeface.BOLD);
        } else {
            textView.setTextColor(FbApplication.getInstance().getColorResource(unselectedColor));
            textView.setTypeface(null, Typeface.NORMAL);
        }
    }

    /**
     * Restyles all fourteen labels, so at most one ends up selected. For example,
     * R.id.text_lengthy makes that label bold in selectedColor and the other thirteen normal in
     * unselectedColor, while -1 leaves all fourteen unselected.
     */
    private void highlightSelected(int selectedId) {
        int[] ids = new int[]{R.id.text_explosive, R.id.text_explosive_wcs, R.id.text_lengthy, R.id.text_lengthy_wcs,
                R.id.text_controlled, R.id.text_controlled_wcs, R.id.text_mostly_explosive, R.id.text_mostly_explosive_wcs,
                R.id.text_mostly_lengthy, R.id.text_mostly_lengthy_wcs, R.id.text_controlled_explosive, R.id.text_controlled_explosive_wcs,
                R.id.text_controlled_lengthy, R.id.text_controlled_lengthy_wcs};
        for (int id : ids) {
            // Labels are found by id rather than through the bound fields, so the id array alone
            // decides which labels take part.
            TextView textView = (TextView) layoutMain.findViewById(id);
            if (id == selectedId) {
                styleText(textView, true);
            } else {
                styleText(textView, false);
            }
        }
    }

    /**
     * Each label becomes the filter name, a line break and the accelerate_including_chem_styles
     * string in parentheses, and that bracketed part is passed to highlightText. The method then
     * refreshes the four extra groups, which apply the same pattern to their own labels.
     */
    private void updateWcsTexts() {
        textExplosiveWcs.setText(String.format("%s\n(%s)", FbApplication.getInstance().getStringResource(R.string.accelerate_explosive), FbApplication.getInstance().getStringResource(R.string.accelerate_including_chem_styles)));
        ViewUtils3.highlightText(textExplosiveWcs, FbApplication.getInstance().getStringResource(R.string.accelerate_including_chem_styles), 0.7F);
        textLengthyWcs.setText(String.format("%s\n(%s)", FbApplication.getInstance().getStringResource(R.string.accelerate_lengthy), FbApplication.getInstance().getStringResource(R.string.accelerate_including_chem_styles)));
        ViewUtils3.highlightText(textLengthyWcs, FbApplication.getInstance().getStringResource(R.string.accelerate_including_chem_styles), 0.7F);
        textControlledWcs.setText(String.format("%s\n(%s)", FbApplication.getInstance().getStringResource(R.string.accelerate_controlled), FbApplication.getInstance().getStringResource(R.string.accelerate_including_chem_styles)));
        ViewUtils3.highlightText(textControlledWcs, FbApplication.getInstance().getStringResource(R.string.accelerate_including_chem_styles), 0.7F);
        updateGroup24Visibility();
    }

    /**
     * Highlights the text view matching the given accelerate filter key.
     */
    public void selectFilter(String filter) {
        // For null, -1 matches none of the label ids, so every label is styled unselected.
        if (filter == null) {
            highlightSelected(-1);
        } else if (filter.equalsIgnoreCase("Explosive")) {
            highlightSelected(R.id.text_explosive);
        } else if (filter.equalsIgnoreCase("Lengthy")) {
            highlightSelected(R.id.text_lengthy);
        } else if (filter.equalsIgnoreCase("Controlled")) {
            highlightSelected(R.id.text_controlled);
        } else if (filter.equalsIgnoreCase("c_explosive")) {
            highlightSelected(R.id.text_explosive_wcs);
        } else if (filter.equalsIgnoreCase("c_lengthy")) {
            highlightSelected(R.id.text_lengthy_wcs);
        } else if (filter.equalsIgnoreCase("c_controlled")) {
            highlightSelected(R.id.text_controlled_wcs);
        } else if (filter.equalsIgnoreCase("Mostly_Explosive")) {
            highlightSelected(R.id.text_mostly_explosive);
        } else if (filter.equalsIgnoreCase("c_mostly_explosive")) {
            highlightSelected(R.id.text_mostly_explosive_wcs);
        } else if (filter.equalsIgnoreCase("Mostly_Lengthy")) {
            highlightSelected(R.id.text_mostly_lengthy);
        } else if (filter.equalsIgnoreCase("c_mostly_lengthy")) {
            highlightSelected(R.id.text_mostly_lengthy_wcs);
        } else if (filter.equalsIgnoreCase("Controlled_Explosive")) {
            highlightSelected(R.id.text_controlled_explosive);
        } else if (filter.equalsIgnoreCase("c_controlled_explosive")) {
            highlightSelected(R.id.text_controlled_explosive_wcs);
        } else if (filter.equalsIgnoreCase("Controlled_Lengthy")) {
            highlightSelected(R.id.text_controlled_lengthy);
        } else if (filter.equalsIgnoreCase("c_controlled_lengthy")) {
            highlightSelected(R.id.text_controlled_lengthy_wcs);
        }
    }

    @Override
    public void bind(FilterAccelerateItem item, int position, ItemClickListener itemClickListener) {
        // The order matters: applyTheme stores the color ids that later styleText calls read.
        // updateWcsTexts reads the search query again on each bind, so group visibility follows
        // query changes whenever the row is rebound.
        super.bind(item, position, itemClickListener);

        updateWcsTexts();
        applyTheme();

        // refresh
        viewHelper.refreshAccelerateFilter();
    }

    /**
     * The six single-word handlers do what selectAndPublish does, written inline: they highlight
     * first and then post the lower-cased key, here explosive.
     */
    @OnClick(R.id.text_explosive)
    void onExplosive() {
        selectFilter("Explosive");
        PremiumUtils.post(new AccelerateFilterItem("Explosive".toLowerCase()));
    }

    /**
     * Posts c_explosive, which selectFilter maps to text_explosive_wcs.
     */
    @OnClick(R.id.text_explosive_wcs)
    void onExplosiveWcs() {
        selectFilter("c_explosive");
        PremiumUtils.post(new AccelerateFilterItem("c_explosive".toLowerCase()));
    }

    @OnClick(R.id.text_lengthy)
    void onLengthy() {
        selectFilter("Lengthy");
        PremiumUtils.post(new AccelerateFilterItem("Lengthy".toLowerCase()));
    }

    @OnClick(R.id.text_lengthy_wcs)
    void onLengthyWcs() {
        selectFilter("c_lengthy");
        PremiumUtils.post(new AccelerateFilterItem("c_lengthy".toLowerCase()));
    }

    @OnClick(R.id.text_controlled)
    void onControlled() {
        selectFilter("Controlled");
        PremiumUtils.post(new AccelerateFilterItem("Controlled".toLowerCase()));
    }

    @OnClick(R.id.text_controlled_wcs)
    void onControlledWcs() {
        selectFilter("c_controlled");
        PremiumUtils.post(new AccelerateFilterItem("c_controlled".toLowerCase()));
    }

    @OnClick(R.id.text_mostly_explosive)
    void onMostlyExplosive() {
        selectAndPublish("Mostly_Explosive");
    }

    /**
     * The binder calls this handler by the name onMostlyExplosiveWcx, so the two must change
     * together.
     */
    @OnClick(R.id.text_mostly_explosive_wcs)
    void onMostlyExplosiveWcx() {
        selectAndPublish("c_mostly_explosive");
    }

    @OnClick(R.id.text_mostly_lengthy)
    void onMostlyLengthy() {
        selectAndPublish("Mostly_Lengthy");
    }

    @OnClick(R.id.text_mostly_lengthy_wcs)
    void onMostlyLengthyWcx() {
        selectAndPublish("c_mostly_lengthy");
    }

    @OnClick(R.id.text_controlled_explosive)
    void onControlledExplosive() {
        selectAndPublish("Controlled_Explosive");
    }

    @OnClick(R.id.text_controlled_explosive_wcs)
    void onControlledExplosiveWcs() {
        selectAndPublish("c_controlled_explosive");
    }

    @OnClick(R.id.text_controlled_lengthy)
    void onControlledLengthy() {
        selectAndPublish("Controlled_Lengthy");
    }

    /**
     * Posts c_controlled_lengthy and highlights text_controlled_lengthy_wcs.
     */
    @OnClick(R.id.text_controlled_lengthy_wcs)
    void onControlledLengthyWcs() {
        selectAndPublish("c_controlled_lengthy");
    }
}
