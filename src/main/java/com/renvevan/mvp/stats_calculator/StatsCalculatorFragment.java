/*
 * Screen where a user searches for a player by name and year, then edits the card's version,
 * rating, position, nation, club and six face stats while a grid of detailed stats updates.
 * onCreateView inflates a dark or light layout, binds views, attaches a PlayerEditPresenter and
 * starts from a placeholder player. currentPlayer is the shared state: setPlayer stores it, and
 * the change callbacks mutate it and then rebind the views through bindPlayerViews. refreshPlayer
 * also rebuilds the stat grid a moment later. A stat edit is written into currentPlayer, animated
 * on its gauge when the gauge is on screen, and then sent to the presenter with all six face
 * stats.
 */
package com.renvevan.mvp.stats_calculator;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.AppServices;
import app.core.BannerManager;
import app.core.BaseFragment;
import app.core.CardItem;
import app.core.FilterFormatter;
import app.core.ChemistryHelper;
import app.core.Countable;
import app.core.RenvevanUrls;
import app.core.ItemListAdapter;
import app.core.LookupTable;
import app.core.MainStatsListItem;
import app.core.PlayerEditPresenter;
import app.core.PlayerInformationData;
import app.core.PreferencesManager;
import app.core.ScreenEvent;
import app.core.ShowSoftKeyboardEvent;
import app.core.StatsCalculatorView;
import app.core.StatsChemListItem;
import app.core.StatsCompactListItem;
import app.core.StatsEditDialogHandler;
import app.core.StatsGaugeListItem;
import app.core.ThemeUtils2;
import app.core.ViewUtils3;

public class StatsCalculatorFragment extends BaseFragment implements StatsCalculatorView {

