/*
 * Shows the play-style filter screen: category labels, a base/plus tab switch, a list of
 * selectable play styles and four numeric fields. The fragment is the PlayStylesView of a
 * PlayStylesPresenter. It forwards category and tab choices to the presenter and receives items,
 * selected names and field values back through showItems, selectPlayStyles and setFilterValues.
 * showPlus and selectedCategory together form the current query and are resent on every tab or
 * category change. Pressing Done in a field adds or removes a filter through PremiumUtils, and
 * each field's value is clamped to a fixed range while typing.
 */
package com.renvevan.mvp.search_and_filters.filter.playstyles;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.view.EditTextWithBackListener;

import java.util.ArrayList;
import java.util.List;

import app.core.BaseFragment;
import app.core.Countable;
import core.ExactPsFilter;
import core.ExactPsPlusFilter;
import app.core.ItemListAdapter;
import app.core.MinPsFilter;
import core.MinPsPlusFilter;
import core.PlayStyleItem;
import core.PlayStylesItemFactory;
import app.core.PlayStylesPresenter;
import app.core.PlayStylesView;
import app.core.PremiumUtils;
import app.core.ThemeUtils2;
import app.core.ViewUtils3;

public class FilterPlayStylesFragment extends BaseFragment implements PlayStylesView {

    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.recycler) RecyclerView recyclerView;

    @Bind(R.id.layout_categories) ViewGroup layoutCategories;

    @Bind(R.id.layout_playstyles_base) ViewGroup layoutPlayStylesBase;
    @Bind(R.id.layout_playstyles_plus) ViewGroup layoutPlayStylesPlus;

    @Bind(R.id.edit_min_ps) EditTextWithBackListener editMinPs;
    @Bind(R.id.edit_min_ps_plus) EditTextWithBackListener editMinPsPlus;
    @Bind(R.id.edit_exact_ps) EditTextWithBackListener editExactPs;
    @Bind(R.id.edit_exact_ps_plus) EditTextWithBackListener editExactPsPlus;

    private ItemListAdapter adapter;

    /**
     * False means the base tab is active. Every selectCategory call passes this flag, so the list
     * matches the highlighted tab.
     */
    private boolean showPlus = false;

    /**
     * Presenter for this view, attached in onCreateView and also returned by getPresenter.
     */
    private PlayStylesPresenter tracker = new PlayStylesPresenter();

    /**
     * Labels built by loadCategories and kept so highlightCategory can recolour them.
     */
    private List<TextView> categoryViews = new ArrayList<>();
    /**
     * The category last chosen, set to the first entry by loadCategories. It stays null when the
     * presenter returns no categories, and the tab handlers then pass null to selectCategory.
     */
    private String selectedCategory;

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    @Override
    public PlayStylesPresenter getPresenter() {
        return tracker;
    }

    @Override
    public String getPageName() {
        return FbApplication.getDataController().getString(R.string.filter_play_style_title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters here. Fields must be bound before anything touches them. The adapter must
        // be on the RecyclerView, and this view attached to the presenter, before loadCategories
        // and loadData can push items or call back. The tabs get their selected state before the
        // first selectCategory.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.filter_playstyles, container, false);
        ButterKnife.bind(this, view);
        setupRecycler();
        tracker.attachView(this);
        updateTabSelection();
        loadCategories();
        tracker.loadData();
        // Range watchers and Done handlers are added after loadData, so any field text set during
        // that call does not pass through limitInputRange.
        setupEditorActions();
        // Runs last so the field strokes reflect whatever values are set by this point.
        applyTheme();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created here, before onCreateView, because setupRecycler and the
        // presenter callbacks need it. The adapter is given a PlayStylesItemFactory for its rows.
        adapter = new ItemListAdapter(new PlayStylesItemFactory());
    }

    @Override
    public void showItems(List<Countable> items) {
        // Replaces the adapter contents; selection marks are applied separately by
        // selectPlayStyles.
        adapter.setItems(items);
    }

    @Override
    public void setFilterValues(String minPs, String minPsPlus, String exactPs, String exactPsPlus) {
        // Each call also recolours the field's underline and highlight and moves the caret to the
        // end. The text change runs through the range watcher if one is already attached.
        setEditFieldValue(editMinPs, minPs);
        setEditFieldValue(editMinPsPlus, minPsPlus);
        setEditFieldValue(editExactPs, exactPs);
        setEditFieldValue(editExactPsPlus, exactPsPlus);
    }

    /** Marks the items whose names are in the comma-separated list as selected. */
    @Override
    public void selectPlayStyles(String playStyles) {
        // Returns early for a call arriving before onCreate has built the adapter.
        if (adapter == null) {
            return;
        }
        // Example: "A,B,C" gives three names A, B and C, and split does not trim spaces around
        // them. null gives an empty array, which deselects every named item.
        String[] playStylesArray = playStyles != null ? playStyles.split(",") : new String[] {};
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Rows that are not PlayStyleItem, or that lack a play style or a name, are left
            // unchanged.
            if (adapter.getItem(i) instanceof PlayStyleItem) {
                PlayStyleItem playStyleItem = (PlayStyleItem) adapter.getItem(i);
                if (playStyleItem.getPlayStyle() != null && playStyleItem.getPlayStyle().getName() != null) {
                    boolean wasSelected = playStyleItem.isSelected();
                    if (ViewUtils3.containsString(playStylesArray, playStyleItem.getPlayStyle().getName())) {
                        playStyleItem.setSelected(true);
                    } else {
                        playStyleItem.setSelected(false);
                    }
                    // Only rows whose state flipped are rebound, so a list that already matches
                    // causes no redraw.
                    if (playStyleItem.isSelected() != wasSelected){
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    @OnClick(R.id.image_back)
    void onImageBack() {
        tracker.closeScreen();
    }

    @OnClick(R.id.text_back)
    void onTextBack() {
        tracker.closeScreen();
    }

    @OnClick(R.id.layout_playstyles_base)
    void onPlayStylesBase() {
        // Switching tabs keeps the current category and queries it again with the new flag.
        showPlus = false;
        updateTabSelection();
        tracker.selectCategory(selectedCategory, showPlus);
    }

    @OnClick(R.id.layout_playstyles_plus)
    void onPlayStylesPlus() {
        showPlus = true;
        updateTabSelection();
        tracker.selectCategory(selectedCategory, showPlus);
    }

    private void loadCategories() {
        // Clearing both the container and the list first lets the method run again without
        // duplicating labels.
        layoutCategories.removeAllViews();
        categoryViews.clear();
        List<String> categories = tracker.getCategories();
        // With no categories, no label is built and selectedCategory keeps its previous value.
        if (categories == null || categories.size() == 0) {
            return;
        }
        for (String category : categories) {
            TextView view = new TextView(layoutCategories.getContext());
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ThemeUtils2.applyTextColor(view, R.color.text_primary_light, R.color.text_primary_dark);
            view.setText(category);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            ViewUtils3.setPadding(view, ViewUtils3.dpToPx(8), ViewUtils3.dpToPx(4), ViewUtils3.dpToPx(8), ViewUtils3.dpToPx(4));
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click stores the category before querying, so a later tab switch queries
                    // this same category.
                    selectedCategory = category;
                    tracker.selectCategory(category, showPlus);
                    highlightCategory(category);
                }
            });
            layoutCategories.addView(view);
            categoryViews.add(view);
        }
        // The first category is active by default: it is queried with the current tab and
        // highlighted. For categories [X, Y], X stays active until a label is tapped.
        tracker.selectCategory(categories.get(0), showPlus);
        selectedCategory = categories.get(0);
        highlightCategory(categories.get(0));
    }

    private void setupRecycler() {
        // Uses the adapter built in onCreate. The layout manager gets the application context
        // rather than the fragment's.
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
    }

    private void setupEditorActions() {
        // The min and exact fields accept 1 to 10; the plus fields accept 1 to 3.
        limitInputRange(editMinPs, 1, 10);
        limitInputRange(editMinPsPlus, 1, 3);
        limitInputRange(editExactPs, 1, 10);
        limitInputRange(editExactPsPlus, 1, 3);

        editMinPs.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent key) {
                // Only the Done action counts. Non-empty text adds a filter, and empty text
                // removes one of the same type. Returning false leaves the action unconsumed, so
                // the keyboard's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (textView.getText().toString().length() > 0) {
                        PremiumUtils.addFilter(new MinPsFilter(textView.getText().toString()));
                    } else {
                        PremiumUtils.removeFilter(new MinPsFilter(textView.getText().toString()));
                    }
                }
                return false;
            }
        });
        // Same Done handling as the field above, using MinPsPlusFilter.
        editMinPsPlus.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent key) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (textView.getText().toString().length() > 0) {
                        PremiumUtils.addFilter(new MinPsPlusFilter(textView.getText().toString()));
                    } else {
                        PremiumUtils.removeFilter(new MinPsPlusFilter(textView.getText().toString()));
                    }
                }
                return false;
            }
        });
        // Same Done handling, using ExactPsFilter.
        editExactPs.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent key) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (textView.getText().toString().length() > 0) {
                        PremiumUtils.addFilter(new ExactPsFilter(textView.getText().toString()));
                    } else {
                        PremiumUtils.removeFilter(new ExactPsFilter(textView.getText().toString()));
                    }
                }
                return false;
            }
        });
        // Same Done handling, using ExactPsPlusFilter.
        editExactPsPlus.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent key) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (textView.getText().toString().length() > 0) {
                        PremiumUtils.addFilter(new ExactPsPlusFilter(textView.getText().toString()));
                    } else {
                        PremiumUtils.removeFilter(new ExactPsPlusFilter(textView.getText().toString()));
                    }
                }
                return false;
            }
        });
    }

    private void updateTabSelection() {
        // Exactly one tab is marked selected, matching showPlus.
        if (showPlus) {
            layoutPlayStylesPlus.setSelected(true);
            layoutPlayStylesBase.setSelected(false);
        } else {
            layoutPlayStylesPlus.setSelected(false);
            layoutPlayStylesBase.setSelected(true);
        }
    }

    public void applyTheme() {
        // Each call passes a light and a dark resource for the view with that id inside
        // layoutMain.
        ThemeUtils2.applyImageTint(layoutMain, R.id.image_back, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextTint(layoutMain, R.id.text_back, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextTint(layoutMain, R.id.text_title, R.color.text_primary_light, R.color.text_primary_dark);

        ThemeUtils2.applyTextTint(layoutMain, R.id.text_playstyles_base, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextTint(layoutMain, R.id.text_playstyles_plus, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyBackground(layoutMain, R.id.view_shadow, R.drawable.bg_tabs_shadow_light, R.drawable.bg_tabs_shadow_dark);
        ThemeUtils2.applyBackground(layoutMain, R.id.layout_switch, R.drawable.bg_filter_item_light, R.drawable.bg_playstyles_not_selected_dark);
        ThemeUtils2.applyBackground(layoutMain, R.id.layout_playstyles_base, R.drawable.bg_playstyles_selector_light, R.drawable.bg_playstyles_selector_dark);
        ThemeUtils2.applyBackground(layoutMain, R.id.layout_playstyles_plus, R.drawable.bg_playstyles_selector_light, R.drawable.bg_playstyles_selector_dark);

        ThemeUtils2.applyTextTint(layoutMain, R.id.text_min_ps, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextTint(layoutMain, R.id.text_min_ps_plus, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextTint(layoutMain, R.id.text_exact_ps, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextTint(layoutMain, R.id.text_exact_ps_plus, R.color.text_primary_light, R.color.text_primary_dark);
        // Edit field backgrounds depend on their text, so they are refreshed from the text present
        // at this point.
        updateEditBackground(R.id.edit_min_ps, editMinPs.getText());
        updateEditBackground(R.id.edit_min_ps_plus, editMinPsPlus.getText());
        updateEditBackground(R.id.edit_exact_ps, editExactPs.getText());
        updateEditBackground(R.id.edit_exact_ps_plus, editExactPsPlus.getText());
    }

    private void updateEditBackground(int id, Editable text) {
        ThemeUtils2.applyBackground(layoutMain, id, R.drawable.bg_filter_item_light, R.drawable.bg_filter_item_dark);
        ThemeUtils2.applyTint(layoutMain, id, R.color.text_secondary_light, R.color.text_secondary_dark);

        // A non-empty field gets the popup_ok stroke in both themes; an empty or null one gets the
        // primary text colour.
        if (text != null && text.toString().length() > 0) {
            ThemeUtils2.applyStroke(layoutMain, id, R.color.popup_ok, R.color.popup_ok);
        } else {
            ThemeUtils2.applyStroke(layoutMain, id, R.color.text_primary_light, R.color.text_primary_dark);
        }
    }

    /** Clamps the typed number into [minValue, maxValue]. */
    private void limitInputRange(EditTextWithBackListener editText, int minValue, int maxValue) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example with range 1 to 10: "12" parses to 12 and is replaced by "10", and "0"
                // becomes "1". Replacing the text runs this watcher again, but the new value is in
                // range, so nothing further changes. The caret is moved to the end so typing
                // continues after the digits.
                String text = s.toString();
                // An empty field is left alone so the user can delete the value and retype.
                if (text.length() == 0) {
                    return;
                }
                int number = ViewUtils3.parseIntValue(text);
                if (number < minValue) {
                    editText.setText(String.valueOf(minValue));
                    if (editText.getText() != null) {
                        editText.setSelection(editText.getText().length());
                    }
                } else if (number > maxValue) {
                    editText.setText(String.valueOf(maxValue));
                    if (editText.getText() != null) {
                        editText.setSelection(editText.getText().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setEditFieldValue(EditTextWithBackListener editText, String value) {
        editText.setText(value);
        // Non-empty values get the popup_ok underline and are highlighted; null or empty ones get
        // the default underline.
        if (value != null && value.length() > 0) {
            ThemeUtils2.applyUnderlineColor(editText, R.color.popup_ok, R.color.popup_ok);
        } else {
            ThemeUtils2.applyUnderlineColor(editText, R.color.text_primary_light, R.color.text_primary_dark);
        }
        ViewUtils3.setHighlighted(editText, value != null && value.length() > 0);
        if (editText.getText() != null) {
            editText.setSelection(editText.getText().length());
        }
    }

    private void highlightCategory(String category) {
        for (TextView textView : categoryViews) {
            // Matching is by label text, so two categories with the same text would both be
            // highlighted.
            if (textView.getText().toString().equals(category)) {
                ThemeUtils2.applyTextColor(textView, R.color.text_primary_light, R.color.text_primary_dark);
            } else {
                ThemeUtils2.applyTextColor(textView, R.color.text_secondary_light, R.color.text_secondary_dark);
            }
        }
    }
}
