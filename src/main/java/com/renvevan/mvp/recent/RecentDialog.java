/*
 * Dialog with four tabs (watched players, favorites, recent items and sbc items), each backed by
 * its own RecyclerView and adapter, plus one shared empty-state text and a swipe hint for
 * favorites. onCreate binds the views, attaches the presenter and builds the adapters. It then
 * themes the dialog, which also selects the watched tab, and asks the presenter to load all four
 * lists, which come back through the show methods. selectedTab and each adapter's item count
 * together decide which list, empty text and hint are visible. dismiss detaches the presenter
 * before the window closes.
 */
package com.renvevan.mvp.recent;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.List;

import app.core.FavoriteItem;
import core.SbcItemListener;
import app.core.WatchedSquadItem;
import core.WatchedPlayerItem;
import core.PackItemListener;
import app.core.NoOpPlayerListener;
import core.RecentPresenter;
import core.RecentView;
import core.RecentItem;
import app.core.PreferencesManager;
import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.ThemeUtils2;
import app.core.ItemListAdapter;

public class RecentDialog extends BaseDialog implements RecentView {
	/**
	 * Distinct values used only as tab tags, compared for equality in selectTab and showFavorites.
	 */
	private static final int TYPE_RECENT = 140;
	private static final int TYPE_FAVORITES = 569;
	private static final int TYPE_WATCHED = 956;
	private static final int TYPE_SBC = 976;

	@Bind(R.id.recycler_watched)
	RecyclerView recyclerWatched;
	@Bind(R.id.recycler_favorites)
	RecyclerView recyclerFavorites;
	@Bind(R.id.recycler_recent)
	RecyclerView recyclerRecent;
	@Bind(R.id.recycler_sbc)
	RecyclerView recyclerSbc;
	@Bind(R.id.text_no_data)
	TextView textNoData;
	@Bind(R.id.text_watched)
	TextView textWatched;
	@Bind(R.id.text_favorites)
	TextView textFavorites;
	@Bind(R.id.text_sbc)
	TextView textSbc;
	@Bind(R.id.text_recent)
	TextView textRecent;
	@Bind(R.id.text_swipe_to_delete)
	TextView textSwipeToDelete;
	@Bind(R.id.image_info)
	ImageView imageInfo;
	@Bind(R.id.text_info)
	TextView textInfo;
	@Bind(R.id.layout_main)
	ViewGroup layoutMain;
	@Bind(R.id.shadow)
	View shadow;
	/**
	 * The adapters stay null until setupRecyclers runs in onCreate; removeWatched and
	 * refreshFavorites check for that.
	 */
	private ItemListAdapter watchedAdapter;
	private ItemListAdapter favoritesAdapter;
	private ItemListAdapter recentAdapter;
	private ItemListAdapter sbcAdapter;

	/**
	 * The current tab; showFavorites reads it to decide whether to hide the empty text.
	 */
	int selectedTab = TYPE_WATCHED;

	private RecentPresenter presenter = new RecentPresenter();

	/**
	 * Colour resource ids, not colour values: titleColor marks the selected tab label and
	 * textColor the others, and applyTheme overwrites both before selectTab reads them.
	 */
	private int titleColor = R.color.popup_title_light;
	private int textColor = R.color.text_primary_light;

	public RecentDialog(DialogContext dialogContext) {
		super(dialogContext, R.style.CommonPopupDialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_recent);
		// The dialog is both target and source, so ids are looked up in the content view set just
		// above; setContentView has to come first.
		ButterKnife.bind(this, this);

		// The presenter is attached before any of the load calls below.
		presenter.attachView(this);

		showInfoIcon();
		// The adapters must exist before applyTheme, whose selectTab reads their item counts.
		setupRecyclers();

		applyTheme();

		// The results arrive through the show methods below, after the watched tab is already
		// selected.
		presenter.loadWatched();
		presenter.loadFavorites();
		presenter.loadRecent();
		presenter.loadSbc();
	}

