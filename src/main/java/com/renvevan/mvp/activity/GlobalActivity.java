/*
 * Runs the app's main window: screens are fragments stacked in main_container, plus an overlay
 * container for search and filters, and the activity keeps the top bar, bottom bar, drawers,
 * search field and ad areas matched to the fragment on top. onCreate binds views, starts the
 * presenters and registers the launchers; the rest of the setup waits for the first layout pass in
 * postponedOnCreate. After that, backStackListener handles each back stack change, and theme
 * repaints are debounced through postDelayedUiRefresh and updateTheme. Navigation and screen state
 * mostly go through the owned MainPresenter. Other code reaches the window through getInstance,
 * which returns the current activity held by FbApplication.
 */
package com.renvevan.mvp.activity;

import android.view.WindowManager;
import android.content.pm.PackageManager;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.BottomBarItemView;
import com.renvevan.controller.NotificationsController;
import com.renvevan.model.not_obfuscated.Squad;
import com.renvevan.mvp.about.AboutFragment;
import com.renvevan.mvp.builder.BuilderFragment;
import com.renvevan.mvp.builder.evolutions.BuilderPlayerEvolutionsFragment;
import com.renvevan.mvp.builder.player_chemistry.BuilderPlayerChemistryFragment;
import com.renvevan.mvp.calculator.CalculatorFragment;
import com.renvevan.mvp.card_creator.CardCreatorFragment;
import com.renvevan.mvp.card_creator.history.CardCreatorHistoryFragment;
import com.renvevan.mvp.cheapest_by_rating.CheapestByRatingFragment;
import com.renvevan.mvp.choose_builder_formation.ChooseBuilderFormationFragment;
import com.renvevan.mvp.choose_platform.ChoosePlatformFragment;
import com.renvevan.mvp.club_import.ClubImportTabsFragment;
import com.renvevan.mvp.common.comments.CommonCommentsFragment;
import com.renvevan.mvp.community.CommunityHubTabsFragment;
import com.renvevan.mvp.community.details.CommunityHubDetailsTabsFragment;
import com.renvevan.mvp.community.details.tabs.forums.details.CommunityTopicDetailsFragment;
import com.renvevan.mvp.community_squads.CommunitySquadsFragment;
import com.renvevan.mvp.community_tactics.CommunityTacticsFragment;
import com.renvevan.mvp.compare.CompareFragment;
import com.renvevan.mvp.compare.load.CompareLoadFragment;
import com.renvevan.mvp.compare.search.CompareSearchFragment;
import com.renvevan.mvp.division_rivals.DivisionRivalsFragment;
import com.renvevan.mvp.evolution_builder.EvolutionBuilderFragment;
import com.renvevan.mvp.evolution_details.EvolutionsDetailsTabsFragment;
import com.renvevan.mvp.evolution_hub.EvolutionHubTabsFragment;
import com.renvevan.mvp.evolution_hub.tabs.evolutions.EvolutionsMainFragment;
import com.renvevan.mvp.evolution_hub.tabs.my_evo.players.MyPlayersListFragment;
import com.renvevan.mvp.evolution_hub.tabs.my_evo.upgrades.MyEvolutionUpgradesFragment;
import com.renvevan.mvp.faq.FaqFragment;
import com.renvevan.mvp.favorites.FavoritesFragment;
import com.renvevan.mvp.favourites_new.GenerationsFavoritesFragment;
import com.renvevan.mvp.feed.FeedFragment;
import com.renvevan.mvp.gallery_sets.GallerySetBuilderFragment;
import com.renvevan.mvp.gallery_sets.GallerySetsFragment;
import com.renvevan.mvp.generations.GenerationsTabsFragment;
import com.renvevan.mvp.guess_the_player.GuessThePlayerFragment;
import com.renvevan.mvp.higher_or_lower.HigherOrLowerFragment;
import com.renvevan.mvp.home.HomeFragmentNew;
import com.renvevan.mvp.home.tabs.categories.PlayerCategoriesTabsFragment;
import com.renvevan.mvp.import_analyser.ImportAnalyzerFragment;
import com.renvevan.mvp.import_analysis_results.ImportAnalysisResultsFragment;
import com.renvevan.mvp.import_faq.ImportFaqFragment;
import com.renvevan.mvp.import_home.ImportHomeFragment;
import com.renvevan.mvp.items.ItemsTabsFragment;
import com.renvevan.mvp.leftmenu.SideMenuViewNew;
import com.renvevan.mvp.loaded.LoadedShopFragment;
import com.renvevan.mvp.login.LoginFragment;
import com.renvevan.mvp.market.MarketFragment;
import com.renvevan.mvp.my_squadlist.MySquadListFragment;
import com.renvevan.mvp.news.NewsFragment;
import com.renvevan.mvp.news.details.NewsDetailsFragment;
import com.renvevan.mvp.notifications.NotificationsTabsFragment;
import com.renvevan.mvp.notifications.market.add_market.NotificationAddMarketFragment;
import com.renvevan.mvp.notifications.market.add_market.dialog.NotificationMarketOptionsDialog;
import com.renvevan.mvp.notifications.players.add_player.NotificationAddPlayerFragment;
import com.renvevan.mvp.notifications.players.add_player.dialog.NotificationPlayerOptionsDialog;
import com.renvevan.mvp.notifications.sbc.dialog.NotificationSbcOptionsDialog;
import com.renvevan.mvp.objectives.ObjectivesTabsFragment;
import com.renvevan.mvp.objectives.details.ObjectivesDetailsFragment;
import com.renvevan.mvp.objectives.season_objectives.ObjectivesFragment;
import com.renvevan.mvp.other_user_profile.OtherUserProfileFragment;
import com.renvevan.mvp.player.PlayerFragment;
import com.renvevan.mvp.player.PlayerTabsFragment;
import com.renvevan.mvp.player.evolution_all_paths.PlayerEvolutionsAllPathsFragment;
import com.renvevan.mvp.player_links.PlayerLinksTabsFragment;
import com.renvevan.mvp.players_list.PlayersListTabsFragment;
import com.renvevan.mvp.players_list.load.PlayersListLoadTabsFragment;
import com.renvevan.mvp.price_ranges.PriceRangesFragment;
import com.renvevan.mvp.profile.ProfileFragment;
import com.renvevan.mvp.profile.achievements.AchievementCategoriesFragment;
import com.renvevan.mvp.profile.achievements.category_details.AchievementCategoryDetailsFragment;
import com.renvevan.mvp.reviews.ReviewsFragment;
import com.renvevan.mvp.sbc.challenges.SbcChallengesFragment;
import com.renvevan.mvp.sbc.challenges.tabs.SbcChallengesTabsFragment;
import com.renvevan.mvp.sbc.main.SbcMainFragment;
import com.renvevan.mvp.sbc.streamlined_solver.SbcStreamlinedSolverFragment;
import com.renvevan.mvp.sbc.top_squads.SbcTopSquadsFragment;
import com.renvevan.mvp.sbc_best_value.SbcBestValueFragment;
import com.renvevan.mvp.sbc_community.SbcCommunityFragment;
import com.renvevan.mvp.sbc_rating.SbcRatingTabsFragment;
import com.renvevan.mvp.sbc_rating.tabs.SbcRatingFragment;
import com.renvevan.mvp.scanner.ScannerFragment;
import com.renvevan.mvp.scanner.pack_details.ScannerPackDetailsFragment;
import com.renvevan.mvp.scanner.pack_details_search.ScannerMissedSuggestionFragment;
import com.renvevan.mvp.scanner.packs.ScannerPacksTabsFragment;
import com.renvevan.mvp.search.SearchFragment;
import com.renvevan.mvp.search_and_filters.SearchAndFiltersFragment;
import com.renvevan.mvp.select_player.SelectPlayerTabsFragment;
import com.renvevan.mvp.settings.SettingsFragment;
import com.renvevan.mvp.settings.notifications.NotificationsSettingsFragment;
import com.renvevan.mvp.singletotw.tabs.SingleTotwTabsFragment;
import com.renvevan.mvp.stats_calculator.StatsCalculatorFragment;
import com.renvevan.mvp.subscription.SubscriptionFragment;
import com.renvevan.mvp.swap.SwapFragment;
import com.renvevan.mvp.swap_tracker.SwapTrackerFragment;
import com.renvevan.mvp.swap_tracker.tabs.SwapTrackerTabsFragment;
import com.renvevan.mvp.tactic_builder.TacticBuilderFragment;
import com.renvevan.mvp.token_store.TokenStoreFragment;
import com.renvevan.mvp.totwlist.TotwListFragment;
import com.renvevan.mvp.user_rankings.UserRankingsFragment;
import com.renvevan.mvp.weekly_objectives.WeeklyObjectivesFragment;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import lombok.Getter;

import app.core.ActivityData;
import app.core.ActivityResultReceived;
import app.core.AdPresenter;
import app.core.AnalyticsManager;
import app.core.AppServices;
import androidx.activity.OnBackPressedCallback;
import app.core.BaseFragment;
import app.core.BottomBannerAdManager;
import app.core.ColorHelper;
import app.core.ContextHelper;
import app.core.DialogContext;
import app.core.DialogEventHandler;
import app.core.DismissDialogEvent;
import androidx.appcompat.app.ActionBarDrawerToggle;
import app.core.FilterFormatter;
import app.core.GamAdManager;
import androidx.core.graphics.Insets;
import app.core.InsetsHelper;
import app.core.KeyboardLayoutListener;
import androidx.activity.result.ActivityResult;
import app.core.LifecycleRequestManager;
import app.core.LocaleUtils;
import app.core.Logger;
import app.core.AdSlotLogger;
import app.core.LoginLauncher;
import app.core.LoginPresenter;
import app.core.MarketIndexEvent;
import app.core.MarketNotification;
import app.core.MarkerImpl;
import app.core.MenuItem2;
import app.core.NativeAdManager;
import app.core.PlayerPriceAlert;
import app.core.PauseEvent;
import com.renvevan.controller.RewardedAdsFreeController;
import app.core.PlayerLoadedEvent;
import app.core.PreferencesManager;
import app.core.PremiumManager;
import app.core.PremiumUtils;
import app.core.PromoPresenter;
import app.core.RecyclerTouchEvent;
import app.core.ReloadEvent;
import androidx.activity.result.ActivityResultLauncher;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.ReviewInfo;
import app.core.SbcChallenge;
import app.core.SbcNotification;
import app.core.SbcSetResponse;
import app.core.ScreenReadyEvent;
import app.core.ShareHelper;
import app.core.SquadSaveOptions;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.core.view.WindowInsetsControllerCompat;
import app.core.ThemeUtils2;
import app.core.TrackCommonEvent;
import app.core.RenvevanUrls;
import app.core.User;
import app.core.ViewUtils3;
import androidx.core.view.WindowInsetsCompat;

public class GlobalActivity extends DialogContext {
   /**
    * Request code sent with the camera permission request. onRequestPermissionsResult acts only on
    * results that carry this code and ignores all others.
    */
   private static final int PERMISSION_REQUEST_CAMERA = 566;

   /**
    * Bottom bar items. setupBottomBarListeners binds each one to the section it opens, and
    * updateBottomBarSelection later marks the one that matches the screen on top.
    */
   @Bind(R.id.bottom_bar_builder)
   BottomBarItemView bottomBarBuilder;
   @Bind(R.id.bottom_bar_card_creator)
   BottomBarItemView bottomBarCardCreator;
   @Bind(R.id.bottom_bar_cheapest)
   BottomBarItemView bottomBarCheapest;
   @Bind(R.id.bottom_bar_compare)
   BottomBarItemView bottomBarCompare;
   @Bind(R.id.bottom_bar_evo_builder)
   BottomBarItemView bottomBarEvoBuilder;
   @Bind(R.id.bottom_bar_evolutions)
   BottomBarItemView bottomBarEvolutions;
   @Bind(R.id.bottom_bar_home)
   BottomBarItemView bottomBarHome;
   @Bind(R.id.bottom_bar_pack_scan)
   BottomBarItemView bottomBarPackScan;
   @Bind(R.id.bottom_bar_players)
   BottomBarItemView bottomBarPlayers;
   @Bind(R.id.bottom_bar_prices)
   BottomBarItemView bottomBarPrices;
   @Bind(R.id.bottom_bar_rating_combinations)
   BottomBarItemView bottomBarRatingCombinations;
   @Bind(R.id.bottom_bar_sbc)
   BottomBarItemView bottomBarSbc;
   /**
    * Indicator views exist for five sections only: home, players, SBC, builder and evolutions.
    * updateBottomBarSelection shows at most one of them and hides the rest; the other bar items
    * show their selection only through setSelected.
    */
   @Bind(R.id.bottom_bar_selection_builder)
   View bottomBarSelectionBuilder;
   @Bind(R.id.bottom_bar_selection_evolutions)
   View bottomBarSelectionEvolutions;
   @Bind(R.id.bottom_bar_selection_home)
   View bottomBarSelectionHome;
   @Bind(R.id.bottom_bar_selection_players)
   View bottomBarSelectionPlayers;
   @Bind(R.id.bottom_bar_selection_sbc)
   View bottomBarSelectionSbc;
   @Bind(R.id.bottom_bar_stats_calculator)
   BottomBarItemView bottomBarStatsCalculator;
   @Bind(R.id.bottom_bar_tax_calculator)
   BottomBarItemView bottomBarTaxCalculator;
   @Bind(R.id.bottom_bar_totw)
   BottomBarItemView bottomBarTotw;
   /**
    * Holds the stacked screens. getCurrentFragment, updateCurrentScreenId, notifyScreenType and
    * the screen-type checks all find the top screen by this container's id. showBottomBar and
    * hideBottomBar set its bottom padding.
    */
   @Bind(R.id.main_container)
   FrameLayout containerMain;
   /**
    * Overlay container for the search and filters screen. While it holds any fragment,
    * updateCurrentScreenId and notifyScreenType look only at it, backStackListener keeps the
    * screen id of the screen below, and updateTopBar can pick the search layout.
    */
   @Bind(R.id.container_search_and_filters)
   FrameLayout containerSearchAndFilter;
   /**
    * Drawer that carries filterLayout. setupDrawerLock keeps it locked closed except while it is
    * open, so a swipe cannot open it; the toggle methods open it from code.
    */
   @Bind(R.id.content_drawer_layout)
   DrawerLayout contentDrawerLayout;
   @Bind(R.id.divider_clear)
   View dividerClear;
   /**
    * Outer drawer holding the side menu (navigationView). getRootLayout returns it, so the
    * first-layout and keyboard listeners sit on its view tree, and updateTheme looks up most
    * themed child views through it.
    */
   @Bind(R.id.main_drawer_layout)
   DrawerLayout drawerLayout;
   @Bind(R.id.edit_global_search)
   EditText editSearch;
   @Bind(R.id.filter_view)
   RelativeLayout filterLayout;
   @Bind(R.id.image_back)
   ImageView imageBack;
   @Bind(R.id.image_bg)
   ImageView imageBg;
   @Bind(R.id.image_burger)
   ImageView imageBurger;
   @Bind(R.id.image_current_streak)
   ImageView imageCurrentStreak;
   @Bind(R.id.image_global_clear)
   ImageView imageGlobalClear;
   @Bind(R.id.image_title_search)
   ImageView imageTitleSearch;
   @Bind(R.id.image_year_drop_down)
   ImageView imageYearDropDown;
   @Bind(R.id.main_info_panel)
   FrameLayout infoPanel;
   @Bind(R.id.layout_ad)
   RelativeLayout layoutAd;
   @Bind(R.id.layout_bottom_ad_placeholder)
   ViewGroup layoutBottomAdPlaceholder;
   /**
    * Bottom bar container. showBottomBar and hideBottomBar switch its visibility together with the
    * containers' bottom padding. hideBottomSheet drives it through BottomSheetBehavior, so its
    * layout parent must support that behavior.
    */
   @Bind(R.id.layout_bottom_drawer)
   FrameLayout layoutBottomBar;
   @Bind(R.id.layout_global_top_search)
   ViewGroup layoutGlobalTopSearch;
   @Bind(R.id.layout_global_top_title)
   ViewGroup layoutGlobalTopTitle;
   @Bind(R.id.layout_years_dropdown_list)
   LinearLayout layoutListDropDownList;
   @Nullable
   @Bind(R.id.layout_premium_popup)
   ViewGroup layoutPremiumPopup;
   @Bind(R.id.layout_top_bell)
   ViewGroup layoutTopBell;
   /**
    * Whole top panel. hideTopPanel and showTopPanel change its height between 0 and
    * global_top_bar_full_height, guarded by topPanelHidden.
    */
   @Bind(R.id.layout_global_top_bar)
   ViewGroup layoutWholeTopPanel;
   @Bind(R.id.layout_years_dropdown)
   ViewGroup layoutYearsDropdown;
   @Bind(R.id.main_progress_bar)
   View mainProgressBar;
   @Bind(R.id.leftmenu_view)
   SideMenuViewNew navigationView;
   @Bind(R.id.progress_pagination)
   ProgressBar progressPagination;
   @Bind(R.id.progress_search)
   ProgressBar progressSearch;
   @Bind(R.id.text_bell_number)
   TextView textBellNumber;
   @Bind(R.id.text_cover_loading)
   TextView textCoverLoading;
   @Bind(R.id.text_current_streak)
   TextView textCurrentStreak;
   @Bind(R.id.text_year)
   TextView textGlobalSearchYear;
   @Bind(R.id.text_global_top_title)
   TextView textGlobalTopTitle;
   @Nullable
   @Bind(R.id.text_premium_popup_description)
   TextView textPremiumPopupDescription;
   @Nullable
   @Bind(R.id.text_premium_popup_hide)
   TextView textPremiumPopupHide;
   @Nullable
   @Bind(R.id.text_premium_popup_subscribe)
   TextView textPremiumPopupSubscribe;
   @Bind(R.id.main_toolbar)
   Toolbar toolbar;
   @Bind(R.id.view_ad_holder)
   View viewAdHolder;
   @Bind(R.id.view_cover)
   ImageView viewCover;
   @Bind(R.id.view_streak_space)
   View viewStreakSpace;

