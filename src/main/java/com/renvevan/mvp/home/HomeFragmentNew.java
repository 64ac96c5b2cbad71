/*
 * Runs the home screen. It has horizontal strips of players, SEO items, news and feed galleries,
 * each fed by its own ItemListAdapter, and it also manages the subscription, info, web-message,
 * middle-ad and counter banners. HomePresenter holds the data flow: onCreateView binds the views,
 * attaches this fragment to the presenter and calls refreshAll. The presenter then calls back
 * through setFilteredItems, showItems, setItems, addItems and the other contract methods. Tab taps
 * store a filter code, restyle the tab row, ask the presenter for that section and scroll the tab
 * into view. onDestroyView releases the ad container, the presenter registration and the WebView.
 */
package com.renvevan.mvp.home;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.LockableNestedScrollView;
import com.renvevan.mvp.activity.GlobalActivity;
import com.google.android.material.appbar.AppBarLayout;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import app.core.ApplyFiltersListener;
import app.core.AnalyticsTracker;
import app.core.AppServices;
import app.core.BaseFragment;
import app.core.BaseScreen;
import app.core.ClearFiltersListener;
import app.core.Countable;
import app.core.ErrorEvent;
import core.ErrorInfo;
import core.ErrorItem;
import app.core.FilterParam;
import app.core.GamAdManager;
import core.GalleryPresenter;
import core.HomePresenter;
import app.core.HorizontalSpaceItem;
import app.core.ItemListAdapter;
import app.core.ListScreenView;
import app.core.Logger;
import app.core.LifecycleRequestManager;
import core.NewsPresenter;
import app.core.PreferencesManager;
import app.core.PremiumManager;
import app.core.PremiumUtils;
import app.core.RoundRobinCounter;
import app.core.ScreenContract;
import app.core.ScreenEvent;
import app.core.SearchPlayerPresenter;
import core.SeoPresenter;
import app.core.ThemeUtils2;
import app.core.ViewUtils3;

/**
 * The fragment implements both view contracts that the presenter calls. getTracker returns that
 * same presenter.
 */
public class HomeFragmentNew extends BaseFragment implements ListScreenView, ScreenContract {

    /**
     * The presenter is created together with the fragment, not with its view, so it lasts through
     * view recreation. attachView in onCreateView links it to the current views.
     */
    @Getter
    private HomePresenter presenter = new HomePresenter();

