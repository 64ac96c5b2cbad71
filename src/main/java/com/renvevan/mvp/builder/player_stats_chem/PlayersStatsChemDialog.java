/*
 * Shows one player's card, a stat grid, squad and player chemistry bars and chem style pickers in
 * a dialog, acting as the view that PlayerStatsPresenter drives. onCreate binds the views, builds
 * the grids, attaches the presenter and asks it for the player. The presenter calls back into
 * setPlayerData, the list callbacks and setLoading. A chem style tap goes to the presenter and
 * then to updateChemStyle, which recomputes the stat boosts on the stored PlayerModel and re-runs
 * setPlayerData to redraw the card and stats. A year for which UiUtils.isSpecialYear is true
 * changes the layout: player chemistry is measured out of 3 instead of 10, the squad chemistry
 * block is hidden and the seven group grids are created.
 */
package com.renvevan.mvp.builder.player_stats_chem;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.ChemStyleModel;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.AccelerateHelper;
import app.core.ChemStyle;
import app.core.ChemStyleTypeItem;
import app.core.Countable;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import app.core.LookupTable;
import app.core.MainStatsListItem;
import app.core.PlayerStatsUtil;
import app.core.RegularStatsListItem;
import core.ChemStyleResetItem;
import x.AccelerateUtils;
import com.renvevan.model.PlayerModel;
import x.PlayerStatsPresenter;
import x.PlayersStatsChemView;
import shared.ThemeColorizer;
import core.UiUtils;

/**
 * Holds the player model and chemistry values the presenter and the click listener share; every
 * view field is null until onCreate has bound the layout.
 */
public class PlayersStatsChemDialog extends Dialog implements PlayersStatsChemView {

