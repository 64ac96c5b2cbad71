/*
 * Shows a dialog that lists player roles by category, lets the user search and toggle them, and
 * returns the selected roles as filter params. onCreate builds the views and loads items once from
 * ResourceLoader2, adding a header entry for each category. It then marks roles that match the
 * initial filters and shows the rows through the adapter. Selection lives on the PlayerRole
 * objects in items, which the view holders share, so toggles, search and reset all act on the same
 * flags. The apply/reset bar shows while a selection exists, right after reset, or when the dialog
 * opened with a preset selection.
 */
package com.renvevan.common.filter_drawers.meta_rating;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import app.core.MetaRatingFilterItem;
import app.core.PlayerRole;
import app.core.PlayerRoleFilterParam;
import app.core.ResourceLoader2;
import app.core.SectionHeaderItem;
import app.core.ViewUtils3;

public class FilterMetaRatingDialog extends FilterDialog {

    /**
     * Master list in display order: one header role with a null group per category, followed by
     * that category's roles. Search builds filtered views of this list but never changes it.
     */
    private List<PlayerRole> items = new ArrayList<>();

    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.recycler) RecyclerView recyclerView;
    @Bind(R.id.layout_apply_reset_buttons) ViewGroup layoutApplyResetButtons;
    @Bind(R.id.view_reset_apply_spacing) View viewApplyResetSpacing;
    @Bind(R.id.edit_search) EditText editSearch;
    @Bind(R.id.image_search_clear) ImageView imageSearchClear;
    @Bind(R.id.layout_main_content) ViewGroup layoutMainContent;

    private ItemListAdapter adapter;
    private boolean resetPressed = false;
    private String title;
    private List<FilterParam> initialFilters;
    private OnApplyListener applyListener;
    private boolean hasPresetSelection = false;

    public FilterMetaRatingDialog(DialogContext dialogContext,
            String title,
            List<FilterParam> initialFilters,
            OnApplyListener applyListener) {
        super(dialogContext);
        this.title = title;
        this.initialFilters = initialFilters;
        this.applyListener = applyListener;
        // Each chip click is routed to onItemToggled, so button visibility follows the new
        // selection.
        adapter =
                new ItemListAdapter(
                        new FilterMetaRatingItemCallback(this::onItemToggled));
    }

    private TextWatcher searchWatcher =
            new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    // A null sequence becomes an empty string, which makes filterList return the
                    // full list.
                    String search = charSequence == null ? "" : charSequence.toString();
                    // The clear icon shows only while the field holds text.
                    imageSearchClear.setVisibility(search.isEmpty() ? View.GONE : View.VISIBLE);
                    onSearchChanged(search);
                }

                @Override
                public void afterTextChanged(Editable editable) { }
            };

    private void onSearchChanged(String search) {
        filterItems(search);
    }

    private TextView.OnEditorActionListener editorActionListener =
            (textView, actionId, keyEvent) -> {
                // Returns false so the event is not consumed and the default Done handling still
                // runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    refreshButtons();
                }
                return false;
            };

    @OnClick(R.id.image_search_clear)
    void onClearPressed() {
        // Setting empty text fires the watcher, which hides the clear icon and restores the
        // unfiltered rows.
        editSearch.setText("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_filter_meta_rating);
        // Binding happens after setContentView so the views exist; the dialog is both the target
        // and the view source.
        ButterKnife.bind(this, this);
        setupListeners();
        // The content width is fixed at 80% of the screen width, e.g. a 1080 px screen gives
        // Math.round(864.0) = 864 px.
        ViewUtils3.setWidth(
                layoutMainContent, Math.round(ViewUtils3.getScreenWidth() * 0.8F));
        setupSearch();
        setupRecycler();
        // Items must be loaded before applyInitialSelection matches filters against them and
        // before refreshAdapter builds rows from them.
        loadItems();

        applyInitialSelection();
        refreshAdapter();
    }

    private void setupSearch() {
        editSearch.setHint(FbApplication.getDataController().getStringById(R.string.meta_rating_filter_search_hint));
        editSearch.addTextChangedListener(searchWatcher);
        editSearch.setFocusableInTouchMode(true);
    }

    private void setupRecycler() {
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
    }

    private void loadItems() {
        for (String roleCategoryName : ResourceLoader2.getSeparateRoleCategories()) {
            // The goalkeeper category is skipped, matched by comparing against its localized
            // string.
            if (roleCategoryName.equals(FbApplication.getDataController().getStringById(R.string.role_category_gk))) {
                continue;
            }
            // A role with a null group serves as the category header; buildRows and filterList
            // both rely on this marker.
            items.add(new PlayerRole(null, roleCategoryName, null, null));
            items.addAll(ResourceLoader2.getRolesForCategory(roleCategoryName, "++"));
        }
    }

    private void filterItems(String search) {
        List<PlayerRole> rows = filterList(items, search);
        adapter.setItems(buildRows(rows));
    }

    private List<PlayerRole> filterList(List<PlayerRole> list, String search) {
        // An empty search returns the same list instance rather than a copy.
        if (search == null || search.length() == 0) {
            return list;
        }
        ArrayList<PlayerRole> result = new ArrayList<>();
        if (list != null) {
            for (PlayerRole profession : list) {
                // Search results drop the headers, so matches from different categories run
                // together and buildRows can pair roles across categories.
                if (profession.getGroup() != null
                        && profession.getName().toLowerCase().contains(search.toLowerCase())) {
                    result.add(profession);
                }
            }
        }
        return result;
    }

    private void clearSelections() {
        for (PlayerRole item : items) {
            item.setSelected(false);
        }

        // Selection is read from the roles at bind time, so the adapter must be notified to
        // repaint chips already on screen.
        adapter.notifyDataSetChanged();
    }

    public List<PlayerRoleFilterParam> getSelectedItems() {
        ArrayList<PlayerRoleFilterParam> selected = new ArrayList<>();
        for (PlayerRole item : items) {
            if (item.isSelected()) {
                // Inserting at index 0 reverses order: selected roles A, B, C in items yield
                // params C, B, A.
                selected.add(0, new PlayerRoleFilterParam(item));
            }
        }

        return selected;
    }

    private boolean hasSelection() {
        if (items != null) {
            for (PlayerRole item : items) {
                if (item.isSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    @OnClick(R.id.text_reset)
    void onReset() {
        clearSelections();
        // Setting resetPressed keeps the bar visible after clearing, so the empty selection can
        // still be applied.
        resetPressed = true;
        updateButtonsVisibility();
    }

    @OnClick(R.id.text_apply)
    void onApply() {
        if (applyListener != null) {
            ArrayList<FilterParam> filters = new ArrayList<>();
            filters.addAll(getSelectedItems());
            applyListener.onFiltersApplied(filters);
        }
        hideLoading();
    }

    private void onItemToggled(PlayerRole item) {
        // Any toggle ends the post-reset state, so the bar hides once nothing is selected and no
        // preset exists.
        resetPressed = false;
        refreshButtons();
    }

    private void refreshButtons() {
        updateButtonsVisibility();
    }

    private void updateButtonsVisibility() {
        // hasPresetSelection is never set back to false in this class, so a dialog that opened
        // with matching filters keeps the bar shown.
        if (hasSelection() || resetPressed || hasPresetSelection) {
            layoutApplyResetButtons.setVisibility(View.VISIBLE);
            viewApplyResetSpacing.setVisibility(View.VISIBLE);
        } else {
            layoutApplyResetButtons.setVisibility(View.GONE);
            viewApplyResetSpacing.setVisibility(View.GONE);
        }
    }

    private void refreshAdapter() {
        adapter.setItems(buildRows(items));
    }

    private void applyInitialSelection() {
        if (initialFilters == null) {
            return;
        }
        for (FilterParam filterParam : initialFilters) {
            if (filterParam instanceof PlayerRoleFilterParam) {
                for (PlayerRole item : items) {
                    PlayerRole selectedItem = ((PlayerRoleFilterParam) filterParam).getRole();

                    // Matching is by group and value rather than identity, so the dialog's own
                    // role instances are the ones marked selected.
                    if (ViewUtils3.areEqual(item.getGroup(), selectedItem.getGroup())
                            && ViewUtils3.areEqual(item.getValue(), selectedItem.getValue())) {
                        item.setSelected(true);
                    }
                }
            }
        }
        // The preset flag is set only when some filter matched a loaded role; filters that match
        // nothing leave it false.
        if (hasSelection()) {
            hasPresetSelection = true;
        }
        updateButtonsVisibility();
    }

    /** Groups roles into section headers and rows of two, starting a new row after each header. */
    private List<Countable> buildRows(List<PlayerRole> rawItems) {
        List<Countable> rows = new ArrayList<>();
        boolean selectLeft = true;
        MetaRatingFilterItem row2items = null;
        if (rawItems != null) {
            // Example: [H1, a, b, c, H2, d] yields header H1, row (a, b), row (c, empty), header
            // H2, row (d, empty).
            for (PlayerRole item : rawItems) {
                if (item.getGroup() == null) {
                    rows.add(new SectionHeaderItem(item.getName()));
                    selectLeft = true;
                    continue;
                }
                if (selectLeft) {
                    // row2items keeps pointing at the last opened row, so the next role fills that
                    // row's right slot.
                    row2items = new MetaRatingFilterItem(item, null);
                    row2items.setMinRating(item);
                    rows.add(row2items);
                    selectLeft = false;
                } else {
                    // row2items is non-null here, because selectLeft is false only directly after
                    // a row has been created.
                    row2items.setMaxRating(item);
                    selectLeft = true;
                }
            }
        }

        return rows;
    }

    @Override
    protected void clearKeyListener() {
        super.clearKeyListener();
        // The watcher and apply listener are detached, and every role's flag is cleared, so no
        // selection is left on these role objects after teardown.
        editSearch.removeTextChangedListener(searchWatcher);
        this.applyListener = null;
        clearSelections();
    }

    public interface OnApplyListener {
        void onFiltersApplied(List<FilterParam> players);
    }

    public interface OnItemToggleListener {
        void onItemToggled(PlayerRole role);
    }
}
