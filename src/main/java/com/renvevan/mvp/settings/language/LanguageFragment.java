/*
 * Shows the available languages in a RecyclerView on a settings screen. Each fragment instance
 * owns one presenter and one adapter. When its view is created, it binds its views, attaches
 * itself to the presenter as the LanguageView, connects the adapter and applies light or dark
 * background colours. showLanguages hands whatever list it gets to that adapter.
 */
package com.renvevan.mvp.settings.language;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.EventBus;
import com.renvevan.FbApplication;
import com.renvevan.R;
import app.core.ScreenViewEvent;
import com.renvevan.mvp.language.LanguageSelectListener;
import app.core.BaseFragment;
import core.LanguagePresenter;
import com.renvevan.ui.base.list.LanguageAdapter;
import com.renvevan.ui.base.list.LanguageListItem;
import com.renvevan.util.ThemeHelper;

import java.util.List;

public class LanguageFragment extends BaseFragment implements LanguageView {

    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.recycler_languages) RecyclerView recyclerLanguages;

    private LanguagePresenter presenter = new LanguagePresenter();
    /**
     * Held as a field, so every RecyclerView built by onCreateView is given this same adapter and
     * the items it already holds.
     */
    private LanguageAdapter adapter = new LanguageAdapter(new LanguageSelectListener());

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Posted from onCreate, before any view exists, so rebuilding the view does not post the
        // event again; it uses the fixed title from getTitle2.
        EventBus.post(new ScreenViewEvent(getTitle2()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_settings_language, container, false);
        // Must run before the presenter and RecyclerView are touched, since layoutMain and
        // recyclerLanguages stay null until bound.
        ButterKnife.bind(this, view);
        presenter.attachView(this);
        recyclerLanguages.setAdapter(adapter);
        recyclerLanguages.setLayoutManager(new LinearLayoutManager(FbApplication.getAppContext()));
        applyTheme();
        return view;
    }

    public void applyTheme() {
        ThemeHelper.applyBackground(layoutMain, R.color.bg_main_light, R.color.bg_main_dark);
    }

    @Override
    public void showLanguages(List<LanguageListItem> items) {
        adapter.setItems(items);
    }

    @Override
    public String getPageName() {
        // The localized drawer string names the page, unlike the untranslated title used for the
        // screen-view event.
        return FbApplication.getInstance().getLocalizedString(R.string.drawer_settings);
    }

    public boolean isTrackingEnabled() {
        return true;
    }

    public boolean isDrawerVisible() {
        return true;
    }

    @Override
    public LanguagePresenter getTracker() {
        return presenter;
    }

    @Override
    public String getTitle2() {
        return "Settings Language";
    }
}
