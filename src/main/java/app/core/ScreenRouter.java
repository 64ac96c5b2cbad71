/*
 * Turns menu clicks into screen changes by registering requests and events with AppServices.
 * onItemClick deals with submenu items, Settings, evolution players and the scanner itself; every
 * other item closes the menu and goes through navigate. navigate first tries ordinal-matched
 * side-effect items, then clears pending sticky popup and formation state, then maps the item to a
 * fragment class while recording a screen number in FbApplication. A resolved class leads to a
 * FragmentCloseRequest for every class in fragmentClasses, followed by one FragmentRequest for the
 * target. The scanner path checks for a camera, logs where the open came from, and asks for camera
 * permission before opening the scanner over Home.
 */
package app.core;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SquadType;
import com.renvevan.mvp.about.AboutFragment;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.builder.BuilderFragment;
import com.renvevan.mvp.calculator.CalculatorFragment;
import com.renvevan.mvp.card_creator.CardCreatorFragment;
import com.renvevan.mvp.cheapest_by_rating.CheapestByRatingFragment;
import com.renvevan.mvp.choose_builder_formation.ChooseBuilderFormationFragment;
import com.renvevan.mvp.choose_platform.ChoosePlatformFragment;
import com.renvevan.mvp.community.CommunityHubTabsFragment;
import com.renvevan.mvp.community_squads.CommunitySquadsFragment;
import com.renvevan.mvp.community_tactics.CommunityTacticsFragment;
import com.renvevan.mvp.compare.CompareFragment;
import com.renvevan.mvp.division_rivals.DivisionRivalsFragment;
import com.renvevan.mvp.evolution_builder.EvolutionBuilderFragment;
import com.renvevan.mvp.evolution_details.EvolutionsDetailsTabsFragment;
import com.renvevan.mvp.evolution_hub.EvolutionHubTabsFragment;
import com.renvevan.mvp.evolution_hub.tabs.evolutions.EvolutionsMainFragment;
import com.renvevan.mvp.faq.FaqFragment;
import com.renvevan.mvp.favorites.FavoritesFragment;
import com.renvevan.mvp.favorites.list.FavoritesListFragment;
import com.renvevan.mvp.favourites_new.GenerationsFavoritesFragment;
import com.renvevan.mvp.gallery_sets.GallerySetBuilderFragment;
import com.renvevan.mvp.gallery_sets.GallerySetsFragment;
import com.renvevan.mvp.guess_the_player.GuessThePlayerFragment;
import com.renvevan.mvp.home.HomeFragmentNew;
import com.renvevan.mvp.import_analyser.ImportAnalyzerFragment;
import com.renvevan.mvp.import_analysis_results.ImportAnalysisResultsFragment;
import com.renvevan.mvp.import_faq.ImportFaqFragment;
import com.renvevan.mvp.import_home.ImportHomeFragment;
import com.renvevan.mvp.login.LoginFragment;
import com.renvevan.mvp.market.MarketFragment;
import com.renvevan.mvp.my_squadlist.MySquadListFragment;
import com.renvevan.mvp.news.NewsFragment;
import com.renvevan.mvp.news.details.NewsDetailsFragment;
import com.renvevan.mvp.notifications.NotificationsTabsFragment;
import com.renvevan.mvp.objectives.ObjectivesTabsFragment;
import com.renvevan.mvp.player.PlayerFragment;
import com.renvevan.mvp.player.PlayerTabsFragment;
import com.renvevan.mvp.player.market_sales.MarketSalesFragment;
import com.renvevan.mvp.player.snapshot.SnapshotFragment;
import com.renvevan.mvp.players_list.PlayersListTabsFragment;
import com.renvevan.mvp.price_ranges.PriceRangesFragment;
import com.renvevan.mvp.reviews.ReviewsFragment;
import com.renvevan.mvp.sbc.challenges.SbcChallengesFragment;
import com.renvevan.mvp.sbc.challenges.tabs.SbcChallengesTabsFragment;
import com.renvevan.mvp.sbc.main.SbcMainFragment;
import com.renvevan.mvp.sbc.top_squads.SbcTopSquadsFragment;
import com.renvevan.mvp.sbc.top_squads.tabs.SbcTopSquadsTabsFragment;
import com.renvevan.mvp.sbc_best_value.SbcBestValueFragment;
import com.renvevan.mvp.sbc_community.SbcCommunityFragment;
import com.renvevan.mvp.sbc_rating.SbcRatingTabsFragment;
import com.renvevan.mvp.sbc_rating.tabs.SbcRatingFragment;
import com.renvevan.mvp.scanner.ScannerFragment;
import com.renvevan.mvp.scanner.pack_details.ScannerPackDetailsFragment;
import com.renvevan.mvp.scanner.pack_details_search.ScannerMissedSuggestionFragment;
import com.renvevan.mvp.scanner.packs.ScannerPacksTabsFragment;
import com.renvevan.mvp.settings.SettingsFragment;
import com.renvevan.mvp.settings.notifications.NotificationsSettingsFragment;
import com.renvevan.mvp.singletotw.SingleTotwFragment;
import com.renvevan.mvp.singletotw.tabs.SingleTotwTabsFragment;
import com.renvevan.mvp.stats_calculator.StatsCalculatorFragment;
import com.renvevan.mvp.swap.SwapFragment;
import com.renvevan.mvp.swap_tracker.SwapTrackerFragment;
import com.renvevan.mvp.swap_tracker.tabs.SwapTrackerTabsFragment;
import com.renvevan.mvp.thunderstruck.ThunderstruckFragment;
import com.renvevan.mvp.token_store.TokenStoreFragment;
import com.renvevan.mvp.totwlist.TotwListFragment;
import com.renvevan.mvp.tracker_hub.TrackerHubTabsFragment;
import com.renvevan.mvp.user_rankings.UserRankingsFragment;
import com.renvevan.mvp.weekly_objectives.WeeklyObjectivesFragment;

