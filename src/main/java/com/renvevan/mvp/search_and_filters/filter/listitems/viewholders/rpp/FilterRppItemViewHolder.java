/*
 * Lets the user pick one of fourteen position labels and one of five range values, then posts the
 * pair as an RppFilterItem. Selection is kept as view ids in selectedPositionId and
 * selectedRangeId, with -1 meaning none. The two click listeners update these ids through
 * highlightPosition and highlightRange and then call sendSelection, which maps the ids back to
 * strings through parallel static arrays. bind must run before any click: it sets label texts and
 * listeners, fills the color fields via applyTheme, then refreshes the presenter. setSelection
 * restores highlights from stored strings and hides the range row when no range matches.
 */
package com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.rpp;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.AppServices;
import app.core.ButterKnifeViewHolder;
import app.core.ErrorEvent;
import app.core.FilterRppItem;
import app.core.FilterRppPresenter;
import app.core.ItemClickListener;
import app.core.PremiumUtils;
import app.core.RppFilterItem;
import app.core.ThemeUtils2;
import app.core.TrackUserActionEvent;

public class FilterRppItemViewHolder extends ButterKnifeViewHolder<FilterRppItem> {

    /**
     * Index i pairs with positionIds[i], and both arrays hold 14 entries. They must keep the same
     * order and length, because loops run over positionLabels.length while indexing positionIds,
     * and sendSelection maps an id's index back to a label.
     */
    private static final String[] positionLabels = new String[] { "GK", "RB", "LB", "CB", "CDM", "CM",
        "CAM", "LM", "LF", "LW", "RM", "RW", "RF", "ST" };

    private static final int[] positionIds = new int[] { R.id.filter_item_position_gk, R.id.filter_item_position_rb,
        R.id.filter_item_position_lb, R.id.filter_item_position_cb, R.id.filter_item_position_cdm,
        R.id.filter_item_position_cm, R.id.filter_item_position_cam, R.id.filter_item_position_lm,
        R.id.filter_item_position_lf, R.id.filter_item_position_lw, R.id.filter_item_position_rm,
        R.id.filter_item_position_rw, R.id.filter_item_position_rf, R.id.filter_item_position_st };

    /**
     * Range values pair with rangeIds by index, so "50" goes with text_range_1 and "90" with
     * text_range_5. setSelection loops over this array while indexing rangeIds, so the two must
     * keep equal length.
     */
    private static final String[] rangeValues = new String[] { "50", "60", "70", "80", "90" };

    private static final int[] rangeIds = new int[] { R.id.text_range_1, R.id.text_range_2, R.id.text_range_3,
        R.id.text_range_4, R.id.text_range_5 };

    /**
     * Attached in the constructor; bind calls its refresh every time the holder is bound.
     */
    private FilterRppPresenter presenter = new FilterRppPresenter();

    /**
     * View ids of the highlighted position and range, or -1 when nothing is chosen; sendSelection
     * posts only when both are set.
     */
    private int selectedPositionId = -1;
    private int selectedRangeId = -1;
    /**
     * These are color resource ids, not resolved colors. They stay 0 until applyTheme runs and are
     * passed through resolveColor each time a label is painted.
     */
    private int selectedColor;
    private int unselectedColor;

    @Bind(R.id.filter_item_expanded) ViewGroup layoutMain;
    @Bind(R.id.layout_ranges) ViewGroup layoutRanges;

