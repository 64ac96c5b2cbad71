/*
 * Runs the favorites screen around a search field. Typing drives the presenter, and the presenter
 * calls back into this fragment through the overridden view methods to clear or show the field,
 * raise the keyboard or reapply the theme. onCreateView binds the views and attaches the
 * presenter. It then sets the app bar and title, installs the search watcher, focuses the field,
 * calls requestClose and applies the theme. onDestroyView removes the watcher before detaching the
 * presenter. The clear button empties the field without starting a search and calls openFavorites.
 */
package com.renvevan.mvp.favorites;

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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.google.android.material.appbar.AppBarLayout;

import lombok.Getter;

import app.core.AppServices;
import app.core.BaseFragment;
import app.core.FavoritesPresenter;
import app.core.FavoritesView;
import app.core.ScreenContract;
import app.core.ScreenEvent;
import app.core.ShowSoftKeyboardEvent;
import app.core.ThemeUtils2;

public class FavoritesFragment extends BaseFragment implements FavoritesView, ScreenContract {

    @Bind(R.id.search_panel_value)
    EditText valueEditText;
    @Bind(R.id.search_panel_clear)
    ImageView valueClearButton;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.text_screen_title)
    TextView textScreenTitle;
    @Bind(R.id.view_toolbar_space)
    View viewToolbarSpace;

    @Getter
    private FavoritesPresenter presenter = new FavoritesPresenter();
    /**
     * Kept in a field so the very same instance can be removed and re-added around programmatic
     * text changes. Only onTextChanged does any work.
     */
    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // A null sequence is treated as empty text.
            String text = charSequence == null ? "" : charSequence.toString();
            valueClearButton.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
            // Searching starts from three characters
            if (text.length() > 2) {
                presenter.onSearch(text);
            } else if (text.length() > 0) {
                // One or two characters only show the search state and run no query. For example,
                // "ab" calls showSearch, while "abc" calls onSearch("abc"). Empty text calls
                // neither method, so deleting everything only hides the clear button.
                presenter.showSearch();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public void clearSearch(boolean withTextwatcher) {
        valueClearButton.setVisibility(View.GONE);
        // With true, the watcher is detached around setText(null), so clearing does not reach
        // onTextChanged. With false, the watcher sees length 0, which hides the clear button and
        // calls no presenter method.
        if (withTextwatcher) {
            valueEditText.removeTextChangedListener(searchWatcher);
            valueEditText.setText(null);
            valueEditText.addTextChangedListener(searchWatcher);
        } else {
            valueEditText.setText(null);
        }
    }

    @Override
    public void showSearchField() {
        valueEditText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showKeyboard() {
        // Schedules a ShowSoftKeyboardEvent for the search field with a 1000 ms delay instead of
        // showing the keyboard at once.
        AppServices.registerDelayed(new ShowSoftKeyboardEvent(valueEditText), 1000L);
    }

    @Override
    public void applyTheme() {
        // Each call gives a light and a dark color resource for one view. The id-based calls find
        // their target as a child of layoutMain.
        ThemeUtils2.applyBackground(layoutMain, R.color.bg_main_light, R.color.bg_main_dark);
        ThemeUtils2.applyBackground(appBarLayout, R.color.bg_main_light, R.color.bg_main_dark);
        ThemeUtils2.applyEditTextColor(layoutMain, R.id.search_panel_value, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyHintColor(layoutMain, R.id.search_panel_value, R.color.text_secondary_light, R.color.text_secondary_dark);
        ThemeUtils2.applyImageTint(layoutMain, R.id.search_panel_clear, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyChildBackground(layoutMain, R.id.divider, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_screen_title, R.color.text_primary_light, R.color.text_primary_dark);
    }

    @Override
    public String getTitle2() {
        return "Favorites";
    }

    @Override
    public String getPageName() {
        return FbApplication.getInstance().getLocalizedString(R.string.favorites_title);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppServices.post(new ScreenEvent(getTitle2()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_favorites, container, false);
        ButterKnife.bind(this, view);
        presenter.attach(this);
        setupAppBar(appBarLayout, presenter);
        textScreenTitle.setText(getPageName());
        // Added here and removed in onDestroyView, so each view carries exactly one copy of the
        // watcher.
        valueEditText.addTextChangedListener(searchWatcher);
        valueEditText.setFocusableInTouchMode(true);
        valueEditText.requestFocus();
        presenter.requestClose();
        applyTheme();
        showEmptyState(textScreenTitle, viewToolbarSpace);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The watcher is removed before detach, so no late text change reaches a detached
        // presenter.
        valueEditText.removeTextChangedListener(searchWatcher);
        presenter.detach();
    }

    @Override
    public boolean onBackPressed() {
        // The presenter decides whether the back press is consumed, and its answer is returned
        // unchanged.
        return presenter.handleBack();
    }

    @OnClick(R.id.search_panel_clear)
    public void onClear() {
        // Passing true keeps the cleared text away from the watcher, so openFavorites is the only
        // presenter call a clear tap makes.
        clearSearch(true);
        presenter.openFavorites();
    }
}
