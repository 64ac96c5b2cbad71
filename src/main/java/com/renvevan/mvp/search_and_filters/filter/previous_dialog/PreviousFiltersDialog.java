/*
 * Shows a dialog with two tabs of saved filters, favorites and recent, each in its own
 * RecyclerView, and serves as the view for a presenter. onCreate binds the views, attaches itself
 * to the presenter, builds both adapters, applies theme colors and selects the favorites tab, then
 * asks the presenter to load both lists. The presenter answers through the show and remove
 * methods, which fill the adapters and toggle the empty-state and swipe hint texts. Swiping a
 * favorites row asks the presenter to remove it, and any dismissal tells the presenter the dialog
 * is gone.
 */
package com.renvevan.mvp.search_and_filters.filter.previous_dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.List;

import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.FavoriteItem;
import core.ItemDiffCallback;
import app.core.ItemListAdapter;
import app.core.PreferencesManager;
import core.PreviousFiltersPresenter;
import core.PreviousFiltersView;
import com.renvevan.model.items.RecentFilter;
import app.core.ThemeUtils2;

public class PreviousFiltersDialog extends BaseDialog implements PreviousFiltersView {

    /**
     * The two tab ids are only compared with each other and with currentTab, so any two distinct
     * values work.
     */
    private static final int TAB_FAVORITES = 969;
    private static final int TAB_RECENT = 427;

    private DialogContext hostActivity;
    private PreviousFiltersPresenter presenter;

    public PreviousFiltersDialog(@NonNull DialogContext ctx) {
        super(ctx, R.style.PreviousFiltersDialog);
        this.presenter = new PreviousFiltersPresenter();
        this.hostActivity = ctx;
    }

    @Bind(R.id.recycler_favorites)
    RecyclerView recyclerFavorites;
    @Bind(R.id.recycler_recent)
    RecyclerView recyclerRecent;
    @Bind(R.id.text_no_data)
    TextView textNoData;
    @Bind(R.id.text_favorites)
    TextView textFavorites;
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

    private ItemListAdapter favoritesAdapter;
    private ItemListAdapter recentAdapter;
    private int titleColorRes = R.color.popup_title_light;
    private int textColorRes = R.color.text_primary_light;
    int currentTab = TAB_FAVORITES;

    private void onDialogDismissed(DialogInterface dialog) {
        if (presenter != null) presenter.onDismissed();
    }

