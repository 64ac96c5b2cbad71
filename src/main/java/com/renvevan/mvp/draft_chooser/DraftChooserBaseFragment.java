/*
 * Base screen for choosing one item: a strip of five tiles mirrors a ViewPager of pages, and a
 * confirm button hands the current choice to a presenter supplied by a subclass. onCreate builds
 * the pager adapter from getPagerData, onCreateView inflates and binds the layout, and
 * onViewCreated attaches and starts the presenter. setupTopPanel, setItems, setConfirmEnabled and
 * updateAds are the view-interface entry points. Page changes move the tile highlight through
 * selectPanel, and tile clicks move the pager. In RTL the item list is reversed before it reaches
 * the adapter, and page indexes are mirrored back onto the tiles.
 */
package com.renvevan.mvp.draft_chooser;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.utils.Utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import x.AdConfig;
import shared.AppSettings;
import app.core.BaseFragment;
import app.core.GamAdManager;
import x.ChemistryItem;
import x.DraftChooserPagerAdapter;
import x.DraftChooserPagerData;
import x.DraftChooserPresenter;
import x.DraftChooserView;
import x.InterstitialAdHelper;
import x.RtlUtils;
import x.VersionUtils;

public abstract class DraftChooserBaseFragment extends BaseFragment implements DraftChooserView {
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.draft_chooser_container)
    public RelativeLayout container;
    @Bind(R.id.draft_chooser_preview_overlay)
    public View previewOverlay;
    @Bind(R.id.draft_chooser_top_panel)
    LinearLayout topPanel;
    @Bind(R.id.draft_chooser_view_pager)
    ViewPager viewPager;
    @Bind(R.id.draft_chooser_confirm_button)
    Button confirmButton;
    @Bind(R.id.image_bg)
    ImageView imageBg;
    @Bind(R.id.layout_middle_ad_addaptr)
    ViewGroup layoutMiddelAdAddaptr;
    @Bind(R.id.layout_middle_ad_admob)
    AdView layoutMiddelAdAdmob;
    @Bind(R.id.layout_ads)
    ViewGroup layoutAds;
    /**
     * Tile that currently shows the pulse highlight; clearSelection uses it to undo the previous
     * highlight.
     */
    private DraftChooserTopPanelViewHolder selectedPanel;
    private DraftChooserPagerAdapter pagerAdapter;

    private boolean initialized = false;
    /**
     * Items in pager order. After applyItems in RTL this is the reversed list, so positions here
     * match pager pages rather than the order setItems received.
     */
    private List<? extends ChemistryItem> items = new ArrayList<>();
    /**
     * Tile holders in left-to-right view order, rebuilt by populateTopPanel; setupPanels and
     * selectPanel index straight into it.
     */
    private List<DraftChooserTopPanelViewHolder> topPanels = new ArrayList<>();

    public abstract DraftChooserPresenter getPresenter();

    protected abstract DraftChooserPagerData getPagerData();

    protected abstract void bindPanel(DraftChooserTopPanelViewHolder holder, Object item);

    /**
     * Called once from onCreate, so the same adapter survives view re-creation and is attached
     * again in each onCreateView.
     */
    protected DraftChooserPagerAdapter createPagerAdapter() {
        return new DraftChooserPagerAdapter(getPagerData());
    }

    protected DraftChooserTopPanelViewHolder createPanelHolder(View view) {
        return new DraftChooserTopPanelViewHolder(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pagerAdapter = createPagerAdapter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_draft_chooser, container, false);
        ButterKnife.bind(this, view);
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to five pages on each side of the current one, so a list as long as the tile
        // strip keeps all its pages while swiping.
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Routed through the static helper so the anonymous listener reaches the private
                // selectPanel.
                notifyPageSelected(DraftChooserBaseFragment.this, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        applyBackground();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached before start so the presenter's first calls can reach this view; onDestroyView
        // undoes the pair in reverse order.
        getPresenter().attachView(this);
        getPresenter().start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getPresenter().unsubscribe();
        getPresenter().detachView();
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    public View getLayoutMain() {
        return layoutMain;
    }

    @Override
    public void applyBackground() {
        imageBg.setVisibility(View.VISIBLE);
        // Dark theme uses a flat colour; otherwise the draft_red background image is loaded, with
        // light_draft_red passed alongside it.
        if (AppSettings.isDarkTheme()) {
            Utils.applyBackgroundColor(imageBg, R.color.bg_solid_dark_common);
        } else {
            Utils.loadBackground(imageBg, FbApplication.getInstance().getBackgroundImage("draft_red"), R.color.light_draft_red);
        }
    }

    @Override
    public void setItems(List<ChemistryItem> panels) {
        // Null or empty input only resets the list; tiles and adapter keep whatever they showed
        // before.
        if (panels == null || panels.isEmpty()) {
            items = new ArrayList<>();
        } else {
            this.items = panels;
            // Tiles are bound before applyItems may reverse the list, so tile i always shows
            // panels.get(i) while the pager in RTL shows it at the mirrored page.
            setupPanels();
            applyItems();
        }
    }

    @Override
    public Object getSelectedItem() {
        // The bounds check covers a pager index past a now shorter list. The result comes from
        // items, so in RTL it is already the reversed-list entry for the visible page.
        return items.isEmpty() || viewPager.getCurrentItem() >= items.size() ? null : items.get(viewPager.getCurrentItem());
    }

    @Override
    public void setConfirmEnabled(boolean enabled) {
        confirmButton.setEnabled(enabled);
    }

    private void setupPanels() {
        // Per-tile stagger read from resources; tile i starts its reveal after i times this delay,
        // e.g. with 100 ms the third tile starts at 200 ms.
        int panelAnimationDelay = FbApplication.getInstance().getInteger(R.integer.draft_animation_panel_item_delay);
        for (int i = 0; i < items.size(); i++) {
            // Looks tile i up directly, so populateTopPanel must already have built at least
            // items.size() holders.
            DraftChooserTopPanelViewHolder holder = topPanels.get(i);
            Object item = items.get(i);
            bindPanel(holder, item);
            // Copied to an effectively final local so the click listener can capture it.
            int finalIndex = i;
            holder.containerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(finalIndex);
                }
            });
        }
        for (int i = 0; i < items.size(); i++) {
            DraftChooserTopPanelViewHolder holder = topPanels.get(i);
            // A separate delayed post per tile. revealContainer skips tiles that are already
            // visible, so a repeated setItems does not replay the reveal.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    holder.revealContainer();
                }
            }, i * panelAnimationDelay);
        }
    }

    private void applyItems() {
        // Example with items A, B, C: the tiles stay A, B, C, the pages become C, B, A, and the
        // pager starts on page 2, which shows A.
        if (RtlUtils.isRtlSupported() && RtlUtils.isRtl()) {
            items = Utils.reverseList(items);
        }
        pagerAdapter.setItems(items);
        if (RtlUtils.isRtlSupported() && RtlUtils.isRtl() && items.size() > 0) {
            // Moves without animation to the last page, which in RTL holds the first item.
            viewPager.setCurrentItem(items.size() - 1, false);
        }
    }

    @OnClick(R.id.draft_chooser_confirm_button)
    void confirmClicked() {
        confirmSelection();
    }

    static void notifyPageSelected(DraftChooserBaseFragment fragment, int index) {
        fragment.selectPanel(index);
    }

    @Override
    public void setupTopPanel() {
        // Tiles are sized from topPanel's width, which is known only after layout, so filling the
        // strip waits for the first global layout pass.
        final ViewTreeObserver observer = topPanel.getViewTreeObserver();
        if (observer.isAlive()) {
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    populateTopPanel();
                    // The listener removes itself after one run, so later layouts do not rebuild
                    // the tiles and drop their bindings. The older removal method serves releases
                    // before Jelly Bean.
                    if (VersionUtils.isJellyBeanOrHigher()) {
                        topPanel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        topPanel.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            });
        }
    }

    protected void populateTopPanel() {
        // Views and holders are cleared together so they stay index-aligned when the strip is
        // filled again.
        topPanel.removeAllViews();
        topPanels.clear();
        Context context = getContext();
        if (context == null) return;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Integer division: a 1083 px strip gives 216 px tiles and leaves 3 px unused.
        int width = topPanel.getWidth() / 5;
        for (int i = 0; i < 5; i++) {
            // Inflated without a parent, so the LinearLayout params are set explicitly before the
            // view is added.
            View view = layoutInflater.inflate(R.layout.item_draft_chooser_top_panel, null, false);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(lp);
            DraftChooserTopPanelViewHolder holder = createPanelHolder(view);
            topPanel.addView(view);
            topPanels.add(holder);
        }
    }

    private void showSelection(DraftChooserTopPanelViewHolder panel) {
        panel.selectionView.setVisibility(View.VISIBLE);
        selectedPanel = panel;
        Animation pulseAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.pulse);
        selectedPanel.selectionView.startAnimation(pulseAnimation);
    }

    private void clearSelection() {
        // On the first page selection nothing is highlighted yet.
        if (selectedPanel == null) return;
        selectedPanel.selectionView.clearAnimation();
        selectedPanel.selectionView.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ads are hidden 200 ms after pausing, while onResume shows them again at once through
        // updateAds.
        new Handler().postDelayed(this::hideMiddleAds, 200);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateAds();
    }

    /**
     * While the ad strip is visible the pager has no padding; hideMiddleAds restores the
     * ratio-based padding.
     */
    protected void showMiddleAds() {
        if (viewPager != null) {
            Utils.setPadding(viewPager, 0, 0, 0, 0);
        }
        if (layoutMiddelAdAddaptr == null && layoutMiddelAdAdmob == null) {
            return;
        }
        layoutAds.setVisibility(View.VISIBLE);
        int adId = AdConfig.getMiddleAdProvider();
        // The provider code picks which of the two containers is shown. Any other code leaves both
        // containers as they were, while layoutAds has still been made visible.
        switch (adId) {
            case 714:
                layoutMiddelAdAddaptr.setVisibility(View.VISIBLE);
                layoutMiddelAdAdmob.setVisibility(View.GONE);
                if (GlobalActivity.getInstance() != null) {
                    GlobalActivity.getInstance().showAddaptrMiddleAd(layoutMiddelAdAddaptr);
                }
                break;
            case 485:
                layoutMiddelAdAddaptr.setVisibility(View.GONE);
                layoutMiddelAdAdmob.setVisibility(View.VISIBLE);
                if (GlobalActivity.getInstance() != null) {
                    GlobalActivity.getInstance().showAdmobMiddleAd(layoutMiddelAdAdmob);
                }
                break;
        }
    }

    protected void hideMiddleAds() {
        if (viewPager != null) {
            // Deferred with post, so the pager's width is read on a later pass rather than during
            // this call.
            viewPager.post(this::updatePagerPadding);
        }
        if (layoutMiddelAdAddaptr == null && layoutMiddelAdAdmob == null) {
            return;
        }
        layoutAds.setVisibility(View.GONE);
        layoutMiddelAdAddaptr.setVisibility(View.GONE);
        layoutMiddelAdAdmob.setVisibility(View.GONE);
    }

    /**
     * Subclasses override these ratios to change how much of the pager's width becomes side
     * padding.
     */
    protected float getPaddingStartRatio() {
        return 0.f;
    }

    protected float getPaddingEndRatio() {
        return 0.3f;
    }

    /**
     * Example with the default ratios and a 1000 px wide pager: paddingStart is 0 and paddingEnd
     * is round(1000 × 0.3) = 300.
     */
    private void updatePagerPadding() {
        int paddingStart = Math.round(viewPager.getWidth() * getPaddingStartRatio());
        int paddingEnd = Math.round(viewPager.getWidth() * getPaddingEndRatio());
        Utils.setPadding(viewPager, paddingStart, paddingEnd, paddingStart, paddingEnd);
    }

    private void selectPanel(int pageIndex) {
        int index = pageIndex;
        // Pages are reversed in RTL, so mirror the page index onto the top panel
        if (RtlUtils.isRtlSupported() && RtlUtils.isRtl() && topPanels.size() > 0) {
            // With five items, page 0 maps to tile 4 and page 4 to tile 0.
            index = items.size() - pageIndex - 1;
        }
        // The old highlight is cleared before the new one is shown, so at most one tile pulses.
        clearSelection();
        showSelection(topPanels.get(index));
    }

    protected void confirmSelection() {
        // Ad-free mode confirms directly; otherwise confirmation goes through the interstitial
        // logic.
        if (AdConfig.isAdFree()) {
            getPresenter().confirm();
        } else {
            confirmWithAd();
        }
    }

    private void confirmWithAd() {
        // When ads cannot be shown, this confirms at once and returns.
        if (!FbApplication.canShowAds()) {
            getPresenter().confirm();
            return;
        }
        InterstitialAdHelper adHelper = InterstitialAdHelper.getInstance(FbApplication.getAppContext());
        // If setAdListener returns false, no ad flow is started and confirmation proceeds at once.
        if (!adHelper.setAdListener(new AdListener() {
            private void continueSelection() {
                getPresenter().confirm();
            }

            @Override
            public void onAdClosed() {
                GamAdManager.getInstance().reloadAdsIfNeeded();
                adHelper.load();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                // In this path confirmation happens only 150 ms after the ad reports it opened;
                // closing the ad only reloads ads.
                new Handler().postDelayed(this::continueSelection, 150L);
            }
        })) {
            getPresenter().confirm();
            return;
        }
        // Due and loaded shows the ad and leaves confirmation to onAdOpened. Due but not loaded
        // confirms now. Not due confirms now, starting a load first if none is loaded.
        if (adHelper.shouldShow()) {
            if (adHelper.isLoaded()) {
                adHelper.show();
            } else {
                getPresenter().confirm();
            }
        } else {
            if (!adHelper.isLoaded()) {
                adHelper.load();
            }
            getPresenter().confirm();
        }
    }

    public boolean selectRandomItem() {
        // Returns false when there is no pager or nothing to pick. Otherwise it jumps without
        // animation to a uniformly chosen page and confirms it through the same path as the
        // button.
        if (viewPager == null || items == null) return false;
        if (items.size() > 0) {
            Random random = new Random();
            int index = random.nextInt(items.size());
            viewPager.setCurrentItem(index, false);
            confirmSelection();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void updateAds() {
        // Runs from onResume and is also a view-interface entry point, so ad visibility follows
        // the current ad-free state each time.
        if (!AdConfig.isAdFree()) {
            showMiddleAds();
        } else {
            hideMiddleAds();
        }
    }
}