import java.util.ArrayList;
import java.util.List;

import lombok.NoArgsConstructor;

/**
 * Resolves menu navigation actions and broadcasts fragment-switch requests through AppServices.
 */
@NoArgsConstructor
public class ScreenRouter implements ItemClickListener<MenuItem2> {

    /**
     * Every close pass in this class iterates this list, so a screen class that is not added here
     * never receives a FragmentCloseRequest from switchFragment, switchFragmentExceptHome or the
     * close loops in handleSpecialItem. Close requests go out in the order the classes are added.
     */
    public static final List<Class<? extends BaseFragment>> fragmentClasses = new ArrayList<>();

    /**
     * Each of its 37 entries also appears in fragmentClasses. Sub-screens such as
     * SingleTotwFragment, PlayerFragment and the scanner pack screens are not in it.
     */
    public static final List<Class<? extends BaseFragment>> primaryFragmentClasses = new ArrayList<>();

    static {
        // Filled once when the class loads, so both lists are complete before any router instance
        // handles a click. A class added twice would simply receive two close requests per pass.
        fragmentClasses.add(LoginFragment.class);
        fragmentClasses.add(ChoosePlatformFragment.class);
        fragmentClasses.add(HomeFragmentNew.class);
        fragmentClasses.add(CalculatorFragment.class);
        fragmentClasses.add(TotwListFragment.class);
        fragmentClasses.add(SingleTotwFragment.class);
        fragmentClasses.add(MySquadListFragment.class);
        fragmentClasses.add(ChooseBuilderFormationFragment.class);
        fragmentClasses.add(BuilderFragment.class);
        fragmentClasses.add(SbcMainFragment.class);
        fragmentClasses.add(SbcChallengesFragment.class);
        fragmentClasses.add(SbcTopSquadsFragment.class);
        fragmentClasses.add(AboutFragment.class);
        fragmentClasses.add(FavoritesFragment.class);
        fragmentClasses.add(CommunitySquadsFragment.class);
        fragmentClasses.add(MarketFragment.class);
        fragmentClasses.add(ReviewsFragment.class);
        fragmentClasses.add(CheapestByRatingFragment.class);
        fragmentClasses.add(FavoritesListFragment.class);
        fragmentClasses.add(PlayerFragment.class);
        fragmentClasses.add(NotificationsTabsFragment.class);
        fragmentClasses.add(DivisionRivalsFragment.class);
        fragmentClasses.add(FaqFragment.class);
        fragmentClasses.add(SwapFragment.class);
        fragmentClasses.add(TokenStoreFragment.class);
        fragmentClasses.add(GuessThePlayerFragment.class);
        fragmentClasses.add(WeeklyObjectivesFragment.class);
        fragmentClasses.add(UserRankingsFragment.class);
        fragmentClasses.add(GallerySetsFragment.class);
        fragmentClasses.add(GallerySetBuilderFragment.class);
        fragmentClasses.add(ThunderstruckFragment.class);
        fragmentClasses.add(ImportHomeFragment.class);
        fragmentClasses.add(ImportAnalyzerFragment.class);
        fragmentClasses.add(ImportFaqFragment.class);
        fragmentClasses.add(ImportAnalysisResultsFragment.class);
        fragmentClasses.add(SbcBestValueFragment.class);
        fragmentClasses.add(SbcCommunityFragment.class);
        fragmentClasses.add(SbcRatingFragment.class);
        fragmentClasses.add(NewsDetailsFragment.class);
        fragmentClasses.add(ObjectivesTabsFragment.class);
        fragmentClasses.add(SettingsFragment.class);
        fragmentClasses.add(PriceRangesFragment.class);
        fragmentClasses.add(CompareFragment.class);
        fragmentClasses.add(MarketSalesFragment.class);
        fragmentClasses.add(SingleTotwTabsFragment.class);
        fragmentClasses.add(SbcChallengesTabsFragment.class);
        fragmentClasses.add(SbcTopSquadsTabsFragment.class);
        fragmentClasses.add(GenerationsFavoritesFragment.class);
        fragmentClasses.add(SwapTrackerFragment.class);
        fragmentClasses.add(SwapTrackerTabsFragment.class);
        fragmentClasses.add(SnapshotFragment.class);
        fragmentClasses.add(StatsCalculatorFragment.class);
        fragmentClasses.add(NewsFragment.class);
        fragmentClasses.add(EvolutionsMainFragment.class);
        fragmentClasses.add(EvolutionsDetailsTabsFragment.class);
        fragmentClasses.add(NotificationsSettingsFragment.class);
        fragmentClasses.add(PlayerTabsFragment.class);
        fragmentClasses.add(ScannerFragment.class);
        fragmentClasses.add(ScannerPackDetailsFragment.class);
        fragmentClasses.add(ScannerMissedSuggestionFragment.class);
        fragmentClasses.add(ScannerPacksTabsFragment.class);
        fragmentClasses.add(CommunityHubTabsFragment.class);
        fragmentClasses.add(TrackerHubTabsFragment.class);
        fragmentClasses.add(EvolutionHubTabsFragment.class);
        fragmentClasses.add(PlayersListTabsFragment.class);
        fragmentClasses.add(CardCreatorFragment.class);
        fragmentClasses.add(SbcRatingTabsFragment.class);
        fragmentClasses.add(EvolutionBuilderFragment.class);
        fragmentClasses.add(CommunityTacticsFragment.class);

        primaryFragmentClasses.add(ChoosePlatformFragment.class);
        primaryFragmentClasses.add(HomeFragmentNew.class);
        primaryFragmentClasses.add(CalculatorFragment.class);
        primaryFragmentClasses.add(TotwListFragment.class);
        primaryFragmentClasses.add(MySquadListFragment.class);
        primaryFragmentClasses.add(ChooseBuilderFormationFragment.class);
        primaryFragmentClasses.add(BuilderFragment.class);
        primaryFragmentClasses.add(SbcMainFragment.class);
        primaryFragmentClasses.add(AboutFragment.class);
        primaryFragmentClasses.add(FavoritesFragment.class);
        primaryFragmentClasses.add(GenerationsFavoritesFragment.class);
        primaryFragmentClasses.add(CommunitySquadsFragment.class);
        primaryFragmentClasses.add(MarketFragment.class);
        primaryFragmentClasses.add(ReviewsFragment.class);
        primaryFragmentClasses.add(CheapestByRatingFragment.class);
        primaryFragmentClasses.add(NotificationsTabsFragment.class);
        primaryFragmentClasses.add(DivisionRivalsFragment.class);
        primaryFragmentClasses.add(FaqFragment.class);
        primaryFragmentClasses.add(SwapFragment.class);
        primaryFragmentClasses.add(TokenStoreFragment.class);
        primaryFragmentClasses.add(GuessThePlayerFragment.class);
        primaryFragmentClasses.add(WeeklyObjectivesFragment.class);
        primaryFragmentClasses.add(UserRankingsFragment.class);
        primaryFragmentClasses.add(GallerySetsFragment.class);
        primaryFragmentClasses.add(ImportHomeFragment.class);
        primaryFragmentClasses.add(ImportAnalyzerFragment.class);
        primaryFragmentClasses.add(ImportFaqFragment.class);
        primaryFragmentClasses.add(ImportAnalysisResultsFragment.class);
        primaryFragmentClasses.add(SbcBestValueFragment.class);
        primaryFragmentClasses.add(SbcCommunityFragment.class);
        primaryFragmentClasses.add(SbcRatingFragment.class);
        primaryFragmentClasses.add(PriceRangesFragment.class);
        primaryFragmentClasses.add(SwapTrackerTabsFragment.class);
        primaryFragmentClasses.add(StatsCalculatorFragment.class);
        primaryFragmentClasses.add(EvolutionsMainFragment.class);
        primaryFragmentClasses.add(PlayerTabsFragment.class);
        primaryFragmentClasses.add(ScannerFragment.class);

    }

