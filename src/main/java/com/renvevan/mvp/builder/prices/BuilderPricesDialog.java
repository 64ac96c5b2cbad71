/*
 * Shows a dialog listing the prices of a squad's players, with their total and a refresh control.
 * onCreate binds views and fills the list from presenter.buildItems. It shows a total computed
 * locally, and only then attaches itself to the presenter. A refresh tap hands the same player
 * list to the presenter, which reports back through showLoading, updateItem and hideLoading2.
 * clearKeyListener detaches the presenter along with the base cleanup.
 */
package com.renvevan.mvp.builder.prices;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.view.FixedHeightRecyclerView;

import java.util.List;

import app.core.Countable;
import app.core.DialogContext;
import app.core.ItemListAdapter;
import app.core.PriceFormatter;
import app.core.SearchResultsPresenter;
import core.SearchResultsView;
import app.core.ViewUtils3;

public class BuilderPricesDialog extends FilterDialog implements SearchResultsView {

    @Bind(R.id.recycler)
    FixedHeightRecyclerView recyclerView;
    @Bind(R.id.text_total_price)
    TextView textTotalPrice;
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;
    @Bind(R.id.image_refresh)
    ImageView imageRefresh;

    private List<SearchPlayer> players;
    private SearchResultsPresenter presenter = new SearchResultsPresenter();
    private ItemListAdapter adapter;
    /**
     * Kept in a field so removeCallbacks in showLoading receives the same Runnable instance that
     * hideLoading2 posted; a new method reference each time would not match it.
     */
    private final Runnable stopRefreshRunnable = this::stopRefreshAnimation;

    public BuilderPricesDialog(DialogContext dialogContext, List<SearchPlayer> players) {
        super(dialogContext);
        this.players = players;
        adapter = new ItemListAdapter(null);
    }

    /**
     * Skips null entries, null prices or values, and untradable players, then sums the parsed
     * values: "1000", "2500" and an untradable "500" give 3500. Integer.parseInt throws
     * NumberFormatException for a value that is not a plain integer.
     */
    private int calculateTotalPrice(List<SearchPlayer> players) {
        if (players == null) return 0;
        int total = 0;
        for (SearchPlayer searchPlayer : players) {
            if (searchPlayer != null && searchPlayer.getPrice() != null && searchPlayer.getPrice().getValue() != null && !searchPlayer.isUntradable()) {
                total += Integer.parseInt(searchPlayer.getPrice().getValue());
            }
        }

        return total;
    }

    private void setupRecycler() {
        // Caps the list at 70% of the screen height, for example 1400 px on a 2000 px screen.
        recyclerView.setMaxHeight(Math.round(ViewUtils3.getScreenHeight() * 0.7f));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
    }

    private void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    private void startRefreshAnimation() {
        Animation animation = AnimationUtils.loadAnimation(FbApplication.getInstance(), R.anim.price_refresh_rotate);
        animation.setInterpolator(new LinearInterpolator());
        // Repeats without end until stopRefreshAnimation clears it; each turn lasts 500 ms.
        animation.setRepeatCount(Animation.INFINITE);
        animation.setDuration(500);
        imageRefresh.startAnimation(animation);
    }

    private void stopRefreshAnimation() {
        imageRefresh.clearAnimation();
    }

    @Override
    protected void clearKeyListener() {
        super.clearKeyListener();
        presenter.detachView();
    }

    @Override
    public void updateItem(int position, Countable countable) {
        // Positions at or past the item count are ignored. The slot is replaced in the adapter's
        // list, and the notify is posted to the recycler so it runs on the UI thread.
        if (adapter != null && adapter.getItemCount() > position) {
            adapter.getItems().set(position, countable);
            recyclerView.post(this::refreshAdapter);
        }
    }

    /**
     * Показать список результатов
     */
    public void setItems(List<Countable> countables) {
        adapter.setItems(countables);
    }

    @Override
    public List<SearchPlayer> getPlayers() {
        return this.players;
    }

    /**
     * Отобразить анимацию загрузки
     */
    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        // Cancels a stop still pending from a previous hideLoading2, so a reload that starts
        // within 500 ms keeps the icon turning.
        imageRefresh.removeCallbacks(stopRefreshRunnable);
        startRefreshAnimation();
    }

    @Override
    public void hideLoading2() {
        progressBar.setVisibility(View.GONE);
        // The icon keeps turning for 500 ms, one animation cycle, after the progress bar is
        // hidden.
        imageRefresh.postDelayed(stopRefreshRunnable, 500);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_builder_prices);
        // Views are bound before any helper below touches them. attachView comes last, after the
        // initial items and total are already shown.
        ButterKnife.bind(this, this);

        setupListeners();
        setupRecycler();
        setItems(presenter.buildItems(players));
        textTotalPrice.setText(PriceFormatter.format(calculateTotalPrice(players)));
        presenter.attachView(this);
    }

    @OnClick(R.id.layout_refresh)
    void onRefresh() {
        presenter.submitPlayers(players);
    }
}
