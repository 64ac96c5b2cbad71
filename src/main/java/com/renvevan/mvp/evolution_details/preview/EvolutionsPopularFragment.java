package com.renvevan.mvp.evolution_details.preview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.LockableLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import lombok.Generated;

import app.core.AdListItem;
import app.core.BaseFragment;
import app.core.Countable;
import app.core.EvolutionsPopularPresenter;
import app.core.FilterResultsView;
import app.core.HeaderItem;
import app.core.ItemListAdapter;
import app.core.PlayerDataClickListener;
import app.core.PremiumUtils;
import app.core.ViewUtils3;

public class EvolutionsPopularFragment extends BaseFragment implements FilterResultsView {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.recycler_players)
    RecyclerView recyclerPlayers;
    @Bind(R.id.image_cards)
    AppCompatImageView imageCards;
    @Bind(R.id.image_list)
    AppCompatImageView imageList;
    @Bind(R.id.layout_title_switch)
    ViewGroup layoutTitleSwitch;
    @Bind(R.id.image_path_example)
    ImageView imagePathExample;
    @Bind(R.id.layout_empty)
    ViewGroup layoutEmpty;
    @Bind(R.id.text_builder_title)
    TextView textBuilderTitle;

    private ItemListAdapter adapter;
    private LockableLinearLayoutManager layoutManager;
    private EvolutionsPopularPresenter presenter;

    private boolean isEnabled = false, isCardsMode = true;

    private List<Countable> buildPlaceholderItems() {
        List<Countable> items = new ArrayList<>();
        items.add(new HeaderItem(8));
        items.add(new AdListItem(isEnabled, 0));
        items.add(new HeaderItem(8));
        return items;
    }

    private void setupRecycler() {
        layoutManager = new LockableLinearLayoutManager(FbApplication.getInstance());
        recyclerPlayers.setAdapter(adapter);
        recyclerPlayers.setLayoutManager(layoutManager);
    }

    public EvolutionsPopularFragment() {
        this.presenter = new EvolutionsPopularPresenter();
    }

    public static EvolutionsPopularFragment newInstance(String evolutionId, String name, String year) {
        Bundle arguments = new Bundle();
        arguments.putString("EvolutionsPreviewFragment.key.evolution.id", evolutionId);
        arguments.putString("EvolutionsPopularFragment.key.evolution.name", name);
        arguments.putString("EvolutionsPreviewFragment.key.evolution.year", year);
        EvolutionsPopularFragment fragment = new EvolutionsPopularFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    @Override
    @Generated
    public EvolutionsPopularPresenter getTracker() {
        return presenter;
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void showResults(List<Countable> items) {
        if (items == null || items.isEmpty()) {
            showEmptyState();
            adapter.setItems(buildPlaceholderItems());
        } else {
            adapter.setItems(items);
        }
    }

    private void showEmptyState() {
        layoutEmpty.setVisibility(View.VISIBLE);
        layoutTitleSwitch.setVisibility(View.GONE);
        imagePathExample.setImageBitmap(FbApplication.getResourceProvider().getBitmapByName("empty_evo_path_example"));
        textBuilderTitle.setText(String.format(FbApplication.getResourceProvider().getStringResource(R.string.evo_empty_no_players_builder_title), getEvolutionName()));
    }

    @Override
    public boolean isEmpty() {
        return isCardsMode;
    }

    @Override
    public boolean isLoading() {
        return isEnabled;
    }

    @OnClick(R.id.text_builder)
    void onBuilder() {
        FbApplication.getInstance().getNavigator().openBuilder();
    }

    public String getEvolutionName() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            return arguments.getString("EvolutionsPopularFragment.key.evolution.name");
        }

        return null;
    }

    public String getEvolutionId() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            return arguments.getString("EvolutionsPreviewFragment.key.evolution.id");
        }

        return null;
    }

    public String getEvolutionYear() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            return arguments.getString("EvolutionsPreviewFragment.key.evolution.year");
        }

        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ItemListAdapter(new PlayerDataClickListener());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_evolution_popular, container, false);
        ButterKnife.bind(this, view);
        setupRecycler();
        presenter.attachView(this);
        presenter.loadPlayers(getEvolutionId(), getEvolutionYear());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @OnClick(R.id.image_cards)
    void onImageCards() {
        isCardsMode = true;
        presenter.reloadPlayers(getEvolutionId(), getEvolutionYear());
        ViewUtils3.tintImage(imageCards, FbApplication.getResourceProvider().getColorResource(R.color.green_primary));
        ViewUtils3.tintImage(imageList, FbApplication.getResourceProvider().getColorResource(R.color.text_primary_dark_new));
    }

    @OnClick(R.id.image_list)
    void onImageList() {
        isCardsMode = false;
        presenter.reloadPlayers(getEvolutionId(), getEvolutionYear());
        ViewUtils3.tintImage(imageCards, FbApplication.getResourceProvider().getColorResource(R.color.text_primary_dark_new));
        ViewUtils3.tintImage(imageList, FbApplication.getResourceProvider().getColorResource(R.color.green_primary));
    }

    @Override
    public String getPageName() {
        return null;
    }

    public void updateAvailability(boolean isEnabled) {
        this.isEnabled = isEnabled && !PremiumUtils.isPremium();
        if (adapter == null || recyclerPlayers == null) {
            return;
        }

        if (!PremiumUtils.isPremium()) {
            // Keep the list from scrolling until the next layout pass has finished
            layoutManager.lockScrolling();
            recyclerPlayers.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (layoutManager != null) {
                        layoutManager.unlockScrolling();
                    }
                    recyclerPlayers.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof AdListItem) {
                ((AdListItem) adapter.getItem(i)).setEnabled(this.isEnabled);
                adapter.notifyItemChanged(i);
            }
        }
        recyclerPlayers.postDelayed(this::restoreScroll, 300);
    }

    private void restoreScroll() {
        if (layoutManager != null) {
            layoutManager.unlockScrolling();
        }
    }
}