    /**
     * The open request is registered after every close request, including the one for the target's
     * own class when that class is listed, so no close request follows the open. A null class
     * leaves only the close pass, which closes every listed screen and opens none.
     */
    private void switchFragment(Class<? extends BaseFragment> fragmentClass) {
        for (Class cls : fragmentClasses) {
            AppServices.register(new FragmentCloseRequest(cls));
        }
        if (fragmentClass == null) return;
        AppServices.register(new FragmentRequest(fragmentClass));
    }

    /**
     * Same as switchFragment except that HomeFragmentNew gets no close request, so Home stays open
     * beneath the new screen. Only the scanner paths in checkCameraAndOpenScanner use this.
     */
    private void switchFragmentExceptHome(Class<? extends BaseFragment> fragmentClass) {
        for (Class cls : fragmentClasses) {
            if (cls == HomeFragmentNew.class) continue;
            AppServices.register(new FragmentCloseRequest(cls));
        }
        if (fragmentClass == null) return;
        AppServices.register(new FragmentRequest(fragmentClass));
    }

    /**
     * Sets the current screen to 891 before matching, so any case that does not override it
     * reports 891. A null return means the item was handled by a side effect, and the caller then
     * skips the close-all pass.
     */
    private Class<? extends BaseFragment> resolveFragment(MenuItem2 item) {
        // The saved value is used only by IMPORT_TUTORIAL to undo the overwrite on the next line,
        // because that item opens no screen.
        int previousScreen = FbApplication.getInstance().getCurrentScreen();
        FbApplication.getInstance().setCurrentScreen(891);
        // Cases match by enum constant, unlike the ordinal switch in handleSpecialItem, so
        // reordering MenuItem2 does not affect this method.
        switch (item) {
            case HOME:
                return HomeFragmentNew.class;
            case CHANGE_PLATFORM:
                return ChoosePlatformFragment.class;
            case CALCULATOR:
                return CalculatorFragment.class;
            case MY_SQUADS:
                return MySquadListFragment.class;
            case SBC_ACTIVE_CHALLENGES:
                return SbcMainFragment.class;
            case FAVORITES:
                // The few cases that record their own screen number overwrite the value set before
                // the switch. For example, FAVORITES stores 343 and then returns
                // FavoritesFragment.
                FbApplication.getInstance().setCurrentScreen(343);
                return FavoritesFragment.class;
            case GENERATIONS_FAVORITES:
                FbApplication.getInstance().setCurrentScreen(351);
                return GenerationsFavoritesFragment.class;
            case COMMUNITY_SQUADS:
                return CommunitySquadsFragment.class;
            case MARKET:
                return MarketFragment.class;
            case REVIEWS:
                return ReviewsFragment.class;
            case ABOUT:
                return AboutFragment.class;
            case CHEAPEST_BY_RATING:
                return CheapestByRatingFragment.class;
            case CARD_GENERATOR:
                FbApplication.getInstance().setCurrentScreen(206);
                return CardCreatorFragment.class;
            case NOTIFICATIONS:
                return NotificationsTabsFragment.class;
            case DIVISION_RIVALS:
                return DivisionRivalsFragment.class;
            case FAQ:
                return FaqFragment.class;
            case SWAP:
                return SwapFragment.class;
            case TOKEN_STORE:
                return TokenStoreFragment.class;
            case GUESS_THE_PLAYER:
                return GuessThePlayerFragment.class;
            case WEEKLY_OBJECTIVES:
                return WeeklyObjectivesFragment.class;
            case USER_RANKINGS:
                return UserRankingsFragment.class;
            case GALLERY_SETS:
                return GallerySetsFragment.class;
            case TOTW:
                return TotwListFragment.class;
            case THUNDERSTRUCK:
                return ThunderstruckFragment.class;
            case IMPORT_HOME:
                return ImportHomeFragment.class;
            case IMPORT_SBC_ANALYZER:
                return ImportAnalyzerFragment.class;
            case IMPORT_TUTORIAL:
                // Puts back the value read before the overwrite, so choosing the tutorial leaves
                // the recorded current screen unchanged while showImportTutorial picks login or
                // guide.
                FbApplication.getInstance().setCurrentScreen(previousScreen);
                showImportTutorial();
                return null;
            case IMPORT_ANALISE_RESULTS:
                return ImportAnalysisResultsFragment.class;
            case IMPORT_FAQ:
                return ImportFaqFragment.class;
            case SBC_BEST_VALUE:
                return SbcBestValueFragment.class;
            case SBC_COMMUNITY_SOLUTIONS:
                return SbcCommunityFragment.class;
            case SBC_RATING_COMBINATIONS:
                return SbcRatingTabsFragment.class;
            case OBJECTIVES:
                return ObjectivesTabsFragment.class;
            case PRICE_RANGES:
                return PriceRangesFragment.class;
            case COMPARE:
                // CompareOpenEvent is posted when there is no activity or when another screen is
                // current. In both cases CompareFragment is still returned, so the close-all pass
                // and open request follow either way.
                if (GlobalActivity.getInstance() == null || GlobalActivity.getInstance().getCurrentFragmentClass() != CompareFragment.class) {
                    AppServices.post(new CompareOpenEvent());
                }
                return CompareFragment.class;
            case CUSTOM_BUILDER:
                // The three builder items share one shape: ask the activity to open its scanner if
                // an activity exists, register a SquadTypeHolder carrying the squad type with a
                // delay of 300, and return null so no fragment switch follows. The holder is
                // registered even when there is no activity, and the current screen stays 891.
                if (GlobalActivity.getInstance() != null) {
                    GlobalActivity.getInstance().openScanner();
                }
                AppServices.registerDelayed(new SquadTypeHolder(SquadType.CUSTOM), 300L);
                return null;
            case NEW_BUILDER:
                if (GlobalActivity.getInstance() != null) {
                    GlobalActivity.getInstance().openScanner();
                }
                AppServices.registerDelayed(new SquadTypeHolder(SquadType.CURRENT_YEAR_BUILDER), 300L);
                return null;
            case PREVIOUS_YEAR_BUILDER:
                if (GlobalActivity.getInstance() != null) {
                    GlobalActivity.getInstance().openScanner();
                }
                AppServices.registerDelayed(new SquadTypeHolder(SquadType.PREVIOUS_YEAR_BUILDER), 300L);
                return null;
            // This item and TOTW both lead to TotwListFragment.
            case FIFA22_TOTW:
                return TotwListFragment.class;
            case SWAP_TRACKER:
                return SwapTrackerTabsFragment.class;
            case STATS_CALCULATOR:
                return StatsCalculatorFragment.class;
            case EVOLUTION:
                return EvolutionHubTabsFragment.class;
            case PLAYERS_LIST:
                return PlayersListTabsFragment.class;
            case EVOLUTIONS_BUILDER:
                return EvolutionBuilderFragment.class;
            case OPEN_SOURCE_LICENSES:
                // The tracking event is registered before the activity check, so it is logged even
                // when no activity exists and nothing opens.
                AppServices.register(new TrackCommonEvent("Open_source_licenses"));
                if (GlobalActivity.getInstance() != null) {
                    GlobalActivity.getInstance().openLicenses();
                }
                return null;
            case PRIVACY:
                AppServices.register(new PrivacyConsentEvent());
                return null;
            case CONSENT_SETTINGS:
                if (GlobalActivity.getInstance() != null) {
                    GlobalActivity.getInstance().showPreferenceCenter();
                }
                return null;
            case NEWS:
                return NewsFragment.class;
            case TACTIC_BUILDER:
                // The two tactic builder entries differ only in their tracking label. Neither
                // returns a fragment, and in each the delayed SaveTacticEvent is registered after
                // the tracking event.
                AppServices.register(new TrackCommonEvent("screen_open_Tactics_builder_from_menu"));
                AppServices.registerDelayed(new SaveTacticEvent(), 300L);
                return null;
            case TACTIC_BUILDER_BOTTOM_MENU:
                AppServices.register(new TrackCommonEvent("screen_open_Tactics_builder_from_bottom_bar"));
                AppServices.registerDelayed(new SaveTacticEvent(), 300L);
                return null;
            case COMMUNITY_TACTICS:
                AppServices.register(new TrackCommonEvent("screen_open_Community_tactics"));
                // The tracking event is registered here, before navigate runs the close-all pass
                // and opens this screen.
                return CommunityTacticsFragment.class;
            case TRACKER_HUB:
                return TrackerHubTabsFragment.class;
            case COMMUNITY:
                return CommunityHubTabsFragment.class;
            // Unlisted items fall through to null, so navigate closes no screens and opens
            // none.
            default:
                return null;
        }
    }

