/*
 * Shows one market price row for a player: a title header, the current price, and either a
 * horizontally paged set of price graphs with a tab strip or, for players with an evolution key,
 * an evolution price summary. `bind` takes the item's data and presenter, then chooses between
 * `showMainLayout`, `showEvolutionPrices` and `showPlayerInfo`. The graph pager and the tab strip
 * stay in step two ways: tapping a tab scrolls the pager to that tab's position, and scrolling the
 * pager posts a tab selection. The tab position fields are shared state. `updateTabIndices`
 * rewrites them to match the item list that `buildGraphItems` produces, so the two must change
 * together.
 */
package com.renvevan.mvp.player.info_item;

import android.content.ClipboardManager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.evolution_hub.dialogs.action.PlayerActionDialog;
import com.renvevan.mvp.player.pager.graph.SingleGraphFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.core.AchievementTokenUtils;
import app.core.BaseViewHolder;
import app.core.Countable;
import app.core.EvolutionViewHelper;
import app.core.RenvevanUrls;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import app.core.EvolutionRowsClickListener;
import app.core.PlayerChemData;
import app.core.PlayerEvolutionItem;
import app.core.PlayerGraphFragment;
import app.core.PlayerInfoGraphItem;
import app.core.PlayerPromoItem;
import app.core.PlayerInformationData;
import app.core.PlayerPresenter;
import app.core.PlayerPriceView;
import app.core.PreferencesManager;
import app.core.PriceFormatter;
import app.core.ViewUtils3;
import app.core.DateUtils;

/**
 * Also serves as the price view driven by the presenter and graph fragment, and as a token
 * condition whose enabled state depends on the achievement token icon.
 */
public class PlayerPriceItemViewHolder extends BaseViewHolder<PlayerPromoItem> implements PlayerPriceView, AchievementTokenUtils.TokenCondition {

