/*
 * Shows graphs for one player in a horizontal, snapping RecyclerView of nine pages, with a row of
 * tab labels kept in step with the page in view. A tab click colours that tab and scrolls to its
 * page. A scroll finds the first visible page, scrolls the tab strip to it and, two posts later,
 * applies that page's tab colour and range-row visibility. Player records arrive through
 * bindPlayers, which builds the pages. The From and To labels open date pickers, and a fully
 * parsed pair sets the range on page 0.
 */
package com.renvevan.mvp.player_graps_activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;
import com.renvevan.mvp.player.pager.graph.SingleGraphFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import common.AppUtils;
import app.core.Countable;
import com.renvevan.utils.DateUtils;
import app.core.DialogContext;
import app.core.ItemListAdapter;
import common.PlayerGraphsPresenter;
import app.core.PlayerInfoGraphItem;
import app.core.PlayerInformationData;
import app.core.PlayerStatsUtil;
import app.core.PreferencesManager;

/**
 * Page positions and tabs are tied by fixed numbers in four places: the order in buildGraphItems,
 * the scrollToPosition values in the tab handlers, the positions in refreshPlayerItems, and the
 * cases in applyGraphRange. Position 0 is the daily tab, 1 is text_14_days, and 2 to 8 run from
 * today to six days before. Changing one place without the others puts tab and page out of step.
 */
public class PlayerGraphsActivity extends DialogContext {
    /**
     * attachView is called in onCreate before any other presenter call; detach and then release
     * are called in onDestroy.
     */
    private PlayerGraphsPresenter playerGraphsPresenter = new PlayerGraphsPresenter();
    /**
     * These fields are written by PlayerGraphsActivity$$ViewBinder during ButterKnife.bind in
     * onCreate, so they are null until then. They cannot be private, because that class assigns
     * them directly.
     */
    @Bind(R.id.layout_player_info_main)ViewGroup layoutMain;
    @Bind(R.id.layout_graphs_tabs)ViewGroup layoutGraphTabs;
    @Bind(R.id.layout_range)ViewGroup layoutGraphRanges;
    @Bind(R.id.text_daily)TextView textDaily;
    @Bind(R.id.text_today)TextView textToday;
    @Bind(R.id.text_yesterday)TextView textYesterday;
    @Bind(R.id.text_2_days_before)TextView text2DaysBefore;
    @Bind(R.id.text_3_days_before)TextView text3DaysBefore;
    @Bind(R.id.text_4_days_before)TextView text4DaysBefore;
    @Bind(R.id.text_5_days_before)TextView text5DaysBefore;
    @Bind(R.id.text_6_days_before)TextView text6DaysBefore;
    @Bind(R.id.text_14_days)TextView text14Days;
    @Bind(R.id.text_from)TextView textFrom;
    @Bind(R.id.text_to)TextView textTo;
    @Bind(R.id.recycler_player_info)RecyclerView recyclerPlayerInfo;
    @Bind(R.id.image_graph_fullscreen)ImageView imageGraphFullscreen;
    @Bind(R.id.view_player)GenerationsPitchCardView viewPlayer;
    @Bind(R.id.horizontal_scroll_graph_tabs)HorizontalScrollView horizontalScrollViewGraphTabs;
    @Bind(R.id.layout_scroll_graph_tabs)LinearLayout layoutScrollGraphTabs;
    @Bind(R.id.image_graph_zoom)AppCompatImageView imageGraphZoom;
    @Bind(R.id.image_graph_timezone)AppCompatImageView imageGraphTimezone;
    @Bind(R.id.layout_graph_alert)ViewGroup layoutAlert;
    @Bind(R.id.image_back)ImageView imageBack;

    /**
     * Written only by setPlayerId and read only by getPlayerId. bindPlayers looks the player up by
     * the intent extra instead, so this value does not change which record is shown.
     */
    private String selectedPlayerId = null;
    private PlayerInformationData selectedPlayer;
    /**
     * Created in setupRecycler. The scroll listener returns early while this is still null.
     */
    private LinearLayoutManager layoutManager;
    private ItemListAdapter graphAdapter;