    /**
     * Handles special menu items that require side-effects rather than fragment navigation.
     *
     * @return true when the item was fully handled (no further routing needed).
     */
    private boolean handleSpecialItem(MenuItem2 item) {
        // Items are matched by their ordinal position in MenuItem2.
        switch (item.ordinal()) {
            // Because matching uses ordinals, these branches follow MenuItem2's declaration order.
            // Inserting or moving a constant changes which items land here. The 12, 60 and 47
            // branches close every class in fragmentClasses, Home included, and then ask the data
            // store to open a numbered screen. They register no FragmentRequest and no
            // NavigationStartedEvent.
            case 12:
                for (Class cls : fragmentClasses) {
                    AppServices.register(new FragmentCloseRequest(cls));
                }
                FbApplication.getInstance().getDataStore().openScreen(309);
                return true;
            // True only when CompareFragment is already current, which stops navigate before any
            // dismissal or reopening. Otherwise break yields false and the item continues through
            // navigate.
            case 45:
                if (GlobalActivity.getInstance() != null
                        && GlobalActivity.getInstance().getCurrentFragmentClass() == CompareFragment.class) {
                    return true;
                }
                break;
            case 16:
                // The error is shown only when both checks fail. A loaded price list or a purchase
                // token alone is enough to reach openSubscription with source "Menu"; for example,
                // no prices but a stored token still opens the subscription. Both branches return
                // true, so this item never reaches resolveFragment.
                if (!PremiumManager.getInstance().hasPricesLoaded() && !PremiumManager.getInstance().hasPurchaseToken()) {
                    AppServices.register(new ErrorEvent(R.string.subscription_price_not_detected, 268));
                    return true;
                }
                FbApplication.getInstance().getDataStore().openSubscription("Menu");
                return true;
            case 60:
                for (Class cls : fragmentClasses) {
                    AppServices.register(new FragmentCloseRequest(cls));
                }
                FbApplication.getInstance().getDataStore().openScreen(614);
                return true;
            case 47:
                for (Class cls : fragmentClasses) {
                    AppServices.register(new FragmentCloseRequest(cls));
                }
                FbApplication.getInstance().getDataStore().openScreen(520);
                return true;
            case 68:
                // This branch and those for 56, 73, 74, 9 and 71 hand off to the data store or an
                // external page without closing any screens.
                AppServices.register(new TrackCommonEvent("screen_open_My_tactics_from_menu"));
                FbApplication.getInstance().getDataStore().openMyTactics();
                return true;
            case 56:
                FbApplication.getInstance().getDataStore().openFeaturePage();
                return true;
            case 73:
                FbApplication.getInstance().getDataStore().openPromoPage();
                return true;
            case 74:
                // Opens a fixed external page using the application instance as context.
                ViewUtils3.openUrl(FbApplication.getInstance(), "https://www.cardhub.example/mysteryshirt");
                return true;
            case 9:
                // Opens the squad page for the current screen year, with 0 as the second argument.
                FbApplication.getInstance().getDataStore().openSquadPage(FbApplication.getInstance().getCurrentScreenYear(), 0);
                return true;
            case 71:
                FbApplication.getInstance().getDataStore().openExtrasPage();
                return true;
            default:
                break;
        }
        // False sends the item on to the generic path in navigate.
        return false;
    }

