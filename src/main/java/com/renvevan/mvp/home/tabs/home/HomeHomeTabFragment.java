/*
 * Drives the home tab: it inflates the tab layout, binds its views, sets up three horizontally
 * scrolling lists and hands itself to a HomePresenter that pushes rows, news, message and banner
 * state back through the HomeTabView callbacks. Besides the lists it manages an optional web
 * message area that shows either a loaded message or an HTML ad, a middle ad slot, and a banner
 * driven by the shared RoundRobinCounter. The view must exist before the presenter calls back,
 * since the callbacks dereference the bound views and the adapters built in setupRecyclers.
 */
package com.renvevan.mvp.home.tabs.home;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import com.renvevan.mvp.activity.GlobalActivity;
import com.google.android.gms.ads.AdView;

import java.util.List;

import lombok.Getter;

import app.core.AdConfig;
import app.core.AppServices;
import app.core.BaseFragment;
import app.core.Countable;
import core.HomePresenter;
import app.core.HomeRowModel;
import app.core.HomeTabView;
import app.core.ItemListAdapter;
import app.core.Logger;
import app.core.MenuItem2;
import app.core.NavigationEventHandler;
import core.NewsPresenter;
import app.core.OpenBuilderEvent;
import app.core.PremiumUtils;
import app.core.PreferencesManager;
import app.core.RoundRobinCounter;
import app.core.ThemeUtils2;
import app.core.ViewUtils3;

public class HomeHomeTabFragment extends BaseFragment implements HomeTabView {

