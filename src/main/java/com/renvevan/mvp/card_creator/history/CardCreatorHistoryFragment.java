package com.renvevan.mvp.card_creator.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;

import java.util.List;

import lombok.Generated;

import app.core.AppServices;
import app.core.BaseFragment;
import app.core.CardCreatorClickListener;
import app.core.CardCreatorEntry;
import app.core.CardCreatorHistoryPresenter;
import app.core.CardCreatorHistoryView;
import app.core.CardCreatorItem;
import app.core.Countable;
import app.core.ItemListAdapter;
import app.core.ScreenEvent;
import app.core.ViewUtils3;

public class CardCreatorHistoryFragment extends BaseFragment implements CardCreatorHistoryView {

    CardCreatorHistoryPresenter presenter = new CardCreatorHistoryPresenter();
    private ItemListAdapter adapter;

    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.text_title)
    TextView textTitle;

    private void setupRecycler() {
        adapter = new ItemListAdapter(new CardCreatorClickListener(presenter));
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new GridLayoutManager(FbApplication.getAppContext(), 3));
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    @Generated
    public CardCreatorHistoryPresenter getTracker() {
        return presenter;
    }

    @Override
    public void showItems(List<Countable> allItems) {
        adapter.setItems(allItems);
    }

    @Override
    public void removeItemMatching(String searchText) {
        if (adapter == null || searchText == null) {
            return;
        }
        int index = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (!(adapter.getItem(i) instanceof CardCreatorItem)) {
                continue;
            }
            CardCreatorItem item = (CardCreatorItem) adapter.getItem(i);
            CardCreatorEntry entry = item.getEntry();
            if (entry == null) {
                continue;
            }
            if (ViewUtils3.matchesQuery(entry.getSearchText(), searchText)) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            adapter.removeItemDelayed(index);
        }
    }

    @Override
    public String getTitle2() {
        return "Card Generator History";
    }

    @Override
    public String getPageName() {
        return FbApplication.getInstance().getString(R.string.card_creator_history_title);
    }

    @OnClick(R.id.image_back)
    void onBack() {
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().navigateUp();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppServices.register(new ScreenEvent(getTitle2()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.screen_card_creator_history, container, false);
        ButterKnife.bind(this, view);
        textTitle.setText(getPageName());
        setupRecycler();
        presenter.attachView(this);
        presenter.loadItems();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public boolean onBackPressed() {
        onBack();
        return true;
    }
}
