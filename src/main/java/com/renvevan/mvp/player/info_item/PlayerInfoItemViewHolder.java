/*
 * Shows one player as a row whose inner horizontal, page-snapping list holds graph pages, a stats
 * page, an RPP page and an info page, with tab headers, range labels and zoom controls above it.
 * bind stores the item's chem data and presenter, then computes which page sits at which index for
 * the player's version in refreshLayoutState. It restyles the headers and builds or refreshes the
 * inner adapter with buildGraphItems. Scrolling the inner list drives the header state: the scroll
 * listener finds the first visible page and scrolls the tab strip to it, then posts selectTab,
 * which recolours the tabs and posts a height change. Label and tab clicks go the other way,
 * scrolling the list to the stored index fields. Those fields and the item order in
 * buildGraphItems must agree, since both derive from isGraphAvailable and isDateSupported.
 */
package com.renvevan.mvp.player.info_item;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.HorizontalScrollWithListener;
import x.AppUrls;
import com.renvevan.constants.IntentKeys;
import app.core.GenerationsSettings;
import app.core.PlayerChemData;
import app.core.PlayerInformationData;
import com.renvevan.model.items.GraphItem;
import app.core.PlayerInfoItem;
import app.core.PlayerInfoModel;
import app.core.PlayerInfoRppItem;
import app.core.PlayerInfoStatsItem;
import com.renvevan.mvp.activity.GlobalActivity;
import app.core.PlayerPresenter;
import com.renvevan.mvp.player.pager.graph.SingleGraphFragment;
import app.core.PreferencesManager;
import app.core.BaseViewHolder;
import com.renvevan.shared.adapter.base.ItemAdapter;
import app.core.ItemClickListener;
import app.core.Countable;
import com.renvevan.utils.DateUtils;
import com.renvevan.utils.LanguageUtils;
import x.ThemeUtils;
import core.ViewUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PlayerInfoItemViewHolder extends BaseViewHolder<PlayerInfoItem> implements PlayerInfoCallbacks {
    /**
     * Index of each page in the inner adapter. The defaults describe the full twelve-page layout,
     * and refreshLayoutState rewrites all of them on each bind. A page the version lacks gets -1,
     * so comparisons against a real index never match it.
     */
    public int dailyPosition = 0;
    public int fourteenDaysPosition = 1;
    public int todayPosition = 2;
    public int yesterdayPosition = 3;
    public int twoDaysBeforePosition = 4;
    public int threeDaysBeforePosition = 5;
    public int fourDaysBeforePosition = 6;
    public int fiveDaysBeforePosition = 7;
    public int sixDaysBeforePosition = 8;
    public int statsPosition = 9;
    public int rppPosition = 10;
    public int infoPosition = 11;
    /**
     * Created on the first bind that has a presenter and reused for later binds of this holder. It
     * stays null until then, which refreshGraphItems checks.
     */
    private ItemAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Replaced at the start of every bind. Most handlers read the player and version through it,
     * so they act on whichever player was bound last.
     */
    private PlayerChemData playerData;
    private PlayerPresenter presenter;
    @Bind(R.id.layout_player_info_main)
    ViewGroup layoutMain;
    @Bind(R.id.player_tabs_notifications_button)
    View textNotifications;
    @Bind(R.id.recycler_player_info)
    RecyclerView recyclerPlayerInfo;
    @Bind(R.id.layout_menu)
    ViewGroup layoutMenu;
    @Bind(R.id.layout_graphs_tabs)
    ViewGroup layoutGraphTabs;
    @Bind(R.id.layout_range)
    ViewGroup layoutGraphRanges;
    @Bind(R.id.text_daily)
    TextView textDaily;
    @Bind(R.id.text_today)
    TextView textToday;
    @Bind(R.id.text_yesterday)
    TextView textYesterday;
    @Bind(R.id.text_2_days_before)
    TextView text2DaysBefore;
    @Bind(R.id.text_3_days_before)
    TextView text3DaysBefore;
    @Bind(R.id.text_4_days_before)
    TextView text4DaysBefore;
    @Bind(R.id.text_5_days_before)
    TextView text5DaysBefore;
    @Bind(R.id.text_6_days_before)
    TextView text6DaysBefore;
    @Bind(R.id.text_14_days)
    TextView text14Days;
    @Bind(R.id.text_from)
    TextView textFrom;
    @Bind(R.id.text_to)
    TextView textTo;
    @Bind(R.id.layout_zoom)
    View layoutZoom;
    @Bind(R.id.image_zoom)
    ImageView imageZoom;
    @Bind(R.id.layout_stats_header)
    ViewGroup layoutStatsHeader;
    @Bind(R.id.text_stats)
    TextView textStats;
    @Bind(R.id.text_rpp)
    TextView textRpp;
    @Bind(R.id.switch_time_zone)
    Switch switchTimeZone;
    @Bind(R.id.layout_switch)
    ViewGroup layoutSwitch;
    @Bind(R.id.text_tab_graphs)
    TextView textTabGraphs;
    @Bind(R.id.indicator_tab_graphs)
    View indicatorTabGraphs;
    @Bind(R.id.text_tab_stats)
    TextView textTabStats;
    @Bind(R.id.indicator_tab_stats)
    View indicatorTabStats;
    @Bind(R.id.text_tab_info)
    TextView textTabInfo;
    @Bind(R.id.indicator_tab_info)
    View indicatorTabInfo;
    @Bind(R.id.text_links)
    TextView textLinks;
    @Bind(R.id.text_similar)
    TextView textSimilar;
    @Bind(R.id.scroll_view)
    HorizontalScrollWithListener scrollView;
    @Bind(R.id.image_scroll)
    ImageView imageScroll;
    @Bind(R.id.image_fcm)
    ImageView imageFcm;
    @Bind(R.id.player_tabs_fcm_button)
    ViewGroup layoutFcmButton;
    @Bind(R.id.text_compare)
    TextView textCompare;
    @Bind(R.id.text_chemistry)
    TextView textTabChemistry;
    @Bind(R.id.layout_graphs_tabs_header)
    ViewGroup layoutGraphsTabsHeader;
    @Bind(R.id.text_zoom)
    TextView textZoom;
    @Bind(R.id.layout_share)
    ViewGroup layoutShare;
    @Bind(R.id.image_graph_fullscreen)
    View imageGraphsFullscreen;
    @Bind(R.id.horizontal_scroll_graph_tabs)
    HorizontalScrollView horizontalScrollViewGraphTabs;
    @Bind(R.id.layout_scroll_graph_tabs)
    LinearLayout layoutScrollGraphTabs;
    @Bind(R.id.text_evolutions)
    TextView textEvolutions;
    @Bind(R.id.text_playstyles)
    TextView textPlayStyles;

    /**
     * Both are reset at the top of every bind, so copy state never carries over from one bound
     * player to the next.
     */
    private ClipboardManager clipboardManager = null;
    private boolean copyInProgress = false;

    private View itemView;
    /**
     * Starts at a fixed dimension and is overwritten whenever the stats or RPP page sets the inner
     * list's height.
     */
    private int tabContentHeight = FbApplication.getInstance().getDimensionPixels(R.dimen.player_stats_tab_height);
    private PlayerTabController tabController = new PlayerTabController();
    /**
     * Holds the resource id of the highlighted range label, with -1 meaning none chosen yet. It
     * survives rebinds so bind can restore the same highlight.
     */
    private int selectedRangeId = -1;

    /**
     * Keeps the header state in step with whichever page the user has swiped to, since
     * PagerSnapHelper settles on one page at a time.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        // The page handled last. Comparing against it means the tab strip and heights update once
        // per page change instead of on every scroll pixel.
        private int lastFirstVisiblePosition = -1;

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recycler, int dx, int dy) {
            super.onScrolled(recycler, dx, dy);

            // Guards calls made before initRecyclerView has created the layout manager.
            if (layoutManager == null) return;

            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();

            if (firstVisiblePosition == lastFirstVisiblePosition) return;

            lastFirstVisiblePosition = firstVisiblePosition;

            // The tab strip is scrolled at once, while tab colours and heights are posted to a
            // later message-loop pass, outside the scroll callback.
            ViewUtils.scrollToTab(horizontalScrollViewGraphTabs, layoutScrollGraphTabs, firstVisiblePosition);
            horizontalScrollViewGraphTabs.post(() -> selectTabAt(firstVisiblePosition));
        }

        private void selectTabAt(int position) {
            selectTab(position);
        }
    };

    /**
     * ButterKnife must fill the fields before setupScrollView, because that method uses scrollView
     * and imageScroll.
     */
    public PlayerInfoItemViewHolder(View view) {
        super(view);

        FbApplication.getInstance().getDimensionPixels(R.dimen.player_ranged_graph_tab_height);
        ButterKnife.bind(this, view);
        setupScrollView();
        itemView = view;
    }

    /**
     * Scales a fraction of the screen width into a pixel value. For example, a width of 1080 gives
     * round(194.4) = 194, which dpToPx then converts. updateRecyclerHeight adds this value to the
     * stats page height.
     */
    private int getRecyclerPaddingHeight() {
        float screenWidth = ViewUtils.getScreenWidth();
        float factor = 0.18f;

        return ViewUtils.dpToPx(Math.round(screenWidth * factor));
    }

    private void hideZoomControls() {
        imageZoom.setVisibility(View.GONE);
        textZoom.setVisibility(View.GONE);
    }

    private void hideStatsHeader() {
        layoutStatsHeader.setVisibility(View.GONE);
    }

    /**
     * Shows the range header only for versions that have hourly pages, and the fullscreen icon
     * only for the current version. It then relabels the day tabs either as single days or as
     * pairs of days.
     */
    private void updateGraphTabs(String version) {
        boolean dateSupported = isDateSupported(version);

        if (dateSupported) {
            layoutGraphsTabsHeader.setVisibility(View.VISIBLE);
        } else {
            layoutGraphsTabsHeader.setVisibility(View.GONE);
        }

        if (version != null && version.equals(AppUrls.getVersion())) {
            imageGraphsFullscreen.setVisibility(View.VISIBLE);
        } else {
            imageGraphsFullscreen.setVisibility(View.GONE);
        }

        int timezone = ViewUtils.getTimeZoneOffset();

        // Plain labels are used when the timezone switch is off or the offset is zero. In that
        // case the hourly pages line up with whole days, so each label names one day.
        if (!PreferencesManager.isGraphTimezoneSwitch() || timezone == 0) {
            textDaily.setText(FbApplication.getInstance().getStringResource(R.string.graph_daily));
            textToday.setText(FbApplication.getInstance().getStringResource(R.string.graph_today));
            textYesterday.setText(FbApplication.getInstance().getStringResource(R.string.graph_yesterday));
            text2DaysBefore.setText(DateUtils.getDayLabel(2));
            text3DaysBefore.setText(DateUtils.getDayLabel(3));
            text4DaysBefore.setText(DateUtils.getDayLabel(4));
            text5DaysBefore.setText(DateUtils.getDayLabel(5));
            text6DaysBefore.setText(DateUtils.getDayLabel(6));
        } else {
            // In local time each hourly page spans two calendar days
            if (timezone > 0) {
                // With a positive offset, the label for N days before pairs day N with day N minus
                // 1. For example, text3DaysBefore shows getShortDay(3) then getShortDay(2), and
                // textToday shows today then tomorrow. The local names do not follow the offsets
                // they hold.
                String threeDays = DateUtils.getShortDay(6);
                String fourDays = DateUtils.getShortDay(5);
                String fiveDays = DateUtils.getShortDay(4);
                String sixDays = DateUtils.getShortDay(3);
                String twoDays = DateUtils.getShortDay(2);
                String yesterday = DateUtils.getShortDay(1);
                String today = DateUtils.getShortDay(0);
                String tomorrow = DateUtils.getShortDay(-1);

                textToday.setText(today + "/" + tomorrow);
                textYesterday.setText(yesterday + "/" + today);
                text2DaysBefore.setText(twoDays + "/" + yesterday);
                text3DaysBefore.setText(sixDays + "/" + twoDays);
                text4DaysBefore.setText(fiveDays + "/" + sixDays);
                text5DaysBefore.setText(fourDays + "/" + fiveDays);
                text6DaysBefore.setText(threeDays + "/" + fourDays);
            } else {
                // With a negative offset the pairing shifts the other way: the label for N days
                // before shows day N plus 1, then day N. For example, textToday shows yesterday
                // then today, and text6DaysBefore shows getShortDay(7) then getShortDay(6).
                String twoDays = DateUtils.getShortDay(7);
                String threeDays = DateUtils.getShortDay(6);
                String fourDays = DateUtils.getShortDay(5);
                String fiveDays = DateUtils.getShortDay(4);
                String sixDays = DateUtils.getShortDay(3);
                String weekDay = DateUtils.getShortDay(2);
                String yesterday = DateUtils.getShortDay(1);
                String today = DateUtils.getShortDay(0);

                textToday.setText(yesterday + "/" + today);
                textYesterday.setText(weekDay + "/" + yesterday);
                text2DaysBefore.setText(sixDays + "/" + weekDay);
                text3DaysBefore.setText(fiveDays + "/" + sixDays);
                text4DaysBefore.setText(fourDays + "/" + fiveDays);
                text5DaysBefore.setText(threeDays + "/" + fourDays);
                text6DaysBefore.setText(twoDays + "/" + threeDays);
            }
            // The daily graph has no hourly split, so its label is the same in both timezone
            // modes.
            textDaily.setText(FbApplication.getInstance().getStringResource(R.string.graph_daily));
        }
    }

    /**
     * Shows the notifications button only when the rating string parses as an integer of 65 or
     * more. For example, "64" hides it, "65" shows it, and a non-numeric value hides it through
     * the caught NumberFormatException. A null model or rating hides it too.
     */
    private void bindNotificationsButton(PlayerInformationData model) {
        if (model == null || model.getPlayerRating() == null) {
            textNotifications.setVisibility(View.GONE);
            return;
        }

        try {
            int notificationMinValue = Integer.parseInt(model.getPlayerRating());

            if (notificationMinValue < 65) {
                textNotifications.setVisibility(View.GONE);
                return;
            }

            textNotifications.setVisibility(View.VISIBLE);
            // A new listener replaces the old one on each call and captures this model. A tap made
            // before a presenter is set does nothing.
            textNotifications.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (presenter != null) {
                        presenter.showNotificationOptions(model);
                    }
                }
            });

        } catch (NumberFormatException e) {
            textNotifications.setVisibility(View.GONE);
        }
    }

    /**
     * Runs only from the first bind, so the scroll listener and snap helper are attached once per
     * holder.
     */
    private void initRecyclerView() {
        TypedValue alphaValue = new TypedValue();
        FbApplication.getApp().getResources().getValue(R.dimen.player_unselected_tab_alpha, alphaValue, true);
        alphaValue.getFloat();

        adapter = new ItemAdapter();
        // A horizontal layout with PagerSnapHelper makes each adapter item a full page that the
        // list snaps to after a swipe.
        layoutManager = new LinearLayoutManager(recyclerPlayerInfo.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerPlayerInfo.setLayoutManager(layoutManager);
        recyclerPlayerInfo.addOnScrollListener(scrollListener);
        recyclerPlayerInfo.setAdapter(adapter);

        PagerSnapHelper snapHelper = new PagerSnapHelper();

        snapHelper.attachToRecyclerView(recyclerPlayerInfo);
        // Index 0 is passed as a position. refreshLayoutState has already run in bind, so this
        // highlights graphs when graph pages exist and stats when they do not.
        updateTabIndicators(0);
    }

    /**
     * The arrow hint is visible while the header strip can scroll further and INVISIBLE at the
     * end, so it keeps its space and the layout does not shift.
     */
    private void setupScrollView() {
        scrollView.setListener(new HorizontalScrollWithListener.ScrollListener() {
            @Override
            public void onScrollable() {
                imageScroll.setVisibility(View.VISIBLE);
            }

            @Override
            public void onScrollEnd() {
                imageScroll.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Called on every bind: the switch first takes the stored preference, then gets a fresh
     * listener. Toggling it saves the choice, relabels the day tabs and redraws the hourly pages
     * so they pick up the new mode.
     */
    private void setupTimeZoneSwitch() {
        switchTimeZone.setChecked(PreferencesManager.isGraphTimezoneSwitch());
        switchTimeZone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                PreferencesManager.setGraphTimezoneSwitch(b);
                updateGraphTabs(getCurrentVersion());
                refreshGraphItems();
            }
        });
    }

    /**
     * The FCM button needs both the preference and a version number of at least 20; its icon
     * bitmap is reloaded on every call. A version other than the current one hides notifications,
     * while the current or a null version re-runs bindNotificationsButton.
     */
    private void updateFcmButton(String version) {
        if (PreferencesManager.isFcmButton() && ViewUtils.toInt(version) >= 20) {
            layoutFcmButton.setVisibility(View.VISIBLE);
            imageFcm.setImageBitmap(FbApplication.getInstance().loadBitmap(IntentKeys.FCM_ICON));
        } else {
            layoutFcmButton.setVisibility(View.GONE);
        }

        if (version != null && !version.equals(AppUrls.getVersion())) {
            textNotifications.setVisibility(View.GONE);
        } else {
            bindNotificationsButton(playerData != null ? playerData.getPlayer() : null);
        }
    }

    /**
     * An empty language string counts as English, so only a non-empty code that differs from the
     * English resource string returns true.
     */
    private boolean isNonEnglishLocale() {
        String locale = LanguageUtils.getLanguage();
        return locale.length() != 0
                && !locale.equals(FbApplication.getInstance().getStringResource(R.string.language_EN));
    }

    /**
     * Sizes the inner list for the page at this position, and shows or hides the headers that
     * belong to it. Every graph page uses a fixed dimension height, with the daily page using the
     * taller ranged-graph height.
     */
    private void updateRecyclerHeight(int position) {
        if (position == dailyPosition) {
            hideStatsHeader();
            updateGraphLayout(position);
            int graphTabHeight = FbApplication.getInstance().getDimensionPixels(R.dimen.player_ranged_graph_tab_height);
            ViewUtils.setHeight(recyclerPlayerInfo, graphTabHeight);
        } else if (position == todayPosition
                || position == yesterdayPosition
                || position == twoDaysBeforePosition
                || position == threeDaysBeforePosition
                || position == fourDaysBeforePosition
                || position == fiveDaysBeforePosition
                || position == sixDaysBeforePosition
                || position == fourteenDaysPosition) {
            hideStatsHeader();
            updateGraphLayout(position);
            ViewUtils.setHeight(recyclerPlayerInfo, FbApplication.getInstance().getDimensionPixels(R.dimen.player_graph_tab_height));
        } else if (position == statsPosition) {
            showStatsHeader();
            hideGraphTabs();
            updateStatTabColors(R.id.text_stats);

            // Stats height is a number of rows times the row height, plus the width-based padding.
            // Compact stats use 5 rows, and full stats use 20 rows plus two top margins.
            // Non-English locales add the switch panel. For example, with a 40-pixel row and 194
            // of padding, compact English gives 5 × 40 + 194 = 394.
            if (playerData != null && playerData.getPlayer() != null && playerData.getPlayer().hasCompactStats()) {
                if (isNonEnglishLocale()) {
                    tabContentHeight = FbApplication.getInstance().getDimensionPixels(R.dimen.player_screen_stat_row_height) * 5
                            + FbApplication.getInstance().getDimensionPixels(R.dimen.player_switch_panel_height) + getRecyclerPaddingHeight();
                } else {
                    tabContentHeight = FbApplication.getInstance().getDimensionPixels(R.dimen.player_screen_stat_row_height) * 5
                            + getRecyclerPaddingHeight();
                }
            } else {
                if (isNonEnglishLocale()) {
                    tabContentHeight = FbApplication.getInstance().getDimensionPixels(R.dimen.player_screen_stat_row_height) * 20
                            + FbApplication.getInstance().getDimensionPixels(R.dimen.player_switch_panel_height)
                            + FbApplication.getInstance().getDimensionPixels(R.dimen.player_stat_row_top_margin) * 2 + getRecyclerPaddingHeight();
                } else {
                    tabContentHeight = FbApplication.getInstance().getDimensionPixels(R.dimen.player_screen_stat_row_height) * 20
                            + FbApplication.getInstance().getDimensionPixels(R.dimen.player_stat_row_top_margin) * 2
                            + getRecyclerPaddingHeight();
                }
            }

            ViewUtils.setHeight(recyclerPlayerInfo, tabContentHeight);
        } else if (position == rppPosition) {
            showStatsHeader();
            hideGraphTabs();
            updateStatTabColors(R.id.text_rpp);

            // A width of zero means the list has not been laid out yet, so the fixed RPP dimension
            // is used instead of the width-based height.
            if (recyclerPlayerInfo.getWidth() != 0) {
                float ratio = 1.1f;
                // The height follows the width at a 1.1 ratio, plus 32. A
                // width of 1100 gives round(1000) plus 32.
                tabContentHeight = Math.round(recyclerPlayerInfo.getWidth() / ratio) + 32;
            } else {
                tabContentHeight = FbApplication.getInstance().getDimensionPixels(R.dimen.player_rpp_tab_height);
            }

            ViewUtils.setHeight(recyclerPlayerInfo, tabContentHeight);
        } else if (position == infoPosition) {
            hideStatsHeader();
            hideGraphTabs();

            // The info page takes one of two fixed heights depending on whether the player's year
            // has play styles.
            if (playerData != null && playerData.getPlayer() != null && ViewUtils.hasPlayStyles(playerData.getPlayer().getYear())) {
                ViewUtils.setHeight(recyclerPlayerInfo, FbApplication.getInstance().getDimensionPixels(R.dimen.player_info_tab_no_traits_height));
            } else {
                ViewUtils.setHeight(recyclerPlayerInfo, FbApplication.getInstance().getDimensionPixels(R.dimen.player_info_tab_height));
            }
        }
    }

    /**
     * Flips the zoom panel and sets the arrow icon to match: a down arrow when the panel is closed
     * and an up arrow when it is open.
     */
    private void toggleZoom() {
        if (layoutZoom.getVisibility() == View.VISIBLE) {
            layoutZoom.setVisibility(View.GONE);
            imageZoom.setImageDrawable(FbApplication.getInstance().getDrawableResource(R.drawable.ic_arrow_down_blue));
        } else {
            layoutZoom.setVisibility(View.VISIBLE);
            imageZoom.setImageDrawable(FbApplication.getInstance().getDrawableResource(R.drawable.ic_arrow_up_blue));
        }
    }

    /**
     * Resets all nine range labels to the header colour, then highlights the chosen one. The
     * highlight is white in the dark theme. The timezone switch row is hidden only for the daily
     * graph, because only hourly pages depend on it. An id outside the switch leaves every label
     * plain and the row unchanged.
     */
    private void updateGraphRangeSelection(int rangeId) {
        selectedRangeId = rangeId;
        int color = PreferencesManager.isDarkTheme() ? R.color.white : R.color.graph_header_selected;

        textDaily.setTextColor(FbApplication.getInstance().getColorResource(R.color.graph_header_text));
        textToday.setTextColor(FbApplication.getInstance().getColorResource(R.color.graph_header_text));
        textYesterday.setTextColor(FbApplication.getInstance().getColorResource(R.color.graph_header_text));
        text2DaysBefore.setTextColor(FbApplication.getInstance().getColorResource(R.color.graph_header_text));
        text3DaysBefore.setTextColor(FbApplication.getInstance().getColorResource(R.color.graph_header_text));
        text4DaysBefore.setTextColor(FbApplication.getInstance().getColorResource(R.color.graph_header_text));
        text5DaysBefore.setTextColor(FbApplication.getInstance().getColorResource(R.color.graph_header_text));
        text6DaysBefore.setTextColor(FbApplication.getInstance().getColorResource(R.color.graph_header_text));
        text14Days.setTextColor(FbApplication.getInstance().getColorResource(R.color.graph_header_text));

        switch (rangeId) {
            case R.id.text_daily:
                textDaily.setTextColor(FbApplication.getInstance().getColorResource(color));
                layoutSwitch.setVisibility(View.GONE);
                break;
            case R.id.text_today:
                textToday.setTextColor(FbApplication.getInstance().getColorResource(color));
                layoutSwitch.setVisibility(View.VISIBLE);
                break;
            case R.id.text_yesterday:
                textYesterday.setTextColor(FbApplication.getInstance().getColorResource(color));
                layoutSwitch.setVisibility(View.VISIBLE);
                break;
            case R.id.text_2_days_before:
                text2DaysBefore.setTextColor(FbApplication.getInstance().getColorResource(color));
                layoutSwitch.setVisibility(View.VISIBLE);
                break;
            case R.id.text_3_days_before:
                text3DaysBefore.setTextColor(FbApplication.getInstance().getColorResource(color));
                layoutSwitch.setVisibility(View.VISIBLE);
                break;
            case R.id.text_4_days_before:
                text4DaysBefore.setTextColor(FbApplication.getInstance().getColorResource(color));
                layoutSwitch.setVisibility(View.VISIBLE);
                break;
            case R.id.text_5_days_before:
                text5DaysBefore.setTextColor(FbApplication.getInstance().getColorResource(color));
                layoutSwitch.setVisibility(View.VISIBLE);
                break;
            case R.id.text_6_days_before:
                text6DaysBefore.setTextColor(FbApplication.getInstance().getColorResource(color));
                layoutSwitch.setVisibility(View.VISIBLE);
                break;
            case R.id.text_14_days:
                text14Days.setTextColor(FbApplication.getInstance().getColorResource(color));
                layoutSwitch.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Each range handler highlights its label, then scrolls the inner list. The resulting layout
     * also fires onScrolled, which selects the same page through updateGraphLayout and keeps the
     * state consistent.
     */
    @OnClick(R.id.text_daily)
    public void onTextDaily() {
        updateGraphRangeSelection(R.id.text_daily);
        recyclerPlayerInfo.scrollToPosition(dailyPosition);
    }

    @OnClick(R.id.text_today)
    public void onTextToday() {
        updateGraphRangeSelection(R.id.text_today);
        recyclerPlayerInfo.scrollToPosition(todayPosition);
    }

    @OnClick(R.id.text_yesterday)
    public void onTextYesterday() {
        updateGraphRangeSelection(R.id.text_yesterday);
        recyclerPlayerInfo.scrollToPosition(yesterdayPosition);
    }

    @OnClick(R.id.text_2_days_before)
    public void onText2DaysBefore() {
        updateGraphRangeSelection(R.id.text_2_days_before);
        recyclerPlayerInfo.scrollToPosition(twoDaysBeforePosition);
    }

    @OnClick(R.id.text_3_days_before)
    public void onText3DaysBefore() {
        updateGraphRangeSelection(R.id.text_3_days_before);
        recyclerPlayerInfo.scrollToPosition(threeDaysBeforePosition);
    }

    @OnClick(R.id.text_4_days_before)
    public void onText4DaysBefore() {
        updateGraphRangeSelection(R.id.text_4_days_before);
        recyclerPlayerInfo.scrollToPosition(fourDaysBeforePosition);
    }

    @OnClick(R.id.text_5_days_before)
    public void onText5DaysBefore() {
        updateGraphRangeSelection(R.id.text_5_days_before);
        recyclerPlayerInfo.scrollToPosition(fiveDaysBeforePosition);
    }

    @OnClick(R.id.text_6_days_before)
    public void onText6DaysBefore() {
        updateGraphRangeSelection(R.id.text_6_days_before);
        recyclerPlayerInfo.scrollToPosition(sixDaysBeforePosition);
    }

    @OnClick(R.id.text_14_days)
    public void onText14Days() {
        updateGraphRangeSelection(R.id.text_14_days);
        recyclerPlayerInfo.scrollToPosition(fourteenDaysPosition);
    }

    /**
     * The stats and RPP labels recolour only the two stat labels and scroll; the header and height
     * changes follow from the scroll listener.
     */
    @OnClick(R.id.text_stats)
    public void onTextStats() {
        updateStatTabColors(R.id.text_stats);
        recyclerPlayerInfo.scrollToPosition(statsPosition);
    }

    @OnClick(R.id.text_rpp)
    public void onTextRpp() {
        updateStatTabColors(R.id.text_rpp);
        recyclerPlayerInfo.scrollToPosition(rppPosition);
    }

    @OnClick(R.id.text_to_title)
    public void onTextToTitle() {
        onTextTo();
    }

    /**
     * Does nothing unless a presenter is bound and allows editing. The picker opens at the date
     * currently shown, or now if the label does not parse. On a pick, the new end date is combined
     * with the parsed start label. If the start label does not parse, updateDateRange leaves the
     * graph unchanged, although the label still updates.
     */
    @OnClick(R.id.text_to)
    public void onTextTo() {
        if (presenter == null || !presenter.isDateRangeEditable()) return;

        Date fromDateValue = ViewUtils.parseDate("MMM dd, yyyy", textTo.getText().toString());

        if (fromDateValue == null) {
            fromDateValue = new Date();
        }

        ViewUtils.showDatePicker(GlobalActivity.getInstance(), fromDateValue, new ViewUtils.DateSelectListener() {
            @Override
            public void onDateSelected(Date date) {
                textTo.setText(ViewUtils.formatDate("MMM dd, yyyy", date));
                updateDateRange(ViewUtils.parseDate("MMM dd, yyyy", textFrom.getText().toString()), date);
            }
        });
    }

    /**
     * Mirrors onTextTo for the start date, pairing the picked date with the parsed end label.
     */
    @OnClick(R.id.text_from)
    public void onTextFrom() {
        if (presenter == null || !presenter.isDateRangeEditable()) return;

        Date fromDateValue = ViewUtils.parseDate("MMM dd, yyyy", textFrom.getText().toString());

        if (fromDateValue == null) {
            fromDateValue = new Date();
        }

        ViewUtils.showDatePicker(GlobalActivity.getInstance(), fromDateValue, new ViewUtils.DateSelectListener() {
            @Override
            public void onDateSelected(Date date) {
                textFrom.setText(ViewUtils.formatDate("MMM dd, yyyy", date));
                updateDateRange(date, ViewUtils.parseDate("MMM dd, yyyy", textTo.getText().toString()));
            }
        });
    }

    @OnClick(R.id.text_from_title)
    public void onTextFromTitle() {
        onTextFrom();
    }

    /**
     * Sets the daily graph to the last month up to now, then flips the zoom panel. Run from an
     * open panel, this closes it after the choice.
     */
    @OnClick(R.id.text_1m)
    public void onText1m() {
        updateDateRange(ViewUtils.minusMonths(new Date(), 1), new Date());
        toggleZoom();
    }

    @OnClick(R.id.text_3m)
    public void onText3m() {
        updateDateRange(ViewUtils.minusMonths(new Date(), 3), new Date());
        toggleZoom();
    }

    @OnClick(R.id.text_6m)
    public void onText6m() {
        updateDateRange(ViewUtils.minusMonths(new Date(), 6), new Date());
        toggleZoom();
    }

    @OnClick(R.id.text_1y)
    public void onText1y() {
        updateDateRange(ViewUtils.minusMonths(new Date(), 12), new Date());
        toggleZoom();
    }

    @OnClick(R.id.text_all)
    public void onTextAll() {
        // new Date(0) is the epoch start, so the range reaches back before any stored data.
        updateDateRange(new Date(0), new Date());
        toggleZoom();
    }

    @OnClick(R.id.image_zoom)
    public void onImageZoom() {
        toggleZoom();
    }

    @OnClick(R.id.text_zoom)
    public void onTextZoom() {
        toggleZoom();
    }

    /**
     * Exactly one of stats and RPP gets the primary colour. Any other id leaves both in the
     * secondary colour.
     */
    private void updateStatTabColors(int selectedTabId) {
        if (selectedTabId == R.id.text_stats) {
            ThemeUtils.setTextColor(textStats, R.color.text_primary_light, R.color.text_primary_dark);
            ThemeUtils.setTextColor(textRpp, R.color.text_secondary_light, R.color.text_secondary_dark);
        } else if (selectedTabId == R.id.text_rpp) {
            ThemeUtils.setTextColor(textStats, R.color.text_secondary_light, R.color.text_secondary_dark);
            ThemeUtils.setTextColor(textRpp, R.color.text_primary_light, R.color.text_primary_dark);
        } else {
            ThemeUtils.setTextColor(textStats, R.color.text_secondary_light, R.color.text_secondary_dark);
            ThemeUtils.setTextColor(textRpp, R.color.text_secondary_light, R.color.text_secondary_dark);
        }
    }

    /**
     * Hides both graph rows when the version has no graphs. Otherwise it shows the tab row and
     * shows zoom controls only for date-supported versions. The range-button row is visible only
     * on the daily page, and each graph page highlights its own label.
     */
    private void updateGraphLayout(int position) {
        if (!isGraphAvailable()) {
            layoutGraphTabs.setVisibility(View.GONE);
            layoutGraphRanges.setVisibility(View.GONE);
            return;
        }

        layoutGraphTabs.setVisibility(View.VISIBLE);

        if (isDateSupported(getCurrentVersion())) {
            layoutGraphsTabsHeader.setVisibility(View.VISIBLE);
            showZoomControls();
        } else {
            layoutGraphsTabsHeader.setVisibility(View.GONE);
            hideZoomControls();
        }

        if (position == dailyPosition) {
            layoutGraphRanges.setVisibility(View.VISIBLE);
            updateGraphRangeSelection(R.id.text_daily);
        } else if (position == todayPosition) {
            layoutGraphRanges.setVisibility(View.GONE);
            updateGraphRangeSelection(R.id.text_today);
        } else if (position == yesterdayPosition) {
            layoutGraphRanges.setVisibility(View.GONE);
            updateGraphRangeSelection(R.id.text_yesterday);
        } else if (position == twoDaysBeforePosition) {
            layoutGraphRanges.setVisibility(View.GONE);
            updateGraphRangeSelection(R.id.text_2_days_before);
        } else if (position == threeDaysBeforePosition) {
            layoutGraphRanges.setVisibility(View.GONE);
            updateGraphRangeSelection(R.id.text_3_days_before);
        } else if (position == fourDaysBeforePosition) {
            layoutGraphRanges.setVisibility(View.GONE);
            updateGraphRangeSelection(R.id.text_4_days_before);
        } else if (position == fiveDaysBeforePosition) {
            layoutGraphRanges.setVisibility(View.GONE);
            updateGraphRangeSelection(R.id.text_5_days_before);
        } else if (position == sixDaysBeforePosition) {
            layoutGraphRanges.setVisibility(View.GONE);
            updateGraphRangeSelection(R.id.text_6_days_before);
        } else if (position == fourteenDaysPosition) {
            layoutGraphRanges.setVisibility(View.GONE);
            updateGraphRangeSelection(R.id.text_14_days);
        }
    }

    private void showZoomControls() {
        imageZoom.setVisibility(View.VISIBLE);
        textZoom.setVisibility(View.VISIBLE);
    }

    private void showStatsHeader() {
        layoutStatsHeader.setVisibility(View.VISIBLE);
    }

    /**
     * Changes the date range on the daily GraphItem and redraws only that page. A null on either
     * side is ignored. The cast expects the adapter to hold a GraphItem at dailyPosition.
     */
    private void updateDateRange(Date fromDate, Date toDate) {
        if (fromDate == null || toDate == null) return;

        ((GraphItem) adapter.getItem(dailyPosition)).setFromDate(fromDate);
        ((GraphItem) adapter.getItem(dailyPosition)).setToDate(toDate);

        adapter.notifyItemChanged(dailyPosition);
    }

    /**
     * Colours the active top tab with the selected colour and shows only its indicator. Both stats
     * and RPP count as the stats tab. A position that matches no page leaves the tabs unchanged.
     */
    private void updateTabIndicators(int currentPosition) {
        int textColor = PreferencesManager.isDarkTheme() ? R.color.text_primary_dark : R.color.text_primary_light;

        if (currentPosition == dailyPosition || currentPosition == todayPosition
                || currentPosition == yesterdayPosition
                || currentPosition == twoDaysBeforePosition
                || currentPosition == threeDaysBeforePosition
                || currentPosition == fourDaysBeforePosition
                || currentPosition == fiveDaysBeforePosition
                || currentPosition == sixDaysBeforePosition
                || currentPosition == fourteenDaysPosition) {
            textTabGraphs.setTextColor(FbApplication.getInstance().getColorResource(R.color.player_tab_selected_color));
            textTabStats.setTextColor(FbApplication.getInstance().getColorResource(textColor));
            textTabInfo.setTextColor(FbApplication.getInstance().getColorResource(textColor));
            indicatorTabGraphs.setVisibility(View.VISIBLE);
            indicatorTabStats.setVisibility(View.GONE);
            indicatorTabInfo.setVisibility(View.GONE);
        } else if (currentPosition == statsPosition || currentPosition == rppPosition) {
            textTabGraphs.setTextColor(FbApplication.getInstance().getColorResource(textColor));
            textTabStats.setTextColor(FbApplication.getInstance().getColorResource(R.color.player_tab_selected_color));
            textTabInfo.setTextColor(FbApplication.getInstance().getColorResource(textColor));
            indicatorTabGraphs.setVisibility(View.GONE);
            indicatorTabStats.setVisibility(View.VISIBLE);
            indicatorTabInfo.setVisibility(View.GONE);
        } else if (currentPosition == infoPosition) {
            textTabGraphs.setTextColor(FbApplication.getInstance().getColorResource(textColor));
            textTabStats.setTextColor(FbApplication.getInstance().getColorResource(textColor));
            textTabInfo.setTextColor(FbApplication.getInstance().getColorResource(R.color.player_tab_selected_color));
            indicatorTabGraphs.setVisibility(View.GONE);
            indicatorTabStats.setVisibility(View.GONE);
            indicatorTabInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Similar and links are hidden when no presenter is set or the presenter is in reduced mode.
     * The version-dependent tabs are updated only when the player's year is known, so otherwise
     * they keep their previous visibility.
     */
    private void updateTabVisibility() {
        if (presenter != null && !presenter.isReducedMode()) {
            textSimilar.setVisibility(View.VISIBLE);
            textLinks.setVisibility(View.VISIBLE);
        } else {
            textSimilar.setVisibility(View.GONE);
            textLinks.setVisibility(View.GONE);
        }

        if (playerData != null && playerData.getPlayer() != null && playerData.getPlayer().getYear() != null) {
            GenerationsSettings config = PreferencesManager.getGenerationsSettings();
            String currentVersion = playerData.getPlayer().getYear();
            textTabGraphs.setVisibility(config.isEnabledFor(currentVersion) ? View.VISIBLE : View.GONE);
            textTabChemistry.setVisibility(config.isChemistryEnabled(currentVersion) ? View.VISIBLE : View.GONE);

            if (ViewUtils.hasPlayStyles(currentVersion)) {
                textPlayStyles.setVisibility(View.VISIBLE);
            } else {
                textPlayStyles.setVisibility(View.GONE);
            }

            // Evolutions needs both play-style support for the year and evolution versions on the
            // player.
            if (ViewUtils.hasPlayStyles(currentVersion) && playerData.getPlayer().hasEvoVersions()) {
                textEvolutions.setVisibility(View.VISIBLE);
            } else {
                textEvolutions.setVisibility(View.GONE);
            }
        }
    }

    private void refreshLayoutState() {
        // Compare stays visible when no player data is loaded; it is hidden only for data that is
        // not the current player.
        if (playerData != null && !playerData.isCurrentPlayer()) {
            textCompare.setVisibility(View.GONE);
        } else {
            textCompare.setVisibility(View.VISIBLE);
        }

        // Page positions depend on which graph pages the version supports; -1 marks a missing page
        if (!isGraphAvailable()) {
            // With no graphs the list holds only stats, RPP and info at 0, 1 and 2. Without date
            // support it holds the daily graph, then those three at 1 to 3. Full support adds the
            // 14-day page at 1 and seven hourly pages at 2 to 8.
            dailyPosition = -1;
            fourteenDaysPosition = -1;
            todayPosition = -1;
            yesterdayPosition = -1;
            twoDaysBeforePosition = -1;
            threeDaysBeforePosition = -1;
            fourDaysBeforePosition = -1;
            fiveDaysBeforePosition = -1;
            sixDaysBeforePosition = -1;
            statsPosition = 0;
            rppPosition = 1;
            infoPosition = 2;
        } else if (!isDateSupported(getCurrentVersion())) {
            dailyPosition = 0;
            fourteenDaysPosition = -1;
            todayPosition = -1;
            yesterdayPosition = -1;
            twoDaysBeforePosition = -1;
            threeDaysBeforePosition = -1;
            fourDaysBeforePosition = -1;
            fiveDaysBeforePosition = -1;
            sixDaysBeforePosition = -1;
            statsPosition = 1;
            rppPosition = 2;
            infoPosition = 3;
        } else {
            dailyPosition = 0;
            fourteenDaysPosition = 1;
            todayPosition = 2;
            yesterdayPosition = 3;
            twoDaysBeforePosition = 4;
            threeDaysBeforePosition = 5;
            fourDaysBeforePosition = 6;
            fiveDaysBeforePosition = 7;
            sixDaysBeforePosition = 8;
            statsPosition = 9;
            rppPosition = 10;
            infoPosition = 11;
        }

        // Share is offered only when the player's version equals the current or the previous
        // version.
        if (!AppUrls.getPreviousVersion().equals(getCurrentVersion()) && !AppUrls.getVersion().equals(getCurrentVersion())) {
            layoutShare.setVisibility(View.GONE);
        } else {
            layoutShare.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tab colours change at once, while the height change is posted to run after the list's
     * pending layout.
     */
    private void selectTab(int position) {
        updateTabIndicators(position);
        recyclerPlayerInfo.post(() -> updateRecyclerHeight(position));
    }

    /**
     * Compares version numbers, so only the current version or a later one counts. For example,
     * "24" against a current "24" is true and "23" is false.
     */
    private boolean isDateSupported(String version) {
        return ViewUtils.toInt(version) >= ViewUtils.toInt(AppUrls.getVersion());
    }

    /**
     * Falls back to true when the player or year is missing, so graphs are assumed available until
     * data says otherwise.
     */
    private boolean isGraphAvailable() {
        if (playerData != null && playerData.getPlayer() != null && playerData.getPlayer().getYear() != null) {
            GenerationsSettings config = PreferencesManager.getGenerationsSettings();
            String currentVersion = playerData.getPlayer().getYear();
            return config.isEnabledFor(currentVersion);
        }

        return true;
    }

    /**
     * Builds the pages in the order refreshLayoutState indexes them: daily, combined daily and
     * hourly, seven hourly pages for offsets 0 to 6, then stats, RPP and info. It reads playerData
     * directly, so it needs the non-null data that bind guarantees.
     */
    private List<Countable> buildGraphItems(String version) {
        ArrayList<Countable> items = new ArrayList<>();

        if (isGraphAvailable()) {
            items.add(new GraphItem(SingleGraphFragment.GraphType.DAILY.toString(), null, playerData.getPlayer()));

            if (version != null && isDateSupported(version)) {
                items.add(new GraphItem(SingleGraphFragment.GraphType.DAILY_AND_HOURLY.toString(), null, playerData.getPlayer()));
                items.add(new GraphItem(SingleGraphFragment.GraphType.HOURLY.toString(), ViewUtils.getHourlyDate(0), playerData.getPlayer()));
                items.add(new GraphItem(SingleGraphFragment.GraphType.HOURLY.toString(), ViewUtils.getHourlyDate(1), playerData.getPlayer()));
                items.add(new GraphItem(SingleGraphFragment.GraphType.HOURLY.toString(), ViewUtils.getHourlyDate(2), playerData.getPlayer()));
                items.add(new GraphItem(SingleGraphFragment.GraphType.HOURLY.toString(), ViewUtils.getHourlyDate(3), playerData.getPlayer()));
                items.add(new GraphItem(SingleGraphFragment.GraphType.HOURLY.toString(), ViewUtils.getHourlyDate(4), playerData.getPlayer()));
                items.add(new GraphItem(SingleGraphFragment.GraphType.HOURLY.toString(), ViewUtils.getHourlyDate(5), playerData.getPlayer()));
                items.add(new GraphItem(SingleGraphFragment.GraphType.HOURLY.toString(), ViewUtils.getHourlyDate(6), playerData.getPlayer()));
            }
        }

        items.add(new PlayerInfoStatsItem(playerData, null));
        items.add(new PlayerInfoRppItem(playerData.getPlayer()));
        items.add(new PlayerInfoModel(playerData));

        return items;
    }

    /**
     * Without player data, the current version is used, so version checks treat the row as
     * current.
     */
    private String getCurrentVersion() {
        if (playerData != null && playerData.getPlayer() != null) {
            return playerData.getPlayer().getYear();
        }

        return AppUrls.getVersion();
    }

    private void hideGraphTabs() {
        layoutSwitch.setVisibility(View.GONE);
        layoutGraphTabs.setVisibility(View.GONE);
    }

    /**
     * Sets up the row in a fixed order. Positions must be computed before the range highlight and
     * before the adapter is filled. The previous player's id is read before playerData is replaced
     * so a change of player can be detected. Data without a presenter returns early and leaves the
     * row as it was.
     */
    @Override
    public void bind(PlayerInfoItem item, int position, ItemClickListener callback) {
        clipboardManager = null;
        copyInProgress = false;

        String previousPlayerId = null;
        if (playerData != null && playerData.getPlayer() != null) {
            previousPlayerId = playerData.getPlayer().getId();
        }

        playerData = item.getChemData();

        if (playerData == null || playerData.getPresenter() == null) return;

        tabController.setView(this);
        presenter = playerData.getPresenter();
        updateGraphTabs(getCurrentVersion());
        applyThemeColors();
        refreshLayoutState();

        // Restores the label chosen before a rebind, or daily on first use.
        if (selectedRangeId == -1) {
            updateGraphRangeSelection(R.id.text_daily);
        } else {
            updateGraphRangeSelection(selectedRangeId);
        }

        bindNotificationsButton(playerData.getPlayer());

        if (playerData.getPlayer() != null) {
            updateFcmButton(playerData.getPlayer().getYear());
        } else {
            updateFcmButton(null);
        }

        setupTimeZoneSwitch();

        // The first bind creates the list machinery and its pages.
        if (adapter == null) {
            initRecyclerView();
            adapter.setItems(buildGraphItems(getCurrentVersion()));
        } else if (playerData != null && playerData.getPlayer() != null
                && playerData.getPlayer().getId() != null
                && !playerData.getPlayer().getId().equals(previousPlayerId)) {
            // Another player: reset the pages so no stale graphs are reused
            recyclerPlayerInfo.setAdapter(null);
            recyclerPlayerInfo.removeAllViews();
            recyclerPlayerInfo.getRecycledViewPool().clear();
            recyclerPlayerInfo.setAdapter(adapter);
            adapter.setItems(buildGraphItems(getCurrentVersion()));
            updateTabIndicators(0);
        } else {
            // The same player keeps its existing pages and only redraws them; the item list is not
            // rebuilt.
            adapter.notifyDataSetChanged();
        }

        updateTabVisibility();
    }

    /**
     * Each call passes a light-theme and a dark-theme resource for one view in the row. Colours
     * are reapplied on every bind so a theme change shows on the next bind.
     */
    public void applyThemeColors() {
        ThemeUtils.setBackground(layoutMain, R.color.bg_main_light, R.color.bg_main_dark);
        ThemeUtils.setChildBackground(layoutMain, R.id.layout_player_tabs, R.color.bg_main_light, R.color.bg_main_dark);
        ThemeUtils.setChildBackground(layoutMain, R.id.layout_range, R.color.bg_main_light, R.color.bg_main_dark);
        ThemeUtils.setChildTextColor(layoutMain, R.id.text_zoom, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setChildTextColor(layoutMain, R.id.text_from_title, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setChildTextColor(layoutMain, R.id.text_from, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setChildTextColor(layoutMain, R.id.text_to_title, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setChildTextColor(layoutMain, R.id.text_to, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setChildTint(layoutMain, R.id.image_zoom, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setChildTextColor(layoutMain, R.id.text_daily, R.color.text_primary_light, R.color.graph_header_text);
        ThemeUtils.setChildTextColor(layoutMain, R.id.text_today, R.color.text_primary_light, R.color.graph_header_text);
        ThemeUtils.setChildTextColor(layoutMain, R.id.text_yesterday, R.color.text_primary_light, R.color.graph_header_text);
        ThemeUtils.setChildTextColor(layoutMain, R.id.text_2_days_before, R.color.text_primary_light, R.color.graph_header_text);
        ThemeUtils.setChildTextColor(layoutMain, R.id.text_3_days_before, R.color.text_primary_light, R.color.graph_header_text);
        ThemeUtils.setChildTextColor(layoutMain, R.id.text_4_days_before, R.color.text_primary_light, R.color.graph_header_text);
        ThemeUtils.setChildTextColor(layoutMain, R.id.text_5_days_before, R.color.text_primary_light, R.color.graph_header_text);
        ThemeUtils.setChildTextColor(layoutMain, R.id.text_6_days_before, R.color.text_primary_light, R.color.graph_header_text);
        ThemeUtils.setChildTextColor(layoutMain, R.id.text_14_days, R.color.text_primary_light, R.color.graph_header_text);
        ThemeUtils.setChildTextColor(layoutMain, R.id.text_uk_timezone, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setChildTextColor(layoutMain, R.id.text_local_timezone, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setChildTextColor(layoutMain, R.id.text_tab_graphs, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setChildTextColor(layoutMain, R.id.text_tab_stats, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setChildTextColor(layoutMain, R.id.text_tab_info, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setChildTextColor(layoutMain, R.id.text_playstyles, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setChildTextColor(layoutMain, R.id.text_evolutions, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setChildTextColor(layoutMain, R.id.text_chemistry, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setChildTextColor(layoutMain, R.id.text_compare, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setChildTextColor(layoutMain, R.id.text_similar, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setChildTextColor(layoutMain, R.id.text_links, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setChildTextColor(layoutMain, R.id.text_generations, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setChildTextColor(layoutMain, R.id.player_tabs_share_textview, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setChildTint(layoutMain, R.id.player_tabs_menu_button, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setChildTint(layoutMain, R.id.player_tabs_share_imageview, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setChildTint(layoutMain, R.id.image_scroll, R.color.scroll_arrow_light, R.color.scroll_arrow_dark);
        ThemeUtils.setChildTint(layoutMain, R.id.image_copy_name, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setChildTextColor(layoutMain, R.id.text_copy_name, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setChildDrawable(layoutMain, R.id.shadow, R.drawable.bg_tabs_shadow_light, R.drawable.bg_tabs_shadow_dark);
        ThemeUtils.setChildDrawable(layoutMain, R.id.shadow_graph_tabs, R.drawable.bg_tabs_shadow_light, R.drawable.bg_tabs_shadow_dark);
        ThemeUtils.setChildDrawable(layoutMain, R.id.player_tabs_notifications_button, R.drawable.bg_player_tab_btn_red_selector, R.drawable.bg_player_tab_btn_red_selector_dark);
    }

    @Override
    public String getPlayerId() {
        if (playerData != null && playerData.getPlayer() != null)
            return playerData.getPlayer().getId();

        return null;
    }

    /**
     * The top tabs first notify the tab controller, then scroll to the first page of their group.
     * The scroll listener then updates the indicators and heights.
     */
    @OnClick(R.id.text_tab_info)
    public void onTabInfo() {
        tabController.onTabClicked();
        recyclerPlayerInfo.scrollToPosition(infoPosition);
    }

    @OnClick(R.id.text_tab_stats)
    public void onTabStats() {
        tabController.onTabClicked();
        // Only the stats tab sends the extra stats callback to the controller.
        tabController.onStatsTabClicked();
        recyclerPlayerInfo.scrollToPosition(statsPosition);
    }

    @OnClick(R.id.text_tab_graphs)
    public void onTabGraphs() {
        tabController.onTabClicked();
        recyclerPlayerInfo.scrollToPosition(dailyPosition);
    }

    /**
     * Toggles the menu panel between GONE and VISIBLE.
     */
    @OnClick(R.id.player_tabs_menu_button)
    void onMenu() {
        if (layoutMenu.getVisibility() == View.GONE)
            layoutMenu.setVisibility(View.VISIBLE);
        else
            layoutMenu.setVisibility(View.GONE);
    }

    /**
     * Copies the player name to the clipboard. Repeat taps within the same bind only show the
     * confirmation again; copyInProgress is cleared by bindItem or when the copy throws. If setPrimaryClip throws,
     * the exception is swallowed and no confirmation is shown.
     */
    @OnClick(R.id.layout_copy_name)
    void onCopyNamePressed() {
        if (GlobalActivity.getInstance() == null) return;
        if (playerData == null) return;

        // An empty or null name copies nothing and shows no confirmation.
        if (playerData.getPlayer().getName() == null
                || playerData.getPlayer().getName().length() == 0) return;

        if (copyInProgress) {
            tabController.onNameCopied();
            return;
        }
        copyInProgress = true;

        // Looked up once per bind and then reused, because bind resets it to null.
        if (clipboardManager == null) {
            clipboardManager = (ClipboardManager) GlobalActivity.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        }

        ClipData clip = ClipData.newPlainText("Player Name", playerData.getPlayer().getName());

        try {
            clipboardManager.setPrimaryClip(clip);
        } catch (Exception ignored) {
            copyInProgress = false;
            return;
        }
        if (GlobalActivity.getInstance() != null) {
            tabController.onNameCopied();
        }
    }

    @OnClick(R.id.text_chemistry)
    void showChemStylesClicked() {
        if (presenter != null)
            presenter.showChemStyles();
    }

    /**
     * Starts the FCM app only if a launch intent exists for it, and passes the player's resource
     * id and version as extras. NEW_TASK is required because the activity is started from the
     * application context.
     */
    @OnClick(R.id.player_tabs_fcm_button)
    void onFcmButton() {
        if (playerData == null || playerData.getPlayer() == null)
            return;

        PackageManager packageManager = FbApplication.getApp().getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage("com.fcm");

        if (intent == null) {
            tabController.onFcmAppMissing();
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(IntentKeys.EXTRA_RESOURCE_ID, playerData.getPlayer().getResourceId());
            intent.putExtra(IntentKeys.EXTRA_VERSION, playerData.getPlayer().getYear());
            Application application = FbApplication.getApp();
            application.startActivity(intent);
        }
    }

    @OnClick(R.id.text_compare)
    public void onCompare() {
        if (presenter != null)
            presenter.openCompare();
    }

    /**
     * The handlers below forward to the presenter with the bound player and do nothing if either
     * is absent.
     */
    @OnClick(R.id.text_generations)
    public void onGenerations() {
        if (presenter != null)
            if (playerData != null)
                presenter.sendPlayerUrl(playerData.getPlayer());
    }

    @OnClick(R.id.text_evolutions)
    public void onEvolutions() {
        if (presenter != null)
            if (playerData != null)
                presenter.openEvolutions(playerData.getPlayer());
    }

    @OnClick(R.id.text_playstyles)
    public void onPlayStyles() {
        if (presenter != null)
            if (playerData != null)
                presenter.openPlayStyles(playerData.getPlayer());
    }

    @OnClick(R.id.text_similar)
    public void onSimilar() {
        if (presenter != null)
            if (playerData != null)
                presenter.openSimilarPlayers(playerData.getPlayer());
    }

    @OnClick(R.id.text_links)
    public void onLinks() {
        if (presenter != null)
            if (playerData != null)
                presenter.sharePlayerPrices(playerData.getPlayer());
    }

    /**
     * Needs a player with a non-empty resource id and name; otherwise the presenter reports that
     * sharing is unavailable. The link itself uses getId. Only spaces in the name are escaped. For
     * example, year "24", id "123" and name "A B" give websiteUrl("/24/player/") followed by
     * "123/A%20B".
     */
    @OnClick(R.id.layout_share)
    void onSharePressed() {
        if (playerData.getPlayer() == null
                || playerData.getPlayer().getResourceId() == null
                || playerData.getPlayer().getResourceId().length() == 0
                || playerData.getPlayer().getName() == null
                || playerData.getPlayer().getName().length() == 0) {
            presenter.onShareUnavailable();
            return;
        }

        String idIntent = playerData.getPlayer().getId();
        String nameIntent = playerData.getPlayer().getName().replace(" ", "%20");
        ViewUtils.share(GlobalActivity.getInstance(), AppUrls.websiteUrl("/" + playerData.getPlayer().getYear() + "/player/") + idIntent + "/" + nameIntent);
    }

    @OnClick(R.id.image_graph_fullscreen)
    public void onFullScreen() {
        tabController.onFullScreenClicked();
    }

    /**
     * Converts dates given as year-month-day into the short month-name form that the pickers parse
     * back. A null side keeps its current label.
     */
    @Override
    public void setDateRange(String fromDate, String toDate) {
        if (fromDate != null)
            textFrom.setText(ViewUtils.formatDate("MMM dd, yyyy", ViewUtils.parseDate("yyyy-MM-dd", fromDate)));
        if (toDate != null)
            textTo.setText(ViewUtils.formatDate("MMM dd, yyyy", ViewUtils.parseDate("yyyy-MM-dd", toDate)));
    }

    /**
     * Leaves the list where it is when stats or RPP is already the first visible page. Otherwise
     * it jumps to stats.
     */
    @Override
    public void scrollToStatsIfNeeded() {
        int curPosition = layoutManager.findFirstVisibleItemPosition();

        if (curPosition == statsPosition || curPosition == rppPosition) return;

        recyclerPlayerInfo.scrollToPosition(statsPosition);
    }

    /**
     * Redraws the 14-day page and the seven hourly pages, for example after the timezone switch
     * changes. The daily page is not refreshed because its range does not depend on the timezone.
     */
    @Override
    public void refreshGraphItems() {
        if (adapter == null) return;

        adapter.notifyItemChanged(todayPosition);
        adapter.notifyItemChanged(yesterdayPosition);
        adapter.notifyItemChanged(twoDaysBeforePosition);
        adapter.notifyItemChanged(threeDaysBeforePosition);
        adapter.notifyItemChanged(fourDaysBeforePosition);
        adapter.notifyItemChanged(fiveDaysBeforePosition);
        adapter.notifyItemChanged(sixDaysBeforePosition);
        adapter.notifyItemChanged(fourteenDaysPosition);
    }
}
