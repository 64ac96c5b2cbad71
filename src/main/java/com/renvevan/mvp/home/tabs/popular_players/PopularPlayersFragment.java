/*
 * Provides a home tab that lists either popular or evolution players, chosen by an int type in the
 * fragment's arguments. Type 369 means evolution; a missing type falls back to 627 and is treated
 * as popular players. One PopularPlayersPresenter, created with the fragment, is returned by both
 * presenter getters and destroyed in onDestroyView. onCreateView binds the views before writing
 * the localized page name into the header title.
 */
package com.renvevan.mvp.home.tabs.popular_players;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.home.tabs.base.HomeTabBaseFragment;

import app.core.HomeTabPresenter;
import app.core.PopularPlayersPresenter;

public class PopularPlayersFragment extends HomeTabBaseFragment {

    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.divider)
    View divider;

    @Override
    protected int getLayoutId() {
        return R.layout.component_header_popular_players;
    }

    @Override
    public HomeTabPresenter getPresenter() {
        return presenter;
    }

    @Override
    public HomeTabPresenter getTabPresenter() {
        return presenter;
    }

    @Override
    public boolean isEvolution(){
        return getType() == 369;
    }

    /**
     * Without arguments or without the key this returns 627. Because 627 is not 369, isEvolution
     * is false and the fragment shows popular players.
     */
    private int getType() {
        if (getArguments() != null && getArguments().containsKey("PopularPlayersFragment.type.key")) {
            return getArguments().getInt("PopularPlayersFragment.type.key");
        }
        return 627;
    }

    /**
     * Returns fixed English titles, while getPageName returns the localized strings for the same
     * two cases.
     */
    @Override
    public String getTitle2() {
        if (isEvolution()){
            return "Evolution Players";
        }
        return "Popular Players";
    }

    @Override
    public String getPageName() {
        if (getType() == 369){
            return FbApplication.getDataController().getString(R.string.players_categories_evolution_players);
        }
        return FbApplication.getDataController().getString(R.string.home_popular_players);
    }

    private HomeTabPresenter presenter = new PopularPlayersPresenter();
    /**
     * The reload is posted to the button's UI queue instead of running inside the callback, so
     * loadData runs after the check-change handling has returned.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
            buttonView.post(() -> presenterOf(PopularPlayersFragment.this).loadData());
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before the setText call, because textTitle is null until ButterKnife
        // fills it.
        ButterKnife.bind(this, rootView);
        textTitle.setText(getPageName());
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.destroy();
    }

    /**
     * Static accessor that the anonymous checked-change listener uses to reach the presenter
     * field.
     */
    static HomeTabPresenter presenterOf(PopularPlayersFragment fragment) {
        return fragment.presenter;
    }
}
