/*
 * Shows up to three players as cards above a tabbed comparison pager, keeping each slot's player
 * and its chem style, value and limit in fields that outlive the view. Through the
 * ComparisonThreeView methods it answers lookups by card position 1 to 3 and accepts chem styles,
 * stat lists, prices and a global chemistry. Each change updates the player, redraws its card
 * through bindCard where needed, and passes all three players to the pager adapter in
 * refreshPagerFragments. Slot one is set with setPlayer1; slots two and three are filled by
 * tapping a card, which posts a PlayerSelectEvent whose answer onPlayerSelected routes by
 * pendingCardId.
 */
package com.renvevan.mvp.comparison_three;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.ChemStyleModel;
import com.renvevan.mvp.cardview.CardViewData;
import com.renvevan.mvp.cardview.CommonPitchCardView;
import com.renvevan.utils.Utils;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.taltator.addapptr.FixedSizeFrameLayout;

import java.util.List;

import app.core.AppBarOffsetListener;
import app.core.BaseFragment;
import app.core.CardItem;
import app.core.ChemistryHelper;
import app.core.PathStat;
import app.core.PlayerFullCardSizesNew;
import app.core.PlayerInformationData;
import app.core.PlayerSelectEvent;
import app.core.PlayerStatsUtil;
import common.ChemistryFormatter;
import common.ComparisonThreePresenter;
import common.ComparisonThreeView;
import x.EventDispatcher;
import common.PitchCardBinder;
import app.core.ScreenEvent;
import x.ThemeUtils;

public class ComparisonThreeFragmentToBeDeleted extends BaseFragment implements ComparisonThreeView {