    // Keeps the tab strip in sync with the graph page currently shown
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        // Last first-visible position already handled. Starting at -1 means the first real
        // position always triggers an update. An empty list, where findFirstVisibleItemPosition
        // reports -1, never triggers one.
        private int lastIndex = -1;
        @Override public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) { /* no-op */ super.onScrollStateChanged(recyclerView, newState);
        }
        private void scheduleTabRange(int position) { scheduleRange(position); }
        @Override public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) { super.onScrolled(recyclerView, dx, dy);
            if (layoutManager == null) return;
            // Uses the first page that is even partly visible. For example, while swiping from
            // page 2 toward page 3, this stays 2 until page 2 leaves the screen.
            int first = layoutManager.findFirstVisibleItemPosition();
            // onScrolled fires on every frame of movement, so repeats of the same page are
            // filtered out to avoid re-highlighting on each frame.
            if (first == lastIndex) return;
            lastIndex = first;
            AppUtils.scrollToTab(horizontalScrollViewGraphTabs, layoutScrollGraphTabs, first);
            // This runnable is posted on the scroll view, and scheduleRange posts again on the
            // recycler. The range update therefore runs two main-thread turns after this callback,
            // not during scroll dispatch.
            horizontalScrollViewGraphTabs.post(() -> scheduleTabRange(first));
        }
    };

    @OnClick(R.id.image_back) void onBack() { finish(); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_player_graphs);
        // Views must be bound before attachView and before any helper below touches a field.
        ButterKnife.bind(this);

        playerGraphsPresenter.attachView(this);
        playerGraphsPresenter.init();

        imageGraphFullscreen.setVisibility(View.GONE);

        // Labels and the daily highlight are set before any data arrives. highlightTab(text_daily)
        // also shows the zoom icon and hides the time zone icon.
        updateDayLabels();
        highlightTab(R.id.text_daily);
        // The adapter must exist before loadPlayer, because bindPlayers uses graphAdapter without
        // a null check whenever the records arrive.
        setupRecycler();

        playerGraphsPresenter.loadPlayer(getPlayerIdFromIntent(), FbApplication.getInstance().getCurrentScreenYear());

        layoutAlert.setVisibility(View.GONE);
        imageBack.setVisibility(View.VISIBLE);
    }

    /**
     * Returns null when the extra is absent, as Intent.getStringExtra does. Both loadPlayer and
     * bindPlayers use this value.
     */
    public String getPlayerIdFromIntent() {
        return getIntent().getStringExtra("key.extra.player.id");
    }

    public String getPlayerId() {
        return selectedPlayerId;
    }

    @Override protected void onDestroy() { super.onDestroy(); playerGraphsPresenter.detach(); playerGraphsPresenter.release(); }
    @OnClick(R.id.image_graph_zoom) public void onGraphZoom() {
        playerGraphsPresenter.onZoom();
    }
    /**
     * Each tab colours itself and jumps to its page. Positions do not follow declaration order:
     * text_14_days maps to 1, while today starts at 2. If the jump changes the visible page,
     * onScrolled also runs and reapplies the range row for that page.
     */
    @OnClick(R.id.text_daily) public void onTextDaily() { highlightTab(R.id.text_daily); recyclerPlayerInfo.scrollToPosition(0); }
    @OnClick(R.id.text_today) public void onTextToday() { highlightTab(R.id.text_today); recyclerPlayerInfo.scrollToPosition(2); }
    @OnClick(R.id.text_yesterday) public void onTextYesterday() { highlightTab(R.id.text_yesterday); recyclerPlayerInfo.scrollToPosition(3); }
    @OnClick(R.id.text_2_days_before) public void onText2DaysBefore() { highlightTab(R.id.text_2_days_before); recyclerPlayerInfo.scrollToPosition(4); }
    @OnClick(R.id.text_3_days_before) public void onText3DaysBefore() { highlightTab(R.id.text_3_days_before); recyclerPlayerInfo.scrollToPosition(5); }
    @OnClick(R.id.text_4_days_before) public void onText4DaysBefore() { highlightTab(R.id.text_4_days_before); recyclerPlayerInfo.scrollToPosition(6); }
    @OnClick(R.id.text_5_days_before) public void onText5DaysBefore() { highlightTab(R.id.text_5_days_before); recyclerPlayerInfo.scrollToPosition(7); }
    @OnClick(R.id.text_6_days_before) public void onText6DaysBefore() { highlightTab(R.id.text_6_days_before); recyclerPlayerInfo.scrollToPosition(8); }
    @OnClick(R.id.text_14_days) public void onText14Days() { highlightTab(R.id.text_14_days); recyclerPlayerInfo.scrollToPosition(1); }
    /**
     * The title labels delegate to onTextFrom and onTextTo, so tapping either a title or its value
     * opens the same picker.
     */
    @OnClick(R.id.text_from) public void onTextFrom() {
        openDatePicker(true);
    }

    @OnClick(R.id.text_from_title) public void onTextFromTitle() {
        onTextFrom();
    }
    @OnClick(R.id.text_to) public void onTextTo() {
        openDatePicker(false);
    }
    @OnClick(R.id.text_to_title) public void onTextToTitle() {
        onTextTo();
    }
    @OnClick(R.id.image_graph_timezone) public void onTimeZone() {
        playerGraphsPresenter.onTimeZone();
    }

    /**
     * Rebinds pages 1 to 8 only. Page 0 carries the From/To range and is refreshed by
     * updateDateRange instead. Does nothing before setupRecycler.
     */
    public void refreshPlayerItems() {
        if (graphAdapter == null) return;
        graphAdapter.notifyItemChanged(2);
        graphAdapter.notifyItemChanged(3);
        graphAdapter.notifyItemChanged(4);
        graphAdapter.notifyItemChanged(5);
        graphAdapter.notifyItemChanged(6);
        graphAdapter.notifyItemChanged(7);
        graphAdapter.notifyItemChanged(8);
        graphAdapter.notifyItemChanged(1);
    }


    /**
     * Only relabels tabs and rebinds pages; it does not rebuild the items. The hourly pages
     * therefore keep the dates computed when bindPlayers last ran.
     */
    public void refresh() {
        updateDayLabels();
        refreshPlayerItems();
    }

    public void setPlayerId(String playerId) {
        this.selectedPlayerId = playerId;
    }

    /**
     * Order defines the page positions: 0 is DAILY, 1 is DAILY_AND_HOURLY, and 2 to 8 are HOURLY
     * for 0 to 6 days ago. For example, position 5 gets getDaysAgoDate(3), matching the
     * text_3_days_before tab. Only the hourly items get a date; the first two get null. Dates are
     * fixed at build time.
     */
    private List<Countable> buildGraphItems(PlayerInformationData player) {
        ArrayList<Countable> list = new ArrayList<>();
        list.add(new PlayerInfoGraphItem(SingleGraphFragment.GraphType.DAILY.toString(), null, player));
        list.add(new PlayerInfoGraphItem(SingleGraphFragment.GraphType.DAILY_AND_HOURLY.toString(), null, player));
        list.add(new PlayerInfoGraphItem(SingleGraphFragment.GraphType.HOURLY.toString(), AppUtils.getDaysAgoDate(0), player));
        list.add(new PlayerInfoGraphItem(SingleGraphFragment.GraphType.HOURLY.toString(), AppUtils.getDaysAgoDate(1), player));
        list.add(new PlayerInfoGraphItem(SingleGraphFragment.GraphType.HOURLY.toString(), AppUtils.getDaysAgoDate(2), player));
        list.add(new PlayerInfoGraphItem(SingleGraphFragment.GraphType.HOURLY.toString(), AppUtils.getDaysAgoDate(3), player));
        list.add(new PlayerInfoGraphItem(SingleGraphFragment.GraphType.HOURLY.toString(), AppUtils.getDaysAgoDate(4), player));
        list.add(new PlayerInfoGraphItem(SingleGraphFragment.GraphType.HOURLY.toString(), AppUtils.getDaysAgoDate(5), player));
        list.add(new PlayerInfoGraphItem(SingleGraphFragment.GraphType.HOURLY.toString(), AppUtils.getDaysAgoDate(6), player));
        return list;
    }

    private void updateDayLabels() {
        // With the time zone setting off, or a zero offset, each tab shows one day. Otherwise each
        // tab shows two short day labels joined by "/". text14Days is never relabelled here.
        int offset = AppUtils.getTimeZoneOffset();
        if (!PreferencesManager.isTimeZoneEnabled() || offset == 0) {

            textDaily.setText(FbApplication.getDataController().getString(R.string.graph_daily));
            textToday.setText(FbApplication.getDataController().getString(R.string.graph_today));
            textYesterday.setText(FbApplication.getDataController().getString(R.string.graph_yesterday));
            text2DaysBefore.setText(DateUtils.getDayLabel(2));
            text3DaysBefore.setText(DateUtils.getDayLabel(3));
            text4DaysBefore.setText(DateUtils.getDayLabel(4));
            text5DaysBefore.setText(DateUtils.getDayLabel(5));
            text6DaysBefore.setText(DateUtils.getDayLabel(6));
            return;
        }

        // With a time zone offset each tab spans two calendar days
        if (offset > 0) {
            String d6 = DateUtils.getShortDayLabel(6);
            String d5 = DateUtils.getShortDayLabel(5);
            String d4 = DateUtils.getShortDayLabel(4);
            String d3 = DateUtils.getShortDayLabel(3);
            String d2 = DateUtils.getShortDayLabel(2);
            String d1 = DateUtils.getShortDayLabel(1);
            String d0 = DateUtils.getShortDayLabel(0);
            String dm1 = DateUtils.getShortDayLabel(-1);
            textToday.setText(d0 + "/" + dm1);
            textYesterday.setText(d1 + "/" + d0);
            text2DaysBefore.setText(d2 + "/" + d1);
            text3DaysBefore.setText(d3 + "/" + d2);
            text4DaysBefore.setText(d4 + "/" + d3);
            text5DaysBefore.setText(d5 + "/" + d4);
            text6DaysBefore.setText(d6 + "/" + d5);
        } else {
            String d7 = DateUtils.getShortDayLabel(7);
            String d6 = DateUtils.getShortDayLabel(6);
            String d5 = DateUtils.getShortDayLabel(5);
            String d4 = DateUtils.getShortDayLabel(4);
            String d3 = DateUtils.getShortDayLabel(3);
            String d2 = DateUtils.getShortDayLabel(2);
            String d1 = DateUtils.getShortDayLabel(1);
            String d0 = DateUtils.getShortDayLabel(0);
            textToday.setText(d1 + "/" + d0);
            textYesterday.setText(d2 + "/" + d1);
            text2DaysBefore.setText(d3 + "/" + d2);
            text3DaysBefore.setText(d4 + "/" + d3);
            text4DaysBefore.setText(d5 + "/" + d4);
            text5DaysBefore.setText(d6 + "/" + d5);
            text6DaysBefore.setText(d7 + "/" + d6);
        }
        // textDaily is set after both offset branches because neither branch sets it.
        textDaily.setText(FbApplication.getDataController().getString(R.string.graph_daily));
    }

    /**
     * A horizontal manager plus LinearSnapHelper makes the list settle on one page at a time. This
     * keeps the first visible position used by the scroll listener close to the page in view.
     */
    private void setupRecycler() {
        graphAdapter = new ItemListAdapter();
        layoutManager = new LinearLayoutManager(recyclerPlayerInfo.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerPlayerInfo.setLayoutManager(layoutManager);
        recyclerPlayerInfo.addOnScrollListener(scrollListener);
        recyclerPlayerInfo.setAdapter(graphAdapter);
        new LinearSnapHelper().attachToRecyclerView(recyclerPlayerInfo);
    }

    /**
     * Requires setupRecycler to have run, since graphAdapter is used unchecked. New items replace
     * the old ones, so a range stored on the old page 0 by updateDateRange is not carried over.
     */
    public void bindPlayers(List<PlayerInformationData> players) {
        selectedPlayer = PlayerStatsUtil.findPlayerRecord(players, getPlayerIdFromIntent());
        graphAdapter.setItems(buildGraphItems(selectedPlayer));
        AppUtils.showPlayerCard(viewPlayer, selectedPlayer);
    }

    /**
     * Posts to the recycler so the range is applied on a later main-thread turn. It is called from
     * the scroll listener's already-posted runnable.
     */
    private void scheduleRange(int position) { recyclerPlayerInfo.post(() -> applyRange(position)); }
    /**
     * Only positions 0 to 8 have a tab. Any other position is ignored and leaves the previous
     * highlight in place.
     */
    private void applyRange(int position) {
        switch (position) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                applyGraphRange(position);
                break;
        }
    }
    /**
     * Seeds the picker from the label's own text in the display pattern. When parseDate gives
     * null, the current time is used. The picked date is written back in the same pattern and
     * paired with the other label parsed the same way, so both labels must keep that pattern for a
     * range to apply.
     */
    private void openDatePicker(boolean from) {
        Date initial = AppUtils.parseDate("MMM dd, yyyy", (from ? textFrom : textTo).getText().toString());
        if (initial == null) initial = new Date();
        AppUtils.showDatePicker(this, initial, new AppUtils.DatePickedListener() {
            @Override public void onDatePicked(Date date) {
                if (from) {
                    textFrom.setText(AppUtils.formatDate("MMM dd, yyyy", date));
                    Date toDate = AppUtils.parseDate("MMM dd, yyyy", textTo.getText().toString());
                    // If textTo does not parse, toDate is null and updateDateRange leaves page 0
                    // unchanged, even though the From label already shows the new date.
                    updateDateRange(date, toDate);
                } else {
                    textTo.setText(AppUtils.formatDate("MMM dd, yyyy", date));
                    Date fromDate = AppUtils.parseDate("MMM dd, yyyy", textFrom.getText().toString());
                    updateDateRange(fromDate, date);
                }
            }
        });
    }
    /**
     * Resets all nine tabs to the header colour, then colours the chosen one white in dark mode or
     * with graph_header_selected otherwise. Only the daily tab shows the zoom icon; every other
     * tab shows the time zone icon. An id outside the switch leaves every tab uncoloured and the
     * icons as they were.
     */
    private void highlightTab(int tabId) {
        int color = PreferencesManager.isDarkMode() ? R.color.white : R.color.graph_header_selected;
        textDaily.setTextColor(FbApplication.getDataController().getColor(R.color.graph_header_text));
        textToday.setTextColor(FbApplication.getDataController().getColor(R.color.graph_header_text));
        textYesterday.setTextColor(FbApplication.getDataController().getColor(R.color.graph_header_text));
        text2DaysBefore.setTextColor(FbApplication.getDataController().getColor(R.color.graph_header_text));
        text3DaysBefore.setTextColor(FbApplication.getDataController().getColor(R.color.graph_header_text));
        text4DaysBefore.setTextColor(FbApplication.getDataController().getColor(R.color.graph_header_text));
        text5DaysBefore.setTextColor(FbApplication.getDataController().getColor(R.color.graph_header_text));
        text6DaysBefore.setTextColor(FbApplication.getDataController().getColor(R.color.graph_header_text));
        text14Days.setTextColor(FbApplication.getDataController().getColor(R.color.graph_header_text));

        switch (tabId) {
            case R.id.text_daily:
                textDaily.setTextColor(FbApplication.getDataController().getColor(color));
                imageGraphZoom.setVisibility(View.VISIBLE);
                imageGraphTimezone.setVisibility(View.GONE);
                break;
            case R.id.text_today:
                textToday.setTextColor(FbApplication.getDataController().getColor(color));
                imageGraphZoom.setVisibility(View.GONE);
                imageGraphTimezone.setVisibility(View.VISIBLE);
                break;
            case R.id.text_yesterday:
                textYesterday.setTextColor(FbApplication.getDataController().getColor(color));
                imageGraphZoom.setVisibility(View.GONE);
                imageGraphTimezone.setVisibility(View.VISIBLE);
                break;
            case R.id.text_2_days_before:
                text2DaysBefore.setTextColor(FbApplication.getDataController().getColor(color));
                imageGraphZoom.setVisibility(View.GONE);
                imageGraphTimezone.setVisibility(View.VISIBLE);
                break;
            case R.id.text_3_days_before:
                text3DaysBefore.setTextColor(FbApplication.getDataController().getColor(color));
                imageGraphZoom.setVisibility(View.GONE);
                imageGraphTimezone.setVisibility(View.VISIBLE);
                break;
            case R.id.text_4_days_before:
                text4DaysBefore.setTextColor(FbApplication.getDataController().getColor(color));
                imageGraphZoom.setVisibility(View.GONE);
                imageGraphTimezone.setVisibility(View.VISIBLE);
                break;
            case R.id.text_5_days_before:
                text5DaysBefore.setTextColor(FbApplication.getDataController().getColor(color));
                imageGraphZoom.setVisibility(View.GONE);
                imageGraphTimezone.setVisibility(View.VISIBLE);
                break;
            case R.id.text_6_days_before:
                text6DaysBefore.setTextColor(FbApplication.getDataController().getColor(color));
                imageGraphZoom.setVisibility(View.GONE);
                imageGraphTimezone.setVisibility(View.VISIBLE);
                break;
            case R.id.text_14_days:
                text14Days.setTextColor(FbApplication.getDataController().getColor(color));
                imageGraphZoom.setVisibility(View.GONE);
                imageGraphTimezone.setVisibility(View.VISIBLE);
                break;
        }
    }
    /**
     * The tab strip is always made visible. The From/To range row shows only on page 0, the one
     * page that updateDateRange writes to.
     */
    private void applyGraphRange(int position) {
        layoutGraphTabs.setVisibility(View.VISIBLE);
        switch (position) {
            case 0: layoutGraphRanges.setVisibility(View.VISIBLE); highlightTab(R.id.text_daily); break;
            case 1: layoutGraphRanges.setVisibility(View.GONE); highlightTab(R.id.text_14_days); break;
            case 2: layoutGraphRanges.setVisibility(View.GONE); highlightTab(R.id.text_today); break;
            case 3: layoutGraphRanges.setVisibility(View.GONE); highlightTab(R.id.text_yesterday); break;
            case 4: layoutGraphRanges.setVisibility(View.GONE); highlightTab(R.id.text_2_days_before); break;
            case 5: layoutGraphRanges.setVisibility(View.GONE); highlightTab(R.id.text_3_days_before); break;
            case 6: layoutGraphRanges.setVisibility(View.GONE); highlightTab(R.id.text_4_days_before); break;
            case 7: layoutGraphRanges.setVisibility(View.GONE); highlightTab(R.id.text_5_days_before); break;
            case 8: layoutGraphRanges.setVisibility(View.GONE); highlightTab(R.id.text_6_days_before); break;
        }
    }

    /**
     * Both ends are needed, so a null from a failed parse drops the update. Only page 0 takes a
     * range; it is cast to PlayerInfoGraphItem because buildGraphItems put one there. Does nothing
     * while the list is empty, for example before bindPlayers.
     */
    public void updateDateRange(Date fromDate, Date toDate) {
        if (fromDate == null || toDate == null) { return;
        }
        if (graphAdapter.getItemCount() > 0) {
            ((PlayerInfoGraphItem)graphAdapter.getItem(0)).setRangeFrom(fromDate);
            ((PlayerInfoGraphItem)graphAdapter.getItem(0)).setRangeTo(toDate);
            graphAdapter.notifyItemChanged(0);
        }
    }
    /**
     * Converts yyyy-MM-dd input into the MMM dd, yyyy display form that openDatePicker parses
     * back. A null argument leaves that label as it is. Only the labels change here; page 0 gets a
     * range only through updateDateRange.
     */
    public void setDateRangeText(String from, String to) {
        if (from != null) {
            textFrom.setText(AppUtils.formatDate("MMM dd, yyyy", AppUtils.parseDate("yyyy-MM-dd", from)));
        }
        if (to != null) {
            textTo.setText(AppUtils.formatDate("MMM dd, yyyy", AppUtils.parseDate("yyyy-MM-dd", to)));
        }
    }

}