    /**
     * Pager positions of each graph tab. The defaults match the full nine-item list, and
     * `updateTabIndices` sets them to -1 when that graph is not in the list.
     */
    public int tabDaily = 0;
    public int tab14Days = 1;
    public int tabToday = 2;
    public int tabYesterday = 3;
    public int tab2DaysBefore = 4;
    public int tab3DaysBefore = 5;
    public int tab4DaysBefore = 6;
    public int tab5DaysBefore = 7;
    public int tab6DaysBefore = 8;
    /**
     * The fields below are filled by `ButterKnife.bind` in the constructor and cleared by the
     * binder's `unbind`.
     */
    @Bind(R.id.layout_player_info_main)
    ViewGroup layoutMain;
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
    @Bind(R.id.recycler_player_info)
    RecyclerView recyclerPlayerInfo;
    @Bind(R.id.recycler_evo)
    RecyclerView recyclerEvo;
    @Bind(R.id.image_achievement_token)
    ImageView imageAchievementToken;
    @Bind(R.id.layout_graphs_tabs_header)
    ViewGroup layoutGraphsTabsHeader;
    @Bind(R.id.image_graph_fullscreen)
    View imageGraphsFullscreen;
    @Bind(R.id.horizontal_scroll_graph_tabs)
    HorizontalScrollView horizontalScrollViewGraphTabs;
    @Bind(R.id.layout_scroll_graph_tabs)
    LinearLayout layoutScrollGraphTabs;
    @Bind(R.id.image_graph_zoom)
    ImageView imageGraphZoom;
    @Bind(R.id.image_graph_timezone)
    ImageView imageGraphTimezone;
    @Bind(R.id.image_graph_alert)
    ImageView imageGraphAlert;
    @Bind(R.id.layout_graphs_evo_price)
    ViewGroup layoutEvoPrice;
    @Bind(R.id.view_evo_price_space)
    View viewEvoPriceSpace;
    @Bind(R.id.text_evo_price)
    TextView textEvoPrice;
    @Bind(R.id.text_evo_points)
    TextView textEvoPoints;
    @Bind(R.id.layout_price_info_title)
    ViewGroup layoutPriceInfoTitle;
    @Bind(R.id.layout_price_price_1)
    ViewGroup layoutPricePrice1;
    @Bind(R.id.text_price_price_1)
    TextView textPricePrice1;
    @Bind(R.id.layout_player_info_price_header)
    ViewGroup layoutPlayerInfoPriceHeader;
    /**
     * Set on each `bind`. Most methods read the player from it, and several assume it is non-null
     * once graphs are shown.
     */
    private PlayerChemData playerChemData;
    private ItemListAdapter infoAdapter;
    private LinearLayoutManager infoLayoutManager;
    private ItemListAdapter evoAdapter;
    private LinearLayoutManager evoLayoutManager;
    /**
     * Taken from the bound data only when that data carries a presenter. Click handlers check it
     * for null before using it.
     */
    private PlayerPresenter presenter;
    private String comment = null;
    private ClipboardManager clipboardManager = null;
    private boolean pendingState = false;
    // Keeps the tab strip in sync with the graph page scrolled into view
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        // The first visible pager position last reported, starting at -1 so the first scroll
        // always updates the tabs. It prevents re-selecting the same tab on every scroll pixel.
        private int lastTabIndex = -1;

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The listener can fire before `setupInfoList` has created the layout manager.
            if (infoLayoutManager == null) {
                return;
            }
            // With the snap helper attached, the first visible item is the page being settled on.
            // It can be -1 if no item is laid out.
            int centerItem = infoLayoutManager.findFirstVisibleItemPosition();
            if (centerItem != lastTabIndex) {
                lastTabIndex = centerItem;
                ViewUtils3.scrollTabIntoView(horizontalScrollViewGraphTabs, layoutScrollGraphTabs, centerItem);
                // Posted so the selection runs after the tab strip has handled its scroll.
                // `postTabSelection` then posts again to the pager before applying it.
                horizontalScrollViewGraphTabs.post(() -> scrollTabPosition(centerItem));
            }
        }

        private void scrollTabPosition(int index) {
            postTabSelection(index);
        }
    };
    /**
     * One fragment per holder. `bind` attaches the holder to it, and the zoom, timezone and
     * fullscreen buttons call into it.
     */
    private PlayerGraphFragment graphFragment = new PlayerGraphFragment();
    /**
     * Holds a view id from the tab strip, not a pager position. -1 means no tab has been picked
     * yet, and `showPlayerInfo` then defaults to the daily tab.
     */
    private int selectedTab = -1;
    private View rootView;

    /**
     * Binds the annotated view fields first, so every later method can use them.
     */
    public PlayerPriceItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        rootView = itemView;
    }

    private void showMainLayout() {
        ViewUtils3.setLayoutOffset(layoutMain, 0);
    }

    private void hideGraphZoom() {
        imageGraphZoom.setVisibility(View.GONE);
    }

    /**
     * Reuses the adapter and layout manager across binds, clearing old items instead of creating
     * new ones. The layout manager and adapter are still reassigned to the recycler each time.
     */
    private void setupEvoList() {
        if (evoAdapter == null) {
            evoAdapter = new ItemListAdapter(new EvolutionRowsClickListener());
        } else {
            evoAdapter.clearItems();
        }

        if (evoLayoutManager == null) {
            evoLayoutManager = new LinearLayoutManager(recyclerEvo.getContext(), LinearLayoutManager.HORIZONTAL, false);
        }
        recyclerEvo.setLayoutManager(evoLayoutManager);
        recyclerEvo.setAdapter(evoAdapter);
    }

    /**
     * Sets header visibility, the fullscreen icon and the seven day-tab labels. The fullscreen
     * icon appears only when the year string equals `RenvevanUrls.getVersion()` exactly.
     */
    private void updateGraphHeader(String year) {
        if (isYearSupported(year)) {
            layoutGraphsTabsHeader.setVisibility(View.VISIBLE);
        } else {
            layoutGraphsTabsHeader.setVisibility(View.GONE);
        }
        if (year != null && year.equals(RenvevanUrls.getVersion())) {
            imageGraphsFullscreen.setVisibility(View.VISIBLE);
        } else {
            imageGraphsFullscreen.setVisibility(View.GONE);
        }
        int timezoneShift = ViewUtils3.getTimezoneShift();
        // With the timezone switch on and a non-zero shift, each day tab spans two calendar days.
        // The sign of the shift chooses which pair. For a positive shift, Today shows offset 0
        // over offset -1. Otherwise it shows offset 1 over offset 0.
        if (PreferencesManager.isGraphTimezoneSwitch() && timezoneShift != 0) {
            if (timezoneShift > 0) {
                String day6 = DateUtils.getWeekdayAbbrev(6);
                String day5 = DateUtils.getWeekdayAbbrev(5);
                String day4 = DateUtils.getWeekdayAbbrev(4);
                String day3 = DateUtils.getWeekdayAbbrev(3);
                String day2 = DateUtils.getWeekdayAbbrev(2);
                String day1 = DateUtils.getWeekdayAbbrev(1);
                String day0 = DateUtils.getWeekdayAbbrev(0);
                String dayM1 = DateUtils.getWeekdayAbbrev(-1);
                textToday.setText(day0 + "/" + dayM1);
                textYesterday.setText(day1 + "/" + day0);
                text2DaysBefore.setText(day2 + "/" + day1);
                text3DaysBefore.setText(day3 + "/" + day2);
                text4DaysBefore.setText(day4 + "/" + day3);
                text5DaysBefore.setText(day5 + "/" + day4);
                text6DaysBefore.setText(day6 + "/" + day5);
            } else {
                String day7 = DateUtils.getWeekdayAbbrev(7);
                String day6 = DateUtils.getWeekdayAbbrev(6);
                String day5 = DateUtils.getWeekdayAbbrev(5);
                String day4 = DateUtils.getWeekdayAbbrev(4);
                String day3 = DateUtils.getWeekdayAbbrev(3);
                String day2 = DateUtils.getWeekdayAbbrev(2);
                String day1 = DateUtils.getWeekdayAbbrev(1);
                String day0 = DateUtils.getWeekdayAbbrev(0);
                textToday.setText(day1 + "/" + day0);
                textYesterday.setText(day2 + "/" + day1);
                text2DaysBefore.setText(day3 + "/" + day2);
                text3DaysBefore.setText(day4 + "/" + day3);
                text4DaysBefore.setText(day5 + "/" + day4);
                text5DaysBefore.setText(day6 + "/" + day5);
                text6DaysBefore.setText(day7 + "/" + day6);
            }
            // The daily label is the same string in both branches; only the per-day labels depend
            // on the timezone shift.
            textDaily.setText(FbApplication.getDataController().getStringResource(R.string.graph_daily));
        } else {
            // With no shift or the switch off, Today and Yesterday use fixed strings, and the
            // other tabs use day names from 2 to 6 days ago.
            textDaily.setText(FbApplication.getDataController().getStringResource(R.string.graph_daily));
            textToday.setText(FbApplication.getDataController().getStringResource(R.string.graph_today));
            textYesterday.setText(FbApplication.getDataController().getStringResource(R.string.graph_yesterday));
            text2DaysBefore.setText(DateUtils.getDayNameDaysAgo(2));
            text3DaysBefore.setText(DateUtils.getDayNameDaysAgo(3));
            text4DaysBefore.setText(DateUtils.getDayNameDaysAgo(4));
            text5DaysBefore.setText(DateUtils.getDayNameDaysAgo(5));
            text6DaysBefore.setText(DateUtils.getDayNameDaysAgo(6));
        }
    }

    /**
     * Shows the alert icon only for a player from the current version year whose rating parses as
     * an integer of at least 65. A rating of "64" hides it, "65" shows it, and a non-numeric
     * rating hides it.
     */
    private void updateGraphAlert(final PlayerInformationData player) {
        if (player == null || player.getPlayerRating() == null || !ViewUtils3.isSameYear(player.getYear(), RenvevanUrls.getVersion())) {
            imageGraphAlert.setVisibility(View.GONE);
            return;
        }
        int rating;
        try {
            rating = Integer.parseInt(player.getPlayerRating());
        } catch (NumberFormatException e) {
            imageGraphAlert.setVisibility(View.GONE);
            return;
        }
        if (rating < 65) {
            imageGraphAlert.setVisibility(View.GONE);
        } else {
            imageGraphAlert.setVisibility(View.VISIBLE);
            // The listener is set again on each bind, so it always captures the player just bound.
            imageGraphAlert.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (presenter != null)
                        presenter.showNotificationOptions(player);
                }

            });
        }
    }

    /**
     * Called only once per holder, from `showPlayerInfo`, so the scroll listener is added a single
     * time.
     */
    private void setupInfoList() {
        TypedValue typedValueTabAlpha = new TypedValue();
        FbApplication.getInstance().getResources().getValue(R.dimen.player_unselected_tab_alpha, typedValueTabAlpha, true);
        infoAdapter = new ItemListAdapter();

        infoLayoutManager = new LinearLayoutManager(recyclerPlayerInfo.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerPlayerInfo.setLayoutManager(infoLayoutManager);
        recyclerPlayerInfo.addOnScrollListener(scrollListener);
        recyclerPlayerInfo.setAdapter(infoAdapter);
        // Snapping makes a fling settle on one graph page, which keeps the first visible position
        // in line with a single tab.
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerPlayerInfo);
    }

    /**
     * Tab handlers update the tab strip first, then scroll the pager to the tab's current
     * position. The scroll in turn triggers the scroll listener's own tab sync.
     */
    @OnClick(R.id.text_daily)
    public void onTextDaily() {
        selectTab(R.id.text_daily);
        recyclerPlayerInfo.scrollToPosition(tabDaily);
    }

    /**
     * Receives a pager position from the scroll listener. Only a position equal to one of the
     * current tab index fields reaches `showGraphTab`; any other value is ignored.
     */
    private void applyTabSelection(int tab) {
        if (tab == tabDaily) {
            showGraphTab(tab);
        } else if (tab == tab2DaysBefore || tab == tabYesterday
                || tab == tab3DaysBefore || tab == tab4DaysBefore
                || tab == tab5DaysBefore || tab == tab6DaysBefore
                || tab == tab14Days || tab == tabToday) {
            showGraphTab(tab);
        }
    }

    @OnClick(R.id.text_today)
    public void onTextToday() {
        selectTab(R.id.text_today);
        recyclerPlayerInfo.scrollToPosition(tabToday);
    }

    @OnClick(R.id.text_yesterday)
    public void onTextYesterday() {
        selectTab(R.id.text_yesterday);
        recyclerPlayerInfo.scrollToPosition(tabYesterday);
    }

    @OnClick(R.id.text_2_days_before)
    public void onText2DaysBefore() {
        selectTab(R.id.text_2_days_before);
        recyclerPlayerInfo.scrollToPosition(tab2DaysBefore);
    }

    @OnClick(R.id.text_3_days_before)
    public void onText3DaysBefore() {
        selectTab(R.id.text_3_days_before);
        recyclerPlayerInfo.scrollToPosition(tab3DaysBefore);
    }

    @OnClick(R.id.text_4_days_before)
    public void onText4DaysBefore() {
        selectTab(R.id.text_4_days_before);
        recyclerPlayerInfo.scrollToPosition(tab4DaysBefore);
    }

    @OnClick(R.id.text_5_days_before)
    public void onText5DaysBefore() {
        selectTab(R.id.text_5_days_before);
        recyclerPlayerInfo.scrollToPosition(tab5DaysBefore);
    }

    @OnClick(R.id.text_6_days_before)
    public void onText6DaysBefore() {
        selectTab(R.id.text_6_days_before);
        recyclerPlayerInfo.scrollToPosition(tab6DaysBefore);
    }

    @OnClick(R.id.text_14_days)
    public void onText14Days() {
        selectTab(R.id.text_14_days);
        recyclerPlayerInfo.scrollToPosition(tab14Days);
    }

    /**
     * Does nothing until the presenter reports a selected card. The picker starts at the date
     * currently shown, or at now if the text does not parse as "MMM dd, yyyy".
     */
    @OnClick(R.id.text_from)
    public void onTextFrom() {
        if (presenter == null || !presenter.isCardSelected()) {
            return;
        }

        Date oldDate = ViewUtils3.parseDate("MMM dd, yyyy", textFrom.getText().toString());

        if (oldDate == null) {
            oldDate = new Date();
        }

        ViewUtils3.showDatePicker(GlobalActivity.getInstance(), oldDate, new ViewUtils3.DatePickedListener() {
            @Override
            public void onDatePicked(Date newDate) {
                textFrom.setText(ViewUtils3.formatDateValue("MMM dd, yyyy", newDate));
                Date dateTo = ViewUtils3.parseDate("MMM dd, yyyy", textTo.getText().toString());
                updateRange(newDate, dateTo);
            }
        });
    }

    @OnClick(R.id.text_from_title)
    public void onTextFromTitle() {
        onTextFrom();
    }

    /**
     * Mirror of `onTextFrom` for the end date. The picked date becomes the upper bound, and the
     * start is read from the "from" text.
     */
    @OnClick(R.id.text_to)
    public void onTextTo() {
        if (presenter == null || !presenter.isCardSelected()) {
            return;
        }
        Date oldDate = ViewUtils3.parseDate("MMM dd, yyyy", textTo.getText().toString());

        if (oldDate == null) {
            oldDate = new Date();
        }

        ViewUtils3.showDatePicker(GlobalActivity.getInstance(), oldDate, new ViewUtils3.DatePickedListener() {
            @Override
            public void onDatePicked(Date newDate) {
                textTo.setText(ViewUtils3.formatDateValue("MMM dd, yyyy", newDate));
                Date dateFrom = ViewUtils3.parseDate("MMM dd, yyyy", textFrom.getText().toString());
                updateRange(dateFrom, newDate);
            }
        });
    }

    @OnClick(R.id.text_to_title)
    public void onTextToTitle() {
        onTextTo();
    }

    /**
     * Takes a tab view id, not a pager position. The daily tab shows the zoom icon and the others
     * show the timezone icon. The chosen tab is marked selected and given the primary color, and
     * all other tabs get the secondary color. Ids missing from `layoutMain` are skipped.
     */
    private void selectTab(int tab) {
        if (tab == R.id.text_daily) {
            imageGraphZoom.setVisibility(View.VISIBLE);
            imageGraphTimezone.setVisibility(View.GONE);
        } else {
            imageGraphZoom.setVisibility(View.GONE);
            imageGraphTimezone.setVisibility(View.VISIBLE);
        }
        selectedTab = tab;
        int[] tabs = new int[]{R.id.text_daily, R.id.text_today, R.id.text_yesterday, R.id.text_2_days_before,
                R.id.text_3_days_before, R.id.text_4_days_before, R.id.text_5_days_before, R.id.text_6_days_before, R.id.text_14_days};

        for (int tabId : tabs) {
            TextView text = (TextView) layoutMain.findViewById(tabId);
            if (text != null) {
                if (tabId == tab) {
                    text.setSelected(true);
                    text.setTextColor(FbApplication.getDataController().getColorResource(R.color.text_primary_dark));
                } else {
                    text.setSelected(false);
                    text.setTextColor(FbApplication.getDataController().getColorResource(R.color.text_secondary_dark));
                }
            }

        }
    }

    /**
     * Replaces the price and graph area with the evolution summary. Coins and points are summed
     * over the linked players. For example, coins of 1000 and 0 with points of 0 and 0 give a
     * formatted price of 1000 and the "free" text for points. When both sums are 0, the price text
     * and its spacer are hidden and only points shows "free".
     */
    private void showEvolutionPrices(PlayerActionDialog.PlayerActionListener presenter) {
        ViewUtils3.resetLayoutOffset(layoutMain);
        layoutPricePrice1.setVisibility(View.GONE);
        layoutGraphTabs.setVisibility(View.GONE);
        recyclerPlayerInfo.setVisibility(View.GONE);
        layoutEvoPrice.setVisibility(View.VISIBLE);

        int totalEvoPrice = 0;
        int evoPoints = 0;

        List<PlayerInformationData> evoPlayers = EvolutionViewHelper.getLinkedPlayers(playerChemData.getPlayer(), playerChemData.getPlayer().buildKey());
        for (PlayerInformationData player : evoPlayers) {
            totalEvoPrice += ViewUtils3.toIntSafe(player.getCoins());
            evoPoints += ViewUtils3.toIntSafe(player.getPoints());
        }

        if (totalEvoPrice == 0 && evoPoints == 0) {
            textEvoPrice.setVisibility(View.GONE);
            viewEvoPriceSpace.setVisibility(View.GONE);
            textEvoPoints.setText(FbApplication.getDataController().getStringResource(R.string.evolutions_price_free));
        } else {
            textEvoPrice.setVisibility(View.VISIBLE);
            viewEvoPriceSpace.setVisibility(View.VISIBLE);
            if (totalEvoPrice == 0) {
                textEvoPrice.setText(FbApplication.getDataController().getStringResource(R.string.evolutions_price_free));
            } else {
                textEvoPrice.setText(ViewUtils3.formatInteger(totalEvoPrice));
            }
            if (evoPoints == 0) {
                textEvoPoints.setText(FbApplication.getDataController().getStringResource(R.string.evolutions_price_free));
            } else {
                textEvoPoints.setText(ViewUtils3.formatInteger(evoPoints));
            }
        }

        setupEvoList();
        // The linked players are fetched a second time here to build the rows. Each row is given
        // the listener passed in.
        evoAdapter.setItems(buildEvoItems(EvolutionViewHelper.getLinkedPlayers(playerChemData.getPlayer(), playerChemData.getPlayer().buildKey()), presenter));

    }

    /**
     * The order matters: tab indices are recomputed before selecting a tab or building items, so
     * that positions match the new item list.
     */
    private void showPlayerInfo() {
        ViewUtils3.resetLayoutOffset(layoutMain);
        layoutPricePrice1.setVisibility(View.VISIBLE);
        layoutGraphTabs.setVisibility(View.VISIBLE);
        recyclerPlayerInfo.setVisibility(View.VISIBLE);
        layoutEvoPrice.setVisibility(View.GONE);

        // `playerIdNew` is computed here but not read afterwards.
        String playerIdNew = playerChemData != null && playerChemData.getPlayer() != null ? playerChemData.getPlayer().getComputedId() : null;

        updatePrice(playerChemData.getPlayer());


        updateGraphHeader(getYear());
        updateTabIndices();

        if (selectedTab == -1) {
            selectTab(R.id.text_daily);
        } else {
            selectTab(selectedTab);
        }
        // With graphs disabled, `showGraphTab` hides the tab strip and the range row.
        if (!areGraphsEnabled()) {
            showGraphTab(tabDaily);
        }


        // The adapter is created lazily on the first info bind and then reused; only its items are
        // replaced.
        if (infoAdapter == null) {
            setupInfoList();
        }
        infoAdapter.setItems(buildGraphItems(getYear()));
        updateGraphAlert(playerChemData.getPlayer());
    }

    /**
     * With graphs enabled, shows the tab strip and header. Only the daily tab shows the date range
     * row. Each tab position maps to its tab view id through `selectTab`. A position matching no
     * tab changes visibility only.
     */
    private void showGraphTab(int tab) {
        if (!areGraphsEnabled()) {
            layoutGraphTabs.setVisibility(View.GONE);
            layoutGraphRanges.setVisibility(View.GONE);
            return;
        }

        layoutGraphTabs.setVisibility(View.VISIBLE);
        if (isYearSupported(getYear())) {
            layoutGraphsTabsHeader.setVisibility(View.VISIBLE);
            showGraphZoom();
        } else {
            layoutGraphsTabsHeader.setVisibility(View.GONE);
            hideGraphZoom();
        }
        if (tab == tabDaily) {
            layoutGraphRanges.setVisibility(View.VISIBLE);
            selectTab(R.id.text_daily);
        } else if (tab == tabToday) {
            layoutGraphRanges.setVisibility(View.GONE);
            selectTab(R.id.text_today);
        } else if (tab == tabYesterday) {
            layoutGraphRanges.setVisibility(View.GONE);
            selectTab(R.id.text_yesterday);
        } else if (tab == tab2DaysBefore) {
            layoutGraphRanges.setVisibility(View.GONE);
            selectTab(R.id.text_2_days_before);
        } else if (tab == tab3DaysBefore) {
            layoutGraphRanges.setVisibility(View.GONE);
            selectTab(R.id.text_3_days_before);
        } else if (tab == tab4DaysBefore) {
            layoutGraphRanges.setVisibility(View.GONE);
            selectTab(R.id.text_4_days_before);
        } else if (tab == tab5DaysBefore) {
            layoutGraphRanges.setVisibility(View.GONE);
            selectTab(R.id.text_5_days_before);
        } else if (tab == tab6DaysBefore) {
            layoutGraphRanges.setVisibility(View.GONE);
            selectTab(R.id.text_6_days_before);
        } else if (tab == tab14Days) {
            layoutGraphRanges.setVisibility(View.GONE);
            selectTab(R.id.text_14_days);
        }
    }

    private void showGraphZoom() {
        imageGraphZoom.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the price row when there is no player or no price string. `formatPrice` turns an
     * unparsable price into an empty string.
     */
    private void updatePrice(PlayerInformationData player) {
        if (player == null) {
            layoutPricePrice1.setVisibility(View.GONE);
            return;
        }
        if (player.getLcPrice() != null) {
            textPricePrice1.setText(formatPrice(player.getLcPrice()));
            layoutPricePrice1.setVisibility(View.VISIBLE);
        } else {
            layoutPricePrice1.setVisibility(View.GONE);
        }
    }

    /**
     * The item order must match `updateTabIndices`. Position 0 is the daily graph, position 1 the
     * daily-and-hourly graph (`tab14Days`), and positions 2 to 8 the hourly graphs for 0 to 6 days
     * ago. This gives 0, 1 or 9 items.
     */
    private List<Countable> buildGraphItems(String version) {
        List<Countable> items = new ArrayList<>();
        if (!areGraphsEnabled()) {
            return items;
        }
        items.add(new PlayerInfoGraphItem(SingleGraphFragment.GraphType.DAILY.toString(), null, playerChemData.getPlayer()));

        if (version != null && isYearSupported(version)) {
            items.add(new PlayerInfoGraphItem(SingleGraphFragment.GraphType.DAILY_AND_HOURLY.toString(), null, playerChemData.getPlayer()));
            SingleGraphFragment.GraphType hourly = SingleGraphFragment.GraphType.HOURLY;
            items.add(new PlayerInfoGraphItem(hourly.toString(), ViewUtils3.getDateDaysAgo(0), playerChemData.getPlayer()));
            items.add(new PlayerInfoGraphItem(hourly.toString(), ViewUtils3.getDateDaysAgo(1), playerChemData.getPlayer()));
            items.add(new PlayerInfoGraphItem(hourly.toString(), ViewUtils3.getDateDaysAgo(2), playerChemData.getPlayer()));
            items.add(new PlayerInfoGraphItem(hourly.toString(), ViewUtils3.getDateDaysAgo(3), playerChemData.getPlayer()));
            items.add(new PlayerInfoGraphItem(hourly.toString(), ViewUtils3.getDateDaysAgo(4), playerChemData.getPlayer()));
            items.add(new PlayerInfoGraphItem(hourly.toString(), ViewUtils3.getDateDaysAgo(5), playerChemData.getPlayer()));
            items.add(new PlayerInfoGraphItem(hourly.toString(), ViewUtils3.getDateDaysAgo(6), playerChemData.getPlayer()));
        }

        return items;
    }

    /**
     * A value of -1 marks a graph that is not in the list. With an unsupported year, only daily
     * remains, at 0.
     */
    private void updateTabIndices() {
        if (!areGraphsEnabled()) {
            tabDaily = -1;
            tab14Days = -1;
            tabToday = -1;
            tabYesterday = -1;
            tab2DaysBefore = -1;
            tab3DaysBefore = -1;
            tab4DaysBefore = -1;
            tab5DaysBefore = -1;
            tab6DaysBefore = -1;
        } else if (!isYearSupported(getYear())) {
            tabDaily = 0;
            tab14Days = -1;
            tabToday = -1;
            tabYesterday = -1;
            tab2DaysBefore = -1;
            tab3DaysBefore = -1;
            tab4DaysBefore = -1;
            tab5DaysBefore = -1;
            tab6DaysBefore = -1;
        } else {
            tabDaily = 0;
            tab14Days = 1;
            tabToday = 2;
            tabYesterday = 3;
            tab2DaysBefore = 4;
            tab3DaysBefore = 5;
            tab4DaysBefore = 6;
            tab5DaysBefore = 7;
            tab6DaysBefore = 8;
        }
    }

    /**
     * Parses the whole string as a long. For example, "12345" goes through `PriceFormatter` as
     * 12345, while null, "12.5" or text give an empty string.
     */
    private String formatPrice(String priceString) {
        if (priceString == null) {
            return "";
        }
        try {
            return PriceFormatter.format(Long.valueOf(priceString));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    @OnClick(R.id.text_history)
    void onFullHistory() {
        if (presenter == null || playerChemData == null || playerChemData.getPlayer() == null) {
            return;
        }
        presenter.openMarketSales(playerChemData.getPlayer());
    }

    /**
     * Each row pairs a player with the one before it. The first row has a null predecessor, and
     * the last row is flagged. Players A, B and C give rows (null, A), (A, B) and (B, C, last).
     */
    private List<PlayerEvolutionItem> buildEvoItems(List<PlayerInformationData> evoPlayers, PlayerActionDialog.PlayerActionListener listener) {
        List<PlayerEvolutionItem> items = new ArrayList<>();
        if (evoPlayers != null) {
            for (int i = 0; i < evoPlayers.size(); i++) {
                if (i == 0) {
                    items.add(new PlayerEvolutionItem(null, evoPlayers.get(i), i == evoPlayers.size() - 1, true, listener));
                } else {
                    items.add(new PlayerEvolutionItem(evoPlayers.get(i - 1), evoPlayers.get(i), i == evoPlayers.size() - 1, true, listener));
                }
            }
        }
        return items;
    }

    /**
     * Falls back to `RenvevanUrls.getVersion()` when no player is bound.
     */
    private String getYear() {
        if (playerChemData != null && playerChemData.getPlayer() != null) {
            return playerChemData.getPlayer().getYear();
        }
        return RenvevanUrls.getVersion();
    }

    /**
     * Compares both values as integers through `toIntSafe`. For example, a year of 24 with a
     * version of 23 is supported, and 22 is not.
     */
    private boolean isYearSupported(String year) {
        int loadingYear = ViewUtils3.toIntSafe(year);
        int version = ViewUtils3.toIntSafe(RenvevanUrls.getVersion());
        return loadingYear >= version;
    }

    /**
     * Graphs count as enabled whenever the player or its year is missing. Otherwise the
     * generations setting for that year decides.
     */
    private boolean areGraphsEnabled() {
        return playerChemData == null || playerChemData.getPlayer() == null
                || playerChemData.getPlayer().getYear() == null
                || PreferencesManager.getGenerationsSettings().isEnabledFor(playerChemData.getPlayer().getYear());
    }

    /**
     * Resets per-bind flags and shows the title or header row. Content is rendered only when the
     * data carries a presenter; otherwise the graph and evolution areas are left as they were.
     */
    @Override
    public void bind(PlayerPromoItem item, int position, ItemClickListener listener) {
        if (item.isTitle()) {
            layoutPriceInfoTitle.setVisibility(View.VISIBLE);
            layoutPlayerInfoPriceHeader.setVisibility(View.GONE);
        } else {
            layoutPriceInfoTitle.setVisibility(View.GONE);
            layoutPlayerInfoPriceHeader.setVisibility(View.VISIBLE);
        }

        clipboardManager = null;
        pendingState = false;
        playerChemData = item.getData();
        if (!item.isTitle() && playerChemData != null) {
            AchievementTokenUtils.showTokenForTab(imageAchievementToken, playerChemData.getPlayer(), AchievementTokenUtils.TokenTab.MARKET, playerChemData.getPresenter());
        } else {
            AchievementTokenUtils.hideToken(imageAchievementToken);
        }


        if (playerChemData != null && playerChemData.getPresenter() != null) {
            graphFragment.attach(this);
            this.presenter = playerChemData.getPresenter();
            // A player with an evolution key gets the evolution summary, or for a title row just
            // the main layout offset. Every other player gets the price graphs.
            if (playerChemData.getPlayer() != null && playerChemData.getPlayer().hasEvolutionKey()) {
                if (item.isTitle()) {
                    showMainLayout();
                } else {
                    showEvolutionPrices(presenter);
                }
            } else {
                showPlayerInfo();
            }
        }
    }

    @OnClick(R.id.image_graph_fullscreen)
    public void onFullScreen() {
        graphFragment.publishPlayerData();
    }

    /**
     * Converts "yyyy-MM-dd" strings from the presenter into the "MMM dd, yyyy" form that the date
     * handlers parse back. A null end leaves its text unchanged.
     */
    @Override
    public void showDateRange(String rangeFrom, String rangeTo) {
        if (rangeFrom != null) {
            textFrom.setText(ViewUtils3.formatDateValue("MMM dd, yyyy", ViewUtils3.parseDate("yyyy-MM-dd", rangeFrom)));
        }
        if (rangeTo != null) {
            textTo.setText(ViewUtils3.formatDateValue("MMM dd, yyyy", ViewUtils3.parseDate("yyyy-MM-dd", rangeTo)));
        }
    }

    /**
     * Relabels the day tabs, for example after a timezone change, then refreshes the graph pages.
     */
    @Override
    public void refreshGraph() {
        updateGraphHeader(getYear());
        notifyItemsChanged();
    }

    /**
     * The enabled state is whatever `wiggleIfVisible` returns for the token icon.
     */
    @Override
    public boolean isEnabled() {
        return AchievementTokenUtils.wiggleIfVisible(imageAchievementToken);
    }

    @OnClick(R.id.image_graph_zoom)
    public void onGraphZoom() {
        graphFragment.showPeriodPicker();
    }

    @OnClick(R.id.image_graph_timezone)
    public void onTimeZone() {
        graphFragment.showTimezonePicker();
    }

    @OnClick(R.id.layout_price_info_details)
    public void onPricesLayout() {
        if (presenter != null) {
            presenter.resetPlayerView();
        }
    }

    @Override
    public void setComment(String comment) {
        this.comment = comment;
    }

    @Override
    public String getComputedId() {
        if (playerChemData != null && playerChemData.getPlayer() != null) {
            return playerChemData.getPlayer().getComputedId();
        }
        return null;
    }

    /**
     * Refreshes every graph page except daily, whose range is refreshed separately by
     * `updateRange`. Positions come from the current tab index fields.
     */
    @Override
    public void notifyItemsChanged() {
        if (infoAdapter == null) return;
        infoAdapter.notifyItemChanged(tabToday);
        infoAdapter.notifyItemChanged(tabYesterday);
        infoAdapter.notifyItemChanged(tab2DaysBefore);
        infoAdapter.notifyItemChanged(tab3DaysBefore);
        infoAdapter.notifyItemChanged(tab4DaysBefore);
        infoAdapter.notifyItemChanged(tab5DaysBefore);
        infoAdapter.notifyItemChanged(tab6DaysBefore);
        infoAdapter.notifyItemChanged(tab14Days);
    }

    /**
     * Ignores the change unless both dates are set and a daily tab exists. The item at the daily
     * position is cast to `PlayerInfoGraphItem`, which `buildGraphItems` always places first.
     */
    @Override
    public void updateRange(Date from, Date to) {
        if (from == null || to == null || tabDaily < 0) {
            return;
        }

        ((PlayerInfoGraphItem) infoAdapter.getItem(tabDaily)).setRangeFrom(from);
        ((PlayerInfoGraphItem) infoAdapter.getItem(tabDaily)).setRangeTo(to);
        infoAdapter.notifyItemChanged(tabDaily);
    }

    @Override
    public String getComment() {
        return comment;
    }

    /**
     * Posted to the pager so the selection is applied after the current layout pass.
     */
    private void postTabSelection(final int tabId) {
        recyclerPlayerInfo.post(() -> applyTabSelection(tabId));
    }

}
