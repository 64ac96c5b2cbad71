package com.renvevan.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.Squad;
import com.renvevan.mvp.home.HomeFragmentNew;
import com.renvevan.mvp.notifications.market.add_market.dialog.NotificationMarketOptionsDialog;
import com.renvevan.mvp.notifications.players.add_player.dialog.NotificationPlayerOptionsDialog;
import com.renvevan.mvp.notifications.sbc.dialog.NotificationSbcOptionsDialog;
import com.renvevan.mvp.player_graps_activity.PlayerGraphsActivity;
import com.renvevan.mvp.filtered_search.FilteredSearchFragment;
import com.renvevan.mvp.search_and_filters.SearchAndFiltersFragment;
import com.renvevan.mvp.search_and_filters.filter.FilterFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;

import app.core.AccountChangedEvent;
import app.core.AppServices;
import app.core.BaseFragment;
import app.core.CloseMenuEvent;
import app.core.EmptyState;
import app.core.FilterListEvent;
import app.core.FilterListSentEvent;
import app.core.FragmentCloseRequest;
import app.core.FragmentRequest;
import app.core.LoginRefreshEvent;
import app.core.Marker3;
import app.core.MarketNotification;
import app.core.MenuItem2;
import app.core.NavigateClearTopEvent;
import app.core.NavigateEvent;
import app.core.NavigationEvent;
import app.core.PlayerPriceAlert;
import app.core.PlayerDataEvent;
import app.core.OpenBuilderEvent;
import app.core.RecyclerTouchEvent;
import app.core.RefreshUserEvent;
import app.core.ReloadLanguageEvent;
import app.core.ResetFiltersEvent;
import app.core.RestartAppEvent;
import app.core.SbcNotification;
import app.core.ScreenRouter;
import app.core.SelectTabEvent;
import app.core.SelectionToggleEvent;
import app.core.ShowEvolutionMenuEvent;
import app.core.ShowMoreMenuEvent;
import app.core.ShowPlayersMenuEvent;
import app.core.ShowSbcMenuEvent;
import app.core.ShowSquadBuilderMenuEvent;
import app.core.ShowTacticsMenuEvent;
import app.core.StartActivityEvent;
import app.core.StartUpdateEvent;
import app.core.ToggleFilterDrawerEvent;
import app.core.ToggleFilterPanelEvent;
import app.core.TrackCommonEvent;
import app.core.ViewUtils3;

import x.OpenFiltersEvent;

/**
 * Presenter of GlobalActivity. It performs the fragment switches that FragmentRequest,
 * FragmentCloseRequest and NavigationEvent ask for: every screen is added on top of the one
 * below it in main_container, and the search screen sits in container_search_and_filters.
 */
public class MainPresenter {
    private GlobalActivity activity;
    private GlobalActivity.StateListener stateListener;
    private final ScreenRouter router = new ScreenRouter();

    private long currentScreenId = 0L;
    private Class currentScreenClass = null;
    private boolean keyboardVisible = false;
    private int keyboardHeight = 0;
    private boolean tableMode = false;
    private boolean loading = false;
    private boolean maintenance = false;

    public void attach(GlobalActivity activity) {
        this.activity = activity;
        if (!AppServices.isRegistered(this)) {
            AppServices.registerSticky(this);
        }
    }

    public void detach() {
        unregisterEvents();
        activity = null;
        stateListener = null;
    }

    public void unregisterEvents() {
        if (AppServices.isRegistered(this)) {
            AppServices.unregister(this);
        }
    }

