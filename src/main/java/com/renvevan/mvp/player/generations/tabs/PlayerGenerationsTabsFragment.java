/*
 * Hosts the tabbed generations screen for one player, whose id and name come from the fragment
 * arguments under the two public keys. onCreate posts a screen event. onCreateView binds the
 * views, attaches the presenter, builds the pager adapter from the arguments if none exists, links
 * it to the tab strip and applies the colours. onDestroyView detaches the presenter and releases
 * and drops the adapter, so the next onCreateView builds a fresh one.
 */
package com.renvevan.mvp.player.generations.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.google.android.material.tabs.TabLayout;

import java.util.Locale;

import lombok.Getter;

import app.core.BaseFragment;
import x.PlayerGenerationsPagerAdapter;
import x.PlayerGenerationsTabsPresenter;
import x.PlayerGenerationsTabsView;
import x.RtlUtils;
import x.EventDispatcher;
import app.core.ScreenEvent;
import x.ThemeUtils;

public class PlayerGenerationsTabsFragment extends BaseFragment implements PlayerGenerationsTabsView {

    /**
     * Callers store the player id and name in the arguments Bundle under these keys. The getters
     * below return null when the Bundle or the key is absent.
     */
    public static String playerIdKey = "PlayerGenerationsTabsFragment.KEY.ID";
    public static String playerNameKey = "PlayerGenerationsTabsFragment.KEY.NAME";
    @Getter
    private PlayerGenerationsTabsPresenter presenter = new PlayerGenerationsTabsPresenter();
    private PlayerGenerationsPagerAdapter pagerAdapter;
    @Bind(R.id.tabs)
    TabLayout tabLayout;
    @Bind(R.id.pager_tabs)
    ViewPager tabsPager;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    private String getPlayerId() {
        Bundle arguments = getArguments();

        if (arguments != null && arguments.containsKey(playerIdKey)) {
            return arguments.getString(playerIdKey);
        }
        return null;
    }

    private String getPlayerName() {
        Bundle arguments = getArguments();

        if (arguments != null && arguments.containsKey(playerNameKey)) {
            return arguments.getString(playerNameKey);
        }
        return null;
    }

    private void setupPager() {
        tabsPager.setAdapter(pagerAdapter);
        // Keeps three pages on each side of the current page alive, so moving between nearby tabs
        // does not recreate their fragments.
        tabsPager.setOffscreenPageLimit(3);
        // This must follow setAdapter, because the tab strip builds its tabs from the pager's
        // adapter.
        tabLayout.setupWithViewPager(tabsPager);
        // In a right-to-left layout that is also reversed, the pager opens on the last tab; with
        // four tabs, getTabCount() minus one selects item 3.
        if (RtlUtils.isRtl() && RtlUtils.isReversed()) {
            tabsPager.setCurrentItem(tabLayout.getTabCount() - 1);
        }
    }

    @Override
    public String getScreenName() {
        return "Evolutions Details";
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public String getPageName() {

        // The title resource serves as the format pattern and the player name is its single
        // argument; Locale.ENGLISH keeps the formatting the same on every device locale.
        return String.format(Locale.ENGLISH, FbApplication.getInstance().getStringResource(R.string.generations_player_generations_title), getPlayerName());
    }

    @Override
    public void applyTheme() {
        ThemeUtils.setBackgroundColor(layoutMain, R.color.bg_main_dark, R.color.bg_main_dark);
        ThemeUtils.setTextColor(layoutMain, R.id.tabs, R.color.text_tabs_dark, R.color.text_tabs_dark);
        ThemeUtils.setTintColor(layoutMain, R.id.tabs, R.color.text_tabs_dark, R.color.text_tabs_dark);
        ThemeUtils.setDividerColor(layoutMain, R.id.divider, R.color.popup_lines_dark, R.color.popup_lines_dark);
        ThemeUtils.setTextPrimaryColor(layoutMain, R.id.text_screen_title, R.color.text_primary_dark, R.color.text_primary_dark);
    }

    @Override
    public boolean shouldShowToolbar() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventDispatcher.post(new ScreenEvent(getScreenName()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_player_generations_tabs, container, false);
        ButterKnife.bind(this, view);
        presenter.attachView(this);

        // The null check prevents a second adapter while one exists. Once onDestroyView clears it,
        // the next view creation builds a new one from the current arguments.
        if (pagerAdapter == null) {
            pagerAdapter = new PlayerGenerationsPagerAdapter(getChildFragmentManager(), getArguments(), getPlayerId(), getPlayerName());
        }
        setupPager();
        applyTheme();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
        // Releasing and nulling the adapter here ties its lifetime to the view rather than to the
        // fragment.
        if (pagerAdapter != null) {
            pagerAdapter.release();
            pagerAdapter = null;
        }
    }
}
