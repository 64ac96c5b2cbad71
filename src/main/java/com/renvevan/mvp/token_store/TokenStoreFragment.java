/*
 * Hosts the token store screen: a horizontal currency picker above a tab pager whose child pages
 * include the earn and spend fragments. One ListPresenter lives for the whole fragment, and
 * children reach it through getTracker. It is attached to each new view in onCreateView and
 * unregistered in onDestroyView. The TokenStoreView callbacks this fragment implements pass earn
 * data and spend sections on to the matching child fragments. The selected tab and currency
 * survive recreation through the saved-state bundle, and the default currency from newInstance
 * applies only on a fresh start.
 */
package com.renvevan.mvp.token_store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import app.core.AppServices;
import app.core.BaseFragment;
import app.core.EarnData;
import app.core.ListPresenter;
import app.core.ScreenEvent;
import app.core.SpendInfoBinder;
import app.core.SpendSection;
import app.core.TokenStoreView;
import app.core.ThemeUtils2;
import app.core.TokenCurrency;
import app.core.TokenStorePagerAdapter;

public class TokenStoreFragment extends BaseFragment implements TokenStoreView {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    @Bind(R.id.text_screen_title)
    TextView textScreenTitle;

    @Bind(R.id.view_toolbar_space)
    View viewToolbarSpace;

    /**
     * Created with the fragment rather than the view, so presenter state outlives view recreation.
     */
    private ListPresenter controller = new ListPresenter();

    @Bind(R.id.recycler_currencies)
    RecyclerView recyclerCurrencies;

    @Bind(R.id.tabs)
    TabLayout tabs;

    @Bind(R.id.pager)
    ViewPager pager;

    private TokenStoreCurrencyAdapter currencyAdapter;

    private TokenStorePagerAdapter pagerAdapter;
    /**
     * -1 means no tab chosen yet; onCreateView then falls back to
     * TokenStorePagerAdapter.DEFAULT_TAB.
     */
    private int selectedTab = -1;

    public TokenStoreFragment() {
    }

