/*
 * Shows a searchable list of evolution items in a dialog, lets the user toggle selections, and
 * returns the selected evolutions as filter parameters. onCreate binds the views, sets up search
 * and the list, attaches a presenter and asks it to load items for filterKey. The loaded items
 * arrive in onItemsLoaded, which fills the adapter and selects any evolutions named in the initial
 * filters. Typed text goes to the presenter. Row clicks, reset and preselection decide whether the
 * apply/reset bar is visible. onApply turns the selected items into EvoFilterEvolution parameters
 * for the ApplyListener, and clearKeyListener detaches the watcher, the presenter and the
 * listener.
 */
package com.renvevan.common.filter_drawers.evolution;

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

import java.util.ArrayList;
import java.util.List;

import app.core.ArticleListItem;
import app.core.Countable;
import app.core.DialogContext;
import app.core.EvoFilterEvolution;
import app.core.EvoFilterValue;
import app.core.EvolutionRequirementSet;
import app.core.FilterParam;
import app.core.ItemListAdapter;
import app.core.ItemListListener;
import app.core.NewsListPresenter;
import app.core.ViewUtils3;

public class FilterEvolutionDialog extends FilterDialog implements ItemListListener {

    @Bind(R.id.recycler)
    RecyclerView recyclerView;
    @Bind(R.id.layout_apply_reset_buttons)
    ViewGroup layoutApplyResetButtons;

    @Bind(R.id.edit_search)
    EditText editSearch;
    @Bind(R.id.image_search_clear)
    ImageView imageSearchClear;
    @Bind(R.id.text_title)
    TextView textTitle;

    /**
     * clearKeyListener sets this to null; after that onApply delivers nothing and only hides
     * loading.
     */
    private ApplyListener applyListener;
    private List<FilterParam> initialFilters;
    /**
     * Set by onReset so the bar stays visible even with nothing selected; the next row click sets
     * it back to false.
     */
    private boolean resetPressed = false;
    /**
     * Once applyInitialFilters sets this, nothing here clears it, so the bar stays visible for the
     * life of the dialog.
     */
    private boolean hasPreselected = false;
    private ItemListAdapter adapter;
    private NewsListPresenter presenter = new NewsListPresenter();
    private String filterKey;
    /**
     * Kept in a field so clearKeyListener can remove this same instance from the search box.
     */
    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A null sequence counts as empty text: the clear icon is hidden and "" is sent to the
            // presenter.
            String text = s == null ? "" : s.toString();
            imageSearchClear.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
            presenter.filter(text);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public FilterEvolutionDialog(DialogContext context, String filterKey, List<FilterParam> initialFilters, ApplyListener applyListener) {
        super(context);
        this.filterKey = filterKey;
        this.initialFilters = initialFilters;
        this.applyListener = applyListener;
        // The view holder has already flipped the item's selected flag before this runs, so the
        // callback ignores the evolution it gets and only recomputes the bar. Clearing
        // resetPressed lets the bar hide when the click leaves nothing selected and nothing
        // preselected.
        adapter = new ItemListAdapter(new ItemClickForwarder(new EvolutionClickListener() {
            @Override
            public void onItemClick(EvolutionRequirementSet data) {
                resetPressed = false;
                updateButtonsVisibility();
            }
        }));
    }

    private void setupRecycler() {
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
    }

    private void setupSearch() {
        editSearch.setHint(FbApplication.getDataController().getString(R.string.players_list_filter_evolution_search_hint));
        editSearch.addTextChangedListener(searchWatcher);
        editSearch.setFocusableInTouchMode(true);
    }