    @Bind(R.id.search_panel_value)
    EditText valueEditText;
    @Bind(R.id.search_panel_clear)
    ImageView valueClearButton;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_edit)
    ViewGroup layoutEdit;
    @Bind(R.id.text_screen_title)
    TextView textScreenTitle;
    @Bind(R.id.layout_year)
    ViewGroup layoutGlobalSearchYears;
    @Bind(R.id.text_year)
    TextView textSearchYear;
    @Bind(R.id.layout_years_dropdown)
    ViewGroup layoutYearsDropdown;
    @Bind(R.id.layout_years_dropdown_list)
    LinearLayout layoutListDropDownList;
    @Bind(R.id.image_year_drop_down)
    ImageView imageYearDropDown;
    @Bind(R.id.player_card)
    GenerationsPitchCardView playerCard;
    @Bind(R.id.recycler_full_stats)
    RecyclerView recyclerFullStats;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.layout_header_selection)
    ViewGroup layoutHeaderSelection;
    @Bind(R.id.edit_rating)
    EditText editRating;
    @Bind(R.id.edit_version)
    EditText editVersion;
    @Bind(R.id.edit_position)
    EditText editPosition;
    @Bind(R.id.edit_nation)
    EditText editNation;
    @Bind(R.id.edit_club)
    EditText editClub;
    @Bind(R.id.stats_calculator_container)
    View container;
    @Bind(R.id.layout_stats)
    ViewGroup layoutStats;
    @Bind(R.id.view_stats_cover)
    View viewStatsCover;
    @Bind(R.id.layout_bc_banner)
    ViewGroup layoutBcBanner;
    @Bind(R.id.view_toolbar_space)
    View viewToolbarSpace;

    /**
     * Created with the fragment, attached to this view in onCreateView and unregistered in
     * onDestroyView.
     */
    private PlayerEditPresenter presenter = new PlayerEditPresenter();
    /**
     * Backs the three-column stat grid. updateStatList replaces its items wholesale, while
     * onStatChanged patches one item in place.
     */
    private ItemListAdapter statsAdapter = new ItemListAdapter(new StatsEditDialogHandler());
    /**
     * Filled in onCreateView and shown by the year dropdown. Clicks can only reach it after
     * binding, so it is never read before it is set.
     */
    private String[] yearOptions;
    /**
     * Stays null until the user picks a year, so searches typed before any pick pass a null year
     * to the presenter.
     */
    private String selectedYear;
    /**
     * The player being edited. Every binding and change method returns early while it is null.
     */
    private PlayerInformationData currentPlayer = null;
    private TextWatcher valueTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // do nothing
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Treats a null sequence as empty text, so the clear button is hidden instead of the
            // watcher failing.
            String text = s == null ? "" : s.toString();
            valueClearButton.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
            // Three characters is the search threshold: "Mes" triggers a search with the selected
            // year, while "Me" only asks the presenter to focus the field and searches nothing.
            if (text.length() > 2) {
                presenter.search(text, selectedYear);
            } else if (text.length() > 0) {
                presenter.focusSearchField();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // do nothing
        }
    };

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    /**
     * Only stores the player. Nothing is redrawn until refreshPlayer or a change callback runs
     * bindPlayerViews.
     */
    @Override
    public void setPlayer(PlayerInformationData player) {
        this.currentPlayer = player;
    }

    /**
     * Placeholder shown before any search: rating "0", rare type "-1", position "POS" and name
     * "Name". refreshPlayer then draws it, including the delayed stat grid.
     */
    private void createDefaultPlayer() {
        PlayerInformationData newPlayer = new PlayerInformationData();
        newPlayer.setPlayerRating("0");
        newPlayer.setRareType("-1");
        newPlayer.setPlayerPosition("POS");
        newPlayer.setPlayerName("Name");
        this.currentPlayer = newPlayer;
        refreshPlayer();
    }

    /**
     * Copies currentPlayer into the pitch card and the five attribute fields. It does not rebuild
     * the stat grid.
     */
    private void bindPlayerViews() {
        if (currentPlayer == null) {
            return;
        }

        ViewUtils3.bindPlayerCard(playerCard, currentPlayer);

        CardItem rareType;
        // A custom rare type, set by onPlayerNameChanged, takes priority. Otherwise the card item
        // is found from the numeric rare type and rating for the current version.
        if (currentPlayer.getCustomRareType() != null) {
            rareType = FbApplication.getInstance()
                    .findCustomCardItem(currentPlayer.getCustomRareType(), RenvevanUrls.getVersion());
        } else {
            // toIntOrZero turns a null or non-numeric rare type or rating into 0 for the lookup.
            rareType = FbApplication.getInstance().findCardItem(ViewUtils3.toIntOrZero(currentPlayer.getRareType()),
                    ViewUtils3.toIntOrZero(currentPlayer.getPlayerRating()), RenvevanUrls.getVersion());
        }

        // When no card item matches, the version field keeps whatever text it already had.
        if (rareType != null) {
            // Uses the card item's name and falls back to its version name when the name is null.
            editVersion.setText(rareType.getName() != null ? rareType.getName() : rareType.getVersionName());
        }
        // A rating typed through the rating editor overrides the player's base rating in the
        // field.
        if (currentPlayer.getCustomRating() != null) {
            editRating.setText(currentPlayer.getCustomRating());
        } else {
            editRating.setText(currentPlayer.getPlayerRating());
        }
        // Runs after every rebind, including the one triggered by the rating editor's Done action,
        // so the rating field ends up unfocused.
        editRating.clearFocus();
        // The stored position is shown in localized form. onPositionChanged converts picker values
        // back with toNtPosition.
        editPosition.setText(ChemistryHelper.localizePosition(currentPlayer.getPlayerPosition()));
        editNation.setText(currentPlayer.getCountryName());
        editClub.setText(currentPlayer.getClubName());
    }

    /**
     * Only called from refreshPlayer's delayed callback, which runs after refreshPlayer has
     * checked currentPlayer for null. updateStatList dereferences the player without its own
     * check.
     */
    private void showHeaderSelection() {
        updateStatList(currentPlayer);
        layoutHeaderSelection.setVisibility(View.VISIBLE);
    }

    private void setupRatingEditor() {
        // Handles the keyboard's Done action on the rating field. Other actions fall through
        // untouched.
        editRating.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (currentPlayer == null) {
                    return false;
                }
                // The typed text is stored as the custom rating, which bindPlayerViews then
                // prefers when it rewrites the field.
                currentPlayer.setCustomRating(v.getText().toString());
                bindPlayerViews();
            }
            // Returning false leaves the action unconsumed, so the keyboard's default Done
            // handling still runs.
            return false;
        });
    }

    /**
     * Three columns pair with the item order in updateStatList. Every three consecutive items form
     * one row.
     */
    private void setupStatsRecycler() {
        recyclerFullStats.setLayoutManager(
                new GridLayoutManager(recyclerFullStats.getContext(), 3));
        recyclerFullStats.setAdapter(statsAdapter);
    }

    /**
     * Rebuilds the grid from the player's six stat groups. Each group is read twice, styled and
     * plain, and every item takes the styled value first and the plain value second.
     * StatsChemListItem rows carry group totals, StatsCompactListItem rows repeat them,
     * StatsGaugeListItem cells show single attributes, and empty items fill cells so each
     * attribute sits under its group's column. Adding or removing one item shifts every later cell
     * into the wrong column.
     */
    public void updateStatList(final PlayerInformationData player) {
        List<Countable> gaugeList = new ArrayList<>();

        LookupTable paceGrStyled = player.getStyledStatGroup("Player_Pace");
        LookupTable paceGr = player.getStatGroupByName("Player_Pace");
        LookupTable dribbleGrStyled = player.getStyledStatGroup("Player_Dribbling");
        LookupTable dribbleGr = player.getStatGroupByName("Player_Dribbling");
        LookupTable shootingGrStyled = player.getStyledStatGroup("Player_Shooting");
        LookupTable shootingGr = player.getStatGroupByName("Player_Shooting");
        LookupTable defendGrStyled = player.getStyledStatGroup("Player_Defending");
        LookupTable defendGr = player.getStatGroupByName("Player_Defending");
        LookupTable passingGrStyled = player.getStyledStatGroup("Player_Passing");
        LookupTable passingGr = player.getStatGroupByName("Player_Passing");
        LookupTable headingGrStyled = player.getStyledStatGroup("Player_Heading");
        LookupTable headingGr = player.getStatGroupByName("Player_Heading");

        // Goalkeepers reuse the same six groups under other labels: pace as diving, shooting as
        // handling, passing as kicking, dribbling as reflexes, defending as speed and heading as
        // positioning. applyStatChange relies on the same mapping.
        if ("GK".equalsIgnoreCase(player.getPlayerPosition())) {
            gaugeList.add(new StatsChemListItem(ViewUtils3.getString(R.string.stat_diving),
                    toStatValue(paceGrStyled), toStatValue(paceGr), 533, false));
            gaugeList.add(new StatsChemListItem(ViewUtils3.getString(R.string.stat_handling),
                    toStatValue(shootingGrStyled), toStatValue(shootingGr), 533, false));
            gaugeList.add(new StatsChemListItem(ViewUtils3.getString(R.string.stat_kicking),
                    toStatValue(passingGrStyled), toStatValue(passingGr), 533, false));
            gaugeList.add(new StatsCompactListItem(ViewUtils3.getString(R.string.stat_diving),
                    toStatValue(paceGrStyled), toStatValue(paceGr)));
            gaugeList.add(new StatsCompactListItem(ViewUtils3.getString(R.string.stat_handling),
                    toStatValue(shootingGrStyled), toStatValue(shootingGr)));
            gaugeList.add(new StatsCompactListItem(ViewUtils3.getString(R.string.stat_kicking),
                    toStatValue(passingGrStyled), toStatValue(passingGr)));
            gaugeList.add(new StatsChemListItem(ViewUtils3.getString(R.string.stat_reflexes),
                    toStatValue(dribbleGrStyled), toStatValue(dribbleGr), 533, false));
            gaugeList.add(new StatsChemListItem(ViewUtils3.getString(R.string.stat_speed),
                    toStatValue(defendGrStyled), toStatValue(defendGr), 533, false));
            gaugeList.add(new StatsChemListItem(ViewUtils3.getString(R.string.stat_positioning),
                    toStatValue(headingGrStyled), toStatValue(headingGr), 533, false));
            gaugeList.add(new StatsCompactListItem(ViewUtils3.getString(R.string.stat_reflexes),
                    toStatValue(dribbleGrStyled), toStatValue(dribbleGr)));
            gaugeList.add(new StatsCompactListItem(ViewUtils3.getString(R.string.stat_speed),
                    toStatValue(defendGrStyled), toStatValue(defendGr)));
            gaugeList.add(new StatsCompactListItem(ViewUtils3.getString(R.string.stat_positioning),
                    toStatValue(headingGrStyled), toStatValue(headingGr)));
            // The GK list is 18 items, or 6 rows. Row five is blank, acceleration, blank and row
            // six is blank, sprint speed, blank, which puts both attributes under the middle
            // column. That column is speed, and both are read from the defending group.
            gaugeList.add(createEmptyStatItem());
            gaugeList.add(new StatsGaugeListItem(ViewUtils3.getString(R.string.stat_acceleration),
                    getStatAttribute(defendGrStyled, "Acceleration"), getStatAttribute(defendGr, "Acceleration"), 533));
            gaugeList.add(createEmptyStatItem());
            gaugeList.add(createEmptyStatItem());
            gaugeList.add(new StatsGaugeListItem(ViewUtils3.getString(R.string.stat_sprint_speed),
                    getStatAttribute(defendGrStyled, "Sprintspeed"), getStatAttribute(defendGr, "Sprintspeed"), 533));
            gaugeList.add(createEmptyStatItem());
        } else {
            // The outfield list is 51 items, or 17 rows. The first 27 items cover pace, shooting
            // and passing with their attributes in those columns and end with an all-blank spacer
            // row. The last 24 items do the same for dribbling, defending and physicality.
            gaugeList.add(new StatsChemListItem(ViewUtils3.getString(R.string.stat_pace),
                    toStatValue(paceGrStyled), toStatValue(paceGr), 533, false));
            gaugeList.add(new StatsChemListItem(ViewUtils3.getString(R.string.stat_shooting),
                    toStatValue(shootingGrStyled), toStatValue(shootingGr), 533, false));
            gaugeList.add(new StatsChemListItem(ViewUtils3.getString(R.string.stat_passing),
                    toStatValue(passingGrStyled), toStatValue(passingGr), 533, false));
            gaugeList.add(new StatsCompactListItem(ViewUtils3.getString(R.string.stat_pace),
                    toStatValue(paceGrStyled), toStatValue(paceGr)));
            gaugeList.add(new StatsCompactListItem(ViewUtils3.getString(R.string.stat_shooting),
                    toStatValue(shootingGrStyled), toStatValue(shootingGr)));
            gaugeList.add(new StatsCompactListItem(ViewUtils3.getString(R.string.stat_passing),
                    toStatValue(passingGrStyled), toStatValue(passingGr)));
            gaugeList.add(new StatsGaugeListItem(ViewUtils3.getString(R.string.stat_acceleration),
                    getStatAttribute(paceGrStyled, "Acceleration"), getStatAttribute(paceGr, "Acceleration"), 533));
            gaugeList.add(new StatsGaugeListItem(ViewUtils3.getString(R.string.stat_positioning),
                    getStatAttribute(shootingGrStyled, "Positioning"), getStatAttribute(shootingGr, "Positioning"), 533));
            gaugeList.add(new StatsGaugeListItem(ViewUtils3.getString(R.string.stat_vision),
                    getStatAttribute(passingGrStyled, "Vision"), getStatAttribute(passingGr, "Vision"), 533));
            gaugeList.add(new StatsGaugeListItem(ViewUtils3.getString(R.string.stat_sprint_speed),
                    getStatAttribute(paceGrStyled, "Sprintspeed"), getStatAttribute(paceGr, "Sprintspeed"), 533));
            gaugeList.add(new StatsGaugeListItem(ViewUtils3.getString(R.string.stat_finishing),
                    getStatAttribute(shootingGrStyled, "Finishing"), getStatAttribute(shootingGr, "Finishing"), 533));
            gaugeList.add(new StatsGaugeListItem(ViewUtils3.getString(R.string.stat_crossing),
                    getStatAttribute(passingGrStyled, "Crossing"), getStatAttribute(passingGr, "Crossing"), 533));
            // The pace column has only acceleration and sprint speed, so from here on its cell in
            // each row is a blank.
            gaugeList.add(createEmptyStatItem());
            gaugeList.add(new StatsGaugeListItem(ViewUtils3.getString(R.string.stat_shot_power),
                    getStatAttribute(shootingGrStyled, "Shotpower"), getStatAttribute(shootingGr, "Shotpower"), 533));
            gaugeList.add(new StatsGaugeListItem(ViewUtils3.getString(R.string.stat_fk_accuracy),
                    getStatAttribute(passingGrStyled, "Freekickaccuracy"), getStatAttribute(passingGr, "Freekickaccuracy"), 533));
            gaugeList.add(createEmptyStatItem());
            gaugeList.add(new StatsGaugeListItem(ViewUtils3.getString(R.string.stat_long_shots),
                    getStatAttribute(shootingGrStyled, "Longshotsaccuracy"), getStatAttribute(shootingGr, "Longshotsaccuracy"), 533));
            gaugeList.add(new StatsGaugeListItem(ViewUtils3.getString(R.string.stat_short_passing),
                    getStatAttribute(passingGrStyled, "Shortpassing"), getStatAttribute(passingGr, "Shortpassing"), 533));
            gaugeList.add(createEmptyStatItem());
            gaugeList.add(new StatsGaugeListItem(ViewUtils3.getString(R.string.stat_volleys),
                    getStatAttribute(shootingGrStyled, "Volleys"), getStatAttribute(shootingGr, "Volleys"), 533));
            gaugeList.add(new StatsGaugeListItem(ViewUtils3.getString(R.string.stat_long_passing),
                    getStatAttribute(passingGrStyled, "Longpassing"), getStatAttribute(passingGr, "Longpassing"), 533));
            gaugeList.add(createEmptyStatItem());
            gaugeList.add(new StatsGaugeListItem(ViewUtils3.getString(R.string.stat_penalties),
                    getStatAttribute(shootingGrStyled, "Penalties"), getStatAttribute(shootingGr, "Penalties"), 533));
            gaugeList.add(new StatsGaugeListItem(ViewUtils3.getString(R.string.stat_curve),
                    getStatAttribute(passingGrStyled, "Curve"), getStatAttribute(passingGr, "Curve"), 533));
            gaugeList.add(createEmptyStatItem());
            gaugeList.add(createEmptyStatItem());
            gaugeList.add(createEmptyStatItem());
            gaugeList.add(new StatsChemListItem(ViewUtils3.getString(R.string.stat_dribbling),
                    toStatValue(dribbleGrStyled), toStatValue(dribbleGr), 533, false));
            gaugeList.add(new StatsChemListItem(ViewUtils3.getString(R.string.stat_defending),
                    toStatValue(defendGrStyled), toStatValue(defendGr), 533, false));
            gaugeList.add(new StatsChemListItem(ViewUtils3.getString(R.string.stat_physicality),
                    toStatValue(headingGrStyled), toStatValue(headingGr), 533, false));
            gaugeList.add(new StatsCompactListItem(ViewUtils3.getString(R.string.stat_dribbling),
                    toStatValue(dribbleGrStyled), toStatValue(dribbleGr)));
            gaugeList.add(new StatsCompactListItem(ViewUtils3.getString(R.string.stat_defending),
                    toStatValue(defendGrStyled), toStatValue(defendGr)));
            gaugeList.add(new StatsCompactListItem(ViewUtils3.getString(R.string.stat_physicality),
                    toStatValue(headingGrStyled), toStatValue(headingGr)));
            gaugeList.add(new StatsGaugeListItem(ViewUtils3.getString(R.string.stat_agility),
                    getStatAttribute(dribbleGrStyled, "Agility"), getStatAttribute(dribbleGr, "Agility"), 533));
            gaugeList.add(new StatsGaugeListItem(ViewUtils3.getString(R.string.stat_interceptions),
                    getStatAttribute(defendGrStyled, "Interceptions"), getStatAttribute(defendGr, "Interceptions"), 533));
            gaugeList.add(new StatsGaugeListItem(ViewUtils3.getString(R.string.stat_jumping),
                    getStatAttribute(headingGrStyled, "Jumping"), getStatAttribute(headingGr, "Jumping"), 533));
            gaugeList.add(new StatsGaugeListItem(ViewUtils3.getString(R.string.stat_balance),
                    getStatAttribute(dribbleGrStyled, "Balance"), getStatAttribute(dribbleGr, "Balance"), 533));
            gaugeList.add(new StatsGaugeListItem(ViewUtils3.getString(R.string.stat_heading_accuracy),
                    getStatAttribute(defendGrStyled, "Headingaccuracy"), getStatAttribute(defendGr, "Headingaccuracy"), 533));
            gaugeList.add(new StatsGaugeListItem(ViewUtils3.getString(R.string.stat_stamina),
                    getStatAttribute(headingGrStyled, "Stamina"), getStatAttribute(headingGr, "Stamina"), 533));
            gaugeList.add(new StatsGaugeListItem(ViewUtils3.getString(R.string.stat_reactions),
                    getStatAttribute(dribbleGrStyled, "Reactions"), getStatAttribute(dribbleGr, "Reactions"), 533));
            gaugeList.add(new StatsGaugeListItem(ViewUtils3.getString(R.string.stat_marking),
                    getStatAttribute(defendGrStyled, "Marking"), getStatAttribute(defendGr, "Marking"), 533));
            gaugeList.add(new StatsGaugeListItem(ViewUtils3.getString(R.string.stat_strength),
                    getStatAttribute(headingGrStyled, "Strength"), getStatAttribute(headingGr, "Strength"), 533));
            gaugeList.add(new StatsGaugeListItem(ViewUtils3.getString(R.string.stat_ball_control),
                    getStatAttribute(dribbleGrStyled, "Ballcontrol"), getStatAttribute(dribbleGr, "Ballcontrol"), 533));
            gaugeList.add(new StatsGaugeListItem(ViewUtils3.getString(R.string.stat_standing_tackle),
                    getStatAttribute(defendGrStyled, "Standingtackle"), getStatAttribute(defendGr, "Standingtackle"), 533));
            gaugeList.add(new StatsGaugeListItem(ViewUtils3.getString(R.string.stat_aggression),
                    getStatAttribute(headingGrStyled, "Aggression"), getStatAttribute(headingGr, "Aggression"), 533));
            gaugeList.add(new StatsGaugeListItem(ViewUtils3.getString(R.string.stat_dribbling),
                    getStatAttribute(dribbleGrStyled, "Dribbling"), getStatAttribute(dribbleGr, "Dribbling"), 533));
            gaugeList.add(new StatsGaugeListItem(ViewUtils3.getString(R.string.stat_sliding_tackle),
                    getStatAttribute(defendGrStyled, "Slidingtackle"), getStatAttribute(defendGr, "Slidingtackle"), 533));
            // Dribbling, sliding tackle and a blank close the attribute rows, and composure then
            // sits alone under the dribbling column.
            gaugeList.add(createEmptyStatItem());
            gaugeList.add(new StatsGaugeListItem(ViewUtils3.getString(R.string.stat_composure),
                    getStatAttribute(dribbleGrStyled, "Composure"), getStatAttribute(dribbleGr, "Composure"), 533));
            gaugeList.add(createEmptyStatItem());
            gaugeList.add(createEmptyStatItem());
        }

        // Resets top margin and highlight on total and attribute items. Compact items are left
        // unchanged.
        for (Countable item : gaugeList) {
            if (item instanceof StatsChemListItem) {
                StatsChemListItem statsChemBase = (StatsChemListItem) item;
                statsChemBase.setTopMarginShown(false);
                statsChemBase.setHighlighted(false);
            } else if (item instanceof  StatsGaugeListItem) {
                StatsGaugeListItem statsChemBase = (StatsGaugeListItem) item;
                statsChemBase.setTopMarginShown(false);
                statsChemBase.setHighlighted(false);
            }
        }

        statsAdapter.setItems(gaugeList);
        // The banner refresh runs half a second later through the recycler's message queue instead
        // of during the rebuild.
        recyclerFullStats.postDelayed(this::updateBcBanner, 500L);
    }

    /**
     * Distinguishes a missing group, which gives null, from a group without a default value, which
     * gives MainStatsListItem.ZERO.
     */
    private Integer toStatValue(LookupTable lookup) {
        if (lookup == null) {
            return null;
        }
        return defaultIfNull(lookup.getDefaultValue());
    }

    private Integer defaultIfNull(Integer value) {
        return value == null ? MainStatsListItem.ZERO : value;
    }

    /**
     * Returns null for a missing group. Otherwise it returns the raw lookup, which can also be
     * null when the key is absent.
     */
    private Integer getStatAttribute(LookupTable lookup, String key) {
        if (lookup == null) {
            return null;
        }
        return lookup.get(key);
    }

    /**
     * Reports the screen once per fragment creation, using the fixed title from getTitle2 rather
     * than the localized page name.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppServices.register(new ScreenEvent(getTitle2()));
    }

    /**
     * The steps run in order: bind the views, configure the editors, attach the presenter, theme
     * the screen and set up the grid and app bar. createDefaultPlayer comes last because
     * refreshPlayer and its delayed stat rebuild need the bound views and the adapter in place.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view;
        // The whole layout is chosen by theme at inflation. applyTheme then recolours individual
        // views with light and dark pairs.
        if (ThemeUtils2.isDarkTheme()) {
            view = inflater.inflate(R.layout.screen_stats_calculator_dark, container, false);
        } else {
            view = inflater.inflate(R.layout.screen_stats_calculator_light, container, false);
        }
        // Must run before any field below is touched, since all of them are filled by binding.
        ButterKnife.bind(this, view);
        ViewUtils3.setVisibility(layoutGlobalSearchYears, View.VISIBLE);
        yearOptions = FilterFormatter.getRecentYearOptions();
        setupRatingEditor();
        // The presenter is attached before the text watcher is added, so the first search it
        // triggers already has a view to report to.
        presenter.attach(this);
        valueEditText.addTextChangedListener(valueTextWatcher);
        valueEditText.setFocusableInTouchMode(true);
        valueEditText.requestFocus();

        // The activity instance can be null, in which case the soft input mode is left unchanged.
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().applySoftInputMode();
        }

        focusSearchField();
        applyTheme();
        textScreenTitle.setText(getPageName());
        setupStatsRecycler();
        setupAppBar(appBarLayout, presenter);
        showEmptyState(textScreenTitle, viewToolbarSpace);
        createDefaultPlayer();
        return view;
    }

    /**
     * Detaches the search watcher so text changes after destruction cannot reach the presenter,
     * then unregisters the presenter.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        valueEditText.removeTextChangedListener(valueTextWatcher);
        presenter.unregisterScreen();
    }

    /**
     * Each call gives a light and a dark colour for one view or child id. The adapter is refreshed
     * at the end so grid items rebind with the current theme, and the banner is scheduled again.
     */
    @Override
    public void applyTheme() {
        ThemeUtils2.applyBackground(layoutMain, R.color.bg_main_light, R.color.bg_main_dark);
        ThemeUtils2.applyBackground(appBarLayout, R.color.bg_main_light, R.color.bg_main_dark);
        ThemeUtils2.applyChildBackground(layoutMain, R.id.layout_edit, R.color.bg_main_light, R.color.bg_main_dark);

        ThemeUtils2.applyPrimaryText(layoutMain, R.id.search_panel_value, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applySecondaryText(layoutMain, R.id.search_panel_value, R.color.text_secondary_light, R.color.text_secondary_dark);
        ThemeUtils2.applyChildBackground(layoutMain, R.id.divider, R.color.popup_lines_light, R.color.popup_lines_dark);

        ThemeUtils2.applyTitleText(layoutMain, R.id.text_screen_title, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyIconTint(layoutMain, R.id.image_clear_all, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyChildBackground(layoutMain, R.id.stats_calculator_container, R.color.bg_main_light, R.color.bg_main_dark);

        ThemeUtils2.applyIconTint(layoutMain, R.id.search_panel_clear, R.color.text_primary_light, R.color.text_primary_dark);

        ThemeUtils2.applyPrimaryText(layoutMain, R.id.edit_version, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applySecondaryText(layoutMain, R.id.edit_version, R.color.text_secondary_light, R.color.text_secondary_dark);

        ThemeUtils2.applyPrimaryText(layoutMain, R.id.edit_nation, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applySecondaryText(layoutMain, R.id.edit_nation, R.color.text_secondary_light, R.color.text_secondary_dark);

        ThemeUtils2.applyPrimaryText(layoutMain, R.id.edit_club, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applySecondaryText(layoutMain, R.id.edit_club, R.color.text_secondary_light, R.color.text_secondary_dark);

        ThemeUtils2.applyPrimaryText(layoutMain, R.id.edit_rating, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applySecondaryText(layoutMain, R.id.edit_rating, R.color.text_secondary_light, R.color.text_secondary_dark);

        ThemeUtils2.applyPrimaryText(layoutMain, R.id.edit_position, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applySecondaryText(layoutMain, R.id.edit_position, R.color.text_secondary_light, R.color.text_secondary_dark);

        ThemeUtils2.applyInputTint(layoutMain, R.id.input_version, R.color.text_secondary_light, R.color.text_secondary_dark);
        ThemeUtils2.applyInputTint(layoutMain, R.id.input_nation, R.color.text_secondary_light, R.color.text_secondary_dark);
        ThemeUtils2.applyInputTint(layoutMain, R.id.input_club, R.color.text_secondary_light, R.color.text_secondary_dark);
        ThemeUtils2.applyInputTint(layoutMain, R.id.input_rating, R.color.text_secondary_light, R.color.text_secondary_dark);
        ThemeUtils2.applyInputTint(layoutMain, R.id.input_position, R.color.text_secondary_light, R.color.text_secondary_dark);

        statsAdapter.notifyDataSetChanged();
        recyclerFullStats.postDelayed(this::updateBcBanner, 500L);
    }

    /**
     * The keyboard is shown through an event posted a second later, not directly. This gives the
     * freshly inflated field time to take focus.
     */
    @Override
    public void focusSearchField() {
        AppServices.registerDelayed(new ShowSoftKeyboardEvent(valueEditText), 1000L);
    }

    /**
     * Flips the arrow up and fills the list. When isDefaultEnabled is true the items get the
     * dark-theme primary text colour, otherwise the light one.
     */
    public void showYearDropdown(List<String> years) {
        imageYearDropDown.setImageDrawable(FbApplication.getInstance().getDrawable(R.drawable.ic_arrow_up_black));
        layoutYearsDropdown.setVisibility(View.VISIBLE);

        int textColor = PreferencesManager.isDefaultEnabled() ? R.color.text_primary_dark : R.color.text_primary_light;
        ViewUtils3.populateDropdown(layoutListDropDownList, years, textColor, R.dimen.txt_14sp, new ViewUtils3.ItemSelectListener() {
            @Override
            public void onItemSelected(Object item) {
                // Only String items change the year. Any selection closes the dropdown.
                if (item instanceof String) {
                    setYear((String) item);
                }
                hideYearDropdown();
            }
        });
    }

    @Override
    public void onDropdownDismissed() {
        hideYearDropdown();
    }

    public void hideYearDropdown() {
        imageYearDropDown.setImageDrawable(FbApplication.getInstance().getDrawable(R.drawable.ic_arrow_down_black));
        layoutYearsDropdown.setVisibility(View.GONE);
    }

    /**
     * Draws the given player on the card and the grid without storing it in currentPlayer, so
     * later edits still apply to the previous currentPlayer.
     */
    @Override
    public void onPlayerLoaded(PlayerInformationData player) {
        ViewUtils3.bindPlayerCard(playerCard, player);
        updateStatList(player);
    }

    /**
     * Stores the value as a custom rare type, which bindPlayerViews then uses for the version
     * lookup ahead of the numeric rare type.
     */
    @Override
    public void onPlayerNameChanged(String value) {
        if (currentPlayer == null) {
            return;
        }
        currentPlayer.setCustomRareType(value);
        bindPlayerViews();
    }

    /**
     * Switching between GK and outfield changes how applyStatChange maps stat names. The grid
     * labels follow only on the next updateStatList, because bindPlayerViews does not rebuild the
     * grid.
     */
    @Override
    public void onPositionChanged(String value) {
        if (currentPlayer == null) {
            return;
        }
        currentPlayer.setPlayerPosition(ChemistryHelper.toNtPosition(value));
        bindPlayerViews();
    }

    /**
     * Stores the display name together with its id.
     */
    @Override
    public void onNameChanged(String value, String idValue) {
        if (currentPlayer == null) {
            return;
        }
        currentPlayer.setCountryName(value);
        currentPlayer.setNation(idValue);
        bindPlayerViews();
    }

    /**
     * Stores the club's display name and its id.
     */
    @Override
    public void onAltNameChanged(String value, String idValue) {
        if (currentPlayer == null) {
            return;
        }
        currentPlayer.setClubName(value);
        currentPlayer.setClub(idValue);
        bindPlayerViews();
    }

    @Override
    public PlayerInformationData getPlayer() {
        return currentPlayer;
    }

    /**
     * A player with a resource id shows the stats at full opacity with the cover hidden. Without
     * one, the stats are dimmed to half opacity and covered. The grid is rebuilt and the header
     * revealed 300 ms after the fields are bound.
     */
    @Override
    public void refreshPlayer() {
        if (currentPlayer == null) {
            return;
        }

        // Update layout states based on resource
        if (currentPlayer.getResourceId() != null) {
            layoutStats.setAlpha(1.0f);
            viewStatsCover.setVisibility(View.GONE);
        } else {
            layoutStats.setAlpha(0.5f);
            viewStatsCover.setVisibility(View.VISIBLE);
        }
        bindPlayerViews();
        playerCard.postDelayed(() -> showHeaderSelection(), 300);
    }

    /**
     * Writes the new value into currentPlayer first, then updates the first StatsChemListItem
     * whose label matches through sameText. Compact and attribute items are not touched.
     */
    @Override
    public void onStatChanged(String name, final int value) {
        int position = -1;
        applyStatChange(currentPlayer, name, value);
        for (int i = 0; i < statsAdapter.getItems().size(); i++) {
            if (statsAdapter.getItem(i) instanceof StatsChemListItem) {
                if (ViewUtils3.sameText(((StatsChemListItem) statsAdapter.getItem(i)).getName(), name)) {
                    ((StatsChemListItem) statsAdapter.getItem(i)).setStatValue(value);
                    position = i;
                    break;
                }
            }
        }
        // When the matched gauge is on screen, it animates to the new value, and the item is
        // refreshed and the player sent to the presenter only when the animation ends. When the
        // gauge is off screen, the item is refreshed at once and nothing is sent.
        if (position != -1) {
            RecyclerView.ViewHolder viewHolder = recyclerFullStats.findViewHolderForAdapterPosition(position);
            if (viewHolder instanceof StatsChemMainListItemViewHolder) {
                // Copy needed because position is reassigned above, so the anonymous listener
                // cannot capture it directly.
                int finalPosition = position;
                ViewUtils3.animateStatChange(((StatsChemMainListItemViewHolder) viewHolder).getGaugeView(), value, new ViewUtils3.AnimationEndListener() {
                    @Override
                    public void onAnimationEnd() {
                        statsAdapter.notifyItemChanged(finalPosition);
                        pushPlayerToPresenter(currentPlayer);
                    }
                });
            } else {
                statsAdapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * Matches the label case-insensitively against the localized stat names, using the GK or
     * outfield set according to the player's position, and writes the converted text into the
     * matching face stat. An unknown name leaves the player unchanged. The same object is mutated
     * and returned.
     */
    private PlayerInformationData applyStatChange(PlayerInformationData player, String statName, int value) {
        if (player == null || statName == null) return player;

        if ("GK".equalsIgnoreCase(player.getPlayerPosition())) {
            if (statName.equalsIgnoreCase(ViewUtils3.getString(R.string.stat_diving))) {
                player.setPlayerPace(ViewUtils3.toStatText(value));
            } else if (statName.equalsIgnoreCase(ViewUtils3.getString(R.string.stat_handling))) {
                player.setPlayerShooting(ViewUtils3.toStatText(value));
            } else if (statName.equalsIgnoreCase(ViewUtils3.getString(R.string.stat_kicking))) {
                player.setPassing(ViewUtils3.toStatText(value));
            } else if (statName.equalsIgnoreCase(ViewUtils3.getString(R.string.stat_reflexes))) {
                player.setPlayerDribbling(ViewUtils3.toStatText(value));
            } else if (statName.equalsIgnoreCase(ViewUtils3.getString(R.string.stat_speed))) {
                player.setPlayerDefending(ViewUtils3.toStatText(value));
            } else if (statName.equalsIgnoreCase(ViewUtils3.getString(R.string.stat_positioning))) {
                player.setPlayerHeading(ViewUtils3.toStatText(value));
            }
        } else {
            if (statName.equalsIgnoreCase(ViewUtils3.getString(R.string.stat_pace))) {
                player.setPlayerPace(ViewUtils3.toStatText(value));
            } else if (statName.equalsIgnoreCase(ViewUtils3.getString(R.string.stat_shooting))) {
                player.setPlayerShooting(ViewUtils3.toStatText(value));
            } else if (statName.equalsIgnoreCase(ViewUtils3.getString(R.string.stat_passing))) {
                player.setPassing(ViewUtils3.toStatText(value));
            } else if (statName.equalsIgnoreCase(ViewUtils3.getString(R.string.stat_dribbling))) {
                player.setPlayerDribbling(ViewUtils3.toStatText(value));
            } else if (statName.equalsIgnoreCase(ViewUtils3.getString(R.string.stat_defending))) {
                player.setPlayerDefending(ViewUtils3.toStatText(value));
            } else if (statName.equalsIgnoreCase(ViewUtils3.getString(R.string.stat_physicality))) {
                player.setPlayerHeading(ViewUtils3.toStatText(value));
            }
        }
        return player;
    }

    /**
     * The silent path detaches the watcher around the reset, so clearing the text cannot fire
     * onTextChanged. The non-silent path lets the watcher see the empty text.
     */
    public void clearSearch(boolean silently) {
        valueClearButton.setVisibility(View.GONE);
        if (silently) {
            valueEditText.removeTextChangedListener(valueTextWatcher);
            valueEditText.setText(null);
            valueEditText.addTextChangedListener(valueTextWatcher);
        } else {
            valueEditText.setText(null);
        }
    }

    @Override
    public void showContent() {
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContent() {
        container.setVisibility(View.GONE);
    }

    /**
     * Fixed English title used for screen reporting. getPageName supplies the localized on-screen
     * title.
     */
    @Override
    public String getTitle2() {
        return "Stats Calculator";
    }

    @Override
    public String getPageName() {
        return FbApplication.getInstance().getString(R.string.stats_calculator_title);
    }

    @Override
    public PlayerEditPresenter getTracker() {
        return presenter;
    }

    /**
     * Clears the query without notifying the watcher, then tells the presenter to drop its loading
     * state and the stats fragment.
     */
    @OnClick(R.id.search_panel_clear)
    public void onClear() {
        clearSearch(true);
        presenter.hideLoading();
        presenter.removeStatsFragment();
    }

    /**
     * The year label and the arrow share one toggle.
     */
    @OnClick(R.id.text_year)
    public void onTextYear() {
        onYearClick();
    }

    @OnClick(R.id.image_year_drop_down)
    public void onImageYear() {
        onYearClick();
    }

    @OnClick(R.id.edit_version)
    void onVersion() {
        presenter.openVersionDialog();
    }

    @OnClick(R.id.edit_position)
    void onPosition() {
        presenter.openPositionDialog();
    }

    @OnClick(R.id.edit_nation)
    void onNation() {
        presenter.openNationSelect();
    }

    @OnClick(R.id.edit_club)
    void onClub() {
        presenter.openFilters();
    }

    @OnClick(R.id.button_reset)
    void onReset() {
        presenter.reload();
    }

    /**
     * The dropdown toggles on visibility: GONE opens it, and any other state closes it.
     */
    private void onYearClick() {
        if (layoutYearsDropdown.getVisibility() == View.GONE) {
            showYearDropdown(Arrays.asList(yearOptions));
        } else {
            hideYearDropdown();
        }
    }

    /**
     * Re-picking the current year does nothing. A new year updates the label, rebinds and
     * refocuses the search field, and reruns the search only if the field already holds more than
     * two characters, the same threshold the watcher uses.
     */
    private void setYear(String year) {
        if (selectedYear == null || !selectedYear.equals(year)) {
            selectedYear = year;
            textSearchYear.setText(selectedYear);
            presenter.bindSearchField(valueEditText);
            valueEditText.requestFocus();
            if (valueEditText.getText().toString().length() > 2) {
                presenter.search(valueEditText.getText().toString(), selectedYear);
            }
        }
    }

    /**
     * Sends all six face stats with nulls turned into empty strings, plus a goalkeeper flag taken
     * from the position. It is reached only from the end of the gauge animation in onStatChanged.
     */
    private void pushPlayerToPresenter(PlayerInformationData player) {
        if (player == null) return;

        presenter.updatePlayerStats(
                player.getComputedId(),
                player.getYear(),
                ViewUtils3.nullToEmpty(player.getPlayerPace()),
                ViewUtils3.nullToEmpty(player.getPlayerShooting()),
                ViewUtils3.nullToEmpty(player.getPlayerPassing()),
                ViewUtils3.nullToEmpty(player.getPlayerDribbling()),
                ViewUtils3.nullToEmpty(player.getPlayerDefending()),
                ViewUtils3.nullToEmpty(player.getPlayerHeading()),
                "GK".equalsIgnoreCase(player.getPlayerPosition())
        );
    }

    /**
     * Shows the banner and loads the manager's source and next entry while the banner manager is
     * active. Otherwise it hides the banner.
     */
    private void updateBcBanner() {
        if (BannerManager.getInstance().isActive()) {
            layoutBcBanner.setVisibility(View.VISIBLE);
            ViewUtils3.loadBcBanner(layoutBcBanner,
                    BannerManager.getInstance().getSource(),
                    BannerManager.getInstance().next());
        } else {
            layoutBcBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Blank grid cell: a gauge item with no name or values and the constant 106 in place of the
     * 533 used by real items.
     */
    private Countable createEmptyStatItem() {
        return new StatsGaugeListItem(null, null, null, 106);
    }
}