    @Bind(R.id.recycler_screens) RecyclerView recyclerScreens;
    @Bind(R.id.recycler_sbc) RecyclerView recyclerSbc;
    @Bind(R.id.recycler_news) RecyclerView recyclerNews;
    @Bind(R.id.text_news) TextView textNews;
    @Bind(R.id.text_latest_sbc) TextView textLatestSbc;
    @Bind(R.id.layout_sbc_title) ViewGroup layoutSbcTitle;
    @Bind(R.id.layout_news_title) ViewGroup layoutNewsTitle;
    @Bind(R.id.layout_ads) ViewGroup layoutAds;
    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.layout_bc_banner) ViewGroup layoutBcBanner;
    // ADDAPTR
    @Bind(R.id.layout_middle_ad_addaptr) ViewGroup layoutMiddelAdAddaptr;
    // ADMOB
    @Bind(R.id.layout_middle_ad_admob) AdView layoutMiddelAdAdmob;
    @Nullable @Bind(R.id.web_message) WebView webMessage;
    @Nullable @Bind(R.id.layout_web_message) ViewGroup layoutWebMessage;

    /**
     * Created in setupRecyclers during onCreateView; the presenter callbacks that use these
     * adapters assume it has already run.
     */
    private ItemListAdapter sbcAdapter;
    private ItemListAdapter newsAdapter;
    private ItemListAdapter screensAdapter;
    /**
     * Last non-null message passed to showMessage; together with the web view's visibility it lets
     * a repeated call with the same text and state return early.
     */
    private String currentMessage;
    private boolean userVisible = false;

    /**
     * Records the show flag of the latest setLoading call, including the false set from
     * showWebMessageAd.
     */
    boolean middleBannerShown = false;

    /**
     * Lombok generates getPresenter() for this field; the presenter is created with the fragment,
     * so it outlives each view and is attached in onCreateView and detached in onDestroyView.
     */
    @Getter
    private HomePresenter presenter = new HomePresenter();

    /**
     * Tracking is off for this tab and it reports no page name.
     */
    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void setCards(List<HomeRowModel> items) {
        // A null or empty list hides the SBC section title; the list is still passed to the
        // adapter unchanged.
        if (items == null || items.size() == 0) layoutSbcTitle.setVisibility(View.GONE);
        else layoutSbcTitle.setVisibility(View.VISIBLE);
        sbcAdapter.setItems(items);
    }

    @Override
    public void addCards(List<HomeRowModel> items) {
        // addCards feeds the screens adapter, while setCards feeds the SBC adapter.
        screensAdapter.setItems(items);
    }

    @Override
    public boolean hasMore() {
        return true;
    }

    @Override
    public boolean isEmpty() {
        // True only while the web message view exists and is visible, so with the layout that
        // lacks it this is always false.
        return webMessage != null && webMessage.getVisibility() == View.VISIBLE;
    }

    @Override
    public void hideProgress() {
        screensAdapter.notifyDataSetChanged();
        sbcAdapter.notifyDataSetChanged();
        newsAdapter.notifyDataSetChanged();
    }

    @Override
    public void setFilters(List<? extends Countable> filters) {
        if (filters == null || filters.size() == 0) layoutNewsTitle.setVisibility(View.GONE);
        else layoutNewsTitle.setVisibility(View.VISIBLE);
        newsAdapter.setItems(filters);
        // The banner refresh is posted on recyclerNews to run on the main thread 500 ms after the
        // news list is set.
        recyclerNews.postDelayed(this::updateBcBanner, 500);
    }

    @Override
    public void showMessage(boolean show, String message) {
        Logger.log("msg: updateGlobalMessage " + show);
        // Nothing happens when the layout has no message views or the fragment is not attached.
        if (webMessage == null || layoutWebMessage == null || !isAdded()) return;
        // A null message always hides the area, whatever show says, and leaves currentMessage
        // unchanged.
        if (message == null) {
            webMessage.setVisibility(View.GONE);
            layoutWebMessage.setVisibility(View.GONE);
            return;
        }
        // nothing to do if the same message is already in the requested state
        if (show == (webMessage.getVisibility() == View.VISIBLE)
                && currentMessage != null
                && currentMessage.equals(message)) return;
        // Example: showMessage(true, "a") while visible with currentMessage "a" returned above;
        // showMessage(false, "a") in the same state reaches here and hides the view.
        currentMessage = message;
        if (show) {
            // onMessageLoading is paired with onMessageLoaded, which the client below calls when
            // the page finishes or fails.
            presenter.onMessageLoading();
            webMessage.setBackgroundColor(Color.TRANSPARENT);
            layoutWebMessage.setVisibility(View.VISIBLE);
            webMessage.setVisibility(View.VISIBLE);
            // A new client is set on every show, before loading starts, so its callbacks cover
            // this load.
            webMessage.setWebViewClient(
                    new WebViewClient() {
                        @Override
                        public void onPageFinished(WebView view, String url) {
                            presenter.onMessageLoaded();
                        }

                        @Override
                        public void onReceivedError(
                                WebView view, WebResourceRequest request, WebResourceError error) {
                            // On a load error the presenter is told loading ended and the whole
                            // message area is hidden again.
                            super.onReceivedError(view, request, error);
                            presenter.onMessageLoaded();
                            webMessage.setVisibility(View.GONE);
                            layoutWebMessage.setVisibility(View.GONE);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            // web links are opened outside of the message view
                            if (!url.startsWith("http:") && !url.startsWith("https:"))
                                return false;
                            // http and https links return true even when no activity can handle
                            // them, so the WebView never navigates to them; the intent is started
                            // only if GlobalActivity has an instance and some activity resolves
                            // it. Other schemes return false and load inside the WebView.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            if (GlobalActivity.getInstance() != null
                                    && intent.resolveActivity(
                                            GlobalActivity.getInstance().getPackageManager())
                                            != null) startActivity(intent);
                            return true;
                        }
                    });
            ViewUtils3.loadWebMessageUrl(webMessage, message);
        } else {
            webMessage.setVisibility(View.GONE);
            layoutWebMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLoading(boolean show, boolean breakLoop) {
        // show=true goes to updateAds; show=false hides the ads, with breakLoop choosing GONE
        // (true) or INVISIBLE (false) for layoutAds in hideAds.
        middleBannerShown = show;
        Logger.log("msg: updateMiddleBanner " + show);
        if (show) updateAds();
        else hideAds(breakLoop);
    }

    @Override
    public void clear() {
        // Colors the SBC and news titles for the current theme, choosing between the light and
        // dark color resources.
        ThemeUtils2.applyThemeTextColors(
                layoutMain,
                R.id.text_latest_sbc,
                R.color.text_primary_light_new,
                R.color.text_primary_dark_new);
        ThemeUtils2.applyThemeTextColors(
                layoutMain,
                R.id.text_news,
                R.color.text_primary_light_new,
                R.color.text_primary_dark_new);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.log("Home onCreate()");
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView;
        // If the main layout throws while inflating, the tab falls back to the layout without the
        // web view; only the web message bindings are optional, so the fallback must still hold
        // every other bound id.
        try {
            rootView = inflater.inflate(R.layout.screen_home_home_tab, container, false);
        } catch (InflateException e) {
            rootView = inflater.inflate(R.layout.screen_home_home_tab_without_webview, container, false);
        }
        // Binding must come before setupRecyclers, which uses the recycler fields, and the
        // adapters must exist before attachView lets the presenter call setCards, addCards or
        // setFilters.
        ButterKnife.bind(this, rootView);
        setupRecyclers();
        presenter.attachView(this);
        clear();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // hideAds(true) then removes the middle slot's child views and collapses every ad layout.
        presenter.detachView();
        hideAds(true);
    }

    @OnClick(R.id.text_sbc_see_all)
    void onSbcSeeAll() {
        // Both handlers post an OpenBuilderEvent through AppServices.register, naming the screen
        // to open.
        AppServices.register(new OpenBuilderEvent(MenuItem2.SBC_ACTIVE_CHALLENGES));
    }

    @OnClick(R.id.text_news_see_all)
    void onNewsSeeAll() {
        AppServices.register(new OpenBuilderEvent(MenuItem2.NEWS));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only once the view exists, so the presenter's results reach bound views.
        presenter.loadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Logger.log("Home visible hint: " + isVisibleToUser);
        this.userVisible = isVisibleToUser;
        // Until the presenter reports ready, only userVisible and the superclass state change. On
        // hiding, ads become INVISIBLE rather than GONE so the layout keeps their space, and
        // hideAds checks each view for null, so it also runs when views are not bound.
        if (presenter != null && presenter.isReady()) {
            if (isVisibleToUser) {
                if (presenter != null) {
                    presenter.onBecomeVisible();
                }
            } else {
                hideAds(false);
                presenter.onHidden();
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Every list scrolls horizontally. Screens and SBC each get a NavigationEventHandler, and news
     * gets a NewsPresenter.
     */
    private void setupRecyclers() {
        // The layout managers take the application context from FbApplication rather than the
        // fragment's.
        screensAdapter = new ItemListAdapter(new NavigationEventHandler());
        recyclerScreens.setAdapter(screensAdapter);
        recyclerScreens.setLayoutManager(
                new LinearLayoutManager(FbApplication.getInstance(), LinearLayoutManager.HORIZONTAL, false));
        sbcAdapter = new ItemListAdapter(new NavigationEventHandler());
        recyclerSbc.setAdapter(sbcAdapter);
        recyclerSbc.setLayoutManager(
                new LinearLayoutManager(FbApplication.getInstance(), LinearLayoutManager.HORIZONTAL, false));
        newsAdapter = new ItemListAdapter(new NewsPresenter());
        recyclerNews.setAdapter(newsAdapter);
        recyclerNews.setLayoutManager(
                new LinearLayoutManager(
                        FbApplication.getInstance(), LinearLayoutManager.HORIZONTAL, false));
    }

    private void hideWebMessage() {
        // Hides only the container and leaves the WebView's own visibility as it was, so isEmpty,
        // which reads webMessage, is unaffected.
        if (layoutWebMessage != null) layoutWebMessage.setVisibility(View.GONE);
    }

    private boolean isWebMessageAdEligible(AdConfig config) {
        // Premium users, a missing or disabled config, and
        // PreferencesManager.isAdFrequencyCapReached() returning false each rule the ad out before
        // any random draw.
        if (PremiumUtils.isPremium()) return false;
        if (config == null || !config.isEnabled()) return false;
        if (!PreferencesManager.isAdFrequencyCapReached()) return false;
        // shown with the configured percentage chance
        int rand = ViewUtils3.randomInt(0, 100);
        return config.getPercent() >= rand;
    }

    private void updateBcBanner() {
        // When the shared counter is active the banner is shown and loaded with its getSource()
        // and next() values; otherwise it is collapsed.
        if (RoundRobinCounter.getInstance().isActive()) {
            layoutBcBanner.setVisibility(View.VISIBLE);
            ViewUtils3.loadBanner(
                    layoutBcBanner,
                    RoundRobinCounter.getInstance().getSource(),
                    RoundRobinCounter.getInstance().next());
        } else layoutBcBanner.setVisibility(View.GONE);
    }

    private void showWebMessageAd(AdConfig config) {
        // Returns silently when the layout lacks the message views; updateAds checks the same
        // before calling.
        if (layoutWebMessage == null || webMessage == null) return;
        ViewUtils3.loadWebMessage(
                layoutWebMessage,
                webMessage,
                config.getHtml(),
                config.getBackgroundColor(),
                config.getUrl());
        // After loading the HTML ad, setLoading(false, true) collapses the middle ad slot so only
        // the message ad shows, and sets middleBannerShown to false.
        setLoading(false, true);
    }

    private void updateAds() {
        // The presenter gates every ad; when it refuses, nothing changes, not even visibility.
        if (!presenter.canShowMiddleBanner()) return;
        AdConfig config = PreferencesManager.getBcAdsHome();

        // The web message ad takes precedence: when eligible and its views exist, the ad slot is
        // collapsed, the message ad shown and the shown count incremented, and the middle slot is
        // skipped.
        if (isWebMessageAdEligible(config) && layoutWebMessage != null && webMessage != null) {
            layoutAds.setVisibility(View.GONE);
            showWebMessageAd(config);
            PreferencesManager.incrementBcAdsShowedNumber();
            return;
        }

        // Otherwise the message container is hidden and the middle slot shown with only
        // layoutMiddelAdAddaptr visible, the AdView kept GONE.
        hideWebMessage();

        if (layoutMiddelAdAddaptr == null && layoutMiddelAdAdmob == null) return;
        layoutAds.setVisibility(View.VISIBLE);
        layoutMiddelAdAddaptr.setVisibility(View.VISIBLE);
        layoutMiddelAdAdmob.setVisibility(View.GONE);
        // The cards are refreshed only when GlobalActivity has an instance.
        if (GlobalActivity.getInstance() != null)
            GlobalActivity.getInstance().refreshCardsForGroup(layoutMiddelAdAddaptr);
    }

    private void hideAds(boolean full) {
        // full=true collapses layoutAds (GONE) and full=false keeps its space (INVISIBLE); in both
        // cases the layoutMiddelAdAddaptr children are removed and both slots set GONE.
        if (layoutAds != null) {
            if (full) layoutAds.setVisibility(View.GONE);
            else layoutAds.setVisibility(View.INVISIBLE);
        }
        if (layoutMiddelAdAddaptr != null) {
            layoutMiddelAdAddaptr.removeAllViews();
            layoutMiddelAdAddaptr.setVisibility(View.GONE);
        }
        if (layoutMiddelAdAdmob != null) layoutMiddelAdAdmob.setVisibility(View.GONE);
    }
}
