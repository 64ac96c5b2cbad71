/*
 * Runs a popup where the user picks a manager from a three-column grid and then a league for that
 * manager. The same list widget can also show nations, and picking one narrows the manager grid
 * through a filter chip. selectionType records which screen is showing, and it decides both how a
 * tap in the shared list is handled and which list the presenter filters. The presenter loads and
 * filters data and answers through onManagerItemsLoaded and onClnItemsLoaded; each pick is
 * reported through ManagerSelectionListener. Dismissal resets the presenter and drops the
 * listener.
 */
package com.renvevan.mvp.builder.manager;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog;
import com.renvevan.common.filter_drawers.cln.FilterClnCallbackAdapter;
import com.renvevan.common.filter_drawers.cln.FilterClnDialog;
import com.renvevan.model.not_obfuscated.Manager;
import com.renvevan.view.AddedFilterView;
import com.renvevan.view.FlowLayout;

import java.util.List;

import app.core.ApplyFiltersListener;
import app.core.BuilderManagerPresenter;
import app.core.BuilderManagerView;
import app.core.Countable;
import app.core.CountryFilterModel;
import app.core.DialogContext;
import app.core.FilterItem;
import app.core.FilterOption;
import app.core.SelectionItem;
import app.core.FilterParam;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import app.core.NationFilter;
import app.core.ViewUtils3;

public class BuilderManagerSelectionDialog extends FilterDialog implements BuilderManagerView {

	// item of manager
	private ItemListAdapter managerAdapter;
	/**
	 * Backs recyclerCln for both the league and the nation list; its tap callback reads
	 * selectionType to decide whether an item is a nation filter or the manager's league.
	 */
	private ItemListAdapter clnAdapter;

	@Bind(R.id.recycler)
	RecyclerView recyclerView;
	@Bind(R.id.edit_manager_search)
	EditText editManagerSearch;
	@Bind(R.id.image_manager_clear)
	ImageView imageManagerSearchClear;
	@Bind(R.id.text_title)
	TextView textTitle;
	@Bind(R.id.layout_manager_selection)
	ViewGroup layoutManagerSelection;
	@Bind(R.id.layout_popup)
	ViewGroup layoutPopup;
	@Bind(R.id.image_back)
	ImageView imageBack;

	@Bind(R.id.layout_cln)
	ViewGroup layoutCln;
	@Bind(R.id.recycler_cln)
	RecyclerView recyclerCln;
	@Bind(R.id.edit_search)
	EditText editClnSearch;
	@Bind(R.id.image_search_clear)
	ImageView imageClnSearchClear;
	@Bind(R.id.filters_container)
	FlowLayout layoutFilters;
	@Bind(R.id.layout_skip)
	ViewGroup layoutSkip;

	/**
	 * Handed to presenter.init in onCreate.
	 */
	private String contextId;
	// 0 = manager list, 697 = league list, 924 = nation list
	private int selectionType = 0;
	/**
	 * One-shot flag, cleared once the first manager load has opened the league list.
	 */
	private boolean autoOpenLeague = false;
	/**
	 * Id taken from the current filter chip, or null when no chip is shown; it is sent with every
	 * manager search.
	 */
	private String filterValue = null;
	/**
	 * Last manager search text, kept so that adding or removing a chip refilters with it; it stays
	 * null until the user types.
	 */
	private String managerSearchText = null;
	private ManagerSelectionListener selectionListener;
	/**
	 * May be null; when set, a picked league is written into it, and it is passed to every
	 * presenter load.
	 */
	private Manager selectedManager = null;

	private BuilderManagerPresenter presenter = new BuilderManagerPresenter();

	/**
	 * The adapters are created here so they already exist when onCreate attaches them to the
	 * recyclers.
	 */
	public BuilderManagerSelectionDialog(DialogContext context,
			String contextId, Manager selectedManager, boolean autoOpenLeague, ManagerSelectionListener listener) {
		super(context);
		this.contextId = contextId;
		this.selectedManager = selectedManager;
		this.autoOpenLeague = autoOpenLeague;
		this.selectionListener = listener;
		initAdapters();
	}