    /**
     * Resets both tab labels to the normal text color, then highlights only the chosen one with
     * the title color. The recent tab always hides the swipe hint, because only the favorites list
     * has swipe to delete. Example: selectTab(TAB_RECENT) with an empty recent adapter colors
     * Recent with titleColorRes, shows recyclerRecent, hides recyclerFavorites and shows
     * textNoData. Both adapters must already exist, so setupRecyclers has to run before the first
     * call.
     */
    private void selectTab(int tab) {
        currentTab = tab;

        textFavorites.setTextColor(FbApplication.getInstance().getColor(textColorRes));
        textRecent.setTextColor(FbApplication.getInstance().getColor(textColorRes));

        switch (currentTab) {
            case TAB_RECENT:
                textRecent.setTextColor(FbApplication.getInstance().getColor(titleColorRes));
                recyclerFavorites.setVisibility(View.GONE);
                recyclerRecent.setVisibility(View.VISIBLE);
                textSwipeToDelete.setVisibility(View.GONE);
                if (recentAdapter.getItemCount() == 0) {
                    textNoData.setVisibility(View.VISIBLE);
                    textSwipeToDelete.setVisibility(View.GONE);
                } else {
                    textNoData.setVisibility(View.GONE);
                }
                break;

            case TAB_FAVORITES:
                textFavorites.setTextColor(FbApplication.getInstance().getColor(titleColorRes));
                recyclerFavorites.setVisibility(View.VISIBLE);
                recyclerRecent.setVisibility(View.GONE);
                textSwipeToDelete.setVisibility(View.VISIBLE);
                if (favoritesAdapter.getItemCount() == 0) {
                    textNoData.setVisibility(View.VISIBLE);
                    textSwipeToDelete.setVisibility(View.GONE);
                } else {
                    textNoData.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * When PreferencesManager.isDefaultEnabled() returns true the dark title and text pair is
     * chosen, otherwise the light pair. The colors are set before selectTab, which reads them.
     */
    private void applyTheme() {
        // Ensure color resources follow current theme
        if (PreferencesManager.isDefaultEnabled()) {
            titleColorRes = R.color.popup_title_dark;
            textColorRes = R.color.text_secondary_dark;
        } else {
            titleColorRes = R.color.popup_title_light;
            textColorRes = R.color.text_primary_light;
        }
        // Start on the favorites tab
        selectTab(TAB_FAVORITES);
        // Backgrounds
        ThemeUtils2.setBackgroundColors(layoutMain, R.color.popup_backlight_light, R.color.popup_backlight_dark);
        ThemeUtils2.setCardBackground(layoutMain, R.id.card, R.color.popup_bg_color_light, R.color.popup_bg_color_dark);
        // Dividers
        ThemeUtils2.setDividerColors(layoutMain, R.id.divider, R.color.popup_lines_light, R.color.popup_lines_dark);
        // Texts
        ThemeUtils2.setTextColors(layoutMain, R.id.text_no_data, R.color.text_secondary_light, R.color.text_secondary_dark);
    }

    /**
     * Only the favorites list gets swipe to delete; the recent list is display only.
     */
    private void setupRecyclers() {
        // Favorites list
        favoritesAdapter = new ItemListAdapter(new ItemDiffCallback());
        recyclerFavorites.setLayoutManager(new LinearLayoutManager(FbApplication.getAppContext()));
        recyclerFavorites.setAdapter(favoritesAdapter);
        attachSwipeToDelete(recyclerFavorites);

        // Recent list
        recentAdapter = new ItemListAdapter(new ItemDiffCallback());
        recyclerRecent.setLayoutManager(new LinearLayoutManager(FbApplication.getAppContext()));
        recyclerRecent.setAdapter(recentAdapter);
    }

    private void attachSwipeToDelete(RecyclerView rv) {
        // Zero drag flags and left-or-right swipe flags, so rows can be swiped either way but not
        // dragged to reorder.
        ItemTouchHelper.SimpleCallback callback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder vh, @NonNull RecyclerView.ViewHolder t) {
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder vh, int direction) {
                // The row is not removed here. Only the presenter is told the adapter position,
                // and the list changes when removeFavoriteAt or showFavoriteFilters is called.
                int pos = vh.getAdapterPosition();
                presenter.removeFavorite(pos);
            }

            @Override
            public int getMovementFlags(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder vh) {
                return makeMovementFlags(0, ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT);
            }
        };
        new ItemTouchHelper(callback).attachToRecyclerView(rv);
    }

    private void showInfoIcon() {
        imageInfo.setVisibility(View.VISIBLE);
    }

    /**
     * Only updates the recent adapter; the empty-state text for the recent tab is set in
     * selectTab.
     */
    @Override
    public void showRecentFilters(List<RecentFilter> filters) {
        recentAdapter.setItems(filters);
    }

    /**
     * A null or empty list shows textNoData and hides the swipe hint. A non-empty list shows the
     * hint only while the favorites tab is selected.
     */
    @Override
    public void showFavoriteFilters(List<FavoriteItem> filters) {
        if (filters != null && filters.size() != 0) {
            textNoData.setVisibility(View.GONE);
            if (currentTab == TAB_FAVORITES) textSwipeToDelete.setVisibility(View.VISIBLE);
        } else {
            textNoData.setVisibility(View.VISIBLE);
            textSwipeToDelete.setVisibility(View.GONE);
        }
        favoritesAdapter.setItems(filters);
    }

    @Override
    public void removeFavoriteAt(int position) {
        // After the removal request, the empty text and swipe hint follow the count the adapter
        // reports: zero shows textNoData and hides the hint.
        favoritesAdapter.removeItemDelayed(position);
        if (favoritesAdapter.getItemCount() == 0) {
            textNoData.setVisibility(View.VISIBLE);
            textSwipeToDelete.setVisibility(View.GONE);
        } else {
            textNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshLists() {
        // The null checks allow this call before onCreate has built the adapters.
        if (favoritesAdapter != null) favoritesAdapter.notifyDataSetChanged();
        if (recentAdapter != null) recentAdapter.notifyDataSetChanged();
    }

    @Override
    public void closeDialog() {
        // Gives the presenter the same dismiss that the close button uses; both reach
        // onDialogDismissed through the dismiss listener.
        dismiss();
    }

    @OnClick(R.id.button_close)
    public void onClose() {
        dismiss();
    }

    /**
     * The order matters. Views are bound before anything touches them, and the presenter is
     * attached before it can call back. Adapters are created before applyTheme selects a tab, and
     * loading comes last so the results land in existing adapters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_previous_filters);
        ButterKnife.bind(this, this);
        presenter.attachView(this);
        // Registered here so every dismiss path, including closeDialog and the close button,
        // reaches presenter.onDismissed.
        setOnDismissListener(this::onDialogDismissed);
        showInfoIcon();
        setupRecyclers();
        applyTheme();
        presenter.loadFavorites();
        presenter.loadRecent();
    }

    @OnClick(R.id.text_favorites)
    public void onTabFavorite() {
        selectTab(TAB_FAVORITES);
    }

    @OnClick(R.id.text_recent)
    public void onTabRecent() {
        selectTab(TAB_RECENT);
    }

    @OnClick(R.id.image_info)
    public void onImageInfo() {
        // Any state other than GONE, including INVISIBLE, counts as shown, so a tap then hides the
        // text.
        if (textInfo.getVisibility() == View.GONE) {
            textInfo.setVisibility(View.VISIBLE);
        } else {
            textInfo.setVisibility(View.GONE);
        }
    }
}