	private void applyTheme() {
		// Both colours are chosen here before selectTab below reads them; the shadow is hidden
		// only in the isDefaultEnabled branch.
		if (PreferencesManager.isDefaultEnabled()) {
			titleColor = R.color.popup_title_dark;
			textColor = R.color.text_secondary_dark;
			shadow.setVisibility(View.INVISIBLE);
		} else {
			titleColor = R.color.popup_title_light;
			textColor = R.color.text_primary_light;
			shadow.setVisibility(View.VISIBLE);
		}
		// Resets to the watched tab and recolours every label with the colours just chosen.
		selectTab(TYPE_WATCHED);
		ThemeUtils2.setBackgroundColor(layoutMain, R.color.popup_backlight_light, R.color.popup_backlight_dark);
		ThemeUtils2.setCardBackgroundColor(layoutMain, R.id.card, R.color.popup_bg_color_light, R.color.popup_bg_color_dark);
		ThemeUtils2.setViewBackgroundColor(layoutMain, R.id.divider, R.color.popup_lines_light, R.color.popup_lines_dark);
		ThemeUtils2.setTextColor(layoutMain, R.id.text_no_data, R.color.text_secondary_light, R.color.text_secondary_dark);
	}

	@OnClick(R.id.button_close) public void onClose() {
		dismiss();
	}
	
	// Swiping an item left or right removes it
	private void attachSwipeToDelete(RecyclerView recyclerView) {
		// Drag flags 0 and swipe flags left or right, so rows can be swiped but not dragged.
		new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
			@Override
			public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
				// With drag flags at 0 no move is started, so this result has no effect.
				return true;
			}