	/**
	 * Runs on every dismissal and tears down through clearKeyListener.
	 */
	private void onDismissed(DialogInterface dialogInterface) {
		clearKeyListener();
	}

	private void showPopup() {
		slideIn(layoutPopup, new EmptyFilterCallback(this));
	}

	/**
	 * Returns to the manager grid. selectionType is set to 0 before the list search text is
	 * cleared, so if the list watcher is attached it filters with type 0.
	 */
	private void showManagerSearch() {
		selectionType = 0;
		textTitle.setText(FbApplication.getDataController().getStringResource(R.string
				.builder_search_manager_hint));
		layoutCln.setVisibility(View.GONE);
		imageBack.setVisibility(View.GONE);
		layoutManagerSelection.setVisibility(View.VISIBLE);
		editClnSearch.setText("");
		layoutSkip.setVisibility(View.GONE);
		ViewUtils3.hideKeyboard(editClnSearch);
	}

	private void initAdapters() {
		ItemClickListener itemClickListener = new ItemClickListener() {
			@Override
			public void onItemClick(Object item) {
				// Only Manager items react: the pick is reported at once, and then the league list
				// opens for that manager.
				if (item instanceof Manager) {
					selectedManager = (Manager) item;
					ViewUtils3.hideKeyboard(editManagerSearch);
					selectionListener.onManagerSelected(selectedManager);
					showLeagueSelection();
				}
			}
		};
		managerAdapter = new ItemListAdapter(itemClickListener);
		clnAdapter = new ItemListAdapter(new FilterClnCallbackAdapter(new FilterClnDialog.ClnSelectionListener() {

			@Override
			public void onItemChanged(SelectionItem option) {
				// A nation pick becomes a filter chip on the manager grid and returns to that
				// grid.
				if (selectionType == 924) {
					NationFilter nationFilter = new NationFilter(new CountryFilterModel(option.getId(), option.getName()));
					addFilterChip(nationFilter);
					// show manager selection screen
					showManagerSearch();
				} else if (selectionType == 697) {
					// With no manager selected, the league is not stored anywhere, but the
					// listener still fires, with null.
					if (selectedManager != null) {
						selectedManager.setLeagueId(option.getId());
						selectedManager.setLeagueName(option.getName());
					}
					if (selectionListener != null) {
						selectionListener.onManagerSelected(selectedManager);
					}
					hideLoading();
				}
			}
		}));
	}

	/**
	 * Sets the hint for the given list type; any other type keeps the current hint.
	 */
	private void setupClnSearch(int type) {
		if (type == 697) {
			editClnSearch.setHint(FbApplication.getDataController().getStringResource(R.string
					.players_list_filter_search_for_league));
		} else if (type == 924) {
			editClnSearch.setHint(FbApplication.getDataController().getStringResource(R.string
					.players_list_filter_search_for_nation));
		}
		editClnSearch.addTextChangedListener(clnSearchWatcher);
		editClnSearch.setFocusableInTouchMode(true);
	}

	@Override
	protected void setupListeners() {
		// View.post defers the slide-in until layoutPopup is attached and the current setup pass
		// has finished.
		setOnDismissListener(this::onDismissed);
		setOnKeyListener(keyListener);
		layoutPopup.post(this::showPopup);
		setupBottomSheet();
	}

	@Override
	protected void clearKeyListener() {
		super.clearKeyListener();
		presenter.reset();
		selectionListener = null;
	}

	private void setupRecyclers() {
		recyclerView.setAdapter(managerAdapter);
		// Managers show three per row; the league and nation list is a single column.
		recyclerView.setLayoutManager(new GridLayoutManager(FbApplication.getInstance(), 3));

		recyclerCln.setAdapter(clnAdapter);
		recyclerCln.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
	}

