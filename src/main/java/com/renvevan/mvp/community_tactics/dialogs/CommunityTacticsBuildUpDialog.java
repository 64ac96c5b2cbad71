/*
 * Lets the user pick one build-up style as a community tactics filter. onCreate inflates the
 * layout, binds the views, attaches a click handler to each of the three style views, and then
 * restores the style passed in selectedItems. A click marks only that style as selected, shows its
 * description and hands the listener a one-element list. That list holds a BuildUpParam with the
 * style key. The keys balanced, counter and shortpassing link the two directions: buildStyleItems
 * writes them and applyStyle reads them back.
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

import shared.BuildUpParam;
import app.core.DialogContext;
import app.core.FilterParam;
import app.core.ViewUtils3;

public class CommunityTacticsBuildUpDialog extends FilterDialog {

    /**
     * Order of the three style views, used both to attach click handlers and to clear selection. A
     * new style needs its id here, plus a case in each switch and a branch in applyStyle.
     */
    private static final int[] styleIds = {
            R.id.text_style_balanced,
            R.id.text_style_counter,
            R.id.text_style_short_passing
    };
    /**
     * Filters already chosen when the dialog opens. It is read once in onCreate and may be null.
     */
    private List<FilterParam> selectedItems;
    private OnStyleSelectedListener listener;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text_style_balanced)
    TextView textStyleBalanced;
    @Bind(R.id.text_style_counter)
    TextView textStyleCounter;
    @Bind(R.id.text_style_short_passing)
    TextView textStyleShortPassing;

    @Bind(R.id.text_build_up_description)
    TextView textBuildUpDescription;

    public CommunityTacticsBuildUpDialog(DialogContext context, List<FilterParam> selectedItems, OnStyleSelectedListener listener) {
        super(context);
        this.selectedItems = selectedItems;
        this.listener = listener;
    }

    /**
     * Returns null for an id that is not one of the three style views, and TextView.setText then
     * shows empty text.
     */
    public static String getStyleDescription(int id) {
        switch (id) {
            case R.id.text_style_balanced:
                return FbApplication.getInstance().getStringResource(R.string.tactics_build_up_style_balanced_description);
            case R.id.text_style_counter:
                return FbApplication.getInstance().getStringResource(R.string.tactics_build_up_style_counter_description);
            case R.id.text_style_short_passing:
                return FbApplication.getInstance().getStringResource(R.string.tactics_build_up_style_short_passing_description);
        }
        return null;
    }

    /**
     * An unknown id yields an empty list rather than null, so the listener always receives a list.
     */
    private List<FilterParam> buildStyleItems(int id) {
        List<FilterParam> selectedStyles = new ArrayList<>();
        switch (id) {
            case R.id.text_style_balanced:
                selectedStyles.add(new BuildUpParam("balanced"));
                break;
            case R.id.text_style_counter:
                selectedStyles.add(new BuildUpParam("counter"));
                break;
            case R.id.text_style_short_passing:
                selectedStyles.add(new BuildUpParam("shortpassing"));
                break;
        }

        return selectedStyles;
    }

    private void bindStyleClicks() {
        for (int id : styleIds) {
            // findViewById is used instead of the bound fields so the same loop covers every id in
            // styleIds. The lambda captures id to pass the clicked style along.
            layoutMain.findViewById(id).setOnClickListener(v -> onStyleClicked(id, v));
        }
    }

    private void onStyleClicked(int id, View v) {
        // Clearing all styles before selecting the tapped view keeps at most one style selected.
        clearStyleSelection();
        v.setSelected(true);
        textBuildUpDescription.setVisibility(View.VISIBLE);
        textBuildUpDescription.setText(getStyleDescription(id));
        // The listener is optional; without one, the click only updates the dialog.
        if (listener != null) {
            listener.onSelected(buildStyleItems(id));
        }
        hideLoading();
    }

    private void clearStyleSelection() {
        for (int id : styleIds) {
            layoutMain.findViewById(id).setSelected(false);
        }
    }

    /**
     * If several BuildUpParam entries are present, the last one wins. Items of other FilterParam
     * types are ignored, and with no BuildUpParam nothing is changed.
     */
    private void restoreSelectedStyle() {
        if (selectedItems == null) return;
        boolean found = false;
        String selectedStyle = null;
        for (FilterParam selectedItem : selectedItems) {
            if (selectedItem instanceof BuildUpParam) {
                // getLeagueId is read as the style key, and applyStyle compares it with balanced,
                // counter and shortpassing.
                selectedStyle = selectedItem.getLeagueId();
                found = true;
            }
        }
        if (found) {
            applyStyle(selectedStyle);
        }
    }

    /**
     * Only an exact match of one of the three keys selects a view. Any other value leaves every
     * style unselected and hides the description.
     */
    private void applyStyle(String style) {
        clearStyleSelection();
        if (ViewUtils3.isEqual(style, "balanced")) {
            textBuildUpDescription.setVisibility(View.VISIBLE);
            textBuildUpDescription.setText(getStyleDescription(R.id.text_style_balanced));
            textStyleBalanced.setSelected(true);
            textStyleCounter.setSelected(false);
            textStyleShortPassing.setSelected(false);
        } else if (ViewUtils3.isEqual(style, "counter")) {
            textBuildUpDescription.setVisibility(View.VISIBLE);
            textBuildUpDescription.setText(getStyleDescription(R.id.text_style_counter));
            textStyleBalanced.setSelected(false);
            textStyleCounter.setSelected(true);
            textStyleShortPassing.setSelected(false);
        } else if (ViewUtils3.isEqual(style, "shortpassing")) {
            textBuildUpDescription.setVisibility(View.VISIBLE);
            textBuildUpDescription.setText(getStyleDescription(R.id.text_style_short_passing));
            textStyleBalanced.setSelected(false);
            textStyleCounter.setSelected(false);
            textStyleShortPassing.setSelected(true);
        } else {
            textBuildUpDescription.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before setContentView, because Android rejects it once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_filter_community_tactics_build_up);
        // The dialog is both target and source, so views are looked up in its own content. This
        // call must follow setContentView and come before the calls that use layoutMain and the
        // style fields.
        ButterKnife.bind(this, CommunityTacticsBuildUpDialog.this);
        setupListeners();
        bindStyleClicks();
        // Restoring only sets the selected state and the description, so opening the dialog never
        // calls the listener.
        restoreSelectedStyle();
    }

    public interface OnStyleSelectedListener {
        void onSelected(List<FilterParam> buildUpParams);
    }
}
