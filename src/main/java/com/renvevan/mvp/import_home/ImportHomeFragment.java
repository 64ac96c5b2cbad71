/*
 * Shows a club's import summary screen: totals, a match record, item counts and a tab pager, or an
 * import prompt when no summary exists. onCreate builds the tab titles and pager adapter, and
 * onCreateView binds views, attaches tabs and then starts the presenter, which reports results
 * back through updateSummary. Clicks on the import layout and back presses are passed to that
 * presenter. Tab title colours follow the selection through a listener that is added once the
 * custom tab views are in place.
 */
package com.renvevan.mvp.import_home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.Locale;

import lombok.Getter;

import app.core.AppServices;
import app.core.BaseFragment;
import core.ClubImportResponse;
import core.ImportHomePagerAdapter;
import core.ImportHomePresenter;
import core.ImportHomeView;
import app.core.ScreenContract;
import app.core.ScreenEvent;
import app.core.ViewUtils3;

public class ImportHomeFragment extends BaseFragment implements ImportHomeView, ScreenContract {

    /**
     * These fields are filled by ButterKnife.bind in onCreateView, so they are null before that
     * call.
     */
    @Bind(R.id.image_bg) ImageView imageBg;
    @Bind(R.id.image_pager_bg) ImageView imagePagerBg;
    @Bind(R.id.tabs) TabLayout tabs;
    @Bind(R.id.pager) ViewPager pager;
    @Bind(R.id.app_bar_layout) AppBarLayout appBarLayout;
    @Bind(R.id.text_total) TextView textTotal;
    @Bind(R.id.text_coins) TextView textCoins;
    @Bind(R.id.text_record) TextView textRecord;
    @Bind(R.id.text_trophies) TextView textTrophies;
    @Bind(R.id.text_players) TextView textPlayers;
    @Bind(R.id.text_consumables) TextView textConsumables;
    @Bind(R.id.text_tradepile) TextView textTradepile;
    @Bind(R.id.text_total_items) TextView textTotalItems;
    @Bind(R.id.image_import_club) ImageView imageImportClub;
    @Bind(R.id.layout_import_club) ViewGroup layoutImport;
    @Bind(R.id.text_players_count) TextView textPlayersCount;
    @Bind(R.id.text_screen_title) TextView textScreenTitle;

    /**
     * The presenter is created with the fragment and lives across view re-creation, and it is
     * attached and detached around each view lifetime.
     */
    @Getter private ImportHomePresenter tracker = new ImportHomePresenter();

    /**
     * The same title array feeds the pager adapter and the custom tab labels in setupTabs.
     */
    private String[] tabTitles;
    private ImportHomePagerAdapter pagerAdapter;

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public void updateSummary(ClubImportResponse userStats) {
        // With no summary, only the import prompt is shown and the method returns early, so every
        // stat view keeps whatever text it already had.
        if (userStats.getClubSummary() == null) {
            layoutImport.setVisibility(View.VISIBLE);
            return;
        } else {
            layoutImport.setVisibility(View.GONE);
        }

        try {
            // The total is coins plus total items, grouped with US commas, for example 1200000 +
            // 34567 becomes "1,234,567".
            int total = userStats.getClubSummary().getCoins() + userStats.getClubSummary().getTotalItems();
            textTotal.setText(String.format(Locale.US, "%,d", total));
        } catch (NumberFormatException e) {
            textCoins.setText(userStats.getClubSummary().getCoins());
        }

        try {
            int coins = userStats.getClubSummary().getCoins();
            textCoins.setText(String.format(Locale.US, "%,d", coins));
        } catch (NumberFormatException e) {
            textCoins.setText(userStats.getClubSummary().getCoins());
        }

        // The record joins wins, draws and losses with dashes, for example 10, 2 and 3 become
        // "10-2-3".
        String record = userStats.getClubSummary().getWins() + "-" + userStats.getClubSummary().getDraws() + "-"
                + userStats.getClubSummary().getLosses();
        textRecord.setText(record);
        textTrophies.setText(userStats.getClubSummary().getTrophies());

        try {
            // The player count arrives as text: "1500" is shown as "1,500", and text that does not
            // parse is shown unchanged by the catch branch.
            int players = Integer.parseInt(userStats.getClubSummary().getPlayers());
            textPlayers.setText(String.format(Locale.US, "%,d", players));
        } catch (NumberFormatException e) {
            textPlayers.setText(userStats.getClubSummary().getPlayers());
        }

        try {
            int consumables = Integer.parseInt(userStats.getClubSummary().getConsumables());
            textConsumables.setText(String.format(Locale.US, "%,d", consumables));
        } catch (NumberFormatException e) {
            textConsumables.setText(userStats.getClubSummary().getConsumables());
        }

        try {
            int tradepile = Integer.parseInt(userStats.getClubSummary().getTradepile());
            textTradepile.setText(String.format(Locale.US, "%,d", tradepile));
        } catch (NumberFormatException e) {
            textTradepile.setText(userStats.getClubSummary().getTradepile());
        }

        try {
            int players = userStats.getClubSummary().getTotalItems();
            textTotalItems.setText(String.format(Locale.US, "%,d", players));
        } catch (NumberFormatException e) {
            textTotalItems.setText(userStats.getClubSummary().getTotalItems());
        }


        // A missing players count is shown as a dash rather than as empty text.
        if (userStats.getClubSummary().getPlayersCount() == null) {
            textPlayersCount.setText("-");
        } else {
            textPlayersCount.setText(userStats.getClubSummary().getPlayersCount());
        }
    }

