/*
 * Role filter dialog in which two role lists feed one RecyclerView. Each list is built as category
 * header entries, each followed by that category's roles; filterMode chooses which list is shown
 * and the search text narrows it. Role clicks, which arrive through RoleClickRelay, and text
 * changes in the four min/max fields decide whether the reset/apply buttons show. The initial
 * filters passed in mark roles selected and fill the count fields. Apply turns the fields and
 * every selected role of both lists back into FilterParam objects for the ResultListener, and
 * clearKeyListener detaches the watchers and unselects everything.
 */
package com.renvevan.common.filter_drawers.roles;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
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

import java.util.ArrayList;
import java.util.List;

import app.core.Countable;
import app.core.DialogContext;
import app.core.FilterParam;
import app.core.ItemListAdapter;
import shared.MaxRolePlusFilter;
import shared.MaxRolePlusPlusFilter;
import app.core.MinRolePlusFilter;
import app.core.MinRolePlusPlusFilter;
import app.core.PlayerRole;
import app.core.ResourceLoader2;
import shared.RoleFilter;
import shared.RoleHeaderItem;
import shared.RoleRowItem;
import app.core.ViewUtils3;

/**
 * Role picker split into a "++" tab (shown by default) and a "+" tab, each with min/max count fields.
 * Selections persist across tab switches.
 */