    private String[] tabTitles;
    protected ComparisonPagerAdapter pagerAdapter;
    @Bind(R.id.card_player1)
    CommonPitchCardView playerCard1;
    @Bind(R.id.card_player2)
    CommonPitchCardView playerCard2;
    @Bind(R.id.card_player3)
    CommonPitchCardView playerCard3;
    @Bind(R.id.card_player3_pressed)
    CommonPitchCardView playerCard3Pressed;
    @Bind(R.id.card_player2_pressed)
    CommonPitchCardView playerCard2Pressed;
    @Bind(R.id.card_chem_1)
    View cardChem1;
    @Bind(R.id.card_chem_2)
    View cardChem2;
    @Bind(R.id.card_delete_2)
    View cardDelete2;
    @Bind(R.id.card_chem_3)
    View cardChem3;
    @Bind(R.id.card_delete_3)
    View cardDelete3;
    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.layout_names)
    ViewGroup layoutNames;
    @Bind(R.id.text_name_1)
    TextView textName1;
    @Bind(R.id.text_name_2)
    TextView textName2;
    @Bind(R.id.text_name_3)
    TextView textName3;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_ads)
    ViewGroup layoutAds;
    @Bind(R.id.layout_ad_addapptr)
    ViewGroup layoutAdAddaptr;
    @Bind(R.id.layout_ad_admob)
    AdView layoutListAdAdmob;
    private boolean ready = false;
    private FixedSizeFrameLayout bannerLayout = null;
    private PlayerInformationData player1, player2, player3;
    /**
     * Holds the view id of the card whose slot the next onPlayerSelected fills; it starts at 0,
     * which matches no case, so a selection arriving before any card tap is dropped.
     */
    private int pendingCardId;
    /**
     * Per-slot chem state by card position: a null style means no boosts are applied, and values
     * start at 100 and limits at 10, the same numbers the getters return for an unknown position.
     */
    private ChemStyleModel chemStyle1 = null;
    private ChemStyleModel chemStyle2 = null;
    private ChemStyleModel chemStyle3 = null;
    private int chemValue1 = 100;
    private int chemValue2 = 100;
    private int chemValue3 = 100;
    private int chemLimit1 = 10;
    private int chemLimit2 = 10;
    private int chemLimit3 = 10;
    /**
     * Shared card-size settings fetched in onCreate; bindCard rewrites its style id on every call,
     * so the most recently bound card's style id is the one left applied.
     */
    private PlayerFullCardSizesNew settings;

    ComparisonThreePresenter presenter = new ComparisonThreePresenter();
    /**
     * Shows the names row only while the app bar is fully collapsed and hides it when fully
     * expanded, telling the presenter about each; any other state leaves visibility unchanged.
     */
    private AppBarOffsetListener appBarOffsetListener = new AppBarOffsetListener(5) {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state) {
            switch (state) {
                case EXPANDED:
                    presenter.onAppBarExpanded();
                    layoutNames.setVisibility(View.INVISIBLE);
                    break;

                case COLLAPSED:
                    presenter.onAppBarCollapsed();
                    layoutNames.setVisibility(View.VISIBLE);
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Passes a light and a dark resource for each themed view to ThemeUtils, which finds children
     * under layoutMain by id, so it needs the bound layout and runs from onCreateView after
     * binding.
     */
    public void applyTheme() {
        ThemeUtils.applyBackgroundColor(layoutMain, R.color.bg_main_light, R.color.bg_main_dark);
        ThemeUtils.applyChildBackgroundColor(layoutMain, R.id.app_bar_layout, R.color.bg_main_light, R.color.bg_main_dark);
        ThemeUtils.applyChildBackgroundDrawable(layoutMain, R.id.card_chem_1, R.drawable.bg_player_tab_btn_selector, R.drawable.bg_player_tab_btn_selector_dark);
        ThemeUtils.applyChildBackgroundDrawable(layoutMain, R.id.card_chem_2, R.drawable.bg_player_tab_btn_selector, R.drawable.bg_player_tab_btn_selector_dark);
        ThemeUtils.applyChildBackgroundDrawable(layoutMain, R.id.card_chem_3, R.drawable.bg_player_tab_btn_selector, R.drawable.bg_player_tab_btn_selector_dark);
        ThemeUtils.applyChildTextColor(layoutMain, R.id.text_name_1, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.applyChildTextColor(layoutMain, R.id.text_name_2, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.applyChildTextColor(layoutMain, R.id.text_name_3, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.applyTabTextColor(layoutMain, R.id.tabs, R.color.text_tabs_light, R.color.text_tabs_dark);
        ThemeUtils.applyTabIndicatorColor(layoutMain, R.id.tabs, R.color.text_tabs_light, R.color.text_tabs_dark);
    }

    @Override
    public PlayerInformationData getPlayer1() {
        return player1;
    }

    @Override
    public int getChemLimit(int cardPosition) {
        switch (cardPosition) {
            case 1:
                return chemLimit1;
            case 2:
                return chemLimit2;
            case 3:
                return chemLimit3;
            default:
                return 10;
        }
    }

    @Override
    public void onPlayerSelected(PlayerInformationData playerItem) {
        // After a tap on card two, pendingCardId is R.id.card_player2, so the chosen player goes
        // to slot two with that slot's kept style, value and limit applied before the card is
        // redrawn. Any other id, including 0, changes nothing. pendingCardId is not reset, so a
        // later selection without a new tap fills the same slot again.
        switch (pendingCardId) {
            case R.id.card_player2:
                player2 = playerItem;
                applyChemStyle(player2, chemStyle2, chemValue2, chemLimit2);
                bindCard(playerCard2, player2, chemStyle2);
                break;
            case R.id.card_player3:
                player3 = playerItem;
                applyChemStyle(player3, chemStyle3, chemValue3, chemLimit3);
                bindCard(playerCard3, player3, chemStyle3);
                break;
        }
    }

    @Override
    public void updatePlayerStats(String dataId, List<PathStat> playerStats) {
        // Matches by id across all three slots, so a player held in two slots gets the ratings in
        // both; the cards are not redrawn, and only the pager receives the players again.
        PlayerInformationData[] players = new PlayerInformationData[]{player1, player2, player3};
        for (int i = 0; i < players.length; i++) {
            PlayerInformationData player = players[i];
            if (player != null) {
                if (player.getId().equals(dataId)) {
                    player.setRenvevanRatings(playerStats);
                }
            }
        }
        refreshPagerFragments();
    }

    @Override
    public String getTitle() {
        return FbApplication.getInstance().getStringResource(R.string.comparison_three_title);
    }

    @Override
    public void onScreenReady() {
    }

    @Override
    public boolean shouldShowAds() {
        return true;
    }

    @Override
    public String getPageName() {
        return getTitle();
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public void setAllChemistry(int chemistry) {
        // Sets the same chemistry on each filled slot and skips empty ones; card views are not
        // redrawn, only the pager is refreshed.
        PlayerInformationData[] players = new PlayerInformationData[]{player1, player2, player3};
        for (int i = 0; i < players.length; i++) {
            PlayerInformationData player = players[i];
            if (player != null) {
                player.setSelectedPlayerChem(chemistry);
            }
        }
        refreshPagerFragments();
    }

    @Override
    public int getChemValue(int cardPosition) {
        // Positions outside 1 to 3 return 100, matching the initial value of every slot.
        switch (cardPosition) {
            case 1:
                return chemValue1;
            case 2:
                return chemValue2;
            case 3:
                return chemValue3;
            default:
                return 100;
        }
    }

    @Override
    public void setChemStyle(ChemStyleModel chemStyle, int value, int limit, int cardPosition) {
        switch (cardPosition) {
            case 1:
                chemStyle1 = chemStyle;
                chemValue1 = value;
                chemLimit1 = limit;
                applyChemStyle(player1, chemStyle1, chemValue1, chemLimit1);
                bindCard(playerCard1, player1, chemStyle1);
                break;
            case 2:
                chemStyle2 = chemStyle;
                chemValue2 = value;
                chemLimit2 = limit;
                applyChemStyle(player2, chemStyle2, chemValue2, chemLimit2);
                bindCard(playerCard2, player2, chemStyle2);
                break;
            case 3:
                chemStyle3 = chemStyle;
                chemValue3 = value;
                chemLimit3 = limit;
                applyChemStyle(player3, chemStyle3, chemValue3, chemLimit3);
                bindCard(playerCard3, player3, chemStyle3);
                break;
        }
    }

    @Override
    public ComparisonThreePresenter getPresenter() {
        return presenter;
    }

    /**
     * Replaces slot one and redraws its card and the names and buttons; it reads the bound views,
     * so it needs onCreateView to have run.
     */
    public void setPlayer1(PlayerInformationData player) {
        player1 = player;
        bindCard(playerCard1, player1, chemStyle1);
        refreshPlayerViews();
    }

    /**
     * Looks up the card design for the player's rare type and rating, sets the shared settings
     * style from ChemistryFormatter's special-version check, builds colors, gradient and image
     * into a CardViewData, and hands it all to PitchCardBinder. A null player or no matching card
     * returns before anything changes, leaving the view as it was. Rare type and rating are parsed
     * as ints, so a non-numeric string throws NumberFormatException.
     */
    protected void bindCard(CommonPitchCardView cardView, PlayerInformationData player, ChemStyleModel chemStyle) {
        if (player == null) {
            return;
        }

        CardItem card = FbApplication.getInstance().getCardItem(Integer.parseInt(player.getRareType()),
                Integer.parseInt(player.getPlayerRating()));
        if (card == null) {
            return;
        }

        CardItem.Style cardStyle = card.getStyle();
        CardViewData appearance;
        // The style id is set and applied before appearance is built because appearance is
        // constructed with this same settings object.
        if (ChemistryFormatter.isSpecialVersion(Integer.parseInt(player.getRareType()))) {
            settings.setStyleId(876);
            settings.apply();
        } else {
            settings.setStyleId(339);
            settings.apply();
        }
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse; the
        // gradient is passed only when the style declares one, otherwise null.
        appearance = new CardViewData(
                null,
                Color.parseColor(cardStyle.getPrimaryColor()),
                Color.parseColor(cardStyle.getSecondaryColor()),
                Color.parseColor(cardStyle.getTertiaryColor()),
                Utils.parseColorString(cardStyle.getAccentColor()),
                cardStyle.hasGradient() ? cardStyle.getGradient() : null,
                FbApplication.getInstance().getCardImageUrl(card.getName()),
                settings);

        cardView.setBadge(player.getRankId());
        cardView.setRareTypeLogos(card.getLogos());
        new PitchCardBinder(cardView,
                appearance,
                ChemistryFormatter.getDisplayRating(player),
                null,
                null,
                player.getPlayerRating(),
                player.getPlayerPosition(),
                player.getName(),
                player.getClubImage(),
                player.getNationImage(),
                ChemistryHelper.getBaseChemStats(player),
                ChemistryHelper.getChemStats(player),
                chemStyle,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                0
        ).bind();
        // Any card redraw also refreshes the names row, the chem and delete buttons and the pager,
        // so callers of bindCard need not do so.
        refreshPlayerViews();
        refreshPagerFragments();
    }

    @OnClick(R.id.card_chem_1)
    public void onChem1() {
        // An empty slot ignores the tap; otherwise the presenter is asked for styles for position
        // 1, given that player's position.
        if (player1 == null) {
            return;
        }
        presenter.showChemStyles(1, player1.getPlayerPosition());
    }

    @OnClick(R.id.card_chem_2)
    public void onChem2() {
        if (player2 == null) {
            return;
        }
        presenter.showChemStyles(2, player2.getPlayerPosition());
    }

    @OnClick(R.id.card_chem_3)
    public void onChem3() {
        if (player3 == null) {
            return;
        }
        presenter.showChemStyles(3, player3.getPlayerPosition());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A screen event is posted once per fragment creation, not per view creation.
        EventDispatcher.post(new ScreenEvent(getScreenName()));
        // Fetched here rather than in onCreateView so it is ready before any bindCard call in
        // every later view creation.
        settings = PlayerFullCardSizesNew.getInstance(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.screen_comparison_three, container, false);
        ButterKnife.bind(this, rootView);

        // The pager is built before any card is bound so the refreshes inside bindCard reach an
        // existing adapter.
        setupViewPager();
        setupClickListeners();

        // The presenter is attached before setupAppBar, which receives it.
        presenter.attach(this);
        applyTheme();
        setupAppBar(appBarLayout, presenter);
        // Rebinding from the fields restores all three cards when the view is recreated, since
        // player and chem state survive onDestroyView.
        setPlayer1(player1);
        bindCard(playerCard2, player2, chemStyle2);
        bindCard(playerCard3, player3, chemStyle3);

        onScreenReady();
        return rootView;
    }

    private void setupViewPager() {
        // Five titles, in the order passed to the adapter.
        tabTitles = new String[5];
        tabTitles[0] = FbApplication.getInstance().getStringResource(R.string.comparison_three_stats);
        tabTitles[1] = FbApplication.getInstance().getStringResource(R.string.comparison_three_rpp);
        tabTitles[2] = FbApplication.getInstance().getStringResource(R.string.comparison_three_pgp);
        tabTitles[3] = FbApplication.getInstance().getStringResource(R.string.comparison_three_info);
        tabTitles[4] = FbApplication.getInstance().getStringResource(R.string.comparison_three_price);
        // A new adapter is built on each view creation, seeded with the players held at that
        // moment; the child fragment manager makes the pages belong to this fragment.
        pagerAdapter = new ComparisonPagerAdapter(getChildFragmentManager(), tabTitles, player1, player2, player3);
        viewPager.setAdapter(pagerAdapter);
        tabs.setupWithViewPager(viewPager);
    }

    private void setupClickListeners() {
        // The pressed overlay shows for 300 ms before the selection event fires; pendingCardId is
        // set inside the delayed runnable, just before posting, so onPlayerSelected knows which
        // slot to fill. Card one gets no such listener, so slot one changes only through
        // setPlayer1.
        playerCard2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playerCard2Pressed.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        playerCard2Pressed.setVisibility(View.GONE);
                        pendingCardId = R.id.card_player2;
                        EventDispatcher.post(new PlayerSelectEvent());
                    }
                }, 300);
            }
        });

        playerCard3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playerCard3Pressed.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        playerCard3Pressed.setVisibility(View.GONE);
                        pendingCardId = R.id.card_player3;
                        EventDispatcher.post(new PlayerSelectEvent());
                    }
                }, 300);
            }
        });

        // Registered on the newly bound app bar each time the view is created.
        appBarLayout.addOnOffsetChangedListener(appBarOffsetListener);
    }

    @OnClick(R.id.card_delete_2)
    public void onDeletePlayer2() {
        // Empties slot two and its card, hides its buttons and clears its name; the slot's chem
        // style, value and limit are kept, so the next player selected for slot two has them
        // applied.
        playerCard2.setEmpty(true);
        player2 = null;
        refreshPlayerViews();
        refreshPagerFragments();
    }

    @OnClick(R.id.card_delete_3)
    public void onDeletePlayer3() {
        playerCard3.setEmpty(true);
        player3 = null;
        refreshPlayerViews();
        refreshPagerFragments();
    }

    private void refreshPlayerViews() {
        // Chem buttons show only for filled slots, and delete buttons only for filled slots two
        // and three.
        cardChem1.setVisibility(player1 == null ? View.GONE : View.VISIBLE);
        cardChem2.setVisibility(player2 == null ? View.GONE : View.VISIBLE);
        cardDelete2.setVisibility(player2 == null ? View.GONE : View.VISIBLE);
        cardChem3.setVisibility(player3 == null ? View.GONE : View.VISIBLE);
        cardDelete3.setVisibility(player3 == null ? View.GONE : View.VISIBLE);

        // An empty slot shows an empty name rather than keeping the previous one.
        textName1.setText(player1 != null ? player1.getName() : "");
        textName2.setText(player2 != null ? player2.getName() : "");
        textName3.setText(player3 != null ? player3.getName() : "");
    }

    private void applyChemStyle(PlayerInformationData player, ChemStyleModel chemStyle, int chemValue, int chemLimit) {
        // An empty slot is skipped; otherwise a style computes boosts from its key, value, limit
        // and the player's stat groups, goalkeeper flag and year, while a null style clears the
        // styled stats.
        if (player == null) {
            return;
        }
        player.setStyledStats(chemStyle != null ? PlayerStatsUtil.computeStatBoosts(chemStyle.getKey(), chemValue, chemLimit, player.getActiveStatGroups(), player.isGoalkeeper(), player.getYear()) : null);
    }

    private void refreshPagerFragments() {
        // The adapter is null until the first onCreateView, so earlier changes only update the
        // fields, and the adapter constructor picks them up later.
        if (pagerAdapter != null) {
            pagerAdapter.setPlayers(player1, player2, player3);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the presenter link ends here; players and chem state stay in the fields for the
        // next onCreateView.
        presenter.detach();
    }

    @Override
    public ChemStyleModel getChemStyle(int cardPosition) {
        // Returns null both for an unknown position and for a slot with no style chosen.
        switch (cardPosition) {
            case 1:
                return chemStyle1;
            case 2:
                return chemStyle2;
            case 3:
                return chemStyle3;
            default:
                return null;
        }
    }

    @Override
    public void updatePlayerDetails(String dataId, String price, String price360) {
        // Uses the same id matching as updatePlayerStats: price goes to setPsLcPrice and price360
        // to setXboxLcPrice on every slot holding that id, and then the pager refreshes.
        PlayerInformationData[] players = new PlayerInformationData[]{player1, player2, player3};
        for (int i = 0; i < players.length; i++) {
            PlayerInformationData player = players[i];
            if (player != null) {
                if (player.getId().equals(dataId)) {
                    player.setPsLcPrice(price);
                    player.setXboxLcPrice(price360);
                }
            }
        }
        refreshPagerFragments();
    }
}
