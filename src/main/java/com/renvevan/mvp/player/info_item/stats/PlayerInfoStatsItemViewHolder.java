/*
 * Shows one player's stats card inside a list row. bind stores the item, attaches the chemistry
 * presenter, fills the card and stat columns through updateStats, then sets up the rating tab
 * through updateRatingLayout. The row has two tabs, toggled by onTextStats and
 * onLayoutRenvevanRating: a two-column stat list built from styled and unstyled stat groups, and a
 * position diagram (rppView). Depending on the card's year, the diagram shows either top meta
 * ratings or position scores computed from stats. The player field written by updateStats is read
 * later by refresh, updateMetaRatings, findMetaRating and the diagram's click handler, so
 * updateStats has to run before them. Player actions go out through the PlayerPresenter listener
 * taken from the item, which may be null.
 */
package com.renvevan.mvp.player.info_item.stats;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.CLNChemistryView;
import com.renvevan.common.ui.ChemistryDiamondsView;
import com.renvevan.common.ui.MainStatView;
import com.renvevan.common.ui.MetaRatingView;
import com.renvevan.common.ui.RegularStatView;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;
import com.renvevan.view.RppView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.AccelerateHelper;
import app.core.AchievementTokenUtils;
import app.core.BaseViewHolder;
import app.core.ChemistryCalculator;
import app.core.ChemistryDialogPresenter;
import app.core.ChemistryHelper;
import app.core.ColorCounts;
import app.core.Countable;
import app.core.ItemClickListener;
import app.core.LocaleUtils;
import app.core.LookupTable;
import app.core.MainStatsListItem;
import app.core.PathStat;
import app.core.PlayerInfoStatsItem;
import app.core.PlayerInformationData;
import app.core.PlayerPresenter;
import app.core.Stats;
import app.core.PlayerStatsUtil;
import app.core.PreferencesManager;
import app.core.RegularStatsListItem;
import app.core.Refreshable2;
import app.core.ResourceLoader2;
import app.core.ViewUtils3;

/**
 * Implements Refreshable2 so refresh can rebuild the stats from the last stored player, and
 * TokenCondition through isEnabled.
 */