    private FragmentManager getFragmentManager() {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }
        return activity.getSupportFragmentManager();
    }

    /**
     * Adds fragment on top of main_container under tag, on the back stack, so back returns to the
     * screen below it.
     */
    public void showFragment(Fragment fragment, String tag) {
        FragmentManager manager = getFragmentManager();
        if (manager == null || fragment == null) {
            return;
        }
        AppServices.post(new RecyclerTouchEvent());
        manager.beginTransaction()
                .add(R.id.main_container, fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    /**
     * Removes every open screen with this tag, so a screen that is opened again shows once.
     */
    public void removeFragment(String tag) {
        FragmentManager manager = getFragmentManager();
        if (manager == null || tag == null) {
            return;
        }
        Fragment fragment = manager.findFragmentByTag(tag);
        // A removed screen kept by the back stack is still found by its tag, so only added ones count.
        while (fragment != null && fragment.isAdded()) {
            manager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
            fragment = manager.findFragmentByTag(tag);
        }
    }

    private void openFragment(Class<? extends Fragment> fragmentClass, Bundle bundle) {
        if (fragmentClass == null) {
            return;
        }
        try {
            Fragment fragment = fragmentClass.newInstance();
            if (bundle != null) {
                fragment.setArguments(bundle);
            }
            showFragment(fragment, fragmentClass.getName());
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FragmentRequest request) {
        if (request.getFragmentClass() == HomeFragmentNew.class) {
            openHome();
            return;
        }
        openFragment(request.getFragmentClass(), request.getBundle());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NavigationEvent event) {
        openFragment(event.getFragmentClass(), event.getBundle());
    }

    /**
     * A screen's view was created: it is the current screen, and the top bar and its title follow it
     * (home opens outside the back stack, so no back stack change names it).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NavigateEvent event) {
        currentScreenClass = event.getFragmentClass();
        if (activity != null) {
            activity.updateTopBar(activity.getCurrentFragment());
            activity.refreshTitleFromFragment();
        }
    }

    /**
     * A screen was destroyed: the one now on top of main_container becomes current again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NavigateClearTopEvent event) {
        if (currentScreenClass == event.getFragmentClass()) {
            currentScreenClass = null;
        }
        currentScreenClass = getCurrentScreenClass();
        if (activity != null) {
            activity.updateTopBar(activity.getCurrentFragment());
        }
    }

    /**
     * A menu row or a home tile asks for a section: it opens as a tap on that menu item does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenBuilderEvent event) {
        if (event.getMenuItem() != null) {
            router.onItemClick(event.getMenuItem());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FragmentCloseRequest request) {
        if (request.getFragmentClass() != null) {
            removeFragment(request.getFragmentClass().getName());
            // A removal changes no back stack entry, so the screen beneath takes its bars and title here.
            if (activity != null) {
                activity.onFragmentViewDestroyed();
            }
        }
    }

    /**
     * The picked language is stored already: the app's locale is applied again and the texts are
     * read through a data controller built on it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReloadLanguageEvent event) {
        FbApplication.getInstance().initContext();
        FbApplication.getInstance().initDataController();
    }

    /**
     * The main window starts again, so every screen is built in the new language.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RestartAppEvent event) {
        if (activity != null) {
            activity.restartApp();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StartActivityEvent event) {
        if (activity != null && event.getIntent() != null) {
            activity.startActivity(event.getIntent());
        }
    }

    /**
     * The price graph's full-screen button: the graphs screen for that player.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayerDataEvent event) {
        AppServices.removeStickyEvent(PlayerDataEvent.class);
        if (activity != null) {
            activity.startActivity(new Intent(activity, PlayerGraphsActivity.class).putExtra("key.extra.player.id", event.getPlayerId()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StartUpdateEvent event) {
        if (activity != null) {
            activity.openStorePage();
        }
    }

    /**
     * The user left for the register or login page: the user is read again when the window
     * resumes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginRefreshEvent event) {
        FbApplication.getInstance().setLoginRefreshPending(true);
    }

    /**
     * Startup finished (StartupEventHandler): the side menu shows the current user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyState event) {
        if (activity != null) {
            activity.showEmptyState();
        }
    }

    /**
     * The logged-in user may have changed: the side menu and the streak follow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshUserEvent event) {
        if (activity != null) {
            activity.refreshUser();
        }
    }

    /**
     * The user logged out (the profile's log out, a deleted account): the stored user goes, so the
     * app is signed out.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResetFiltersEvent event) {
        FbApplication.getDataController().setUser(null);
    }

    /**
     * The profile was left (its back arrow, or a log out): it closes, back to the screen beneath.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AccountChangedEvent event) {
        if (activity != null) {
            activity.navigateUp();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseMenuEvent event) {
        if (activity != null) {
            activity.closeBurgerMenu();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowPlayersMenuEvent event) {
        openSubMenu(MenuItem2.PLAYERS);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowSbcMenuEvent event) {
        openSubMenu(MenuItem2.SBC);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowSquadBuilderMenuEvent event) {
        openSubMenu(MenuItem2.CUSTOM_SQUAD_BUILDER);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowEvolutionMenuEvent event) {
        openSubMenu(MenuItem2.EVOLUTION_SUB_MENU);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowTacticsMenuEvent event) {
        openSubMenu(MenuItem2.TACTICS);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowMoreMenuEvent event) {
        if (activity != null) {
            activity.openBurgerMenu();
        }
    }

    private void openSubMenu(MenuItem2 item) {
        if (activity != null) {
            activity.openSubMenu(item);
        }
    }

    /**
     * The first start runs the startup sequence (StartupEventHandler): home, and the platform
     * chooser over it until a platform is picked on this install.
     */
    public void onActivityCreated() {
        FragmentManager manager = getFragmentManager();
        if (manager == null) {
            return;
        }
        if (manager.findFragmentById(R.id.main_container) != null) {
            return;
        }
        AppServices.register(new Marker3());
    }

    /**
     * Closes every screen of the menu's list except Home, and every other screen over them with its
     * back stack entry, and shows Home if it is not open. Home lies at the bottom of main_container
     * and stays off the back stack, so back never removes it.
     */
    public void openHome() {
        for (Class<? extends BaseFragment> cls : ScreenRouter.fragmentClasses) {
            if (cls != HomeFragmentNew.class) {
                removeFragment(cls.getName());
            }
        }
        FragmentManager manager = getFragmentManager();
        if (manager == null) {
            return;
        }
        // Home is added before the pop runs, so the back stack change of the pop finds it and
        // opens no second one.
        if (manager.findFragmentByTag(HomeFragmentNew.class.getName()) == null) {
            manager.beginTransaction()
                    .add(R.id.main_container, new HomeFragmentNew(), HomeFragmentNew.class.getName())
                    .commitAllowingStateLoss();
        }
        // The search, a filtered list, a screen off the menu's list: nothing stays beneath home.
        manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public void openSection(MenuItem2 item) {
        router.onItemClick(item);
    }

    public void openPackScanner() {
        router.onItemClick(MenuItem2.SCANNER);
    }

    public void openScanner(String source) {
        router.onItemClick(MenuItem2.SCANNER);
    }

    public Class getCurrentScreenClass() {
        FragmentManager manager = getFragmentManager();
        if (manager != null) {
            Fragment fragment = manager.findFragmentById(R.id.main_container);
            if (fragment != null) {
                return fragment.getClass();
            }
        }
        return currentScreenClass;
    }

    public void setCurrentScreenId(long id) {
        currentScreenId = id;
    }

    /**
     * A back stack change: the screen now on top of main_container, or none when back closed the
     * last one, and home, which lies beneath every screen, shows again.
     */
    public void onScreenChanged(Fragment fragment) {
        if (fragment == null) {
            openHome();
            if (activity != null) {
                activity.updateBottomBarSelection(MenuItem2.HOME);
            }
        }
        currentScreenClass = fragment != null ? fragment.getClass() : null;
        if (fragment instanceof BaseFragment && activity != null) {
            activity.updateTopBar((BaseFragment) fragment);
        }
    }

    public void onBackPressed() {
        if (stateListener != null) {
            stateListener.onDismissed();
        }
        if (activity != null) {
            activity.navigateBack();
        }
    }

    /**
     * Opens the search screen over main_container for the year key, or hands the year to the one
     * already open.
     */
    public void showSearch(String yearKey, boolean evolutions) {
        FragmentManager manager = getFragmentManager();
        if (manager == null) {
            return;
        }
        FbApplication.getInstance().setCurrentScreenYear(yearKey);
        // A tap on the search bar asks twice (its focus, then its click): the first screen's
        // commit runs before the check, so the search opens once.
        manager.executePendingTransactions();
        if (manager.findFragmentById(R.id.container_search_and_filters) != null) {
            return;
        }
        SearchAndFiltersFragment fragment = new SearchAndFiltersFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key.year", yearKey);
        fragment.setArguments(bundle);
        manager.beginTransaction()
                .add(R.id.container_search_and_filters, fragment, SearchAndFiltersFragment.class.getName())
                .addToBackStack(SearchAndFiltersFragment.class.getName())
                .commitAllowingStateLoss();
    }

    public void hideSearchResults() {
        FragmentManager manager = getFragmentManager();
        if (manager == null) {
            return;
        }
        // showSearch put the search on the back stack: popping its entry closes it for good, so a
        // later search opens anew.
        if (manager.findFragmentById(R.id.container_search_and_filters) != null) {
            manager.popBackStack(SearchAndFiltersFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    public void startYearSearch(String text, String year) {
        showSearch(ViewUtils3.toYearKey(year), year != null && year.toLowerCase().contains("evo"));
        FragmentManager manager = getFragmentManager();
        if (manager != null) {
            manager.executePendingTransactions();
        }
        searchFor(text);
    }

    public void searchFor(String query) {
        BaseFragment fragment = activity != null ? activity.getCurrentFragment() : null;
        FragmentManager manager = getFragmentManager();
        if (manager != null && manager.findFragmentById(R.id.container_search_and_filters) instanceof BaseFragment) {
            fragment = (BaseFragment) manager.findFragmentById(R.id.container_search_and_filters);
        }
        if (fragment != null) {
            fragment.onQueryChanged(query);
        }
    }

    public void onSearchReset() {
        searchFor("");
    }

    public void onClearClicked() {
        searchFor("");
    }

    public void filterByYear(String year, int value, boolean flag) {
        FbApplication.getInstance().setCurrentScreenYear(year);
        postLoadEvent();
    }

    public void openSearchResult(String first, String second) {
        FbApplication.getInstance().getDataStore().openPlayer(first, second);
    }

    public void openLinkedResult(String first, String second) {
        if (activity != null) {
            activity.openPlayerById(first, second);
        }
    }

    public void trackSearch(String query) {
        AppServices.register(new TrackCommonEvent("search_" + query));
    }

    public void postLoadEvent() {
        AppServices.post(new RecyclerTouchEvent());
    }

    /**
     * The filter button of the top bar: the keyboard gives way to the filter panel.
     */
    public void hideKeyboardAndPostEvent() {
        if (activity != null) {
            activity.hideKeyboard();
        }
        AppServices.register(new ToggleFilterPanelEvent());
    }

    /**
     * A screen's filter button asks for the filter drawer: it opens unless it is open already.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenFiltersEvent event) {
        AppServices.removeStickyEvent(OpenFiltersEvent.class);
        if (activity != null && !activity.isFilterDrawerOpen()) {
            AppServices.register(new ToggleFilterDrawerEvent());
        }
    }

    /**
     * The filter drawer applied from the search screen: the players found with its filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterListSentEvent event) {
        AppServices.removeStickyEvent(FilterListSentEvent.class);
        if (activity != null) {
            activity.closeFilterDrawer();
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("FilteredSearchFragment.map.key", new HashMap<>(ViewUtils3.serializeFilters(event.getFilters())));
        bundle.putString("FilteredSearchFragment.year.key", FbApplication.getInstance().getCurrentScreenYear());
        bundle.putString("FilteredSearchFragment.title.key", FbApplication.getDataController().getString(R.string.filter_title_players));
        openFragment(FilteredSearchFragment.class, bundle);
    }

    /**
     * The filter drawer applied over the players found, with no search beneath it: they give way to
     * the players found with its filters now, as an Apply over the search does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectTabEvent event) {
        FilterListEvent filters = AppServices.getComponent(FilterListEvent.class);
        if (activity != null && filters != null && activity.isFilterDrawerOpen() && !activity.isSearchFilterShown()
                && activity.getCurrentFragment() instanceof FilteredSearchFragment) {
            openHome();
            AppServices.post(new FilterListSentEvent(filters.getFilters()));
        }
    }

    public void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void onKeyboardChanged(boolean visible, int height) {
        keyboardVisible = visible;
        keyboardHeight = height;
        // Screens that move their content above the keyboard listen for this.
        AppServices.register(new SelectionToggleEvent(visible, height));
        if (stateListener != null) {
            if (visible) {
                stateListener.onShown();
            } else {
                stateListener.onHidden();
            }
        }
    }

    public void setStateListener(GlobalActivity.StateListener listener) {
        this.stateListener = listener;
    }

    public void setTableMode(boolean checked) {
        tableMode = checked;
        postLoadEvent();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        if (activity == null) {
            return;
        }
        if (loading) {
            activity.showMainProgress();
        } else {
            activity.hideMainProgress();
        }
    }

    public void onPremiumSubscribeClicked() {
        if (activity != null) {
            activity.openSubscription();
        }
    }

    public void showMarketOptions(MarketNotification notification, int position, NotificationMarketOptionsDialog.Callback2 listener) {
        if (activity != null) {
            new NotificationMarketOptionsDialog(activity, notification, null, position, listener).show();
        }
    }

    public void showPlayerOptions(PlayerPriceAlert notification, int position, NotificationPlayerOptionsDialog.Listener listener) {
        if (activity != null) {
            new NotificationPlayerOptionsDialog(activity, notification, position, listener).show();
        }
    }

    public void showSbcOptions(SbcNotification notification, int position, NotificationSbcOptionsDialog.Listener listener) {
        if (activity != null) {
            new NotificationSbcOptionsDialog(activity, notification, position, listener).show();
        }
    }

    /**
     * The SBC options dialog needs the SBC's alert data, which a name alone does not give: the
     * alert list opens the dialog through showSbcOptions instead.
     */
    public void showSbcOptionsByName(String name, int position, NotificationSbcOptionsDialog.Listener listener) {
    }

    public void openSquad(Squad squad, String value, boolean flag, String secondValue) {
        if (activity != null) {
            activity.openTacticBuilder(squad, null, flag, value);
        }
    }

    public boolean isMaintenanceOn() {
        return maintenance;
    }

    public boolean isInMaintenanceState() {
        return maintenance;
    }

    public boolean shouldSkipReviewCheck() {
        return FbApplication.getInstance().getCurrentScreenId() != 891;
    }

    /**
     * With the drawers set up (postponedOnCreate), the filter drawer (filter_view) gets its panel;
     * the panel is made after that setup, the search year set, so its list takes that year as its own.
     */
    public void initMenu() {
        if (activity != null) {
            activity.updateMenuFromFragment();
        }
        FragmentManager manager = getFragmentManager();
        if (manager != null && manager.findFragmentById(R.id.filter_view) == null) {
            manager.beginTransaction().add(R.id.filter_view, new FilterFragment(), FilterFragment.class.getName()).commitAllowingStateLoss();
        }
    }

    public void initUser() {
        if (activity != null) {
            activity.refreshStreakText();
        }
    }

    public void onHomeScreenShown() {
        if (activity != null) {
            activity.showBottomBar();
        }
    }

    public void onInnerScreenShown() {
        if (activity != null) {
            activity.showBottomBarOrNot();
        }
    }

    public void onTopBarUpdated() {
        if (activity != null) {
            activity.updateBottomBannerVisibility();
        }
    }

    public void onTopPanelShown() {
        if (activity != null) {
            activity.updateBottomBannerVisibility();
        }
    }

    public void onMenuOpened() {
        AppServices.post(new RecyclerTouchEvent());
        if (activity != null) {
            activity.hideKeyboard();
        }
    }

    public void onConnectivityChanged() {
        if (FbApplication.isNetworkConnected() && activity != null) {
            activity.postDelayedUiRefresh();
        }
    }

    public void onResume() {
        if (activity != null) {
            activity.updateBottomBannerVisibility();
        }
    }

    public void refreshState() {
        if (activity != null) {
            activity.refreshTitleFromFragment();
        }
    }

    public void checkForUpdates() {
        if (activity != null) {
            activity.refreshStreakText();
        }
    }

    public void onDestroy(boolean resumeRefresh) {
        loading = false;
        if (!resumeRefresh) {
            currentScreenClass = null;
            currentScreenId = 0L;
        }
    }
}
