/*
 * Lets the user pick play style filters in two modes, plus and regular, and hands the result to an
 * ApplyListener. onCreate builds two parallel lists from the loaded categories, each category
 * being a header model with a null id followed by its styles. It then marks the models and min
 * buttons named by the incoming FilterParams. The recycler shows only the current mode's list,
 * optionally narrowed by the search text, and the ten min buttons act as a single choice whose
 * state is kept per mode in two boolean arrays. Apply turns both arrays and every selected model
 * in both lists into FilterParams.
 */
package com.renvevan.common.filter_drawers.playstyles;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog;
import com.renvevan.model.not_obfuscated.PlayStyleModel;

import java.util.ArrayList;
import java.util.List;

import app.core.Countable;
import app.core.DialogContext;
import app.core.FilterParam;
import app.core.HeaderItem;
import app.core.ItemListAdapter;
import app.core.MinPlusPsFilter;
import app.core.MinPsFilter;
import app.core.PlayStyleFilter;
import app.core.PlayStyleListItem;
import app.core.ResourceLoader2;
import app.core.ViewUtils3;

public class FilterPlayStylesDialog extends FilterDialog {
    // list modes: PlayStyles+ and regular PlayStyles
    private static final int MODE_PLUS = 169;
    /**
     * The row holder treats 169 as plus when building icon URLs, so MODE_PLUS must stay 169.
     */
    private static final int MODE_REGULAR = 222;

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.recycler)
    RecyclerView recyclerView;
    @Bind(R.id.text_plus)
    TextView textPlus;
    @Bind(R.id.text_regular)
    TextView textRegular;
    @Bind(R.id.layout_switch)
    ViewGroup layoutSwitch;
    @Bind(R.id.layout_apply_reset_buttons)
    ViewGroup layoutApplyResetButtons;
    @Bind(R.id.view_reset_apply_spacing)
    View viewApplyResetSpacing;
    @Bind(R.id.edit_search)
    EditText editSearch;
    @Bind(R.id.image_search_clear)
    ImageView imageSearchClear;
    @Bind(R.id.text_min_playstyles_title)
    TextView textMinPlaystylesTitle;
    @Bind(R.id.layout_main_content)
    ViewGroup layoutMainContent;

    /**
     * The dialog opens in plus mode, which is why applyInitialFilters puts only the plus min array
     * onto the buttons.
     */
    private int mode = MODE_PLUS;
    private ItemListAdapter adapter;
    private String searchQuery;
    private List<FilterParam> filterParams;
    private List<PlayStyleModel> plusList = new ArrayList<>();
    private List<PlayStyleModel> regularList = new ArrayList<>();
    /**
     * Button i of this array stands for a minimum of i + 1, so text_min_1 means 1 and text_min_10
     * means 10.
     */
    private int[] minButtonIds = new int[]{R.id.text_min_1, R.id.text_min_2, R.id.text_min_3, R.id.text_min_4,
            R.id.text_min_5, R.id.text_min_6, R.id.text_min_7, R.id.text_min_8, R.id.text_min_9, R.id.text_min_10};
    /**
     * One flag per min button for each mode; the buttons show only the current mode, so the other
     * mode's choice lives only in its array.
     */
    private boolean[] plusMinSelected = new boolean[minButtonIds.length];
    private boolean[] regularMinSelected = new boolean[minButtonIds.length];
    /**
     * Keeps Apply and Reset visible after a reset so the emptied filter can still be applied; any
     * later model or min click clears it.
     */
    private boolean resetPressed = false;
    /**
     * Set when the incoming params select something and never cleared, so the buttons stay visible
     * even after the user unselects everything by hand.
     */
    private boolean hasInitialSelection = false;
    private ApplyListener applyListener;

    public FilterPlayStylesDialog(DialogContext context, String playerSearchQuery, List<FilterParam> params, ApplyListener listener) {
        super(context);

        searchQuery = playerSearchQuery;
        filterParams = params;
        applyListener = listener;

        // When a row holder receives this listener, it calls it after toggling the model, so the
        // visibility check sees the new selection.
        adapter = new ItemListAdapter(new PlayStyleClickListener(playStyle -> {
            resetPressed = false;
            updateButtonsVisibility();
        }));
    }

    @Override
    protected void clearKeyListener() {
        super.clearKeyListener();
        // Beyond the base cleanup, this detaches the search watcher, drops the apply callback so a
        // later onApply delivers nothing, and unselects every model in both lists.
        editSearch.removeTextChangedListener(searchWatcher);
        applyListener = null;
        clearSelections();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_filter_playstyles);

        // Binding must come before the setup calls, which all use bound views; the lists are built
        // before applyInitialFilters because it marks models inside them, and refreshList runs
        // last to show the marked result.
        ButterKnife.bind(this, this);

        setupListeners();
        // The content is sized to 70 percent of the screen width, rounded; for a 1080 pixel wide
        // screen that is 756.
        ViewUtils3.setViewWidth(layoutMainContent, Math.round(ViewUtils3.getScreenWidth() * 0.7f));

        setupSearch();
        setupMinButtons();
        setupRecycler();

        buildPlayStyleLists(searchQuery);
        applyInitialFilters();
        refreshList();
    }

    /**
     * Returns each category once, in the order it first appears in the loaded play styles.
     */
    public List<String> getCategories(String searchQuery) {
        List<String> categories = new ArrayList<>();
        ResourceLoader2 loader = ResourceLoader2.getInstance(FbApplication.getInstance().getApplicationContext());
        List<PlayStyleModel> playStylesList = loader.copyPlayStyles(searchQuery);
        for (PlayStyleModel ps : playStylesList) {
            if (!categories.contains(ps.getCategory())) {
                categories.add(ps.getCategory());
            }
        }
        return categories;
    }

    private void setupSearch() {
        editSearch.setHint(FbApplication.getDataController().getString(R.string.players_list_filter_playstyles_search_hint));
        editSearch.addTextChangedListener(searchWatcher);
        editSearch.setFocusableInTouchMode(true);
    }


    /**
     * Each text change refilters the current mode's list and shows the clear icon only while the
     * query is non-empty.
     */
    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String query = s == null ? "" : s.toString();
            imageSearchClear.setVisibility(query.isEmpty() ? View.GONE : View.VISIBLE);
            filterList(query);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Rows are rebuilt from the full list of the current mode, so narrowing and widening the query
     * both start from the complete data.
     */
    private void filterList(String query) {
        if (mode == MODE_PLUS) {
            adapter.setItems(buildItems(mode, filterByQuery(plusList, query)));
        } else {
            adapter.setItems(buildItems(mode, filterByQuery(regularList, query)));
        }
    }

    private List<PlayStyleModel> filterByQuery(List<PlayStyleModel> list, String query) {
        // An empty or null query returns the list itself, headers included; any other query
        // returns a new list that drops headers, whose id is null, and keeps models whose name
        // contains the query ignoring case, so "AB" matches "xab".
        if ((query == null) || (query.length() == 0)) {
            return list;
        }
        String lowerQuery = query.toLowerCase();
        List<PlayStyleModel> result = new ArrayList<>();
        if (list != null) {
            for (PlayStyleModel ps : list) {
                if (ps.getId() != null) {
                    if (ps.getName().toLowerCase().contains(lowerQuery)) {
                        result.add(ps);
                    }
                }
            }
        }
        return result;
    }

    private void setupMinButtons() {
        for (int minButtonId : minButtonIds) {
            // After the toggle, all ten button states are copied into the array of the mode shown
            // now, keeping that array in step with the screen.
            layoutMain.findViewById(minButtonId).setOnClickListener(v -> {
                resetPressed = false;
                toggleMinButton(minButtonId);
                if (mode == MODE_PLUS) {
                    saveMinState(minButtonIds, plusMinSelected);
                } else {
                    saveMinState(minButtonIds, regularMinSelected);
                }
            });
        }
    }

    private void setupRecycler() {
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
    }

    /**
     * Min buttons are checked as shown now for the current mode, and the other mode's min is
     * checked in its saved array. Models are checked in both lists.
     */
    private boolean hasAnySelection() {
        for (int minButtonId : minButtonIds) {
            if (layoutMain.findViewById(minButtonId).isSelected()) return true;
        }
        for (boolean otherMin : mode == MODE_PLUS ? regularMinSelected : plusMinSelected) {
            if (otherMin) return true;
        }
        if (plusList != null) {
            for (PlayStyleModel sp : plusList) {
                if (sp.isSelected()) return true;
            }
        }
        if (regularList != null) {
            for (PlayStyleModel sp : regularList) {
                if (sp.isSelected()) return true;
            }
        }
        return false;
    }

    /**
     * Works like a radio group that can be emptied: the clicked button flips and every other one
     * is cleared, so at most one min is selected at a time.
     */
    private void toggleMinButton(int buttonId) {
        for (int minButtonId : minButtonIds) {
            if (minButtonId == buttonId) {
                layoutMain.findViewById(minButtonId).setSelected(!layoutMain.findViewById(minButtonId).isSelected());
            } else {
                layoutMain.findViewById(minButtonId).setSelected(false);
            }
        }
        updateButtonsVisibility();
    }

    private int getMinValue(int buttonId) {
        for (int i = 0; i < minButtonIds.length; i++) {
            if (minButtonIds[i] == buttonId) {
                return i + 1;
            }
        }
        return 0;
    }

    private void updateButtonsVisibility() {
        // Hidden only when nothing is selected in either mode, no reset is pending and the dialog
        // did not open with a selection.
        if (!hasAnySelection() && !resetPressed && !hasInitialSelection) {
            layoutApplyResetButtons.setVisibility(View.GONE);
            viewApplyResetSpacing.setVisibility(View.GONE);
        } else {
            layoutApplyResetButtons.setVisibility(View.VISIBLE);
            viewApplyResetSpacing.setVisibility(View.VISIBLE);
        }
    }

    private void refreshList() {
        if (mode == MODE_PLUS) {
            adapter.setItems(buildItems(mode, plusList));
        } else {
            adapter.setItems(buildItems(mode, regularList));
        }
    }

    private void updateSwitchStyle(int textViewId) {
        if (textViewId == R.id.text_plus) {
            textPlus.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_filter_switch_selected));
            textRegular.setBackground(null);
            textMinPlaystylesTitle.setText(FbApplication.getDataController().getString(R.string.players_list_filter_playstyles_min_plus_per_player));
        } else if (textViewId == R.id.text_regular) {
            textPlus.setBackground(null);
            textRegular.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_filter_switch_selected));
            textMinPlaystylesTitle.setText(FbApplication.getDataController().getString(R.string.players_list_filter_playstyles_min_per_player));
        } else {
            textPlus.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_filter_switch_selected));
            textRegular.setBackground(null);
            textMinPlaystylesTitle.setText(FbApplication.getDataController().getString(R.string.players_list_filter_playstyles_min_plus_per_player));
        }
    }

    private void clearSelections() {
        for (PlayStyleModel sp : plusList) {
            sp.setSelected(false);
        }
        for (PlayStyleModel sp : regularList) {
            sp.setSelected(false);
        }
        adapter.notifyDataSetChanged();
    }

    private void saveMinState(int[] minIds, boolean[] states) {
        // Copies the buttons' current selected states into states, so the caller must pass the
        // array of the mode the buttons show now.
        for (int i = 0; i < states.length; i++) {
            states[i] = layoutMain.findViewById(minIds[i]).isSelected();
        }
    }

    private void restoreMinState(int[] minIds, boolean[] states) {
        for (int i = 0; i < minIds.length; i++) {
            layoutMain.findViewById(minIds[i]).setSelected(states[i]);
        }
    }

    // Models without an id are category headers; the others are paired two per row.
    private List<Countable> buildItems(int mode, List<PlayStyleModel> list) {
        List<Countable> items = new ArrayList<>();
        // A header restarts pairing, so a category with an odd count ends on a row whose right
        // side is null; for header A, p1, p2, p3, header B, p4 the rows are A, (p1, p2), (p3,
        // null), B, (p4, null).
        boolean firstInRow = true;
        PlayStyleListItem listItem = null;
        if (list != null) {
            for (PlayStyleModel model : list) {
                if (model.getId() == null) {
                    items.add(new HeaderItem(model.getName()));
                    firstInRow = true;
                } else {
                    if (firstInRow) {
                        listItem = new PlayStyleListItem(mode, searchQuery, model, null);
                        listItem.setLeft(model);
                        items.add(listItem);
                        firstInRow = false;
                    } else {
                        listItem.setRight(model);
                        firstInRow = true;
                    }
                }
            }
        }
        return items;
    }

    @OnClick(R.id.text_plus)
    void onPlus() {
        // The buttons still show the regular state here, so it must be saved before the plus state
        // is restored over it; when already in plus mode the save is skipped because each min
        // click has already saved it.
        boolean leavingRegular = mode == MODE_REGULAR;
        mode = MODE_PLUS;
        updateSwitchStyle(R.id.text_plus);
        refreshList();
        if (leavingRegular) saveMinState(minButtonIds, regularMinSelected);
        restoreMinState(minButtonIds, plusMinSelected);
        // Filtering by the current search text replaces the rows refreshList just set, so an
        // active search carries over to the new mode.
        filterList(editSearch.getText().toString());
    }

    @OnClick(R.id.text_regular)
    void onRegular() {
        boolean leavingPlus = mode == MODE_PLUS;
        mode = MODE_REGULAR;
        updateSwitchStyle(R.id.text_regular);
        refreshList();
        if (leavingPlus) saveMinState(minButtonIds, plusMinSelected);
        restoreMinState(minButtonIds, regularMinSelected);
        filterList(editSearch.getText().toString());
    }

    @OnClick(R.id.text_reset)
    void onReset() {
        for (int i = 0; i < minButtonIds.length; i++) {
            layoutMain.findViewById(minButtonIds[i]).setSelected(false);
            // Both modes' arrays are cleared, not only the shown buttons, so a reset also drops
            // the hidden mode's minimum.
            plusMinSelected[i] = false;
            regularMinSelected[i] = false;
        }
        clearSelections();
        resetPressed = true;
        updateButtonsVisibility();
    }

    @OnClick(R.id.text_apply)
    void onApply() {
        if (applyListener != null) {
            List<FilterParam> result = new ArrayList<>();
            // The result holds the regular min, then the plus min, then the selected models.
            result.addAll(getMinFilters());
            result.addAll(getSelectedPlayStyles());
            applyListener.onFiltersApplied(result);
        }
        hideLoading();
    }

    @OnClick(R.id.image_search_clear)
    void onClearPressed() {
        // Setting empty text fires the search watcher, which hides the clear icon and shows the
        // full list again.
        editSearch.setText("");
    }

    private void applyInitialFilters() {
        if (filterParams == null) return;
        for (FilterParam param : filterParams) {
            if (param instanceof MinPlusPsFilter) {
                // The value read through getLeagueId is treated as a min from 1 to 10 and mapped
                // to index 0 to 9; an int outside that range throws
                // ArrayIndexOutOfBoundsException.
                int index = ViewUtils3.toInt(param.getLeagueId());
                plusMinSelected[index - 1] = true;
            }
            if (param instanceof MinPsFilter) {
                int index = ViewUtils3.toInt(param.getLeagueId());
                regularMinSelected[index - 1] = true;
            }
            if (param instanceof PlayStyleFilter) {
                PlayStyleFilter psFilter = (PlayStyleFilter) param;
                // The filter's model chooses the list by its plus flag, and every model in that
                // list with the same id is marked.
                List<PlayStyleModel> list = psFilter.getModel().isPlus() ? plusList : regularList;
                for (PlayStyleModel sp : list) {
                    if (ViewUtils3.isSameId(sp.getId(), psFilter.getModel().getId())) {
                        sp.setSelected(true);
                    }
                }
            }
        }
        // Only the plus array goes onto the buttons because the dialog starts in plus mode;
        // hasAnySelection then sees these buttons, the regular array and both lists.
        restoreMinState(minButtonIds, plusMinSelected);
        if (hasAnySelection()) hasInitialSelection = true;
        updateButtonsVisibility();
    }

    private void buildPlayStyleLists(String searchQuery) {
        List<String> categories = getCategories(searchQuery);
        for (String category : categories) {
            // Each category gets a header model with a null id in both lists, even when that
            // category has no styles of one kind.
            plusList.add(new PlayStyleModel(null, category, null, null, null, null));
            regularList.add(new PlayStyleModel(null, category, null, null, null, null));
            plusList.addAll(ResourceLoader2.getInstance(FbApplication.getInstance().getApplicationContext()).getPlayStyles(category, true, searchQuery));
            regularList.addAll(ResourceLoader2.getInstance(FbApplication.getInstance().getApplicationContext()).getPlayStyles(category, false, searchQuery));
        }
    }

    public List<FilterParam> getMinFilters() {
        List<FilterParam> result = new ArrayList<>();
        MinPsFilter minPsFilter = null;
        MinPlusPsFilter minPlusPsFilter = null;
        // If several flags are set, as incoming params allow, the highest min wins; flags at
        // indexes 1 and 4 give a min of 5.
        for (int i = 0; i < minButtonIds.length; i++) {
            if (plusMinSelected[i]) {
                minPlusPsFilter = new MinPlusPsFilter(String.valueOf(getMinValue(minButtonIds[i])));
            }
            if (regularMinSelected[i]) {
                minPsFilter = new MinPsFilter(String.valueOf(getMinValue(minButtonIds[i])));
            }
        }
        if (minPsFilter != null) result.add(minPsFilter);
        if (minPlusPsFilter != null) result.add(minPlusPsFilter);
        return result;
    }

    public List<PlayStyleFilter> getSelectedPlayStyles() {
        List<PlayStyleFilter> result = new ArrayList<>();
        for (PlayStyleModel sp : plusList) {
            // Inserting at index 0 reverses the order, so regular models come first and each list
            // runs backwards; plus p1, p2 and regular r1 give r1, p2, p1.
            if (sp.isSelected()) result.add(0, new PlayStyleFilter(sp));
        }
        for (PlayStyleModel sp : regularList) {
            if (sp.isSelected()) result.add(0, new PlayStyleFilter(sp));
        }
        return result;
    }

    public interface ApplyListener {
        void onFiltersApplied(List<FilterParam> params);
    }

    public interface PlayStyleSelectListener {
        void onPlayStyleSelected(PlayStyleModel playStyleModel);
    }
}
