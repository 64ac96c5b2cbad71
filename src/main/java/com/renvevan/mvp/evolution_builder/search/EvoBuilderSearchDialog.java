/*
 * A bottom-sheet dialog for searching players by name, filtered by a year or league option, that
 * reports the tapped player to a caller-supplied listener. Typing drives the presenter: text
 * longer than two characters starts a search, and empty text brings back the recently viewed list
 * or an empty-state image. Results come back through the view callbacks into one shared adapter. A
 * scroll listener asks for further pages of 32 while isLoading and reachedEnd stay false. onCreate
 * fixes the setup order: bind views, add listeners, fill the years, build the list, then attach
 * the presenter.
 */
package com.renvevan.mvp.evolution_builder.search;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.Arrays;
import java.util.List;

import app.core.Countable;
import app.core.DialogContext;
import app.core.EvoBuilderSearchPresenter;
import app.core.FilterFormatter;
import app.core.ItemListAdapter;
import app.core.EvoBuilderSearchView;
import app.core.PreferencesManager;
import app.core.SearchPlayerActions;
import app.core.ViewUtils3;

public class EvoBuilderSearchDialog extends FilterDialog implements EvoBuilderSearchView {

	@Bind(R.id.edit_search) EditText editSearch;

	@Bind(R.id.layout_content)
	ViewGroup layoutContent;

	@Bind(R.id.recycler) RecyclerView recycler;

	@Bind(R.id.progress_bar) ProgressBar progressBar;

	@Bind(R.id.progress_pagination) ProgressBar progressPagination;

	@Bind(R.id.image_clear) ImageView imageClear;
	@Bind(R.id.divider_clear) View dividerClear;

	@Bind(R.id.text_year) TextView textSearchYear;
	@Bind(R.id.layout_years_dropdown_list) LinearLayout layoutListDropDownList;
	@Bind(R.id.image_year_drop_down) ImageView imageYearDropDown;

	@Bind(R.id.image_empty_state) AppCompatImageView imageEmptyState;
	@Bind(R.id.scroll_years) NestedScrollView scrollYears;

	@Bind(R.id.layout_recently_viewed) ViewGroup layoutRecentlyViewedTitle;

	private EvoBuilderSearchPresenter presenter = new EvoBuilderSearchPresenter();
	private LinearLayoutManager layoutManager;
	/**
	 * Set true when a page request is sent and back to false when any result list arrives, so
	 * scrolling cannot fire a second request for the same page.
	 */
	private boolean isLoading = false;
	/**
	 * Set once a page returns fewer than 32 players; cleared whenever the query, the year or the
	 * text changes.
	 */
	private boolean reachedEnd = false;
	private String selectedYear;
	private String[] years;
	private boolean showRecentlyViewed;
	private boolean enableSearchFilter;
	private boolean useCurrentYears;

	private ItemListAdapter adapter;

	private PlayerSelectionListener listener;

	public EvoBuilderSearchDialog(DialogContext dialogContext, boolean showRecentlyViewed, boolean enableSearchFilter, boolean useCurrentYears, PlayerSelectionListener listener) {
		super(dialogContext);
		this.showRecentlyViewed = showRecentlyViewed;
		this.enableSearchFilter = enableSearchFilter;
		this.useCurrentYears = useCurrentYears;
		this.listener = listener;
	}

