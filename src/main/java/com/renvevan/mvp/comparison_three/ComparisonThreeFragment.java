/*
 * Shows up to three player cards side by side, with tabbed pages below that receive the same three
 * players. Slot 1 is set through setPlayer1; tapping card 2 or 3 records that card's id in
 * pressedViewId and posts a PlayerSelectEvent, and setPlayer then fills the recorded slot. Each
 * slot keeps its own chemistry style, rating and level, which setChemStyle stores before
 * recomputing styled stats in applyChemStyle and redrawing through bindCard. Every player change
 * ends in refreshPagerAdapter. The presenter is attached in onCreateView and detached in
 * onDestroyView.
 */
package com.renvevan.mvp.comparison_three;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.EventBus;
import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.ChemStyleModel;
import app.core.CardItem;
import app.core.PathStat;
import app.core.PlayerInformationData;
import com.renvevan.mvp.cardview.CardViewData;
import com.renvevan.mvp.cardview.CommonPitchCardView;
import com.renvevan.mvp.cardview.player.PlayerCardRenderer;
import app.core.ScreenViewEvent;
import app.core.PlayerSelectEvent;
import app.core.AppBarOffsetListener;
import app.core.BaseFragment;
import app.core.ChemistryHelper;
import app.core.PlayerStatsUtil;
import common.ChemistryFormatter;
import x.ThemeUtils;
import app.core.PlayerFullCardSizesNew;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class ComparisonThreeFragment extends BaseFragment implements ComparisonView {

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
    @Bind(R.id.layout_ad_adaptr)
    ViewGroup layoutAdAddaptr;
    @Bind(R.id.layout_ads)
    ViewGroup layoutAds;
    @Bind(R.id.layout_list_ad)
    AdView layoutListAdAdmob;

    @Bind(R.id.player_card_1)
    CommonPitchCardView playerCard1;

    @Bind(R.id.player_card_2)
    CommonPitchCardView playerCard2;

    @Bind(R.id.player_card_2_pressed)
    CommonPitchCardView playerCard2Pressed;

    @Bind(R.id.player_card_3)
    CommonPitchCardView playerCard3;

    @Bind(R.id.player_card_3_pressed)
    CommonPitchCardView playerCard3Pressed;

    @Bind(R.id.tabs)
    TabLayout tabs;

    @Bind(R.id.view_pager)
    ViewPager viewPager;

    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    @Bind(R.id.layout_names)
    ViewGroup layoutNames;

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    @Bind(R.id.text_name_1)
    TextView textName1;

    @Bind(R.id.text_name_2)
    TextView textName2;

    @Bind(R.id.text_name_3)
    TextView textName3;

    /**
     * Null until setupViewPager runs, which is why refreshPagerAdapter checks it.
     */
    protected ComparisonPagerAdapter pagerAdapter;
    private String[] tabTitles;
    /**
     * Any slot may be null, meaning empty; updateNameLabels then hides that slot's chemistry and
     * delete views.
     */
    private PlayerInformationData player1;
    private PlayerInformationData player2;
    private PlayerInformationData player3;
    private ChemStyleModel chemStyle1 = null;
    private ChemStyleModel chemStyle2 = null;
    private ChemStyleModel chemStyle3 = null;

    /**
     * These defaults match what getRating and getLevel return for an unknown position.
     */
    private int rating1 = 100;
    private int rating2 = 100;
    private int rating3 = 100;
    private int level1 = 10;
    private int level2 = 10;
    private int level3 = 10;

    ComparisonPresenter presenter = new ComparisonPresenter();

    /**
     * Holds R.id.player_card_2 or R.id.player_card_3 after a tap; before any tap it is 0, and
     * setPlayer then ignores the player it gets.
     */
    private int pressedViewId;
    /**
     * Obtained in onCreate; bindCard sets a style id on this one shared helper and passes it into
     * every card's render data, so no card can be bound before onCreate.
     */
    private PlayerFullCardSizesNew cardSizeHelper;

    /**
     * Names are shown only while the app bar is collapsed; INVISIBLE keeps their space while
     * expanded. States other than EXPANDED and COLLAPSED leave visibility unchanged.
     */
    private AppBarOffsetListener offsetListener = new AppBarOffsetListener(5) {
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
            }

        }
    };

    /**
     * The adapter is built with the players present at this moment, and later changes reach it
     * only through refreshPagerAdapter. It must run after ButterKnife.bind, since it uses
     * viewPager and tabs.
     */
    private void setupViewPager() {
        tabTitles = new String[5];
        tabTitles[0] = FbApplication.getInstance().getStringResource(2131886527);
        tabTitles[1] = FbApplication.getInstance().getStringResource(2131886525);
        tabTitles[2] = FbApplication.getInstance().getStringResource(2131886523);
        tabTitles[3] = FbApplication.getInstance().getStringResource(2131886522);
        tabTitles[4] = FbApplication.getInstance().getStringResource(2131886524);
        pagerAdapter = new ComparisonPagerAdapter(getChildFragmentManager(), tabTitles, player1, player2, player3);
        viewPager.setAdapter(pagerAdapter);
        tabs.setupWithViewPager(viewPager);
    }

    private void setupClickListeners() {
        // show the pressed state briefly, then ask for a player to compare
        playerCard2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playerCard2Pressed.setVisibility(View.VISIBLE);
                // The overlay stays visible for 300 ms. pressedViewId is set before the event is
                // posted, so a setPlayer call that follows it fills this slot.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        playerCard2Pressed.setVisibility(View.GONE);
                        pressedViewId = R.id.player_card_2;
                        EventBus.post(new PlayerSelectEvent());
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
                        pressedViewId = R.id.player_card_3;
                        EventBus.post(new PlayerSelectEvent());
                    }
                }, 300);
            }
        });

        appBarLayout.addOnOffsetChangedListener(offsetListener);

    }

    /**
     * Slot 1 has no delete view, so only its chemistry view follows player1. An empty slot shows
     * an empty name rather than the previous one.
     */
    private void updateNameLabels() {
        cardChem1.setVisibility(player1 == null ? View.GONE : View.VISIBLE);
        cardChem2.setVisibility(player2 == null ? View.GONE : View.VISIBLE);
        cardDelete2.setVisibility(player2 == null ? View.GONE : View.VISIBLE);
        cardChem3.setVisibility(player3 == null ? View.GONE : View.VISIBLE);
        cardDelete3.setVisibility(player3 == null ? View.GONE : View.VISIBLE);
        textName1.setText(player1 != null ? player1.getName() : "");
        textName2.setText(player2 != null ? player2.getName() : "");
        textName3.setText(player3 != null ? player3.getName() : "");
    }

    /**
     * With no chemistry style the styled stats are cleared to null; otherwise they are computed
     * from the style id, rating and level together with the player's stat groups, goalkeeper flag
     * and year.
     */
    private void applyChemStyle(PlayerInformationData player, ChemStyleModel chemStyle, int rating, int level) {
        if (player == null) {
            return;
        }
        player.setStyledStats(chemStyle != null ? PlayerStatsUtil.computeStatBoosts(chemStyle.getId(), rating, level, player.getActiveStatGroups(), player.isGoalkeeper(), player.getYear()) : null);
    }

    @Override
    public ComparisonPresenter getPresenter() {
        return presenter;
    }

    @Override
    public String getTitle() {
        return FbApplication.getInstance().getStringResource(2131886528);
    }

    @Override
    public void updateUi() {

    }

    @Override
    public boolean isAdEnabled() {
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

    /**
     * bindCard returns early for a null player, but updateNameLabels still runs, so the slot 1
     * labels always match player1.
     */
    public void setPlayer1(PlayerInformationData player) {
        this.player1 = player;
        bindCard(playerCard1, player, chemStyle1);
        updateNameLabels();
    }

    /**
     * Does nothing for a null player or when no card style matches the rare type and rating, so
     * the view keeps whatever it showed before. getRareType and getPlayerRating must parse as
     * integers, or Integer.parseInt throws NumberFormatException.
     */
    protected void bindCard(CommonPitchCardView cardView, PlayerInformationData player, ChemStyleModel chemStyle) {
        if (player == null) {
            return;
        }

        String playerImage = PlayerStatsUtil.getPlayerImageUrl(player.toSearchPlayer());
        Bitmap logo = FbApplication.getInstance().getClubLogo(player.getClubId());
        CardItem cardStyle = FbApplication.getInstance().getCardItem(Integer.parseInt(player.getRareType()), Integer.parseInt(player.getPlayerRating()));

        if (cardStyle == null) return;

        Bitmap backgroundImage = FbApplication.getInstance().getCardBitmap(cardStyle.getId());
        // Each color string of this style goes through Color.parseColor below, which throws
        // IllegalArgumentException for a string it cannot parse.
        CardItem.Style colors = cardStyle.getColors();

        // The style id is set and applied on the shared helper before CardViewData is built,
        // because the helper object itself goes into the render data.
        if (ChemistryFormatter.isSpecialVersion(Integer.parseInt(player.getRareType()))) {
            cardSizeHelper.setStyleId(876);
            cardSizeHelper.apply();
        } else {
            cardSizeHelper.setStyleId(339);
            cardSizeHelper.apply();
        }

        // The gradient is null when the style has none. The image URL is passed only when no
        // background bitmap is cached or image mode 1 asks for it. Otherwise it is null and the
        // bitmap is drawn.
        CardViewData cardRenderParams = new CardViewData(
                backgroundImage,
                Color.parseColor(colors.getTextColor()),
                Color.parseColor(colors.getBorderColor()),
                Color.parseColor(colors.getSecondaryColor()),
                Color.parseColor(colors.getTertiaryColor()),
                colors.hasGradient() ? colors.getGradient() : null,
                backgroundImage == null || colors.getImageMode() == 1 ? FbApplication.getInstance().getCardImageUrl(cardStyle.getId()) : null,
                cardSizeHelper
        );
        cardView.setBadge(player.getRankId());

        // Renders the card from the prepared data and the slot's chemistry style; the last four
        // arguments are always false and null.
        new PlayerCardRenderer(cardView,
                cardRenderParams,
                ChemistryFormatter.getDisplayRating(player),
                playerImage,
                logo,
                player.getPlayerRating(),
                player.getPlayerPosition(),
                player.getName(),
                player.getNation(),
                player.getLeague(),
                ChemistryHelper.getBaseChemStats(player),
                ChemistryHelper.getChemStats(player),
                chemStyle,
                false,
                null,
                null,
                null
        ).render();

        // Refreshing here means every bind that gets this far, from setPlayer1, setPlayer,
        // setChemStyle or onCreateView, leaves labels and pager in step with the slots.
        updateNameLabels();
        refreshPagerAdapter();
    }

    @Override
    public ChemStyleModel getChemStyle(int cardPosition) {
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
    public int getRating(int cardPosition) {
        switch (cardPosition) {
            case 1:
                return rating1;
            case 2:
                return rating2;
            case 3:
                return rating3;
            default:
                return 100;
        }
    }

    @Override
    public int getLevel(int cardPosition) {
        switch (cardPosition) {
            case 1:
                return level1;
            case 2:
                return level2;
            case 3:
                return level3;
            default:
                return 10;
        }
    }

    @Override
    public PlayerInformationData getPlayer1() {
        return player1;
    }

    /**
     * Matches by id across all three slots, so a player placed in more than one slot gets the
     * ratings in each; a null slot is skipped.
     */
    @Override
    public void setPlayerRatings(String playerId, List<PathStat> ratings) {
        for (PlayerInformationData player : new PlayerInformationData[]{player1, player2, player3}) {
            if (player != null && player.getId().equals(playerId)) {
                player.setRenvevanRatings(ratings);
            }
        }
        refreshPagerAdapter();
    }

    @Override
    public void updatePlayerNames(String playerId, String name, String nameSort) {
        // Same matching as setPlayerRatings; nameSort becomes the common name.
        for (PlayerInformationData player : new PlayerInformationData[]{player1, player2, player3}) {
            if (player != null && player.getId().equals(playerId)) {
                player.setName(name);
                player.setCommonName(nameSort);
            }
        }
        refreshPagerAdapter();
    }

    @OnClick(R.id.card_chem_1)
    public void onChem1() {
        // The slot number passed here uses the same 1 to 3 numbering as getChemStyle, getRating,
        // getLevel and setChemStyle.
        if (player1 == null) return;
        presenter.showChemStyleDialog(1, player1.getPlayerPosition());
    }

    @OnClick(R.id.card_chem_2)
    public void onChem2() {
        if (player2 == null) return;
        presenter.showChemStyleDialog(2, player2.getPlayerPosition());
    }

    @OnClick(R.id.card_chem_3)
    public void onChem3() {
        if (player3 == null) return;
        presenter.showChemStyleDialog(3, player3.getPlayerPosition());
    }

    @OnClick(R.id.card_delete_2)
    public void onDeletePlayer2() {
        // The slot's chemistry style, rating and level are kept, so a player placed here later
        // gets them again through setPlayer.
        playerCard2.setEmpty(true);
        player2 = null;
        updateNameLabels();
        refreshPagerAdapter();
    }

    @OnClick(R.id.card_delete_3)
    public void onDeletePlayer3() {
        playerCard3.setEmpty(true);
        player3 = null;
        updateNameLabels();
        refreshPagerAdapter();
    }

    /**
     * Example: setChemStyle(style, 90, 5, 2) stores style, 90 and 5 for slot 2, recomputes
     * player2's styled stats from them and redraws card 2. A position other than 1 to 3 changes
     * nothing.
     */
    @Override
    public void setChemStyle(ChemStyleModel style, int rating, int level, int cardPosition) {
        switch (cardPosition) {
            case 1:
                chemStyle1 = style;
                rating1 = rating;
                level1 = level;
                applyChemStyle(player1, style, rating1, level1);
                bindCard(playerCard1, player1, chemStyle1);
                break;
            case 2:
                chemStyle2 = style;
                rating2 = rating;
                level2 = level;
                applyChemStyle(player2, style, rating2, level2);
                bindCard(playerCard2, player2, chemStyle2);
                break;
            case 3:
                chemStyle3 = style;
                rating3 = rating;
                level3 = level;
                applyChemStyle(player3, style, rating3, level3);
                bindCard(playerCard3, player3, chemStyle3);
                break;
        }
    }

    @Override
    public void setLevelForAll(int level) {
        // Changes only each present player's selected chemistry level; the per-slot level fields
        // that applyChemStyle uses stay as they are.
        for (PlayerInformationData player : new PlayerInformationData[]{player1, player2, player3}) {
            if (player != null) {
                player.setSelectedPlayerChem(level);
            }
        }
        refreshPagerAdapter();
    }

    @Override
    public void setPlayer(PlayerInformationData player) {
        // Only slots 2 and 3 take a player here; slot 1 is set through setPlayer1.
        switch (pressedViewId) {
            case R.id.player_card_2:
                player2 = player;
                applyChemStyle(player2, chemStyle2, rating2, level2);
                bindCard(playerCard2, player2, chemStyle2);
                break;
            case R.id.player_card_3:
                player3 = player;
                applyChemStyle(player3, chemStyle3, rating3, level3);
                bindCard(playerCard3, player3, chemStyle3);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.post(new ScreenViewEvent("Comparison"));

        // Needs the activity, so it is fetched here, before onCreateView binds any card.
        cardSizeHelper = PlayerFullCardSizesNew.getInstance(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(2131558979, container, false);
        ButterKnife.bind(this, view);

        // Order matters: views are bound first, the pager is built before any bindCard so
        // refreshPagerAdapter finds an adapter, and the presenter is attached before the app bar
        // setup that receives it. Slots 2 and 3 are rebound from the stored players, so a
        // recreated view shows them again.
        setupViewPager();
        setupClickListeners();
        presenter.attachView(this);
        applyTheme();
        setupAppBar(appBarLayout, presenter);
        setPlayer1(player1);
        bindCard(playerCard2, player2, chemStyle2);
        bindCard(playerCard3, player3, chemStyle3);
        updateUi();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in onCreateView, so the presenter is detached each time the view
        // goes away.
        presenter.detachView();
    }

    private void refreshPagerAdapter() {
        if (pagerAdapter != null) {
            pagerAdapter.setPlayers(player1, player2, player3);
        }
    }

    /**
     * Every target is found inside layoutMain by id, so this must run after the layout is bound.
     */
    public void applyTheme() {
        ThemeUtils.applyBackgroundColor(layoutMain, 2131099716, 2131099715);
        ThemeUtils.applyChildBackgroundColor(layoutMain, R.id.app_bar_layout, 2131099716, 2131099715);
        ThemeUtils.applyChildBackgroundDrawable(layoutMain, R.id.card_chem_1, 2131231009, 2131231010);
        ThemeUtils.applyChildBackgroundDrawable(layoutMain, R.id.card_chem_2, 2131231009, 2131231010);
        ThemeUtils.applyChildBackgroundDrawable(layoutMain, R.id.card_chem_3, 2131231009, 2131231010);

        ThemeUtils.applyChildTextColor(layoutMain, R.id.text_name_1, 2131100317, 2131100316);
        ThemeUtils.applyChildTextColor(layoutMain, R.id.text_name_2, 2131100317, 2131100316);
        ThemeUtils.applyChildTextColor(layoutMain, R.id.text_name_3, 2131100317, 2131100316);

        ThemeUtils.applyTabTextColors(layoutMain, R.id.tabs, 2131100322, 2131100321);
        ThemeUtils.applyTabIndicatorColors(layoutMain, R.id.tabs, 2131100322, 2131100321);
    }
}