    /**
     * The default currency travels in the arguments, so it is still there if the system recreates
     * the fragment.
     */
    public static TokenStoreFragment newInstance(int defaultCurrency) {
        Bundle args = new Bundle();
        args.putInt("TokenStoreFragment.default.currency.key", defaultCurrency);
        TokenStoreFragment fragment = new TokenStoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public ListPresenter getTracker() {
        return controller;
    }

    @Override
    public void setPlayers(List<TokenCurrency> players, int selectedIndex) {
        currencyAdapter.setItems(players, selectedIndex);
    }

    /**
     * Applies the light or dark theme to the header, labels, tabs and divider. It then refreshes
     * the currency rows and re-themes the child pages.
     */
    @Override
    public void showEmpty() {
        ThemeUtils2.applyBackground(layoutMain, R.color.bg_main_light, R.color.bg_main_dark_new);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_screen_title, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_expires_label, R.color.text_secondary_light, R.color.text_secondary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_reset_label, R.color.text_secondary_light, R.color.text_secondary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_limit_label, R.color.text_secondary_light, R.color.text_secondary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_expires_value, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_reset_value, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_limit_value, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTabTextColors(layoutMain, R.id.tabs, R.color.text_tabs_light, R.color.text_tabs_light, R.color.text_secondary_dark_new, R.color.text_primary_dark_new, ThemeUtils2.isDarkTheme());
        ThemeUtils2.applyTabIndicatorColor(layoutMain, R.id.tabs, R.color.text_tabs_light, R.color.green_primary);
        ThemeUtils2.applyViewBackground(layoutMain, R.id.divider, R.color.popup_lines_light, R.color.popup_lines_dark);
        if (currencyAdapter != null) {
            currencyAdapter.refreshItems();
        }
        refreshChildThemes();
    }

    /**
     * Only child pages now held by the child fragment manager receive the data. A page created
     * later reads it in its own onCreateView.
     */
    @Override
    public void showFilter(@Nullable EarnData data) {
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof TokenStoreEarnFragment) {
                ((TokenStoreEarnFragment) fragment).setStoreData(data);
            }
        }
    }

    @Override
    public void showSquad(@Nullable SpendSection spendSection) {
        // The spend info header is bound even when spendSection is null; the binder then gets null
        // info.
        SpendInfoBinder.bind(layoutMain.getContext(), layoutMain, spendSection == null ? null : spendSection.getInfo());
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof TokenStoreSpendFragment) {
                ((TokenStoreSpendFragment) fragment).setData(spendSection);
            }
        }
    }

    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            controller.showLoading();
        } else {
            controller.hideLoading();
        }
    }

    @Override
    public String getTitle2() {
        return "Token Store";
    }

    @Override
    public String getPageName() {
        return FbApplication.getDataController().getString(R.string.token_store_title);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppServices.register(new ScreenEvent(getTitle2()));
        Bundle extras = getArguments();
        // Applied only on a fresh start; after recreation the saved currency is restored in
        // onCreateView instead.
        if (savedInstanceState == null && extras != null && extras.containsKey("TokenStoreFragment.default.currency.key")) {
            controller.setFallbackId(extras.getInt("TokenStoreFragment.default.currency.key"));
        }
        // Built once per fragment on the child fragment manager and reused by every view the
        // fragment creates.
        pagerAdapter = new TokenStorePagerAdapter(getChildFragmentManager());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_token_store, container, false);
        ButterKnife.bind(this, view);
        recyclerCurrencies.setLayoutManager(new LinearLayoutManager(
                FbApplication.getInstance(),
                RecyclerView.HORIZONTAL,
                false
        ));
        // Tapping a currency hands it to the presenter's selectItem.
        currencyAdapter = new TokenStoreCurrencyAdapter(controller::selectItem);
        recyclerCurrencies.setAdapter(currencyAdapter);
        // A saved bundle wins over the value kept from onDestroyView; when neither holds a tab,
        // DEFAULT_TAB is used.
        if (savedInstanceState != null) {
            selectedTab = savedInstanceState.getInt("token_store_selected_tab", selectedTab);
        }
        if (selectedTab < 0) {
            selectedTab = TokenStorePagerAdapter.DEFAULT_TAB;
        }
        setupViewPager();
        // The currency adapter and pager are set up before the presenter is attached, so a
        // callback such as setPlayers finds them ready. The saved currency is restored before
        // refreshView, and the subscription starts last.
        controller.attachView(this);
        if (savedInstanceState != null) {
            controller.restoreSelection(savedInstanceState.getInt("token_store_selected_currency", -1));
        }
        controller.refreshView();
        showEmpty();
        textScreenTitle.setText(getPageName());
        showEmptyState(textScreenTitle, viewToolbarSpace);
        controller.subscribeList();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Remembering the current page lets a view rebuilt without a saved bundle reopen the same
        // tab.
        selectedTab = pager.getCurrentItem();
        controller.unregisterScreen();
        layoutMain = null;
        textScreenTitle = null;
        viewToolbarSpace = null;
        recyclerCurrencies = null;
        tabs = null;
        pager = null;
        currencyAdapter = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // pager is null when state is saved after onDestroyView; selectedTab then keeps the value
        // captured there.
        if (pager != null) {
            selectedTab = pager.getCurrentItem();
        }
        outState.putInt("token_store_selected_tab", selectedTab);
        outState.putInt("token_store_selected_currency", controller.getSelectedId());
        super.onSaveInstanceState(outState);
    }

    private void setupViewPager() {
        pager.setAdapter(pagerAdapter);
        // Keeps up to two pages on each side of the current one alive, so child-fragment loops
        // such as showFilter and refreshChildThemes reach the neighbouring pages too.
        pager.setOffscreenPageLimit(2);
        tabs.setupWithViewPager(pager);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Recorded on each tab change, so saving state or destroying the view keeps the
                // latest tab.
                selectedTab = tab.getPosition();
                controller.onTabChanged();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Applied without animation so the restored tab appears at once.
        pager.setCurrentItem(selectedTab, false);
    }

    /**
     * Re-themes each earn and spend child page; other child fragments are skipped.
     */
    private void refreshChildThemes() {
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof TokenStoreSpendFragment) {
                ((TokenStoreSpendFragment) fragment).applyTheme();
            } else if (fragment instanceof TokenStoreEarnFragment) {
                ((TokenStoreEarnFragment) fragment).applyTheme();
            }
        }
    }

    /**
     * Passes the page name to showMessage2 each time tracking starts.
     */
    @Override
    protected void startTracking() {
        super.startTracking();
        showMessage2(getPageName());
    }

}