	private void setupManagerSearch() {
		editManagerSearch.setHint(FbApplication.getDataController().getStringResource(R.string
				.builder_search_manager_hint));
		editManagerSearch.addTextChangedListener(managerSearchWatcher);
		editManagerSearch.setFocusableInTouchMode(true);
	}

	private void showLeagueSelection() {
		// Only the league screen shows Skip; the league items are loaded for selectedManager.
		selectionType = 697;
		textTitle.setText(FbApplication.getDataController().getStringResource(R.string
				.builder_search_league_hint));
		layoutCln.setVisibility(View.VISIBLE);
		imageBack.setVisibility(View.VISIBLE);
		layoutManagerSelection.setVisibility(View.GONE);
		setupClnSearch(697);
		layoutSkip.setVisibility(View.VISIBLE);
		presenter.loadItems(697, selectedManager);
	}

	private void showNationSelection() {
		selectionType = 924;
		textTitle.setText(FbApplication.getDataController().getStringResource(R.string
				.builder_search_nation_hint));
		layoutCln.setVisibility(View.VISIBLE);
		imageBack.setVisibility(View.VISIBLE);
		layoutManagerSelection.setVisibility(View.GONE);
		setupClnSearch(924);
		layoutSkip.setVisibility(View.GONE);
		presenter.loadItems(924, selectedManager);
	}

