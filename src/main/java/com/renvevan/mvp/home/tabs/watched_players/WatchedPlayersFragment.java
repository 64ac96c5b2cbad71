/*
 * Provides a home tab that shows watched players, backed by a PlayerSearchPresenter that is
 * destroyed with the view. The header's clear controls open a confirmation dialog. Confirming
 * empties the stored watched list, requests a fresh player search and logs a tracking event.
 * Loading starts in onCreateView, and the info text is shown, only when the app's current screen
 * id is 169 or 397.
 */
package com.renvevan.mvp.home.tabs.watched_players;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.home.tabs.base.HomeTabBaseFragment;

import java.util.ArrayList;

import app.core.AppServices;
import app.core.ConfirmDialogParams;
import app.core.DialogEventHandler;
import app.core.HomeTabPresenter;
import app.core.PlayerSearchPresenter;
import app.core.PreferencesManager;
import app.core.SearchPlayersRequest;
import app.core.TrackCommonEvent;

public class WatchedPlayersFragment extends HomeTabBaseFragment {

    @Bind(R.id.text_title)
    TextView textTitle;

    /**
     * The show-title flag goes into the fragment arguments, which the framework keeps when it
     * recreates the fragment.
     */
    public static WatchedPlayersFragment newInstance(boolean showTitle) {
        Bundle args = new Bundle();
        args.putBoolean("WatchedPlayersFragment.key.show.title", showTitle);
        WatchedPlayersFragment fragment = new WatchedPlayersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.component_header_watched_players;
    }

    @Override
    public HomeTabPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getInfoTextId() {
        return R.id.text_watched_info;
    }

    @Override
    public HomeTabPresenter getTabPresenter() {
        return presenter;
    }

    /**
     * True only on screen ids 169 and 397, the same check that onCreateView uses to decide whether
     * to load.
     */
    @Override
    public boolean shouldShowInfo() {
        return FbApplication.getInstance().getCurrentScreenId() == 169 || FbApplication.getInstance().getCurrentScreenId() == 397;
    }

    @Override
    public String getTitle2() {
        return "Watched Players";
    }

    @Override
    public String getPageName() {
        return FbApplication.getDataController().getString(R.string.home_watched_players);
    }

    private HomeTabPresenter presenter = new PlayerSearchPresenter();

    @OnClick(R.id.image_clear)
    void onClear() {
        // Builds the dialog from four localized strings (question, message, delete label, cancel
        // label) and two flags. Only the third-button callback does any work, so every other
        // outcome leaves the watched list untouched.
        AppServices.register(new ConfirmDialogParams(FbApplication.getDataController().getString(R.string.players_categories_are_you_sure),
                FbApplication.getDataController().getString(R.string.players_categories_delete_all_watched),
                FbApplication.getDataController().getString(R.string.players_categories_delete),
                FbApplication.getDataController().getString(R.string.players_categories_cancel), true, false, new DialogEventHandler.MessageCallback() {
            @Override
            public void onFirstButton() {

            }

            @Override
            public void onSecondButton() {

            }

            @Override
            public void onThirdButton() {
                // The empty list is saved before the search request is sent, so a reload triggered
                // by that request reads the cleared list. The tracking event follows.
                PreferencesManager.saveWatchedPlayers(new ArrayList<>());
                AppServices.register(new SearchPlayersRequest(true));
                AppServices.register(new TrackCommonEvent("Watched_delete_all"));
            }

            @Override
            public void onCancel() {

            }
        }));
    }

    @OnClick(R.id.text_all)
    void onClearText() {
        // Tapping the text_all label runs the same confirmation flow as the clear icon.
        onClear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        // On any other screen no load is started here, even though the view is created.
        if (FbApplication.getInstance().getCurrentScreenId() == 169 || FbApplication.getInstance().getCurrentScreenId() == 397) {
            presenter.loadData();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is destroyed with the view; it is the same instance that the field created
        // when the fragment was constructed.
        presenter.destroy();
    }
}