public class FilterRolesDialog extends FilterDialog {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.recycler)
    RecyclerView recyclerView;
    @Bind(R.id.text_plus_plus)
    TextView textPlusPlus;
    @Bind(R.id.text_plus)
    TextView textPlus;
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
    @Bind(R.id.layout_main_content)
    ViewGroup layoutMainContent;
    @Bind(R.id.layout_min_max_plus_plus)
    ViewGroup layoutMinMaxPlusPlus;
    @Bind(R.id.layout_min_max_plus)
    ViewGroup layoutMinMaxPlus;
    @Bind(R.id.edit_min_roles_plus_plus)
    EditText editMinRolesPlusPlus;
    @Bind(R.id.edit_max_roles_plus_plus)
    EditText editMaxRolesPlusPlus;
    @Bind(R.id.edit_min_roles_plus)
    EditText editMinRolesPlus;
    @Bind(R.id.edit_max_roles_plus)
    EditText editMaxRolesPlus;

    // 169 shows the "++" roles, 222 the "+" roles
    private int filterMode = 169;

    /**
     * Shared by both modes; its items are rebuilt from plusPlusRoles or plusRoles on each refresh.
     */
    private ItemListAdapter rolesAdapter;
    /**
     * Filled once by buildRoleLists. Selection state lives on these PlayerRole objects, so it
     * survives mode switches and search filtering, both of which only rebuild adapter rows.
     */
    private List<PlayerRole> plusPlusRoles = new ArrayList<>();
    private List<PlayerRole> plusRoles = new ArrayList<>();

    /**
     * Set by onReset and cleared by a role click. While it is true, the apply/reset buttons stay
     * visible even though every field and selection is empty.
     */
    private boolean resetPressed = false;
    /**
     * Set only when the initial filters leave something selected or filled, and never cleared. The
     * buttons therefore stay visible after a reset, and an empty result can still be applied.
     */
    private boolean hasActiveFilter = false;

    private String filterKey;
    private List<FilterParam> initialFilters;
    private ResultListener resultListener;

    public FilterRolesDialog(DialogContext context, String filterKey, List<FilterParam> filters,
                             ResultListener resultListener) {
        super(context);
        this.filterKey = filterKey;
        this.initialFilters = filters;
        this.resultListener = resultListener;
        // A role click clears resetPressed, so the buttons again follow hasAnyFilter and
        // hasActiveFilter, and then recomputes their visibility.
        rolesAdapter = new ItemListAdapter(new RoleClickRelay(new RoleClickListener() {
            @Override
            public void onRoleClicked(PlayerRole role) {
                resetPressed = false;
                updateButtonsVisibility();
            }
        }));
    }

    /**
     * Views are bound before any listener or text is set. The watchers are attached before
     * applyInitialFilters, so its setText calls already update the buttons. The lists are built
     * before initial selections are marked on them, and the adapter is filled last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_filter_roles);
        ButterKnife.bind(this, this);
        setupListeners();
        // Content takes 80% of the screen width, e.g. 864 px on a 1080 px screen.
        ViewUtils3.setWidth(layoutMainContent, Math.round(ViewUtils3.getScreenWidth() * 0.8F));
        ViewUtils3.colorizeText(textPlusPlus, "++", FbApplication.getInstance().getColorResource(R.color.positive));
        ViewUtils3.colorizeText(textPlus, "+", FbApplication.getInstance().getColorResource(R.color.positive));
        setupSearch();
        attachEditListeners();
        setupRecycler();
        buildRoleLists();
        applyInitialFilters();
        refreshAdapter();
    }

    // ----- Setup -----

    private void setupSearch() {
        editSearch.setHint(FbApplication.getInstance().getStringResource(R.string.players_list_filter_role_search_hint));
        editSearch.addTextChangedListener(searchWatcher);
        editSearch.setFocusableInTouchMode(true);
    }

    private void attachEditListeners() {
        editMinRolesPlusPlus.setOnEditorActionListener(editorActionListener);
        editMaxRolesPlusPlus.setOnEditorActionListener(editorActionListener);
        editMinRolesPlus.setOnEditorActionListener(editorActionListener);
        editMaxRolesPlus.setOnEditorActionListener(editorActionListener);
        editMinRolesPlusPlus.addTextChangedListener(roleTextWatcher);
        editMaxRolesPlusPlus.addTextChangedListener(roleTextWatcher);
        editMinRolesPlus.addTextChangedListener(roleTextWatcher);
        editMaxRolesPlus.addTextChangedListener(roleTextWatcher);
    }

    private void setupRecycler() {
        recyclerView.setAdapter(rolesAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(FbApplication.getAppContext()));
    }

    /**
     * Each category adds a placeholder PlayerRole with a null id to both lists, followed by that
     * category's roles for the "++" or "+" suffix. buildAdapterItems later turns the null-id
     * entries into headers. The lists are never cleared, so a second call would append duplicates.
     */
    private void buildRoleLists() {
        List<String> categories = ResourceLoader2.getRoleCategories();
        for (String category : categories) {
            plusPlusRoles.add(new PlayerRole(null, category, null, null));
            plusRoles.add(new PlayerRole(null, category, null, null));
            plusPlusRoles.addAll(ResourceLoader2.getRolesForCategory(category, "++"));
            plusRoles.addAll(ResourceLoader2.getRolesForCategory(category, "+"));
        }
    }

    /**
     * A null filter list leaves everything unselected. A RoleFilter whose role suffix has two
     * characters is looked up in the "++" list, and any other in the "+" list. Every entry with an
     * equal id is marked selected, and each of the other filter types fills its matching count
     * field.
     */
    private void applyInitialFilters() {
        if (initialFilters == null) return;
        for (FilterParam filter : initialFilters) {
            if (filter instanceof RoleFilter) {
                RoleFilter roleFilter = (RoleFilter) filter;
                List<PlayerRole> target = roleFilter.getRole().getSuffix().length() == 2 ? plusPlusRoles : plusRoles;
                for (PlayerRole role : target) {
                    if (ViewUtils3.isEqual(role.getId(), roleFilter.getRole().getId())) {
                        role.setSelected(true);
                    }
                }
            } else if (filter instanceof MinRolePlusFilter) {
                editMinRolesPlus.setText(filter.getLeagueId());
            } else if (filter instanceof MaxRolePlusFilter) {
                editMaxRolesPlus.setText(filter.getLeagueId());
            } else if (filter instanceof MinRolePlusPlusFilter) {
                editMinRolesPlusPlus.setText(filter.getLeagueId());
            } else if (filter instanceof MaxRolePlusPlusFilter) {
                editMaxRolesPlusPlus.setText(filter.getLeagueId());
            }
        }
        // Only a non-empty starting state counts as active; an empty initial list leaves the
        // buttons hidden until something is picked or typed.
        if (hasAnyFilter()) {
            hasActiveFilter = true;
        }
        updateButtonsVisibility();
    }

    // ----- View state -----

    private void selectModeTab(int selectedId) {
        // Any id other than the two tabs falls back to the "++" look.
        if (selectedId == R.id.text_plus_plus) {
            textPlusPlus.setBackground(FbApplication.getInstance().getDrawableResource(R.drawable.bg_filter_switch_selected));
            textPlus.setBackground(null);
            layoutMinMaxPlusPlus.setVisibility(View.VISIBLE);
            layoutMinMaxPlus.setVisibility(View.GONE);
        } else if (selectedId == R.id.text_plus) {
            textPlusPlus.setBackground(null);
            textPlus.setBackground(FbApplication.getInstance().getDrawableResource(R.drawable.bg_filter_switch_selected));
            layoutMinMaxPlusPlus.setVisibility(View.GONE);
            layoutMinMaxPlus.setVisibility(View.VISIBLE);
        } else {
            textPlusPlus.setBackground(FbApplication.getInstance().getDrawableResource(R.drawable.bg_filter_switch_selected));
            textPlus.setBackground(null);
            layoutMinMaxPlusPlus.setVisibility(View.VISIBLE);
            layoutMinMaxPlus.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the whole list of the current mode and ignores the search text.
     */
    private void refreshAdapter() {
        if (filterMode == 169) {
            rolesAdapter.setItems(buildAdapterItems(filterMode, plusPlusRoles));
        } else {
            rolesAdapter.setItems(buildAdapterItems(filterMode, plusRoles));
        }
    }

    private void refreshFilteredList(String text) {
        if (filterMode == 169) {
            rolesAdapter.setItems(buildAdapterItems(filterMode, filterRolesByText(plusPlusRoles, text)));
        } else {
            rolesAdapter.setItems(buildAdapterItems(filterMode, filterRolesByText(plusRoles, text)));
        }
    }

    /**
     * Empty or null text returns the given list itself. Otherwise it keeps only entries with a
     * non-null id whose name contains the text, both compared in lower case, so category headers
     * drop out. Searching "ba" over [Header, Back, Bat, Wing] gives [Back, Bat].
     */
    private List<PlayerRole> filterRolesByText(List<PlayerRole> list, String text) {
        if (text == null || text.length() == 0) return list;
        List<PlayerRole> result = new ArrayList<>();
        if (list != null) {
            for (PlayerRole role : list) {
                if (role.getId() != null && role.getName().toLowerCase().contains(text.toLowerCase())) {
                    result.add(role);
                }
            }
        }
        return result;
    }

    /**
     * Build adapter rows: a header row for each category, followed by its roles two per row.
     */
    private List<Countable> buildAdapterItems(int filterMode, List<PlayerRole> roles) {
        List<Countable> result = new ArrayList<>();
        if (roles != null) {
            // first is true when the next role opens a new row, and a header resets it, so every
            // category starts on a fresh row. Tracing [H, a, b, c, H2, d] gives header H, row(a,
            // b), row(c), header H2, row(d).
            boolean first = true;
            RoleRowItem firstHeader = null;
            for (PlayerRole role : roles) {
                if (role.getId() == null) {
                    result.add(new RoleHeaderItem(role.getName()));
                    first = true;
                } else if (first) {
                    firstHeader = new RoleRowItem(role, null);
                    firstHeader.setFirstRole(role);
                    result.add(firstHeader);
                    first = false;
                } else {
                    // Reached only after a first role has created firstHeader, since first starts
                    // true.
                    firstHeader.setSecondRole(role);
                    first = true;
                }
            }
        }
        return result;
    }

    /**
     * True when any of the four count fields holds text, even text that would not parse, or when
     * any role in either list is selected, whichever mode is shown.
     */
    private boolean hasAnyFilter() {
        if (!editMinRolesPlusPlus.getText().toString().isEmpty()
                || !editMaxRolesPlusPlus.getText().toString().isEmpty()
                || !editMinRolesPlus.getText().toString().isEmpty()
                || !editMaxRolesPlus.getText().toString().isEmpty()) {
            return true;
        }
        if (plusPlusRoles != null) {
            for (PlayerRole role : plusPlusRoles) {
                if (role.isSelected()) return true;
            }
        }
        if (plusRoles != null) {
            for (PlayerRole role : plusRoles) {
                if (role.isSelected()) return true;
            }
        }
        return false;
    }

    /**
     * The apply/reset buttons and their spacing view show or hide together.
     */
    private void updateButtonsVisibility() {
        if (hasAnyFilter() || resetPressed || hasActiveFilter) {
            layoutApplyResetButtons.setVisibility(View.VISIBLE);
            viewApplyResetSpacing.setVisibility(View.VISIBLE);
        } else {
            layoutApplyResetButtons.setVisibility(View.GONE);
            viewApplyResetSpacing.setVisibility(View.GONE);
        }
    }

    /**
     * setText fires roleTextWatcher, which recomputes the button visibility.
     */
    private void clearEditText(EditText editText) {
        editText.clearFocus();
        editText.setText("");
    }

    // ----- Selected filters / cleanup -----

    /**
     * Selected roles of both tabs as role filters.
     */
    public List<RoleFilter> getSelectedRoleItems() {
        List<RoleFilter> result = new ArrayList<>();
        for (PlayerRole role : plusPlusRoles) {
            if (role.isSelected()) {
                // Inserting at index 0 reverses the order: "++" picks a then b plus "+" pick c
                // give [c, b, a].
                result.add(0, new RoleFilter(role));
            }
        }
        for (PlayerRole role : plusRoles) {
            if (role.isSelected()) {
                result.add(0, new RoleFilter(role));
            }
        }
        return result;
    }

    /**
     * Besides the base cleanup, detaches the four watchers and drops the listener, so a later
     * apply reports nothing, and unselects every role in both lists.
     */
    @Override
    protected void clearKeyListener() {
        super.clearKeyListener();
        editSearch.removeTextChangedListener(searchWatcher);
        editMinRolesPlusPlus.removeTextChangedListener(roleTextWatcher);
        editMaxRolesPlusPlus.removeTextChangedListener(roleTextWatcher);
        editMinRolesPlus.removeTextChangedListener(roleTextWatcher);
        editMaxRolesPlus.removeTextChangedListener(roleTextWatcher);
        resultListener = null;
        clearSelections();
    }

    private void clearSelections() {
        for (PlayerRole role : plusPlusRoles) {
            role.setSelected(false);
        }
        for (PlayerRole role : plusRoles) {
            role.setSelected(false);
        }
        // Redraws the rows so the cleared selection flags show at once.
        rolesAdapter.notifyDataSetChanged();
    }

    /**
     * Only non-empty fields produce a filter, each parsed by ViewUtils3.parseInt. Every add is at
     * index 0, so four filled fields give [max +, min +, max ++, min ++].
     */
    private ArrayList<FilterParam> buildMinMaxFilters() {
        ArrayList<FilterParam> result = new ArrayList<>();
        if (!editMinRolesPlusPlus.getText().toString().isEmpty()) {
            result.add(0, new MinRolePlusPlusFilter(
                    ViewUtils3.parseInt(editMinRolesPlusPlus.getText().toString())));
        }
        if (!editMaxRolesPlusPlus.getText().toString().isEmpty()) {
            result.add(0, new MaxRolePlusPlusFilter(
                    ViewUtils3.parseInt(editMaxRolesPlusPlus.getText().toString())));
        }
        if (!editMinRolesPlus.getText().toString().isEmpty()) {
            result.add(0, new MinRolePlusFilter(
                    ViewUtils3.parseInt(editMinRolesPlus.getText().toString())));
        }
        if (!editMaxRolesPlus.getText().toString().isEmpty()) {
            result.add(0, new MaxRolePlusFilter(
                    ViewUtils3.parseInt(editMaxRolesPlus.getText().toString())));
        }
        return result;
    }

    // ----- Click handlers -----

    @OnClick(R.id.text_plus_plus)
    void onPlus() {
        // The mode is set before the refreshes so they read the "++" list; the second refresh
        // leaves it narrowed by the current search text.
        filterMode = 169;
        selectModeTab(R.id.text_plus_plus);
        refreshAdapter();
        refreshFilteredList(editSearch.getText().toString());
    }

    @OnClick(R.id.text_plus)
    void onRegular() {
        // Same steps as onPlus, but against the "+" list.
        filterMode = 222;
        selectModeTab(R.id.text_plus);
        refreshAdapter();
        refreshFilteredList(editSearch.getText().toString());
    }

    @OnClick(R.id.text_reset)
    void onReset() {
        clearSelections();
        clearEditText(editMinRolesPlusPlus);
        clearEditText(editMaxRolesPlusPlus);
        clearEditText(editMinRolesPlus);
        clearEditText(editMaxRolesPlus);
        // Set after the fields are cleared, so the buttons stay visible even though hasAnyFilter
        // is now false.
        resetPressed = true;
        updateButtonsVisibility();
    }

    @OnClick(R.id.text_apply)
    void onApply() {
        // Count filters come before role filters in the reported list. After clearKeyListener the
        // listener is null and nothing is reported.
        if (resultListener != null) {
            ArrayList<FilterParam> result = new ArrayList<>();
            result.addAll(buildMinMaxFilters());
            result.addAll(getSelectedRoleItems());
            resultListener.onRolesSelected(result);
        }
        hideLoading();
    }

    @OnClick(R.id.image_search_clear)
    void onClearPressed() {
        // The empty text reaches searchWatcher, which hides the clear icon and shows the full
        // list.
        editSearch.setText("");
    }

    // ----- Watchers -----

    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every keystroke rebuilds the adapter items from the current mode's list.
            String query = s == null ? "" : s.toString();
            imageSearchClear.setVisibility(query.isEmpty() ? View.GONE : View.VISIBLE);
            refreshFilteredList(query);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Returning false leaves the Done action to its default handling once the buttons are
            // updated.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                updateButtonsVisibility();
            }
            return false;
        }
    };

    private TextWatcher roleTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Fires on each change to any of the four count fields, including the setText calls
            // from initial filters and reset.
            updateButtonsVisibility();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * onApply passes the count filters first, then the selected role filters.
     */
    public interface ResultListener {
        void onRolesSelected(List<FilterParam> roles);
    }

    public interface RoleClickListener {
        void onRoleClicked(PlayerRole roleItem);
    }
}
