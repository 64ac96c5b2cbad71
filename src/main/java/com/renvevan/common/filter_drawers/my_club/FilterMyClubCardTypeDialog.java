/*
 * Dialog that lets the user pick any of five fixed card types in a two-column grid and returns the
 * picks as CardTypeRange filters. onCreate binds the layout, hides the search row and fills the
 * adapter with CardTypeItems whose initial selection comes from existingFilters. A toggle in the
 * adapter calls onAdapterSelectionChanged and reset clears every selection; both recompute whether
 * the apply/reset row is shown. Apply collects the selected items into a new list for the
 * ApplyListener.
 */
package com.renvevan.common.filter_drawers.my_club;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog;

import java.util.ArrayList;
import java.util.List;

import app.core.CardTypeItem;
import app.core.CardTypeRange;
import app.core.Countable;
import app.core.DialogContext;
import app.core.FilterParam;
import app.core.ItemListAdapter;
import app.core.ViewUtils3;

public class FilterMyClubCardTypeDialog extends FilterDialog {

    @Bind(R.id.recycler)
    RecyclerView recyclerView;
    @Bind(R.id.layout_apply_reset_buttons)
    ViewGroup layoutApplyResetButtons;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.layout_search)
    ViewGroup layoutSearch;

    private final List<FilterParam> existingFilters;
    private final ItemListAdapter adapter;
    private ApplyListener applyListener;
    private boolean filtersReset = false;

    public FilterMyClubCardTypeDialog(DialogContext context, List<FilterParam> existingFilters, ApplyListener applyListener) {
        super(context);
        this.existingFilters = existingFilters;
        this.applyListener = applyListener;
        // The adapter reports each selection change here so the apply/reset row can be shown or
        // hidden.
        this.adapter = new ItemListAdapter(this::onAdapterSelectionChanged);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_filter_common_list);
        ButterKnife.bind(this, this);
        textTitle.setText(FbApplication.getDataController().getStringResource(R.string.club_import_players_card_type));
        layoutSearch.setVisibility(View.GONE);
        setupListeners();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(FbApplication.getInstance(), 2));
        // Items must be in the adapter before the visibility check, which scans them for
        // selections.
        adapter.setItems(buildCardTypeItems());
        updateApplyResetVisibility();
    }

    @Override
    protected void clearKeyListener() {
        super.clearKeyListener();
        // With the listener dropped, a later onApply builds and delivers nothing.
        applyListener = null;
    }

    @OnClick(R.id.text_apply)
    void onApply() {
        if (applyListener != null) {
            // Each selected card type becomes a CardTypeRange of its id and name; picking gold and
            // holo yields two entries in grid order, and picking none yields an empty list that
            // still reaches the listener.
            List<FilterParam> result = new ArrayList<>();
            for (Countable item : adapter.getItems()) {
                if (item instanceof CardTypeItem && ((CardTypeItem) item).isSelected()) {
                    result.add(new CardTypeRange(((CardTypeItem) item).getId(), ((CardTypeItem) item).getName()));
                }
            }
            applyListener.onFiltersApplied(result);
        }
        hideLoading();
    }

    @OnClick(R.id.text_reset)
    void onReset() {
        for (Object item : adapter.getItems()) {
            if (item instanceof CardTypeItem) {
                ((CardTypeItem) item).setSelected(false);
            }
        }
        adapter.notifyDataSetChanged();
        // Remembers the reset so the button row stays visible with nothing selected, letting the
        // user apply the empty choice.
        filtersReset = true;
        updateApplyResetVisibility();
    }

    private List<Countable> buildCardTypeItems() {
        List<Countable> cardTypeItems = new ArrayList<>();
        cardTypeItems.add(createCardTypeItem("bronze", R.string.club_import_players_card_type_bronze));
        cardTypeItems.add(createCardTypeItem("silver", R.string.club_import_players_card_type_silver));
        cardTypeItems.add(createCardTypeItem("gold", R.string.club_import_players_card_type_gold));
        cardTypeItems.add(createCardTypeItem("special", R.string.club_import_players_card_type_special));
        cardTypeItems.add(createCardTypeItem("holo", R.string.club_import_players_card_type_holo));
        return cardTypeItems;
    }

    private CardTypeItem createCardTypeItem(String cardTypeId, int textResId) {
        // An item starts selected when existingFilters already holds a CardTypeRange with the same
        // id.
        return new CardTypeItem(cardTypeId, FbApplication.getDataController().getStringResource(textResId), isCardTypeInExistingFilters(cardTypeId));
    }

    private boolean isCardTypeInExistingFilters(String cardTypeId) {
        if (existingFilters == null) {
            return false;
        }
        for (FilterParam filterParam : existingFilters) {
            // The card type id is compared with the filter's getLeagueId value; filters that are
            // not CardTypeRange are skipped.
            if (filterParam instanceof CardTypeRange && ViewUtils3.isEqual(filterParam.getLeagueId(), cardTypeId)) {
                return true;
            }
        }
        return false;
    }

    private void onAdapterSelectionChanged(Object item) {
        // A manual toggle clears the reset flag, so visibility then depends only on selections and
        // existing filters.
        filtersReset = false;
        updateApplyResetVisibility();
    }

    private boolean hasSelectedItems() {
        for (Object item : adapter.getItems()) {
            if (item instanceof CardTypeItem && ((CardTypeItem) item).isSelected()) {
                return true;
            }
        }
        return false;
    }

    private void updateApplyResetVisibility() {
        // The row shows when anything is selected, after a reset, or when existingFilters already
        // hold a card-type filter; reopening with gold applied and deselecting it keeps the row
        // visible so the removal can be applied.
        boolean visible = hasSelectedItems() || filtersReset || ViewUtils3.containsType(existingFilters, CardTypeRange.class);
        layoutApplyResetButtons.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public interface ApplyListener {
        void onFiltersApplied(List<FilterParam> result);
    }
}