    /**
     * Assumes GlobalActivity.getInstance() is non-null; openScanner checks this before calling.
     * When permission is already granted or gets granted, the scanner screen opens over Home. The
     * denied callback only registers CameraAccessEvent, which offers the app settings.
     */
    private void checkCameraAndOpenScanner() {
        if (GlobalActivity.getInstance().checkSelfPermission(Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            GlobalActivity.getInstance().requestCameraPermission(new GlobalActivity.PermissionCallback() {
                @Override
                public void onDenied() {
                    AppServices.register(new CameraAccessEvent());
                }

                @Override
                public void onGranted() {
                    // Runs only after the user grants the permission. It repeats the
                    // already-granted steps in the same order: switch with Home kept open, then
                    // notify the activity that the scanner opened.
                    switchFragmentExceptHome(ScannerFragment.class);
                    GlobalActivity.getInstance().onScannerOpened();
                }
            });
        } else {
            switchFragmentExceptHome(ScannerFragment.class);
            GlobalActivity.getInstance().onScannerOpened();
        }
    }

    private void openScanner() {
        // Without an activity the method exits before any toast or tracking, so the click has no
        // visible effect. checkCameraAndOpenScanner depends on this check having passed.
        if (GlobalActivity.getInstance() == null) return;

        PackageManager pm = GlobalActivity.getInstance().getPackageManager();
        // Devices without any camera get a toast built from a string resource with code 431 and
        // never reach the permission request.
        if (!pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            AppServices.register(new ShowToast24Event(FbApplication.getDataController().getStringResource(R.string.scanner_no_camera), 431));
            return;
        }
        // One tracking event is logged per open attempt, chosen in this order: navigation drawer
        // open, then a present EmptyMarker3 component, then bottom bar. For example, with the
        // drawer closed and the marker present, the marker is removed and from_banner is tracked.
        // Removing the marker means a later open without a new marker counts as bottom bar.
        if (GlobalActivity.getInstance().isNavigationOpen()) {
            AppServices.register(new TrackCommonEvent("screen_open_Scanner"));
        } else if (AppServices.getComponent(EmptyMarker3.class) != null) {
            AppServices.removeStickyEvent(EmptyMarker3.class);
            AppServices.register(new TrackCommonEvent("screen_open_Scanner_from_banner"));
        } else {
            AppServices.register(new TrackCommonEvent("screen_open_Scanner_from_bottom_bar"));
        }
        // Tracking happens before the permission check, so an attempt that ends in a denied
        // permission is still logged as an open.
        checkCameraAndOpenScanner();
    }

    private void navigate(MenuItem2 menuItem) {
        // Special items return before NavigationStartedEvent and before the dismissals, so those
        // side-effect actions leave pending sticky popup and formation state in place.
        if (handleSpecialItem(menuItem)) return;

        // This event and the dismissals run for every non-special item, including those
        // resolveFragment maps to null such as PRIVACY. The event therefore does not prove that a
        // screen changed.
        AppServices.register(new NavigationStartedEvent());

        // Global concern: dismiss overlays before navigating
        dismissPopups();
        dismissOverlay();

        // resolveFragment runs after the dismissals, so its own tracking events and delayed
        // registrations come after NavigationStartedEvent.
        Class<? extends BaseFragment> target = resolveFragment(menuItem);
        if (target != null) switchFragment(target);
    }

    private void showImportTutorial() {
        User user = FbApplication.getDataController().getUser();
        // A missing user, a null token and an empty token all count as logged out. For example, a
        // user whose token is "" gets ImportLoginEvent, while any non-empty token gets
        // ImportGuideEvent.
        if (user == null || user.getToken() == null || user.getToken().length() == 0) {
            AppServices.register(new ImportLoginEvent());
        } else {
            AppServices.register(new ImportGuideEvent());
        }
    }

    private void dismissOverlay() {
        // Dropped on every generic navigation, so a formation change stored for one screen is not
        // left behind for the next.
        AppServices.removeStickyEvent(FormationChangedEvent.class);
    }

    private void dismissPopups() {
        // Three sticky entries are cleared on each generic navigation. A new kind of pending popup
        // state needs its removal added here to get the same treatment.
        AppServices.removeStickyEvent(SquadSlot.class);
        AppServices.removeStickyEvent(PendingSelectionEvent.class);
        AppServices.removeStickyEvent(PendingActionEvent.class);
    }

    @Override
    public void onItemClick(MenuItem2 item) {
        // Items are checked by identity in this order. The submenu items only register a show-menu
        // event and leave the menu open. SETTINGS and EVOLUTION_PLAYERS open a screen without any
        // close pass and then close the menu.
        if (item == MenuItem2.SCANNER) {
            openScanner();
        } else if (item == MenuItem2.PLAYERS) {
            AppServices.register(new ShowPlayersMenuEvent());
        } else if (item == MenuItem2.SBC) {
            AppServices.register(new ShowSbcMenuEvent());
        } else if (item == MenuItem2.CUSTOM_SQUAD_BUILDER) {
            AppServices.register(new ShowSquadBuilderMenuEvent());
        } else if (item == MenuItem2.EVOLUTION_SUB_MENU) {
            AppServices.register(new ShowEvolutionMenuEvent());
        } else if (item == MenuItem2.MORE) {
            AppServices.register(new ShowMoreMenuEvent());
        } else if (item == MenuItem2.SETTINGS) {
            // Settings is requested without closing other screens, so it opens over the current
            // one and setCurrentScreen is not called.
            AppServices.register(new FragmentRequest(SettingsFragment.class));
            AppServices.register(new CloseMenuEvent());
        } else if (item == MenuItem2.TACTICS) {
            AppServices.register(new ShowTacticsMenuEvent());
        } else if (item == MenuItem2.EVOLUTION_PLAYERS) {
            Bundle b = new Bundle();
            // This flag is the only difference from the PLAYERS_LIST path in resolveFragment,
            // which opens the same class with no arguments and after a close-all pass.
            b.putBoolean("PlayersListTabsFragment.key.is.evo", true);
            AppServices.register(new FragmentRequest(PlayersListTabsFragment.class, b));
            AppServices.register(new CloseMenuEvent());
        } else {
            // The menu closes before navigate runs, for every remaining item, including items
            // handled in handleSpecialItem and those that resolve to null.
            AppServices.register(new CloseMenuEvent());
            navigate(item);
        }
    }
}