    /**
     * This fixed English title is the name sent with the ScreenEvent in onCreate.
     */
    @Override
    public String getTitle2() {
        return "Import Home";
    }

    /**
     * The localized title comes from resources and is shown in the screen's title view.
     */
    @Override
    public String getPageName() {
        return FbApplication.getDataController().getStringFromRes(R.string.import_home_title);
    }

    /**
     * Back handling is left entirely to the presenter, whose result is returned to the caller
     * unchanged.
     */
    @Override
    public boolean onBackPressed() {
        return tracker.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppServices.register(new ScreenEvent(getTitle2()));
        tabTitles = FbApplication.getDataController().getStringArrayFromRes(R.array.import_home_tabs);
        // The adapter uses the child fragment manager, so the pages are owned by this fragment,
        // and it must exist before onCreateView hands it to the pager.
        pagerAdapter = new ImportHomePagerAdapter(getChildFragmentManager(), tabTitles);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_import_home, container, false);
        // Binding has to come before every field access below, since the view fields are null
        // until this call.
        ButterKnife.bind(this, view);

        ViewUtils3.applyBackgroundColor(imagePagerBg, R.color.bg_solid_dark_common);
        ViewUtils3.applyBackgroundColor(imageBg, R.color.bg_solid_dark_common);

        imageImportClub.setImageBitmap(FbApplication.getDataController().getBitmapByName("import_club_bg"));

        pager.setAdapter(pagerAdapter);
        // setupWithViewPager creates the tabs from the pager's adapter, so setupTabs has to run
        // after it or it would find no tabs to decorate.
        tabs.setupWithViewPager(pager);
        setupTabs();

        textScreenTitle.setText(getPageName());

        setupAppBarListener(appBarLayout, tracker, 1);

        // The view is attached before loadData so that results delivered through updateSummary
        // have a view to reach.
        tracker.attachView(this);
        tracker.loadData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching here matches the attach in onCreateView, so the presenter stops calling a view
        // whose bound fields belong to the view being torn down.
        tracker.detachView();
    }

    @OnClick(R.id.layout_import_club)
    public void onImportClub() {
        tracker.importClub();
    }

    /**
     * Replaces each tab's default look with an inflated custom view and keeps the title colours in
     * step with the selection.
     */
    private void setupTabs() {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Each tab view is inflated with no parent, because setCustomView attaches it to the
            // tab afterwards.
            ViewGroup tabView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.import_home_tab, null);
            TextView title = tabView.findViewById(R.id.text_title);
            title.setText(tabTitles[i]);

            // Only the first tab starts in the active colour, to match the pager opening on its
            // first page.
            if (i == 0) {
                applyActiveTabColor(tabView);
            } else {
                applyInactiveTabColor(tabView);
            }

            tabs.getTabAt(i).setCustomView(tabView);
        }

        // Selection changes recolour just the two tabs involved, relying on every tab having the
        // custom view set in the loop above.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                applyActiveTabColor(tab.getCustomView());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                applyInactiveTabColor(tab.getCustomView());
            }

            // Reselecting a tab keeps its active colour, so nothing needs to change.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Both colour helpers look up the title by id inside the given tab view, so they only work on
     * views inflated from the custom tab layout.
     */
    private void applyActiveTabColor(View tabView) {
        TextView title = tabView.findViewById(R.id.text_title);
        title.setTextColor(FbApplication.getDataController().getColorFromRes(R.color.market_text_color));
    }

    private void applyInactiveTabColor(View tabView) {
        TextView title = tabView.findViewById(R.id.text_title);
        title.setTextColor(FbApplication.getDataController().getColorFromRes(R.color.market_text_inactive_color));
    }
}