    @Bind(R.id.recycler_players)
    RecyclerView recyclerPlayers;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_remove_ads)
    ViewGroup layoutSubscriptionBanner;
    @Bind(R.id.layout_subscription_banner_title)
    ViewGroup layoutSubscriptionBannerTitle;
    /**
     * This is the middle ad container. onCreateView marks it with LifecycleRequestManager, and
     * hideMiddleBanner hands it to GamAdManager or empties it.
     */
    @Bind(R.id.layout_middle_ad_addaptr)
    ViewGroup layoutMiddelAdAddaptr;
    @Bind(R.id.scroll)
    LockableNestedScrollView scroll;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.layout_clear_all_container)
    ViewGroup layoutClearAllContainer;
    @Bind(R.id.layout_filters_container)
    ViewGroup layoutFilters;
    @Bind(R.id.layout_whole_filters_panel)
    ViewGroup layoutWholeFiltersPanel;
    @Nullable
    @Bind(R.id.layout_web_message)
    ViewGroup layoutWebMessage;
    @Bind(R.id.layout_bc_banner)
    ViewGroup layoutBcBanner;

    @Bind(R.id.layout_info_banner)
    ViewGroup layoutInfoBanner;

    @Bind(R.id.text_watched)
    TextView textWatchedPlayers;
    @Bind(R.id.text_all_seo)
    TextView textAllSeo;
    @Bind(R.id.recycler_seo)
    RecyclerView recyclerSeo;
    @Bind(R.id.recycler_news)
    RecyclerView recyclerNews;
    @Bind(R.id.text_remove_ads_price)
    TextView textRemoveAdsPrice;
    @Bind(R.id.text_evolutions)
    TextView textEvolution;
    @Bind(R.id.text_sbc)
    TextView textSbc;
    @Bind(R.id.text_cheapest)
    TextView textCheapest;
    @Bind(R.id.text_objectives)
    TextView textObjectives;
    @Bind(R.id.text_popular)
    TextView textPopular;
    @Bind(R.id.text_totw)
    TextView textTotw;
    @Bind(R.id.text_new)
    TextView textNew;
    @Bind(R.id.scroll_seo)
    HorizontalScrollView scrollSeo;
    @Bind(R.id.image_bg_no_ads)
    ImageView imageBgNoAds;
    @Bind(R.id.text_trial)
    TextView textTrial;
    @Bind(R.id.text_evolution_players)
    TextView textEvolutionPlayers;
    @Bind(R.id.view_premium_space)
    View viewPremiumSpace;
    @Bind(R.id.image_annual_subscription_banner)
    ImageView imageAnnualSubscriptionBanner;
    @Bind(R.id.image_rewarded_video)
    ImageView imageRewardedVideo;
    /**
     * messageWebView is not bound from the layout. onCreateView creates it with the application
     * context and adds it to layoutWebMessage. It stays null if the container is absent or
     * creation throws, and it is null again after onDestroyView.
     */
    WebView messageWebView;
    @Bind(R.id.recycler_feed_galleries)
    RecyclerView recyclerFeedGalleries;
    @Bind(R.id.view_bg_no_ads_cover)
    View viewBgNoAdsCover;
    @Bind(R.id.image_early_bird_1)
    ImageView imageEarlyBird1;
    @Bind(R.id.image_early_bird_2)
    ImageView imageEarlyBird2;
    @Bind(R.id.text_early_bird_title)
    TextView textEarlyBirdTitle;
    @Bind(R.id.text_early_bird_ends_soon)
    TextView textEarlyBirdEndsSoon;
    @Bind(R.id.text_subscription_benefits)
    TextView textSubscriptionBenefits;

    /**
     * The adapters are created in onCreate, so they outlive the views and are reattached to fresh
     * recyclers by setupRecyclers.
     */
    private ItemListAdapter playersAdapter;
    private ItemListAdapter seoAdapter;
    private ItemListAdapter newsAdapter;
    private ItemListAdapter galleriesAdapter;
    /**
     * rootView is the inflated root. updateSortArrows recolors the arrow images by id under it.
     */
    private View rootView;
    // Players tab: 372 popular, 449 TOTW, 119 new, 897 evolutions, 330 watched
    private int selectedPlayersFilter = 372;
    // SEO tab: 686 SBC, 806 cheapest, 252 evolutions, 804 objectives
    private int selectedSeoFilter = 686;
    /**
     * feedBanner and feedItems arrive separately, through setError and addItems. refreshFeedList
     * merges them, so either one can arrive first.
     */
    @Nullable
    private ErrorInfo feedBanner;
    @Nullable
    private List<Countable> feedItems;
    boolean middleBannerVisible = false;
    private boolean sortAscending = false;
    private boolean userVisible = false;
    /**
     * currentMessage holds the last HTML given to showMessage, so a repeat request can be skipped.
     * onDestroyView clears it so that a recreated WebView loads content again.
     */
    private String currentMessage;
    private long lastRefreshTime = 0L;
    /**
     * These heights are static, so every instance shares them. Zero means not measured yet. The
     * first delayed layout callback in setFilteredItems or showItems fills them, and
     * setupRecyclers applies them to later views.
     */
    private static int playersRecyclerHeight;
    private static int seoRecyclerHeight;

    /**
     * filterCallback goes to setupFilterPanel and passes the item it receives to
     * presenter.removeItem. clear sets it to null in onDestroy, so a later setOptions would pass
     * null.
     */
    ApplyFiltersListener filterCallback = new ApplyFiltersListener() {
        @Override
        public void onApply(Object item) {
            presenter.removeItem(item);
        }
    };

    /**
     * Returns -1 when there are no arguments or the key is missing, so that case differs from a
     * stored value. For example, arguments holding 820 under the key return 820, and
     * applyDeepLinkAction then opens the new-players tab.
     */
    private int getAdditionalAction() {
        if (getArguments() != null && getArguments().containsKey("HomeFragmentNew.additional.action.key")) {
            return getArguments().getInt("HomeFragmentNew.additional.action.key");
        }
        return -1;
    }

    private void loadNoAdsBackground() {
        imageBgNoAds.setImageBitmap(FbApplication.getDataController().getUIBitmap("home_subscription_bg"));
    }

    /**
     * A cached height is applied before the adapter is set, so the players and SEO strips start at
     * their measured size even while they are empty. The news and gallery strips have no cached
     * height. Every strip gets a horizontal LinearLayoutManager built with the application
     * context.
     */
    private void setupRecyclers() {
        if (playersRecyclerHeight != 0) {
            ViewUtils3.setRecyclerHeight(recyclerPlayers, playersRecyclerHeight);
        }
        recyclerPlayers.setAdapter(playersAdapter);
        recyclerPlayers.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance(), LinearLayoutManager.HORIZONTAL, false));

        if (seoRecyclerHeight != 0) {
            ViewUtils3.setRecyclerHeight(recyclerSeo, seoRecyclerHeight);
        }
        recyclerSeo.setAdapter(seoAdapter);
        recyclerSeo.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance(), LinearLayoutManager.HORIZONTAL, false));

        recyclerNews.setAdapter(newsAdapter);
        recyclerNews.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance(), LinearLayoutManager.HORIZONTAL, false));

        recyclerFeedGalleries.setAdapter(galleriesAdapter);
        recyclerFeedGalleries.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance(), LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * scrollToTop2 moves the outer scroll view to the top. purchasePremium posts it with a delay.
     */
    private void scrollToTop2() {
        scroll.scrollTo(0, 0);
    }

    /**
     * All three premium entry points, the arrow, the text and the remove-ads layout, share
     * purchasePremium.
     */
    @OnClick(R.id.image_arrow_all_premium)
    public void onImageAllPremium() {
        purchasePremium();
    }

    @OnClick(R.id.text_all_premium)
    public void onTextAllPremium() {
        purchasePremium();
    }

    @OnClick(R.id.layout_remove_ads)
    public void onLayoutRemoveAds() {
        purchasePremium();
    }

    /**
     * This is the click listener for the annual banner. When prices are loaded it only sends a
     * premium_bronze, full-year analytics event. When they are not, it registers an ErrorEvent
     * with the price-not-detected message.
     */
    private void purchaseBronzeYear(View view) {
        if (PremiumManager.getInstance().hasPricesLoaded()) {
            presenter.sendAnalytics("premium_bronze", "full-year");
        } else {
            AppServices.register(new ErrorEvent(R.string.subscription_price_not_detected, 268));
        }
    }

    /**
     * The arrow and the text do the same thing: they post a query label, then ask the presenter to
     * open the current page.
     */
    @OnClick(R.id.image_arrow_all_seo)
    public void onImageAllSeo() {
        presenter.postSearchQuery("SEO screen");
        presenter.openCurrentPage();
    }

    @OnClick(R.id.text_all_seo)
    public void onTextAllSeo() {
        presenter.postSearchQuery("SEO screen");
        presenter.openCurrentPage();
    }

    @OnClick(R.id.image_arrow_all_news)
    public void onImageAllNews() {
        presenter.postSearchQuery("News");
        presenter.openNews();
    }

    @OnClick(R.id.text_all_news)
    public void onTextAllNews() {
        presenter.postSearchQuery("News");
        presenter.openNews();
    }

    /**
     * The text calls applyPageTab directly, while the arrow below posts the All Players screen
     * query first.
     */
    @OnClick(R.id.text_all_players)
    public void onTextAllPLayers() {
        presenter.applyPageTab();
    }

    @OnClick(R.id.image_arrow_all_players)
    public void onImageAllPLayers() {
        presenter.postSearchQuery("All Players screen");
        presenter.applyPageTab();
    }

    /**
     * resetSeoPosition runs 300 ms after showItems replaces the SEO items.
     */
    private void resetSeoPosition() {
        ViewUtils3.resetScrollPosition(recyclerSeo);
    }

    /**
     * Navigation only happens once subscription prices are loaded. After goHome, the scroll back
     * to the top is posted 300 ms later on the scroll view, so it runs on the UI thread after the
     * current work. Without prices, the same error event as purchaseBronzeYear is registered.
     */
    private void purchasePremium() {
        if (PremiumManager.getInstance().hasPricesLoaded()) {
            presenter.postSearchQuery("Premium");
            presenter.goHome();
            scroll.postDelayed(this::scrollToTop2, 300);
        } else {
            AppServices.register(new ErrorEvent(R.string.subscription_price_not_detected, 268));
        }
    }

    /**
     * This matches onTextNew except for three points: it calls loadHomeSections with false, it
     * skips finishTabSwitch, and it ends with onTextAllPLayers to open the full players page.
     */
    private void selectNewPlayers() {
        selectedPlayersFilter = 119;
        highlightPlayersTab(R.id.text_new);
        presenter.loadHomeSections(false);
        ViewUtils3.scrollToView(textNew, scrollPlayers);
        onTextAllPLayers();
    }

    /**
     * Only action 820 is handled. The default -1 and any other value do nothing. onViewCreated
     * calls this, so the tab views are already bound.
     */
    private void applyDeepLinkAction() {
        switch (getAdditionalAction()) {
            case 820:
                selectNewPlayers();
                break;
        }
    }

    /**
     * Every tab handler ends here. When the bottom ad is forced, GlobalActivity.getInstance is
     * called first, and then the presenter updates its filter state.
     */
    private void finishTabSwitch() {
        if (PreferencesManager.isBottomAdForce()) {
            GlobalActivity.getInstance();
        }
        presenter.updateFilterState();
    }

    /**
     * The active direction gets the primary color pair and the other arrow gets the secondary
     * pair. Each pair has a light and a dark variant for the theme.
     */
    private void updateSortArrows() {
        if (sortAscending) {
            ThemeUtils2.applyThemeColors(rootView, R.id.image_asc, R.color.text_primary_light,
                    R.color.text_primary_dark);
            ThemeUtils2.applyThemeColors(rootView, R.id.image_desc, R.color.text_secondary_light,
                    R.color.text_secondary_dark);
        } else {
            ThemeUtils2.applyThemeColors(rootView, R.id.image_asc, R.color.text_secondary_light,
                    R.color.text_secondary_dark);
            ThemeUtils2.applyThemeColors(rootView, R.id.image_desc, R.color.text_primary_light,
                    R.color.text_primary_dark);
        }
    }

    /**
     * The banner is hidden and its listener removed when the user is subscribed or the current
     * time is past the fixed finish moment. Otherwise it is shown, its bitmap is loaded only if no
     * drawable is set yet, and a click goes to purchaseBronzeYear. It is only called from
     * onCreateView, so the cutoff is checked when the view is created.
     */
    private void updateAnnualBanner() {
        if (PremiumUtils.isSubscribed()) {
            imageAnnualSubscriptionBanner.setVisibility(View.GONE);
            imageAnnualSubscriptionBanner.setOnClickListener(null);
            return;
        }

        LocalDateTime finishDate = LocalDateTime.of(2025, 10, 12, 23, 59);
        if (LocalDateTime.now().isAfter(finishDate)) {
            imageAnnualSubscriptionBanner.setVisibility(View.GONE);
            imageAnnualSubscriptionBanner.setOnClickListener(null);
            return;
        }

        imageAnnualSubscriptionBanner.setVisibility(View.VISIBLE);

        if (imageAnnualSubscriptionBanner.getDrawable() == null) {
            imageAnnualSubscriptionBanner.setImageBitmap(FbApplication.getDataController().getUIBitmap("annual_subscription_offer"));
        }
        imageAnnualSubscriptionBanner.setOnClickListener(this::purchaseBronzeYear);
    }

    /**
     * When both parts are null, the adapter gets null. Otherwise it builds a new list: a 16-wide
     * spacer, then the banner as an ErrorItem if present, then the items. For example, a null
     * banner and three items give the spacer followed by those three items.
     */
    private void refreshFeedList() {
        if (feedItems == null && feedBanner == null) {
            galleriesAdapter.setItems(null);
        } else {
            List<Countable> result = new ArrayList<>();
            result.add(new HorizontalSpaceItem(16));
            if (feedBanner != null) {
                result.add(new ErrorItem(feedBanner));
            }
            if (feedItems != null) {
                result.addAll(feedItems);
            }
            galleriesAdapter.setItems(result);
        }
    }

    /**
     * The closed flag is saved to preferences, so onCreateView keeps the banner hidden on later
     * visits.
     */
    @OnClick(R.id.image_home_info_close)
    void onInfoBannerClose() {
        PreferencesManager.markNotificationsBarClosed();
        layoutInfoBanner.setVisibility(View.GONE);
    }

    /**
     * Tapping the banner hides it for this view only, because no flag is saved, and then opens
     * notification settings.
     */
    @OnClick(R.id.layout_info_banner)
    void onInfoBanner() {
        layoutInfoBanner.setVisibility(View.GONE);
        presenter.openNotificationSettings();
    }

    /**
     * Nothing happens unless the presenter reports the home screen is shown. The activity
     * refreshes the container's cards only when it exists.
     */
    private void showMiddleBanner() {
        if (presenter.isHomeShown()) {
            layoutMiddelAdAddaptr.setVisibility(View.VISIBLE);
            if (GlobalActivity.getInstance() != null) {
                GlobalActivity.getInstance().refreshCardsForGroup(layoutMiddelAdAddaptr);
            }
        }
    }

    /**
     * When ads are allowed, GamAdManager is told that both the container and this fragment
     * stopped. Otherwise the container's children are removed. In both cases the container ends up
     * hidden. setVisible(false), a false visibility hint and onDestroyView all call it.
     */
    private void hideMiddleBanner() {
        if (FbApplication.getInstance().isAdAllowed()) {
            GamAdManager.getInstance().onScreenStopped(layoutMiddelAdAddaptr);
            GamAdManager.getInstance().onFragmentStopped(this);
        } else {
            layoutMiddelAdAddaptr.removeAllViews();
        }
        layoutMiddelAdAddaptr.setVisibility(View.GONE);
    }

    /**
     * Outside the event window, only the default color and regular typeface are set and the text
     * is left as it was. Inside the window, the yearly price's discount picks the text: with no
     * price info or no discount it shows the badge string, and otherwise the discount is formatted
     * into the home string. resetFilters calls this after updateSeasonalBanner, so inside the
     * window this text replaces the seasonal text.
     */
    private void updateSubscriptionBenefits() {
        if (textSubscriptionBenefits == null) return;
        PremiumManager.PriceInfo priceInfo;
        String discount;
        boolean isEventActive = ViewUtils3.isActive("2026-11-20", "2026-11-30", "yyyy-MM-dd");
        if (!isEventActive) {
            textSubscriptionBenefits.setTextColor(FbApplication.getDataController().getColorSafe(R.color.subscription_benefits));
            textSubscriptionBenefits.setTypeface(FbApplication.getDataController().getTypefaceByRes(R.font.poppins_regular_family));
            Logger.log("Black deals: -> Home banner: out of period, default UI");
            return;
        }
        priceInfo = PremiumManager.getInstance().getNoAdsPrices("no-ads-yearly");
        discount = priceInfo == null ? null : priceInfo.getDiscount();
        Logger.log("Black deals: -> Home banner: in period, yearly prices = " + (priceInfo != null) + ", yearly discount = " + discount);
        if (discount == null) {
            textSubscriptionBenefits.setText(FbApplication.getDataController().getString(R.string.black_deals_badge));
        } else {
            textSubscriptionBenefits.setText(String.format(FbApplication.getDataController().getString(R.string.black_deals_home), discount));
        }

        textSubscriptionBenefits.setTextColor(FbApplication.getDataController().getColorSafe(R.color.early_bird_text));
        textSubscriptionBenefits.setTypeface(FbApplication.getDataController().getTypefaceByRes(R.font.poppins_semibold_family));
    }

    /**
     * The plain layout, with no padding, no margins, the default gradient and hidden titles, is
     * used when the cutoff has passed, the price info is null, or there is no first-period price.
     * Otherwise the background gets a 1 px padding and 6 dp margins, the early-bird gradient and
     * images (each loaded only if its drawable is empty), and visible titles. resetFilters calls
     * updateSeasonalBanner right after this, and that method rewrites the padding, margins and
     * background and, outside its window, hides both titles again.
     */
    private void updateEarlyBirdBanner(PremiumManager.PriceInfo priceInfo) {
        if (ViewUtils3.isPastDate("2026-09-27", "yyyy-MM-dd") || priceInfo == null || priceInfo.getFirstPeriodPrice() == null) {
            ViewUtils3.setPadding(imageBgNoAds, 0, 0, 0, 0);
            ViewUtils3.setMargins(imageBgNoAds, null, 0, null, 0);
            viewBgNoAdsCover.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_home_subscription_gradient));

            textEarlyBirdTitle.setVisibility(View.GONE);
            textEarlyBirdEndsSoon.setVisibility(View.GONE);
        } else {
            ViewUtils3.setPadding(imageBgNoAds, 1, 1, 1, 1);
            ViewUtils3.setMargins(imageBgNoAds, null, ViewUtils3.dpToPx(6.0F), null, ViewUtils3.dpToPx(6.0F));

            viewBgNoAdsCover.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_home_subscription_gradient_early_birds));

            if (imageEarlyBird1.getDrawable() == null) {
                imageEarlyBird1.setImageBitmap(FbApplication.getDataController().getUIBitmap("early_bird_1"));
            }
            if (imageEarlyBird2.getDrawable() == null) {
                imageEarlyBird2.setImageBitmap(FbApplication.getDataController().getUIBitmap("early_bird_2"));
            }

            textEarlyBirdTitle.setVisibility(View.VISIBLE);
            textEarlyBirdEndsSoon.setVisibility(View.VISIBLE);
        }

    }

    /**
     * clear runs from onDestroy and drops the filter callback given to later filter panels.
     */
    private void clear() {
        filterCallback = null;
    }

    /**
     * Inside its window, this applies the framed padding, margins and gradient, and shows the
     * first image with the offer bitmap only if it has no drawable yet, so a bitmap already set
     * stays. Outside the window, it restores the plain layout, hides the titles and the first
     * image, and sets the monthly unboxing text.
     */
    private void updateSeasonalBanner(PremiumManager.PriceInfo priceInfo) {
        boolean active = ViewUtils3.isActive("2026-10-14", "2026-11-06", "yyyy-MM-dd");
        if (active) {
            ViewUtils3.setPadding(imageBgNoAds, 1, 1, 1, 1);
            ViewUtils3.setMargins(imageBgNoAds, null, ViewUtils3.dpToPx(6.0F), null, ViewUtils3.dpToPx(6.0F));

            viewBgNoAdsCover.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_home_subscription_gradient_early_birds));

            if (imageEarlyBird1.getDrawable() == null) {
                imageEarlyBird1.setImageBitmap(FbApplication.getDataController().getUIBitmap("october_offer_2"));
            }

            imageEarlyBird1.setVisibility(View.VISIBLE);
            textSubscriptionBenefits.setText(FbApplication.getDataController().getString(R.string.subscription_mystery_shirt_discount_home));
        } else {
            ViewUtils3.setPadding(imageBgNoAds, 0, 0, 0, 0);
            ViewUtils3.setMargins(imageBgNoAds, null, 0, null, 0);
            viewBgNoAdsCover.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_home_subscription_gradient));

            textEarlyBirdTitle.setVisibility(View.GONE);
            textEarlyBirdEndsSoon.setVisibility(View.GONE);
            imageEarlyBird1.setVisibility(View.GONE);
            textSubscriptionBenefits.setText(FbApplication.getDataController().getString(R.string.subscription_monthly_unboxing_home));
        }
    }

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    /**
     * The caller's list is changed in place: a 12-wide spacer is added at each end, so a list of a
     * and b becomes spacer, a, b, spacer. A null list reaches the adapter unchanged. The height is
     * captured only once, while the cached value is still zero.
     */
    @Override
    public void setFilteredItems(List<Countable> items) {
        if (items != null) {
            items.add(0, new HorizontalSpaceItem(12));
            items.add(new HorizontalSpaceItem(12));
        }
        recyclerPlayers.scrollToPosition(0);
        if (playersRecyclerHeight == 0) {
            // The listener removes itself on the first layout and reads the height 300 ms later,
            // then stores it in the shared static field.
            recyclerPlayers.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    recyclerPlayers.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    recyclerPlayers.postDelayed(this::captureHeight, 300);
                }

                private void captureHeight() {
                    playersRecyclerHeight = recyclerPlayers.getHeight();
                }
            });
        }
        playersAdapter.setItems(items);
    }

    /**
     * getSelectedCount returns the SEO filter code, such as 686 after the SBC tab or 806 after the
     * cheapest tab.
     */
    @Override
    public int getSelectedCount() {
        return selectedSeoFilter;
    }

    /**
     * hideDialog hides the rewarded-video image and removes its click listener. onCreateView calls
     * it last.
     */
    @Override
    public void hideDialog() {
        imageRewardedVideo.setVisibility(View.GONE);
        imageRewardedVideo.setOnClickListener(null);
    }

    @Override
    public void setError(@Nullable ErrorInfo banner) {
        feedBanner = banner;
        refreshFeedList();
    }

    /**
     * The gallery strip goes back to the start before the merged list replaces its contents.
     */
    @Override
    public void addItems(List<Countable> items) {
        feedItems = items;
        recyclerFeedGalleries.scrollToPosition(0);
        refreshFeedList();
    }

    /**
     * isEmpty returns true in every case.
     */
    @Override
    public boolean isEmpty() {
        return true;
    }

    /**
     * A subscribed user sees the spacer in place of the banner and its title. Otherwise the banner
     * is shown and the monthly plus price info drives the decorations and the price text. Example:
     * trial text, a then-period and no first-period price show the trial and the then-period
     * price.
     */
    @Override
    public void resetFilters() {
        if (PremiumUtils.isSubscribed()) {
            layoutSubscriptionBannerTitle.setVisibility(View.GONE);
            layoutSubscriptionBanner.setVisibility(View.GONE);
            viewPremiumSpace.setVisibility(View.VISIBLE);
        } else {
            layoutSubscriptionBannerTitle.setVisibility(View.VISIBLE);
            layoutSubscriptionBanner.setVisibility(View.VISIBLE);
            viewPremiumSpace.setVisibility(View.GONE);
            PremiumManager.PriceInfo priceInfo = PremiumManager.getInstance().getNoAdsPrices("no-ads-plus-monthly");

            updateEarlyBirdBanner(priceInfo);
            updateSeasonalBanner(priceInfo);
            updateSubscriptionBenefits();

            // A null price info shows not available and hides the trial. When price info exists, a
            // null trial text leaves the trial's earlier visibility as it was.
            if (priceInfo == null) {
                textTrial.setVisibility(View.GONE);
                textRemoveAdsPrice.setText(FbApplication.getDataController().getString(R.string.purchase_price_n_a));
            } else {
                if (priceInfo.getTrialText() != null) {
                    textTrial.setVisibility(View.VISIBLE);
                    textTrial.setText(priceInfo.getTrialText());
                }

                // The first-period price is preferred over the then-period. A missing then-period
                // shows not available even if a first-period price exists.
                if (priceInfo.getThenPeriod() != null) {
                    if (priceInfo.getFirstPeriodPrice() != null) {
                        textRemoveAdsPrice.setText(priceInfo.getFirstPeriodPrice());
                    } else {
                        textRemoveAdsPrice.setText(priceInfo.getThenPeriod());
                    }
                } else {
                    textTrial.setVisibility(View.GONE);
                    textRemoveAdsPrice.setText(FbApplication.getDataController().getString(R.string.purchase_price_n_a));
                }
            }
        }
    }

    /**
     * Returns without doing anything when the WebView or its container is absent or the fragment
     * is not added. A null message hides both.
     */
    @Override
    public void showMessage(boolean show, String message) {
        Logger.log("msg: updateGlobalMessage " + show);
        if (messageWebView == null || layoutWebMessage == null) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        if (message == null) {
            messageWebView.setVisibility(View.GONE);
            layoutWebMessage.setVisibility(View.GONE);
            return;
        }

        // Nothing is done when the requested visibility already matches and the message is
        // unchanged. For example, showing message A again while A is visible returns here, but
        // hiding A while it is visible goes on.
        if ((messageWebView.getVisibility() == View.VISIBLE) == show && currentMessage != null && currentMessage.equals(message)) {
            return;
        }

        // currentMessage is recorded before branching, so a message passed with show false still
        // counts for the next comparison.
        currentMessage = message;

        // When showing, the presenter's requestReset runs before loading. Both a finished load and
        // an error call presenter.openFilters, and an error also hides the message.
        if (show) {
            presenter.requestReset();
            messageWebView.setBackgroundColor(Color.TRANSPARENT);
            layoutWebMessage.setVisibility(View.VISIBLE);
            messageWebView.setVisibility(View.VISIBLE);
            messageWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String s) {
                    presenter.openFilters();
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    presenter.openFilters();
                    messageWebView.setVisibility(View.GONE);
                    layoutWebMessage.setVisibility(View.GONE);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // An http or https link opens in an external activity only if some app can
                    // handle it. The link is consumed either way, so the WebView never navigates
                    // itself. Other schemes return false and load inside the WebView.
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        if (GlobalActivity.getInstance() != null && i.resolveActivity(GlobalActivity.getInstance().getPackageManager()) != null) {
                            startActivity(i);
                        }
                        return true;
                    }
                    return false;
                }
            });
            ViewUtils3.loadHtml(messageWebView, message);
        } else {
            messageWebView.setVisibility(View.GONE);
            layoutWebMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Each new filter set resets the arrows to descending, but no sort call is sent to the
     * presenter. Clear-all calls clearAllFilters, and single removals go through filterCallback.
     */
    @Override
    public void setOptions(List<FilterParam> filters) {
        sortAscending = false;
        updateSortArrows();
        ViewUtils3.setupFilterPanel(layoutWholeFiltersPanel, layoutClearAllContainer, layoutFilters, filters, new ClearFiltersListener() {
            @Override
            public void onClear(Object parameter) {
                presenter.clearAllFilters();
            }
        }, filterCallback);
    }

    /**
     * A 16-wide spacer is inserted at the start of the caller's news list, in place, with nothing
     * added at the end.
     */
    @Override
    public void setItems(List<Countable> items) {
        if (items != null) {
            items.add(0, new HorizontalSpaceItem(16));
        }
        recyclerNews.scrollToPosition(0);
        newsAdapter.setItems(items);
    }

    /**
     * isLoading reports true only while the web message WebView is visible.
     */
    @Override
    public boolean isLoading() {
        return messageWebView != null && messageWebView.getVisibility() == View.VISIBLE;
    }

    @Override
    public String getTitle2() {
        return "Home";
    }

    /**
     * The watched tab shows while loading or when watched players are saved. Otherwise it is
     * hidden, and if it was the selected tab (code 330), popular is selected and the tab strip is
     * scrolled back to the start.
     */
    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            textWatchedPlayers.setVisibility(View.VISIBLE);
        } else if (PreferencesManager.hasWatchedPlayers()) {
            textWatchedPlayers.setVisibility(View.VISIBLE);
        } else {
            textWatchedPlayers.setVisibility(View.GONE);
            if (selectedPlayersFilter == 330) {
                onTextPopular();
                scrollPlayers.scrollTo(0, 0);
            }
        }
    }

    /**
     * Only a leading 12-wide spacer is added. After the adapter gets the items, the SEO strip is
     * reset to its start 300 ms later.
     */
    @Override
    public void showItems(List<Countable> items) {
        if (items != null) {
            items.add(0, new HorizontalSpaceItem(12));
        }
        recyclerSeo.scrollToPosition(0);
        if (seoRecyclerHeight == 0) {
            recyclerSeo.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    recyclerSeo.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    recyclerSeo.postDelayed(this::captureHeight, 300);
                }

                private void captureHeight() {
                    seoRecyclerHeight = recyclerSeo.getHeight();
                }
            });
        }
        seoAdapter.setItems(items);
        recyclerSeo.postDelayed(this::resetSeoPosition, 300);
    }

    @Override
    public BaseScreen getTracker() {
        return presenter;
    }

    @Override
    public String getPageName() {
        return FbApplication.getDataController().getString(R.string.drawer_home);
    }

    @Override
    public boolean onBackPressed() {
        return presenter.handleBack();
    }

    /**
     * Each adapter gets its own presenter once per fragment. The screen event is registered with
     * the title Home.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playersAdapter = new ItemListAdapter(new SearchPlayerPresenter());
        seoAdapter = new ItemListAdapter(new SeoPresenter());
        newsAdapter = new ItemListAdapter(new NewsPresenter());
        galleriesAdapter = new ItemListAdapter(new GalleryPresenter());
        AppServices.register(new ScreenEvent(getTitle2()));
    }

    /**
     * The order matters. Views are bound before any field is used, and the recyclers get their
     * adapters before the presenter is attached, so presenter callbacks reach configured strips.
     * After refreshAll the default tabs, sort arrows and banners are applied.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.screen_home_new, container, false);
        rootView = v;
        ButterKnife.bind(this, v);
        // The middle ad container is marked both pending and deferred with LifecycleRequestManager
        // before any banner is shown.
        LifecycleRequestManager.getInstance().markPending(layoutMiddelAdAddaptr);
        LifecycleRequestManager.getInstance().markDeferred(layoutMiddelAdAddaptr);
        if (layoutWebMessage != null) {
            // If the WebView cannot be created, the exception is ignored and messageWebView stays
            // null, so showMessage and isLoading treat the message as absent.
            try {
                messageWebView = new WebView(requireContext().getApplicationContext());
                layoutWebMessage.addView(messageWebView);
            } catch (Exception ignored) {
            }
        }
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().showSearchBar();
        }
        // The info banner stays hidden once the notification centre has been opened or the bar
        // closed.
        if (PreferencesManager.isNotificationsCentreOpened() || PreferencesManager.isNotificationsBarClosed()) {
            layoutInfoBanner.setVisibility(View.GONE);
        } else {
            layoutInfoBanner.setVisibility(View.VISIBLE);
        }
        setupAppBarListener(appBarLayout, presenter, 1);
        onVisible();
        setupRecyclers();
        // setLoading(false) runs before the presenter is attached, so the watched tab starts
        // hidden unless watched players are saved.
        setLoading(false);
        // The view must be attached before refreshAll and bindFilterStream so that their results
        // have a view to update.
        presenter.attachView(this);
        presenter.refreshAll();
        presenter.bindFilterStream();
        highlightPlayersTab(R.id.text_popular);
        highlightSeoTab(R.id.text_sbc);
        updateSortArrows();
        loadNoAdsBackground();
        resetFilters();
        updateAnnualBanner();
        hideDialog();
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clear();
    }

    /**
     * The WebView is taken out of its container before destroy and then set to null.
     * currentMessage is reset so the next view loads the message again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideMiddleBanner();
        presenter.unregisterScreen();
        if (messageWebView != null) {
            if (layoutWebMessage != null) {
                layoutWebMessage.removeView(messageWebView);
            }
            messageWebView.destroy();
            messageWebView = null;
        }
        currentMessage = null;
    }

    /**
     * Clears a pending analytics flag, then applies any deep-link action now that the views are
     * bound.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AnalyticsTracker analyticsTracker = AnalyticsTracker.getInstance(FbApplication.getInstance());
        if (analyticsTracker.isPending()) {
            analyticsTracker.setPending(false);
        }
        applyDeepLinkAction();
    }

    /**
     * getItemCount returns the players filter code, such as 372 for popular.
     */
    @Override
    public int getItemCount() {
        return selectedPlayersFilter;
    }

    /**
     * scrollToTop resets both filter codes and tab highlights to popular and SBC. It does not load
     * data or scroll. Each code is set before its highlight call, because highlightSeoTab reads
     * selectedSeoFilter.
     */
    @Override
    public void scrollToTop() {
        selectedPlayersFilter = 372;
        highlightPlayersTab(R.id.text_popular);
        selectedSeoFilter = 686;
        highlightSeoTab(R.id.text_sbc);
    }

    /**
     * The flag is always recorded. Only while the presenter's primary filter is active does
     * becoming visible reset the last load and update the filter state, and becoming hidden hide
     * the middle banner. super runs last.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Logger.log("Home visible hint: " + isVisibleToUser);
        userVisible = isVisibleToUser;
        if (presenter != null && presenter.isPrimaryFilterActive()) {
            if (isVisibleToUser) {
                if (presenter != null) {
                    presenter.resetLastLoad();
                    presenter.updateFilterState();
                }
            } else {
                hideMiddleBanner();
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * setVisible stores the requested state, then shows or hides the middle ad container.
     */
    @Override
    public void setVisible(boolean visible) {
        middleBannerVisible = visible;
        Logger.log("msg: updateMiddleBanner " + visible);
        if (visible) {
            showMiddleBanner();
        } else {
            hideMiddleBanner();
        }
    }

    @Override
    public void dismiss() {
        appBarLayout.setExpanded(true);
    }

    /**
     * The app bar is set up again only when the query matches this class's name.
     */
    @Override
    public void onQueryChanged(String query) {
        if (ViewUtils3.matchesScreen(query, HomeFragmentNew.class.getName())) {
            setupAppBar(appBarLayout, presenter);
        }
    }

    /**
     * The early return stops repeat taps from sending the same sort request again, and onSortDesc
     * guards the same way.
     */
    @OnClick(R.id.image_asc)
    public void onSortAsc() {
        if (sortAscending) return;
        sortAscending = true;
        updateSortArrows();
        presenter.sortAscending();
    }

    @OnClick(R.id.image_desc)
    public void onSortDesc() {
        if (!sortAscending) return;
        sortAscending = false;
        updateSortArrows();
        presenter.sortDescending();
    }

    /**
     * Watched uses code 330, the value setLoading checks when it falls back to popular.
     */
    @OnClick(R.id.text_watched)
    void onTextWatched() {
        selectedPlayersFilter = 330;
        highlightPlayersTab(R.id.text_watched);
        presenter.requestDataRefresh();
        ViewUtils3.scrollToView(textWatchedPlayers, scrollPlayers);
        finishTabSwitch();
    }

    @OnClick(R.id.text_evolutions)
    void onTextEvolutions() {
        selectedSeoFilter = 252;
        highlightSeoTab(R.id.text_evolutions);
        presenter.loadTransferTargets();
        ViewUtils3.scrollToView(textEvolution, scrollSeo);
        finishTabSwitch();
    }

    /**
     * scrollPlayers is the players tab strip. The players tab handlers and setLoading scroll it.
     */
    @Bind(R.id.scroll_players)
    HorizontalScrollView scrollPlayers;

    @OnClick(R.id.text_evolution_players)
    void onTextEvolutionPlayers() {
        selectedPlayersFilter = 897;
        highlightPlayersTab(R.id.text_evolution_players);
        presenter.loadAuctionPlayers();
        ViewUtils3.scrollToView(textEvolutionPlayers, scrollPlayers);
        finishTabSwitch();
    }

    /**
     * Popular is the default players tab, code 372. It is also the tab setLoading switches to when
     * the watched tab disappears.
     */
    @OnClick(R.id.text_popular)
    void onTextPopular() {
        selectedPlayersFilter = 372;
        highlightPlayersTab(R.id.text_popular);
        presenter.loadRecentPlayers(true);
        ViewUtils3.scrollToView(textPopular, scrollPlayers);
        finishTabSwitch();
    }

    /**
     * This handler passes true to loadHomeSections, while the deep-link path passes false.
     */
    @OnClick(R.id.text_new)
    void onTextNew() {
        selectedPlayersFilter = 119;
        highlightPlayersTab(R.id.text_new);
        presenter.loadHomeSections(true);
        ViewUtils3.scrollToView(textNew, scrollPlayers);
        finishTabSwitch();
    }

    @OnClick(R.id.text_totw)
    void onTextTotw() {
        selectedPlayersFilter = 449;
        highlightPlayersTab(R.id.text_totw);
        presenter.loadPinned(true);
        ViewUtils3.scrollToView(textTotw, scrollPlayers);
        finishTabSwitch();
    }

    @OnClick(R.id.text_sbc)
    void onTextSBC() {
        selectedSeoFilter = 686;
        highlightSeoTab(R.id.text_sbc);
        presenter.loadPromos(true);
        ViewUtils3.scrollToView(textSbc, scrollSeo);
        finishTabSwitch();
    }

    @OnClick(R.id.text_cheapest)
    void onTextCheapest() {
        selectedSeoFilter = 806;
        highlightSeoTab(R.id.text_cheapest);
        presenter.loadSearchPlayers();
        ViewUtils3.scrollToView(textCheapest, scrollSeo);
        finishTabSwitch();
    }

    @OnClick(R.id.text_objectives)
    void onTextObjectives() {
        selectedSeoFilter = 804;
        highlightSeoTab(R.id.text_objectives);
        presenter.loadSquadSection();
        ViewUtils3.scrollToView(textObjectives, scrollSeo);
        finishTabSwitch();
    }

    /**
     * Each of the five players tabs is looked up under layoutMain, and tabs that are not found are
     * skipped. The matching id is selected with the primary dark color and the rest get the
     * secondary dark color. An id not in the list leaves every tab deselected.
     */
    private void highlightPlayersTab(int id) {
        int[] views = {R.id.text_popular, R.id.text_totw, R.id.text_new, R.id.text_evolution_players, R.id.text_watched};

        for (int viewId : views) {
            TextView view = layoutMain.findViewById(viewId);
            if (view != null) {
                if (viewId == id) {
                    view.setSelected(true);
                    view.setTextColor(FbApplication.getDataController().getColorSafe(R.color.text_primary_dark));
                } else {
                    view.setSelected(false);
                    view.setTextColor(FbApplication.getDataController().getColorSafe(R.color.text_secondary_dark));
                }
            }
        }
    }

    /**
     * Works the same way for the four SEO tabs, then refreshes the all-link label. Callers set
     * selectedSeoFilter before calling this.
     */
    private void highlightSeoTab(int id) {
        int[] views = {R.id.text_sbc, R.id.text_cheapest, R.id.text_evolutions, R.id.text_objectives};

        for (int viewId : views) {
            TextView view = layoutMain.findViewById(viewId);
            if (view != null) {
                if (viewId == id) {
                    view.setSelected(true);
                    view.setTextColor(FbApplication.getDataController().getColorSafe(R.color.text_primary_dark));
                } else {
                    view.setSelected(false);
                    view.setTextColor(FbApplication.getDataController().getColorSafe(R.color.text_secondary_dark));
                }
            }
        }

        updateAllSeoText();
    }

    /**
     * The cheapest tab (806) shows the more label, and every other SEO code shows the all label.
     */
    private void updateAllSeoText() {
        if (selectedSeoFilter == 806) {
            textAllSeo.setText(FbApplication.getDataController().getString(R.string.home_more));
        } else {
            textAllSeo.setText(FbApplication.getDataController().getString(R.string.home_all));
        }
    }

    /**
     * When the RoundRobinCounter is active, the counter banner is shown and bound to its source
     * and next value. Otherwise the banner is hidden.
     */
    @Override
    public void clearSelection() {
        if (RoundRobinCounter.getInstance().isActive()) {
            layoutBcBanner.setVisibility(View.VISIBLE);
            ViewUtils3.bindCounterBanner(layoutBcBanner, RoundRobinCounter.getInstance().getSource(), RoundRobinCounter.getInstance().next());
        } else {
            layoutBcBanner.setVisibility(View.GONE);
        }
    }
}
