package com.renvevan.mvp.gallery_sets;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.ArrayList;
import java.util.List;

import lombok.Generated;

import app.core.GalleryCategory;
import app.core.CategoryAdapter;
import app.core.GallerySetsPresenter;
import app.core.ScreenEvent;
import app.core.GallerySetsView;
import app.core.AppServices;
import app.core.GallerySet;
import app.core.BaseFragment;
import app.core.ThemeUtils2;
import app.core.GallerySetItem;
import app.core.ItemListAdapter;

public class GallerySetsFragment extends BaseFragment implements GallerySetsView {
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    @Bind(R.id.text_screen_title)
    TextView textScreenTitle;

    @Bind(R.id.view_toolbar_space)
    View viewToolbarSpace;

    @Bind(R.id.edit_search)
    EditText editSearch;

    @Bind(R.id.image_clear)
    ImageView imageClear;

    @Bind(R.id.recycler_categories)
    RecyclerView recyclerCategories;

    @Bind(R.id.recycler_sets)
    RecyclerView recyclerSets;

    @Bind(R.id.text_no_data)
    TextView textNoData;

    private GallerySetsPresenter presenter = new GallerySetsPresenter();
    private CategoryAdapter categoryAdapter;
    private ItemListAdapter setsAdapter;
    private final TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String query = s == null ? "" : s.toString();
            if (imageClear != null) imageClear.setVisibility(query.isEmpty() ? View.GONE : View.VISIBLE);
            presenter.onSearchQueryChanged(query);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public String getPageName() {
        return FbApplication.getInstance().getStringResource(R.string.gallery_sets_title);
    }

    @Override
    public String getTitle2() {
        return "Gallery";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppServices.post(new ScreenEvent(getTitle2()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.screen_gallery_sets, container, false);
        ButterKnife.bind(this, v);
        recyclerCategories.setLayoutManager(new LinearLayoutManager(FbApplication.getAppContext(), LinearLayoutManager.HORIZONTAL, false));
        categoryAdapter = new CategoryAdapter(presenter::onCategorySelected);
        recyclerCategories.setAdapter(categoryAdapter);
        recyclerSets.setLayoutManager(new LinearLayoutManager(FbApplication.getAppContext()));
        setsAdapter = new ItemListAdapter();
        recyclerSets.setAdapter(setsAdapter);
        editSearch.setHint(FbApplication.getInstance().getStringResource(R.string.gallery_sets_search_hint));
        editSearch.addTextChangedListener(searchWatcher);
        editSearch.setFocusableInTouchMode(true);
        presenter.attachView(this);
        hideLoading();
        textScreenTitle.setText(getPageName());
        showEmptyState(textScreenTitle, viewToolbarSpace);
        showEmpty();
        presenter.loadData();
        return v;
    }

    @OnClick(R.id.image_clear)
    void onClearPressed() {
        editSearch.setText("");
    }

    @Override
    protected void startTracking() {
        super.startTracking();
        showMessage2(getPageName());
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    @Generated
    public GallerySetsPresenter getTracker() {
        return presenter;
    }

    @Override
    public void hideLoading() {
        ThemeUtils2.applyBackgroundColor(layoutMain, R.color.bg_main_light, R.color.bg_main_dark_new);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_screen_title, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_no_data, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyBackgroundDrawable(layoutMain, R.id.layout_search, R.drawable.bg_global_search_not_selected_light, R.drawable.bg_global_search_not_selected_dark);
        ThemeUtils2.applyImageTint(layoutMain, R.id.image_search, R.color.text_primary_light_new, R.color.text_primary_dark_new);
        ThemeUtils2.applyImageTint(layoutMain, R.id.image_clear, R.color.text_primary_light_new, R.color.text_primary_dark_new);
        ThemeUtils2.applyTextColor(layoutMain, R.id.edit_search, R.color.text_primary_light_new, R.color.text_primary_dark_new);
        ThemeUtils2.applyHintColor(layoutMain, R.id.edit_search, R.color.text_primary_light_new, R.color.text_primary_dark_new);
        ThemeUtils2.applyCursorDrawable(layoutMain, R.id.edit_search, R.drawable.popup_cursor_light, R.drawable.popup_cursor_dark);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (refreshing) presenter.startRefreshing();
        else presenter.stopRefreshing();
    }

    @Override
    public void showEmpty() {
        if (layoutMain == null) return;
        GalleryCategory selected = presenter.getSelectedCategory();
        boolean comingSoon = presenter.isComingSoon();
        recyclerCategories.setVisibility(selected != null && !comingSoon ? View.VISIBLE : View.GONE);
        if (selected != null) {
            categoryAdapter.setCategories(selected.getItems(), presenter.getSelectedItem());
        }
        List items = new ArrayList<>();
        for (GallerySet set : presenter.getSets()) {
            items.add(new GallerySetItem(set, presenter::onSetSelected, presenter::onSetDetailsSelected));
        }
        setsAdapter.setItems(items);
        if (comingSoon) {
            showMessage(R.string.gallery_sets_coming_soon);
        } else if (selected != null && items.isEmpty()) {
            showMessage(R.string.gallery_sets_search_empty);
        } else {
            textNoData.setVisibility(View.GONE);
        }
    }

    private void showMessage(int messageRes) {
        textNoData.setText(FbApplication.getInstance().getStringResource(messageRes));
        textNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
        layoutMain = null;
        textScreenTitle = null;
        viewToolbarSpace = null;
        editSearch = null;
        imageClear = null;
        recyclerCategories = null;
        recyclerSets = null;
        textNoData = null;
        categoryAdapter = null;
        setsAdapter = null;
    }
}