	private TextWatcher managerSearchWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
			// text is never null; the clear icon shows only for non-empty text, and each keystroke
			// refilters managers together with the chip's filterValue.
			String text = (charSequence == null) ? "" : charSequence.toString();
			imageManagerSearchClear.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
			managerSearchText = text;
			presenter.filterManagers(managerSearchText, filterValue);
		}

		@Override
		public void afterTextChanged(Editable editable) {

		}
	};

	private TextWatcher clnSearchWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
			String text = (charSequence == null) ? "" : charSequence.toString();
			imageClnSearchClear.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
			// selectionType tells the presenter whether the league list or the nation list is
			// being searched.
			presenter.filterLeagues(selectionType, text, selectedManager);
		}

		@Override
		public void afterTextChanged(Editable editable) {

		}
	};

	DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
		@Override
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
			// Only the release of back is handled. If a league or nation list is showing, it
			// returns to the manager grid; on the grid, slideOut is given dismissDialog to close
			// the dialog.
			if ((keyCode == KeyEvent.KEYCODE_BACK)
					&& (event.getAction() == KeyEvent.ACTION_UP)) {
				if (layoutManagerSelection.getVisibility() != View.VISIBLE) {
					onBack();
				} else {
					slideOut(this::dismissDialog);
				}
				// Consuming the release keeps the dialog from also handling back on its own.
				return true;

			}
			// Other keys, and the press half of back, fall through to default handling.
			return false;
		}

		// The qualified this is needed because, inside the anonymous listener, this means the
		// listener.
		private void dismissDialog() {
			BuilderManagerSelectionDialog.this.dismiss();
		}
	};

	@Override
	public void onClnItemsLoaded(List<Countable> items) {
		clnAdapter.setItems(items);
		if (selectedManager != null && selectedManager.getLeagueId() != null) {
			markLeagueItems(selectedManager.getLeagueId());
		}
	}

	/**
	 * Sets each option whose id equals id to checked and unchecks any other checked option,
	 * redrawing only rows that changed. Example with id "7": a row whose first option is "7" and
	 * unchecked, and whose second option is "3" and checked, gets the first checked and the second
	 * unchecked, so that row is redrawn.
	 */
	private void markLeagueItems(String id) {
		for (int i = 0; i < clnAdapter.getItemCount(); i++) {
			boolean changed = false;
			if (clnAdapter.getItem(i) instanceof FilterItem) {
				FilterItem filterItem = (FilterItem) clnAdapter.getItem(i);
				if (filterItem.getFirstOption() != null && ViewUtils3.isEqual
						(filterItem.getFirstOption().getId
								(), id)) {
					if (!filterItem.getFirstOption().isChecked()) {
						filterItem.getFirstOption().setChecked(true);
						changed = true;
					}
				}
				else if (filterItem.getFirstOption() != null && filterItem.getFirstOption().isChecked()) {
					filterItem.getFirstOption().setChecked(false);
					changed = true;
				}
				if (filterItem.getSecondOption() != null && ViewUtils3.isEqual
						(filterItem.getSecondOption().getId
								(), id)) {
					if (!filterItem.getSecondOption().isChecked()) {
						filterItem.getSecondOption().setChecked(true);
						changed = true;
					}
				}
				else if (filterItem.getSecondOption() != null && filterItem.getSecondOption().isChecked()) {
					filterItem.getSecondOption().setChecked(false);
					changed = true;
				}
			}
			if (changed) {
				clnAdapter.notifyItemChanged(i);
			}
		}
	}

	@Override
	public void onManagerItemsLoaded(List<Countable> result) {
		managerAdapter.setItems(result);
		// With autoOpenLeague and a manager given, the first manager load jumps straight to the
		// league list.
		if (autoOpenLeague && selectedManager != null) {
			// The flag is cleared first, so later manager loads, such as search results, stay on
			// the grid.
			autoOpenLeague = false;
			showLeagueSelection();
		}
	}

	/**
	 * Called each time a manager is tapped, and again when a league is picked for it.
	 */
	public interface ManagerSelectionListener {
		void onManagerSelected (Manager manager);
	}

	public void addFilterChip(FilterParam filterParam) {
		// only one filter is shown at a time
		layoutFilters.removeAllViews();
		AddedFilterView chip = new AddedFilterView(getContext());
		chip.setTag(filterParam);
		String title = filterParam.getLeagueName();
		chip.setFilter(title, filterRemovedListener);

		layoutFilters.addView(chip);
		filterValue = filterParam.getLeagueId();
		presenter.filterManagers(managerSearchText, filterValue);
	}

	/**
	 * Removing the chip clears filterValue and refilters the managers by text only.
	 */
	ApplyFiltersListener filterRemovedListener = new ApplyFiltersListener() {
		@Override
		public void onApply(Object filter) {
			layoutFilters.removeAllViews();
			filterValue = null;
			presenter.filterManagers(managerSearchText, null);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters: views must be bound before setupListeners posts to layoutPopup, and the
		// adapters must be attached before presenter.init starts delivering items.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.dialog_builder_manager_selection);
		ButterKnife.bind(this, this);
		setupListeners();
		textTitle.setText(FbApplication.getDataController().getStringResource(R.string
				.builder_select_manager));
		setupManagerSearch();
		// The popup is 80% of the screen height, rounded; a 2000 px screen gives 1600.
		ViewUtils3.setHeight(layoutPopup, Math.round(ViewUtils3.getScreenHeight() * 0.8f));
		setupRecyclers();
		presenter.attachView(this);
		presenter.init(contextId);
	}

	@OnClick(R.id.image_nations)
	void onNations() {
		showNationSelection();
	}

	@OnClick(R.id.image_back)
	void onBack() {
		showManagerSearch();
	}

	@OnClick(R.id.layout_skip)
	void onSkip() {
		// Skip leaves the league unchanged and makes the same hideLoading call that ends a league
		// pick.
		hideLoading();
	}

	@OnClick(R.id.image_manager_clear)
	void onClearPressed() {
		// Clearing the text fires managerSearchWatcher, which hides the icon and refilters with
		// empty text.
		editManagerSearch.setText("");
	}

	@OnClick(R.id.image_search_clear)
	void onClnSearchClear() {
		editClnSearch.setText("");
	}
}
