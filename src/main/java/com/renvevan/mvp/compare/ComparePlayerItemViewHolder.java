/*
 * Renders one player's column on a compare screen: the card image, a chemistry control, and one
 * stat section chosen by the item's type code. Each section is filled through its own long-lived
 * ItemListAdapter. bind() is the entry point: it returns early when its cached last-bound values
 * match the item, otherwise it applies chemistry to the player's styled stats, sets up the lists
 * for compact or normal mode, fills the chosen section, then overlays the comparison with the
 * compared player. Card sizing runs in a posted callback, and taps share a 300 ms armed flag that
 * separates opening a player from a double-tap delete.
 */
package com.renvevan.mvp.compare;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.common.chemistry.PlayerChemistryDialogCommon;
import com.renvevan.mvp.compare.info.CompareInfoViewHolder;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.core.AccelerateHelper;
import app.core.SelectedIndexEvent;
import app.core.AppServices;
import app.core.BaseViewHolder;
import app.core.ChemStyle;
import app.core.ChemistryStyleDialogEvent;
import app.core.CompactStatItem;
import app.core.CompactStatLineItem;
import app.core.CompareInfo;
import app.core.CompareInfoItem;
import app.core.CompareItemFactory;
import app.core.ComparePlayerItem;
import app.core.ComparePrice;
import app.core.ComparePriceItem;
import app.core.Countable;
import app.core.EvolutionViewHelper;
import app.core.FormatUtils;
import app.core.GenerationsSettings;
import app.core.HeaderItem;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import app.core.LookupTable;
import app.core.MainStatsListItem;
import app.core.MetaRatingItem;
import app.core.PathStat;
import app.core.PlayerCardAppearance;
import app.core.PlayerInformationData;
import app.core.PlayerStatEntry;
import app.core.PlayerStatsUtil;
import app.core.PositionRating;
import app.core.PositionRatingItem;
import app.core.PreferencesManager;
import app.core.RegularStatsListItem;
import app.core.ResourceLoader2;
import app.core.SquadSlot;
import app.core.TrackCommonEvent;
import app.core.ViewUtils3;

public class ComparePlayerItemViewHolder extends BaseViewHolder<ComparePlayerItem> {

    /**
     * Shared boxed zero that valueOrDefault returns when a stat group has no default value.
     */
    private static final Integer zeroValue = 0;
    /**
     * cardBitmap and cardTag are handed unchanged to AccelerateHelper.bindCardView when the
     * accelerate badge is drawn.
     */
    private Bitmap cardBitmap;
    private String cardTag;
    @Bind(R.id.card_blur)
    View blurCard;
    @Bind(R.id.layout_accelerate)
    ViewGroup layoutAccelerate;
    @Bind(R.id.text_accelerate)
    TextView textAccelerate;
    @Bind(R.id.image_accelerate)
    ImageView imageAccelerate;
    @Bind(R.id.image_chemistry)
    ImageView imageChemistry;
    @Bind(R.id.text_chemistry)
    TextView textChemistry;
    @Bind(R.id.text_pace)
    TextView textPace;
    @Bind(R.id.text_shooting)
    TextView textShooting;
    @Bind(R.id.text_passing)
    TextView textPassing;
    @Bind(R.id.text_dribbling)
    TextView textDribbling;
    @Bind(R.id.text_defending)
    TextView textDefending;
    @Bind(R.id.text_physicality)
    TextView textPhysicality;
    @Bind(R.id.text_total_stats)
    TextView textTotalStats;
    @Bind(R.id.text_in_game_stats)
    TextView textInGameStats;
    @Bind(R.id.text_total_stats_diff)
    TextView textTotalStatsDiff;
    @Bind(R.id.text_in_game_stats_diff)
    TextView textInGameStatsDiff;
    @Bind(R.id.text_pace_diff)
    TextView textPaceDiff;
    @Bind(R.id.text_shooting_diff)
    TextView textShootingDiff;
    @Bind(R.id.text_passing_diff)
    TextView textPassingDiff;
    @Bind(R.id.text_dribbling_diff)
    TextView textDribblingDiff;
    @Bind(R.id.text_defending_diff)
    TextView textDefendingDiff;
    @Bind(R.id.text_physicality_diff)
    TextView textPhysicalityDiff;
    @Bind(R.id.recycler_full_stats)
    RecyclerView recyclerFullStats;
    @Bind(R.id.recycler_rpp)
    RecyclerView recyclerRpp;
    @Bind(R.id.layout_stats)
    ViewGroup layoutStats;
    @Bind(R.id.layout_full_stats)
    ViewGroup layoutFullStats;
    @Bind(R.id.layout_pgp)
    ViewGroup layoutPgp;
    @Bind(R.id.layout_rpp)
    ViewGroup layoutRpp;
    @Bind(R.id.layout_info)
    ViewGroup layoutInfo;
    @Bind(R.id.layout_playstyles)
    ViewGroup layoutPlaystyles;
    @Bind(R.id.layout_price)
    ViewGroup layoutPrice;
    @Bind(R.id.text_games)
    TextView textGames;
    @Bind(R.id.text_goals_per_game)
    TextView textGoalsPerGame;
    @Bind(R.id.text_assists_per_game)
    TextView textAssistsPerGame;
    @Bind(R.id.text_yellow_card_ratio)
    TextView textYellowCards;
    @Bind(R.id.text_most_used_chem)
    TextView textMostUsedChem;
    @Bind(R.id.layout_total)
    ViewGroup layoutTotal;
    @Bind(R.id.layout_card)
    ViewGroup layoutCard;
    @Bind(R.id.recycler_info)
    RecyclerView recyclerInfo;
    @Bind(R.id.recycler_playstyles)
    RecyclerView recyclerPlaystyles;
    @Bind(R.id.recycler_price)
    RecyclerView recyclerPrice;
    @Bind(R.id.text_total_stats_title)
    TextView textTotalStatsTitle;
    @Bind(R.id.text_in_game_stats_title)
    TextView textInGameStatsTitle;
    @Bind(R.id.text_pace_title)
    TextView textPaceTitle;
    @Bind(R.id.text_shooting_title)
    TextView textShootingTitle;
    @Bind(R.id.text_passing_title)
    TextView textPassingTitle;
    @Bind(R.id.text_dribbling_title)
    TextView textDribblingTitle;
    @Bind(R.id.text_defending_title)
    TextView textDefendingTitle;
    @Bind(R.id.text_physicality_title)
    TextView textPhysicalityTitle;
    @Bind(R.id.main_layout)
    ViewGroup layoutMain;
    @Bind(R.id.text_chemistry_name)
    TextView textChemistryName;
    @Bind(R.id.layout_chemistry_text)
    ViewGroup layoutChemistryText;
    @Bind(R.id.view_clickable)
    View viewClickable;
    @Bind(R.id.view_clickable_card)
    View viewClickableCard;
    @Bind(R.id.view_player)
    GenerationsPitchCardView viewPlayer;
    @Bind(R.id.layout_chemistry)
    ViewGroup layoutChemistry;
    @Bind(R.id.text_evolution_name)
    TextView textEvolutionName;

    /**
     * lastPlayerId and lastType, together with lastHighlightEnabled and lastDiffEnabled below, are
     * written at the end of a bind that had a player. bind() compares each new item against them
     * to decide whether it can return early.
     */
    private String lastPlayerId;
    private int lastType;
    /**
     * boundPlayerId, lastFullCard and lastCompact are the card's own cache, kept by rebindCard. A
     * change of full-card or compact mode clears the card's cached bitmap, and the same player in
     * the same mode skips the redraw.
     */
    private String boundPlayerId = null;
    private Boolean lastFullCard = null;
    private Boolean lastHighlightEnabled = null;
    private Boolean lastDiffEnabled = null;
    private Boolean lastCompact = null;
    /**
     * Starts true. bind() overwrites it, along with the two playstyle states below, on every pass
     * that gets past the early-return check.
     */
    private boolean lastShowPathStats = true;
    /**
     * Playstyle states copied from the item during bind; bindPlaystyles passes them into the two
     * CompareInfo rows it builds.
     */
    int lastPlaystylesPlusState = 0;
    int lastPlaystylesState = 0;

    /**
     * Set from the listener passed to bind when that listener is a CompareItemFactory. Opening and
     * removing a player both go through it and do nothing while it is null.
     */
    private CompareItemFactory actionListener;
    /**
     * One adapter per section, created with the holder and reused across binds. Each bind only
     * replaces their items, and the setup methods reattach the same adapter to its RecyclerView.
     */
    private ItemListAdapter statsAdapter = new ItemListAdapter(null);
    private ItemListAdapter rppAdapter = new ItemListAdapter(null);
    private ItemListAdapter infoAdapter = new ItemListAdapter(null);
    private ItemListAdapter priceAdapter = new ItemListAdapter(null);
    private ItemListAdapter playstylesAdapter = new ItemListAdapter(null);

