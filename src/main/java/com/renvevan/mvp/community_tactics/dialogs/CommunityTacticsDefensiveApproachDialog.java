/*
 * Lets the user pick one defensive approach band as a community tactics filter. Four views stand
 * for the bands 1 to 30, 31 to 59, 60 to 89 and 90 to 100, which together cover 1 to 100 without
 * overlap. A click selects that view, shows its description and sends the listener an ApproachMax
 * and an ApproachMin holding the band's bounds as strings. When the dialog opens,
 * restoreSelectedApproach reads those two kinds of FilterParam back from selectedItems.
 * applyApproach then selects the band whose bounds match both values exactly.
 */
package com.renvevan.mvp.community_tactics.dialogs;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog;

import java.util.ArrayList;
import java.util.List;

import shared.ApproachMax;
import shared.ApproachMin;
import app.core.DialogContext;
import app.core.FilterParam;
import app.core.ViewUtils3;

public class CommunityTacticsDefensiveApproachDialog extends FilterDialog {

    /**
     * Order of the four band views, used for click binding and clearing. Adding a band means an id
     * here plus cases in getApproachDescription, buildApproachItems and applyApproach, with the
     * same bounds in the last two.
     */
    private static final int[] approachIds = {
            R.id.text_deep,
            R.id.text_balanced,
            R.id.text_high,
            R.id.text_aggressive
    };
    /**
     * Filters active when the dialog opens. It is read once in onCreate and may be null.
     */
    private List<FilterParam> selectedItems;
    private OnApproachSelectedListener listener;

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text_description)
    TextView textDescription;
    @Bind(R.id.text_deep)
    TextView textDeep;
    @Bind(R.id.text_balanced)
    TextView textBalanced;
    @Bind(R.id.text_high)
    TextView textHigh;
    @Bind(R.id.text_aggressive)
    TextView textAggressive;

    public CommunityTacticsDefensiveApproachDialog(DialogContext context, List<FilterParam> selectedItems, OnApproachSelectedListener listener) {
        super(context);
        this.selectedItems = selectedItems;
        this.listener = listener;
    }

    /**
     * Returns null for any id outside the four bands, which setText shows as empty text.
     */
    public static String getApproachDescription(int id) {
        switch (id) {
            case R.id.text_deep:
                return FbApplication.getInstance().getStringResource(R.string.tactics_defensive_deep_description);
            case R.id.text_balanced:
                return FbApplication.getInstance().getStringResource(R.string.tactics_defensive_balanced_description);
            case R.id.text_high:
                return FbApplication.getInstance().getStringResource(R.string.tactics_defensive_high_description);
            case R.id.text_aggressive:
                return FbApplication.getInstance().getStringResource(R.string.tactics_defensive_aggressive_description);
        }
        return null;
    }

    /**
     * Each band yields two params, max first and then min; for example, text_high gives
     * ApproachMax 89 and ApproachMin 60. The bounds are stored as decimal strings, and an unknown
     * id gives an empty list.
     */
    private List<FilterParam> buildApproachItems(int id) {
        List<FilterParam> selectedApproaches = new ArrayList<>();
        switch (id) {
            case R.id.text_deep:
                selectedApproaches.add(new ApproachMax(String.valueOf(30)));
                selectedApproaches.add(new ApproachMin(String.valueOf(1)));
                break;
            case R.id.text_balanced:
                selectedApproaches.add(new ApproachMax(String.valueOf(59)));
                selectedApproaches.add(new ApproachMin(String.valueOf(31)));
                break;
            case R.id.text_high:
                selectedApproaches.add(new ApproachMax(String.valueOf(89)));
                selectedApproaches.add(new ApproachMin(String.valueOf(60)));
                break;
            case R.id.text_aggressive:
                selectedApproaches.add(new ApproachMax(String.valueOf(100)));
                selectedApproaches.add(new ApproachMin(String.valueOf(90)));
                break;
        }

        return selectedApproaches;
    }

    private void bindApproachClicks() {
        for (int id : approachIds) {
            // Each lambda captures its own id, so one handler method serves all four views.
            layoutMain.findViewById(id).setOnClickListener(v -> onApproachClicked(id, v));
        }
    }

    /**
     * Deselecting every band first keeps at most one band selected. The description and the params
     * both come from the clicked id.
     */
    private void onApproachClicked(int id, View v) {
        clearApproachSelection();
        v.setSelected(true);
        textDescription.setVisibility(View.VISIBLE);
        textDescription.setText(getApproachDescription(id));
        // Without a listener, the click only changes what the dialog shows.
        if (listener != null) {
            listener.onSelected(buildApproachItems(id));
        }
        hideLoading();
    }

    private void clearApproachSelection() {
        for (int id : approachIds) {
            layoutMain.findViewById(id).setSelected(false);
        }
    }

    /**
     * Scans every item, keeping the last ApproachMin and the last ApproachMax seen. found becomes
     * true if either appears, so a lone bound still reaches applyApproach with the other side
     * null.
     */
    private void restoreSelectedApproach() {
        if (selectedItems == null) return;
        boolean found = false;
        String minApproach = null;
        String maxApproach = null;
        for (FilterParam selectedItem : selectedItems) {
            if (selectedItem instanceof ApproachMin) {
                // getLeagueId is read as the bound value and compared as text. The stored string
                // must therefore be exactly the one buildApproachItems writes.
                minApproach = selectedItem.getLeagueId();
                found = true;
            } else if (selectedItem instanceof ApproachMax) {
                maxApproach = selectedItem.getLeagueId();
                found = true;
            }
        }
        if (found) {
            applyApproach(minApproach, maxApproach);
        }
    }

    /**
     * A band is selected only when both bounds equal its pair. For example, min 31 with max 59
     * selects text_balanced, while min 31 with max 60 matches no case, so no band is selected and
     * the description is hidden.
     */
    private void applyApproach(String minApproach, String maxApproach) {
        clearApproachSelection();

        if (ViewUtils3.isEqual(minApproach, String.valueOf(1)) && ViewUtils3.isEqual(maxApproach, String.valueOf(30))) {
            textDescription.setVisibility(View.VISIBLE);
            textDescription.setText(getApproachDescription(R.id.text_deep));
            textDeep.setSelected(true);
            textBalanced.setSelected(false);
            textHigh.setSelected(false);
            textAggressive.setSelected(false);
        } else if (ViewUtils3.isEqual(minApproach, String.valueOf(31)) && ViewUtils3.isEqual(maxApproach, String.valueOf(59))) {
            textDescription.setVisibility(View.VISIBLE);
            textDescription.setText(getApproachDescription(R.id.text_balanced));
            textDeep.setSelected(false);
            textBalanced.setSelected(true);
            textHigh.setSelected(false);
            textAggressive.setSelected(false);
        } else if (ViewUtils3.isEqual(minApproach, String.valueOf(60)) && ViewUtils3.isEqual(maxApproach, String.valueOf(89))) {
            textDescription.setVisibility(View.VISIBLE);
            textDescription.setText(getApproachDescription(R.id.text_high));
            textDeep.setSelected(false);
            textBalanced.setSelected(false);
            textHigh.setSelected(true);
            textAggressive.setSelected(false);
        } else if (ViewUtils3.isEqual(minApproach, String.valueOf(90)) && ViewUtils3.isEqual(maxApproach, String.valueOf(100))) {
            textDescription.setVisibility(View.VISIBLE);
            textDescription.setText(getApproachDescription(R.id.text_aggressive));
            textDeep.setSelected(false);
            textBalanced.setSelected(false);
            textHigh.setSelected(false);
            textAggressive.setSelected(true);
        } else {
            textDescription.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature has to be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_filter_community_tactics_defensive_approach);
        // Binding into the dialog itself must follow setContentView, because bindApproachClicks
        // and restoreSelectedApproach use layoutMain and the band fields.
        ButterKnife.bind(this, CommunityTacticsDefensiveApproachDialog.this);
        setupListeners();
        bindApproachClicks();
        // Runs after click binding and only sets selection state, so opening the dialog does not
        // call the listener.
        restoreSelectedApproach();
    }

    /**
     * Receives the ApproachMax and ApproachMin pair built for the tapped band, or an empty list
     * for an unknown id.
     */
    public interface OnApproachSelectedListener {
        void onSelected(List<FilterParam> approachParams);
    }
}