    /**
     * A position tap highlights that position and tries to send, then reveals the range row if
     * setSelection had hidden it. If no range is chosen yet, sendSelection returns without
     * posting.
     */
    private View.OnClickListener positionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            handlePositionClick(FilterRppItemViewHolder.this, v.getId());
            sendSelection();
            if (layoutRanges.getVisibility() == View.GONE) {
                layoutRanges.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * A range tap before any position is chosen still highlights the range, but sendSelection then
     * registers the not-selected error event.
     */
    private View.OnClickListener rangeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            handleRangeClick(FilterRppItemViewHolder.this, v.getId());
            sendSelection();
        }
    };

    /**
     * Kept so the position and range labels, which have no binder fields, can be found with
     * findViewById.
     */
    private View itemView;

    public FilterRppItemViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        presenter.attach(this);
    }

    static void handlePositionClick(FilterRppItemViewHolder holder, int viewId) {
        holder.highlightPosition(viewId);
    }

    static void handleRangeClick(FilterRppItemViewHolder holder, int viewId) {
        holder.highlightRange(viewId);
    }

    /**
     * Runs on every bind, so position labels get their text from positionLabels and listeners are
     * attached again each time. Range labels keep the text from the layout.
     */
    private void bindClickListeners() {
        for (int i = 0; i < positionLabels.length; i++) {
            ((TextView) itemView.findViewById(positionIds[i])).setText(positionLabels[i]);
            itemView.findViewById(positionIds[i]).setOnClickListener(positionClickListener);
        }
        for (int i = 0; i < rangeIds.length; i++) {
            itemView.findViewById(rangeIds[i]).setOnClickListener(rangeClickListener);
        }
    }

    /**
     * A viewId of -1 is ignored, so the current highlight survives. Otherwise every position label
     * is repainted: the matching id in bold with selectedColor and all others in normal weight
     * with unselectedColor. An id not in positionIds is still stored but leaves every label plain.
     */
    private void highlightPosition(int viewId) {
        if (viewId == -1) {
            return;
        }
        selectedPositionId = viewId;
        for (int i = 0; i < positionLabels.length; i++) {
            if (positionIds[i] == selectedPositionId) {
                ((TextView) itemView.findViewById(positionIds[i]))
                    .setTextColor(FbApplication.getDataController().resolveColor(selectedColor));
                ((TextView) itemView.findViewById(positionIds[i])).setTypeface(null, Typeface.BOLD);
            } else {
                ((TextView) itemView.findViewById(positionIds[i]))
                    .setTextColor(FbApplication.getDataController().resolveColor(unselectedColor));
                ((TextView) itemView.findViewById(positionIds[i])).setTypeface(null, Typeface.NORMAL);
            }
        }
    }

    /**
     * Uses the same scheme as highlightPosition over the five range labels. A viewId not found in
     * rangeIds is still stored and leaves every range label plain.
     */
    private void highlightRange(int viewId) {
        if (viewId == -1) {
            return;
        }
        selectedRangeId = viewId;
        for (int i = 0; i < rangeIds.length; i++) {
            if (rangeIds[i] == selectedRangeId) {
                ((TextView) itemView.findViewById(rangeIds[i]))
                    .setTextColor(FbApplication.getDataController().resolveColor(selectedColor));
                ((TextView) itemView.findViewById(rangeIds[i])).setTypeface(null, Typeface.BOLD);
            } else {
                ((TextView) itemView.findViewById(rangeIds[i]))
                    .setTextColor(FbApplication.getDataController().resolveColor(unselectedColor));
                ((TextView) itemView.findViewById(rangeIds[i])).setTypeface(null, Typeface.NORMAL);
            }
        }
    }

    /**
     * Matches stored strings against the label arrays rather than ids. For position "CM" and range
     * "70", index 5 highlights filter_item_position_cm and index 2 highlights text_range_3, and
     * those ids are stored. A null or unknown string leaves its id at -1 and every label in its
     * group plain.
     */
    public void setSelection(String position, String range) {
        selectedPositionId = -1;
        selectedRangeId = -1;
        for (int i = 0; i < positionLabels.length; i++) {
            if (position != null && position.equals(positionLabels[i])) {
                ((TextView) itemView.findViewById(positionIds[i]))
                    .setTextColor(FbApplication.getDataController().resolveColor(selectedColor));
                ((TextView) itemView.findViewById(positionIds[i])).setTypeface(null, Typeface.BOLD);
                selectedPositionId = positionIds[i];
            } else {
                ((TextView) itemView.findViewById(positionIds[i]))
                    .setTextColor(FbApplication.getDataController().resolveColor(unselectedColor));
                ((TextView) itemView.findViewById(positionIds[i])).setTypeface(null, Typeface.NORMAL);
            }
        }

        for (int i = 0; i < rangeValues.length; i++) {
            if (range != null && range.equals(rangeValues[i])) {
                ((TextView) itemView.findViewById(rangeIds[i]))
                    .setTextColor(FbApplication.getDataController().resolveColor(selectedColor));
                ((TextView) itemView.findViewById(rangeIds[i])).setTypeface(null, Typeface.BOLD);
                selectedRangeId = rangeIds[i];
            } else {
                ((TextView) itemView.findViewById(rangeIds[i]))
                    .setTextColor(FbApplication.getDataController().resolveColor(unselectedColor));
                ((TextView) itemView.findViewById(rangeIds[i])).setTypeface(null, Typeface.NORMAL);
            }
        }

        // Without a matched range, the range row is hidden until a position tap shows it again; a
        // matched range leaves visibility as it was.
        if (selectedRangeId == -1) {
            layoutRanges.setVisibility(View.GONE);
        }
    }

    /**
     * selectedColor is popup_ok in both themes, and only unselectedColor differs. The text-color
     * calls below repaint every label in a neutral color but do not touch typefaces, which only
     * the highlight methods and setSelection set.
     */
    void applyTheme() {
        if (ThemeUtils2.isDarkMode()) {
            selectedColor = R.color.popup_ok;
            unselectedColor = R.color.text_primary_dark;
        } else {
            selectedColor = R.color.popup_ok;
            unselectedColor = R.color.text_primary_light;
        }

        // Each call picks the light or dark drawable for one child of layoutMain; layouts 1 to 6
        // and the range row share the same pair.
        ThemeUtils2.applyBackgroundResource(layoutMain, R.id.layout_1, R.drawable.bg_filter_item_light, R.drawable.bg_filter_item_dark);
        ThemeUtils2.applyBackgroundResource(layoutMain, R.id.layout_2, R.drawable.bg_filter_item_light, R.drawable.bg_filter_item_dark);
        ThemeUtils2.applyBackgroundResource(layoutMain, R.id.layout_3, R.drawable.bg_filter_item_light, R.drawable.bg_filter_item_dark);
        ThemeUtils2.applyBackgroundResource(layoutMain, R.id.layout_4, R.drawable.bg_filter_item_light, R.drawable.bg_filter_item_dark);
        ThemeUtils2.applyBackgroundResource(layoutMain, R.id.layout_5, R.drawable.bg_filter_item_light, R.drawable.bg_filter_item_dark);
        ThemeUtils2.applyBackgroundResource(layoutMain, R.id.layout_6, R.drawable.bg_filter_item_light, R.drawable.bg_filter_item_dark);
        ThemeUtils2.applyBackgroundResource(layoutMain, R.id.layout_ranges, R.drawable.bg_filter_item_light, R.drawable.bg_filter_item_dark);

        // Divider views get the line color matching the current theme.
        ThemeUtils2.applyBackgroundColor(layoutMain, R.id.divider_1, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeUtils2.applyBackgroundColor(layoutMain, R.id.divider_2, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeUtils2.applyBackgroundColor(layoutMain, R.id.divider_3, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeUtils2.applyBackgroundColor(layoutMain, R.id.divider_4, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeUtils2.applyBackgroundColor(layoutMain, R.id.divider_5, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeUtils2.applyBackgroundColor(layoutMain, R.id.divider_6, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeUtils2.applyBackgroundColor(layoutMain, R.id.divider_7, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeUtils2.applyBackgroundColor(layoutMain, R.id.divider_8, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeUtils2.applyBackgroundColor(layoutMain, R.id.divider_9, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeUtils2.applyBackgroundColor(layoutMain, R.id.divider_10, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeUtils2.applyBackgroundColor(layoutMain, R.id.divider_11, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeUtils2.applyBackgroundColor(layoutMain, R.id.divider_12, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeUtils2.applyBackgroundColor(layoutMain, R.id.divider_13, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeUtils2.applyBackgroundColor(layoutMain, R.id.divider_14, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeUtils2.applyBackgroundColor(layoutMain, R.id.divider_15, R.color.popup_lines_light, R.color.popup_lines_dark);

        ThemeUtils2.applyTextColor(layoutMain, R.id.filter_item_position_gk, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.filter_item_position_rb, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.filter_item_position_lb, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.filter_item_position_cb, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.filter_item_position_cdm, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.filter_item_position_cm, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.filter_item_position_cam, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.filter_item_position_lm, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.filter_item_position_lf, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.filter_item_position_lw, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.filter_item_position_rm, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.filter_item_position_rw, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.filter_item_position_rf, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.filter_item_position_st, R.color.text_primary_light, R.color.text_primary_dark);

        ThemeUtils2.applyTextColor(layoutMain, R.id.text_range_1, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_range_2, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_range_3, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_range_4, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_range_5, R.color.text_primary_light, R.color.text_primary_dark);

    }

    /**
     * Labels and listeners come first, then applyTheme, so selectedColor and unselectedColor hold
     * resource ids before presenter.refresh runs or any later highlight uses them.
     */
    @Override
    public void bind(FilterRppItem t, int position, ItemClickListener itemClickListener) {
        super.bind(t, position, itemClickListener);
        bindClickListeners();
        applyTheme();
        presenter.refresh();
    }

    /**
     * A missing position registers an ErrorEvent with rpp_not_selected_error and 268. A missing
     * range returns without any event, so a position tap made before choosing a range stays
     * silent.
     */
    protected void sendSelection() {
        if (selectedPositionId == -1) {
            AppServices.register(new ErrorEvent(R.string.rpp_not_selected_error, 268));
            return;
        }
        if (selectedRangeId == -1) {
            return;
        }
        // Map the selected view ids back to their range value and position label.
        int selectedRangeIndex = -1;
        for (int i = 0; i < rangeIds.length; i++) {
            if (rangeIds[i] == selectedRangeId) {
                selectedRangeIndex = i;
                break;
            }
        }
        // A stored id that is not in rangeIds, which highlightRange can store, ends the send
        // without posting; the same holds for positions below.
        if (selectedRangeIndex == -1) {
            return;
        }
        int selectedPositionIndex = -1;
        for (int i = 0; i < positionIds.length; i++) {
            if (positionIds[i] == selectedPositionId) {
                selectedPositionIndex = i;
                break;
            }
        }
        if (selectedPositionIndex == -1) {
            return;
        }
        // For example, filter_item_position_st is at index 13, giving "ST", and text_range_5 is at
        // index 4, giving "90". RppFilterItem("ST", "90") is posted, followed by the tracking
        // event.
        String position = positionLabels[selectedPositionIndex];
        String range = rangeValues[selectedRangeIndex];
        PremiumUtils.post(new RppFilterItem(position, range));
        AppServices.register(new TrackUserActionEvent("Filter", "RPP selected"));
    }
}