   /**
    * Callback of the latest shareImage call; onShareResult runs it when the share chooser returns.
    * A newer share replaces it, and it is not cleared after running.
    */
   private ViewUtils3.Callback pendingCallback;
   /**
    * Back handler added in onCreate with this activity as owner. navigateBack switches it off
    * while popping and back on in a post to the decor view.
    */
   private OnBackPressedCallback backPressCallback;
   /**
    * Set by requestCameraPermission and read by onRequestPermissionsResult. It stays set after
    * use, so each result goes to the most recent caller.
    */
   private PermissionCallback permissionCallback;
   /**
    * Set in onCreateOptionsMenu and null until then. isTableViewChecked and updateMenuVisibility
    * check for null, and setupActionMenu runs only after the field is set.
    */
   private Menu optionsMenu;
   /**
    * Created in setupToolbarAndDrawer and installed as drawerLayout's drawer listener. It posts
    * RecyclerTouchEvent while the side menu slides.
    */
   private ActionBarDrawerToggle drawerToggle;
   /**
    * createPresenters creates the presenters here and the dialog handler, and startPresenters
    * starts them in onCreate. onDestroy stops, releases and nulls them, so code that may run
    * later, such as loginWithCode and checkPendingRefresh, null-checks them first.
    */
   private AdPresenter adPresenter;
   private LoginPresenter loginPresenter;
   /**
    * Shows the app's dialogs for the dialog events (DialogEventHandler); registered on the bus
    * while this window lives.
    */
   private DialogEventHandler dialogEventHandler;
   private PromoPresenter promoPresenter;
   /**
    * collapseSearchView acts on this item only while it is non-null.
    */
   private MenuItem searchMenuItem;
   /**
    * Selected year option for searches. initSearchYears first sets it from yearOptions[0]. The
    * year dropdown and setYearAndSearch change it; it is passed to startYearSearch and
    * filterByYear, and both getSearchQuery and getSelectedYear return it.
    */
   private String searchYear;
   /**
    * Filled once by initSearchYears in postponedOnCreate. toggleYearDropdown reads it, so toggling
    * the dropdown before the first layout pass would hit a null array.
    */
   private String[] yearOptions;
   /**
    * Launcher for the create-document picker that startSaveImage opens. Results go to
    * onImageResult, which writes pendingBitmap into the chosen document.
    */
   private ActivityResultLauncher<Intent> saveImageLauncher;
   /**
    * Bitmap held between startSaveImage and onImageResult. A second save started before the first
    * returns replaces it.
    */
   private Bitmap pendingBitmap;
   /**
    * Launcher for the share chooser built in shareImage. Its result goes to onShareResult whatever
    * the result code.
    */
   private ActivityResultLauncher<Intent> shareLauncher;
   /**
    * Ids of the bar items whose selection updateBottomBarSelection sets. Each call looks every one
    * up again with findViewById.
    */
   private int[] bottomBarIds = {R.id.bottom_bar_home, R.id.bottom_bar_players, R.id.bottom_bar_sbc, R.id.bottom_bar_builder,
         R.id.bottom_bar_evolutions, R.id.bottom_bar_prices, R.id.bottom_bar_card_creator,
         R.id.bottom_bar_stats_calculator, R.id.bottom_bar_tax_calculator, R.id.bottom_bar_compare,
         R.id.bottom_bar_pack_scan, R.id.bottom_bar_evo_builder, R.id.bottom_bar_cheapest,
         R.id.bottom_bar_rating_combinations};
   /**
    * LoginLauncher registers this while the activity is constructed. Results go to onLoginResult,
    * and getDefaultLauncher hands the launcher to other code.
    */
   private final ActivityResultLauncher<Intent> loginLauncher = LoginLauncher.register(this, result -> this.onLoginResult(result));
   /**
    * Set to true in onResume and back to false in onPause. isActivityResumed and isScreenVisible
    * return it.
    */
   private boolean resumed = false;
   private boolean searchActive = false;
   /**
    * applySoftInputMode restores this value when the keyboard listener is turned off.
    */
   private int softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
   /**
    * Created with the activity and attached in onCreate. Most navigation, search and screen state
    * goes through it, and onDestroy unregisters its events and detaches it.
    */
   private MainPresenter mainPresenter = new MainPresenter();
   /**
    * Set in onStop and cleared by postponedOnCreate. onResume combines it with the maintenance
    * state to post ScreenReadyEvent and ReloadEvent again after the window comes back from being
    * stopped.
    */
   private boolean wasStopped = false;
   private String pendingQuery = null;
   /**
    * Turns true once applyDisplayInsets has seen a keyboard inset above 100 px. setupInsets then
    * adds no further listener.
    */
   private boolean navBarInsetKnown = false;
   /**
    * Guard for hideTopPanel and showTopPanel, so each acts only on a real change. Because it
    * starts false, the first showTopPanel call does nothing.
    */
   private boolean topPanelHidden = false;
   /**
    * hidePremiumPopup animates only while this is false, and it sets it to true, so repeated hide
    * calls run a single animation.
    */
   private boolean premiumPopupHidden = true;
   private AnimationDrawable loadingAnimation = null;
   private int defaultScreenId = 590;
   private long createdTime = 0L;
   /**
    * Set through setResumeRefresh and passed to mainPresenter.onDestroy.
    */
   private boolean resumeRefresh = false;
   /**
    * Stamped at the end of onPause; refreshIfStale compares it with the clock on each resume. It
    * stays 0 until the first pause.
    */
   private long lastPausedTime = 0L;
   /**
    * Receives the consent SDK's update broadcast while the window is resumed; it is registered in
    * onResume and removed in onPause. It does nothing unless the application has the consent SDK
    * enabled.
    */
   BroadcastReceiver consentReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
         if (FbApplication.getInstance().isConsentSdkEnabled()) {
            Logger.log("OneTrust -> onReceive " + intent);
            // Withdrawn consent ends the ad session and resets the stored consent state. The
            // return then keeps applyConsent and the ad resume below from running.
            if (FbApplication.getInstance().isConsentWithdrawn()) {
               GlobalActivity.this.releaseAdsSession();
               FbApplication.getInstance().resetConsentState();
               return;
            }
            // Consent given or changed is applied first, so areAdsAllowed below reads the new
            // state before the ad manager is resumed.
            FbApplication.getInstance().applyConsent();
            if (FbApplication.getInstance().areAdsAllowed()) {
               GamAdManager.getInstance().onResume();
            }
         }
      }
   };
   /**
    * Lombok generates getActivityData() for this field.
    */
   @Getter
   private ActivityData activityData = new ActivityData();
   /**
    * Registered for CONNECTIVITY_CHANGE in onResume and removed in onPause, so network changes
    * while paused are not delivered. The presenter hears of them only once the consent SDK is
    * ready.
    */
   private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
         if (FbApplication.isConsentSdkReady()) {
            GlobalActivity.this.mainPresenter.onConnectivityChanged();
         }
      }
   };
   /**
    * Class name of the screen that was on top at the previous back stack change. backStackListener
    * reads it before overwriting it, so trackOpenedFragment receives the screen that was left.
    */
   String currentFragmentClass = null;
   /**
    * Added in postponedOnCreate through registerFragmentListener; it runs after every back stack
    * change, pops included. The steps run in a fixed order: ad tracking with the previous class,
    * then the class and bottom bar selection, the title, the screen id, and last the presenter
    * notice and bar layouts.
    */
   private FragmentManager.OnBackStackChangedListener backStackListener = new FragmentManager.OnBackStackChangedListener() {
      @Override
      public void onBackStackChanged() {
         BaseFragment fragment = GlobalActivity.this.getCurrentFragment();
         GlobalActivity.this.trackOpenedFragment(fragment, GlobalActivity.this.currentFragmentClass);
         // trackAnalyticsEvent passes the label to BottomBannerAdManager.forceRefresh, so every
         // screen change asks for a bottom banner refresh.
         GlobalActivity.this.trackAnalyticsEvent("screen changed");
         if (fragment != null) {
            GlobalActivity.this.currentFragmentClass = fragment.getClass().getName();
            // The bottom bar marks the section that MenuItem2 maps from the new screen's class.
            GlobalActivity.this.updateBottomBarSelection(MenuItem2.getMenuItemByFragmentClass(fragment.getClass().getName()));
         } else {
            GlobalActivity.this.currentFragmentClass = null;
         }
         // The screen now on top, opened or uncovered by a pop, names the top bar (none when the
         // container is empty).
         GlobalActivity.this.setTopBarTitle(fragment != null ? fragment.getPageName() : null);
         if (fragment != null) {
            // The fragment's class name becomes its screen name.
            fragment.setScreenName(fragment.getClass().getName());
            if (!GlobalActivity.this.isSearchFilterShown()) {
               // The fragment's hashCode serves as the screen id. While the search overlay holds a
               // fragment, the id of the screen below is kept.
               GlobalActivity.this.mainPresenter.setCurrentScreenId(fragment.hashCode());
            }
         } else {
            // An empty container sets the screen id to 0.
            GlobalActivity.this.mainPresenter.setCurrentScreenId(0L);
         }
         // A SearchFragment of type 146 ends the handling here. The presenter is not told, and
         // none of the bar, screen id or screen type updates below run for it.
         if (fragment instanceof SearchFragment && ((SearchFragment) fragment).getType() == 146) {
            return;
         }
         GlobalActivity.this.mainPresenter.onScreenChanged(fragment);
         GlobalActivity.this.updateCurrentScreenId();
         GlobalActivity.this.notifyScreenType();
         GlobalActivity.this.updateTopBar(fragment);
         GlobalActivity.this.updateBottomBarForFragment(fragment);
      }
   };
   /**
    * True from onCreate until the first global layout pass. While it is true, onResume skips
    * GamAdManager.onResume; firstLayoutListener calls it once postponedOnCreate has run.
    */
   boolean layoutPending = false;
   /**
    * One-shot listener: it removes itself before doing any work. Global layout fires on every
    * layout pass, and postponedOnCreate must run only once.
    */
   private ViewTreeObserver.OnGlobalLayoutListener firstLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
         Logger.log("Displayed GlobalActivity.onGlobalLayout()");
         GlobalActivity.this.getRootLayout().getViewTreeObserver()
               .removeOnGlobalLayoutListener(GlobalActivity.this.firstLayoutListener);
         GlobalActivity.this.layoutPending = false;
         GlobalActivity.this.postponedOnCreate();
         GamAdManager.getInstance().onResume();
      }
   };
   private int layoutCounter = 0;
   private long lastDrawerRefresh = 0L;
   // Detects the soft keyboard by comparing the visible frame height with the first measured one
   private KeyboardLayoutListener keyboardListener = new KeyboardLayoutListener() {
      // Last reported keyboard state, so the presenter hears only changes. lastCheckTime limits
      // measurements to one per 100 ms.
      boolean keyboardVisible = false;
      long lastCheckTime = 0L;

      @Override
      public void onGlobalLayout() {
         if (getObservedWindow() != null && getObservedView() != null) {
            // The first pass always measures; later passes within 100 ms of the last check are
            // skipped. Example: passes at 0, 40 and 120 ms measure only at 0 and 120.
            if (initialHeight == 0 || System.currentTimeMillis() - lastCheckTime >= 100L) {
               lastCheckTime = System.currentTimeMillis();
               Rect rect = new Rect();
               getObservedWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
               // The first height seen becomes the no-keyboard baseline. This assumes the keyboard
               // is closed when the listener is added.
               if (initialHeight == 0) {
                  initialHeight = rect.height();
                  return;
               }
               int height = rect.height();
               int initial = initialHeight;
               if (height < initial) {
                  if (!keyboardVisible) {
                     keyboardVisible = true;
                     // Example: a 2200 px baseline and a 1400 px frame give 800 px. That height is
                     // saved in PreferencesManager and reported as shown.
                     int keyboardHeight = initial - rect.height();
                     Logger.log("keyboard -> visible, height = " + keyboardHeight);
                     PreferencesManager.setKeyboardHeight(keyboardHeight);
                     GlobalActivity.this.mainPresenter.onKeyboardChanged(true, keyboardHeight);
                     return;
                  }
               } else if (keyboardVisible) {
                  // Only a frame back at or above the baseline counts as hidden. The hide is
                  // reported with the height stored at the last show.
                  keyboardVisible = false;
                  Logger.log("keyboard -> hide ");
                  GlobalActivity.this.mainPresenter.onKeyboardChanged(false, PreferencesManager.getKeyboardHeight());
                  return;
               }
            }
            return;
         }
         // With no observed window or view, every layout pass reports the keyboard hidden with the
         // stored height.
         GlobalActivity.this.mainPresenter.onKeyboardChanged(false, PreferencesManager.getKeyboardHeight());
      }
   };
   /**
    * Number of player screens opened since the last interstitial. checkPlayerTabsLimit raises it
    * and resets it when an ad is shown, and resetFragmentState clears it.
    */
   private int playerTabsOpened = 0;

   /**
    * Runs on resume. NotificationsController is asked to handle the resume only when it reports a
    * pending retry.
    */
   private void checkNotifications() {
      if (NotificationsController.getInstance().isPendingRetry()) {
         NotificationsController.getInstance().handleAppResumed();
      }
   }

   private void bindPremiumPopupListeners() {
      View textPremiumPopupHide = this.textPremiumPopupHide;
      if (textPremiumPopupHide != null) {
         textPremiumPopupHide.setOnClickListener(view -> this.onPremiumHide(view));
      }
      View textPremiumPopupSubscribe = this.textPremiumPopupSubscribe;
      if (textPremiumPopupSubscribe != null) {
         textPremiumPopupSubscribe.setOnClickListener(view -> this.onPremiumSubscribe(view));
      }
   }

   /**
    * Called from onCreate because registerForActivityResult must run before the activity reaches
    * STARTED. Results go to onShareResult.
    */
   private void registerShareLauncher() {
      this.shareLauncher = this.registerForActivityResult(new StartActivityForResult(), result -> this.onShareResult(result));
   }

   /**
    * Installs the toolbar, with the back icon, as the action bar early in onCreate.
    * setupToolbarAndDrawer installs it again after the first layout pass, together with the drawer
    * toggle.
    */
   private void setupToolbar() {
      this.toolbar.setNavigationIcon(R.drawable.ic_back_new);
      this.setSupportActionBar(this.toolbar);
   }

   /**
    * Needs createPresenters to have run and infoPanel to be bound. The ad presenter draws into
    * infoPanel. The dialog handler joins the event bus here and is released in onDestroy.
    */
   private void startPresenters() {
      this.adPresenter.attach(this.infoPanel);
      this.loginPresenter.start();
      this.promoPresenter.start(this);
      this.dialogEventHandler.registerEventBus();
   }

   // Reports the screen id of the fragment currently shown
   private void updateCurrentScreenId() {
      // The overlay takes precedence: while it holds any fragment, main_container is not examined,
      // and only a SearchAndFiltersFragment there sets an id, chosen by isDarkMode. An empty
      // container, or a main screen of a class not listed below, leaves the current id unchanged.
      Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.container_search_and_filters);
      if (fragment != null) {
         if (fragment instanceof SearchAndFiltersFragment) {
            if (this.isDarkMode()) {
               FbApplication.getInstance().setCurrentScreen(169);
               return;
            }
            FbApplication.getInstance().setCurrentScreen(397);
            return;
         }
      } else {
         // The checks run in order and stop at the first match. Some classes share an id:
         // SbcMainFragment and SbcChallengesTabsFragment both set 875, and both evolution screens
         // set 42. Example: a MarketFragment on top sets 640, which isDarkMode counts as a dark
         // screen.
         Fragment mainFragment = this.getSupportFragmentManager().findFragmentById(R.id.main_container);
         if (mainFragment != null) {
            if (mainFragment instanceof HomeFragmentNew) {
               FbApplication.getInstance().setCurrentScreen(625);
               return;
            }
            if (mainFragment instanceof ChoosePlatformFragment) {
               FbApplication.getInstance().setCurrentScreen(319);
               return;
            }
            if (mainFragment instanceof BuilderFragment) {
               FbApplication.getInstance().setCurrentScreen(735);
               return;
            }
            if (mainFragment instanceof SbcMainFragment) {
               FbApplication.getInstance().setCurrentScreen(875);
               return;
            }
            if (mainFragment instanceof SbcChallengesTabsFragment) {
               FbApplication.getInstance().setCurrentScreen(875);
               return;
            }
            if (mainFragment instanceof FavoritesFragment) {
               FbApplication.getInstance().setCurrentScreen(343);
               return;
            }
            if (mainFragment instanceof GenerationsFavoritesFragment) {
               FbApplication.getInstance().setCurrentScreen(351);
               return;
            }
            if (mainFragment instanceof MarketFragment) {
               FbApplication.getInstance().setCurrentScreen(640);
               return;
            }
            if (mainFragment instanceof CheapestByRatingFragment) {
               FbApplication.getInstance().setCurrentScreen(39);
               return;
            }
            if (mainFragment instanceof NotificationsTabsFragment) {
               FbApplication.getInstance().setCurrentScreen(174);
               return;
            }
            if (mainFragment instanceof SwapFragment) {
               FbApplication.getInstance().setCurrentScreen(742);
               return;
            }
            if (mainFragment instanceof WeeklyObjectivesFragment) {
               FbApplication.getInstance().setCurrentScreen(113);
               return;
            }
            if (mainFragment instanceof CalculatorFragment) {
               FbApplication.getInstance().setCurrentScreen(252);
               return;
            }
            if (mainFragment instanceof TotwListFragment) {
               FbApplication.getInstance().setCurrentScreen(940);
               return;
            }
            if (mainFragment instanceof MySquadListFragment) {
               FbApplication.getInstance().setCurrentScreen(830);
               return;
            }
            if (mainFragment instanceof ChooseBuilderFormationFragment) {
               FbApplication.getInstance().setCurrentScreen(362);
               return;
            }
            if (mainFragment instanceof AboutFragment) {
               FbApplication.getInstance().setCurrentScreen(132);
               return;
            }
            if (mainFragment instanceof NewsFragment) {
               FbApplication.getInstance().setCurrentScreen(215);
               return;
            }
            if (mainFragment instanceof CommunitySquadsFragment) {
               FbApplication.getInstance().setCurrentScreen(792);
               return;
            }
            if (mainFragment instanceof ReviewsFragment) {
               FbApplication.getInstance().setCurrentScreen(212);
               return;
            }
            if (mainFragment instanceof DivisionRivalsFragment) {
               FbApplication.getInstance().setCurrentScreen(822);
               return;
            }
            if (mainFragment instanceof FaqFragment) {
               FbApplication.getInstance().setCurrentScreen(89);
               return;
            }
            if (mainFragment instanceof ImportHomeFragment) {
               FbApplication.getInstance().setCurrentScreen(739);
               return;
            }
            if (mainFragment instanceof ImportAnalyzerFragment) {
               FbApplication.getInstance().setCurrentScreen(718);
               return;
            }
            if (mainFragment instanceof ImportAnalysisResultsFragment) {
               FbApplication.getInstance().setCurrentScreen(878);
               return;
            }
            if (mainFragment instanceof SbcBestValueFragment) {
               FbApplication.getInstance().setCurrentScreen(761);
               return;
            }
            if (mainFragment instanceof SbcCommunityFragment) {
               FbApplication.getInstance().setCurrentScreen(589);
               return;
            }
            if (mainFragment instanceof LoginFragment) {
               FbApplication.getInstance().setCurrentScreen(622);
               return;
            }
            if (mainFragment instanceof SbcRatingFragment) {
               FbApplication.getInstance().setCurrentScreen(612);
               return;
            }
            if (mainFragment instanceof ImportFaqFragment) {
               FbApplication.getInstance().setCurrentScreen(573);
               return;
            }
            if (mainFragment instanceof SbcTopSquadsFragment) {
               FbApplication.getInstance().setCurrentScreen(135);
               return;
            }
            if (mainFragment instanceof PriceRangesFragment) {
               FbApplication.getInstance().setCurrentScreen(795);
               return;
            }
            if (mainFragment instanceof SwapTrackerFragment) {
               FbApplication.getInstance().setCurrentScreen(918);
               return;
            }
            if (mainFragment instanceof StatsCalculatorFragment) {
               FbApplication.getInstance().setCurrentScreen(40);
               return;
            }
            if (mainFragment instanceof EvolutionsMainFragment) {
               FbApplication.getInstance().setCurrentScreen(42);
               return;
            }
            if (mainFragment instanceof EvolutionsDetailsTabsFragment) {
               FbApplication.getInstance().setCurrentScreen(42);
            }
         }
      }
   }

   /**
    * Two listeners on the search field. Gaining focus opens search with the selected year, and
    * each text change updates the clear icon and may start a search. Losing focus does nothing.
    */
   private void setupSearchListeners() {
      this.editSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
         @Override
         public void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
               GlobalActivity activity = GlobalActivity.this;
               activity.startSearch(activity.getSearchQuery());
            }
         }
      });
      this.editSearch.addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable editable) {
         }

         @Override
         public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            String text;
            if (sequence == null) {
               text = "";
            } else {
               text = sequence.toString();
            }
            // The clear icon and its divider are shown together, and only while there is text.
            GlobalActivity.this.imageGlobalClear.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
            GlobalActivity.this.dividerClear.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
            // More than two characters start a search in searchYear. Example: typing 'abc' starts
            // one, 'ab' does not, and each further character starts another.
            if (text.length() > 2) {
               GlobalActivity.this.mainPresenter.startYearSearch(text, GlobalActivity.this.searchYear);
            }
         }
      });
   }

   private void initViews() {
   }

   /**
    * Assumes FilterFormatter returns at least one option. Entry 0 becomes both the shown label and
    * the selected year; getSearchQuery returns null until this runs.
    */
   private void initSearchYears() {
      this.yearOptions = FilterFormatter.getYearOptionsWithEvolution();
      this.textGlobalSearchYear.setText(this.yearOptions[0]);
      this.searchYear = this.yearOptions[0];
   }

   /**
    * Layout for the search overlay: the title row, toolbar and search row are visible, the search
    * icon is enabled, and the search field gets its selected background for the current theme.
    */
   private void showSearchTopBar() {
      this.layoutGlobalTopTitle.setVisibility(View.VISIBLE);
      this.showTopPanel(true);
      this.toolbar.setVisibility(View.VISIBLE);
      this.layoutGlobalTopSearch.setVisibility(View.VISIBLE);
      this.imageTitleSearch.setVisibility(View.VISIBLE);
      this.imageTitleSearch.setEnabled(true);
      ThemeUtils2.setBackgroundResourceByTheme(this.drawerLayout, R.id.layout_layout_global_top_search_edit,
            R.drawable.bg_global_search_selected_light, R.drawable.bg_global_search_selected_dark);
   }

   /**
    * Each presenter is null-checked before it is stopped. stopAd then hides the ad views.
    */
   private void releasePresenters() {
      if (this.adPresenter != null) {
         this.adPresenter.stop();
      }
      if (this.loginPresenter != null) {
         this.loginPresenter.stop();
      }
      if (this.promoPresenter != null) {
         this.promoPresenter.stop();
      }
      this.stopAd();
   }

   /**
    * Layout for full-panel screens: the title row, search row and toolbar are gone, and the top
    * panel collapses without animation.
    */
   private void hideTopBars() {
      this.layoutGlobalTopTitle.setVisibility(View.GONE);
      this.layoutGlobalTopSearch.setVisibility(View.GONE);
      this.toolbar.setVisibility(View.GONE);
      this.hideTopPanel(false);
   }

   /**
    * Makes the window edge-to-edge and draws the bar colors with placeholder views. On each insets
    * pass, applyDisplayInsets first records a keyboard height, then applyWindowInsets sizes the
    * placeholders. lightBars set to true asks for dark bar icons meant for light backgrounds;
    * onCreate passes false.
    */
   private void applySystemBarColors(int topColorRes, int bottomColorRes, boolean lightBars) {
      ColorHelper.enableEdgeToEdge(this);
      Window window = this.getWindow();
      int topColor = ContextHelper.getColorCompat(this, topColorRes);
      int bottomColor = ContextHelper.getColorCompat(this, bottomColorRes);
      ViewGroup decorView = (ViewGroup) window.getDecorView();
      InsetsHelper.setInsetsListener(decorView,
            (view, insets) -> this.applyWindowInsets(decorView, topColor, bottomColor, view, this.applyDisplayInsets(view, insets)));
      // The same flag sets the icon appearance for both system bars.
      WindowInsetsControllerCompat appearance = new WindowInsetsControllerCompat(window, window.getDecorView());
      appearance.setAppearanceLightStatusBars(lightBars);
      appearance.setAppearanceLightNavigationBars(lightBars);
   }

   /**
    * The three types here keep the bottom bar hidden in showBottomBarOrNot. An empty container
    * counts as not full screen.
    */
   private boolean isFullScreenFragment() {
      BaseFragment fragment = this.getCurrentFragment();
      if (fragment == null) {
         return false;
      }
      return fragment instanceof NotificationsSettingsFragment || fragment instanceof ScannerFragment
            || fragment instanceof FeedFragment;
   }

   /**
    * More than an hour (3,600,000 ms) since the last pause clears the session-started flag.
    * Example: a resume 65 minutes after a pause clears it, and a resume after 59 minutes keeps it.
    * Before any pause lastPausedTime is 0, so the first resume clears the flag too.
    */
   private void refreshIfStale() {
      if (System.currentTimeMillis() - this.lastPausedTime > 3600000L) {
         this.resetSessionFlag();
      }
   }

   /**
    * Clears the tracked screen class and the player screen counter; onDestroy calls it.
    */
   private void resetFragmentState() {
      this.currentFragmentClass = null;
      this.playerTabsOpened = 0;
   }

   /**
    * When hidden, the whole bell goes. When shown, the badge number appears until
    * PreferencesManager reports the notifications centre opened.
    */
   private void updateTopBell(boolean visible) {
      if (!visible) {
         this.layoutTopBell.setVisibility(View.GONE);
         return;
      }
      if (PreferencesManager.isNotificationsCentreOpened()) {
         this.textBellNumber.setVisibility(View.GONE);
      } else {
         this.textBellNumber.setVisibility(View.VISIBLE);
      }
      this.layoutTopBell.setVisibility(View.VISIBLE);
   }

   /**
    * Decides whether to prompt for a rating. Before a rating is recorded, each call counts one app
    * start and returns isAppStartsAtLeastTen. After a rating, it returns true once more than 30
    * days have passed since the stored date. Each call made before a rating adds one start.
    */
   private boolean isConsentDue() {
      if (!PreferencesManager.isRateWasSet()) {
         PreferencesManager.incrementAppStartsAmount();
         return PreferencesManager.isAppStartsAtLeastTen();
      }
      return new Date().getTime() - PreferencesManager.getLastRateDate() > ViewUtils3.daysInMillis(30);
   }

   /**
    * Same test as isHomeFragmentOpen: true when the top of main_container is a HomeFragmentNew. An
    * empty container gives false.
    */
   private boolean isHomeFragmentShown() {
      return this.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof HomeFragmentNew;
   }

   /**
    * Runs on each resume. It hands this activity to the consent SDK's setupUI when the application
    * holds an SDK instance, and does nothing otherwise.
    */
   private void showOneTrustConsent() {
      Logger.log("OneTrust -> showOneTrustConsentIfNeeded()");
      OTPublishersHeadlessSDK sdk = FbApplication.getInstance().getOneTrustSdk();
      if (sdk != null) {
         sdk.setupUI(this, 0);
      }
   }

   /**
    * An empty container shows the bar; the six listed types hide it, and every other screen shows
    * it. Unlike showBottomBarOrNot, this does not read the user's bottom-bar preference.
    */
   private void updateBottomBarForFragment(Fragment fragment) {
      if (fragment == null) {
         this.showBottomBar();
         return;
      }
      if (!(fragment instanceof SettingsFragment) && !(fragment instanceof LoginFragment)
            && !(fragment instanceof ScannerFragment) && !(fragment instanceof NotificationsSettingsFragment)
            && !(fragment instanceof FeedFragment) && !(fragment instanceof ProfileFragment)) {
         this.showBottomBar();
         return;
      }
      this.hideBottomBar();
   }

   /**
    * The streak shows only when requested and a squad is loaded. Otherwise the text, icon and
    * spacer are hidden together.
    */
   private void updateStreak(boolean visible) {
      if (visible && FbApplication.getDataController().hasSquadLoaded()) {
         User user = FbApplication.getDataController().getCurrentSquad();
         this.textCurrentStreak.setText(String.valueOf(user.getLoginStreak()));
         this.textCurrentStreak.setVisibility(View.VISIBLE);
         this.imageCurrentStreak.setVisibility(View.VISIBLE);
         this.viewStreakSpace.setVisibility(View.VISIBLE);
         return;
      }
      this.textCurrentStreak.setVisibility(View.GONE);
      this.imageCurrentStreak.setVisibility(View.GONE);
      this.viewStreakSpace.setVisibility(View.GONE);
   }

   /**
    * Called when consent is withdrawn; both ad managers are told that consent changed.
    */
   private void releaseAdsSession() {
      GamAdManager.getInstance().onPrivacyConsentUpdated();
      NativeAdManager.getInstance().onConsentUpdated();
   }

   /**
    * Writes the bitmap as PNG into the picked document. PNG is lossless, so the quality value of
    * 100 has no effect. The stream and descriptor are closed in finally even if compress throws. A
    * null bitmap or descriptor writes nothing, and an IOException ends the method.
    */
   private void saveBitmapToUri(Uri uri, Bitmap bitmap) {
      if (bitmap != null) {
         try {
            // Mode "w" opens the document for writing through the current activity's content
            // resolver.
            ParcelFileDescriptor descriptor = getInstance().getContentResolver().openFileDescriptor(uri, "w");
            if (descriptor != null) {
               FileOutputStream stream = new FileOutputStream(descriptor.getFileDescriptor());
               try {
                  bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
               } finally {
                  stream.close();
                  descriptor.close();
               }
               return;
            }
         } catch (IOException e) {
         }
      }
   }

   /**
    * Called from onCreateOptionsMenu after optionsMenu is set. It assumes
    * action_table_switch_and_filter exists and has an action view. The switch reports to
    * onTableSwitchChanged, and the filter icon asks the presenter to hide the keyboard and post
    * its event.
    */
   private void setupActionMenu() {
      RelativeLayout actionView = (RelativeLayout) this.optionsMenu.findItem(R.id.action_table_switch_and_filter).getActionView();
      SwitchCompat tableSwitch = (SwitchCompat) actionView.findViewById(R.id.switch_table);
      if (tableSwitch != null) {
         tableSwitch.setOnCheckedChangeListener((button, checked) -> this.onTableSwitchChanged(button, checked));
      }
      ImageView filterImage = (ImageView) actionView.findViewById(R.id.image_menu_filter);
      if (filterImage != null) {
         filterImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               GlobalActivity.this.mainPresenter.hideKeyboardAndPostEvent();
            }
         });
      }
   }

   /**
    * visibleIds comes from the current fragment's getMargins(). Each menu item is shown only if
    * its id is in the array, and its icon is tinted for the current dark state. Example:
    * {action_filter} leaves only the filter item visible.
    */
   private void updateMenuVisibility(int[] visibleIds) {
      Menu menu = this.optionsMenu;
      // With no menu yet there is nothing to update; an empty menu with an empty id list also
      // returns.
      if (menu == null || menu.size() == 0 && visibleIds.length == 0) {
         return;
      }
      boolean darkMode = this.isDarkMode();
      for (int index = 0; index < this.optionsMenu.size(); index++) {
         int idIndex = 0;
         boolean visible;
         // Linear search of visibleIds; reaching the end without a match hides the item.
         while (true) {
            if (idIndex >= visibleIds.length) {
               visible = false;
               break;
            }
            if (this.optionsMenu.getItem(index).getItemId() == visibleIds[idIndex]) {
               visible = true;
               break;
            }
            idIndex++;
         }
         this.optionsMenu.getItem(index).setVisible(visible);
         Drawable icon = this.optionsMenu.getItem(index).getIcon();
         if (icon != null) {
            // mutate gives the icon its own state, so the color filter does not spread to other
            // users of the same drawable.
            icon.mutate();
            if (darkMode) {
               icon.setColorFilter(FbApplication.getDataController().getColorSafe(R.color.text_primary_dark), PorterDuff.Mode.SRC_ATOP);
            } else {
               icon.setColorFilter(FbApplication.getDataController().getColorSafe(R.color.text_primary_light), PorterDuff.Mode.SRC_ATOP);
            }
         }
      }
      // The custom action view's two labels and its filter icon are tinted separately, because the
      // loop above tints only menu icons.
      MenuItem item = this.optionsMenu.findItem(R.id.action_table_switch_and_filter);
      ThemeUtils2.setTextColor(item.getActionView(), R.id.text_menu_table, R.color.text_primary_light, R.color.text_primary_dark, darkMode);
      ThemeUtils2.setTextColor(item.getActionView(), R.id.text_menu_list, R.color.text_primary_light, R.color.text_primary_dark, darkMode);
      this.optionsMenu.findItem(R.id.action_filter);
      ThemeUtils2.setImageTint(item.getActionView(), R.id.image_menu_filter, R.color.text_primary_light, R.color.text_primary_dark, darkMode);
   }

   /**
    * Posted by navigateBack to turn back handling on again after the pop was queued.
    */
   private void enableBackCallback() {
      this.backPressCallback.setEnabled(true);
   }

   /**
    * Passes the table/list switch state to the presenter. isTableViewChecked reads the same switch
    * directly.
    */
   private void onTableSwitchChanged(CompoundButton button, boolean checked) {
      this.mainPresenter.setTableMode(checked);
   }

   private void hidePaginationProgress() {
      this.progressPagination.setVisibility(View.GONE);
   }

   /**
    * Measures the bundle by writing it into a pooled Parcel and reading dataSize; the parcel is
    * recycled in finally. A failed write returns -1, which onSaveInstanceState treats as small
    * enough to keep.
    */
   private static int getBundleSize(Bundle bundle) {
      Parcel parcel = Parcel.obtain();
      try {
         parcel.writeBundle(bundle);
         return parcel.dataSize();
      } catch (Exception e) {
         Logger.log("Saved state too large: -> size check failed: " + e);
         return -1;
      } finally {
         parcel.recycle();
      }
   }

   private void onImageResult(ActivityResult result) {
      // A cancelled or empty result writes nothing.
      if (result.getResultCode() == RESULT_OK && result.getData() != null) {
         this.saveBitmapToUri(result.getData().getData(), this.pendingBitmap);
      }
   }

   private void onPremiumHide(View view) {
      this.hidePremiumPopup();
   }

   /**
    * Tells the presenter about the subscribe click, then collapses the popup as the hide button
    * does.
    */
   private void onPremiumSubscribe(View view) {
      this.mainPresenter.onPremiumSubscribeClicked();
      this.hidePremiumPopup();
   }

   /**
    * Returns the activity that FbApplication holds as current, which onCreate sets to the newest
    * instance. It can be null after the current instance is destroyed. It can also be a different
    * instance from the caller's while an older one is still finishing.
    */
   public static GlobalActivity getInstance() {
      return FbApplication.getCurrentActivity();
   }

   /**
    * Runs the stored callback whatever the result code, so closing the chooser without sharing
    * still completes it.
    */
   private void onShareResult(ActivityResult result) {
      ViewUtils3.Callback callback = this.pendingCallback;
      if (callback != null) {
         callback.onComplete();
      }
   }

   // Draws colored placeholder views behind the status and navigation bars
   private WindowInsetsCompat applyWindowInsets(ViewGroup group, int topColor, int bottomColor, View view, WindowInsetsCompat insets) {
      // The placeholders are found by tag, so later insets passes resize the same two views
      // instead of adding more.
      Insets statusInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
      Insets navigationInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
      View topBar = group.findViewWithTag("FAKE_TOP_BAR");
      if (topBar == null) {
         topBar = new View(this);
         topBar.setTag("FAKE_TOP_BAR");
         // The height equals the status bar inset.
         group.addView(topBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusInsets.top));
      } else {
         topBar.getLayoutParams().height = statusInsets.top;
      }
      topBar.setBackgroundColor(topColor);
      View bottomBar = group.findViewWithTag("FAKE_BOTTOM_BAR");
      if (bottomBar == null) {
         bottomBar = new View(this);
         bottomBar.setTag("FAKE_BOTTOM_BAR");
         // -1 is MATCH_PARENT, the same width as the top placeholder.
         group.addView(bottomBar, new ViewGroup.MarginLayoutParams(-1, navigationInsets.bottom));
      } else {
         bottomBar.getLayoutParams().height = navigationInsets.bottom;
      }
      // setY places the bottom placeholder at the group's bottom edge. Example: a 2400 px group
      // and a 48 px navigation inset put it at y = 2352.
      bottomBar.setY(group.getHeight() - navigationInsets.bottom);
      bottomBar.setBackgroundColor(bottomColor);
      return insets;
   }

   /**
    * Second step of the rating prompt. A successful request launches the flow, and when the flow
    * completes the rated flag and date are stored whatever the user did, which starts the 30-day
    * wait in isConsentDue. A failed request stores nothing, so the next start asks again.
    */
   private void onConsentTaskResult(ReviewManager client, Task task) {
      if (task.isSuccessful()) {
         client.launchReviewFlow(this, (ReviewInfo) task.getResult()).addOnCompleteListener(completedTask -> {
            PreferencesManager.setRateWasSet(true);
            PreferencesManager.setKeyLastRateDate(new Date().getTime());
         });
      }
   }

   /**
    * The pending flag is cleared before the delayed dialog is scheduled, so a second resume within
    * that second does not queue another. The dialog appears 1000 ms later.
    */
   private void checkAdReward() {
      if (RewardedAdsFreeController.getInstance(FbApplication.getInstance()).isPendingToast()) {
         RewardedAdsFreeController.getInstance(FbApplication.getInstance()).setPendingToast(false);
         // Handler() binds to the calling thread's looper; onResume calls this on the main thread.
         new Handler().postDelayed(() -> RewardedAdsFreeController.getInstance(FbApplication.getInstance()).showFinishedDialog(), 1000L);
      }
   }

   /**
    * Records the keyboard height from the IME inset. Below API 35 the system bars' bottom inset is
    * subtracted and the result is clamped at 0. Example: an IME bottom of 900 and a bars bottom of
    * 48 give 852. Heights of 100 px or less are not stored.
    */
   private WindowInsetsCompat applyDisplayInsets(View view, WindowInsetsCompat insets) {
      Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
      Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
      int keyboardHeight = imeInsets.bottom;
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
         keyboardHeight = Math.max(0, keyboardHeight - systemInsets.bottom);
      }
      if (keyboardHeight > 100) {
         PreferencesManager.setKeyboardHeight(keyboardHeight);
         // A keyboard height has now been seen, so setupInsets adds no further listener.
         this.navBarInsetKnown = true;
      }
      return insets;
   }

   private void updateTheme() {
      // This debounce works with postDelayedUiRefresh, which stamps lastDrawerRefresh and posts
      // this method 100 ms later. A run only does work when at least 100 ms have passed since the
      // latest stamp. Example: calls at t=0 and t=60 post runs for t=100 and t=160. The first run
      // sees 40 ms and returns; the second sees 100 ms and repaints.
      if (SystemClock.uptimeMillis() - this.lastDrawerRefresh < 100L) {
         return;
      }
      // isDarkMode is read when the run happens, so a screen id changed during the 100 ms wait
      // still decides the colors.
      boolean darkMode = this.isDarkMode();
      if (FbApplication.getInstance().getCurrentScreenId() == 622) {
         ThemeUtils2.setStatusBarColor(getInstance(), R.color.bg_main_dark_new, R.color.bg_main_dark_new, darkMode);
      } else {
         ThemeUtils2.setStatusBarColor(getInstance(), R.color.bg_main_dark_new, R.color.bg_main_dark_new, darkMode);
      }
      ThemeUtils2.setBackgroundColor(this.drawerLayout, R.id.layout_global_top_title, R.color.screen_bg_primary_light_new,
            R.color.screen_bg_primary_dark_new, darkMode);
      ThemeUtils2.setTextColor(this.drawerLayout, R.id.text_global_top_title, R.color.text_primary_light_new, R.color.text_primary_dark_new,
            darkMode);
      ThemeUtils2.setImageTint(this.drawerLayout, R.id.image_burger, R.color.text_primary_light_new, R.color.text_primary_dark_new, darkMode);
      ThemeUtils2.setImageTint(this.drawerLayout, R.id.image_search, R.color.text_primary_light_new, R.color.text_primary_dark_new, darkMode);
      ThemeUtils2.setImageTint(this.drawerLayout, R.id.image_title_search, R.color.text_primary_light_new, R.color.text_primary_dark_new, darkMode);
      ThemeUtils2.setImageTint(this.drawerLayout, R.id.image_back, R.color.text_primary_light_new, R.color.text_primary_dark_new, darkMode);
      ThemeUtils2.setImageTint(this.drawerLayout, R.id.image_global_clear, R.color.text_primary_light_new, R.color.text_primary_dark_new, darkMode);
      ThemeUtils2.setBackgroundColor(this.drawerLayout, R.id.main_toolbar_layout, R.color.screen_bg_primary_light_new, R.color.bg_main_dark_new, darkMode);
      ThemeUtils2.setEditTextColor(this.drawerLayout, R.id.edit_global_search, R.color.text_primary_light_new, R.color.text_primary_dark_new, darkMode);
      ThemeUtils2.setHintColor(this.drawerLayout, R.id.edit_global_search, R.color.text_primary_light_new, R.color.text_primary_dark_new, darkMode);
      ThemeUtils2.setCursorDrawable(this.drawerLayout, R.id.edit_global_search, R.drawable.popup_cursor_light, R.drawable.popup_cursor_dark, darkMode);
      ThemeUtils2.setTextColor(this.drawerLayout, R.id.text_year, R.color.text_primary_light_new, R.color.text_primary_dark_new, darkMode);
      ThemeUtils2.setImageTint(this.drawerLayout, R.id.image_year_drop_down, R.color.text_primary_light_new, R.color.text_primary_dark_new, darkMode);
      ThemeUtils2.setBackgroundResource(this.drawerLayout, R.id.layout_years_dropdown, R.drawable.popup_frame_bg_solid_light_new,
            R.drawable.popup_frame_bg_solid_dark_new, darkMode);
      ThemeUtils2.setBackgroundColor(this.drawerLayout, R.id.divider_clear, R.color.text_primary_light_new, R.color.text_primary_dark_new, darkMode);
      // The back arrow drawable is tinted to match the title color.
      Drawable drawable = FbApplication.getDataController().getDrawable(R.drawable.ic_arrow_back_new);
      if (darkMode) {
         this.toolbar.setTitleTextColor(FbApplication.getDataController().getColorSafe(R.color.text_primary_dark));
         drawable.setColorFilter(FbApplication.getDataController().getColorSafe(R.color.text_primary_dark), PorterDuff.Mode.SRC_IN);
      } else {
         this.toolbar.setTitleTextColor(FbApplication.getDataController().getColorSafe(R.color.text_primary_light));
         drawable.setColorFilter(FbApplication.getDataController().getColorSafe(R.color.text_primary_light), PorterDuff.Mode.SRC_IN);
      }
      // The repaint also re-applies menu visibility and icon tint for the current fragment.
      this.updateMenuFromFragment();
      // The bottom customize panel lives under main_drawer_layout and is themed last.
      View view = this.findViewById(R.id.main_drawer_layout);
      ThemeUtils2.setBackgroundResource(view, R.id.layout_bottom_more_panel, R.drawable.bottom_more_panel_light,
            R.drawable.bottom_more_panel_dark, darkMode);
      ThemeUtils2.setImageTint(view, R.id.image_bottom_customize, R.color.text_primary_light, R.color.text_primary_dark, darkMode);
      ThemeUtils2.setTextColor(view, R.id.text_bottom_customize, R.color.text_primary_light, R.color.text_primary_dark, darkMode);
      ThemeUtils2.setTextColor(view, R.id.text_bottom_customize_cancel, R.color.text_primary_light, R.color.text_primary_dark, darkMode);
      ThemeUtils2.setTextColor(view, R.id.text_bottom_customize_save, R.color.text_primary_light, R.color.text_primary_dark, darkMode);
   }

   /**
    * Clears the session-started flag; refreshIfStale calls it after a long pause.
    */
   private void resetSessionFlag() {
      PreferencesManager.setSessionStarted(false);
   }

   private void onLoginResult(LoginLauncher.Result result) {
      // Only a non-empty loginCode query parameter leads to a login.
      if (result.resultCode == RESULT_OK) {
         Uri uri = result.uri;
         if (uri != null) {
            String loginCode = uri.getQueryParameter("loginCode");
            if (loginCode != null && !loginCode.isEmpty()) {
               this.loginWithCode(loginCode);
            }
         }
      }
   }

   private void loginWithCode(String loginCode) {
      // The login dialog's presenter started the sign-in and holds its code verifier, so while
      // that dialog is showing the code goes back to it.
      DialogEventHandler handler = this.dialogEventHandler;
      if (handler != null && handler.isLoginDialogShowing()) {
         handler.showLoginError(loginCode);
         return;
      }
      // Otherwise the code goes to the activity's LoginPresenter, but only while it is active. If
      // neither path applies, the code is dropped.
      LoginPresenter presenter = this.loginPresenter;
      if (presenter != null && presenter.isActive()) {
         this.loginPresenter.loginWithCode(loginCode);
      }
   }

   /**
    * GONE is the closed state; any other visibility counts as open, and the dropdown closes.
    */
   private void toggleYearDropdown() {
      if (this.layoutYearsDropdown.getVisibility() == View.GONE) {
         this.showYearDropdown(Arrays.asList(this.yearOptions));
         return;
      }
      this.hideYearDropdown();
   }

   /**
    * Requests an interstitial when leaving a player screen after at least two were opened.
    * Example: opening player A makes the count 1 and player B makes it 2. Leaving B then finds the
    * previous class PlayerTabsFragment with a count of 2 and requests an ad; a shown ad resets the
    * count to 0. A skipped ad leaves the count, so the next exit from a player screen asks again.
    */
   private void checkPlayerTabsLimit(BaseFragment fragment, String previousFragmentClass) {
      if (!PremiumUtils.areAdsDisabled() && fragment != null) {
         if (this.playerTabsOpened >= 2 && PlayerTabsFragment.class.getName().equals(previousFragmentClass)) {
            GamAdManager.getInstance().showInterstitial(this, new GamAdManager.InterstitialCallback() {
               @Override
               public void onInterstitialShown() {
                  GlobalActivity.this.playerTabsOpened = 0;
                  GamAdManager.getInstance().reloadAdsIfNeeded();
               }

               @Override
               public void onInterstitialSkipped() {
               }
            });
         }
         if (fragment instanceof PlayerTabsFragment) {
            this.playerTabsOpened++;
         }
      }
   }

   /**
    * Runs once, after the first layout pass. Back stack changes before registerFragmentListener
    * runs here are not tracked, and yearOptions and searchYear stay null until initSearchYears.
    * The rating check is skipped when the presenter says so.
    */
   private void postponedOnCreate() {
      Logger.log("Displayed GlobalActivity.postponedOnCreate()");
      FbApplication.getInstance().startAnalytics();
      AnalyticsManager.getInstance().start();
      this.setupToolbarAndDrawer();
      this.setupDrawerLock();
      this.registerFragmentListener();
      this.bindPremiumPopupListeners();
      this.mainPresenter.initMenu();
      this.mainPresenter.initUser();
      this.wasStopped = false;
      AppServices.post(new ScreenReadyEvent());
      this.refreshThemeColors();
      this.initSearchYears();
      if (!this.mainPresenter.shouldSkipReviewCheck()) {
         this.checkInAppUpdate();
      }
   }

   /**
    * The pending flag is cleared first, so the refresh is used up once even when the screen on top
    * is neither settings nor profile.
    */
   private void checkSettingsRefresh() {
      if (FbApplication.getInstance().isSettingsRefreshPending()) {
         FbApplication.getInstance().setSettingsRefreshPending(false);
         BaseFragment fragment = this.getCurrentFragment();
         if (fragment instanceof SettingsFragment) {
            ((SettingsFragment) fragment).refreshData();
            return;
         }
         if (fragment instanceof ProfileFragment) {
            ((ProfileFragment) fragment).updateLoggedUser();
         }
      }
   }

   /**
    * When isConsentDue says so, requests rating info from Play. onConsentTaskResult launches the
    * flow from the finished task.
    */
   private void checkInAppUpdate() {
      if (!this.isConsentDue()) {
         return;
      }
      ReviewManager client = ReviewManagerFactory.create(this);
      client.requestReviewFlow().addOnCompleteListener(task -> this.onConsentTaskResult(client, task));
   }

   /**
    * Does nothing while the overlay holds a fragment or main_container is empty. Otherwise it
    * tells the presenter whether the home screen or an inner screen is on top.
    */
   private void notifyScreenType() {
      if (this.getSupportFragmentManager().findFragmentById(R.id.container_search_and_filters) == null) {
         Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.main_container);
         if (fragment != null) {
            if (!(fragment instanceof HomeFragmentNew)) {
               this.mainPresenter.onInnerScreenShown();
               return;
            }
            this.mainPresenter.onHomeScreenShown();
            return;
         }
      }
   }

   /**
    * Player screens are counted only while ads are allowed, so with ads off the counter stays
    * unchanged.
    */
   private void trackOpenedFragment(BaseFragment fragment, String previousFragmentClass) {
      if (FbApplication.getInstance().areAdsAllowed()) {
         this.checkPlayerTabsLimit(fragment, previousFragmentClass);
      }
   }

   /**
    * The flag is cleared before acting, so without an active LoginPresenter the reload is dropped
    * rather than retried on the next resume.
    */
   private void checkPendingRefresh() {
      if (FbApplication.getInstance().isLoginRefreshPending()) {
         FbApplication.getInstance().setLoginRefreshPending(false);
         LoginPresenter presenter = this.loginPresenter;
         if (presenter != null && presenter.isActive()) {
            this.loginPresenter.reloadUser();
         }
      }
   }

   /**
    * Sets the ad holder's height to 50 dp converted to pixels.
    */
   private void setupAdHolder() {
      int height = ViewUtils3.dpToPx(50.0F);
      ViewUtils3.setHeight(this.viewAdHolder, height);
   }

   /**
    * Registers on getInstance(), which onCreate has already set to this activity, so the launcher
    * belongs to this instance.
    */
   private void registerImageLauncher() {
      this.saveImageLauncher = getInstance().registerForActivityResult(new StartActivityForResult(), result -> this.onImageResult(result));
   }

   /**
    * Pairs each bottom bar view with the section it opens; the order of the calls has no effect.
    */
   private void setupBottomBarListeners() {
      this.setupBottomBarItem(this.bottomBarHome, MenuItem2.HOME);
      this.setupBottomBarItem(this.bottomBarPlayers, MenuItem2.PLAYERS_LIST);
      this.setupBottomBarItem(this.bottomBarSbc, MenuItem2.SBC_ACTIVE_CHALLENGES);
      this.setupBottomBarItem(this.bottomBarBuilder, MenuItem2.NEW_BUILDER);
      this.setupBottomBarItem(this.bottomBarEvolutions, MenuItem2.EVOLUTION);
      this.setupBottomBarItem(this.bottomBarPrices, MenuItem2.PRICE_RANGES);
      this.setupBottomBarItem(this.bottomBarCardCreator, MenuItem2.CARD_GENERATOR);
      this.setupBottomBarItem(this.bottomBarStatsCalculator, MenuItem2.STATS_CALCULATOR);
      this.setupBottomBarItem(this.bottomBarTaxCalculator, MenuItem2.CALCULATOR);
      this.setupBottomBarItem(this.bottomBarCompare, MenuItem2.COMPARE);
      this.setupBottomBarItem(this.bottomBarPackScan, MenuItem2.SCANNER);
      this.setupBottomBarItem(this.bottomBarEvoBuilder, MenuItem2.EVOLUTIONS_BUILDER);
      this.setupBottomBarItem(this.bottomBarCheapest, MenuItem2.CHEAPEST_BY_RATING);
      this.setupBottomBarItem(this.bottomBarRatingCombinations, MenuItem2.SBC_RATING_COMBINATIONS);
      this.setupBottomBarItem(this.bottomBarTotw, MenuItem2.TOTW);
   }

   /**
    * Passes 608 to updateLayoutForMode and binds the item without extra data. A click opens the
    * section captured here through the presenter, then collapses the bottom sheet.
    */
   private void setupBottomBarItem(BottomBarItemView view, MenuItem2 item) {
      view.updateLayoutForMode(item, 608);
      view.bind(item, null);
      view.setListener(new BottomBarItemView.ItemClickListener() {
         @Override
         public void onItemClick(MenuItem2 clickedItem) {
            GlobalActivity.this.mainPresenter.openSection(item);
            GlobalActivity.this.hideBottomSheet();
         }
      });
   }

   /**
    * getInstance() already returns this activity, because onCreate registered it first.
    */
   private void createPresenters() {
      this.adPresenter = new AdPresenter(getInstance());
      this.loginPresenter = new LoginPresenter(getInstance());
      this.promoPresenter = new PromoPresenter();
      this.dialogEventHandler = new DialogEventHandler(this);
   }

   private void setupDrawerLock() {
      // Locked closed, the filter drawer cannot be swiped open and only opens from code. Once
      // open it is unlocked so it can be swiped shut, and it is locked again on close.
      this.contentDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
      this.contentDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
         @Override
         public void onDrawerOpened(View view) {
            GlobalActivity.this.contentDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            // While the drawer is open the window pans. On close, SOFT_INPUT_ADJUST_NOTHING is
            // restored, matching the softInputMode default.
            GlobalActivity.this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
         }

         @Override
         public void onDrawerClosed(View view) {
            GlobalActivity.this.contentDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            GlobalActivity.this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
         }

         @Override
         public void onDrawerStateChanged(int state) {
         }

         @Override
         public void onDrawerSlide(View view, float slideOffset) {
         }
      });
   }

   /**
    * Starts backStackListener. Until this runs, back stack changes update no title, bars or screen
    * id.
    */
   public void registerFragmentListener() {
      this.getSupportFragmentManager().addOnBackStackChangedListener(this.backStackListener);
   }

   /**
    * Posted to the UI thread so any thread can call it. Nothing happens while searchMenuItem is
    * null.
    */
   public void collapseSearchView() {
      this.runOnUiThread(() -> {
         if (this.searchMenuItem != null) {
            this.searchMenuItem.collapseActionView();
         }
      });
   }

   /**
    * Passes the loaded squad's username, or null when no squad is loaded.
    */
   public void openCommunityTactics() {
      CommunityTacticsFragment fragment = FbApplication.getDataController().hasSquadLoaded()
            ? CommunityTacticsFragment.newInstance(FbApplication.getDataController().getCurrentSquad().getUsername())
            : CommunityTacticsFragment.newInstance(null);
      this.mainPresenter.showFragment(fragment, TacticBuilderFragment.class.getName());
   }

   public void openSingleTotw(String first, String second) {
      SingleTotwTabsFragment fragment = SingleTotwTabsFragment.newInstance(first, second);
      this.mainPresenter.showFragment(fragment, SingleTotwTabsFragment.class.getName());
   }

   public void openEvolutionUpgrades(String value) {
      MyEvolutionUpgradesFragment fragment = MyEvolutionUpgradesFragment.newInstance(value);
      this.mainPresenter.showFragment(fragment, MyEvolutionUpgradesFragment.class.getName());
   }

   /**
    * Closes the side menu if it is open, then shows the cover view. hideCover, which also runs on
    * every resume, removes it.
    */
   public void openLoadingCover() {
      if (this.isNavigationOpen()) {
         this.closeBurgerMenu();
      }
      this.viewCover.setVisibility(View.VISIBLE);
   }

   /**
    * Inner-screen layout: the title row shows the back arrow and an enabled search icon. The
    * burger, bell, streak, toolbar and search row are hidden, the title margin is set to 6 dp, and
    * the presenter is told.
    */
   public void showPlainTopBar() {
      this.layoutGlobalTopTitle.setVisibility(View.VISIBLE);
      this.showTopPanel(true);
      this.setTitleSearchHighlight(false);
      this.toolbar.setVisibility(View.GONE);
      this.layoutGlobalTopSearch.setVisibility(View.GONE);
      this.imageTitleSearch.setVisibility(View.VISIBLE);
      this.imageTitleSearch.setEnabled(true);
      this.imageBurger.setVisibility(View.GONE);
      ViewUtils3.setMargins(this.textGlobalTopTitle, null, null, ViewUtils3.dpToPx(6.0F), null);
      this.updateTopBell(false);
      this.updateStreak(false);
      this.imageBack.setVisibility(View.VISIBLE);
      this.mainPresenter.onTopBarUpdated();
   }

   public void openNewsDetails(String first, String second) {
      NewsDetailsFragment fragment = NewsDetailsFragment.newInstance(first, second);
      this.mainPresenter.showFragment(fragment, NewsDetailsFragment.class.getName());
   }

   /**
    * Rebuilds the list each time it opens. The text watcher shows the clear icon only while the
    * field has text. If a year is picked while the clear icon is visible, setYearAndSearch runs
    * the search again; otherwise only the stored year and label change. In both cases the list
    * closes and a load event is posted.
    */
   public void showYearDropdown(List<String> years) {
      this.imageYearDropDown.setRotation(180.0F);
      this.layoutYearsDropdown.setVisibility(View.VISIBLE);
      // The text color follows only the stored theme preference, not isDarkMode.
      int textColor = PreferencesManager.isDarkTheme() ? R.color.text_primary_dark_new : R.color.text_primary_light_new;
      ViewUtils3.fillDropDown(this.layoutListDropDownList, years, R.style.TextTitle1, textColor, 12, new ViewUtils3.ItemSelectedListener() {
         @Override
         public void onItemSelected(Object item) {
            if (item instanceof String) {
               if (GlobalActivity.this.imageGlobalClear.getVisibility() == View.VISIBLE) {
                  GlobalActivity.this.setYearAndSearch((String) item);
               } else {
                  String year = (String) item;
                  GlobalActivity.this.searchYear = year;
                  GlobalActivity.this.textGlobalSearchYear.setText(year);
               }
            }
            GlobalActivity.this.hideYearDropdown();
            GlobalActivity.this.mainPresenter.postLoadEvent();
         }
      });
   }

   /**
    * Same as showPlainTopBar, except that the search icon is invisible and disabled.
    */
   public void showTitleOnlyTopBar() {
      this.layoutGlobalTopTitle.setVisibility(View.VISIBLE);
      this.showTopPanel(true);
      this.setTitleSearchHighlight(false);
      this.toolbar.setVisibility(View.GONE);
      this.layoutGlobalTopSearch.setVisibility(View.GONE);
      // Invisible, the search icon keeps its space but is hidden and disabled.
      this.imageTitleSearch.setVisibility(View.INVISIBLE);
      this.imageTitleSearch.setEnabled(false);
      this.imageBurger.setVisibility(View.GONE);
      ViewUtils3.setMargins(this.textGlobalTopTitle, null, null, ViewUtils3.dpToPx(6.0F), null);
      this.updateTopBell(false);
      this.updateStreak(false);
      this.imageBack.setVisibility(View.VISIBLE);
      this.mainPresenter.onTopBarUpdated();
   }

   public void openAddMarketNotification() {
      NotificationAddMarketFragment fragment = new NotificationAddMarketFragment();
      this.mainPresenter.showFragment(fragment, NotificationAddMarketFragment.class.getName());
   }

   /**
    * Skipped in maintenance state. Otherwise the three ad views are shown, and
    * updateBottomBannerVisibility chooses between loading and pausing the banner, hiding the
    * placeholder again when ads are disabled.
    */
   public void startAd() {
      if (this.mainPresenter.isInMaintenanceState()) {
         AdSlotLogger.log("BOTTOM", "startAd: skipped, maintenance state");
         return;
      }
      AdSlotLogger.log("BOTTOM", "startAd");
      View layoutAd = this.layoutAd;
      if (layoutAd != null) {
         layoutAd.setVisibility(View.VISIBLE);
      }
      View viewAdHolder = this.viewAdHolder;
      if (viewAdHolder != null) {
         viewAdHolder.setVisibility(View.VISIBLE);
      }
      View layoutBottomAdPlaceholder = this.layoutBottomAdPlaceholder;
      if (layoutBottomAdPlaceholder != null) {
         layoutBottomAdPlaceholder.setVisibility(View.VISIBLE);
      }
      this.updateBottomBannerVisibility();
   }

   /**
    * Home layout of the top bar. With an empty container it stops after showing the title row and
    * panel, leaving the other views as they were. Otherwise the burger, bell and streak show, the
    * back arrow and title search icon hide, and the title margin becomes 46 dp.
    */
   public void showSearchBar() {
      this.layoutGlobalTopTitle.setVisibility(View.VISIBLE);
      this.showTopPanel(true);
      if (this.getCurrentFragment() == null) {
         return;
      }
      this.toolbar.setVisibility(View.GONE);
      this.layoutGlobalTopSearch.setVisibility(View.VISIBLE);
      this.imageBurger.setVisibility(View.VISIBLE);
      this.updateTopBell(true);
      this.updateStreak(true);
      this.imageBack.setVisibility(View.GONE);
      this.imageTitleSearch.setVisibility(View.INVISIBLE);
      this.imageTitleSearch.setEnabled(false);
      ThemeUtils2.setBackgroundResourceByTheme(this.drawerLayout, R.id.layout_layout_global_top_search_edit,
            R.drawable.bg_global_search_not_selected_light, R.drawable.bg_global_search_not_selected_dark);
      ViewUtils3.setMargins(this.textGlobalTopTitle, null, null, ViewUtils3.dpToPx(46.0F), null);
      this.mainPresenter.onTopBarUpdated();
   }

   public void openAddPlayerNotification() {
      NotificationAddPlayerFragment fragment = new NotificationAddPlayerFragment();
      this.mainPresenter.showFragment(fragment, NotificationAddPlayerFragment.class.getName());
   }

   /**
    * Installs the toolbar as action bar without elevation and connects the side menu to it through
    * the toggle. It ends with the home top bar and the search field listeners.
    */
   public void setupToolbarAndDrawer() {
      this.setSupportActionBar(this.toolbar);
      this.getSupportActionBar().setElevation(0.0F);
      this.drawerToggle = new ActionBarDrawerToggle(getInstance(), this.drawerLayout, this.toolbar, R.string.drawer_open, R.string.drawer_close) {
         @Override
         public void onDrawerSlide(View view, float slideOffset) {
            // Every slide step with a positive offset posts a RecyclerTouchEvent, so one drag
            // posts many events.
            if (slideOffset > 0.0F) {
               AppServices.post(new RecyclerTouchEvent());
            }
            super.onDrawerSlide(view, slideOffset);
         }
      };
      this.drawerLayout.setDrawerListener(this.drawerToggle);
      this.showSearchBar();
      this.setupSearchListeners();
   }

   public void openMarketOptions(MarketNotification notification, int position, NotificationMarketOptionsDialog.Callback2 listener) {
      this.mainPresenter.showMarketOptions(notification, position, listener);
   }

   /**
    * Adds the keyboard-height insets listener on the root view until a height has been recorded;
    * onCreate calls it.
    */
   public void setupInsets() {
      if (this.navBarInsetKnown) {
         return;
      }
      InsetsHelper.setInsetsListener(this.getWindow().getDecorView().getRootView(),
            (view, insets) -> this.applyDisplayInsets(view, insets));
   }

   /**
    * Restores softInputMode, SOFT_INPUT_ADJUST_NOTHING, on the window.
    */
   public void applySoftInputMode() {
      this.getWindow().setSoftInputMode(this.softInputMode);
   }

   public void openPlayerOptions(PlayerPriceAlert notification, int position, NotificationPlayerOptionsDialog.Listener listener) {
      this.mainPresenter.showPlayerOptions(notification, position, listener);
   }

   /**
    * Asks updateBottomBannerVisibility for the banner state first, then hides layoutAd, the holder
    * and the placeholder, null-checking each one.
    */
   public void stopAd() {
      Logger.log("ad presenter is stopped");
      AdSlotLogger.log("BOTTOM", "stopAd -> bottom container GONE");
      this.updateBottomBannerVisibility();
      View layoutAd = this.layoutAd;
      if (layoutAd != null) {
         layoutAd.setVisibility(View.GONE);
      }
      View viewAdHolder = this.viewAdHolder;
      if (viewAdHolder != null) {
         viewAdHolder.setVisibility(View.GONE);
      }
      View layoutBottomAdPlaceholder = this.layoutBottomAdPlaceholder;
      if (layoutBottomAdPlaceholder != null) {
         layoutBottomAdPlaceholder.setVisibility(View.GONE);
      }
   }

   public void openSbcOptions(SbcNotification notification, int position, NotificationSbcOptionsDialog.Listener listener) {
      this.mainPresenter.showSbcOptions(notification, position, listener);
   }

   /**
    * Sets the window's keyboard behavior. setupDrawerLock and setKeyboardListener switch it
    * between pan, resize and nothing.
    */
   public void setSoftInputMode(int mode) {
      this.getWindow().setSoftInputMode(mode);
   }

   /**
    * If any link is missing (menu, item, action view or switch), the table view counts as on.
    */
   public boolean isTableViewChecked() {
      Menu menu = this.optionsMenu;
      if (menu == null) {
         return true;
      }
      MenuItem item = menu.findItem(R.id.action_table_switch_and_filter);
      if (item == null) {
         return true;
      }
      RelativeLayout actionView = (RelativeLayout) item.getActionView();
      if (actionView == null) {
         return true;
      }
      SwitchCompat tableSwitch = (SwitchCompat) actionView.findViewById(R.id.switch_table);
      if (tableSwitch == null) {
         return true;
      }
      return tableSwitch.isChecked();
   }

   public void openSbcOptionsByName(String name, int position, NotificationSbcOptionsDialog.Listener listener) {
      this.mainPresenter.showSbcOptionsByName(name, position, listener);
   }

   /**
    * Does nothing before the views are bound. Enabling points keyboardListener at the window and
    * its content view, switches the window to SOFT_INPUT_ADJUST_RESIZE and adds the listener.
    * Disabling restores softInputMode and removes the listener.
    */
   public void setKeyboardListener(boolean enabled) {
      if (this.getRootLayout() != null) {
         if (!enabled) {
            this.applySoftInputMode();
            this.getRootLayout().getViewTreeObserver().removeOnGlobalLayoutListener(this.keyboardListener);
            return;
         }
         Window window = this.getWindow();
         if (window != null) {
            View content = window.getDecorView().findViewById(android.R.id.content);
            if (content != null) {
               this.keyboardListener.setObservedWindow(window);
               this.keyboardListener.setObservedView(content);
               this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
               this.getRootLayout().getViewTreeObserver().addOnGlobalLayoutListener(this.keyboardListener);
               return;
            }
         }
      }
   }

   /**
    * When highlighted, the icon is green in both themes; otherwise it uses the normal title colors
    * for the current dark state.
    */
   public void setTitleSearchHighlight(boolean highlighted) {
      boolean darkMode = this.isDarkMode();
      if (highlighted) {
         ThemeUtils2.setImageTint(this.drawerLayout, R.id.image_title_search, R.color.green_primary, R.color.green_primary, darkMode);
         return;
      }
      ThemeUtils2.setImageTint(this.drawerLayout, R.id.image_title_search, R.color.text_primary_light_new, R.color.text_primary_dark_new, darkMode);
   }

   /**
    * Returns false when the presenter is gone after onDestroy or holds no dialog.
    */
   public boolean isLoginDialogShowing() {
      LoginPresenter presenter = this.loginPresenter;
      if (presenter == null) {
         return false;
      }
      if (presenter.getDialog() == null) {
         return false;
      }
      return this.loginPresenter.getDialog().isShowing();
   }

   public void openNotificationsSettings() {
      NotificationsSettingsFragment fragment = new NotificationsSettingsFragment();
      this.mainPresenter.showFragment(fragment, NotificationsSettingsFragment.class.getName());
   }

   /**
    * Sets the theme on the application object, not on this activity. setMainTheme, called on every
    * resume, sets it back.
    */
   public void setBlackTheme() {
      FbApplication.getInstance().setTheme(R.style.BlackTheme);
   }

   /**
    * Bars and title are refreshed before the pop, for the screen still showing; backStackListener
    * updates them again once the queued pop runs. Nothing is popped after state was saved or while
    * finishing, which keeps FragmentManager from throwing for state loss. The back callback is off
    * during the call and turned on again in a post to the decor view.
    */
   public void navigateBack() {
      this.showBottomBarOrNot();
      AppServices.post(new RecyclerTouchEvent());
      this.refreshTitleFromFragment();
      FragmentManager supportFragmentManager = this.getSupportFragmentManager();
      if (!this.isFinishing() && !this.isDestroyed() && !supportFragmentManager.isStateSaved()) {
         OnBackPressedCallback callback = this.backPressCallback;
         if (callback != null) {
            callback.setEnabled(false);
         }
         if (supportFragmentManager.getBackStackEntryCount() > 0) {
            supportFragmentManager.popBackStack();
         }
         if (this.backPressCallback != null) {
            this.getWindow().getDecorView().post(() -> this.enableBackCallback());
         }
      }
   }

   /**
    * Toolbar layout for screens that declare menu ids through getMargins. The up arrow calls
    * navigateUp, so it goes through the same back handling as the system back button. Without an
    * action bar, only the visibility changes apply.
    */
   public void showBackButtonToolbar() {
      this.showTopPanel(true);
      this.toolbar.setVisibility(View.VISIBLE);
      this.layoutGlobalTopTitle.setVisibility(View.GONE);
      if (this.getSupportActionBar() == null) {
         return;
      }
      this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            GlobalActivity.this.navigateUp();
         }
      });
   }

   public void openNotificationsTabs(int tab) {
      NotificationsTabsFragment fragment = NotificationsTabsFragment.newInstance(tab);
      this.mainPresenter.showFragment(fragment, NotificationsTabsFragment.class.getName());
   }

   public void setMainTheme() {
      FbApplication.getInstance().setTheme(R.style.MainActivityTheme);
   }

   /**
    * Reports whether filterLayout is open in contentDrawerLayout.
    */
   public boolean isFilterDrawerOpen() {
      return this.contentDrawerLayout.isDrawerOpen(this.filterLayout);
   }

   /**
    * Reads the stored theme preference directly instead of isDarkMode, so screen-based dark colors
    * do not apply here. The scheduled updateTheme re-tints the shared views with isDarkMode 100 ms
    * later.
    */
   public void refreshThemeColors() {
      boolean darkMode = PreferencesManager.isDarkTheme();
      View view = this.findViewById(R.id.main_drawer_layout);
      ThemeUtils2.setStatusBarColor(getInstance(), R.color.bg_main_dark_new, R.color.bg_main_dark_new, darkMode);
      ThemeUtils2.setBackgroundColor(view, R.id.layout_global_top_title, R.color.screen_bg_primary_light_new,
            R.color.screen_bg_primary_dark_new, darkMode);
      ThemeUtils2.setTextColor(view, R.id.text_global_top_title, R.color.text_primary_light_new, R.color.text_primary_dark_new, darkMode);
      ThemeUtils2.setImageTint(view, R.id.image_burger, R.color.text_primary_light_new, R.color.text_primary_dark_new, darkMode);
      ThemeUtils2.setImageTint(view, R.id.image_search, R.color.text_primary_light_new, R.color.text_primary_dark_new, darkMode);
      ThemeUtils2.setImageTint(view, R.id.image_title_search, R.color.text_primary_light_new, R.color.text_primary_dark_new, darkMode);
      ThemeUtils2.setImageTint(view, R.id.image_back, R.color.text_primary_light_new, R.color.text_primary_dark_new, darkMode);
      ThemeUtils2.setBackgroundColor(view, R.id.main_toolbar_layout, R.color.bg_main_light_new, R.color.bg_main_dark_new, darkMode);
      ThemeUtils2.setEditTextColor(view, R.id.edit_global_search, R.color.text_primary_light_new, R.color.text_primary_dark_new, darkMode);
      ThemeUtils2.setHintColor(view, R.id.edit_global_search, R.color.text_primary_light_new, R.color.text_primary_dark_new, darkMode);
      ThemeUtils2.setCursorDrawableByTheme(this.drawerLayout, R.id.edit_global_search, R.drawable.popup_cursor_light, R.drawable.popup_cursor_dark);
      ThemeUtils2.setBackgroundColor(view, R.id.layout_ad, R.color.bg_main_dark_new, R.color.bg_main_dark_new, darkMode);
      ThemeUtils2.setBackgroundColor(view, R.id.leftmenu_view, R.color.light, R.color.bg_main_dark_new, darkMode);
      ThemeUtils2.setBackgroundColor(view, R.id.layout_submenu, R.color.light, R.color.bg_main_dark_new, darkMode);
      ThemeUtils2.setTextColor(view, R.id.drawer_platform_name, R.color.text_primary_light_new, R.color.text_primary_dark_new, darkMode);
      ThemeUtils2.setImageTint(view, R.id.drawer_platform_icon, R.color.text_primary_light_new, R.color.text_primary_dark_new, darkMode);
      ThemeUtils2.setImageTint(view, R.id.drawer_platform_xbox_icon, R.color.text_primary_light_new, R.color.text_primary_dark_new, darkMode);
      ThemeUtils2.setImageTint(view, R.id.image_close, R.color.text_primary_light_new, R.color.text_primary_dark_new, darkMode);
      ThemeUtils2.setImageTint(view, R.id.image_settings, R.color.text_primary_light_new, R.color.text_primary_dark_new, darkMode);
      ThemeUtils2.setImageTint(view, R.id.image_year_drop_down, R.color.text_primary_light_new, R.color.text_primary_dark_new, darkMode);
      ThemeUtils2.setBackgroundColor(view, R.id.divider_nav_header, R.color.popup_lines_light_new, R.color.popup_lines_dark_new, darkMode);
      // The loading background uses the dark image in both themes.
      ViewUtils3.loadImage(R.drawable.app_loading_dark, this.imageBg);
      ThemeUtils2.setTextColor(view, R.id.drawer_login, R.color.text_primary_light_new, R.color.text_primary_dark_new, darkMode);
      ThemeUtils2.setTextColor(view, R.id.drawer_logout, R.color.text_primary_light_new, R.color.text_primary_dark_new, darkMode);
      ThemeUtils2.setTextColor(view, R.id.drawer_link, R.color.link_to_premium_light, R.color.link_to_premium_dark, darkMode);
      ThemeUtils2.setBackgroundResource(view, R.id.drawer_login, R.drawable.popup_frame_bg_light, R.drawable.popup_frame_bg_dark, darkMode);
      ThemeUtils2.setBackgroundResource(view, R.id.drawer_logout, R.drawable.popup_frame_bg_light, R.drawable.popup_frame_bg_dark, darkMode);
      ThemeUtils2.setTextColor(view, R.id.text_year, R.color.text_primary_light_new, R.color.text_primary_dark_new, darkMode);
      this.postDelayedUiRefresh();
   }

   public void openObjectivesDetails(SbcChallenge challenge) {
      ObjectivesDetailsFragment fragment = ObjectivesDetailsFragment.newInstance(challenge);
      this.mainPresenter.showFragment(fragment, ObjectivesDetailsFragment.class.getName());
   }

   /**
    * Does nothing before the views are bound. Otherwise it closes the filter drawer when it is
    * open and opens it when it is closed.
    */
   public void toggleFilterDrawer() {
      if (this.contentDrawerLayout != null && this.filterLayout != null) {
         if (this.isFilterDrawerOpen()) {
            this.closeFilterDrawer();
            return;
         }
         this.contentDrawerLayout.openDrawer(this.filterLayout);
      }
   }

   /**
    * popBackStack only queues a pop, so the count stays fixed during the loop and one pop is
    * queued per entry. Example: 3 entries queue 3 pops, and the stack is empty once they run.
    */
   public void popAllFragments() {
      FragmentManager supportFragmentManager = this.getSupportFragmentManager();
      for (int index = 0; index < supportFragmentManager.getBackStackEntryCount(); index++) {
         supportFragmentManager.popBackStack();
      }
   }

   /**
    * Screens that get the title-only top bar in updateTopBar. SbcMainFragment counts only on page
    * 294, the page openSbcMain opens it on; user rankings and both gallery set screens always
    * count.
    */
   public boolean isSpecialFragment() {
      Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.main_container);
      if (fragment instanceof SbcMainFragment) {
         return ((SbcMainFragment) fragment).getCurrentPage() == 294;
      }
      if (fragment instanceof UserRankingsFragment) {
         return true;
      }
      return fragment instanceof GallerySetsFragment || fragment instanceof GallerySetBuilderFragment;
   }

   public void setResumeRefresh(boolean resumeRefresh) {
      this.resumeRefresh = resumeRefresh;
   }

   public void openObjectives() {
      ObjectivesFragment fragment = ObjectivesFragment.newInstance(537, null);
      this.mainPresenter.showFragment(fragment, ObjectivesFragment.class.getName());
   }

   /**
    * Same behavior as toggleFilterDrawer.
    */
   public void toggleFilterPanel() {
      if (this.contentDrawerLayout != null && this.filterLayout != null) {
         if (this.isFilterDrawerOpen()) {
            this.closeFilterDrawer();
            return;
         }
         this.contentDrawerLayout.openDrawer(this.filterLayout);
      }
   }

   /**
    * An empty container gives false.
    */
   public boolean isHomeFragmentOpen() {
      Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.main_container);
      if (fragment == null) {
         return false;
      }
      if (fragment instanceof HomeFragmentNew) {
         return true;
      }
      return false;
   }

   /**
    * Writes the bitmap as PNG into the images folder of the cache directory, overwriting any file
    * of that name. It then gets a content URI for the file from FileProvider under the
    * com.renvevan.provider authority and launches a chooser. On an IOException or a null URI it
    * returns without sharing, and the stored callback does not run.
    */
   public void shareImage(Bitmap bitmap, String fileName, ViewUtils3.Callback callback) {
      this.pendingCallback = callback;
      Uri uriForFile;
      try {
         File directory = new File(this.getCacheDir(), "images");
         if (!directory.exists()) {
            directory.mkdirs();
         }
         FileOutputStream stream = new FileOutputStream(directory + "/" + fileName);
         try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
         } finally {
            stream.close();
         }
         uriForFile = FileProvider.getUriForFile(this, "com.renvevan.provider",
               new File(this.getCacheDir(), "images/" + fileName));
         if (uriForFile == null) {
            return;
         }
      } catch (IOException e) {
         return;
      }
      // FLAG_GRANT_READ_URI_PERMISSION lets the chosen app read the cache file through the URI.
      Intent intent = ShareHelper.Builder.from(this).setType("image/png").setStream(uriForFile)
            .setChooserTitle(FbApplication.getDataController().getString(R.string.share_via)).createChooserIntent()
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      this.shareLauncher.launch(intent);
   }

   public void openObjectivesTabs(int first, int second) {
      ObjectivesTabsFragment fragment = ObjectivesTabsFragment.newInstance(first, second);
      this.mainPresenter.showFragment(fragment, ObjectivesTabsFragment.class.getName());
   }

   public void navigateHome() {
      this.mainPresenter.openHome();
   }

   public void openObjectivesTabsByName(String name) {
      ObjectivesTabsFragment fragment = ObjectivesTabsFragment.newInstanceForCommentThread(name);
      this.mainPresenter.showFragment(fragment, ObjectivesTabsFragment.class.getName());
   }

   /**
    * With ads enabled, it shows the placeholder and asks GamAdManager to load the bottom banner
    * into layoutAd. With ads disabled, it hides the placeholder and pauses both banner refresh and
    * native ads.
    */
   public void updateBottomBannerVisibility() {
      Logger.log("GAM -> updateBottomBannerVisibility");
      AdSlotLogger.log("BOTTOM", "updateBottomBannerVisibility: adsDisabled=" + PremiumUtils.areAdsDisabled() + ", "
            + GamAdManager.describeContainer(this.layoutAd));
      if (!PremiumUtils.areAdsDisabled()) {
         Logger.log("GAM -> bottom banner loaded/resumed");
         this.layoutBottomAdPlaceholder.setVisibility(View.VISIBLE);
         GamAdManager.getInstance().loadBottomBanner(this.layoutAd);
         return;
      }
      Logger.log("GAM -> bottom banner paused");
      this.layoutBottomAdPlaceholder.setVisibility(View.GONE);
      GamAdManager.getInstance().pauseRefresh();
      NativeAdManager.getInstance().pause();
   }

   public void closeFilterDrawer() {
      this.contentDrawerLayout.closeDrawer(this.filterLayout);
   }

   /**
    * Reports whether the side menu itself is open; isNavDrawerOpen reports its submenu.
    */
   public boolean isNavigationOpen() {
      return this.drawerLayout.isDrawerOpen(this.navigationView);
   }

   /**
    * Collapses the top panel at once before the screen opens; backStackListener then sets the bars
    * for it.
    */
   public void openAbout() {
      this.showTopPanel(false);
      AboutFragment fragment = new AboutFragment();
      this.mainPresenter.showFragment(fragment, AboutFragment.class.getName());
   }

   public void openObjectivesTabsByQuery(String first, int value, String second) {
      ObjectivesTabsFragment fragment = ObjectivesTabsFragment.newInstanceForPushComments(first, value, second);
      this.mainPresenter.showFragment(fragment, ObjectivesTabsFragment.class.getName());
   }

   /**
    * Marks the bar item whose menu item equals selectedItem, skipping items that have none, and
    * shows the indicator view only for the five sections that have one. Example: SCANNER hides all
    * five indicators.
    */
   public void updateBottomBarSelection(MenuItem2 selectedItem) {
      int[] bottomBarIds = this.bottomBarIds;
      int hiddenVisibility = 0;
      for (int id : bottomBarIds) {
         BottomBarItemView view = (BottomBarItemView) this.findViewById(id);
         if (view != null && view.getLeftMenuItem() != null) {
            view.setSelected(view.getLeftMenuItem() == selectedItem);
         }
      }
      this.bottomBarSelectionHome.setVisibility(selectedItem == MenuItem2.HOME ? View.VISIBLE : View.GONE);
      this.bottomBarSelectionPlayers.setVisibility(selectedItem == MenuItem2.PLAYERS_LIST ? View.VISIBLE : View.GONE);
      this.bottomBarSelectionSbc.setVisibility(selectedItem == MenuItem2.SBC_ACTIVE_CHALLENGES ? View.VISIBLE : View.GONE);
      this.bottomBarSelectionBuilder.setVisibility(selectedItem == MenuItem2.NEW_BUILDER ? View.VISIBLE : View.GONE);
      // hiddenVisibility is 0 (VISIBLE) and 8 is GONE, so the evolutions indicator follows the
      // same rule as the other four.
      this.bottomBarSelectionEvolutions.setVisibility(selectedItem != MenuItem2.EVOLUTION ? 8 : hiddenVisibility);
   }

   /**
    * Focus is cleared before the text is emptied. The text watcher then hides the clear icon and
    * divider and starts no search for an empty field.
    */
   public void clearSearch() {
      this.hideYearDropdown();
      this.mainPresenter.hideSearchResults();
      this.imageGlobalClear.setVisibility(View.GONE);
      this.dividerClear.setVisibility(View.GONE);
      this.editSearch.clearFocus();
      this.editSearch.setText("");
      this.mainPresenter.onSearchReset();
   }

   /**
    * True while the side menu shows a submenu; isNavigationOpen checks the drawer itself.
    */
   public boolean isNavDrawerOpen() {
      return this.navigationView.isSubMenuShown();
   }

   public void openAchievementDetails() {
      AchievementCategoryDetailsFragment fragment = new AchievementCategoryDetailsFragment();
      this.mainPresenter.showFragment(fragment, AchievementCategoryDetailsFragment.class.getName());
   }

   public void openObjectivesTabsByFlag(String first, String second, boolean flag) {
      ObjectivesTabsFragment fragment = ObjectivesTabsFragment.newInstanceForObjective(first, second, flag);
      this.mainPresenter.showFragment(fragment, ObjectivesTabsFragment.class.getName());
   }

   /**
    * Shows the bar only when the user preference allows it and the top screen is none of the
    * isFullScreenFragment types.
    */
   public void showBottomBarOrNot() {
      if (PreferencesManager.isBottomBarVisible() && !this.isFullScreenFragment()) {
         this.showBottomBar();
         return;
      }
      this.hideBottomBar();
   }

   /**
    * closeDrawers animates, so isNavigationOpen still reports true right afterwards, and the close
    * is tracked then. An already closed drawer is not tracked.
    */
   public void closeBurgerMenu() {
      if (this.isNavDrawerOpen()) {
         this.navigationView.hideSubMenuIfShown();
      }
      this.drawerLayout.closeDrawers();
      if (this.isNavigationOpen()) {
         AppServices.post(new TrackCommonEvent("Burger_menu_close"));
      }
   }

   public boolean isMaintenanceOn() {
      return this.mainPresenter.isMaintenanceOn();
   }

   public void openAchievements() {
      AchievementCategoriesFragment fragment = new AchievementCategoriesFragment();
      this.mainPresenter.showFragment(fragment, AchievementCategoriesFragment.class.getName());
   }

   public void hideBottomSheet() {
      // Collapsed leaves only the peek height visible.
      BottomSheetBehavior.from(this.layoutBottomBar).setState(BottomSheetBehavior.STATE_COLLAPSED);
   }

   /**
    * Screens that get no top bars from updateTopBar (hideTopBars). This check runs before
    * isSpecialFragment, so a class listed in both would get no bars.
    */
   public boolean isSpecialPanelFragment() {
      Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.main_container);
      return fragment instanceof SettingsFragment || fragment instanceof NotificationsSettingsFragment
            || fragment instanceof SingleTotwTabsFragment || fragment instanceof CompareFragment
            || fragment instanceof CompareSearchFragment || fragment instanceof CompareLoadFragment
            || fragment instanceof PlayerEvolutionsAllPathsFragment || fragment instanceof PlayersListTabsFragment
            || fragment instanceof PlayersListLoadTabsFragment || fragment instanceof ScannerFragment
            || fragment instanceof ScannerPackDetailsFragment || fragment instanceof ScannerMissedSuggestionFragment
            || fragment instanceof MyPlayersListFragment || fragment instanceof MyEvolutionUpgradesFragment
            || fragment instanceof EvolutionBuilderFragment || fragment instanceof ScannerPacksTabsFragment
            || fragment instanceof BuilderFragment || fragment instanceof SelectPlayerTabsFragment
            || fragment instanceof BuilderPlayerEvolutionsFragment
            || fragment instanceof BuilderPlayerChemistryFragment || fragment instanceof SbcTopSquadsFragment
            || fragment instanceof NotificationsTabsFragment || fragment instanceof NotificationAddPlayerFragment
            || fragment instanceof NotificationAddMarketFragment || fragment instanceof SbcChallengesFragment
            || fragment instanceof MySquadListFragment || fragment instanceof CommunitySquadsFragment
            || fragment instanceof ObjectivesTabsFragment || fragment instanceof ObjectivesDetailsFragment
            || fragment instanceof ObjectivesFragment || fragment instanceof CommonCommentsFragment
            || fragment instanceof SbcCommunityFragment || fragment instanceof SbcBestValueFragment
            || fragment instanceof SbcRatingFragment || fragment instanceof SbcRatingTabsFragment
            || fragment instanceof TacticBuilderFragment || fragment instanceof CommunityTacticsFragment
            || fragment instanceof CardCreatorFragment || fragment instanceof CardCreatorHistoryFragment
            || fragment instanceof CommunityHubTabsFragment || fragment instanceof CommunityHubDetailsTabsFragment
            || fragment instanceof CommunityTopicDetailsFragment
            || fragment instanceof AchievementCategoriesFragment
            || fragment instanceof AchievementCategoryDetailsFragment || fragment instanceof GenerationsTabsFragment
            || fragment instanceof HigherOrLowerFragment || fragment instanceof GuessThePlayerFragment
            || fragment instanceof SubscriptionFragment || fragment instanceof FeedFragment
            || fragment instanceof LoadedShopFragment || fragment instanceof OtherUserProfileFragment
            || fragment instanceof ProfileFragment || fragment instanceof SbcStreamlinedSolverFragment
            || fragment instanceof ClubImportTabsFragment;
   }

   /**
    * Loads an in-feed banner for the current screen, but only when ads are allowed. The show and
    * load ad methods further down all route here.
    */
   public void showAdInGroup(ViewGroup group) {
      if (FbApplication.getInstance().areAdsAllowed()) {
         GamAdManager.getInstance().loadInFeedBannerForFragment(group, this.getCurrentFragment());
      }
   }

   /**
    * Falls back to the application's own consent settings when the SDK is not ready or the
    * application has no instance.
    */
   public void showPreferenceCenter() {
      if (!FbApplication.isConsentSdkReady()) {
         FbApplication.getInstance().showConsentSettings();
         return;
      }
      OTPublishersHeadlessSDK sdk = FbApplication.getInstance().getOneTrustSdk();
      if (sdk != null) {
         sdk.showPreferenceCenterUI(this);
         return;
      }
      FbApplication.getInstance().showConsentSettings();
   }

   /**
    * Opens the system create-document picker for a PNG, with the given title as the suggested
    * name. The bitmap waits in pendingBitmap for onImageResult. EXTRA_INITIAL_URI exists from API
    * 26, hence the version check.
    */
   public void startSaveImage(String title, Bitmap bitmap) {
      this.pendingBitmap = bitmap;
      Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
      intent.addCategory("android.intent.category.OPENABLE");
      intent.setType("image/png");
      intent.putExtra("android.intent.extra.TITLE", title);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse("/Documents"));
      }
      this.saveImageLauncher.launch(intent);
   }

   public boolean isSearchFilterShown() {
      return this.getSupportFragmentManager().findFragmentById(R.id.container_search_and_filters) != null;
   }

   public void showBottomBar() {
      this.layoutBottomBar.setVisibility(View.VISIBLE);
      // Both containers and the filter drawer get bottom padding equal to the bar's peek height so
      // their content is not covered. hideBottomBar sets the padding back to 0.
      ViewUtils3.setPadding(this.containerMain, 0, 0, 0, FbApplication.getDataController().getDimensionPixels(R.dimen.bottom_menu_peek_height));
      ViewUtils3.setPadding(this.containerSearchAndFilter, 0, 0, 0, FbApplication.getDataController().getDimensionPixels(R.dimen.bottom_menu_peek_height));
      ViewUtils3.setPadding(this.filterLayout, 0, 0, 0, FbApplication.getDataController().getDimensionPixels(R.dimen.bottom_menu_peek_height));
   }

   public void openLicenses() {
      this.startActivity(new Intent(FbApplication.getInstance(), OssLicensesMenuActivity.class));
   }

   // Screens with a dark background, identified by their screen ids
   public boolean isDarkMode() {
      // The stored dark theme comes first. Otherwise a CompareFragment as the current class forces
      // light, and then the current screen id being in the list, or maintenance, decides. Example:
      // with the light preference, screen 875, which updateCurrentScreenId sets for the SBC
      // screens, gives true; screen 625, set for home, gives false.
      if (PreferencesManager.isDarkTheme()) {
         return true;
      }
      if (getInstance() != null && getInstance().getCurrentFragmentClass() == CompareFragment.class) {
         return false;
      }
      int screen = FbApplication.getInstance().getCurrentScreenId();
      return screen == 735 || screen == 613 || screen == 174 || screen == 362 || screen == 567 || screen == 994
            || screen == 144 || screen == 875 || screen == 135 || screen == 761 || screen == 589 || screen == 612
            || screen == 600 || screen == 739 || screen == 718 || screen == 878 || screen == 573 || screen == 89
            || screen == 169 || screen == 640 || screen == 185 || screen == 438 || screen == 227 || screen == 795
            || screen == 710 || screen == 41 || screen == 591 || screen == 42 || this.mainPresenter.isMaintenanceOn();
   }

   public void openPlayerChemistry(String first, String second, int firstValue, int secondValue) {
      BuilderPlayerChemistryFragment fragment = BuilderPlayerChemistryFragment.newInstance(first, second, firstValue, secondValue);
      this.mainPresenter.showFragment(fragment, BuilderPlayerChemistryFragment.class.getName());
   }

   public void openOtherUserProfile(String userId) {
      OtherUserProfileFragment fragment = OtherUserProfileFragment.newInstance(userId);
      this.mainPresenter.showFragment(fragment, OtherUserProfileFragment.class.getName());
   }

   /**
    * With back stack entries, picks the first matching layout: panel screens get no bars, then
    * title-only screens, then screens with menu ids get the back toolbar, the overlay gets the
    * search layout, other non-home screens get the plain bar, and home gets the search bar. An
    * empty back stack always gets the search bar. Every call schedules a theme repaint.
    */
   public void updateTopBar(BaseFragment fragment) {
      if (this.getSupportFragmentManager().getBackStackEntryCount() > 0) {
         if (this.isSpecialPanelFragment()) {
            this.hideTopBars();
         } else if (this.isSpecialFragment()) {
            this.showTitleOnlyTopBar();
         } else if (fragment != null && fragment.getMargins() != null && fragment.getMargins().length > 0) {
            // getMargins is the same array that updateMenuVisibility treats as visible menu ids;
            // an empty array does not count here.
            this.showBackButtonToolbar();
         } else if (this.isSearchFilterShown()) {
            this.showSearchTopBar();
         } else if (!this.isHomeFragmentShown()) {
            this.showPlainTopBar();
         } else {
            this.showSearchBar();
         }
      } else {
         this.showSearchBar();
      }
      this.postDelayedUiRefresh();
   }

   public boolean isActivityResumed() {
      return this.resumed;
   }

   public void openPlayerEvolutions(String first, String second, String third) {
      BuilderPlayerEvolutionsFragment fragment = BuilderPlayerEvolutionsFragment.newInstance(first, second, third);
      this.mainPresenter.showFragment(fragment, BuilderPlayerEvolutionsFragment.class.getName());
   }

   public void showPagination() {
      this.progressPagination.setVisibility(View.VISIBLE);
   }

   public void lockDrawer() {
      this.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
   }

   public void openCardCreatorHistory() {
      CardCreatorHistoryFragment fragment = new CardCreatorHistoryFragment();
      this.mainPresenter.showFragment(fragment, CardCreatorHistoryFragment.class.getName());
   }

   public void openPlayerCategories(int category) {
      PlayerCategoriesTabsFragment fragment = PlayerCategoriesTabsFragment.newInstance(category);
      this.mainPresenter.showFragment(fragment, PlayerCategoriesTabsFragment.class.getName());
   }

   /**
    * Writes into the custom title view and blanks the action bar's own title so only one title
    * shows. Nothing happens if the view is not bound.
    */
   public void setTopBarTitle(String title) {
      TextView textGlobalTopTitle = this.textGlobalTopTitle;
      if (textGlobalTopTitle != null) {
         textGlobalTopTitle.setText(title);
         if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setTitle("");
         }
      }
   }

   /**
    * Filters through the presenter with the stored year plus the given value and flag.
    */
   public void setSearchYearFilter(int value, boolean flag) {
      this.mainPresenter.filterByYear(this.searchYear, value, flag);
   }

   public void openCheapestByRating() {
      CheapestByRatingFragment fragment = new CheapestByRatingFragment();
      this.mainPresenter.showFragment(fragment, CheapestByRatingFragment.class.getName());
   }

   public void openPlayerEvolutionsAllPaths(int value, boolean flag, String first, String second, String third) {
      PlayerEvolutionsAllPathsFragment fragment = PlayerEvolutionsAllPathsFragment.newInstance(value, flag, first, second, third);
      this.mainPresenter.showFragment(fragment, PlayerEvolutionsAllPathsFragment.class.getName());
   }

   /**
    * Only screen ids 93 and 835 set a title. On 93 the title is the loaded player's name when
    * AppServices holds a PlayerLoadedEvent with a player and a common name, and empty otherwise.
    * On 835 the title is always empty. Any other id leaves the title as it is.
    */
   public void updateTitleForPlayer() {
      int screen = FbApplication.getInstance().getCurrentScreenId();
      String title = "";
      if (screen != 93) {
         if (screen != 835) {
            title = null;
         }
      } else {
         PlayerLoadedEvent event = AppServices.getComponent(PlayerLoadedEvent.class);
         if (event != null && event.getPlayer() != null && event.getPlayer().getCommonName() != null) {
            title = event.getPlayer().getPlayerName();
         }
      }
      if (title != null) {
         this.setTopBarTitle(title);
      }
   }

   public void unlockDrawer() {
      this.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
   }

   public void openClubImport() {
      ClubImportTabsFragment fragment = ClubImportTabsFragment.newInstance();
      this.mainPresenter.showFragment(fragment, ClubImportTabsFragment.class.getName());
   }

   public void openPlayer(String first, String second, int source) {
      PlayerTabsFragment fragment = PlayerTabsFragment.newInstance(source, first, second, null);
      this.mainPresenter.showFragment(fragment, PlayerFragment.class.getName());
   }

   public void postDelayedUiRefresh() {
      // The stamp is taken before posting, and updateTheme measures against it. A newer call
      // therefore cancels the work of every run posted before it. Both read the clock the
      // handler's delay runs on.
      this.lastDrawerRefresh = SystemClock.uptimeMillis();
      new Handler().postDelayed(() -> this.updateTheme(), 100L);
   }

   public void openCommonComments(int value, String first, String second, String third) {
      CommonCommentsFragment fragment = CommonCommentsFragment.newInstance(value, first, second, 674, third);
      this.mainPresenter.showFragment(fragment, ObjectivesFragment.class.getName());
   }

   public void openPlayerTabs(String first, String second, String third) {
      PlayerTabsFragment fragment = PlayerTabsFragment.newInstance(29, first, second, third);
      this.mainPresenter.showFragment(fragment, PlayerTabsFragment.class.getName());
   }

   /**
    * Fragments whose getMargins is null leave the menu untouched.
    */
   public void updateMenuFromFragment() {
      BaseFragment fragment = this.getCurrentFragment();
      if (fragment != null && fragment.getMargins() != null) {
         this.updateMenuVisibility(fragment.getMargins());
      }
   }

   /**
    * Comes from the presenter, not from the fragment manager; isDarkMode compares it with
    * CompareFragment.
    */
   public Class getCurrentFragmentClass() {
      return this.mainPresenter.getCurrentScreenClass();
   }

   public void openCommunityHubDetails(String first, String second, String third) {
      CommunityHubDetailsTabsFragment fragment = CommunityHubDetailsTabsFragment.newInstance(first, second, third);
      this.mainPresenter.showFragment(fragment, CommunityHubDetailsTabsFragment.class.getName());
   }

   public void openPlayerById(String first, String second) {
      PlayerTabsFragment fragment = PlayerTabsFragment.newInstance(224, first, second, null);
      this.mainPresenter.showFragment(fragment, PlayerFragment.class.getName());
   }

   /**
    * The side menu's club entry is updated even when no squad is loaded; the streak text is
    * updated only when one is.
    */
   public void refreshStreakText() {
      this.navigationView.updateMyClubVisibility();
      if (!FbApplication.getDataController().hasSquadLoaded()) {
         return;
      }
      this.textCurrentStreak.setText(String.valueOf(FbApplication.getDataController().getCurrentSquad().getLoginStreak()));
   }

   /**
    * Wraps the base context with LocaleUtils before the activity uses it, so resources are read
    * through the wrapped context.
    */
   @Override
   protected void attachBaseContext(Context context) {
      super.attachBaseContext(LocaleUtils.wrap(context));
   }

   /**
    * Returns the login launcher registered at construction.
    */
   public ActivityResultLauncher<Intent> getDefaultLauncher() {
      return this.loginLauncher;
   }

   public void openCommunityHub(int tab) {
      CommunityHubTabsFragment fragment = CommunityHubTabsFragment.newInstance(tab);
      this.mainPresenter.showFragment(fragment, CommunityHubTabsFragment.class.getName());
   }

   public void openPlayerLinks(String first, String second, String third, String fourth, String fifth, String sixth) {
      PlayerLinksTabsFragment fragment = PlayerLinksTabsFragment.newInstance(first, second, third, fourth, fifth, sixth);
      this.mainPresenter.showFragment(fragment, PlayerLinksTabsFragment.class.getName());
   }

   public void openCommunityTopic(String first, String second) {
      CommunityTopicDetailsFragment fragment = CommunityTopicDetailsFragment.newInstance(first, second);
      this.mainPresenter.showFragment(fragment, CommunityTopicDetailsFragment.class.getName());
   }

   public void openPlayersListLoad() {
      PlayersListLoadTabsFragment fragment = new PlayersListLoadTabsFragment();
      this.mainPresenter.showFragment(fragment, PlayersListLoadTabsFragment.class.getName());
   }

   public BaseFragment getCurrentFragment() {
      // The cast requires every fragment placed in main_container to extend BaseFragment; any
      // other type throws ClassCastException. Returns null while the container is empty: a screen
      // closed by a removal is still found by its id while the back stack keeps its entry.
      Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.main_container);
      return fragment != null && fragment.isAdded() ? (BaseFragment) fragment : null;
   }

   public void openCompare(int value, String first, String second, String third) {
      CompareFragment fragment = CompareFragment.newInstance(value, first, second, third);
      this.mainPresenter.showFragment(fragment, CompareFragment.class.getName());
   }

   public void openPlayersList(int value, String first, String second, String third) {
      PlayersListTabsFragment fragment = PlayersListTabsFragment.newInstance(value, first, second, third);
      this.mainPresenter.showFragment(fragment, PlayersListTabsFragment.class.getName());
   }

   /**
    * The outer drawer serves as the root; the layout listeners are added to its view tree.
    */
   public ViewGroup getRootLayout() {
      return this.drawerLayout;
   }

   public void openEvolutionBuilder() {
      EvolutionBuilderFragment fragment = new EvolutionBuilderFragment();
      this.mainPresenter.showFragment(fragment, EvolutionBuilderFragment.class.getName());
   }

   public void openEvolutionBuilderWith(String first, String second) {
      EvolutionBuilderFragment fragment = EvolutionBuilderFragment.newInstance(first, second);
      this.mainPresenter.showFragment(fragment, EvolutionBuilderFragment.class.getName());
   }

   public void openEvolutionHub() {
      EvolutionHubTabsFragment fragment = EvolutionHubTabsFragment.newInstance(973, RenvevanUrls.getVersion());
      this.mainPresenter.showFragment(fragment, EvolutionHubTabsFragment.class.getName());
   }

   /**
    * Fills a Point with the default display's size in pixels.
    */
   public Point getDisplaySize() {
      Display defaultDisplay = this.getWindowManager().getDefaultDisplay();
      Point point = new Point();
      defaultDisplay.getSize(point);
      return point;
   }

   public void openEvolutionDetails(String first, String second, String third) {
      EvolutionsDetailsTabsFragment fragment = EvolutionsDetailsTabsFragment.newInstance(first, second, third);
      this.mainPresenter.showFragment(fragment, EvolutionsDetailsTabsFragment.class.getName());
   }

   public void openProfile() {
      ProfileFragment fragment = new ProfileFragment();
      this.mainPresenter.showFragment(fragment, ProfileFragment.class.getName());
   }

   /**
    * Returns the selected year, which the search field handlers pass to startSearch.
    */
   public String getSearchQuery() {
      return this.searchYear;
   }

   public void openEvolutionHubWith(String value) {
      EvolutionHubTabsFragment fragment = EvolutionHubTabsFragment.newInstance(460, value);
      this.mainPresenter.showFragment(fragment, EvolutionHubTabsFragment.class.getName());
   }

   public void showMainProgress() {
      this.mainProgressBar.setVisibility(View.VISIBLE);
   }

   /**
    * Returns an empty string when there is no action bar or its title is null.
    */
   public String getToolbarTitle() {
      if (this.getSupportActionBar() != null && this.getSupportActionBar().getTitle() != null) {
         return this.getSupportActionBar().getTitle().toString();
      }
      return "";
   }

   /**
    * Goes through the back dispatcher, so the enabled backPressCallback runs onBackPressedAction.
    */
   public void navigateUp() {
      this.getOnBackPressedDispatcher().onBackPressed();
   }

   public void openEvolutionHubFor(String value) {
      EvolutionHubTabsFragment fragment = EvolutionHubTabsFragment.newInstance(278, value);
      this.mainPresenter.showFragment(fragment, EvolutionHubTabsFragment.class.getName());
   }

   /**
    * Joins the two values with a comma into one tracking string.
    */
   public void trackSearch(String first, String second) {
      this.mainPresenter.trackSearch(first + "," + second);
   }

   public void openFaq() {
      this.showTopPanel(false);
      FaqFragment fragment = new FaqFragment();
      this.mainPresenter.showFragment(fragment, FaqFragment.class.getName());
   }

   public void openSbcChallenges(SbcSetResponse response) {
      SbcChallengesFragment fragment = SbcChallengesFragment.newInstance(85, response);
      this.mainPresenter.showFragment(fragment, SbcChallengesFragment.class.getName());
   }

   /**
    * Hides the bar and sets the bottom padding of both containers and the filter drawer back to 0.
    */
   public void hideBottomBar() {
      this.layoutBottomBar.setVisibility(View.GONE);
      ViewUtils3.setPadding(this.containerMain, 0, 0, 0, 0);
      ViewUtils3.setPadding(this.containerSearchAndFilter, 0, 0, 0, 0);
      ViewUtils3.setPadding(this.filterLayout, 0, 0, 0, 0);
   }

   /**
    * Does nothing when the year is unchanged. Otherwise it stores and shows the year, posts a load
    * event, brings up the keyboard on the search field and, with more than two characters typed,
    * searches again. Example: switching the year with 'abc' typed runs a new search for 'abc' in
    * that year.
    */
   public void setYearAndSearch(String year) {
      String currentYear = this.searchYear;
      if (currentYear == null || !currentYear.equals(year)) {
         this.searchYear = year;
         this.textGlobalSearchYear.setText(year);
         this.mainPresenter.postLoadEvent();
         this.mainPresenter.showKeyboard(this.editSearch);
         this.editSearch.requestFocus();
         if (this.editSearch.getText().toString().length() > 2) {
            this.mainPresenter.startYearSearch(this.editSearch.getText().toString(), this.searchYear);
         }
      }
   }

   public void openFeed(String value) {
      FeedFragment fragment = FeedFragment.newInstance(value);
      this.mainPresenter.showFragment(fragment, FeedFragment.class.getName());
   }

   public void openSearchQuery(String query) {
      this.mainPresenter.searchFor(query);
   }

   /**
    * A NullPointerException while hiding the keyboard is caught and ignored.
    */
   public void hideKeyboard() {
      try {
         ((InputMethodManager) this.editSearch.getContext().getSystemService("input_method"))
               .hideSoftInputFromWindow(this.editSearch.getWindowToken(), 0);
      } catch (NullPointerException e) {
      }
   }

   /**
    * Makes the group visible. If LifecycleRequestManager already holds a request for this group,
    * that request is passed on again with this class's name instead of loading a new banner.
    */
   public void showGroupInPanel(ViewGroup group) {
      if (group == null) {
         return;
      }
      group.setVisibility(View.VISIBLE);
      if (LifecycleRequestManager.getInstance().hasRequest(group)) {
         LifecycleRequestManager.getInstance().request(group, this.getClass().getSimpleName());
         return;
      }
      GamAdManager.getInstance().loadInFeedBannerForFragment(group, this.getCurrentFragment());
   }

   public void openSbcMain() {
      SbcMainFragment fragment = SbcMainFragment.newInstance(294);
      this.mainPresenter.showFragment(fragment, SbcMainFragment.class.getName());
   }

   /**
    * Hides the pagination spinner 750 ms later, on the calling thread's looper.
    */
   public void delayedHideProgress() {
      new Handler().postDelayed(() -> this.hidePaginationProgress(), 750L);
   }

   /**
    * year must not be null, so this needs initSearchYears to have run. A year label containing
    * 'evo' in any letter case selects an evolutions search, and ViewUtils3.toYearKey turns the
    * label into the key that is passed on. The burger, bell and streak are hidden in favor of the
    * back arrow.
    */
   public void startSearch(String year) {
      if (this.isNavigationOpen()) {
         this.closeBurgerMenu();
      }
      this.imageBurger.setVisibility(View.GONE);
      ViewUtils3.setMargins(this.textGlobalTopTitle, null, null, ViewUtils3.dpToPx(6.0F), null);
      this.updateTopBell(false);
      this.updateStreak(false);
      this.imageBack.setVisibility(View.VISIBLE);
      String yearKey = ViewUtils3.toYearKey(year);
      boolean evolutions = year.toLowerCase().contains("evo");
      this.mainPresenter.showSearch(yearKey, evolutions);
   }

   public void openSearchResult(String first, String second) {
      this.mainPresenter.openSearchResult(first, second);
   }

   /**
    * Animates the height from the popup height down to 0 over 200 ms while translating by the
    * amount removed, so the popup slides down as it collapses. Example: with a 120 px popup, at
    * value 30 the height is 30 and translationY is 90.
    */
   public void hidePremiumPopup() {
      if (this.layoutPremiumPopup == null || this.premiumPopupHidden) {
         return;
      }
      this.premiumPopupHidden = true;
      int height = ViewUtils3.dpToPx(FbApplication.getDataController().getDimensionDp(R.dimen.premium_popup_height));
      ValueAnimator animator = ValueAnimator.ofFloat(height, 0.0F);
      animator.setDuration(200L);
      animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
         @Override
         public void onAnimationUpdate(ValueAnimator valueAnimator) {
            GlobalActivity.this.layoutPremiumPopup.setTranslationY(height - (Float) valueAnimator.getAnimatedValue());
            ViewUtils3.setHeight(GlobalActivity.this.layoutPremiumPopup,
                  Math.round(((Float) valueAnimator.getAnimatedValue()).floatValue()));
         }
      });
      animator.start();
   }

   /**
    * openDrawer animates, so isNavigationOpen is still false right afterwards, and the open is
    * tracked. A drawer that was already open is not tracked.
    */
   public void openBurgerMenu() {
      this.navigationView.updateMyClubVisibility();
      this.drawerLayout.openDrawer(this.navigationView);
      this.mainPresenter.onMenuOpened();
      if (!this.isNavigationOpen()) {
         AppServices.post(new TrackCommonEvent("Burger_menu_open"));
      }
   }

   public void openGenerations(String first, String second, String third) {
      GenerationsTabsFragment fragment = GenerationsTabsFragment.newInstance(first, third);
      this.mainPresenter.showFragment(fragment, GenerationsTabsFragment.class.getName());
   }

   public void openScannerMissed(String first, String second, int value, List<String> list, String third, int secondValue) {
      ScannerMissedSuggestionFragment fragment = ScannerMissedSuggestionFragment.newInstance(first, second, value, list, third, secondValue);
      this.mainPresenter.showFragment(fragment, ScannerMissedSuggestionFragment.class.getName());
   }

   public void hideMainProgress() {
      this.mainProgressBar.setVisibility(View.GONE);
   }

   public void openLinkedContent(String first, String second) {
      this.mainPresenter.openLinkedResult(first, second);
   }

   public void openPlayerTabsOnly(String value) {
      PlayerTabsFragment fragment = PlayerTabsFragment.newInstanceForRecord(value);
      this.mainPresenter.showFragment(fragment, PlayerTabsFragment.class.getName());
   }

   /**
    * The presenter removes any scanner packs screen under this tag before the new one is shown.
    */
   public void openScannerPacks(int tab) {
      ScannerPacksTabsFragment fragment = ScannerPacksTabsFragment.newInstance(tab);
      this.mainPresenter.removeFragment(ScannerPacksTabsFragment.class.getName());
      this.mainPresenter.showFragment(fragment, ScannerPacksTabsFragment.class.getName());
   }

   /**
    * Every result is posted on the app event bus as ActivityResultReceived before the default
    * handling runs.
    */
   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
      AppServices.post(new ActivityResultReceived(requestCode, resultCode, intent));
      super.onActivityResult(requestCode, resultCode, intent);
   }

   /**
    * ButterKnife.bind wires this to the view with this resource id.
    */
   @OnClick(2131363161)
   public void onBurger() {
      this.openBurgerMenu();
   }

   /**
    * Order matters here. The activity registers as current before super.onCreate, so getInstance()
    * in the presenters and launchers returns this instance. Views are bound right after
    * setContentView, before any use. The first-layout listener is added with layoutPending set.
    * The back callback is added with this activity as lifecycle owner, so it is removed when the
    * activity is destroyed.
    */
   @Override
   public void onCreate(Bundle savedInstanceState) {
      AdSlotLogger.log("SETTINGS", "GlobalActivity " + Integer.toHexString(this.hashCode()) + " created");
      FbApplication.setCurrentActivity(this);
      this.createdTime = System.currentTimeMillis();
      FbApplication.getInstance().initContext();
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_main);
      ButterKnife.bind(this);
      this.initViews();
      this.createPresenters();
      this.startPresenters();
      this.getRootLayout().getViewTreeObserver().addOnGlobalLayoutListener(this.firstLayoutListener);
      this.layoutPending = true;
      this.registerImageLauncher();
      this.setupAdHolder();
      this.setupToolbar();
      this.registerShareLauncher();
      this.mainPresenter.attach(getInstance());
      this.backPressCallback = new OnBackPressedCallback(true) {
         @Override
         public void handleOnBackPressed() {
            GlobalActivity.this.onBackPressedAction();
         }
      };
      this.getOnBackPressedDispatcher().addCallback(this, this.backPressCallback);
      this.setupInsets();
      this.setupBottomBarListeners();
      this.updateBottomBarSelection(MenuItem2.HOME);
      this.applySystemBarColors(R.color.bg_main_dark_new, R.color.bg_main_dark_new, false);
      this.mainPresenter.onActivityCreated();
   }

   /**
    * The menu is stored before updateMenuFromFragment and setupActionMenu run, because both read
    * optionsMenu.
    */
   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      this.getMenuInflater().inflate(R.menu.general, menu);
      this.optionsMenu = menu;
      this.updateMenuFromFragment();
      this.setupActionMenu();
      return super.onCreateOptionsMenu(menu);
   }

   /**
    * The streak image, space and text all open the profile screen.
    */
   @OnClick(2131363240)
   void onCurrentStreakImage() {
      this.openProfile();
   }

   @OnClick(2131367801)
   void onCurrentStreakSpace() {
      this.openProfile();
   }

   @OnClick(2131366207)
   void onCurrentStreakText() {
      this.openProfile();
   }

   /**
    * Presenters are stopped, released and nulled before super.onDestroy. For ads: if FbApplication
    * already holds a newer activity, only this instance's ads are destroyed. If this one is still
    * current, the current reference is cleared and all ads are destroyed.
    */
   @Override
   protected void onDestroy() {
      this.releasePresenters();
      if (this.adPresenter != null) {
         this.adPresenter.release();
      }
      this.adPresenter = null;
      if (this.loginPresenter != null) {
         this.loginPresenter.release();
      }
      this.loginPresenter = null;
      if (this.dialogEventHandler != null) {
         this.dialogEventHandler.release();
      }
      this.dialogEventHandler = null;
      this.mainPresenter.onDestroy(this.resumeRefresh);
      this.getRootLayout().getViewTreeObserver().removeOnGlobalLayoutListener(this.keyboardListener);
      this.mainPresenter.unregisterEvents();
      this.mainPresenter.detach();
      PremiumManager.getInstance().endConnection();
      this.resetFragmentState();
      super.onDestroy();
      if (FbApplication.getCurrentActivity() != this && FbApplication.getCurrentActivity() != null) {
         AdSlotLogger.log("SETTINGS", "old GlobalActivity destroyed after a new one was created -> only its own ads destroyed");
         GamAdManager.getInstance().onActivityDestroyed(this);
         return;
      }
      AdSlotLogger.log("SETTINGS",
            "GlobalActivity " + Integer.toHexString(this.hashCode()) + " destroyed (current) -> all ads destroyed");
      FbApplication.setCurrentActivity(null);
      GamAdManager.getInstance().destroyAllAds();
      NativeAdManager.getInstance().destroy();
   }

   /**
    * Tapping the search field starts search with the selected year, as the title search icon does.
    */
   @OnClick(2131362629)
   public void onEditSearch() {
      this.startSearch(this.getSearchQuery());
   }

   @OnClick(2131363123)
   public void onImageBack() {
      this.navigateUp();
   }

   /**
    * Emptying the field makes the text watcher hide the clear icon and divider.
    */
   @OnClick(2131363340)
   public void onImageClear() {
      this.editSearch.setText("");
      this.mainPresenter.onClearClicked();
   }

   @OnClick(2131363680)
   public void onImageTitleSearch() {
      this.startSearch(this.getSearchQuery());
   }

   @OnClick(2131363739)
   public void onImageYear() {
      this.toggleYearDropdown();
   }

   /**
    * With a screen on top, its answer is returned and the default handling does not run.
    */
   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      if (this.getCurrentFragment() != null) {
         return this.getCurrentFragment().onOptionsItemSelected(item);
      }
      return super.onOptionsItemSelected(item);
   }

   @OnClick(2131364317)
   void onPackScanner() {
      this.mainPresenter.openPackScanner();
   }

   /**
    * Both receivers are unregistered inside a try, because unregistering a receiver that is not
    * registered throws. The pause time is stamped last, for refreshIfStale.
    */
   @Override
   protected void onPause() {
      GamAdManager.getInstance().onPause();
      GamAdManager.getInstance().pauseRefresh();
      try {
         this.unregisterReceiver(this.connectivityReceiver);
         this.unregisterReceiver(this.consentReceiver);
      } catch (Exception e) {
      }
      super.onPause();
      this.resumed = false;
      AppServices.post(new PauseEvent());
      AppServices.post(new DismissDialogEvent());
      PremiumManager.getInstance().resetChecks();
      this.lastPausedTime = System.currentTimeMillis();
   }

   /**
    * Only the camera request code is handled. If no callback has been set, the result is dropped.
    */
   @Override
   public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      if (requestCode == PERMISSION_REQUEST_CAMERA) {
         // The permission is checked again with checkSelfPermission instead of reading
         // grantResults. The callback stays stored after use.
         if (this.checkSelfPermission("android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            PermissionCallback callback = this.permissionCallback;
            if (callback != null) {
               callback.onDenied();
               return;
            }
         } else {
            PermissionCallback callback = this.permissionCallback;
            if (callback != null) {
               callback.onGranted();
            }
         }
      }
   }

   /**
    * Until the first layout pass has run, ad resume is left to firstLayoutListener. onPause
    * removes the receivers registered here. Near the end, hideCover removes any leftover cover,
    * refreshIfStale may reset the session, and the pending flags for ad reward, settings and login
    * are consumed.
    */
   @Override
   public void onResume() {
      super.onResume();
      GamAdManager.getInstance().resumeRefresh();
      if (!this.layoutPending) {
         GamAdManager.getInstance().onResume();
      }
      Logger.log("Displayed GlobalActivity.onResume()");
      FbApplication.getInstance().updateTimestamp();
      FbApplication.getInstance().initContext();
      this.mainPresenter.onResume();
      try {
         this.registerReceiver(this.connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
         ContextHelper.registerReceiverCompat(this, this.consentReceiver, new IntentFilter("OTConsentUpdated"), 4);
      } catch (Exception e) {
      }
      this.showOneTrustConsent();
      this.resumed = true;
      this.setMainTheme();
      // After a stop, a resume in maintenance state posts ScreenReadyEvent again, as
      // postponedOnCreate does at startup, together with ReloadEvent.
      if (this.wasStopped && this.mainPresenter.isInMaintenanceState()) {
         AppServices.post(new ScreenReadyEvent());
         AppServices.post(new ReloadEvent());
      }
      if (!this.layoutPending) {
         GamAdManager.getInstance().onResume();
      }
      AppServices.post(new MarkerImpl());
      this.mainPresenter.refreshState();
      this.notifyScreenType();
      this.showBottomBarOrNot();
      NotificationsController.getInstance().setupIfEnabled(
            PreferencesManager.isDefaultEnabled() && FbApplication.getInstance().canShowNotifications());
      this.hideCover();
      this.refreshIfStale();
      PremiumManager.getInstance().checkPremiumNow(false);
      this.checkNotifications();
      this.checkAdReward();
      this.mainPresenter.checkForUpdates();
      this.mainPresenter.setLoading(false);
      this.checkSettingsRefresh();
      this.checkPendingRefresh();
   }

   // Oversized saved state is dropped unless the activity is only being recreated for a configuration change
   @Override
   protected void onSaveInstanceState(@NonNull Bundle bundle) {
      super.onSaveInstanceState(bundle);
      int size = getBundleSize(bundle);
      Logger.log("Saved state too large: -> saved state " + size + " bytes, back stack "
            + this.getSupportFragmentManager().getBackStackEntryCount());
      if (this.isChangingConfigurations()) {
         Logger.log("Saved state too large: -> config change relaunch -> state kept");
         return;
      }
      // Example: 350,000 bytes exceeds 307,200 (300 KiB), so the bundle is cleared. A failed
      // measurement returns -1, and the bundle is kept.
      if (size > 307200) {
         bundle.clear();
         Logger.log("Saved state too large: -> over 307200 bytes -> saved state dropped");
      }
   }

   /**
    * Marks the stop for the maintenance check in onResume.
    */
   @Override
   protected void onStop() {
      super.onStop();
      this.wasStopped = true;
   }

   @OnClick(2131367466)
   public void onTextYear() {
      this.toggleYearDropdown();
   }

   /**
    * Opens the notifications screen through the app component's navigator.
    */
   @OnClick(2131364604)
   void onTopBell() {
      FbApplication.getAppComponent().getNavigator().openNotifications();
   }

   public void hideSearchProgress() {
      this.progressSearch.setVisibility(View.GONE);
   }

   public void openPlayerTabsWithTwo(String first, String second) {
      PlayerTabsFragment fragment = PlayerTabsFragment.newInstanceForRecordYear(first, second);
      this.mainPresenter.showFragment(fragment, PlayerTabsFragment.class.getName());
   }

   public void openScannerPackDetails(String packId, int value, boolean flag) {
      ScannerPackDetailsFragment fragment = ScannerPackDetailsFragment.newInstance(packId, value, flag);
      this.mainPresenter.showFragment(fragment, ScannerPackDetailsFragment.class.getName());
   }

   public void hideCoverLoading() {
      this.textCoverLoading.setVisibility(View.GONE);
   }

   /**
    * Back closes one layer at a time: an open submenu first, then the side menu, then the filter
    * drawer. Only when none is open does the presenter handle back, after which the search is
    * cleared.
    */
   public void onBackPressedAction() {
      if (this.isNavDrawerOpen()) {
         this.navigationView.hideSubMenuIfShown();
         return;
      }
      if (this.isNavigationOpen()) {
         this.closeBurgerMenu();
         return;
      }
      if (this.isFilterDrawerOpen()) {
         this.closeFilterDrawer();
         return;
      }
      this.mainPresenter.onBackPressed();
      this.clearSearch();
   }

   public void openHigherOrLower() {
      HigherOrLowerFragment fragment = new HigherOrLowerFragment();
      this.mainPresenter.showFragment(fragment, HigherOrLowerFragment.class.getName());
   }

   public void showSearchProgress() {
      this.progressSearch.setVisibility(View.VISIBLE);
   }

   /**
    * When animated, the height runs from full to 0 over 200 ms while translationY runs from 0 to
    * minus full, so the panel slides up. Example: a full height of 112 px at value 56 gives a
    * height of 56 and a translationY of -56. Without animation the height is set to 0 at once and
    * the translation is left alone.
    */
   public void hideTopPanel(boolean animated) {
      if (this.topPanelHidden) {
         return;
      }
      this.topPanelHidden = true;
      int height = ViewUtils3.dpToPx(FbApplication.getDataController().getDimensionDp(R.dimen.global_top_bar_full_height));
      if (animated) {
         ValueAnimator animator = ValueAnimator.ofFloat(height, 0.0F);
         animator.setDuration(200L);
         animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
               GlobalActivity.this.layoutWholeTopPanel.setTranslationY((Float) valueAnimator.getAnimatedValue() - height);
               ViewUtils3.setHeight(GlobalActivity.this.layoutWholeTopPanel,
                     Math.round(((Float) valueAnimator.getAnimatedValue()).floatValue()));
            }
         });
         animator.start();
         return;
      }
      ViewUtils3.setHeight(this.layoutWholeTopPanel, 0);
   }

   public void openSettings() {
      SettingsFragment fragment = new SettingsFragment();
      this.mainPresenter.showFragment(fragment, SettingsFragment.class.getName());
   }

   /**
    * Hides both the cover image and its loading text.
    */
   public void hideCover() {
      this.viewCover.setVisibility(View.GONE);
      this.textCoverLoading.setVisibility(View.GONE);
   }

   /**
    * The presenter first removes any builder screen by tag. When the squad has players, the screen
    * is shown only after their images preload, so the open waits on that callback; otherwise it is
    * shown at once.
    */
   public void openBuilder(int value, String squadId, Squad squad) {
      this.mainPresenter.removeFragment(BuilderFragment.class.getName());
      BuilderFragment fragment = BuilderFragment.newInstance(value, squadId, squad);
      if (squad != null && squad.hasAtLeastOnePlayer()) {
         ViewUtils3.preloadPlayerImages(squad.getPlayers(), new ViewUtils3.Callback() {
            @Override
            public void onComplete() {
               GlobalActivity.this.mainPresenter.showFragment(fragment, BuilderFragment.class.getName());
            }
         });
         return;
      }
      this.mainPresenter.showFragment(fragment, BuilderFragment.class.getName());
   }

   /**
    * Resets the arrow rotation and hides the list.
    */
   public void hideYearDropdown() {
      this.imageYearDropDown.setRotation(0.0F);
      this.layoutYearsDropdown.setVisibility(View.GONE);
   }

   public void openItemsTabs(String value, int tab) {
      ItemsTabsFragment fragment = ItemsTabsFragment.newInstance(value, tab);
      this.mainPresenter.showFragment(fragment, ItemsTabsFragment.class.getName());
   }

   public void openSubscription() {
      SubscriptionFragment fragment = new SubscriptionFragment();
      this.mainPresenter.showFragment(fragment, SubscriptionFragment.class.getName());
   }

   /**
    * Tab changes ask for a bottom banner refresh, as screen changes do.
    */
   public void onTabChanged() {
      this.trackAnalyticsEvent("tab changed");
   }

   /**
    * An empty container leaves the title unchanged.
    */
   public void refreshTitleFromFragment() {
      BaseFragment fragment = this.getCurrentFragment();
      if (fragment != null) {
         this.setTopBarTitle(fragment.getPageName());
      }
   }

   public void openSwapTracker(String value) {
      SwapTrackerTabsFragment fragment = SwapTrackerTabsFragment.newInstance(value);
      this.mainPresenter.showFragment(fragment, SwapTrackerTabsFragment.class.getName());
   }

   /**
    * Passes the label to BottomBannerAdManager.forceRefresh.
    */
   public void trackAnalyticsEvent(String event) {
      BottomBannerAdManager.getInstance().forceRefresh(event);
   }

   public void openLoadedShop() {
      LoadedShopFragment fragment = new LoadedShopFragment();
      this.mainPresenter.showFragment(fragment, LoadedShopFragment.class.getName());
   }

   public void openTacticBuilder(Squad squad, SquadSaveOptions options, boolean flag, String value) {
      TacticBuilderFragment fragment = TacticBuilderFragment.newInstance(squad, options, flag, value);
      this.mainPresenter.showFragment(fragment, TacticBuilderFragment.class.getName());
   }

   /**
    * Unlike openPlayerTabsOnly, this removes any player screen under this tag before showing the
    * new one.
    */
   public void openPlayerTabsPlain(String value) {
      PlayerTabsFragment fragment = PlayerTabsFragment.newInstanceForRecord(value);
      this.mainPresenter.removeFragment(PlayerTabsFragment.class.getName());
      this.mainPresenter.showFragment(fragment, PlayerTabsFragment.class.getName());
   }

   /**
    * Normalizes the index by dropping 'Index' and spaces, then prefixing 'Index'. Example: 'Index
    * 100' and '100' both become 'Index100'. The event is posted before the screen is shown, and a
    * null index posts no event.
    */
   public void openMarket(String index) {
      MarketFragment fragment = new MarketFragment();
      if (index != null) {
         String marketIndex = String.format(Locale.ENGLISH, "Index%s", index.replace("Index", "").replace(" ", ""));
         AppServices.post(new MarketIndexEvent(marketIndex));
      }
      this.mainPresenter.showFragment(fragment, MarketFragment.class.getName());
   }

   public void openSquadBuilderQuery(Squad squad, String value, boolean flag, String secondValue) {
      this.mainPresenter.openSquad(squad, value, flag, secondValue);
   }

   /**
    * Replaces any earlier callback. The answer comes through onRequestPermissionsResult with the
    * camera request code.
    */
   public void requestCameraPermission(PermissionCallback callback) {
      this.permissionCallback = callback;
      this.requestPermissions(new String[]{"android.permission.CAMERA"}, PERMISSION_REQUEST_CAMERA);
   }

   /**
    * Uses the same ads-allowed check as showAdInGroup, but goes through showGroupInPanel, which
    * can reuse a tracked request.
    */
   public void refreshCardsForGroup(ViewGroup group) {
      if (FbApplication.getInstance().areAdsAllowed()) {
         this.showGroupInPanel(group);
      }
   }

   public void showCoverLoading() {
      this.textCoverLoading.setVisibility(View.VISIBLE);
   }

   /**
    * Hands the listener to the presenter.
    */
   public void setUpdateListener(StateListener listener) {
      this.mainPresenter.setStateListener(listener);
   }

   public void openMyPlayers(int value, String id) {
      MyPlayersListFragment fragment = MyPlayersListFragment.newInstance(value, id);
      this.mainPresenter.showFragment(fragment, MyPlayersListFragment.class.getName());
   }

   public void openTokenStore(int tab) {
      TokenStoreFragment fragment = TokenStoreFragment.newInstance(tab);
      this.mainPresenter.showFragment(fragment, TokenStoreFragment.class.getName());
   }

   public void openScanner() {
      this.mainPresenter.openScanner("");
   }

   public void openMySquads(int tab) {
      MySquadListFragment fragment = MySquadListFragment.newInstance(tab);
      this.mainPresenter.showFragment(fragment, MySquadListFragment.class.getName());
   }

   /**
    * Mirror of hideTopPanel. When animated, the value runs from 0 to full, so the height grows
    * while translationY goes from minus full to 0; the presenter is told as soon as the animation
    * starts. Without animation the height is set at once and the presenter is not told.
    */
   public void showTopPanel(boolean animated) {
      if (!this.topPanelHidden) {
         return;
      }
      this.topPanelHidden = false;
      int height = ViewUtils3.dpToPx(FbApplication.getDataController().getDimensionDp(R.dimen.global_top_bar_full_height));
      if (!animated) {
         ViewUtils3.setHeight(this.layoutWholeTopPanel, height);
         return;
      }
      ValueAnimator animator = ValueAnimator.ofFloat(0.0F, height);
      animator.setDuration(200L);
      animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
         @Override
         public void onAnimationUpdate(ValueAnimator valueAnimator) {
            GlobalActivity.this.layoutWholeTopPanel.setTranslationY((Float) valueAnimator.getAnimatedValue() - height);
            ViewUtils3.setHeight(GlobalActivity.this.layoutWholeTopPanel,
                  Math.round(((Float) valueAnimator.getAnimatedValue()).floatValue()));
         }
      });
      animator.start();
      this.mainPresenter.onTopPanelShown();
   }

   /**
    * When collapsed is true, hides the top panel with animation; otherwise shows it with
    * animation.
    */
   public void setTopPanelCollapsed(boolean collapsed) {
      if (collapsed) {
         this.hideTopPanel(true);
      } else {
         this.showTopPanel(true);
      }
   }

   // Set by dialogs and popups over the screens while they are open.
   private boolean dialogShown = false;
   private boolean popupShown = false;

   public void setDialogShown(boolean shown) {
      this.dialogShown = shown;
   }

   public boolean isDialogShown() {
      return this.dialogShown;
   }

   public void setPopupShown(boolean shown) {
      this.popupShown = shown;
   }

   public boolean isPopupShown() {
      return this.popupShown;
   }

   // The screen below the destroyed view is on top again: its bars and title come back.
   public void onFragmentViewDestroyed() {
      this.updateTopBar(this.getCurrentFragment());
      this.refreshTitleFromFragment();
   }

   public void setScreenTitle(String title) {
      this.setTopBarTitle(title);
   }

   public void refreshMenu() {
      this.invalidateOptionsMenu();
   }

   /**
    * Adapts a ShareCallback to ViewUtils3.Callback by method reference. A null callback stays
    * null, and onShareResult then runs nothing.
    */
   public void shareBitmap(Bitmap bitmap, String fileName, ViewUtils3.ShareCallback callback) {
      this.shareImage(bitmap, fileName, callback == null ? null : callback::onComplete);
   }

   public void updateBottomBarState() {
      this.showBottomBarOrNot();
   }

   /**
    * Loads an in-feed banner into the given view through showAdInGroup, as the other ad methods
    * below do.
    */
   public void loadAdmobAd(com.google.android.gms.ads.AdView adView) {
      this.showAdInGroup(adView);
   }

   public void loadAddaptrAd(ViewGroup group) {
      this.showAdInGroup(group);
   }

   public void showAdmobListAd(com.google.android.gms.ads.AdView adView) {
      this.showAdInGroup(adView);
   }

   /**
    * Same as navigateBack, as are closeScreen and closeCurrentScreen.
    */
   public void goBack() {
      this.navigateBack();
   }

   // A link in a comment opens the linked record.
   public void applyFilterQuery(String first, String second) {
      this.openLinkedContent(first, second);
   }

   /**
    * Same as getInstance, as is getCurrentActivity.
    */
   public static GlobalActivity getCurrent() {
      return getInstance();
   }

   public String getSelectedYear() {
      return this.searchYear;
   }

   public boolean isScreenVisible() {
      return this.isActivityResumed();
   }

   public boolean isTableSwitchChecked() {
      return this.isTableViewChecked();
   }

   public void closeDrawer() {
      this.closeBurgerMenu();
   }

   public void closeLeftMenu() {
      this.closeBurgerMenu();
   }

   public void closeScreen() {
      this.navigateBack();
   }

   public void closeCurrentScreen() {
      this.navigateBack();
   }

   public void setPopupOpened(boolean opened) {
      this.setPopupShown(opened);
   }

   public void onPopupDismissed() {
      this.setPopupShown(false);
   }

   /**
    * Sets the dialog flag; onDialogDismissed clears it.
    */
   public void onDialogShown(int type) {
      this.setDialogShown(true);
   }

   public void onDialogDismissed() {
      this.setDialogShown(false);
   }

   public void setToolbarTitle(String title) {
      this.setTopBarTitle(title);
   }

   /**
    * Delegates to the presenter, as onResume does.
    */
   public void refreshState() {
      this.mainPresenter.refreshState();
   }

   public void refreshBottomBanner() {
      this.updateBottomBannerVisibility();
   }

   public void onPageChanged() {
      this.onTabChanged();
   }

   public void showAdInContainer(ViewGroup group) {
      this.showAdInGroup(group);
   }

   public void showAdView(com.google.android.gms.ads.AdView adView) {
      this.showAdInGroup(adView);
   }

   public void showAdmobAd(com.google.android.gms.ads.AdView adView) {
      this.showAdInGroup(adView);
   }

   public void showAdmobMiddleAd(com.google.android.gms.ads.AdView adView) {
      this.showAdInGroup(adView);
   }

   public void showAddaptrAd(ViewGroup group) {
      this.showAdInGroup(group);
   }

   public void showAddaptrListAd(ViewGroup group) {
      this.showAdInGroup(group);
   }

   public void showAddaptrMiddleAd(ViewGroup group) {
      this.showAdInGroup(group);
   }

   public static GlobalActivity getCurrentActivity() {
      return getInstance();
   }

   // The scanner fills the screen: the menu closes and the bottom bar follows the new screen.
   public void onScannerOpened() {
      this.closeBurgerMenu();
      this.updateBottomBarSelection(MenuItem2.SCANNER);
      this.hideBottomBar();
   }

   // A full-screen result screen was built: no bottom bar and no open menu over it.
   public void onFullScreenOpened() {
      this.closeBurgerMenu();
      this.hideBottomBar();
   }

   // A screen finished building its view: its bars and title are shown.
   public void onScreenReady() {
      this.updateTopBar(this.getCurrentFragment());
      this.refreshTitleFromFragment();
      this.showBottomBarOrNot();
   }

   // A player opened from a list or dialog: the keyboard and the menu give way to it.
   public void onPlayerOpened() {
      this.hideKeyboard();
      this.closeBurgerMenu();
   }

   // The comments screen is gone: the screen below it gets its bars and title back.
   public void onCommentsClosed() {
      this.hideKeyboard();
      this.onFragmentViewDestroyed();
   }

   // Startup finished: the side menu shows the current user and streak.
   public void showEmptyState() {
      this.refreshStreakText();
   }

   public void showEmptyHolder() {
      this.refreshMenu();
   }

   // The user logged in or out: the side menu and the streak follow.
   public void refreshUser() {
      this.refreshStreakText();
   }

   /**
    * Runs listener.onProceed once an interstitial was shown or skipped; with ads disabled it runs
    * at once.
    */
   public void requestProceed(final ProceedListener listener) {
      if (listener == null) {
         return;
      }
      if (PremiumUtils.areAdsDisabled()) {
         listener.onProceed();
         return;
      }
      // A shown interstitial first triggers an ad reload and then proceeds; a skipped one proceeds
      // directly.
      GamAdManager.getInstance().showInterstitial(this, new GamAdManager.InterstitialCallback() {
         @Override
         public void onInterstitialShown() {
            GamAdManager.getInstance().reloadAdsIfNeeded();
            listener.onProceed();
         }

         @Override
         public void onInterstitialSkipped() {
            listener.onProceed();
         }
      });
   }

   // The side menu opens on the submenu of a bottom bar section.
   public void openSubMenu(MenuItem2 item) {
      // Opens the side menu, then shows the submenu for the item.
      this.openBurgerMenu();
      this.navigationView.showSubMenuFor(item);
   }

   // The main window starts again from a fresh task, e.g. after the language changed.
   public void restartApp() {
      // NEW_TASK with CLEAR_TASK clears the task before the new instance starts, and finish ends
      // this one. This instance's onDestroy then destroys only its own ads if the new instance has
      // registered as current by that time.
      Intent intent = new Intent(this, GlobalActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      this.startActivity(intent);
      this.finish();
   }

   // The app's store page, in the store app when there is one.
   public void openStorePage() {
      // Tries marketUrl first; when ViewUtils3.openUrl reports false, it opens playStoreUrl.
      if (!ViewUtils3.openUrl(this, RenvevanUrls.marketUrl)) {
         ViewUtils3.openUrl(this, RenvevanUrls.playStoreUrl);
      }
   }

   /**
    * requestProceed calls onProceed once the ad step is done.
    */
   public interface ProceedListener {
      void onProceed();

      void onCancel();
   }

   /**
    * When a callback is set, onRequestPermissionsResult calls exactly one of these per camera
    * result.
    */
   public interface PermissionCallback {
      void onDenied();

      void onGranted();
   }

   /**
    * Handed to the presenter by setUpdateListener. onShown has an empty default; implementations
    * must provide the other two.
    */
   public interface StateListener {
      default void onShown() {
      }

      void onHidden();

      void onDismissed();
   }
}