    /**
     * Only ArticleListItem entries can count as selected; an empty item list gives false.
     */
    private boolean hasSelection() {
        for (Countable item : adapter.getItems()) {
            if (item instanceof ArticleListItem && ((ArticleListItem) item).isSelected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the flags change here; the caller must refresh the adapter, as onReset does.
     */
    private void clearSelections() {
        for (Countable item : adapter.getItems()) {
            if (item instanceof ArticleListItem) {
                ((ArticleListItem) item).setSelected(false);
            }
        }
    }

    // Apply/reset buttons show once something is selected, reset was pressed or filters were preselected
    private void updateButtonsVisibility() {
        // Example: right after a reset with nothing selected and nothing preselected, hasSelection
        // is false but resetPressed is true, so the bar stays visible.
        if (hasSelection() || resetPressed || hasPreselected) {
            layoutApplyResetButtons.setVisibility(View.VISIBLE);
        } else {
            layoutApplyResetButtons.setVisibility(View.GONE);
        }
    }

    private void applyInitialFilters() {
        // With null initial filters nothing is preselected and the bar's visibility is left as it
        // was.
        if (this.initialFilters == null) {
            return;
        }
        for (FilterParam param : this.initialFilters) {
            if (param instanceof EvoFilterEvolution) {
                // The value from getLeagueId is compared against each item's evolution id.
                selectMatching(param.getLeagueId());
                // This is set for every EvoFilterEvolution parameter, even one that matched no
                // item.
                hasPreselected = true;
            }
        }
        updateButtonsVisibility();
    }

    private void selectMatching(String name) {
        // Selects every item whose evolution id equals name by ViewUtils3.isEqual and skips items
        // with no evolution. Each changed position is redrawn on its own. It never deselects
        // anything.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof ArticleListItem && ((ArticleListItem) adapter.getItem(i)).getEvolution() != null && ViewUtils3.isEqual(((ArticleListItem) adapter.getItem(i)).getEvolution().getId(), name)) {
                ((ArticleListItem) adapter.getItem(i)).setSelected(true);
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    protected void clearKeyListener() {
        super.clearKeyListener();
        // The watcher comes off the search box before the presenter is unregistered, so later text
        // changes cannot reach a detached presenter.
        editSearch.removeTextChangedListener(searchWatcher);
        presenter.unregisterScreen();
        applyListener = null;
    }

    @Override
    public void onItemsLoaded(List<Countable> items) {
        // Preselection has to follow setItems, because selectMatching searches the adapter's
        // current items; each new load applies the initial filters again.
        adapter.setItems(items);
        applyInitialFilters();
    }

    @OnClick(R.id.text_apply)
    void onApply() {
        if (applyListener != null) {
            // A new list is built on every apply. With nothing selected, the listener gets an
            // empty list.
            ArrayList<FilterParam> list = new ArrayList<>();
            for (Countable item : adapter.getItems()) {
                if (item instanceof ArticleListItem) {
                    ArticleListItem evolutionListItem = (ArticleListItem) item;
                    if (evolutionListItem.isSelected() && evolutionListItem.getEvolution() != null) {
                        // Each selected item that has an evolution becomes one EvoFilterEvolution
                        // carrying that evolution's id and name.
                        list.add(new EvoFilterEvolution(new EvoFilterValue(evolutionListItem.getEvolution().getId(), evolutionListItem.getEvolution().getName())));
                    }
                }
            }
            applyListener.onFiltersApplied(list);
        }
        // Loading is hidden whether or not a listener was there to receive the list.
        hideLoading();
    }

    @OnClick(R.id.image_search_clear)
    void onClearPressed() {
        // Setting empty text fires searchWatcher, which hides this icon and filters with "".
        editSearch.setText("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before setContentView, and ButterKnife.bind must come
        // before the setup methods that use the bound views.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_filter_evolution_players_list);
        ButterKnife.bind(this, this);
        setupListeners();
        setupSearch();
        setupRecycler();
        // The dialog is attached as the presenter's view before loadNews is called.
        presenter.attachView(this);
        presenter.loadNews(filterKey);
    }

    @OnClick(R.id.text_reset)
    void onReset() {
        clearSelections();
        // notifyDataSetChanged is used because clearSelections may have changed any number of rows
        // without tracking their positions.
        adapter.notifyDataSetChanged();
        resetPressed = true;
        updateButtonsVisibility();
    }

    /**
     * Receives the selected evolution filters when Apply is pressed.
     */
    public interface ApplyListener {
        void onFiltersApplied(List<FilterParam> filters);
    }

    /**
     * Notified with the clicked row's evolution, which can be null, through ItemClickForwarder.
     */
    public interface EvolutionClickListener {
        void onItemClick(EvolutionRequirementSet data);
    }
}