	private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);
		}

		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);
			if (isLoading || reachedEnd) {
				return;
			}
			// The check adds the attached child count to the first visible position; with 5
			// children, first position 27 and 32 items, 5 + 27 = 32 reaches the total and the next
			// page loads. The 32-item floor keeps a short first page from paging.
			int firstVisibleItem = layoutManager.getChildCount();
			int totalItemCount = layoutManager.getItemCount();
			int visibleItemCount = layoutManager.findFirstVisibleItemPosition();
			// Load the next page once the end of a full page is reached
			if (firstVisibleItem + visibleItemCount >= totalItemCount && visibleItemCount >= 0 && totalItemCount >= 32) {
				isLoading = true;
				presenter.loadNextPage();
			}
		}
	};

	//
	// AUX
	//

	private void resetResultsView() {
		// The recently viewed header stays visible while typing; only the list contents are
		// dropped before new results arrive.
		layoutRecentlyViewedTitle.setVisibility(View.VISIBLE);
		imageEmptyState.setVisibility(View.GONE);
		adapter.clearItems();
	}

	private void setupListeners3() {
		editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Returning false lets the editor keep its default handling of the action after
				// the keyboard is hidden.
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					hideKeyboard();
				}
				return false;
			}
		});
		editSearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Any non-empty edit wipes the list and paging flags at once, but a search is sent
				// only from three characters: "ab" shows an empty list, while "abc" searches with
				// the year label's current text.
				String text = s == null ? "" : s.toString();

				int visibility = text.isEmpty() ? View.GONE : View.VISIBLE;
				imageClear.setVisibility(visibility);
				dividerClear.setVisibility(visibility);

				// Clearing the field, including through onClear, restores the recently viewed
				// state instead of searching.
				if (text.isEmpty()) {
					refreshRecentState();
				} else {
					resetResultsView();
					isLoading = false;
					reachedEnd = false;
				}

				if (text.length() > 2) {
					presenter.searchPlayers(text, textSearchYear.getText().toString());
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		editSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					editSearch.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_filter_search_selected));

				}
			}
		});
		editSearch.setOnClickListener(this::onSearchClicked);

	}

	private void setupRecycler() {
		// The adapter is created only once, so a second call keeps its items; the layout manager
		// is replaced on every call.
		if (adapter == null) {
			adapter = new ItemListAdapter(new SearchPlayerActions() {
				@Override
				public void onItemClick(SearchPlayer searchPlayer) {
					// The listener is called right after the slide-out starts, not from its
					// completion callback, so the caller gets the player while the dialog is still
					// closing.
					slideOut(EvoBuilderSearchDialog.this::dismiss);
					if (listener != null) {
						listener.onPlayerSelected(searchPlayer);
					}
				}
			});
		}
		layoutManager = new LinearLayoutManager(FbApplication.getInstance());
		recycler.setAdapter(adapter);
		recycler.setLayoutManager(layoutManager);
		// Any touch on the list hides the keyboard; returning false still lets the list scroll and
		// handle taps.
		recycler.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				hideKeyboard();
				return false;
			}
		});
	}

	/**
	 * Fills the year options and selects the first one.
	 */
	private void setupYearSelection() {
		if (useCurrentYears) {
			years = FilterFormatter.getRecentYearOptions();
		} else {
			ViewUtils3.adjustScrollView(scrollYears);
			years = FilterFormatter.getLeagueId();
		}

		// The options array must hold at least one entry, because the first one becomes the
		// default selection.
		textSearchYear.setText(years[0]);
		selectedYear = years[0];
	}

	private void onSearchClicked(View v) {
		editSearch.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_filter_search_selected));

	}

	/**
	 * The scroll view's visibility holds the open or closed state, so the label and the arrow both
	 * toggle the same dropdown.
	 */
	private void onYearToggle() {
		if (scrollYears.getVisibility() == View.GONE) {
			showYearDropdown(Arrays.asList(years));
		} else {
			collapseYearDropdown();
		}
	}

	/**
	 * With showRecentlyViewed false, no recent list is requested and the empty-state image is
	 * shown instead.
	 */
	private void refreshRecentState() {
		if (showRecentlyViewed) {
			layoutRecentlyViewedTitle.setVisibility(View.VISIBLE);
			imageEmptyState.setVisibility(View.GONE);
			presenter.loadRecentlyViewed();
		} else {
			layoutRecentlyViewedTitle.setVisibility(View.GONE);
			imageEmptyState.setVisibility(View.VISIBLE);
		}
	}

	//
	// Inherited
	//

	@Override
	protected void clearKeyListener() {
		// The scroll listener is removed and the presenter detached before the superclass tears
		// down, so late results do not reach a closing dialog.
		recycler.removeOnScrollListener(scrollListener);
		presenter.detachView();
		super.clearKeyListener();
	}

	@Override
	protected void onSheetHidden() {
		hideKeyboard();
		dismiss();
	}

	@Override
	public String getTitle() {
		return editSearch.getText().toString();
	}

	public void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) editSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editSearch.getWindowToken(), 0);
	}

	public void collapseYearDropdown() {
		imageYearDropDown.setRotation(0);
		scrollYears.setVisibility(View.GONE);
	}

	public void onYearSelected(String item) {
		// Choosing the year already selected does nothing; a new year restarts paging and searches
		// again only when the text is longer than two characters.
		if (selectedYear == null || !selectedYear.equals(item)) {
			selectedYear = item;
			textSearchYear.setText(item);

			if (editSearch.getText().toString().length() > 2) {
				isLoading = false;
				reachedEnd = false;
				presenter.searchPlayers(editSearch.getText().toString(), textSearchYear.getText().toString());
			}
		}
	}

	public void showYearDropdown(List<String> items) {
		imageYearDropDown.setRotation(180);
		scrollYears.setVisibility(View.VISIBLE);
		// The text color follows the default-theme preference: the dark-theme primary when it is
		// enabled, the light one otherwise.
		int colorSCheme = PreferencesManager.isDefaultEnabled() ? R.color.text_primary_dark_new : R.color.text_primary_light_new;
		ViewUtils3.fillDropDownList(layoutListDropDownList, items, R.style.TextTitle1, colorSCheme, 12, new ViewUtils3.ItemSelectListener() {
			@Override
			public void onItemSelected(Object item) {
				if (item instanceof String) {
					// The clear icon is visible exactly when the field has text, so a year chosen
					// during a search goes through onYearSelected and may search again, while with
					// an empty field it only updates the label.
					if (imageClear.getVisibility() == View.VISIBLE) {
						onYearSelected((String) item);
					} else {
						selectedYear = (String) item;
						textSearchYear.setText((String) item);
					}
				}
				collapseYearDropdown();
			}
		});
	}

	//
	// Presenter implementation
	//

	@Override
	public void showLoading() {
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideLoading() {
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void hidePagination() {
		progressPagination.setVisibility(View.GONE);
	}

	@Override
	public void showError() {
		progressPagination.setVisibility(View.VISIBLE);
	}

	@Override
	public void showPlayers(List<Countable> result) {
		isLoading = false;
		// A page shorter than 32 items means the server has no more, so paging stops until the
		// query changes.
		if (result.size() < 32) {
			reachedEnd = true;
		}
		adapter.appendItems(result);
	}

	@Override
	public void showSubstitutes(List<Countable> result) {
		isLoading = false;
		// Only lists delivered here enable scroll paging; showReserves removes the listener so its
		// list never pages.
		recycler.addOnScrollListener(scrollListener);
		adapter.setItems(result);
	}

	@Override
	public void showReserves(List<Countable> result) {
		isLoading = false;
		recycler.removeOnScrollListener(scrollListener);
		adapter.setItems(result);
	}

	//
	// UI actions
	//

	@OnClick(R.id.image_clear)
	void onClear() {
		adapter.clearItems();
		isLoading = false;
		reachedEnd = false;
		// Setting null text fires the text watcher with an empty string, which hides the clear
		// icon and restores the recent state.
		editSearch.setText(null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_evo_builder_search);
		// Binding must follow setContentView and come before the setup calls, since they all use
		// the bound views.
		ButterKnife.bind(this, this);

		// The content area is sized to 80% of the screen height, so a 2000-pixel screen gives 1600
		// pixels.
		int targetHeight = Math.round(ViewUtils3.getScreenHeight() * 0.8f);
		ViewUtils3.setHeight(layoutContent, targetHeight);

		setupListeners();
		setupListeners3();
		setupYearSelection();
		setupRecycler();

		// The presenter is attached only after the adapter exists, because its callbacks write
		// into it; refreshRecentState then may request the recent list.
		presenter.attachView(this);
		refreshRecentState();
	}

	@OnClick(R.id.image_year_drop_down)
	public void onImageYear() { onYearToggle(); }

	@OnClick(R.id.text_year)
	public void onTextYear() { onYearToggle(); }

	//
	// Aux
	//

	public interface PlayerSelectionListener {
		/**
		 * Called with the player tapped in the results, after the dialog has begun to close.
		 */
		void onPlayerSelected(SearchPlayer player);
	}

}