    /**
     * The item from the most recent bind; the section and click methods all read it, so they
     * assume bind has run at least once.
     */
    private ComparePlayerItem item;
    /**
     * Set to the compared player by updateComparison.
     */
    private PlayerInformationData comparedPlayer = null;
    private PlayerInformationData secondaryPlayer = null;

    /**
     * Chemistry slot from the last bind that passed the early-return check; isItemChanged compares
     * the incoming item's slot against it.
     */
    private SquadSlot chemistryData = null;
    /**
     * True from a first tap until either a second tap or the 300 ms timeout; see
     * cardClickListener.
     */
    private boolean deleteArmed = false;

    /**
     * ButterKnife.bind must come first because setupClickListeners attaches listeners to
     * viewClickable and viewClickableCard, which stay null until they are bound.
     */
    public ComparePlayerItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        setupClickListeners();
    }

    /**
     * Negative deltas get the red range colour, and zero or positive deltas get the dark green
     * one. Callers only use this for a non-zero delta, so a zero colour never reaches the screen.
     */
    private int colorForDiff(int delta) {
        return delta < 0
                ? R.color.fifa_22_range_red
                : R.color.fifa_22_range_dark_green;
    }

    /**
     * Only the sign is produced here; callers append Math.abs(delta), so a delta of -7 shows as
     * "-7" and a delta of 12 as "+12".
     */
    private String signForDiff(int delta) {
        return delta < 0 ? "-" : "+";
    }

    /**
     * Returns null when the position or the map is null, or when the map has no entry for the
     * position.
     */
    private Integer lookupChemistry(String position, HashMap<String, Integer> chemistry) {
        return (position != null && chemistry != null) ? chemistry.get(position) : null;
    }

    /**
     * Shows the current total next to its change from the player's base total. Example: base 470
     * and current 482 give delta 12, shown as "+12" in green. Current 455 gives "-15" in red.
     * Equal totals set the diff view to GONE, so it takes no space.
     */
    private void bindStatWithDiff(TextView valueView, TextView diffView, PlayerInformationData player) {
        int baseline = player.getTotalCardStats_base();
        int current = ViewUtils3.getTotalStats(player);
        valueView.setText(String.valueOf(current));

        int delta = current - baseline;
        if (delta != 0) {
            diffView.setVisibility(View.VISIBLE);
            diffView.setTextColor(FbApplication.getDataController().getColorResource(colorForDiff(delta)));
            diffView.setText(signForDiff(delta) + Math.abs(delta));
        } else {
            diffView.setVisibility(View.GONE);
        }
    }

    /**
     * The row view and the card view share one listener, so either one can arm the flag and
     * trigger a double-tap delete. Only a single tap on the card view opens the player.
     */
    private void setupClickListeners() {
        viewClickableCard.setOnClickListener(cardClickListener);
        viewClickable.setOnClickListener(cardClickListener);
    }

    // A second tap within 300 ms removes the player, a single tap on the card opens it
    View.OnClickListener cardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The first tap only arms the flag and schedules a check. A second tap while armed
            // disarms and deletes at once, so the pending check later finds the flag cleared and
            // does nothing.
            if (isDeleteArmed()) {
                setDeleteArmed(false);
                onDelete();
            } else {
                setDeleteArmed(true);
                // The Handler is created on the main thread, where clicks arrive, so the runnable
                // runs there 300 ms later. If the flag is still armed, the tap was a single one:
                // the flag is disarmed and, only for the card view, the player opens. A single tap
                // on the row view just expires.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isDeleteArmed()) {
                            setDeleteArmed(false);
                            if (v.getId() == R.id.view_clickable_card) {
                                reportPlayerSelected();
                            }
                        }
                    }
                }, 300);
            }
        }
    };

    /**
     * Compact mode lays the info rows out as a four-column grid; normal mode shows one row per
     * line. Nested scrolling is turned off so this inner list moves with the outer compare list
     * instead of scrolling on its own.
     */
    private void setupInfoRecycler() {
        if (item.isCompact()) {
            recyclerInfo.setLayoutManager(new GridLayoutManager(recyclerInfo.getContext(), 4));
        } else {
            recyclerInfo.setLayoutManager(new LinearLayoutManager(recyclerInfo.getContext()));
        }
        recyclerInfo.setNestedScrollingEnabled(false);
        recyclerInfo.setAdapter(infoAdapter);
    }

    /**
     * Playstyles always use a single-column list, whatever the compact mode.
     */
    private void setupPlaystylesRecycler() {
        recyclerPlaystyles.setLayoutManager(new LinearLayoutManager(recyclerPlaystyles.getContext()));
        recyclerPlaystyles.setNestedScrollingEnabled(false);
        recyclerPlaystyles.setAdapter(playstylesAdapter);
    }

    /**
     * Three columns in compact mode, so the six price rows fill two grid rows.
     */
    private void setupPriceRecycler() {
        if (item.isCompact()) {
            recyclerPrice.setLayoutManager(new GridLayoutManager(recyclerPrice.getContext(), 3));
        } else {
            recyclerPrice.setLayoutManager(new LinearLayoutManager(recyclerPrice.getContext()));
        }
        recyclerPrice.setNestedScrollingEnabled(false);
        recyclerPrice.setAdapter(priceAdapter);
    }

    /**
     * Six columns in compact mode, one per line otherwise. The same adapter holds either
     * position-rating rows or path-stat rows, depending on what bindSection chose.
     */
    private void setupRppRecycler() {
        if (item.isCompact()) {
            recyclerRpp.setLayoutManager(new GridLayoutManager(recyclerRpp.getContext(), 6));
        } else {
            recyclerRpp.setLayoutManager(new LinearLayoutManager(recyclerRpp.getContext()));
        }
        recyclerRpp.setNestedScrollingEnabled(false);
        recyclerRpp.setAdapter(rppAdapter);
    }

    /**
     * Three columns in compact mode, which bindCompactStatsList relies on: it orders its cells and
     * inserts spacer cells so that each grid row lines up three stats.
     */
    private void setupFullStatsRecycler() {
        if (item.isCompact()) {
            recyclerFullStats.setLayoutManager(new GridLayoutManager(recyclerFullStats.getContext(), 3));
        } else {
            recyclerFullStats.setLayoutManager(new LinearLayoutManager(recyclerFullStats.getContext()));
        }
        recyclerFullStats.setNestedScrollingEnabled(false);
        recyclerFullStats.setAdapter(statsAdapter);
    }

    /**
     * Only chemistry is compared. No slot before and none now counts as unchanged. A slot on one
     * side only counts as changed. Two slots count as changed unless isSamePosition says
     * otherwise. A true result makes bind and rebindCard redo their work even for the same player.
     */
    private boolean isItemChanged(ComparePlayerItem item) {
        boolean chem = false;
        if (item.getChemistry() == null && chemistryData == null) {
            chem = false;
        } else if (item.getChemistry() != null && chemistryData != null) {
            chem = !item.getChemistry().isSamePosition(chemistryData);
        } else {
            chem = true;
        }
        return chem;
    }

    /**
     * With a chemistry style, computes boosted stat groups from the style name, the slot's y and
     * x, the player's active groups, the goalkeeper flag and the year, and shows the style's name
     * and icon. Without a style, resets the control to its add-chemistry prompt. Either way the
     * result (null when there is no style) is stored as the player's styled stats, which the stat
     * and rating sections read afterwards, so this must run before bindSection.
     */
    private void bindChemistry(PlayerInformationData player, SquadSlot chemistry) {
        if (player == null) {
            return;
        }
        HashMap<String, LookupTable> statsMap = null;
        if (chemistry != null && chemistry.getPlayer() != null) {
            ChemStyle chemStyle = chemistry.getPlayer();
            int y = chemistry.getPitchY();
            int x = chemistry.getPitchX();
            statsMap = PlayerStatsUtil.computeStatBoosts(chemStyle.getName(), y, x, player.getActiveStatGroups(), player.isGoalkeeper(), player.getYear());
            
            // Years with accelerate show only x; other years show both values, so x 3 and y 10
            // appear as "3/10".
            if (ViewUtils3.hasAccelerate(player.getYear())) {
                textChemistry.setText(String.valueOf(x));
                textChemistry.setVisibility(View.VISIBLE);
            } else {
                textChemistry.setText(String.valueOf(x) + "/" + String.valueOf(y));
                textChemistry.setVisibility(View.VISIBLE);
            }
            layoutChemistryText.setVisibility(View.VISIBLE);
            textChemistryName.setText(chemStyle.getName());
            textChemistryName.setTextColor(FbApplication.getDataController().getColorResource(R.color.text_primary_dark_new));
            ViewUtils3.setViewPadding(imageChemistry, 0, 0, 0, 0);
            ViewUtils3.setMargins(imageChemistry, 0, null, null, null);
            imageChemistry.setImageBitmap(FbApplication.getDataController().getTintedBitmap(chemStyle.getIcon(), FbApplication.getDataController().getColorResource(R.color.white)));
            // The slot's label is stored as the player's chem style id, and bindAccelerate later
            // shows it as the accelerate text.
            player.setChemStyleId(chemistry.getLabel());

        } else {
            textChemistry.setVisibility(View.GONE);
            textChemistryName.setText(FbApplication.getDataController().getStringResource(R.string.compare_add_chem));
            textChemistryName.setTextColor(FbApplication.getDataController().getColorResource(R.color.text_secondary_dark_new));
            // The prompt icon gets a 4 dp left margin and 2 dp of padding on each side, where the
            // style icon above gets none.
            ViewUtils3.setMargins(imageChemistry, ViewUtils3.dpToPx(4f), null, null, null);
            ViewUtils3.setViewPadding(imageChemistry, ViewUtils3.dpToPx(2f), ViewUtils3.dpToPx(2f), ViewUtils3.dpToPx(2f), ViewUtils3.dpToPx(2f));
            imageChemistry.setImageDrawable(FbApplication.getDataController().getDrawableResource(R.drawable.ic_chem));
            player.setChemStyleId(null);
        }
        player.setStyledStats(statsMap);
    }

    /**
     * Runs from the callback that rebindCard posts. Sets the card to the item's width and to a
     * height of width × 1.28 plus 22 dp, so a width of 200 gives 256 plus 22 dp. It then sets the
     * card's side margins and draws the full or small card according to lastFullCard, which
     * rebindCard sets before posting. A card width of 0 keeps the current size.
     */
    private void applyCardLayout() {
        if (item.getCardWidth() != 0) {
            ViewUtils3.setWidth(layoutCard, item.getCardWidth());
            ViewUtils3.setHeight(layoutCard, Math.round(item.getCardWidth() * 1.28f) + ViewUtils3.dpToPx(22));
        }
        // Reads layoutCard.getWidth(), the laid-out width, not the item's card width.
        applyCardSize(item.getSearchPlayer(), layoutCard.getWidth(), item.isFullCard());
        
        if (lastFullCard) {
            ViewUtils3.bindFullCard(viewPlayer, item.getSearchPlayer());
            if (item.getChemistry() != null) {
                viewPlayer.setInfoChemStyle(item.getChemistry().getPlayer());
            }
        } else {
            ViewUtils3.bindSmallCard(viewPlayer, item.getSearchPlayer());
        }
    }

    /**
     * A null group gives null, so the row has no value. A group that is present but has no default
     * value gives 0.
     */
    private Integer statValue(LookupTable group) {
        if (group == null) {
            return null;
        }
        return valueOrDefault(group.getDefaultValue());
    }

    private Integer valueOrDefault(Integer value) {
        return value == null ? zeroValue : value;
    }

    public void showBlur() {
        blurCard.setVisibility(View.VISIBLE);
    }

    public void hideBlur() {
        blurCard.setVisibility(View.GONE);
    }

    /**
     * Looks up one sub-stat, such as "Acceleration", in a group; a missing group or a missing key
     * gives null.
     */
    private Integer statValueByKey(LookupTable group, String key) {
        if (group == null) {
            return null;
        }
        return group.get(key);
    }

    /**
     * INVISIBLE rather than GONE keeps the chemistry control's space in the layout when chemistry
     * is disabled for the player's year. Nothing changes when the item or its search player is
     * null.
     */
    private void updateChemistryVisibility(ComparePlayerItem item) {
        if (item != null && item.getSearchPlayer() != null) {
            GenerationsSettings settings = PreferencesManager.getGenerationsSettings();
            layoutChemistry.setVisibility(settings.isChemistryEnabled(item.getSearchPlayer().getYear()) ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Each side margin of the card view is the year's padding percent of the given width plus 4
     * dp: width 300 with 10 percent gives 30 px plus 4 dp on each side. A missing appearance for
     * the year counts as 0 percent. main chooses the full-card appearance over the small-card one.
     */
    private void applyCardSize(SearchPlayer player, int width, boolean main) {
        if (player == null) {
            return;
        }

        int margin;
        core.YearAppearance appearance = null;
        
        if (main) {
             appearance = ResourceLoader2.getInstance(FbApplication.getInstance().getApplicationContext())
                    .getGenerationFullCard(player.getYear());
        } else {
             appearance = ResourceLoader2.getInstance(FbApplication.getInstance().getApplicationContext())
                    .getGenerationSmallCard(player.getYear());
        }

        margin = Math.round(width * (appearance != null ? appearance.getPaddingPercent() : 0) / 100f) + ViewUtils3.dpToPx(4);
        ViewUtils3.setMargins(viewPlayer, margin, null, margin, null);
    }

    /**
     * Shows section and hides the other six section layouts. The totals row is visible only
     * alongside one of the two stat layouts.
     */
    private void showOnlySection(ViewGroup section) {
        section.setVisibility(View.VISIBLE);
        if (layoutStats != section) {
            layoutStats.setVisibility(View.GONE);
        }
        if (layoutFullStats != section) {
            layoutFullStats.setVisibility(View.GONE);
        }
        if (layoutRpp != section) {
            layoutRpp.setVisibility(View.GONE);
        }
        if (layoutPgp != section) {
            layoutPgp.setVisibility(View.GONE);
        }
        if (layoutInfo != section) {
            layoutInfo.setVisibility(View.GONE);
        }
        if (layoutPrice != section) {
            layoutPrice.setVisibility(View.GONE);
        }
        if (layoutPlaystyles != section) {
            layoutPlaystyles.setVisibility(View.GONE);
        }

        if (section == layoutStats || section == layoutFullStats) {
            layoutTotal.setVisibility(View.VISIBLE);
        } else {
            layoutTotal.setVisibility(View.GONE);
        }
    }

    /**
     * Fills and shows one section chosen by the type code: 118 fills the totals and stat rows into
     * layoutFullStats, 764 calls bindPgpStats, 617 fills the info rows, 590 fills ratings or path
     * stats, 501 fills prices and 693 fills playstyles. Any other code binds nothing and leaves
     * section visibility as it was.
     */
    private void bindSection(PlayerInformationData player, int section, boolean highlightEnabled, int chemPos) {
        switch (section) {
            case 118:
                bindTotalStats(player);
                bindStatsByMode(player);
                showOnlySection(layoutFullStats);
                break;
            case 764:
                bindPgpStats(player);
                showOnlySection(layoutPgp);
                break;
            case 617:
                bindInfoRows(player, chemPos);
                showOnlySection(layoutInfo);
                break;
            case 590:
                // Path stats are used only when the item has them and its flag asks for them;
                // otherwise the per-position ratings computed from the stats are shown.
                if (item.getPathStats() != null && item.isShowPathStats()) {
                    bindRppFromChemistry(player, item.getPathStats());
                } else {
                    bindPositionRatings(player);
                }
                showOnlySection(layoutRpp);
                break;
            case 501:
                bindPriceStats(player);
                showOnlySection(layoutPrice);
                break;
            case 693:
                bindPlaystyles(player);
                showOnlySection(layoutPlaystyles);
                break;
        }
    }

    private void bindTotalStats(PlayerInformationData player) {
        bindStatWithDiff(textTotalStats, textTotalStatsDiff, player);
        bindInGameStats(player);
    }

    /**
     * Goalkeepers hide the in-game total with its title and diff. Other players show it with the
     * same base-versus-current diff as the card total: base 300 and current 296 show "-4" in red.
     */
    private void bindInGameStats(PlayerInformationData player) {
        if (player.isGoalkeeper()) {
            textInGameStatsTitle.setVisibility(View.GONE);
            textInGameStats.setVisibility(View.GONE);
            textInGameStatsDiff.setVisibility(View.GONE);
        } else {
            textInGameStatsTitle.setVisibility(View.VISIBLE);
            textInGameStats.setVisibility(View.VISIBLE);
            textInGameStatsDiff.setVisibility(View.VISIBLE);

            int baseline = player.getTotalCategoryStats_base();
            int current = ViewUtils3.getTotalInGameStats(player);
            textInGameStats.setText(String.valueOf(current));

            int delta = current - baseline;
            if (delta != 0) {
                textInGameStatsDiff.setVisibility(View.VISIBLE);
                textInGameStatsDiff.setTextColor(FbApplication.getDataController().getColorResource(colorForDiff(delta)));
                textInGameStatsDiff.setText(signForDiff(delta) + Math.abs(delta));
            } else {
                textInGameStatsDiff.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Empty compact cell used to pad the three-column grid so that later stats land in the right
     * column.
     */
    private Countable newSpacerRow() {
        return new CompactStatItem(null, null, null, 106);
    }

    /**
     * Builds cells for the three-column grid, so the list order is read in rows of three. Each
     * cell carries the styled value, which has chemistry applied, and the base value of the same
     * stat. Goalkeepers reuse the outfield groups: diving comes from the pace group, handling from
     * shooting, kicking from passing, reflexes from dribbling, speed from defending and
     * positioning from the Player_Heading group.
     */
    public void bindCompactStatsList(PlayerInformationData player) {
        List<Countable> items = new ArrayList<>();
        LookupTable paceNew = player.getStyledStatGroup("Player_Pace");
        LookupTable paceOld = player.getStatGroupByName("Player_Pace");
        LookupTable dribbleNew = player.getStyledStatGroup("Player_Dribbling");
        LookupTable dribbleOld = player.getStatGroupByName("Player_Dribbling");
        LookupTable shootingNew = player.getStyledStatGroup("Player_Shooting");
        LookupTable shootingOld = player.getStatGroupByName("Player_Shooting");
        LookupTable defendingNew = player.getStyledStatGroup("Player_Defending");
        LookupTable defendingOld = player.getStatGroupByName("Player_Defending");
        LookupTable passingNew = player.getStyledStatGroup("Player_Passing");
        LookupTable passingOld = player.getStatGroupByName("Player_Passing");
        LookupTable physicalityNew = player.getStyledStatGroup("Player_Heading");
        LookupTable physicalityOld = player.getStatGroupByName("Player_Heading");

        if ("GK".equalsIgnoreCase(player.getPlayerPosition())) {
            items.add(new MainStatsListItem(ViewUtils3.getResString(R.string.stat_diving), statValue(paceNew), statValue(paceOld), false));
            items.add(new MainStatsListItem(ViewUtils3.getResString(R.string.stat_handling), statValue(shootingNew), statValue(shootingOld), false));
            items.add(new MainStatsListItem(ViewUtils3.getResString(R.string.stat_kicking), statValue(passingNew), statValue(passingOld), false));
            items.add(new MainStatsListItem(ViewUtils3.getResString(R.string.stat_reflexes), statValue(dribbleNew), statValue(dribbleOld), false));
            items.add(new MainStatsListItem(ViewUtils3.getResString(R.string.stat_speed), statValue(defendingNew), statValue(defendingOld), false));
            items.add(new MainStatsListItem(ViewUtils3.getResString(R.string.stat_positioning), statValue(physicalityNew), statValue(physicalityOld), false));

            // Goalkeeper grid: after the six main values in two rows, spacers put acceleration and
            // sprint speed in the middle column, under speed, whose group they come from.
            items.add(newSpacerRow());
            items.add(new CompactStatItem(ViewUtils3.getResString(R.string.stat_acceleration), statValueByKey(defendingNew, "Acceleration"), statValueByKey(defendingOld, "Acceleration"), 106));
            items.add(newSpacerRow());
            items.add(newSpacerRow());
            items.add(new CompactStatItem(ViewUtils3.getResString(R.string.stat_sprint_speed), statValueByKey(defendingNew, "Sprintspeed"), statValueByKey(defendingOld, "Sprintspeed"), 106));
            items.add(newSpacerRow());

        } else {
            // Outfield grid: the first rows run pace, shooting and passing. Pace has two
            // sub-stats, so spacers then fill its column while shooting and passing continue. The
            // second block does the same for dribbling, defending and physicality: physicality's
            // four sub-stats leave one spacer, and composure sits alone in the last row under
            // dribbling.
            items.add(new MainStatsListItem(ViewUtils3.getResString(R.string.stat_pace), statValue(paceNew), statValue(paceOld), false));
            items.add(new MainStatsListItem(ViewUtils3.getResString(R.string.stat_shooting), statValue(shootingNew), statValue(shootingOld), false));
            items.add(new MainStatsListItem(ViewUtils3.getResString(R.string.stat_passing), statValue(passingNew), statValue(passingOld), false));
            items.add(new CompactStatItem(ViewUtils3.getResString(R.string.stat_acceleration), statValueByKey(paceNew, "Acceleration"), statValueByKey(paceOld, "Acceleration"), 106));
            items.add(new CompactStatItem(ViewUtils3.getResString(R.string.stat_positioning), statValueByKey(shootingNew, "Positioning"), statValueByKey(shootingOld, "Positioning"), 106));
            items.add(new CompactStatItem(ViewUtils3.getResString(R.string.stat_vision), statValueByKey(passingNew, "Vision"), statValueByKey(passingOld, "Vision"), 106));
            items.add(new CompactStatItem(ViewUtils3.getResString(R.string.stat_sprint_speed), statValueByKey(paceNew, "Sprintspeed"), statValueByKey(paceOld, "Sprintspeed"), 106));
            items.add(new CompactStatItem(ViewUtils3.getResString(R.string.stat_finishing), statValueByKey(shootingNew, "Finishing"), statValueByKey(shootingOld, "Finishing"), 106));
            items.add(new CompactStatItem(ViewUtils3.getResString(R.string.stat_crossing), statValueByKey(passingNew, "Crossing"), statValueByKey(passingOld, "Crossing"), 106));

            items.add(newSpacerRow());
            items.add(new CompactStatItem(ViewUtils3.getResString(R.string.stat_shot_power), statValueByKey(shootingNew, "Shotpower"), statValueByKey(shootingOld, "Shotpower"), 106));
            items.add(new CompactStatItem(ViewUtils3.getResString(R.string.stat_fk_accuracy), statValueByKey(passingNew, "Freekickaccuracy"), statValueByKey(passingOld, "Freekickaccuracy"), 106));
            items.add(newSpacerRow());
            items.add(new CompactStatItem(ViewUtils3.getResString(R.string.stat_long_shots), statValueByKey(shootingNew, "Longshotsaccuracy"), statValueByKey(shootingOld, "Longshotsaccuracy"), 106));
            items.add(new CompactStatItem(ViewUtils3.getResString(R.string.stat_short_passing), statValueByKey(passingNew, "Shortpassing"), statValueByKey(passingOld, "Shortpassing"), 106));
            items.add(newSpacerRow());
            items.add(new CompactStatItem(ViewUtils3.getResString(R.string.stat_volleys), statValueByKey(shootingNew, "Volleys"), statValueByKey(shootingOld, "Volleys"), 106));
            items.add(new CompactStatItem(ViewUtils3.getResString(R.string.stat_long_passing), statValueByKey(passingNew, "Longpassing"), statValueByKey(passingOld, "Longpassing"), 106));
            items.add(newSpacerRow());
            items.add(new CompactStatItem(ViewUtils3.getResString(R.string.stat_penalties), statValueByKey(shootingNew, "Penalties"), statValueByKey(shootingOld, "Penalties"), 106));
            items.add(new CompactStatItem(ViewUtils3.getResString(R.string.stat_curve), statValueByKey(passingNew, "Curve"), statValueByKey(passingOld, "Curve"), 106));

            items.add(new MainStatsListItem(ViewUtils3.getResString(R.string.stat_dribbling), statValue(dribbleNew), statValue(dribbleOld), false));
            items.add(new MainStatsListItem(ViewUtils3.getResString(R.string.stat_defending), statValue(defendingNew), statValue(defendingOld), false));
            items.add(new MainStatsListItem(ViewUtils3.getResString(R.string.stat_physicality), statValue(physicalityNew), statValue(physicalityOld), false));

            items.add(new CompactStatItem(ViewUtils3.getResString(R.string.stat_agility), statValueByKey(dribbleNew, "Agility"), statValueByKey(dribbleOld, "Agility"), 106));
            items.add(new CompactStatItem(ViewUtils3.getResString(R.string.stat_interceptions), statValueByKey(defendingNew, "Interceptions"), statValueByKey(defendingOld, "Interceptions"), 106));
            items.add(new CompactStatItem(ViewUtils3.getResString(R.string.stat_jumping), statValueByKey(physicalityNew, "Jumping"), statValueByKey(physicalityOld, "Jumping"), 106));
            items.add(new CompactStatItem(ViewUtils3.getResString(R.string.stat_balance), statValueByKey(dribbleNew, "Balance"), statValueByKey(dribbleOld, "Balance"), 106));
            items.add(new CompactStatItem(ViewUtils3.getResString(R.string.stat_heading_accuracy), statValueByKey(defendingNew, "Headingaccuracy"), statValueByKey(defendingOld, "Headingaccuracy"), 106));
            items.add(new CompactStatItem(ViewUtils3.getResString(R.string.stat_stamina), statValueByKey(physicalityNew, "Stamina"), statValueByKey(physicalityOld, "Stamina"), 106));
            items.add(new CompactStatItem(ViewUtils3.getResString(R.string.stat_reactions), statValueByKey(dribbleNew, "Reactions"), statValueByKey(dribbleOld, "Reactions"), 106));
            items.add(new CompactStatItem(ViewUtils3.getResString(R.string.stat_marking), statValueByKey(defendingNew, "Marking"), statValueByKey(defendingOld, "Marking"), 106));
            items.add(new CompactStatItem(ViewUtils3.getResString(R.string.stat_strength), statValueByKey(physicalityNew, "Strength"), statValueByKey(physicalityOld, "Strength"), 106));
            items.add(new CompactStatItem(ViewUtils3.getResString(R.string.stat_ball_control), statValueByKey(dribbleNew, "Ballcontrol"), statValueByKey(dribbleOld, "Ballcontrol"), 106));
            items.add(new CompactStatItem(ViewUtils3.getResString(R.string.stat_standing_tackle), statValueByKey(defendingNew, "Standingtackle"), statValueByKey(defendingOld, "Standingtackle"), 106));
            items.add(new CompactStatItem(ViewUtils3.getResString(R.string.stat_aggression), statValueByKey(physicalityNew, "Aggression"), statValueByKey(physicalityOld, "Aggression"), 106));
            items.add(new CompactStatItem(ViewUtils3.getResString(R.string.stat_dribbling), statValueByKey(dribbleNew, "Dribbling"), statValueByKey(dribbleOld, "Dribbling"), 106));
            items.add(new CompactStatItem(ViewUtils3.getResString(R.string.stat_sliding_tackle), statValueByKey(defendingNew, "Slidingtackle"), statValueByKey(defendingOld, "Slidingtackle"), 106));

            items.add(newSpacerRow());
            items.add(new CompactStatItem(ViewUtils3.getResString(R.string.stat_composure), statValueByKey(dribbleNew, "Composure"), statValueByKey(dribbleOld, "Composure"), 106));
            items.add(newSpacerRow());

            items.add(newSpacerRow());
        }

        statsAdapter.setItems(items);
    }

    /**
     * Builds the one-per-line list: each main value is followed by its sub-stats, with a
     * HeaderItem(16) between outfield categories. Goalkeepers get a single block with no headers,
     * where acceleration and sprint speed come from the defending group and are listed after
     * speed.
     */
    public void bindFullStatsList(PlayerInformationData player) {
        item.isCompact();

        recyclerFullStats.setNestedScrollingEnabled(false);

        List<Countable> items = new ArrayList<>();
        LookupTable paceNew = player.getStyledStatGroup("Player_Pace");
        LookupTable paceOld = player.getStatGroupByName("Player_Pace");
        LookupTable dribbleNew = player.getStyledStatGroup("Player_Dribbling");
        LookupTable dribbleOld = player.getStatGroupByName("Player_Dribbling");
        LookupTable shootingNew = player.getStyledStatGroup("Player_Shooting");
        LookupTable shootingOld = player.getStatGroupByName("Player_Shooting");
        LookupTable defendingNew = player.getStyledStatGroup("Player_Defending");
        LookupTable defendingOld = player.getStatGroupByName("Player_Defending");
        LookupTable passingNew = player.getStyledStatGroup("Player_Passing");
        LookupTable passingOld = player.getStatGroupByName("Player_Passing");
        LookupTable physicalityNew = player.getStyledStatGroup("Player_Heading");
        LookupTable physicalityOld = player.getStatGroupByName("Player_Heading");

        if ("GK".equalsIgnoreCase(player.getPlayerPosition())) {
            items.add(new MainStatsListItem(ViewUtils3.getResString(R.string.stat_diving), statValue(paceNew), statValue(paceOld), false, 9));
            items.add(new MainStatsListItem(ViewUtils3.getResString(R.string.stat_handling), statValue(shootingNew), statValue(shootingOld), false, 9));
            items.add(new MainStatsListItem(ViewUtils3.getResString(R.string.stat_kicking), statValue(passingNew), statValue(passingOld), false, 9));
            items.add(new MainStatsListItem(ViewUtils3.getResString(R.string.stat_reflexes), statValue(dribbleNew), statValue(dribbleOld), false, 9));
            items.add(new MainStatsListItem(ViewUtils3.getResString(R.string.stat_speed), statValue(defendingNew), statValue(defendingOld), false, 9));
            items.add(new RegularStatsListItem(ViewUtils3.getResString(R.string.stat_acceleration), statValueByKey(defendingNew, "Acceleration"), statValueByKey(defendingOld, "Acceleration"), 9));
            items.add(new RegularStatsListItem(ViewUtils3.getResString(R.string.stat_sprint_speed), statValueByKey(defendingNew, "Sprintspeed"), statValueByKey(defendingOld, "Sprintspeed"), 9));
            items.add(new MainStatsListItem(ViewUtils3.getResString(R.string.stat_positioning), statValue(physicalityNew), statValue(physicalityOld), false, 9));
        } else {
            items.add(new MainStatsListItem(ViewUtils3.getResString(R.string.stat_pace), statValue(paceNew), statValue(paceOld), false, 9));
            items.add(new RegularStatsListItem(ViewUtils3.getResString(R.string.stat_acceleration), statValueByKey(paceNew, "Acceleration"), statValueByKey(paceOld, "Acceleration"), 9));
            items.add(new RegularStatsListItem(ViewUtils3.getResString(R.string.stat_sprint_speed), statValueByKey(paceNew, "Sprintspeed"), statValueByKey(paceOld, "Sprintspeed"), 9));

            items.add(new HeaderItem(16));

            items.add(new MainStatsListItem(ViewUtils3.getResString(R.string.stat_shooting), statValue(shootingNew), statValue(shootingOld), false, 9));
            items.add(new RegularStatsListItem(ViewUtils3.getResString(R.string.stat_positioning), statValueByKey(shootingNew, "Positioning"), statValueByKey(shootingOld, "Positioning"), 9));
            items.add(new RegularStatsListItem(ViewUtils3.getResString(R.string.stat_finishing), statValueByKey(shootingNew, "Finishing"), statValueByKey(shootingOld, "Finishing"), 9));
            items.add(new RegularStatsListItem(ViewUtils3.getResString(R.string.stat_shot_power), statValueByKey(shootingNew, "Shotpower"), statValueByKey(shootingOld, "Shotpower"), 9));
            items.add(new RegularStatsListItem(ViewUtils3.getResString(R.string.stat_long_shots), statValueByKey(shootingNew, "Longshotsaccuracy"), statValueByKey(shootingOld, "Longshotsaccuracy"), 9));
            items.add(new RegularStatsListItem(ViewUtils3.getResString(R.string.stat_volleys), statValueByKey(shootingNew, "Volleys"), statValueByKey(shootingOld, "Volleys"), 9));
            items.add(new RegularStatsListItem(ViewUtils3.getResString(R.string.stat_penalties), statValueByKey(shootingNew, "Penalties"), statValueByKey(shootingOld, "Penalties"), 9));

            items.add(new HeaderItem(16));

            items.add(new MainStatsListItem(ViewUtils3.getResString(R.string.stat_passing), statValue(passingNew), statValue(passingOld), false, 9));
            items.add(new RegularStatsListItem(ViewUtils3.getResString(R.string.stat_vision), statValueByKey(passingNew, "Vision"), statValueByKey(passingOld, "Vision"), 9));
            items.add(new RegularStatsListItem(ViewUtils3.getResString(R.string.stat_crossing), statValueByKey(passingNew, "Crossing"), statValueByKey(passingOld, "Crossing"), 9));
            items.add(new RegularStatsListItem(ViewUtils3.getResString(R.string.stat_fk_accuracy), statValueByKey(passingNew, "Freekickaccuracy"), statValueByKey(passingOld, "Freekickaccuracy"), 9));
            items.add(new RegularStatsListItem(ViewUtils3.getResString(R.string.stat_short_passing), statValueByKey(passingNew, "Shortpassing"), statValueByKey(passingOld, "Shortpassing"), 9));
            items.add(new RegularStatsListItem(ViewUtils3.getResString(R.string.stat_long_passing), statValueByKey(passingNew, "Longpassing"), statValueByKey(passingOld, "Longpassing"), 9));
            items.add(new RegularStatsListItem(ViewUtils3.getResString(R.string.stat_curve), statValueByKey(passingNew, "Curve"), statValueByKey(passingOld, "Curve"), 9));

            items.add(new HeaderItem(16));

            items.add(new MainStatsListItem(ViewUtils3.getResString(R.string.stat_dribbling), statValue(dribbleNew), statValue(dribbleOld), false, 9));
            items.add(new RegularStatsListItem(ViewUtils3.getResString(R.string.stat_agility), statValueByKey(dribbleNew, "Agility"), statValueByKey(dribbleOld, "Agility"), 9));
            items.add(new RegularStatsListItem(ViewUtils3.getResString(R.string.stat_balance), statValueByKey(dribbleNew, "Balance"), statValueByKey(dribbleOld, "Balance"), 9));
            items.add(new RegularStatsListItem(ViewUtils3.getResString(R.string.stat_reactions), statValueByKey(dribbleNew, "Reactions"), statValueByKey(dribbleOld, "Reactions"), 9));
            items.add(new RegularStatsListItem(ViewUtils3.getResString(R.string.stat_ball_control), statValueByKey(dribbleNew, "Ballcontrol"), statValueByKey(dribbleOld, "Ballcontrol"), 9));
            items.add(new RegularStatsListItem(ViewUtils3.getResString(R.string.stat_dribbling), statValueByKey(dribbleNew, "Dribbling"), statValueByKey(dribbleOld, "Dribbling"), 9));
            items.add(new RegularStatsListItem(ViewUtils3.getResString(R.string.stat_composure), statValueByKey(dribbleNew, "Composure"), statValueByKey(dribbleOld, "Composure"), 9));

            items.add(new HeaderItem(16));

            items.add(new MainStatsListItem(ViewUtils3.getResString(R.string.stat_defending), statValue(defendingNew), statValue(defendingOld), false, 9));
            items.add(new RegularStatsListItem(ViewUtils3.getResString(R.string.stat_interceptions), statValueByKey(defendingNew, "Interceptions"), statValueByKey(defendingOld, "Interceptions"), 9));
            items.add(new RegularStatsListItem(ViewUtils3.getResString(R.string.stat_heading_accuracy), statValueByKey(defendingNew, "Headingaccuracy"), statValueByKey(defendingOld, "Headingaccuracy"), 9));
            items.add(new RegularStatsListItem(ViewUtils3.getResString(R.string.stat_marking), statValueByKey(defendingNew, "Marking"), statValueByKey(defendingOld, "Marking"), 9));
            items.add(new RegularStatsListItem(ViewUtils3.getResString(R.string.stat_standing_tackle), statValueByKey(defendingNew, "Standingtackle"), statValueByKey(defendingOld, "Standingtackle"), 9));
            items.add(new RegularStatsListItem(ViewUtils3.getResString(R.string.stat_sliding_tackle), statValueByKey(defendingNew, "Slidingtackle"), statValueByKey(defendingOld, "Slidingtackle"), 9));

            items.add(new HeaderItem(16));

            items.add(new MainStatsListItem(ViewUtils3.getResString(R.string.stat_physicality), statValue(physicalityNew), statValue(physicalityOld), false, 9));
            items.add(new RegularStatsListItem(ViewUtils3.getResString(R.string.stat_jumping), statValueByKey(physicalityNew, "Jumping"), statValueByKey(physicalityOld, "Jumping"), 9));
            items.add(new RegularStatsListItem(ViewUtils3.getResString(R.string.stat_stamina), statValueByKey(physicalityNew, "Stamina"), statValueByKey(physicalityOld, "Stamina"), 9));
            items.add(new RegularStatsListItem(ViewUtils3.getResString(R.string.stat_strength), statValueByKey(physicalityNew, "Strength"), statValueByKey(physicalityOld, "Strength"), 9));
            items.add(new RegularStatsListItem(ViewUtils3.getResString(R.string.stat_aggression), statValueByKey(physicalityNew, "Aggression"), statValueByKey(physicalityOld, "Aggression"), 9));
        }

        statsAdapter.setItems(items);
    }

    /**
     * Builds rows for foot, skills, weak foot, height and weight, then either a roles row (years
     * with roles) or the two workrate rows, never both. A foot value that isSameText does not
     * match with "Left", null included, gets the right-foot icon. The weight string is formatted
     * with a fixed English locale, so number formatting does not follow the device locale.
     */
    private void bindInfoRows(PlayerInformationData player, int chemBoost) {
        if (player == null) {
            return;
        }

        List<CompareInfo> infoList = new ArrayList<>();
        if (ViewUtils3.isSameText(player.getPlayerFoot(), "Left")) {
            infoList.add(new CompareInfo(FbApplication.getDataController().getStringResource(R.string.stat_24_info_foot), player.getPlayerFoot(), FbApplication.getDataController().getDrawableResource(R.drawable.ic_left_foot), true));
        } else {
            infoList.add(new CompareInfo(FbApplication.getDataController().getStringResource(R.string.stat_24_info_foot), player.getPlayerFoot(), FbApplication.getDataController().getDrawableResource(R.drawable.ic_right_foot), true));
        }
        infoList.add(new CompareInfo(FbApplication.getDataController().getStringResource(R.string.stat_24_info_skills), player.getSkills(), FbApplication.getDataController().getDrawableResource(R.drawable.ic_skills_24), false));
        infoList.add(new CompareInfo(FbApplication.getDataController().getStringResource(R.string.stat_info_week_foot), player.getWeakFoot(), FbApplication.getDataController().getDrawableResource(R.drawable.ic_skills_24), false));
        infoList.add(new CompareInfo(FbApplication.getDataController().getStringResource(R.string.word_height), player.getPlayerHeight() == null ? null : player.getPlayerHeight(), FbApplication.getDataController().getDrawableResource(R.drawable.ic_height_24), true));
        infoList.add(new CompareInfo(FbApplication.getDataController().getStringResource(R.string.word_weight), String.format(Locale.ENGLISH, FbApplication.getDataController().getStringResource(R.string.stat_24_info_weight), player.getPlayerWeight()), FbApplication.getDataController().getDrawableResource(R.drawable.ic_weight_24), true));
        if (ViewUtils3.hasRoles(player.getYear())) {
            infoList.add(new CompareInfo(FbApplication.getDataController().getStringResource(R.string.compare_roles), player.getRolesPerPosition(), 79));
        }
        if (!ViewUtils3.hasRoles(player.getYear())) {
            infoList.add(new CompareInfo(FbApplication.getDataController().getStringResource(R.string.info_def_workrate), player.getDefWorkrate(), 303));
            infoList.add(new CompareInfo(FbApplication.getDataController().getStringResource(R.string.info_attack_workrate), player.getAttWorkrate(), 303));
        }

        List<Countable> items = new ArrayList<>();
        for (CompareInfo info : infoList) {
            items.add(new CompareInfoItem(info, item.isCompact()));
        }

        infoAdapter.setItems(items);
    }

    /**
     * Overlays the comparison on rows that bindSection has already filled, which is why bind calls
     * it afterwards. Type 118 updates each stat row against the compared player and pushes the
     * highlight and diff flags. Type 590 sets the best value of each position. Other types stay as
     * bound, and nothing happens without an item and a player.
     */
    public void refreshSections() {
        if (item == null || item.getPlayer() == null) {
            return;
        }
        switch (item.getType()) {
            case 118:
                updateComparison(item.getPlayer(), item.getComparedPlayer());
                applyStatFlags(item.isHighlightEnabled(), item.isDiffEnabled());
                break;
            case 590:
                updateChemistryValues(item.getComparedPlayer());
                break;
        }
    }

    /**
     * Updates the two playstyle rows in place without resetting the adapter, and only for type
     * 693. It finds the adapter positions of the rows with info type 880 and 398 (the last match
     * wins if there are repeats) and passes plusValue and value to their holders. A row scrolled
     * out of view has no holder and is skipped.
     */
    public void refreshPlaystyleHighlights(int plusValue, int value) {
        if (infoAdapter != null) {
            if (item != null && item.getPlayer() != null && item.getType() == 693) {
                int plusIndex = -1;
                int regularIndex = -1;
                for (int index = 0; index < playstylesAdapter.getItemCount(); index++) {
                    if (playstylesAdapter.getItem(index) instanceof CompareInfoItem) {
                        CompareInfoItem infoItem = (CompareInfoItem) playstylesAdapter.getItem(index);
                        if (infoItem.getInfo() != null && infoItem.getInfo().getType() == 880) {
                            plusIndex = index;
                        } else if (infoItem.getInfo() != null && infoItem.getInfo().getType() == 398) {
                            regularIndex = index;
                        }
                    }
                }
                if (plusIndex != -1) {
                    CompareInfoItem infoItem = (CompareInfoItem) playstylesAdapter.getItem(plusIndex);
                    RecyclerView.ViewHolder holder = recyclerPlaystyles.findViewHolderForAdapterPosition(plusIndex);
                    if (holder instanceof CompareInfoViewHolder) {
                        ((CompareInfoViewHolder) holder).showPlayStyles(infoItem.getInfo(), plusValue);
                    }
                }
                if (regularIndex != -1) {
                    CompareInfoItem infoItem = (CompareInfoItem) playstylesAdapter.getItem(regularIndex);
                    RecyclerView.ViewHolder holder = recyclerPlaystyles.findViewHolderForAdapterPosition(regularIndex);
                    if (holder instanceof CompareInfoViewHolder) {
                        ((CompareInfoViewHolder) holder).showPlayStyles(infoItem.getInfo(), value);
                    }
                }
            }
        }
    }

    /**
     * Pushes the flags into compact rows only; main and regular rows keep theirs.
     * notifyDataSetChanged then rebinds every row so the new flags show.
     */
    private void applyStatFlags(boolean highlightEnabled, boolean diffEnabled) {
        for (Countable row : statsAdapter.getItems()) {
            if (row instanceof CompactStatLineItem) {
                ((CompactStatLineItem) row).setHighlightEnabled(highlightEnabled);
                ((CompactStatLineItem) row).setDiffEnabled(diffEnabled);
            } else if (row instanceof CompactStatItem) {
                ((CompactStatItem) row).setHighlightEnabled(highlightEnabled);
                ((CompactStatItem) row).setDiffEnabled(diffEnabled);
            }
        }
        statsAdapter.notifyDataSetChanged();
    }

    /**
     * secondary may be null; in that case each total is compared with itself, so both totals stay
     * fully opaque.
     */
    private void updateComparison(PlayerInformationData main, PlayerInformationData secondary) {
        // Update each stat row with the compared player's value for the same stat
        for (Countable row : statsAdapter.getItems()) {
            if (row instanceof MainStatsListItem) {
                MainStatsListItem statRow = (MainStatsListItem) row;
                statRow.updateHighlight(ViewUtils3.findMainStatValue(statRow.getName(), secondary));
            } else if (row instanceof RegularStatsListItem) {
                RegularStatsListItem statRow = (RegularStatsListItem) row;
                statRow.updateHighlighted(ViewUtils3.findStatValue(statRow.getName(), secondary));
            }
        }

        // Compare total stats
        int mainTotal = ViewUtils3.getTotalStats(main);
        // Each total is compared with the compared player's best total, and any difference, higher
        // or lower, dims both views to half opacity. Example: 480 against a best of 495 dims them,
        // and 480 against 480 does not.
        int secondaryTotal = secondary != null ? secondary.getBestTotalStats() : mainTotal;
        boolean totalStatsSame = (mainTotal == secondaryTotal);
        if (totalStatsSame) {
            textTotalStats.setAlpha(1.0f);
            textTotalStatsDiff.setAlpha(1.0f);
        } else {
            textTotalStats.setAlpha(0.5f);
            textTotalStatsDiff.setAlpha(0.5f);
        }

        // Compare in-game stats
        int mainInGame = ViewUtils3.getTotalInGameStats(main);
        int secondaryInGame = secondary != null ? secondary.getBestTotalInGameStats() : mainInGame;
        boolean inGameStatsSame = (mainInGame == secondaryInGame);
        if (inGameStatsSame) {
            textInGameStats.setAlpha(1.0f);
            textInGameStatsDiff.setAlpha(1.0f);
        } else {
            textInGameStats.setAlpha(0.5f);
            textInGameStatsDiff.setAlpha(0.5f);
        }

        comparedPlayer = secondary;

        statsAdapter.notifyDataSetChanged();
    }

    /**
     * Gives each position rating the compared player's best value for the same position, against
     * which the row dims a lower rating. Rows from path stats are not PositionRatingItem rows and
     * are left alone.
     */
    private void updateChemistryValues(PlayerInformationData player) {
        // Without a compared player no row changes, and any best values set earlier stay in place.
        if (player == null) {
            return;
        }

        for (Countable row : rppAdapter.getItems()) {
            if (row instanceof PositionRatingItem) {
                PositionRating rpp = ((PositionRatingItem) row).getRating();
                if (rpp == null) {
                    continue;
                }
                // A position missing from the map sets the best to null.
                rpp.setBest(lookupChemistry(rpp.getPosition(), player.getBestRppValues()));
            }
        }
        rppAdapter.notifyDataSetChanged();
    }

    /**
     * Each value falls back to the shared not-available string when the player has none; the games
     * count uses compact number formatting.
     */
    private void bindPgpStats(PlayerInformationData player) {
        // Games
        if (player.getGamesTotal() != null) {
            textGames.setText(FormatUtils.formatCompactString(player.getGamesTotal()));
        } else {
            textGames.setText(FbApplication.getDataController().getStringResource(R.string.generations_compare_na));
        }

        // Goals per game
        if (player.getGoalRatio() != null) {
            textGoalsPerGame.setText(player.getGoalRatio());
        } else {
            textGoalsPerGame.setText(FbApplication.getDataController().getStringResource(R.string.generations_compare_na));
        }

        // Assists per game
        if (player.getAssistsRatio() != null) {
            textAssistsPerGame.setText(player.getAssistsRatio());
        } else {
            textAssistsPerGame.setText(FbApplication.getDataController().getStringResource(R.string.generations_compare_na));
        }

        // Yellow card ratio
        if (player.getYellowCardRatio() != null) {
            textYellowCards.setText(player.getYellowCardRatio());
        } else {
            textYellowCards.setText(FbApplication.getDataController().getStringResource(R.string.generations_compare_na));
        }

        // Most used chem
        List<? extends PlayerStatEntry> statList = player.getTopChemUsed();
        // Only the first entry of the top-chemistry list is shown, by its name. A null list, an
        // empty list or a null first entry shows "-".
        if (statList != null && statList.size() != 0 && statList.get(0) != null) {
            PlayerStatEntry top = statList.get(0);
            ViewUtils3.getChemStyle(top.getPlaystyle());
            textMostUsedChem.setText(top.getName());
        } else {
            textMostUsedChem.setText("-");
        }
    }


    /**
     * Positions are the player's main position followed by any alternatives. With a chemistry
     * style, the item's path stats are filtered by style name, the slot's x and those positions;
     * without one, they are filtered by positions alone. Each result becomes a MetaRatingItem for
     * the player's year and replaces the rating rows. A null linkStats binds nothing and leaves
     * the previous rows.
     */
    private void bindRppFromChemistry(PlayerInformationData player, List<PathStat> linkStats) {
        if (linkStats == null) {
            return;
        }
        List<String> positions = new ArrayList<>();
        positions.add(player.getPlayerPosition());
        if (player.getAlternativePositions() != null) {
            positions.addAll(player.getAlternativePositions());
        }

        SquadSlot chemistry = item.getChemistry();
        List<PathStat> filteredLinks = (chemistry != null && chemistry.getPlayer() != null)
                ? PlayerStatsUtil.getLinksFiltered(item.getPathStats(), chemistry.getPlayer().getName(), chemistry.getPitchX(), positions)
                : PlayerStatsUtil.getLinksByNames(item.getPathStats(), positions);

        List<Countable> items = new ArrayList<>();
        for (PathStat stat : filteredLinks) {
            items.add(new MetaRatingItem(stat, player.getYear()));
        }
        rppAdapter.setItems(items);
    }

    /**
     * Scores come from the chemistry-boosted styled stats when bindChemistry set them, and from
     * the active groups otherwise. There is one row per position name known for the player's year,
     * and a position with no score gets a null rating.
     */
    private void bindPositionRatings(PlayerInformationData player) {
        if (player == null) {
            return;
        }
        List<PositionRating> ratingList = new ArrayList<>();
        HashMap<String, Integer> ratings = player.getStyledStats() == null
                ? PlayerStatsUtil.buildPositionScores(player.getActiveStatGroups(), player.getYear())
                : PlayerStatsUtil.buildPositionScores(player.getStyledStats(), player.getYear());
        List<String> positions = ResourceLoader2.getInstance(FbApplication.getInstance()).getPositionNames(player.getYear());
        // Goalkeepers only list the GK rating, outfield players every position but GK
        boolean isGoalkeeper = player.getPlayerPosition() != null && player.getPlayerPosition().equalsIgnoreCase("GK");
        for (String position : positions) {
            if (isGoalkeeper ? !"GK".equalsIgnoreCase(position) : "GK".equalsIgnoreCase(position)) {
                continue;
            }
            ratingList.add(new PositionRating(position, ratings.get(position)));
        }

        List<Countable> items = new ArrayList<>();
        for (PositionRating rating : ratingList) {
            items.add(new PositionRatingItem(rating));
        }
        rppAdapter.setItems(items);
    }


    /**
     * Six rows: the lowest_bin and price_range strings, both passing 136; a percentage row; and
     * three rows that share the player's graph data with spans of 7, 14 and 30, each passing 721.
     * Compact mode lays them out in the three-column grid.
     */
    private void bindPriceStats(PlayerInformationData player) {
        if (player == null) {
            return;
        }
        List<ComparePrice> priceList = new ArrayList<>();
        priceList.add(new ComparePrice(FbApplication.getDataController().getStringResource(R.string.stat_info_lowest_bin), FormatUtils.formatCompactString(player.getLcPrice()), 136));
        priceList.add(new ComparePrice(FbApplication.getDataController().getStringResource(R.string.stat_info_price_range), ViewUtils3.getPriceRange(player), 136));
        priceList.add(new ComparePrice(FbApplication.getDataController().getStringResource(R.string.stat_24_price_prp), player.getPbp() + "%"));
        priceList.add(new ComparePrice(FbApplication.getDataController().getStringResource(R.string.compare_7_days), player.getGraphData(), 7, 721));
        priceList.add(new ComparePrice(FbApplication.getDataController().getStringResource(R.string.compare_14_days), player.getGraphData(), 14, 721));
        priceList.add(new ComparePrice(FbApplication.getDataController().getStringResource(R.string.compare_30_days), player.getGraphData(), 30, 721));

        List<Countable> items = new ArrayList<>();
        for (ComparePrice info : priceList) {
            items.add(new ComparePriceItem(info, item.isCompact()));
        }

        priceAdapter.setItems(items);
    }

    /**
     * Two rows, for the plus playstyles and for all playstyles. Each carries the playstyle state
     * stored by bind and a type, 880 or 398, that refreshPlaystyleHighlights searches for, so
     * those codes must match there.
     */
    private void bindPlaystyles(PlayerInformationData player) {
        if (player == null) {
            return;
        }

        List<CompareInfo> styleList = new ArrayList<>();
        
        styleList.add(new CompareInfo(FbApplication.getDataController().getStringResource(R.string.player_playstyles_plus), PlayerStatsUtil.getPlayStyleModels(PlayerStatsUtil.serializePlaystyles(player), player.getYear()), lastPlaystylesPlusState, 880));
        styleList.add(new CompareInfo(FbApplication.getDataController().getStringResource(R.string.player_playstyles), PlayerStatsUtil.getPlayStyleModels(PlayerStatsUtil.serializeAllPlaystyles(player), player.getYear()), lastPlaystylesState, 398));

        List<Countable> items = new ArrayList<>();
        for (CompareInfo info : styleList) {
            items.add(new CompareInfoItem(info, item.isCompact()));
        }

        playstylesAdapter.setItems(items);
    }

    /**
     * The mode checked here must agree with the layout manager that setupFullStatsRecycler picked
     * from the same flag.
     */
    private void bindStatsByMode(PlayerInformationData player) {
        if (item.isCompact()) {
            bindCompactStatsList(player);
        } else {
            bindFullStatsList(player);
        }
    }

    /**
     * For years with accelerate, shows the badge and lets AccelerateHelper draw it; then, if
     * bindChemistry stored a chemistry label on the player, that label replaces the text. Years
     * without accelerate hide the whole layout.
     */
    private void bindAccelerate(PlayerInformationData player, ChemStyle chemStyle) {
        if (ViewUtils3.hasAccelerate(player.getYear())) {
            layoutAccelerate.setVisibility(View.VISIBLE);
            AccelerateHelper.bindCardView(imageAccelerate, textAccelerate, chemStyle, cardBitmap, cardTag, player);

            if (player.getChemStyleId() != null) {
                textAccelerate.setText(player.getChemStyleId());
            }
        } else {
            layoutAccelerate.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the player by id and year only when the search player, its id and the listener are all
     * present.
     */
    private void reportPlayerSelected() {
        if (item != null && item.getSearchPlayer() != null && item.getSearchPlayer().getId() != null && actionListener != null) {
            actionListener.onOpenPlayer(item.getSearchPlayer().getId(), item.getSearchPlayer().getYear());
        }
    }

    @OnClick(R.id.layout_chemistry)
    void onChemistry() {
        // Prefills the player with the current style name and its x and y, using 0 for each when
        // there is no style, then posts the adapter position and a dialog event. Any sticky
        // SquadSlot event is cleared before the dialog opens, so it cannot be mistaken for the
        // result of this dialog.
        if (item.getPlayer() == null) {
            return;
        }

        SquadSlot chemistry = item.getChemistry();
        String chemStyle = null;
        Integer x = null;
        Integer y = null;
        if (chemistry != null && chemistry.getPlayer() != null) {
            chemStyle = chemistry.getPlayer().getName();
            x = chemistry.getPitchX();
            y = chemistry.getPitchY();
        }

        if (item.getSearchPlayer() != null) {
            item.getSearchPlayer().getYear();
        } else {
            FbApplication.getInstance().getCurrentScreenYear();
        }
        
        if (item.getSearchPlayer() != null && !item.getSearchPlayer().isEvolution()) {
            EvolutionViewHelper.isCustomCardId(item.getSearchPlayer().getId());
        }
        
        AppServices.removeStickyEvent(SquadSlot.class);


        item.getPlayer().setSelectedChemStyleName(chemStyle);
        item.getPlayer().setSelectedPlayerChem(ViewUtils3.intOrZero(x));
        item.getPlayer().setSelectedSquadChem(ViewUtils3.intOrZero(y));
        AppServices.register(new SelectedIndexEvent(this.getAbsoluteAdapterPosition()));
        AppServices.register(new ChemistryStyleDialogEvent(item.getPlayer(), new PlayerChemistryDialogCommon.ChemistryCallback() {
            @Override
            public void onChemistryChanged(String chemStyle, int x, int y, String chemLabel) {
                AppServices.register(new TrackCommonEvent("Compare_apply_chemistry"));
                AppServices.register(new SquadSlot(ViewUtils3.getChemStyleByName(chemStyle), y, x, hashCode(), chemLabel));
            }
        }));
    }

    boolean isDeleteArmed() {
        return deleteArmed;
    }

    void setDeleteArmed(boolean deleteArmed) {
        this.deleteArmed = deleteArmed;
    }

    /**
     * Redraws the card unless the same player id is already bound in the same full-card mode and
     * instaLoad is false. A change of full-card mode, or else of compact mode, clears the card's
     * cached bitmap first. The cache fields are updated before posting because applyCardLayout
     * reads lastFullCard when it runs.
     */
    private void rebindCard(boolean instaLoad) {
        if (item == null || item.getSearchPlayer() == null) {
            return;
        }
        
        if (boundPlayerId != null && boundPlayerId.equals(item.getSearchPlayer().getId()) && lastFullCard != null && lastFullCard.booleanValue() == item.isFullCard() && !instaLoad) {
            return;
        }
        
        if (lastFullCard != null && lastFullCard.booleanValue() != item.isFullCard()) {
            viewPlayer.clearCachedBitmap();
        } else if (lastCompact != null && lastCompact.booleanValue() != item.isCompact()) {
            viewPlayer.clearCachedBitmap();
        }

        lastCompact = item.isCompact();
        lastFullCard = item.isFullCard();
        boundPlayerId = item.getSearchPlayer().getId();

        layoutCard.post(() -> {
            applyCardLayout();
        });
    }

    @OnClick(R.id.image_delete)
    void onDelete() {

        if (actionListener != null) {
            actionListener.onRemove(getAdapterPosition());
        }
    }

    /**
     * The binding order matters: chemistry comes first so the styled stats exist; then the list
     * setup, the card, the section and its comparison overlay; then accelerate, which reads the
     * label that bindChemistry stored. The card size is applied before the early-return check, so
     * it follows the item's width even when nothing else is rebound.
     */
    @Override
    public void bind(ComparePlayerItem currItem, int position, ItemClickListener listener) {
        item = currItem;

        // Computed before chemistryData is overwritten below, because it compares against the
        // previous slot.
        boolean instaLoad = isItemChanged(currItem);

        if (currItem.getCardWidth() != 0) {
            ViewUtils3.setWidth(layoutCard, currItem.getCardWidth());
            ViewUtils3.setHeight(layoutCard, Math.round(currItem.getCardWidth() * 1.28f) + ViewUtils3.dpToPx(22));
        }

        // Returns early only when the same player, type, modes, flags and playstyle states were
        // bound last time, chemistry is unchanged, and the item does not ask for a forced update.
        // Any single difference rebinds everything.
        if (currItem.getPlayer() != null
                && currItem.getPlayer().getPlayerId() != null
                && currItem.getPlayer().getPlayerId().equals(lastPlayerId)
                && currItem.getType() == lastType
                && lastFullCard.booleanValue() == currItem.isFullCard()
                && lastHighlightEnabled.booleanValue() == currItem.isHighlightEnabled()
                && lastDiffEnabled.booleanValue() == currItem.isDiffEnabled()
                && !instaLoad
                && !currItem.isForceUpdate()
                && currItem.getPlaystylesPlusState() == lastPlaystylesPlusState
                && currItem.getPlaystylesState() == lastPlaystylesState
                && currItem.isShowPathStats() == lastShowPathStats) {
            return;
        }
            lastShowPathStats = currItem.isShowPathStats();

        lastPlaystylesPlusState = currItem.getPlaystylesPlusState();
        lastPlaystylesState = currItem.getPlaystylesState();
        // The force flag is consumed here so that the next identical bind can take the early
        // return again.
        item.setForceUpdate(false);
        chemistryData = currItem.getChemistry();
        
        bindChemistry(currItem.getPlayer(), chemistryData);



        // A listener of any other type leaves the previous actionListener in place.
        if (listener instanceof CompareItemFactory) {
            actionListener = (CompareItemFactory) listener;
        }

        // Layout managers are recreated on every bind because compact mode may have changed.
        setupFullStatsRecycler();
        setupRppRecycler();
        setupInfoRecycler();
        setupPriceRecycler();
        setupPlaystylesRecycler();

        if (currItem.getPlayer() != null) {
            if (currItem.getPlayer().getEvolutionName() != null) {
                textEvolutionName.setVisibility(View.VISIBLE);
                textEvolutionName.setText(currItem.getPlayer().getEvolutionName());
            } else {
                // INVISIBLE keeps the evolution line's space in the layout when the player has no
                // evolution name.
                textEvolutionName.setVisibility(View.INVISIBLE);
            }

            rebindCard(instaLoad);
            bindSection(currItem.getPlayer(), currItem.getType(), currItem.isHighlightEnabled(), currItem.getPlaystylesState());
            refreshSections();

            // A slot without a style passes a null style, the same as having no slot.
            if (chemistryData != null) {
                bindAccelerate(currItem.getPlayer(), chemistryData.getPlayer());
            } else {
                bindAccelerate(currItem.getPlayer(), null);
            }

            // The last-bound values are recorded only here, after a bind with a player. An item
            // without a player hides the main layout and leaves them unchanged.
            layoutMain.setVisibility(View.VISIBLE);
            lastPlayerId = currItem.getPlayer().getPlayerId();
            lastType = currItem.getType();
            lastHighlightEnabled = currItem.isHighlightEnabled();
            lastDiffEnabled = currItem.isDiffEnabled();
        } else {
            layoutMain.setVisibility(View.INVISIBLE);
        }

        updateChemistryVisibility(currItem);
    }

}
