/*
 * Drives the side menu. On a login-state change it fetches menu settings and turns the import
 * settings into per-item visibility flags. It then keeps each menu item allowed by those flags and
 * available for the login state, drops platform-excluded items and gives the list and user header
 * to the view. Main-thread event-bus handlers open or toggle submenus, close the menu and refresh
 * the avatar. unregisterScreen sets view and activity to null, and only the MenuListRefreshEvent
 * handler checks view for null before using it.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.leftmenu.LeftMenuView;
import com.renvevan.mvp.login.LoginFragment;
import com.renvevan.mvp.settings.SettingsFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import app.core.Schedulers;
import app.core.AndroidSchedulers;

public class LeftMenuPresenter extends BasePresenter {

    private LeftMenuView view;
    private GlobalActivity activity;
    /**
     * Built once per presenter instance from ApiClient3's API; reloadMenu is its only user here.
     */
    private MenuSettingsApi menuLoader = ApiClient3.getApi().create(MenuSettingsApi.class);
    /**
     * Track which submenus are shown. The import and FIFA22 handlers flip their flags, and
     * resetSubscriptions collapses any flagged submenu and clears all four flags.
     */
    private boolean playersSubsShown, importSubsShown, sbcSubsShown, fifa22SubsShown;

    /**
     * A null platform returns the input list itself. Otherwise a new list keeps the original order
     * minus DIVISION_RIVALS when the platform is PC or STADIA, ignoring case; for example,
     * platform "pc" with [HOME, DIVISION_RIVALS] gives [HOME].
     */
    private List<MenuItem2> filterByPlatform(List<MenuItem2> items, String platform) {
        if (platform == null) return items;
        List<MenuItem2> filtered = new java.util.ArrayList<>();
        for (MenuItem2 item : items) {
            if (item == MenuItem2.DIVISION_RIVALS && (platform.equalsIgnoreCase("PC") || platform.equalsIgnoreCase("STADIA"))) continue;
            filtered.add(item);
        }
        return filtered;
    }

    /**
     * Linear, case-insensitive name search over allItemsNew. It returns null when nothing matches,
     * so a visibility entry whose name is unknown matches no menu item in isAllowed.
     */
    private MenuItem2 findItemByName(String name) {
        for (MenuItem2 item : MenuItem2.allItemsNew()) {
            if (item.getName().equalsIgnoreCase(name)) return item;
        }
        return null;
    }

    /**
     * Builds the visibility list from the server response. The six import entries take the
     * server's import settings, and every other entry is fixed to visible.
     */
    private ArrayList<MenuItemVisibility> buildMenuItems(MenuSettingsResponse response) {
        ImportSettings settings = null;
        // Any missing level in the chain (response, its data, its settings) leaves settings null,
        // which takes the all-hidden branch below.
        if (response != null && response.getData() != null && response.getData().getSettings() != null) {
            settings = response.getData().getSettings().getImportSettings();
        }
        ArrayList<MenuItemVisibility> items = new ArrayList<>();
        if (settings != null) {
            items.add(new MenuItemVisibility("IMPORT", settings.getImport()));
            items.add(new MenuItemVisibility("IMPORT_HOME", settings.getImportHome()));
            items.add(new MenuItemVisibility("IMPORT_TUTORIAL", settings.getImportTutorial()));
            items.add(new MenuItemVisibility("IMPORT_ANALISE_RESULTS", settings.getImportAnalyseResults()));
            items.add(new MenuItemVisibility("IMPORT_SBC_ANALYZER", settings.getImportSbcAnalyzer()));
            items.add(new MenuItemVisibility("IMPORT_FAQ", settings.getImportFaq()));
        } else {
            items.add(new MenuItemVisibility("IMPORT", false));
            items.add(new MenuItemVisibility("IMPORT_HOME", false));
            items.add(new MenuItemVisibility("IMPORT_TUTORIAL", false));
            items.add(new MenuItemVisibility("IMPORT_ANALISE_RESULTS", false));
            items.add(new MenuItemVisibility("IMPORT_SBC_ANALYZER", false));
            items.add(new MenuItemVisibility("IMPORT_FAQ", false));
        }
        // These entries do not depend on the response. Menu items with no entry at all are still
        // allowed by isAllowed's fallback.
        items.add(new MenuItemVisibility("HOME", true));
        items.add(new MenuItemVisibility("PLAYERS", true));
        items.add(new MenuItemVisibility("HOME_PLAYERS", true));
        items.add(new MenuItemVisibility("MARKET", true));
        items.add(new MenuItemVisibility("CHEAPEST_BY_RATING", true));
        items.add(new MenuItemVisibility("COMPARE", true));
        items.add(new MenuItemVisibility("FAVORITES", true));
        items.add(new MenuItemVisibility("REVIEWS", true));
        items.add(new MenuItemVisibility("PRICE_RANGES", true));
        items.add(new MenuItemVisibility("PREMIUM", true));
        items.add(new MenuItemVisibility("NOTIFICATIONS", true));
        items.add(new MenuItemVisibility("NEW_BUILDER", true));
        items.add(new MenuItemVisibility("BEST_CHEMISTRY", true));
        items.add(new MenuItemVisibility("SBC", true));
        items.add(new MenuItemVisibility("SBC_ACTIVE_CHALLENGES", true));
        items.add(new MenuItemVisibility("SBC_BEST_VALUE", true));
        items.add(new MenuItemVisibility("SBC_COMMUNITY_SOLUTIONS", true));
        items.add(new MenuItemVisibility("SBC_RATING_COMBINATIONS", true));
        items.add(new MenuItemVisibility("NEW_DRAFT", true));
        items.add(new MenuItemVisibility("OBJECTIVES", true));
        items.add(new MenuItemVisibility("NEWS", true));
        items.add(new MenuItemVisibility("TOTW", true));
        items.add(new MenuItemVisibility("COMMUNITY_SQUADS", true));
        items.add(new MenuItemVisibility("CONSUMABLES", true));
        items.add(new MenuItemVisibility("CALCULATOR", true));
        items.add(new MenuItemVisibility("CARD_GENERATOR", true));
        items.add(new MenuItemVisibility("MY_SQUADS", true));
        items.add(new MenuItemVisibility("FAQ", true));
        items.add(new MenuItemVisibility("SETTINGS", true));
        items.add(new MenuItemVisibility("ABOUT", true));
        items.add(new MenuItemVisibility("PRIVACY", true));
        return items;
    }

    /**
     * Returns the visible flag of the first entry whose name resolves to this item. A null list,
     * or an item with no matching entry, counts as allowed. Each entry's name is resolved through
     * findItemByName again on every call.
     */
    private boolean isAllowed(MenuItem2 item, ArrayList<MenuItemVisibility> items) {
        if (items == null) return true;
        for (MenuItemVisibility entry : items) {
            if (item == findItemByName(entry.getName())) {
                return entry.isVisible();
            }
        }
        return true;
    }

    /**
     * First collapses any open submenus, then requests settings on the io scheduler and rebuilds
     * the menu on the main thread. When checkConnectionPanel returns false no request is sent and
     * the current menu stays.
     */
    private void reloadMenu(boolean hasPlayer, String platform) {
        resetSubscriptions();
        Observable<MenuSettingsResponse> request = menuLoader.loadSettings();
        if (checkConnectionPanel()) {
            RxHelper.addDisposable(request.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SafeObserver<MenuSettingsResponse>(false) {
                        @Override
                        public void onNext(MenuSettingsResponse response) {
                            ArrayList<MenuItemVisibility> allowed = buildMenuItems(response);
                            List<MenuItem2> visible = new ArrayList<>();
                            for (MenuItem2 item : MenuItem2.allItemsNew()) {
                                // An item stays only if the settings allow it and it is available
                                // for the current login state; the order of allItemsNew is kept.
                                if (isAllowed(item, allowed) && item.isItemAvailable(hasPlayer)) {
                                    visible.add(item);
                                }
                            }
                            // The header is switched to the logged-in user or to the logged-out
                            // state before the list is replaced.
                            if (hasPlayer) {
                                view.showLoggedUser(FbApplication.getDataController().getUser());
                            } else {
                                view.showLoggedOut();
                            }
                            // Platform filtering runs last, on the already filtered list, and each
                            // remaining item is wrapped for the list.
                            view.setMenuItems(toMenuItems(filterByPlatform(visible, platform)));
                            view.updateAvatar();
                        }
                    }));
        }
    }

    /**
     * Wraps each item in a LeftMenuListItem in order; a null list gives an empty result rather
     * than null.
     */
    private List<Countable> toMenuItems(List<MenuItem2> items) {
        List<Countable> result = new ArrayList<>();
        if (items != null) {
            for (MenuItem2 item : items) {
                result.add(new LeftMenuListItem(item));
            }
        }
        return result;
    }

    /**
     * After the base unregistering, the screen references are dropped. Handlers that use view or
     * activity without a check must therefore not run after this.
     */
    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        activity = null;
        view = null;
    }

    /**
     * For each submenu flagged as shown, calls view.updateSelection with its parent and children,
     * the same call the toggle handlers use to close a shown submenu, then clears the flag. view
     * is touched only when a flag is set.
     */
    public void resetSubscriptions() {
        if (playersSubsShown) view.updateSelection(MenuItem2.PLAYERS, MenuItem2.valuesPlayersSubs());
        playersSubsShown = false;
        if (importSubsShown) view.updateSelection(MenuItem2.IMPORT, MenuItem2.valuesImportSubs());
        importSubsShown = false;
        if (sbcSubsShown) view.updateSelection(MenuItem2.SBC, MenuItem2.valuesSbcSubs());
        sbcSubsShown = false;
        if (fifa22SubsShown) view.updateSelection(MenuItem2.FIFA22, MenuItem2.valuesFifa22Subs());
        fifa22SubsShown = false;
    }

    /**
     * Only navigates: it closes the menu and requests LoginFragment, and clears no session data
     * here.
     */
    public void logout() {
        activity.closeLeftMenu();
        AppServices.register(new FragmentRequest(LoginFragment.class));
    }

    /**
     * Closes the menu and opens the user's profile, as the side menu's avatar and name do.
     */
    public void openAccount() {
        activity.closeLeftMenu();
        FbApplication.getAppComponent().getNavigator().openProfile();
    }

    /**
     * Unlike logout and openAccount, closes the menu by registering CloseLeftMenuEvent after the
     * settings request, not by calling the activity directly.
     */
    public void openSettings() {
        AppServices.register(new FragmentRequest(SettingsFragment.class));
        AppServices.register(new CloseLeftMenuEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyState event) {
        activity.showEmptyState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyHolder5 event) {
        activity.showEmptyHolder();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshUserEvent event) {
        activity.refreshUser();
        AppServices.register(new RecyclerTouchEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseLeftMenuEvent event) {
        activity.closeLeftMenu();
        AppServices.register(new RecyclerTouchEvent());
    }

    /**
     * The only caller of reloadMenu: login state comes from the event, platform from the data
     * controller at that moment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginStateChangedEvent event) {
        reloadMenu(event.isLoggedIn(), FbApplication.getDataController().getPlatform());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SessionHolder event) {
        view.updateAvatar();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResetFiltersEvent event) {
        // Treats a filter reset as a logout. It calls the login handler directly, not through the
        // bus, so the menu is rebuilt for a logged-out user.
        onEvent(new LoginStateChangedEvent(false));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayersSubmenuEvent event) {
        // Always opens; no shown-state is tracked by this handler.
        view.openSubmenu(MenuItem2.PLAYERS, MenuItem2.valuesPlayersSubs());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImportSubmenuEvent event) {
        // Toggle: the first event opens the import submenu, the next closes it through
        // updateSelection, and so on. The flag flips only after the view call.
        if (importSubsShown) {
            view.updateSelection(MenuItem2.IMPORT, MenuItem2.valuesImportSubs());
        } else {
            view.openSubmenu(MenuItem2.IMPORT, MenuItem2.valuesImportSubs());
        }
        importSubsShown = !importSubsShown;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenBuilderEvent event) {
        // Events without a menu item are ignored. For COMPARE and SCANNER setMenuVisible is
        // skipped, and for every other item it runs before the item's click handling.
        if (event.getMenuItem() != null) {
            if (event.getMenuItem() != MenuItem2.COMPARE && event.getMenuItem() != MenuItem2.SCANNER) {
                setMenuVisible();
            }
            view.getClickListener().onItemClick(event.getMenuItem());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AvatarRefreshEvent event) {
        view.updateAvatar();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileRefreshEvent event) {
        view.updateAvatar();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SquadBuildersSubmenuEvent event) {
        // The children offered depend on whether the user is logged in when the event arrives.
        if (FbApplication.getDataController().isLoggedIn()) {
            view.openSubmenu(MenuItem2.CUSTOM_SQUAD_BUILDER, MenuItem2.valuesSquadBuildersSubsLoggedUser());
        } else {
            view.openSubmenu(MenuItem2.CUSTOM_SQUAD_BUILDER, MenuItem2.valuesSquadBuildersSubs());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SbcSubmenuEvent event) {
        view.openSubmenu(MenuItem2.SBC, MenuItem2.valuesSbcSubs());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MoreSubmenuEvent event) {
        view.openSubmenu(MenuItem2.MORE, MenuItem2.valuesMoreSubs());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Fifa22SubmenuEvent event) {
        // Same open/close toggle as the import submenu, tracked by fifa22SubsShown.
        if (fifa22SubsShown) {
            view.updateSelection(MenuItem2.FIFA22, MenuItem2.valuesFifa22Subs());
        } else {
            view.openSubmenu(MenuItem2.FIFA22, MenuItem2.valuesFifa22Subs());
        }
        fifa22SubsShown = !fifa22SubsShown;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EvolutionSubmenuEvent event) {
        view.openSubmenu(MenuItem2.EVOLUTION_SUB_MENU, MenuItem2.valuesEvolutionSubs());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MenuListRefreshEvent event) {
        // The only handler here that checks view for null before use.
        if (view != null) {
            view.refreshList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TacticsSubmenuEvent event) {
        // Logged-in users get a different child list than logged-out users.
        if (FbApplication.getDataController().isLoggedIn()) {
            view.openSubmenu(MenuItem2.TACTICS, MenuItem2.valuesTacticsSubsLogged());
        } else {
            view.openSubmenu(MenuItem2.TACTICS, MenuItem2.valuesTacticsSubsNotLogged());
        }
    }
}