    /**
     * Boxed zero that valueOrZero returns when a stat table has no default value.
     */
    private static final Integer ZERO = 0;

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.player_info_card_layout)
    GenerationsPitchCardView cardView;
    @Bind(R.id.statsRecyclerView)
    RecyclerView statsRecyclerView;
    @Bind(R.id.chem_style_recycler_view)
    RecyclerView chemRecycler;

    // Squad Chem
    @Bind(R.id.view_squad_chemistry)
    View viewSquadChemistry;
    @Bind(R.id.text_squad_chemistry)
    TextView textSquadChemistry;
    @Bind(R.id.layout_squad_chemistry_progress)
    ViewGroup layoutSquadChemistryProgress;

    // Player chem
    @Bind(R.id.view_player_chemistry)
    View viewPlayerChemistry;
    @Bind(R.id.text_player_chemistry)
    TextView textPlayerChemistry;
    @Bind(R.id.layout_player_chemistry_progress)
    ViewGroup layoutPlayerChemistryProgress;

    // Squad Chem layout
    @Bind(R.id.layout_squad_chemistry)
    ViewGroup layoutSquadChemistry;

    // Player chem specific elements
    @Bind(R.id.layout_accelerate_groups)
    ViewGroup layoutAccelerateGroups;
    /**
     * Group grids; they get adapters only in setupPlayerRecyclers, so for a non-special year these
     * RecyclerViews have none.
     */
    @Bind(R.id.recycler_lengthy)
    RecyclerView recyclerLengthy;
    @Bind(R.id.recycler_explosive)
    RecyclerView recyclerExplosive;
    @Bind(R.id.recycler_controlled)
    RecyclerView recyclerControlled;
    // Empty texts
    @Bind(R.id.text_lengthy_none)
    TextView textLengthyNone;
    @Bind(R.id.text_explosive_none)
    TextView textExplosiveNone;
    @Bind(R.id.text_controlled_none)
    TextView textControlledNone;
    // Accelerate groups
    @Bind(R.id.layout_lengthy)
    ViewGroup layoutLengthy;
    @Bind(R.id.layout_explosive)
    ViewGroup layoutExplosive;
    @Bind(R.id.layout_controlled)
    ViewGroup layoutControlled;
    // Accelerate type text
    @Bind(R.id.text_accelerate)
    TextView textAccelerate;
    // Accelerate type image
    @Bind(R.id.image_accelerate)
    ImageView imageAccelerate;

    // mostly lengthy
    @Bind(R.id.layout_mostly_lengthy)
    ViewGroup layoutMostlyLengthy;
    @Bind(R.id.text_mostly_lengthy)
    TextView textMostlyLengthy;
    @Bind(R.id.text_mostly_lengthy_none)
    TextView textMostlyLengthyNone;
    @Bind(R.id.recycler_mostly_lengthy)
    RecyclerView recyclerMostlyLengthy;
    // mostly explosive
    @Bind(R.id.layout_mostly_explosive)
    ViewGroup layoutMostlyExplosive;
    @Bind(R.id.text_mostly_explosive)
    TextView textMostlyExplosive;
    @Bind(R.id.text_mostly_explosive_none)
    TextView textMostlyExplosiveNone;
    @Bind(R.id.recycler_mostly_explosive)
    RecyclerView recyclerMostlyExplosive;
    // controlled lengthy
    @Bind(R.id.layout_controlled_lengthy)
    ViewGroup layoutControlledLengthy;
    @Bind(R.id.text_controlled_lengthy)
    TextView textControlledLengthy;
    @Bind(R.id.text_controlled_lengthy_none)
    TextView textControlledLengthyNone;
    @Bind(R.id.recycler_controlled_lengthy)
    RecyclerView recyclerControlledLengthy;
    // controlled explosive
    @Bind(R.id.layout_controlled_explosive)
    ViewGroup layoutControlledExplosive;
    @Bind(R.id.text_controlled_explosive)
    TextView textControlledExplosive;
    @Bind(R.id.text_controlled_explosive_none)
    TextView textControlledExplosiveNone;
    @Bind(R.id.recycler_controlled_explosive)
    RecyclerView recyclerControlledExplosive;

    /**
     * Shown when showPlayerChemistryLists gets a list count other than eight, or when the
     * presenter calls showNoAccelerateText.
     */
    @Bind(R.id.text_no_accelerate)
    TextView textNoAccelerate;

    @Bind(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * statsAdapter and chemAdapter are created in every onCreate; the seven group adapters below
     * exist only for a special year and are null otherwise.
     */
    private ItemListAdapter statsAdapter;
    private ItemListAdapter chemAdapter;

    private ItemListAdapter lengthyAdapter;
    private ItemListAdapter explosiveAdapter;
    private ItemListAdapter controlledAdapter;

    private ItemListAdapter mostlyLengthyAdapter;
    private ItemListAdapter mostlyExplosiveAdapter;
    private ItemListAdapter controlledLengthyAdapter;
    private ItemListAdapter controlledExplosiveAdapter;

    /**
     * Holds the constructor's playerId. getPlayerId, requestPlayerData and AccelerateUtils all
     * receive this value.
     */
    private String playerName;
    /**
     * May be null. Null counts as not special in every year check here, and getYear replaces it
     * with the default year setting for the presenter.
     */
    private String year;
    /**
     * Player and squad chemistry are fixed for the dialog's life; they size the two bars and feed
     * computeStatBoosts.
     */
    private int playerChemistry;
    private int squadChemistry;

    /**
     * Null until the presenter delivers a player; setPlayerData, updateChemStyle and
     * applyPlayerModel all do nothing while it is null.
     */
    private PlayerModel playerModel;

    private Bitmap backgroundBitmap;

    /**
     * Created with the dialog and attached only in onCreate, so presenter calls made before the
     * dialog is shown run without a view.
     */
    private PlayerStatsPresenter presenter = new PlayerStatsPresenter();
    private Activity activity;
    private String backgroundUrl;

    /**
     * Only stores the arguments; no view exists yet, and the layout, grids and presenter wiring
     * all happen in onCreate.
     */
    public PlayersStatsChemDialog(AppCompatActivity activity, String playerId, int playerChemistry, int squadChemistry, String year) {
        super(activity, R.style.FilterDialog);
        this.activity = activity;
        this.playerName = playerId;
        this.playerChemistry = playerChemistry;
        this.squadChemistry = squadChemistry;
        this.year = year;
    }

    /**
     * Shared by every ItemListAdapter except the stats grid. Clearing tells the presenter first, then
     * rebuilds the card with no chemistry map. A selection builds a style model from the event's
     * id and name. Other event types are ignored.
     */
    private ItemClickListener chemEventListener = new ItemClickListener() {
        @Override
        public void onItemClick(Object event) {
            if (event instanceof ChemStyleResetItem) {
                // User clear chem style
                presenter.clearChemStyle();
                updateChemStyle(null);
            } else if (event instanceof ChemStyleTypeItem) {
                // User selects a chem style: the item's name is the style's id, its type the style's name
                ChemStyleTypeItem chemStyleSelectedEvent = (ChemStyleTypeItem) event;
                // The presenter is updated before the card is rebuilt, because setPlayerData reads
                // the picked style back through getChemStyle.
                presenter.selectChemStyle(chemStyleSelectedEvent);
                ChemStyleModel chemStyle = new ChemStyleModel();
                chemStyle.setId(chemStyleSelectedEvent.getName());
                chemStyle.setName(chemStyleSelectedEvent.getType());
                updateChemStyle(chemStyle);
            }
        }
    };

    /**
     * Registered in onCreate as the dismiss listener. closeDialogClicked and onBackPressed also
     * call detachView, so detachView can run more than once for one close.
     */
    private void onDialogDismissed(DialogInterface dialogInterface) {
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * The bar fills a share of the track's measured width: for a 300 px track and chem 7, a normal
     * year gives round(300 * 7 / 10) = 210 px. A special year gives round(300 * 2 / 3) = 200 px
     * for chem 2. A width of 0, as before layout, yields an empty bar.
     */
    private void updatePlayerChemistryBar(int chem) {
        int viewWidth = viewPlayerChemistry.getWidth();
        int maxSteps = this.year != null && UiUtils.isSpecialYear(year) ? 3 : 10;
        int width = Math.round(viewWidth * chem / (float) maxSteps);
        UiUtils.setLayoutWidth(layoutPlayerChemistryProgress, width);
    }

    /**
     * Squad chemistry is out of 100: a 300 px track and chem 85 gives round(300 * 85 / 100) = 255
     * px.
     */
    private void updateSquadChemistryBar(int chem) {
        int viewWidth = viewSquadChemistry.getWidth();
        int width = Math.round(viewWidth * chem / 100.0f);
        UiUtils.setLayoutWidth(layoutSquadChemistryProgress, width);
    }

    /**
     * Tells a missing category (null table, returns null) apart from a category with no overall
     * value (returns 0).
     */
    private Integer getStatValue(LookupTable currentSet) {
        if (currentSet == null) {
            return null;
        }
        return valueOrZero(currentSet.getDefaultValue());
    }

    private Integer valueOrZero(Integer integer) {
        return integer == null ? ZERO : integer;
    }

    /**
     * Unlike getStatValue there is no zero fallback: a null table gives null, and otherwise the
     * table's own result for the key is passed through.
     */
    private Integer getStatValueByKey(LookupTable currentSet, String key) {
        if (currentSet == null) {
            return null;
        }
        return currentSet.get(key);
    }

    /**
     * Hands the current model back to the presenter; closeDialogClicked calls it before detaching
     * so the presenter still receives it.
     */
    private void applyPlayerModel() {
        if (playerModel == null) {
            return;
        }
        presenter.updatePlayerStats(playerModel);
    }

    /**
     * Each call colours one view found under layoutMain by id, with a light and a dark colour
     * resource. Some of these ids, such as the group titles and icons, have no bound field and are
     * reached only through this lookup.
     */
    private void applyTextColors() {
        ThemeColorizer.applyTextColor(layoutMain, R.id.text_lengthy, R.color.popup_text_primary_light, R.color.popup_text_primary_dark, true);
        ThemeColorizer.applyTextColor(layoutMain, R.id.text_lengthy_none, R.color.popup_text_primary_light, R.color.popup_text_primary_dark, true);
        ThemeColorizer.setImageTint(layoutMain, R.id.image_lengthy, R.color.popup_text_primary_light, R.color.popup_text_primary_dark, true);
        ThemeColorizer.applyTextColor(layoutMain, R.id.text_explosive, R.color.popup_text_primary_light, R.color.popup_text_primary_dark, true);
        ThemeColorizer.applyTextColor(layoutMain, R.id.text_explosive_none, R.color.popup_text_primary_light, R.color.popup_text_primary_dark, true);
        ThemeColorizer.setImageTint(layoutMain, R.id.image_explosive, R.color.popup_text_primary_light, R.color.popup_text_primary_dark, true);
        ThemeColorizer.applyTextColor(layoutMain, R.id.text_controlled, R.color.popup_text_primary_light, R.color.popup_text_primary_dark, true);
        ThemeColorizer.applyTextColor(layoutMain, R.id.text_controlled_none, R.color.popup_text_primary_light, R.color.popup_text_primary_dark, true);
        ThemeColorizer.setImageTint(layoutMain, R.id.image_controlled, R.color.popup_text_primary_light, R.color.popup_text_primary_dark, true);
        ThemeColorizer.applyTextColor(layoutMain, R.id.text_mostly_lengthy, R.color.popup_text_primary_light, R.color.popup_text_primary_dark, true);
        ThemeColorizer.applyTextColor(layoutMain, R.id.text_mostly_lengthy_none, R.color.popup_text_primary_light, R.color.popup_text_primary_dark, true);
        ThemeColorizer.setImageTint(layoutMain, R.id.image_mostly_lengthy, R.color.popup_text_primary_light, R.color.popup_text_primary_dark, true);
        ThemeColorizer.applyTextColor(layoutMain, R.id.text_mostly_explosive, R.color.popup_text_primary_light, R.color.popup_text_primary_dark, true);
        ThemeColorizer.applyTextColor(layoutMain, R.id.text_mostly_explosive_none, R.color.popup_text_primary_light, R.color.popup_text_primary_dark, true);
        ThemeColorizer.setImageTint(layoutMain, R.id.image_mostly_explosive, R.color.popup_text_primary_light, R.color.popup_text_primary_dark, true);
        ThemeColorizer.applyTextColor(layoutMain, R.id.text_controlled_lengthy, R.color.popup_text_primary_light, R.color.popup_text_primary_dark, true);
        ThemeColorizer.applyTextColor(layoutMain, R.id.text_controlled_lengthy_none, R.color.popup_text_primary_light, R.color.popup_text_primary_dark, true);
        ThemeColorizer.setImageTint(layoutMain, R.id.image_controlled_lengthy, R.color.popup_text_primary_light, R.color.popup_text_primary_dark, true);
        ThemeColorizer.applyTextColor(layoutMain, R.id.text_controlled_explosive, R.color.popup_text_primary_light, R.color.popup_text_primary_dark, true);
        ThemeColorizer.applyTextColor(layoutMain, R.id.text_controlled_explosive_none, R.color.popup_text_primary_light, R.color.popup_text_primary_dark, true);
        ThemeColorizer.setImageTint(layoutMain, R.id.image_controlled_explosive, R.color.popup_text_primary_light, R.color.popup_text_primary_dark, true);
        ThemeColorizer.applyTextColor(layoutMain, R.id.text_no_accelerate, R.color.text_secondary_light, R.color.text_secondary_dark, true);
    }

    private void bindCardView() {
        UiUtils.bindPlayerCard(cardView, playerModel);
    }

    /**
     * The text is set at once, but bar sizing is posted so it runs after the track has been laid
     * out and getWidth is no longer 0.
     */
    private void setPlayerChemistry(int chemistry) {
        viewPlayerChemistry.post(() -> updatePlayerChemistryBar(chemistry));
        textPlayerChemistry.setText(String.valueOf(chemistry));
    }

    private void setSquadChemistry(int chemistry) {
        viewSquadChemistry.post(() -> updateSquadChemistryBar(chemistry));
        textSquadChemistry.setText(String.valueOf(chemistry));
    }

    /**
     * The chem style picked in the presenter; null when none is.
     */
    private ChemStyle getChemStyle() {
        return presenter.getChemStyle();
    }

    /**
     * A row with null label and values that fills one cell of the three-column stat grid so the
     * next stat lands in the intended column.
     */
    private Countable createEmptyRow() {
        return new RegularStatsListItem(null, null, null);
    }

    /**
     * Reads strings through the application singleton instead of the dialog's context.
     */
    private String getString(@StringRes int id) {
        return FbApplication.getInstance().getStringResource(id);
    }

    /**
     * Only onCreate calls this, and only for a special year. Otherwise the seven group adapters
     * stay null, while the list callbacks still pass them on to AccelerateHelper.bindChemistryList.
     */
    private void setupPlayerRecyclers() {
        // The groups container is made visible only here, so for other years it keeps whatever
        // visibility the layout gives it.
        layoutAccelerateGroups.setVisibility(View.VISIBLE);

        // lengthy
        lengthyAdapter = new ItemListAdapter(chemEventListener);
        recyclerLengthy.setAdapter(lengthyAdapter);
        // Every group grid uses three columns, matching the chem style grid.
        recyclerLengthy.setLayoutManager(new GridLayoutManager(this.getContext(), 3));

        // explosive
        explosiveAdapter = new ItemListAdapter(chemEventListener);
        recyclerExplosive.setAdapter(explosiveAdapter);
        recyclerExplosive.setLayoutManager(new GridLayoutManager(this.getContext(), 3));

        // controlled
        controlledAdapter = new ItemListAdapter(chemEventListener);
        recyclerControlled.setAdapter(controlledAdapter);
        recyclerControlled.setLayoutManager(new GridLayoutManager(this.getContext(), 3));

        // mostly lengthy
        mostlyLengthyAdapter = new ItemListAdapter(chemEventListener);
        recyclerMostlyLengthy.setAdapter(mostlyLengthyAdapter);
        recyclerMostlyLengthy.setLayoutManager(new GridLayoutManager(this.getContext(), 3));

        // mostly explosive
        mostlyExplosiveAdapter = new ItemListAdapter(chemEventListener);
        recyclerMostlyExplosive.setAdapter(mostlyExplosiveAdapter);
        recyclerMostlyExplosive.setLayoutManager(new GridLayoutManager(this.getContext(), 3));

        // controlled lengthy
        controlledLengthyAdapter = new ItemListAdapter(chemEventListener);
        recyclerControlledLengthy.setAdapter(controlledLengthyAdapter);
        recyclerControlledLengthy.setLayoutManager(new GridLayoutManager(this.getContext(), 3));

        // controlled explosive
        controlledExplosiveAdapter = new ItemListAdapter(chemEventListener);
        recyclerControlledExplosive.setAdapter(controlledExplosiveAdapter);
        recyclerControlledExplosive.setLayoutManager(new GridLayoutManager(this.getContext(), 3));
    }

    /**
     * The span lookup gives the last chem item a full row (3 spans) for a special year and two
     * spans otherwise; all other items take one. With five items in a normal year, positions 0-2
     * fill the first row and positions 3 and 4 share the second, 1 + 2 spans. Nested scrolling is
     * off so the grid does not scroll on its own inside the dialog.
     */
    private void setupChemRecycler() {
        chemAdapter = new ItemListAdapter(chemEventListener);
        chemRecycler.setAdapter(chemAdapter);
        chemRecycler.setNestedScrollingEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(this.getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Reads the adapter's current count on every call, so the wide last cell follows
                // each setItems.
                if (position == chemAdapter.getItemCount() - 1) {
                    if (PlayersStatsChemDialog.this.year != null && UiUtils.isSpecialYear(year)) {
                        return 3;
                    }
                    return 2;
                }
                return 1;
            }
        });
        chemRecycler.setLayoutManager(layoutManager);
    }

    private void setupStatsRecycler() {
        // The stat grid gets no click listener, so its cells never reach chemEventListener.
        statsAdapter = new ItemListAdapter(null);
        statsRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        statsRecyclerView.setAdapter(statsAdapter);
    }

    /**
     * Hides the squad chemistry block only when a year is set and is special; a null year leaves
     * it visible.
     */
    private void hideSquadChemistryIfNoYear() {
        if (year != null && UiUtils.isSpecialYear(year)) {
            layoutSquadChemistry.setVisibility(View.GONE);
        }
    }

    /**
     * Expects exactly four lists: three group lists, then the chem style items. Any other length
     * returns without touching the views. The four combined-group sections are hidden, and the
     * group adapters passed to AccelerateHelper are null outside a special year.
     */
    @Override
    public void showSquadChemistryLists(List<Countable>[] lists) {
        if (lists.length != 4) {
            return;
        }

        AccelerateHelper.bindChemistryList(lists[0], layoutLengthy, textLengthyNone, lengthyAdapter);
        AccelerateHelper.bindChemistryList(lists[1], layoutExplosive, textExplosiveNone, explosiveAdapter);
        AccelerateHelper.bindChemistryList(lists[2], layoutControlled, textControlledNone, controlledAdapter);

        layoutMostlyLengthy.setVisibility(View.GONE);
        textMostlyLengthy.setVisibility(View.GONE);
        textMostlyLengthyNone.setVisibility(View.GONE);
        recyclerMostlyLengthy.setVisibility(View.GONE);

        layoutMostlyExplosive.setVisibility(View.GONE);
        textMostlyExplosive.setVisibility(View.GONE);
        textMostlyExplosiveNone.setVisibility(View.GONE);
        recyclerMostlyExplosive.setVisibility(View.GONE);

        layoutControlledLengthy.setVisibility(View.GONE);
        textControlledLengthy.setVisibility(View.GONE);
        textControlledLengthyNone.setVisibility(View.GONE);
        recyclerControlledLengthy.setVisibility(View.GONE);

        layoutControlledExplosive.setVisibility(View.GONE);
        textControlledExplosive.setVisibility(View.GONE);
        textControlledExplosiveNone.setVisibility(View.GONE);
        recyclerControlledExplosive.setVisibility(View.GONE);

        chemAdapter.setItems(lists[3]);
    }

    /**
     * dismiss comes first, then applyPlayerModel runs before the explicit detachView so the
     * presenter is still attached when it receives the model.
     */
    @OnClick(R.id.button_close)
    public void closeDialogClicked() {
        dismiss();
        applyPlayerModel();
        presenter.detachView();
    }

    /**
     * Expects eight lists: the seven groups in the same order as the grids set up in
     * setupPlayerRecyclers, then the chem style items. A list of four, for example, shows the
     * no-accelerate text and leaves every grid as it was.
     */
    @Override
    public void showPlayerChemistryLists(List<Countable>[] lists) {
        if (lists.length != 8) {
            textNoAccelerate.setVisibility(View.VISIBLE);
            return;
        }
        textNoAccelerate.setVisibility(View.GONE);
        AccelerateHelper.bindChemistryList(lists[0], layoutLengthy, textLengthyNone, lengthyAdapter);
        AccelerateHelper.bindChemistryList(lists[1], layoutExplosive, textExplosiveNone, explosiveAdapter);
        AccelerateHelper.bindChemistryList(lists[2], layoutControlled, textControlledNone, controlledAdapter);
        AccelerateHelper.bindChemistryList(lists[3], layoutMostlyLengthy, textMostlyLengthyNone, mostlyLengthyAdapter);
        AccelerateHelper.bindChemistryList(lists[4], layoutMostlyExplosive, textMostlyExplosiveNone, mostlyExplosiveAdapter);
        AccelerateHelper.bindChemistryList(lists[5], layoutControlledLengthy, textControlledLengthyNone, controlledLengthyAdapter);
        AccelerateHelper.bindChemistryList(lists[6], layoutControlledExplosive, textControlledExplosiveNone, controlledExplosiveAdapter);
        chemAdapter.setItems(lists[7]);
    }

    /**
     * Returns the player chemistry, not the squad value.
     */
    @Override
    public int getChemistryLevel() {
        return playerChemistry;
    }

    /**
     * Ignores null. Otherwise it stamps the dialog's raw year, possibly null rather than getYear's
     * fallback, onto the model and stores it, then redraws the card, the stat grid and the
     * accelerate icon and text. The presenter calls it, and updateChemStyle calls it again after
     * changing the model's chemistry map.
     */
    @Override
    public void setPlayerData(PlayerModel playerModel) {
        if (playerModel == null) {
            return;
        }
        playerModel.setYear(year);
        this.playerModel = playerModel;

        bindCardView();
        populateStats(playerModel);
        // The accelerate view uses the chem style currently held by the presenter, which is why
        // the click listener updates the presenter before the card is rebuilt.
        AccelerateHelper.bindCardView(imageAccelerate, textAccelerate, getChemStyle(), backgroundBitmap, backgroundUrl, playerModel.getPlayer());
    }

    @Override
    public void setLoading(boolean isLoading) {
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getPlayerId() {
        return playerName;
    }

    /**
     * Null year falls back to the application's default year setting; a set year is returned as
     * given.
     */
    @Override
    public String getYear() {
        return year == null ? FbApplication.getSettings().getDefaultYear() : year;
    }

    /**
     * Posted to the card view so it runs on the UI thread after pending layout. If no model has
     * arrived by then, the change is dropped rather than kept for later. A null style or a model
     * with no player stores a null chemistry map, which clears the boosts. A style's id, both
     * chemistry levels, the player's active stat groups, the goalkeeper flag and the year produce
     * the map, and setPlayerData then redraws everything.
     */
    @Override
    public void updateChemStyle(ChemStyleModel chemStyle) {
        cardView.post(new Runnable() {
            @Override
            public void run() {
                if (playerModel == null) {
                    return;
                }
                HashMap chemistryMap = null;
                if (chemStyle != null && playerModel.getPlayer() != null) {
                    chemistryMap = PlayerStatsUtil.computeStatBoosts(
                            chemStyle.getId(),
                            squadChemistry,
                            playerChemistry,
                            playerModel.getPlayer().getActiveStatGroups(),
                            playerModel.getPlayer().isGoalkeeper(),
                            year);
                }
                playerModel.setChemistryMap(chemistryMap);
                setPlayerData(playerModel);
            }
        });
    }

    /**
     * True if the loaded model carries an accelerate lock or AccelerateUtils reports the player
     * id; before a model arrives only the AccelerateUtils check decides.
     */
    @Override
    public boolean isAccelerateDisabled() {
        return (playerModel != null && playerModel.hasAccelerateLock()) || AccelerateUtils.isAccelerateDisabled(playerName);
    }

    /**
     * Replaces the chem grid's items; the span lookup then widens whichever item is now last.
     */
    @Override
    public void setSquadChemistryItems(List<Countable> items) {
        chemAdapter.setItems(items);
    }

    /**
     * The superclass closes the dialog; unlike closeDialogClicked this path does not send the
     * model back to the presenter.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        presenter.detachView();
    }

    /**
     * Order matters here. The no-title feature must be requested before setContentView, views must
     * be bound before any setup touches them, and the adapters must exist before the presenter is
     * attached and asked for data, since its callbacks write into them. The chemistry bars and
     * numbers come from the constructor values and do not wait for the player.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_player_stats_chem);
        ButterKnife.bind(this, this);
        setupStatsRecycler();
        setupChemRecycler();
        hideSquadChemistryIfNoYear();
        // Same special-year test as the span lookup and hideSquadChemistryIfNoYear, so the group
        // grids exist exactly when squad chemistry is hidden.
        if (year != null && UiUtils.isSpecialYear(year)) {
            setupPlayerRecyclers();
        }
        presenter.attachView(this);
        setOnDismissListener(this::onDialogDismissed);
        presenter.requestPlayerData(playerName, year);
        setSquadChemistry(squadChemistry);
        setPlayerChemistry(playerChemistry);
        applyTextColors();
    }

    /**
     * Builds a flat list that the three-column grid lays out row by row, so each stat's position
     * in the list decides its column. For a goalkeeper there are 12 cells: six main stats in two
     * rows, then rows of empty / acceleration / empty and empty / sprint speed / empty. Both of
     * those sub-stats are read from the defending table. The outfield branch produces 42 cells in
     * 14 rows, with empty cells padding the columns whose groups have fewer sub-stats. Main stats
     * use getStatValue, so a present table without a default shows 0, while sub-stats use
     * getStatValueByKey and stay null when missing.
     */
    public void populateStats(PlayerModel playerModel) {
        List<Countable> statRows = new ArrayList<>();
        LookupTable pace = playerModel.getBaseStats("Player_Pace");
        LookupTable paceUpgrade = playerModel.getUpgradedStats("Player_Pace");
        LookupTable dribbling = playerModel.getBaseStats("Player_Dribbling");
        LookupTable dribblingUpgrade = playerModel.getUpgradedStats("Player_Dribbling");
        LookupTable shooting = playerModel.getBaseStats("Player_Shooting");
        LookupTable shootingUpgrade = playerModel.getUpgradedStats("Player_Shooting");
        LookupTable defending = playerModel.getBaseStats("Player_Defending");
        LookupTable defendingUpgrade = playerModel.getUpgradedStats("Player_Defending");
        LookupTable passing = playerModel.getBaseStats("Player_Passing");
        LookupTable passingUpgrade = playerModel.getUpgradedStats("Player_Passing");
        // The physicality stats come from the Player_Heading tables.
        LookupTable physicality = playerModel.getBaseStats("Player_Heading");
        LookupTable physicalityUpgrade = playerModel.getUpgradedStats("Player_Heading");

        // Case-insensitive match. A null position fails the test and falls through to the outfield
        // layout.
        if ("GK".equalsIgnoreCase(playerModel.getPosition())) {
            // Goalkeeper labels reuse the outfield tables: diving from pace, handling from
            // shooting, kicking from passing, reflexes from dribbling, speed from defending and
            // positioning from the heading table.
            statRows.add(new MainStatsListItem(getString(R.string.stat_diving), getStatValue(paceUpgrade), getStatValue(pace), false));
            statRows.add(new MainStatsListItem(getString(R.string.stat_handling), getStatValue(shootingUpgrade), getStatValue(shooting), false));
            statRows.add(new MainStatsListItem(getString(R.string.stat_kicking), getStatValue(passingUpgrade), getStatValue(passing), false));
            statRows.add(new MainStatsListItem(getString(R.string.stat_reflexes), getStatValue(dribblingUpgrade), getStatValue(dribbling), false));
            statRows.add(new MainStatsListItem(getString(R.string.stat_speed), getStatValue(defendingUpgrade), getStatValue(defending), false));
            statRows.add(new MainStatsListItem(getString(R.string.stat_positioning), getStatValue(physicalityUpgrade), getStatValue(physicality), false));
            statRows.add(createEmptyRow());
            statRows.add(new RegularStatsListItem(getString(R.string.stat_acceleration), getStatValueByKey(defendingUpgrade, "Acceleration"), getStatValueByKey(defending, "Acceleration")));
            statRows.add(createEmptyRow());
            statRows.add(createEmptyRow());
            statRows.add(new RegularStatsListItem(getString(R.string.stat_sprint_speed), getStatValueByKey(defendingUpgrade, "Sprintspeed"), getStatValueByKey(defending, "Sprintspeed")));
            statRows.add(createEmptyRow());
        } else {
            statRows.add(new MainStatsListItem(getString(R.string.stat_pace), getStatValue(paceUpgrade), getStatValue(pace), false));
            statRows.add(new MainStatsListItem(getString(R.string.stat_shooting), getStatValue(shootingUpgrade), getStatValue(shooting), false));
            statRows.add(new MainStatsListItem(getString(R.string.stat_passing), getStatValue(passingUpgrade), getStatValue(passing), false));

            statRows.add(new RegularStatsListItem(getString(R.string.stat_acceleration), getStatValueByKey(paceUpgrade, "Acceleration"), getStatValueByKey(pace, "Acceleration")));
            statRows.add(new RegularStatsListItem(getString(R.string.stat_positioning), getStatValueByKey(shootingUpgrade, "Positioning"), getStatValueByKey(shooting, "Positioning")));
            statRows.add(new RegularStatsListItem(getString(R.string.stat_vision), getStatValueByKey(passingUpgrade, "Vision"), getStatValueByKey(passing, "Vision")));

            statRows.add(new RegularStatsListItem(getString(R.string.stat_sprint_speed), getStatValueByKey(paceUpgrade, "Sprintspeed"), getStatValueByKey(pace, "Sprintspeed")));
            statRows.add(new RegularStatsListItem(getString(R.string.stat_finishing), getStatValueByKey(shootingUpgrade, "Finishing"), getStatValueByKey(shooting, "Finishing")));
            statRows.add(new RegularStatsListItem(getString(R.string.stat_crossing), getStatValueByKey(passingUpgrade, "Crossing"), getStatValueByKey(passing, "Crossing")));

            // The pace column has only two sub-stats, so from here on its cell in each row is
            // empty while shooting and passing continue.
            statRows.add(createEmptyRow());
            statRows.add(new RegularStatsListItem(getString(R.string.stat_shot_power), getStatValueByKey(shootingUpgrade, "Shotpower"), getStatValueByKey(shooting, "Shotpower")));
            statRows.add(new RegularStatsListItem(getString(R.string.stat_fk_accuracy), getStatValueByKey(passingUpgrade, "Freekickaccuracy"), getStatValueByKey(passing, "Freekickaccuracy")));

            statRows.add(createEmptyRow());
            statRows.add(new RegularStatsListItem(getString(R.string.stat_long_shots), getStatValueByKey(shootingUpgrade, "Longshotsaccuracy"), getStatValueByKey(shooting, "Longshotsaccuracy")));
            statRows.add(new RegularStatsListItem(getString(R.string.stat_short_passing), getStatValueByKey(passingUpgrade, "Shortpassing"), getStatValueByKey(passing, "Shortpassing")));

            statRows.add(createEmptyRow());
            statRows.add(new RegularStatsListItem(getString(R.string.stat_volleys), getStatValueByKey(shootingUpgrade, "Volleys"), getStatValueByKey(shooting, "Volleys")));
            statRows.add(new RegularStatsListItem(getString(R.string.stat_long_passing), getStatValueByKey(passingUpgrade, "Longpassing"), getStatValueByKey(passing, "Longpassing")));

            statRows.add(createEmptyRow());
            statRows.add(new RegularStatsListItem(getString(R.string.stat_penalties), getStatValueByKey(shootingUpgrade, "Penalties"), getStatValueByKey(shooting, "Penalties")));
            statRows.add(new RegularStatsListItem(getString(R.string.stat_curve), getStatValueByKey(passingUpgrade, "Curve"), getStatValueByKey(passing, "Curve")));

            // Second block: dribbling, defending and physicality head the three columns, and their
            // sub-stats follow row by row.
            statRows.add(new MainStatsListItem(getString(R.string.stat_dribbling), getStatValue(dribblingUpgrade), getStatValue(dribbling), false));
            statRows.add(new MainStatsListItem(getString(R.string.stat_defending), getStatValue(defendingUpgrade), getStatValue(defending), false));
            statRows.add(new MainStatsListItem(getString(R.string.stat_physicality), getStatValue(physicalityUpgrade), getStatValue(physicality), false));

            statRows.add(new RegularStatsListItem(getString(R.string.stat_agility), getStatValueByKey(dribblingUpgrade, "Agility"), getStatValueByKey(dribbling, "Agility")));
            statRows.add(new RegularStatsListItem(getString(R.string.stat_interceptions), getStatValueByKey(defendingUpgrade, "Interceptions"), getStatValueByKey(defending, "Interceptions")));
            statRows.add(new RegularStatsListItem(getString(R.string.stat_jumping), getStatValueByKey(physicalityUpgrade, "Jumping"), getStatValueByKey(physicality, "Jumping")));

            statRows.add(new RegularStatsListItem(getString(R.string.stat_balance), getStatValueByKey(dribblingUpgrade, "Balance"), getStatValueByKey(dribbling, "Balance")));
            statRows.add(new RegularStatsListItem(getString(R.string.stat_heading_accuracy), getStatValueByKey(defendingUpgrade, "Headingaccuracy"), getStatValueByKey(defending, "Headingaccuracy")));
            statRows.add(new RegularStatsListItem(getString(R.string.stat_stamina), getStatValueByKey(physicalityUpgrade, "Stamina"), getStatValueByKey(physicality, "Stamina")));

            statRows.add(new RegularStatsListItem(getString(R.string.stat_reactions), getStatValueByKey(dribblingUpgrade, "Reactions"), getStatValueByKey(dribbling, "Reactions")));
            statRows.add(new RegularStatsListItem(getString(R.string.stat_marking), getStatValueByKey(defendingUpgrade, "Marking"), getStatValueByKey(defending, "Marking")));
            statRows.add(new RegularStatsListItem(getString(R.string.stat_strength), getStatValueByKey(physicalityUpgrade, "Strength"), getStatValueByKey(physicality, "Strength")));

            statRows.add(new RegularStatsListItem(getString(R.string.stat_ball_control), getStatValueByKey(dribblingUpgrade, "Ballcontrol"), getStatValueByKey(dribbling, "Ballcontrol")));
            statRows.add(new RegularStatsListItem(getString(R.string.stat_standing_tackle), getStatValueByKey(defendingUpgrade, "Standingtackle"), getStatValueByKey(defending, "Standingtackle")));
            statRows.add(new RegularStatsListItem(getString(R.string.stat_aggression), getStatValueByKey(physicalityUpgrade, "Aggression"), getStatValueByKey(physicality, "Aggression")));

            statRows.add(new RegularStatsListItem(getString(R.string.stat_dribbling), getStatValueByKey(dribblingUpgrade, "Dribbling"), getStatValueByKey(dribbling, "Dribbling")));
            statRows.add(new RegularStatsListItem(getString(R.string.stat_sliding_tackle), getStatValueByKey(defendingUpgrade, "Slidingtackle"), getStatValueByKey(defending, "Slidingtackle")));

            // Physicality has five sub-stats, so this empty cell closes the sliding-tackle row.
            // Composure then sits alone in the first column of the final row, with two padding
            // cells after it.
            statRows.add(createEmptyRow());
            statRows.add(new RegularStatsListItem(getString(R.string.stat_composure), getStatValueByKey(dribblingUpgrade, "Composure"), getStatValueByKey(dribbling, "Composure")));
            statRows.add(createEmptyRow());
            statRows.add(createEmptyRow());
        }
        // Replaces the whole grid; setupStatsRecycler must already have created statsAdapter.
        statsAdapter.setItems(statRows);
    }

    /**
     * Sets the text visible but does not hide any group grid already shown.
     */
    @Override
    public void showNoAccelerateText() {
        textNoAccelerate.setVisibility(View.VISIBLE);
    }
}