public class PlayerInfoStatsItemViewHolder extends BaseViewHolder<PlayerInfoStatsItem> implements Refreshable2,
        AchievementTokenUtils.TokenCondition {
    /**
     * Value toIntegerValue reports for a stat group that exists but has no default value.
     */
    private static final Integer DEFAULT_INTEGER = 0;
    /**
     * The item from the most recent bind. Click handlers read this field when tapped, so a
     * recycled row acts on its current item rather than the one present when the listener was
     * made.
     */
    private PlayerInfoStatsItem itemData;
    /**
     * Passed, with achievementBitmap, to AccelerateHelper.bindCardView when the accelerate view is
     * bound in updateCard.
     */
    private String achievementKey;
    private Bitmap achievementBitmap;
    /**
     * Taken from the item's player info on each bind; it is null when that info is absent, and
     * each method call on it is guarded by a null check.
     */
    private PlayerPresenter playerListener;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_stats_card_header)
    ViewGroup layoutStatsCardHeader;
    @Bind(R.id.card_player)
    GenerationsPitchCardView cardPlayer;
    @Bind(R.id.layout_stats_left)
    LinearLayout layoutStatsLeft;
    @Bind(R.id.layout_stats_right)
    LinearLayout layoutStatsRight;
    @Bind(R.id.layout_stats)
    LinearLayout layoutStats;
    @Bind(R.id.layout_rpp)
    LinearLayout layoutRpp;
    @Bind(R.id.rpp_view)
    RppView rppView;
    @Bind(R.id.text_stats)
    TextView textStats;
    @Bind(R.id.text_rpp)
    TextView textRpp;
    @Bind(R.id.layout_renvevan_rating)
    ViewGroup layoutRenvevanRating;
    @Bind(R.id.layout_rpp_max)
    ViewGroup layoutRppMax;
    @Bind(R.id.text_accelerate)
    TextView textAccelerate;
    @Bind(R.id.image_accelerate)
    ImageView imageAccelerate;
    @Bind(R.id.text_current_chem_style)
    TextView textCurrentChemStyle;
    @Bind(R.id.layout_current_chem_style)
    ViewGroup layoutCurrentChemStyle;
    @Bind(R.id.diamonds_chemistry_player)
    ChemistryDiamondsView diamondsChemistryPlayer;
    @Bind(R.id.text_player_chemistry)
    TextView textPlayerChemistry;
    @Bind(R.id.layout_player_chemistry)
    ViewGroup layoutPlayerChemistry;
    /**
     * Plain View grouping the accelerate image and text; updateCard shows or hides it as one unit.
     */
    @Bind(R.id.component_accelerate)
    View layoutAccelerate;
    @Bind(R.id.layout_chemistry_info)
    ViewGroup layoutChemistryInfo;
    @Bind(R.id.cln_chemistry_1)
    CLNChemistryView clnChemistryClub;
    @Bind(R.id.cln_chemistry_2)
    CLNChemistryView clnChemistryLeague;
    @Bind(R.id.cln_chemistry_3)
    CLNChemistryView clnChemistryNation;
    @Bind(R.id.image_apply_chemistry)
    ImageView imageApplyChemistry;
    @Bind(R.id.image_achievement_token)
    ImageView imageAchievementToken;
    @Bind(R.id.diamonds_chemistry_cln)
    ChemistryDiamondsView diamondsChemistryCln;
    @Bind(R.id.layout_cln)
    ViewGroup layoutCln;
    /**
     * Spacer shown in place of the CLN section in years without new chemistry.
     */
    @Bind(R.id.view_before_23_space)
    View before23space;
    @Bind(R.id.layout_meta_ratings)
    ViewGroup layoutMetaRatings;
    @Bind(R.id.text_meta_rating_title)
    TextView textMetaRatingTitle;
    @Bind(R.id.text_rpp_title)
    TextView textRppTitle;
    /**
     * Last non-null player passed to updateStats. It stays null until then, so refresh does
     * nothing and onLayoutRenvevanRating skips its ratings step before the first stats update.
     */
    private PlayerInformationData player;
    /**
     * One presenter per holder, created with it and attached again on each bind. It posts player
     * and squad-chemistry events and shows the chemistry dialog.
     */
    private ChemistryDialogPresenter presenter = new ChemistryDialogPresenter();
    /**
     * When true, getStatName uses the app's string resource directly instead of the "_nt" keyed
     * string; it is read from the stats-language preference.
     */
    private boolean useLocalizedStats;

    public PlayerInfoStatsItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    /**
     * Copies each entry, converting its Integer to float (a key mapped to 85 becomes 85.0f),
     * because rppView takes Float maps. The source map is left as it is.
     */
    private HashMap<String, Float> toFloatMap(HashMap<String, Integer> source) {
        HashMap<String, Float> result = new HashMap<>();
        for (Map.Entry<String, Integer> entry : source.entrySet()) {
            result.put(entry.getKey(), entry.getValue().floatValue());
        }
        return result;
    }

    private void clearState() {

    }

    @Override
    public void bind(PlayerInfoStatsItem itemData, int position, ItemClickListener clickListener) {
        this.itemData = itemData;
        this.playerListener = itemData.getPlayerInfo() == null ? null : itemData.getPlayerInfo().getListener();
        presenter.attach(this);
        loadLanguageFlag();
        clearState();
        applyClnSize();
        if (itemData.getPlayerInfo() != null) {
            applyDefaultChemistry(itemData.getPlayerInfo().getPlayer());
            updateStats(itemData.getPlayerInfo().getPlayer());
        }
        updateRatingLayout(itemData.getPlayerInfo() == null ? null : itemData.getPlayerInfo().getPlayer());
        AchievementTokenUtils.showTokenForTab(imageAchievementToken, itemData.getPlayerInfo() == null ? null : itemData.getPlayerInfo().getPlayer(), AchievementTokenUtils.TokenTab.STATS, playerListener);
    }

    /**
     * Goalkeepers and a null player get no rating tab. Otherwise the year picks the mode.
     * Meta-rating years show the ratings list, its title and the best-rating label, and hide the
     * max panel. Other years show the max panel, whose tap posts the current player through the
     * presenter, and label the tab with the rpp string.
     */
    private void updateRatingLayout(PlayerInformationData player) {

        if (player == null || player.isGoalkeeper()) {
            layoutRenvevanRating.setVisibility(View.GONE);
            textRpp.setVisibility(View.GONE);
        } else {
            if (ViewUtils3.isMetaRatingYear(player.getYear())) {
                layoutRppMax.setVisibility(View.GONE);
                textMetaRatingTitle.setVisibility(View.VISIBLE);
                layoutMetaRatings.setVisibility(View.VISIBLE);
                textRppTitle.setVisibility(View.VISIBLE);
                textRpp.setText(FbApplication.getInstance().getStringById(R.string.meta_rating_best_rating));
                // When ratings are not loaded yet, old entries and position values are cleared so
                // no stale numbers show. A load is requested only while the rating panel is open;
                // otherwise onLayoutRenvevanRating requests it when that tab is chosen.
                if (itemData.getMetaRatings() != null) {
                    updateMetaRatings();
                } else {
                    layoutMetaRatings.removeAllViews();
                    rppView.setPositionValues(new HashMap<>());
                    rppView.setPositionBoosts(new HashMap<>());

                    if (layoutRpp.getVisibility() == View.VISIBLE && playerListener != null) {
                        playerListener.loadPlayerRatings(player);
                    }
                }
            } else {
                layoutRppMax.setVisibility(View.VISIBLE);
                // The listener is replaced on every bind and reads itemData only when tapped, so a
                // recycled row posts its current player.
                layoutRppMax.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemData.getPlayerInfo() != null) {
                            presenter.postPlayerEvent(itemData.getPlayerInfo().getPlayer());
                        }
                    }
                });
                textMetaRatingTitle.setVisibility(View.GONE);
                layoutMetaRatings.setVisibility(View.GONE);
                textRppTitle.setVisibility(View.GONE);
                textRpp.setText(FbApplication.getInstance().getStringById(R.string.rpp));
            }
            layoutRenvevanRating.setVisibility(View.VISIBLE);
            textRpp.setVisibility(View.VISIBLE);
            // Sizing is deferred with post because rppView has no measured width yet during bind;
            // updateRppWidth then also fills the diagram's values.
            rppView.post(this::updateRppWidth);
        }
    }

    /**
     * A selected chemistry of 0 is treated as unset and replaced: new-chemistry years get 3 and
     * other years get 10, while non-zero values are kept. The write goes to the player object
     * itself, so later binds of the same player see the default.
     */
    private void applyDefaultChemistry(PlayerInformationData player) {
        if (player == null) {
            return;
        }
        if (player.getSelectedPlayerChem() == 0) {
            if (ViewUtils3.isNewChemistryYear(player.getYear())) {
                player.setSelectedPlayerChem(3);
            } else {
                player.setSelectedPlayerChem(10);
            }
        }
    }

    /**
     * An empty language, or one equal to the language_EN string, leaves useLocalizedStats
     * unchanged; any other language reads the preference. updateStats reads the same preference
     * again without this check.
     */
    private void loadLanguageFlag() {
        String name = LocaleUtils.getLanguage();
        if (name.length() == 0 || name.equals(FbApplication.getInstance().getStringById(R.string.language_EN))) {
            return;
        }
        useLocalizedStats = PreferencesManager.isStatsLanguage();
    }

    /**
     * Height is derived from the measured width: a width of 380 gives 380 / 0.95 = 400, and
     * scaleDimension(400) plus 32 becomes the height. Position coordinates for the player's year
     * are set before updateRpp so the values land on that year's layout.
     */
    private void updateRppWidth() {
        int width = ViewUtils3.scaleDimension(Math.round(rppView.getWidth() / 0.95f)) + 32;
        ViewUtils3.setViewHeight(rppView, width);
        rppView.setPositionCoordinates(ResourceLoader2.getInstance(rppView.getContext()).getRppPositions(itemData.getPlayerInfo().getPlayer().getYear()));
        if (itemData.getPlayerInfo() != null) {
            updateRpp(itemData.getPlayerInfo().getPlayer());
        }
    }

    private void populateStats(List items) {
        addStatViews(items);
    }

    /**
     * A missing group gives null, while a group whose default value is null gives 0 through
     * defaultIfNull.
     */
    private Integer toIntegerValue(LookupTable stat) {
        if (stat == null) {
            return null;
        }
        return defaultIfNull(stat.getDefaultValue());
    }

    /**
     * Blank row with null name and values. addStatViews treats it like any RegularStatsListItem,
     * so it takes a column slot and pushes the next item to the other side.
     */
    private Countable createEmptyStat() {
        return new RegularStatsListItem(null, null, null);
    }

    /**
     * For key "stat_pace" with useLocalizedStats off, this looks up "stat_pace_nt". If that is
     * null or empty it falls back to R.string.stat_pace; with the flag on, the resource is used
     * directly.
     */
    private String getStatName(String key, int defaultResId) {
        if (useLocalizedStats) {
            return FbApplication.getInstance().getStringById(defaultResId);
        }

        String value = FbApplication.getInstance().getStringByKey(key + "_nt");
        if (value == null || value.length() <= 0) {
            return FbApplication.getInstance().getStringById(defaultResId);
        }
        return value;
    }

    private Integer defaultIfNull(Integer value) {
        return value == null ? DEFAULT_INTEGER : value;
    }

    /**
     * Reads the entry at index league, if the list has one, and routes it by its id to the club,
     * league or nation view, making that view visible. An index past the end, or any other id,
     * changes nothing, which is why updateClnLayout hides all three first. Nothing happens before
     * an item has been bound.
     */
    private void bindClnChemistry(List<ColorCounts> chemistry, int league) {
        if (itemData != null) {
            if (chemistry.size() > league && chemistry.get(league).getId() == 376) {
                clnChemistryClub.setVisibility(View.VISIBLE);
                clnChemistryClub.setChemistryCln(chemistry.get(league));
            } else if (chemistry.size() > league && chemistry.get(league).getId() == 253) {
                clnChemistryLeague.setVisibility(View.VISIBLE);
                clnChemistryLeague.setChemistryCln(chemistry.get(league));
            } else if (chemistry.size() > league && chemistry.get(league).getId() == 127) {
                clnChemistryNation.setVisibility(View.VISIBLE);
                clnChemistryNation.setChemistryCln(chemistry.get(league));
            }
        }
    }

    /**
     * Null when the group is missing; otherwise whatever the group's LookupTable returns for key.
     */
    private Integer getStatValue(LookupTable stat, String key) {
        if (stat == null) {
            return null;
        }
        return stat.get(key);
    }

    // Items alternate between the left and the right column.
    private void addStatViews(List<Countable> stats) {
        layoutStatsLeft.removeAllViews();
        layoutStatsRight.removeAllViews();
        boolean left = true;
        for (Countable stat : stats) {
            Object item = stat;
            if (item instanceof MainStatsListItem) {
                if (left) {
                    MainStatView mainStatView = new MainStatView(layoutStatsLeft.getContext());
                    mainStatView.setData((MainStatsListItem) item);
                    layoutStatsLeft.addView(mainStatView);
                } else {
                    MainStatView mainStatView = new MainStatView(layoutStatsRight.getContext());
                    mainStatView.setData((MainStatsListItem) item);
                    layoutStatsRight.addView(mainStatView);
                }
            } else if (item instanceof RegularStatsListItem) {
                if (left) {
                    RegularStatView mainStatView = new RegularStatView(layoutStatsLeft.getContext());
                    mainStatView.setData((RegularStatsListItem) item);
                    layoutStatsLeft.addView(mainStatView);
                } else {
                    RegularStatView mainStatView = new RegularStatView(layoutStatsRight.getContext());
                    mainStatView.setData((RegularStatsListItem) item);
                    layoutStatsRight.addView(mainStatView);
                }
            } else {
                // Items of any other type are skipped without flipping the column.
                continue;
            }
            // Placement follows the count of rendered items. In the outfield list Pace lands left
            // and Shooting right, and the blanks among the shooting rows take the left slots under
            // the pace rows. That way Passing (item 14) and Defending (item 28) each start again
            // on the left.
            left = !left;
        }
    }

    /**
     * Only the two tab ids are told apart; any other id highlights the stats tab, the same as
     * text_stats.
     */
    private void selectTab(int id) {
        if (id == R.id.text_stats) {
            textStats.setBackground(FbApplication.getInstance().getDrawableById(R.drawable.bg_player_stats_rpp_selected));
            layoutRenvevanRating.setBackground(null);
        } else if (id == R.id.layout_renvevan_rating) {
            textStats.setBackground(null);
            layoutRenvevanRating.setBackground(FbApplication.getInstance().getDrawableById(R.drawable.bg_player_stats_rpp_selected));
        } else {
            textStats.setBackground(FbApplication.getInstance().getDrawableById(R.drawable.bg_player_stats_rpp_selected));
            layoutRenvevanRating.setBackground(null);
        }
    }

    /**
     * On small screens the three CLN views get the width 180 through setViewWidth; on other
     * screens their widths are not touched here.
     */
    private void applyClnSize() {
        if (ViewUtils3.isSmallScreen(GlobalActivity.getInstance())) {
            ViewUtils3.setViewWidth(clnChemistryClub, 180);
            ViewUtils3.setViewWidth(clnChemistryLeague, 180);
            ViewUtils3.setViewWidth(clnChemistryNation, 180);
        }
    }

    /**
     * Card stats come from the player's chem style when one is set; otherwise ChemistryHelper
     * computes them.
     */
    private void updateCard(PlayerInformationData player) {
        ViewUtils3.bindPlayerCard(cardPlayer, player);
        if (player != null && ViewUtils3.hasAdditionalCardInfo(player.getYear())) {
            cardPlayer.setShowAdditionalInfo(true);
        } else {
            cardPlayer.setShowAdditionalInfo(false);
        }
        // The first entry of the player's renvevan ratings is the one shown on the card. An empty or
        // missing list, or a non-meta year, clears it.
        if (player != null && ViewUtils3.isMetaRatingYear(player.getYear()) && player.getRenvevanRatings() != null && !player.getRenvevanRatings().isEmpty()) {
            PathStat top = player.getRenvevanRatings().get(0);
            cardPlayer.setAdditionalInfoMetaRating(ViewUtils3.formatFloat(top.getRating(), "%.1f"));
        } else {
            cardPlayer.setAdditionalInfoMetaRating(null);
        }
        Stats stats = player.getChemStyle() == null ? ChemistryHelper.getChemStats(player) : player.getChemStyle();
        cardPlayer.setInfoStats(stats);
        cardPlayer.setInfoChemStyle(PlayerStatsUtil.findCardById(player.getSelectedChemStyleName()));
        // A year disabled in the generations settings hides both the chemistry info and the apply
        // button. Only enabled years go on to set the accelerate, chem style and player chemistry
        // views.
        if (!PreferencesManager.getGenerationsSettings().isYearEnabled(player.getYear())) {
            layoutChemistryInfo.setVisibility(View.GONE);
            imageApplyChemistry.setVisibility(View.GONE);
        } else {
            imageApplyChemistry.setVisibility(View.VISIBLE);

            if (ViewUtils3.isNewChemistryYear(player.getYear())) {
                layoutAccelerate.setVisibility(View.VISIBLE);
                AccelerateHelper.bindCardView(imageAccelerate, textAccelerate, PlayerStatsUtil.findCardById(player.getSelectedChemStyleName()), achievementBitmap, achievementKey, player);
                // The chem style id, when present, replaces the text AccelerateHelper put in
                // textAccelerate.
                if (player.getChemStyleId() != null) {
                    textAccelerate.setText(player.getChemStyleId());
                }
            } else {
                layoutAccelerate.setVisibility(View.GONE);
            }

            textCurrentChemStyle.setText(ViewUtils3.getChemStyleTitle(player.getSelectedChemStyleName()));
            // Non-zero chemistry shows as diamonds in new-chemistry years and as formatted text
            // otherwise; a zero level only makes the layout visible.
            if (ViewUtils3.isNewChemistryYear(player.getYear()) && player.getSelectedPlayerChem() != 0) {
                layoutPlayerChemistry.setVisibility(View.VISIBLE);
                diamondsChemistryPlayer.setVisibility(View.VISIBLE);
                diamondsChemistryPlayer.setChemistry(player.getSelectedPlayerChem());
                textPlayerChemistry.setVisibility(View.GONE);
            } else {
                if (player.getSelectedPlayerChem() != 0) {
                    layoutPlayerChemistry.setVisibility(View.VISIBLE);
                    diamondsChemistryPlayer.setVisibility(View.GONE);
                    textPlayerChemistry.setText(ViewUtils3.formatChemistry(player.getSelectedPlayerChem()));
                    textPlayerChemistry.setVisibility(View.VISIBLE);
                } else {
                    layoutPlayerChemistry.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * In new-chemistry years a ChemistryCalculator is built with just this player at its position.
     * Its per-category stats go to the three CLN views and its tactic bonus fills the diamonds.
     * Other years hide the section and show the spacer instead.
     */
    private void updateClnLayout(PlayerInformationData player) {
        if (ViewUtils3.isNewChemistryYear(player.getYear())) {
            layoutCln.setVisibility(View.VISIBLE);
            before23space.setVisibility(View.GONE);
            ChemistryCalculator calculator = new ChemistryCalculator();
            calculator.addPlayer(player.toSearchPlayer(), player.getPlayerPosition());
            clnChemistryClub.setVisibility(View.GONE);
            clnChemistryLeague.setVisibility(View.GONE);
            clnChemistryNation.setVisibility(View.GONE);
            // Indices 0 to 2 are tried, and entries are routed by id rather than by index, so
            // their order in the list does not decide which view they fill.
            bindClnChemistry(calculator.getChemistryStats(), 0);
            bindClnChemistry(calculator.getChemistryStats(), 1);
            bindClnChemistry(calculator.getChemistryStats(), 2);
            SearchPlayer searchPlayer = player.toSearchPlayer();
            diamondsChemistryCln.setChemistry(ChemistryHelper.getTacticBonus(player.getPlayerPosition(), searchPlayer, calculator));
        } else {
            layoutCln.setVisibility(View.GONE);
            before23space.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reports the token condition as whatever wiggleIfVisible returns for the token image.
     */
    @Override
    public boolean isEnabled() {
        return AchievementTokenUtils.wiggleIfVisible(imageAchievementToken);
    }

    /**
     * Rebuilds from the player stored by the last updateStats, so a changed stats-language
     * preference is picked up; before any such call it does nothing.
     */
    @Override
    public void refresh() {
        if (player != null) {
            updateStats(player);
        }
    }

    /**
     * A null player changes nothing. The card is refreshed first, then the player field and
     * language flag are updated, then the list is built. Each item carries the styled group value
     * and the unstyled value of the same group. The column rebuild is posted to layoutStats, so it
     * runs after this method returns, while updateClnLayout runs immediately.
     */
    public void updateStats(PlayerInformationData player) {
        if (player == null) {
            return;
        }
        updateCard(player);
        useLocalizedStats = PreferencesManager.isStatsLanguage();
        this.player = player;
        List<Countable> outputList = new ArrayList<>();
        LookupTable pace = player.getStyledStatGroup("Player_Pace");
        LookupTable originalPace = player.getStatGroupByName("Player_Pace");
        LookupTable dribble = player.getStyledStatGroup("Player_Dribbling");
        LookupTable originalDribble = player.getStatGroupByName("Player_Dribbling");
        LookupTable shooting = player.getStyledStatGroup("Player_Shooting");
        LookupTable originalShooting = player.getStatGroupByName("Player_Shooting");
        LookupTable defenciveness = player.getStyledStatGroup("Player_Defending");
        LookupTable originalDefenciveness = player.getStatGroupByName("Player_Defending");
        LookupTable passing = player.getStyledStatGroup("Player_Passing");
        LookupTable originalPassing = player.getStatGroupByName("Player_Passing");
        LookupTable physicality = player.getStyledStatGroup("Player_Heading");
        LookupTable originalPhysicality = player.getStatGroupByName("Player_Heading");
        // Case-insensitive, so "gk" matches too. Goalkeepers get six main stats, diving, handling,
        // kicking, reflexes, speed and positioning, read in that order from the pace, shooting,
        // passing, dribbling, defending and heading groups. After those come acceleration and
        // sprint speed, both from the defending group.
        if ("GK".equalsIgnoreCase(player.getPlayerPosition())) {
            outputList.add(new MainStatsListItem(getStatName("stat_diving", R.string.stat_diving),
                    toIntegerValue(pace),
                    toIntegerValue(originalPace),
                    false));
            outputList.add(new MainStatsListItem(getStatName("stat_handling", R.string.stat_handling),
                    toIntegerValue(shooting),
                    toIntegerValue(originalShooting),
                    false));
            outputList.add(new MainStatsListItem(getStatName("stat_kicking", R.string.stat_kicking),
                    toIntegerValue(passing),
                    toIntegerValue(originalPassing),
                    false));
            outputList.add(new MainStatsListItem(getStatName("stat_reflexes", R.string.stat_reflexes),
                    toIntegerValue(dribble),
                    toIntegerValue(originalDribble),
                    false));
            outputList.add(new MainStatsListItem(getStatName("stat_speed", R.string.stat_speed),
                    toIntegerValue(defenciveness),
                    toIntegerValue(originalDefenciveness),
                    false));
            outputList.add(new MainStatsListItem(getStatName("stat_positioning", R.string.stat_positioning),
                    toIntegerValue(physicality),
                    toIntegerValue(originalPhysicality),
                    false));
            outputList.add(new RegularStatsListItem(getStatName("stat_acceleration", R.string.stat_acceleration),
                    getStatValue(defenciveness, "Acceleration"),
                    getStatValue(originalDefenciveness, "Acceleration")));
            // The blank takes the right slot (item 7), so acceleration (item 6) and sprint speed
            // (item 8) stack in the left column.
            outputList.add(createEmptyStat());
            outputList.add(new RegularStatsListItem(getStatName("stat_sprint_speed", R.string.stat_sprint_speed),
                    getStatValue(defenciveness, "Sprintspeed"),
                    getStatValue(originalDefenciveness, "Sprintspeed")));
        } else {
            // Outfield stats come in three blocks: pace/shooting, passing/dribbling and
            // defending/physicality. In each block the two main stats are followed by their detail
            // stats interleaved, so each group lists down one column.
            outputList.add(new MainStatsListItem(getStatName("stat_pace", R.string.stat_pace),
                    toIntegerValue(pace),
                    toIntegerValue(originalPace),
                    false));
            outputList.add(new MainStatsListItem(getStatName("stat_shooting", R.string.stat_shooting),
                    toIntegerValue(shooting),
                    toIntegerValue(originalShooting),
                    false));
            outputList.add(new RegularStatsListItem(getStatName("stat_acceleration", R.string.stat_acceleration),
                    getStatValue(pace, "Acceleration"),
                    getStatValue(originalPace, "Acceleration")));
            outputList.add(new RegularStatsListItem(getStatName("stat_positioning", R.string.stat_positioning),
                    getStatValue(shooting, "Positioning"),
                    getStatValue(originalShooting, "Positioning")));
            outputList.add(new RegularStatsListItem(getStatName("stat_sprint_speed", R.string.stat_sprint_speed),
                    getStatValue(pace, "Sprintspeed"),
                    getStatValue(originalPace, "Sprintspeed")));
            outputList.add(new RegularStatsListItem(getStatName("stat_finishing", R.string.stat_finishing),
                    getStatValue(shooting, "Finishing"),
                    getStatValue(originalShooting, "Finishing")));
            outputList.add(createEmptyStat());
            outputList.add(new RegularStatsListItem(getStatName("stat_shot_power", R.string.stat_shot_power),
                    getStatValue(shooting, "Shotpower"),
                    getStatValue(originalShooting, "Shotpower")));
            outputList.add(createEmptyStat());
            outputList.add(new RegularStatsListItem(getStatName("stat_long_shots", R.string.stat_long_shots),
                    getStatValue(shooting, "Longshotsaccuracy"),
                    getStatValue(originalShooting, "Longshotsaccuracy")));
            outputList.add(createEmptyStat());
            outputList.add(new RegularStatsListItem(getStatName("stat_volleys", R.string.stat_volleys),
                    getStatValue(shooting, "Volleys"),
                    getStatValue(originalShooting, "Volleys")));
            outputList.add(createEmptyStat());
            outputList.add(new RegularStatsListItem(getStatName("stat_penalties", R.string.stat_penalties),
                    getStatValue(shooting, "Penalties"),
                    getStatValue(originalShooting, "Penalties")));
            outputList.add(new MainStatsListItem(getStatName("stat_passing", R.string.stat_passing),
                    toIntegerValue(passing),
                    toIntegerValue(originalPassing),
                    true));
            outputList.add(new MainStatsListItem(getStatName("stat_dribbling", R.string.stat_dribbling),
                    toIntegerValue(dribble),
                    toIntegerValue(originalDribble),
                    true));
            outputList.add(new RegularStatsListItem(getStatName("stat_vision", R.string.stat_vision),
                    getStatValue(passing, "Vision"),
                    getStatValue(originalPassing, "Vision")));
            outputList.add(new RegularStatsListItem(getStatName("stat_agility", R.string.stat_agility),
                    getStatValue(dribble, "Agility"),
                    getStatValue(originalDribble, "Agility")));
            outputList.add(new RegularStatsListItem(getStatName("stat_crossing", R.string.stat_crossing),
                    getStatValue(passing, "Crossing"),
                    getStatValue(originalPassing, "Crossing")));
            outputList.add(new RegularStatsListItem(getStatName("stat_balance", R.string.stat_balance),
                    getStatValue(dribble, "Balance"),
                    getStatValue(originalDribble, "Balance")));
            outputList.add(new RegularStatsListItem(getStatName("stat_fk_accuracy", R.string.stat_fk_accuracy),
                    getStatValue(passing, "Freekickaccuracy"),
                    getStatValue(originalPassing, "Freekickaccuracy")));
            outputList.add(new RegularStatsListItem(getStatName("stat_reactions", R.string.stat_reactions),
                    getStatValue(dribble, "Reactions"),
                    getStatValue(originalDribble, "Reactions")));
            outputList.add(new RegularStatsListItem(getStatName("stat_short_passing", R.string.stat_short_passing),
                    getStatValue(passing, "Shortpassing"),
                    getStatValue(originalPassing, "Shortpassing")));
            outputList.add(new RegularStatsListItem(getStatName("stat_ball_control", R.string.stat_ball_control),
                    getStatValue(dribble, "Ballcontrol"),
                    getStatValue(originalDribble, "Ballcontrol")));
            outputList.add(new RegularStatsListItem(getStatName("stat_long_passing", R.string.stat_long_passing),
                    getStatValue(passing, "Longpassing"),
                    getStatValue(originalPassing, "Longpassing")));
            outputList.add(new RegularStatsListItem(getStatName("stat_dribbling", R.string.stat_dribbling),
                    getStatValue(dribble, "Dribbling"),
                    getStatValue(originalDribble, "Dribbling")));
            outputList.add(new RegularStatsListItem(getStatName("stat_curve", R.string.stat_curve),
                    getStatValue(passing, "Curve"),
                    getStatValue(originalPassing, "Curve")));
            outputList.add(new RegularStatsListItem(getStatName("stat_composure", R.string.stat_composure),
                    getStatValue(dribble, "Composure"),
                    getStatValue(originalDribble, "Composure")));
            outputList.add(new MainStatsListItem(getStatName("stat_defending", R.string.stat_defending),
                    toIntegerValue(defenciveness),
                    toIntegerValue(originalDefenciveness),
                    true));
            outputList.add(new MainStatsListItem(getStatName("stat_physicality", R.string.stat_physicality),
                    toIntegerValue(physicality),
                    toIntegerValue(originalPhysicality),
                    true));
            outputList.add(new RegularStatsListItem(getStatName("stat_interceptions", R.string.stat_interceptions),
                    getStatValue(defenciveness, "Interceptions"),
                    getStatValue(originalDefenciveness, "Interceptions")));
            outputList.add(new RegularStatsListItem(getStatName("stat_jumping", R.string.stat_jumping),
                    getStatValue(physicality, "Jumping"),
                    getStatValue(originalPhysicality, "Jumping")));
            outputList.add(new RegularStatsListItem(getStatName("stat_heading_accuracy", R.string.stat_heading_accuracy),
                    getStatValue(defenciveness, "Headingaccuracy"),
                    getStatValue(originalDefenciveness, "Headingaccuracy")));
            outputList.add(new RegularStatsListItem(getStatName("stat_stamina", R.string.stat_stamina),
                    getStatValue(physicality, "Stamina"),
                    getStatValue(originalPhysicality, "Stamina")));
            outputList.add(new RegularStatsListItem(getStatName("stat_marking", R.string.stat_marking),
                    getStatValue(defenciveness, "Marking"),
                    getStatValue(originalDefenciveness, "Marking")));
            outputList.add(new RegularStatsListItem(getStatName("stat_strength", R.string.stat_strength),
                    getStatValue(physicality, "Strength"),
                    getStatValue(originalPhysicality, "Strength")));
            outputList.add(new RegularStatsListItem(getStatName("stat_standing_tackle", R.string.stat_standing_tackle),
                    getStatValue(defenciveness, "Standingtackle"),
                    getStatValue(originalDefenciveness, "Standingtackle")));
            outputList.add(new RegularStatsListItem(getStatName("stat_aggression", R.string.stat_aggression),
                    getStatValue(physicality, "Aggression"),
                    getStatValue(originalPhysicality, "Aggression")));
            outputList.add(new RegularStatsListItem(getStatName("stat_sliding_tackle", R.string.stat_sliding_tackle),
                    getStatValue(defenciveness, "Slidingtackle"),
                    getStatValue(originalDefenciveness, "Slidingtackle")));
            // The trailing blank fills the right slot beside sliding tackle, bringing the outfield
            // list to 40 items.
            outputList.add(createEmptyStat());
        }
        // Deferred with post so the columns are rebuilt on a later pass of the main thread;
        // outputList is not changed after this point.
        layoutStats.post(() -> populateStats(outputList));
        updateClnLayout(player);
    }

    /**
     * Rows are cleared first, so a null ratings list leaves the panel empty. With a selected chem
     * style, the five best entries for that style and level are shown; without one, the five best
     * unlinked entries. It ends by redrawing the diagram so both views match, and it needs the
     * player field set by updateStats.
     */
    public void updateMetaRatings() {
        layoutMetaRatings.removeAllViews();
        if (itemData.getMetaRatings() == null) {
            return;
        }

        List<PathStat> linkList;
        if (player.getSelectedChemStyleName() != null) {
            linkList = PlayerStatsUtil.getLinksForPosition(itemData.getMetaRatings(),
                    5,
                    player.getSelectedChemStyleName(),
                    player.getSelectedPlayerChem());
        } else {
            linkList = PlayerStatsUtil.getUnlinkedTop(itemData.getMetaRatings(), 5);
        }

        for (PathStat item : linkList) {
            MetaRatingView metaRatingView = new MetaRatingView(layoutMetaRatings.getContext());
            metaRatingView.setMetaRating(item, player.getYear(), new MetaRatingView.OnRoleClickListener() {
                @Override
                public void onClick(String role, String pRole) {
                    // Each row's role tap logs an analytics event with the year name and both role
                    // strings.
                    FbApplication.getAppComponent().getAnalytics().logEvent(191,
                            ViewUtils3.getYearName(player.getYear()),
                            role,
                            pRole);
                }
            });
            layoutMetaRatings.addView(metaRatingView);
        }
        updateRpp(player);
    }

    /**
     * In meta-rating years it collects the best match for the main position and for each
     * alternative position, leaving out positions with no match. The diagram gets maps of rating
     * and boost keyed by position, so a position listed twice keeps its later entry. Tapping a
     * position posts squad chemistry for it with the current style, level and year. Other years
     * show scores built from styled stats, or from the active stat groups when styled stats are
     * null.
     */
    public void updateRpp(PlayerInformationData player) {
        if (player == null) {
            return;
        }

        rppView.setYear(player.getYear());
        if (ViewUtils3.isMetaRatingYear(player.getYear())) {
            List<PathStat> fbRatingsList = new ArrayList<>();
            PathStat bestMatch = findMetaRating(player.getPlayerPosition(),
                    player.getSelectedChemStyleName(),
                    player.getSelectedPlayerChem());
            if (bestMatch != null) {
                fbRatingsList.add(bestMatch);
            }
            if (player.getAlternativePositions() != null) {
                for (String position : player.getAlternativePositions()) {
                    PathStat altMatch = findMetaRating(position, player.getSelectedChemStyleName(), player.getSelectedPlayerChem());
                    if (altMatch != null) {
                        fbRatingsList.add(altMatch);
                    }
                }
            }
            HashMap<String, Float> positionValues = new HashMap<>();
            HashMap<String, Float> positionBoosts = new HashMap<>();
            for (PathStat value : fbRatingsList) {
                positionValues.put(value.getPosition(), value.getRating());
                rppView.setPositionValues(positionValues);
                positionBoosts.put(value.getPosition(), value.getBoost());
                rppView.setPositionBoosts(positionBoosts);
            }
            rppView.setOnPositionClickListener(new RppView.OnPositionClickListener() {
                @Override
                public void onPositionClick(String position) {
                    if (presenter != null) {
                        presenter.postSquadChemistry(itemData.getMetaRatings(),
                                position, player.getSelectedChemStyleName(),
                                player.getSelectedPlayerChem(),
                                player.getYear(),
                                ViewUtils3.getYearName(player.getYear()));
                    }
                }
            });
        } else {
            if (player.getStyledStats() == null) {
                rppView.setPositionValues(toFloatMap(PlayerStatsUtil.buildPositionScores(player.getActiveStatGroups(),
                        player.getYear())));
            } else {
                rppView.setPositionValues(toFloatMap(PlayerStatsUtil.buildPositionScores(player.getStyledStats(),
                        player.getYear())));
            }
        }
    }

    /**
     * Asks for at most one entry. When the current player has a selected chem style name, the
     * ratings are filtered by position, chem name and level; otherwise it takes the top entry for
     * the position. Returns that entry, or null for a null or empty result.
     */
    private PathStat findMetaRating(String position, String chemName, int chemLevel) {
        List<PathStat> chemStats;
        if (player.getSelectedChemStyleName() != null) {
            chemStats = PlayerStatsUtil.filterLinks(itemData.getMetaRatings(),
                    position,
                    chemName,
                    chemLevel,
                    1);
        } else {
            chemStats = PlayerStatsUtil.getTopLinks(itemData.getMetaRatings(), position, 1);
        }

        if (chemStats == null || chemStats.isEmpty()) {
            return null;
        } else {
            return chemStats.get(0);
        }
    }

    @OnClick(R.id.text_stats)
    public void onTextStats() {
        selectTab(R.id.text_stats);
        layoutStats.setVisibility(View.VISIBLE);
        layoutRpp.setVisibility(View.GONE);
    }

    /**
     * In meta-rating years, missing ratings trigger a load through the listener. When ratings
     * exist or there is no listener, updateMetaRatings redraws, and with null ratings it only
     * clears the rows. Before updateStats has stored a player, only the tab switch happens.
     */
    @OnClick(R.id.layout_renvevan_rating)
    public void onLayoutRenvevanRating() {
        selectTab(R.id.layout_renvevan_rating);
        layoutStats.setVisibility(View.GONE);
        layoutRpp.setVisibility(View.VISIBLE);
        if (player != null && ViewUtils3.isMetaRatingYear(player.getYear())) {
            if (itemData.getMetaRatings() == null && playerListener != null) {
                playerListener.loadPlayerRatings(player);
            } else {
                updateMetaRatings();
            }
        }
    }

    /**
     * A card tap asks the listener to refresh the player's data; without a listener nothing
     * happens.
     */
    @OnClick(R.id.card_player)
    public void onPlayerCard() {
        if (playerListener != null) {
            playerListener.refreshPlayerData();
        }
    }

    /**
     * Shows the chemistry dialog for the current player info, then tells the listener if one
     * exists.
     */
    @OnClick(R.id.image_apply_chemistry)
    void onChemistry() {
        presenter.showPlayerChemistry(itemData.getPlayerInfo());
        if (playerListener != null) {
            this.playerListener.openEvolutionHub();
        }
    }
}