			@Override
			public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
				// The adapter position goes to the presenter; this callback leaves the adapter
				// unchanged, and removeFavorite below is what removes the row.
				presenter.removeFavorite(viewHolder.getAdapterPosition());
			}

			@Override
			public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
				// Returns the same flags given to the constructor: no drag, swipe left or right.
				return ItemTouchHelper.Callback.makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
			}
		}).attachToRecyclerView(recyclerView);
	}

	private void setupRecyclers() {
		// Watched players are laid out three per row in a grid; the other three lists use a single
		// column.
		watchedAdapter = new ItemListAdapter(new NoOpPlayerListener());
		recyclerWatched.setLayoutManager(new GridLayoutManager(FbApplication.getAppContext(), 3));
		recyclerWatched.setAdapter(watchedAdapter);

		favoritesAdapter = new ItemListAdapter(new PackItemListener());
		recyclerFavorites.setLayoutManager(new LinearLayoutManager(FbApplication.getAppContext()));
		recyclerFavorites.setAdapter(favoritesAdapter);
		// Only the favorites list gets swipe-to-delete, matching the hint that only the favorites
		// tab shows.
		attachSwipeToDelete(recyclerFavorites);

		recentAdapter = new ItemListAdapter(new PackItemListener());
		recyclerRecent.setLayoutManager(new LinearLayoutManager(FbApplication.getAppContext()));
		recyclerRecent.setAdapter(recentAdapter);

		sbcAdapter = new ItemListAdapter(new SbcItemListener());
		recyclerSbc.setLayoutManager(new LinearLayoutManager(FbApplication.getAppContext()));
		recyclerSbc.setAdapter(sbcAdapter);
	}

	private void showInfoIcon() {
		imageInfo.setVisibility(View.VISIBLE);
	}

	@OnClick(R.id.text_watched) public void onTabWatched() {
		selectTab(TYPE_WATCHED);
	}

	@OnClick(R.id.text_favorites) public void onTabFavorite() {
		selectTab(TYPE_FAVORITES);
	}
	
	@OnClick(R.id.text_sbc) public void onTabSbc() {
		selectTab(TYPE_SBC);
	}

	@OnClick(R.id.text_recent) public void onTabRecent() {
		selectTab(TYPE_RECENT);
	}
	
	private void selectTab(int type) {
		// Every label first takes textColor, then the chosen one is recoloured with titleColor, so
		// only the selected tab stands out.
		selectedTab = type;

		textWatched.setTextColor(FbApplication.getInstance().getAppColor(textColor));
		textFavorites.setTextColor(FbApplication.getInstance().getAppColor(textColor));
		textRecent.setTextColor(FbApplication.getInstance().getAppColor(textColor));
		textSbc.setTextColor(FbApplication.getInstance().getAppColor(textColor));

		switch (selectedTab) {
			case TYPE_WATCHED:
				textWatched.setTextColor(FbApplication.getInstance().getAppColor(titleColor));
				recyclerWatched.setVisibility(View.VISIBLE);
				recyclerFavorites.setVisibility(View.GONE);
				recyclerRecent.setVisibility(View.GONE);
				recyclerSbc.setVisibility(View.GONE);
				textSwipeToDelete.setVisibility(View.GONE);
				// The empty text follows this tab's adapter count; for example, 0 watched items
				// shows it and 5 hides it.
				if (watchedAdapter.getItemCount() == 0) {
					textNoData.setVisibility(View.VISIBLE);
				} else {
					textNoData.setVisibility(View.GONE);
				}
				break;
			case TYPE_FAVORITES:
				textFavorites.setTextColor(FbApplication.getInstance().getAppColor(titleColor));
				recyclerWatched.setVisibility(View.GONE);
				recyclerFavorites.setVisibility(View.VISIBLE);
				recyclerRecent.setVisibility(View.GONE);
				recyclerSbc.setVisibility(View.GONE);
				// The swipe hint is shown for a non-empty favorites list and hidden again just
				// below when the list is empty.
				textSwipeToDelete.setVisibility(View.VISIBLE);
				if (favoritesAdapter.getItemCount() == 0) {
					textNoData.setVisibility(View.VISIBLE);
					textSwipeToDelete.setVisibility(View.GONE);
				} else {
					textNoData.setVisibility(View.GONE);
				}
				break;
			case TYPE_RECENT:
				textRecent.setTextColor(FbApplication.getInstance().getAppColor(titleColor));
				recyclerWatched.setVisibility(View.GONE);
				recyclerFavorites.setVisibility(View.GONE);
				recyclerRecent.setVisibility(View.VISIBLE);
				recyclerSbc.setVisibility(View.GONE);
				textSwipeToDelete.setVisibility(View.GONE);
				if (recentAdapter.getItemCount() == 0) {
					textNoData.setVisibility(View.VISIBLE);
				} else {
					textNoData.setVisibility(View.GONE);
				}
				break;
			case TYPE_SBC:
				textSbc.setTextColor(FbApplication.getInstance().getAppColor(titleColor));
				recyclerWatched.setVisibility(View.GONE);
				recyclerFavorites.setVisibility(View.GONE);
				recyclerRecent.setVisibility(View.GONE);
				recyclerSbc.setVisibility(View.VISIBLE);
				textSwipeToDelete.setVisibility(View.GONE);
				if (sbcAdapter.getItemCount() == 0) {
					textNoData.setVisibility(View.VISIBLE);
				} else {
					textNoData.setVisibility(View.GONE);
				}
				break;
		}
	}

	@OnClick(R.id.image_info) public void onImageInfo() {
		// Toggles the info text; any state other than GONE, INVISIBLE included, counts as shown
		// and hides it.
		if (textInfo.getVisibility() == View.GONE) {
			textInfo.setVisibility(View.VISIBLE);
		} else {
			textInfo.setVisibility(View.GONE);
		}
	}

	@Override
	public void showRecent(List<RecentItem> items) {
		recentAdapter.setItems(items);
	}

	@Override
	public void removeFavorite(int position) {
		// Receives the swiped position; afterwards the empty text and hint match the new count, so
		// removing the last favorite shows the empty text and hides the hint.
		favoritesAdapter.removeItem(position);
		if (favoritesAdapter.getItemCount() == 0) {
			textNoData.setVisibility(View.VISIBLE);
			textSwipeToDelete.setVisibility(View.GONE);
		} else {
			textNoData.setVisibility(View.GONE);
		}
	}

	@Override
	public void showSbc(List<WatchedSquadItem> items) {
		sbcAdapter.setItems(items);
	}

	@Override
	public void showWatched(List<WatchedPlayerItem> watched) {
		watchedAdapter.setItems(watched);
		// This sets the empty text from the watched list alone, whichever tab is selected.
		textNoData.setVisibility(watched.isEmpty() ? View.VISIBLE : View.GONE);
	}

	@Override
	public void showFavorites(List<FavoriteItem> favorites) {
		// A null or empty list hides the swipe hint; a non-empty one hides the empty text only
		// while favorites is selected. The hint is never made visible here, only in selectTab.
		if (favorites == null || favorites.size() == 0) {
			textSwipeToDelete.setVisibility(View.GONE);
		} else if (selectedTab == TYPE_FAVORITES) {
			textNoData.setVisibility(View.GONE);
		}
		favoritesAdapter.setItems(favorites);
	}

	@Override
	public void refreshFavorites() {
		// Before onCreate the adapter is null and there is nothing to refresh.
		if (favoritesAdapter != null) {
			favoritesAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void close() {
		dismiss();
	}

	@Override
	public void dismiss() {
		// The presenter is detached before the window is dismissed; close and the close button
		// both end up here.
		presenter.detachView();
		super.dismiss();
	}

	@Override
	public void removeWatched(int index) {
		// An index at or past the count is ignored, for example 3 when three items exist, and so
		// is a call made before the adapter exists.
		if (watchedAdapter != null && watchedAdapter.getItemCount() > index) {
			watchedAdapter.removeItem(index);
		}
	}
}
