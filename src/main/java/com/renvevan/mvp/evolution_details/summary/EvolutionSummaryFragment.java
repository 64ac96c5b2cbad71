/*
 * Shows the summary screen of one evolution: price, points, expiry, requirements, upgrades, a
 * single condition, top cards, a levels strip and a path strip. newInstance stores the evolution
 * id and year in the arguments. onCreateView binds the views, keeps the main layout hidden and
 * asks the EvolutionPresenter to load that evolution. The presenter answers through
 * onEvolutionLoaded, which fills every section and builds level and path items from the card data,
 * and later onPathLoaded, which replaces the path items, upgrades and per-level players with the
 * loaded path's steps. The upgrades list and pathwayId are state shared by these callbacks and the
 * two view-all click handlers.
 */
package com.renvevan.mvp.evolution_details.summary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lombok.Getter;

import app.core.BaseFragment;
import app.core.Countable;
import app.core.ChemistryRequirement;
import app.core.EvolutionCardData;
import core.EvolutionLevelItem;
import core.EvolutionLevelListener;
import core.EvolutionPresenter;
import app.core.EvolutionReward;
import app.core.EvolutionRequirement;
import core.EvolutionSlotData;
import core.EvolutionSlotInfo;
import core.EvolutionView;
import app.core.EvolutionViewHelper;
import app.core.ItemListAdapter;
import app.core.NationRequirement;
import core.PathData;
import core.PathItem;
import core.PathResult;
import core.PathUpgrade;
import app.core.PlayStyleRequirement;
import app.core.EvolutionRowsClickListener;
import app.core.EvolutionLevelStats;
import app.core.EvolutionPlayerCards;
import app.core.PlayerInformationData;
import app.core.PositionRequirement;
import app.core.PremiumUtils;
import app.core.RepeatLimit;
import app.core.Requirement;
import app.core.SquadRequirement;
import app.core.ViewUtils3;

/**
 * Implements EvolutionView so the presenter can read the id and year from the arguments and push
 * loaded data back into this screen.
 */
public class EvolutionSummaryFragment extends BaseFragment implements EvolutionView {

    /**
     * Caps how many entries the requirement and upgrade grids show, while the view-all labels keep
     * the full count. For example, 9 requirements put 6 in the grid and format the label with 9.
     */
    private static final int GRID_REQUIREMENTS_LIMIT = 6;

    /**
     * The bound fields below are package-private because the view binder in this package assigns
     * them directly, and their ids must exist in screen_evolution_summary.
     */
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    @Bind(R.id.text_price)
    TextView textPrice;

    @Bind(R.id.text_price_free)
    TextView textPriceFree;

    @Bind(R.id.recycler_levels)
    RecyclerView recyclerLevels;

    @Bind(R.id.image_price)
    ImageView imagePrice;

    @Bind(R.id.image_points)
    ImageView imagePoints;

    @Bind(R.id.text_points)
    TextView textPoints;

    @Bind(R.id.grid_requirements)
    GridLayout gridRequirements;

    @Bind(R.id.text_expires)
    TextView textExpires;

    @Bind(R.id.text_unlock_within)
    TextView textUnlockWithin;

    @Bind(R.id.card_top_center)
    GenerationsPitchCardView cardTopCenter;

    @Bind(R.id.card_top_left)
    GenerationsPitchCardView cardTopLeft;

    @Bind(R.id.card_top_right)
    GenerationsPitchCardView cardTopRight;

    @Bind(R.id.image_top_bg)
    ImageView imageTopBg;

    @Bind(R.id.text_all_requirements)
    TextView textAllRequirements;

    @Bind(R.id.text_all_upgrades)
    TextView textAllUpgrades;

    @Bind(R.id.grid_upgrades)
    GridLayout gridUpgrades;

    /**
     * Container for the middle ad: hideAds empties and hides it, and showAds shows it and passes
     * it to GlobalActivity to be filled.
     */
    @Bind(R.id.layout_middle_ad_addaptr)
    ViewGroup layoutMiddelAdAddaptr;

    @Bind(R.id.layout_middle_ad_admob)
    AdView layoutMiddelAdAdmob;

    @Bind(R.id.layout_ads)
    ViewGroup layoutAds;

    @Bind(R.id.text_description)
    TextView textDescription;

    @Bind(R.id.recycler_path)
    RecyclerView recyclerPath;

    @Bind(R.id.view_ad_space)
    View viewAdSpace;

    @Bind(R.id.image_empty_left)
    ImageView imageEmptyLeft;

    @Bind(R.id.image_empty_right)
    ImageView imageEmptyRight;

    @Bind(R.id.image_empty_center)
    ImageView imageEmptyCenter;

    @Bind(R.id.text_full_path_title)
    TextView textFullPathTitle;

    @Bind(R.id.divider_repeatable)
    View dividerRepeatable;

    @Bind(R.id.layout_repeatable)
    ViewGroup layoutRepeatable;

    @Bind(R.id.image_repeatable)
    AppCompatImageView imageRepeatable;

    @Bind(R.id.text_repeatable)
    TextView textRepeatable;

    @Bind(R.id.nested_scroll)
    NestedScrollView nestedScroll;

    /**
     * Shown from the moment data is bound until resetScroll runs, so the content change and the
     * jump back to the top are covered.
     */
    @Bind(R.id.full_screen_cover)
    View fullScreenCover;

    @Bind(R.id.layout_conditions)
    ViewGroup layoutConditions;

    @Bind(R.id.text_condition)
    TextView textCondition;

    @Bind(R.id.image_conditions_sbc)
    ImageView imageConditionsSbc;

    @Bind(R.id.image_conditions_objective)
    ImageView imageConditionsObjective;

    @Bind(R.id.layout_pathway)
    ViewGroup layoutPathway;

    // region fields
    @Getter
    private EvolutionPresenter tracker = new EvolutionPresenter();
    /**
     * Created in onCreate, before onCreateView attaches it to recyclerLevels. It holds the
     * EvolutionLevelItem rows that updateUpgradeCards edits in place.
     */
    private ItemListAdapter levelsAdapter;
    /**
     * First filled from the card data by updatePath, then replaced by onPathLoaded with the loaded
     * path's steps.
     */
    private ItemListAdapter pathAdapter;
    /**
     * Last non-null data passed to onEvolutionLoaded. While it is null, the view-all handlers do
     * nothing and ads stay hidden.
     */
    private EvolutionCardData evolutionData;
    /**
     * Full reward list last accepted by bindUpgrades, from either the card data or the loaded
     * path; onAllUpgrades sends all of it, not only the grid's share.
     */
    private List<EvolutionReward> upgrades;
    /**
     * Pathway string taken from the slot info or from the loaded path; it drives the pathway
     * options view and is passed along with the upgrades.
     */
    private String pathwayId;
    // endregion

    public static EvolutionSummaryFragment newInstance(String evolutionId, String year) {
        // These two keys are read back by getEvolutionId and getEvolutionYear, so the strings must
        // stay identical in both places.
        Bundle args = new Bundle();
        args.putString("EvolutionSummaryFragment.key.evolution.id", evolutionId);
        args.putString("EvolutionSummaryFragment.key.evolution.year", year);
        EvolutionSummaryFragment fragment = new EvolutionSummaryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // region lifecycle
    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapters are built here rather than in onCreateView, so one pair of instances serves
        // each view the fragment creates; setupRecyclers attaches these same objects.
        levelsAdapter = new ItemListAdapter(new EvolutionLevelListener());
        pathAdapter = new ItemListAdapter(new EvolutionRowsClickListener());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_evolution_summary, container, false);
        ButterKnife.bind(this, view);

        // The recyclers get their adapters before loading starts, so items set by the callbacks
        // land in adapters that are already attached.
        setupRecyclers();
        // INVISIBLE keeps the layout measured but unseen until onEvolutionLoaded has real data.
        layoutMain.setVisibility(View.INVISIBLE);
        imageTopBg.setImageBitmap(FbApplication.getDataController().getBitmap("evolution_item_bg"));
        // Passing false makes updateAdVisibility hide the ads whatever the data is, so no ad shows
        // before loading.
        updateAdVisibility(false);

        // The view is attached before loadEvolution so the presenter has a target when its result
        // callbacks arrive.
        tracker.attachView(this);
        tracker.loadEvolution(getEvolutionId(), getEvolutionYear());

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in onCreateView, so the presenter is no longer tied to a view that
        // has been destroyed.
        tracker.detachView();
    }

    @Override
    public String getPageName() {
        return null;
    }
    // endregion

    // region evolution view contract
    @Override
    public String getEvolutionId() {
        // Returns null when the fragment has no arguments, for example when it was not made
        // through newInstance; getEvolutionYear behaves the same.
        Bundle args = getArguments();
        if (args != null) {
            return args.getString("EvolutionSummaryFragment.key.evolution.id");
        }
        return null;
    }

    @Override
    public String getEvolutionYear() {
        Bundle args = getArguments();
        if (args != null) {
            return args.getString("EvolutionSummaryFragment.key.evolution.year");
        }
        return null;
    }

    @Override
    public void onEvolutionLoaded(EvolutionCardData evolutionData) {
        // A null result leaves the screen as it was, with the main layout still invisible.
        if (evolutionData == null) return;
        // The cover goes up before the sections change, and the resetScroll posted at the end
        // takes it down.
        fullScreenCover.setVisibility(View.VISIBLE);
        this.evolutionData = evolutionData;
        // Ads are now allowed, but updateAdVisibility still hides them for premium users or when
        // there are no top cards.
        updateAdVisibility(true);
        bindTopCards(evolutionData.getTopCards());
        // When there are no top cards, the full-path title is hidden next to the placeholder
        // images that bindTopCards set.
        if (evolutionData.getTopCards() == null || evolutionData.getTopCards().isEmpty()) {
            textFullPathTitle.setVisibility(View.GONE);
        }
        layoutMain.setVisibility(View.VISIBLE);
        // A null expiry or unlock-within text is written as an empty string, so old text does not
        // stay behind.
        if (evolutionData.getExpires() != null) {
            textExpires.setText(evolutionData.getExpires());
        } else {
            textExpires.setText("");
        }
        if (evolutionData.getUnlockWithin() != null) {
            textUnlockWithin.setText(evolutionData.getUnlockWithin());
        } else {
            textUnlockWithin.setText("");
        }
        // A null price or the string "0" counts as free: the free label replaces the price text
        // and its icon. For example, "1500" shows textPrice and imagePrice, while "0" shows only
        // textPriceFree.
        if (evolutionData.getPrice() != null && !evolutionData.getPrice().equals("0")) {
            textPriceFree.setVisibility(View.GONE);
            textPrice.setVisibility(View.VISIBLE);
            textPrice.setText(evolutionData.getPrice());
            imagePrice.setVisibility(View.VISIBLE);
        } else {
            textPriceFree.setVisibility(View.VISIBLE);
            textPrice.setVisibility(View.GONE);
            imagePrice.setVisibility(View.GONE);
            imagePoints.setVisibility(View.GONE);
        }
        // Points use the same null-or-"0" rule. This check runs after the price branch, so
        // non-zero points make imagePoints visible again even for a free evolution.
        if (evolutionData.getPoints() != null && !evolutionData.getPoints().equals("0")) {
            textPoints.setText(evolutionData.getPoints());
            imagePoints.setVisibility(View.VISIBLE);
        } else {
            textPoints.setVisibility(View.GONE);
            imagePoints.setVisibility(View.GONE);
        }
        bindRequirements(evolutionData.getRequirements());
        bindUpgrades(evolutionData.getUpgrades());
        textDescription.setText(evolutionData.getDescription());
        updatePath(evolutionData);
        // The level rows are built from the card data here; onPathLoaded may later overwrite their
        // players and rewards in place.
        updateLevels(buildLevelItems(evolutionData));
        bindRepeatable(evolutionData.getRepeatLimit(), getEvolutionYear());
        showConditions(evolutionData);
        // pathwayId is set again on every load, and becomes null when there is no slot info.
        if (evolutionData.getSlotInfo() != null) {
            pathwayId = evolutionData.getSlotInfo().getPathway();
        } else {
            pathwayId = null;
        }
        EvolutionViewHelper.populatePathOptions(layoutPathway, pathwayId);
        // Posting to the scroll view defers resetScroll to a later main-thread turn, after the
        // views changed above have been queued for layout.
        nestedScroll.post(this::resetScroll);
    }

    @Override
    public void onPathLoaded(PathResult data) {
        // Path items are rebuilt from the loaded path; a null path yields an empty list, and
        // updateUpgradeCards then leaves the level rows unchanged.
        pathAdapter.setItems(buildUpgradePathItems(data.getPath(), getEvolutionYear()));
        updateUpgradeCards(data.getPath(), getEvolutionYear());
        bindUpgrades(EvolutionViewHelper.convertRewards(data.getPath() != null ? data.getPath().getRewards() : null));
        if (data.getPath() != null) {
            // The loaded path's pathway replaces the one taken from the slot info, and the options
            // view is refreshed with it.
            pathwayId = data.getPath().getPathway();
        } else {
            pathwayId = null;
        }
        EvolutionViewHelper.populatePathOptions(layoutPathway, pathwayId);
    }

    @Override
    public void onEmpty() {
        // ignored
    }
    // endregion

    // region buttons
    @OnClick(R.id.text_all_requirements)
    void onAllRequirements() {
        // Does nothing before the first successful load, since there are no requirements to show
        // yet.
        if (evolutionData == null) return;
        tracker.showAllRequirements(evolutionData.getRequirements());
    }

    @OnClick(R.id.text_all_upgrades)
    void onAllUpgrades() {
        if (evolutionData == null) return;
        // Sends the stored full upgrades list and the current pathway, not only the six entries
        // shown in the grid.
        tracker.showAllUpgrades(pathwayId, upgrades);
    }
    // endregion

    // region helper methods
    private void resetScroll() {
        // Scrolls to the top and then removes the cover that onEvolutionLoaded put up.
        nestedScroll.scrollTo(0, 0);
        fullScreenCover.setVisibility(View.GONE);
    }

    private void setupRecyclers() {
        recyclerPath.setAdapter(pathAdapter);
        // Both strips scroll horizontally and are not reversed; levels use the application
        // context, while path uses the recycler's own context.
        recyclerPath.setLayoutManager(new LinearLayoutManager(recyclerPath.getContext(), RecyclerView.HORIZONTAL, false));
        recyclerLevels.setAdapter(levelsAdapter);
        recyclerLevels.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance(), RecyclerView.HORIZONTAL, false));
    }

    public void updateAdVisibility(boolean adsAllowed) {
        // Ads show only when the caller allows them, the user is not premium, and the evolution
        // has at least one top card; any other case hides them.
        if (!adsAllowed || PremiumUtils.isPremium() || evolutionData == null || evolutionData.getTopCards() == null || (evolutionData.getTopCards().isEmpty())) {
            hideAds();
        } else {
            showAds();
        }
    }

    private void hideAds() {
        if (layoutAds == null) {
            return;
        }
        // The same checks choose between GONE, which frees the space, and INVISIBLE, which keeps
        // it. INVISIBLE is reached only when the caller passed false for otherwise eligible data.
        // For example, the first call from onCreateView has no data yet, so it uses GONE.
        if (PremiumUtils.isPremium() || evolutionData == null || evolutionData.getTopCards() == null || (evolutionData.getTopCards().isEmpty())) {
            layoutAds.setVisibility(View.GONE);
        } else {
            layoutAds.setVisibility(View.INVISIBLE);
        }
        if (layoutMiddelAdAddaptr != null) {
            // Removes any ad views added earlier to the container.
            layoutMiddelAdAddaptr.removeAllViews();
        }
        viewAdSpace.setVisibility(View.GONE);
        layoutMiddelAdAddaptr.setVisibility(View.GONE);
        layoutMiddelAdAdmob.setVisibility(View.GONE);
    }

    private void showAds() {
        // A null viewAdSpace means the views are not bound, so nothing is shown.
        if (viewAdSpace != null) {
            viewAdSpace.setVisibility(View.VISIBLE);
            layoutAds.setVisibility(View.VISIBLE);
            layoutMiddelAdAddaptr.setVisibility(View.VISIBLE);
            // Only the view-group slot is used for the middle ad; the AdView slot stays hidden.
            layoutMiddelAdAdmob.setVisibility(View.GONE);
            if (GlobalActivity.getInstance() != null) {
                // GlobalActivity fills the container; this step is skipped when no instance is
                // available.
                GlobalActivity.getInstance().refreshCardsForGroup(layoutMiddelAdAddaptr);
            }
        }
    }

    private void bindTopCards(List<EvolutionPlayerCards> topCards) {
        // With no top cards, the three placeholder images all get the same add-card bitmap, and
        // the card views are left as they are.
        if (topCards == null || topCards.isEmpty()) {
            imageEmptyCenter.setImageBitmap(FbApplication.getDataController().getBitmap("add_my_evo_card"));
            imageEmptyLeft.setImageBitmap(FbApplication.getDataController().getBitmap("add_my_evo_card"));
            imageEmptyRight.setImageBitmap(FbApplication.getDataController().getBitmap("add_my_evo_card"));
        } else {
            // Index 0 goes to the center, 1 to the left and 2 to the right, and any slot without a
            // card is made invisible. For example, two cards bind center and left and hide right.
            if (topCards.size() > 0) {
                // The center card uses the option-taking binder with its own set of flags, and the
                // side cards use the plain binder.
                ViewUtils3.bindCardWithOptions(cardTopCenter, topCards.get(0).getLatestCard().toSearchPlayer(), null, null, null, null, false, false, false, true, false, 975, false);
            } else {
                cardTopCenter.setVisibility(View.INVISIBLE);
            }
            if (topCards.size() > 1) {
                ViewUtils3.bindCard(cardTopLeft, topCards.get(1).getLatestCard().toSearchPlayer(), true, false);
            } else {
                cardTopLeft.setVisibility(View.INVISIBLE);
            }
            if ((topCards.size() > 2)) {
                ViewUtils3.bindCard(cardTopRight, topCards.get(2).getLatestCard().toSearchPlayer(), true, false);
            } else {
                cardTopRight.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setCardTopCenterVisible(boolean visible) {
        // Returns early when the view is not bound; otherwise INVISIBLE hides the card but keeps
        // its space.
        if (cardTopCenter == null) return;
        if (visible) {
            cardTopCenter.setVisibility(View.VISIBLE);
        } else {
            cardTopCenter.setVisibility(View.INVISIBLE);
        }
    }
    // endregion

    // region request methods
    private void bindRequirements(List<EvolutionRequirement> requirements) {
        // A null list leaves the grid and the label as they were.
        if (requirements == null) return;
        // The label shows the full count through the evolution_view_all format string.
        textAllRequirements.setText(String.format(FbApplication.getDataController().getString(R.string.evolution_view_all), requirements.size()));
        ArrayList<EvolutionRequirement> limitedData = new ArrayList<>();
        // Copies the first min(size, 6) entries. For example, 4 requirements keep all 4, and 10
        // keep the first 6.
        for (int i = 0; i < GRID_REQUIREMENTS_LIMIT; i++) {
            if (requirements.size() > i) {
                limitedData.add(requirements.get(i));
            }
        }
        EvolutionViewHelper.populateRequirementsNew(gridRequirements, limitedData);
    }

    private void bindUpgrades(List<EvolutionReward> upgrades) {
        if (upgrades == null) return;
        // Stored before truncation so onAllUpgrades receives every reward.
        this.upgrades = upgrades;
        textAllUpgrades.setText(String.format(FbApplication.getDataController().getString(R.string.evolution_view_all), this.upgrades.size()));
        List<EvolutionReward> limitedData = new ArrayList<>();
        for (int i = 0; i < GRID_REQUIREMENTS_LIMIT; i++) {
            if (this.upgrades.size() > i) {
                limitedData.add(this.upgrades.get(i));
            }
        }
        EvolutionViewHelper.populateUpgrades(gridUpgrades, limitedData, getEvolutionYear());
    }

    // Gives the slot the pathway options and the pathway character of its level, or clears both
    private EvolutionSlotData bindSlotData(EvolutionSlotData data, EvolutionSlotInfo slotInfo, int index) {
        // A null slot is returned as null and goes into the level item unchanged.
        if (data == null) {
            return null;
        }
        // Both the options list and the pathway string must reach this index. For example, pathway
        // "ABC" with three option entries gives slot 1 the second options entry and the char "B";
        // slot 3 gets nulls.
        if (slotInfo == null || slotInfo.getPathwayOptions() == null || slotInfo.getPathway() == null || slotInfo.getPathwayOptions().size() <= index || slotInfo.getPathway().length() <= index) {
            data.setPathwayOptions(null);
            data.setPathwayChar(null);
        } else {
            data.setPathwayOptions(slotInfo.getPathwayOptions().get(index));
            String chars = String.valueOf(slotInfo.getPathway().charAt(index));
            data.setPathwayChar(chars);
        }
        return data;
    }

    private void updateUpgradeCards(PathData upgradePath, String year) {
        // Needs level rows that already exist, so a path loaded before onEvolutionLoaded changes
        // nothing here.
        if (levelsAdapter == null || levelsAdapter.getItems() == null || levelsAdapter.getItemCount() == 0 || (upgradePath == null) || (upgradePath.getSteps() == null)) {
            return;
        }
        // Holds the previous step's player, so each row's old player becomes the previous row's
        // new player. The first row that has a player keeps the old player it was built with.
        PlayerInformationData lastPlayerData = null;
        for (int i = 0; i < levelsAdapter.getItems().size(); i++) {
            // Rows and steps are matched by index; rows past the step count, and rows that are not
            // level items, keep their data.
            if (levelsAdapter.getItems().get(i) instanceof EvolutionLevelItem && upgradePath.getSteps().size() > i) {
                EvolutionLevelItem itemFromAdapter = (EvolutionLevelItem) levelsAdapter.getItems().get(i);
                PathUpgrade pathUpgrade = upgradePath.getSteps().get(i);
                if (itemFromAdapter.getSlot() != null && pathUpgrade.getRewards() != null) {
                    itemFromAdapter.getSlot().setRewards(EvolutionViewHelper.convertRewards(pathUpgrade.getRewards()));
                }
                if (pathUpgrade.getPlayer() != null) {
                    if (lastPlayerData != null) {
                        itemFromAdapter.setOldPlayer(lastPlayerData.copy());
                    }
                    // Step players are converted with the screen's year and the same fixed
                    // arguments used in buildUpgradePathItems.
                    PlayerInformationData player = pathUpgrade.getPlayer().toInformation(year, null, "1");
                    itemFromAdapter.setNewPlayer(player.copy());
                    lastPlayerData = player;
                }
            }
        }
        // One full refresh after all the rows have been edited in place.
        levelsAdapter.notifyDataSetChanged();
    }

    private List<EvolutionLevelItem> buildLevelItems(EvolutionCardData evolutionData) {
        EvolutionLevelItem item;
        List<EvolutionLevelItem> levelItems = new ArrayList<>();
        // Without player levels, the rows come from the slots alone and carry no players.
        if (evolutionData.getPlayer() == null || evolutionData.getPlayer().getLevels() == null) {
            return buildFallbackLevelItems(evolutionData);
        }
        for (int i = 0; i < evolutionData.getPlayer().getLevels().size(); i++) {
            PlayerInformationData playerInfoOld;
            // Row i compares the previous level's stats, or the base player for level 0, with
            // level i's stats, both applied to the base player. For example, with three levels the
            // rows are base→L0, L0→L1 and L1→L2, and the last one is flagged as final.
            if (i == 0) {
                playerInfoOld = evolutionData.getPlayer().copy();
            } else {
                EvolutionLevelStats playerCardData3 = evolutionData.getPlayer().getLevels().get(i - 1);
                playerInfoOld = playerCardData3.toPlayerData(evolutionData.getPlayer());
            }
            // Slots are read by level index, so the slot list must have at least as many entries
            // as there are levels.
            item = new EvolutionLevelItem(bindSlotData(evolutionData.getSlots().get(i), evolutionData.getSlotInfo(), i), playerInfoOld, evolutionData.getPlayer().getLevels().get(i).toPlayerData(evolutionData.getPlayer()), i == evolutionData.getPlayer().getLevels().size() - 1, tracker);
            levelItems.add(item);
        }
        return levelItems;
    }

    private List<EvolutionLevelItem> buildFallbackLevelItems(EvolutionCardData evolutionData) {
        EvolutionLevelItem item;
        List<EvolutionLevelItem> levelItems = new ArrayList<>();
        if (evolutionData.getSlots() != null) {
            for (int i = 0; i < evolutionData.getSlots().size(); i++) {
                // Each slot becomes a row with null old and new players; the last slot is flagged
                // as final.
                item = new EvolutionLevelItem(bindSlotData(evolutionData.getSlots().get(i), evolutionData.getSlotInfo(), i), null, null, i == evolutionData.getSlots().size() - 1, tracker);
                levelItems.add(item);
            }
        }
        return levelItems;
    }

    private List<PathItem> buildPathItems(EvolutionCardData evolutionData) {

        List<PathItem> pathItems = new ArrayList<>();
        if (evolutionData.getPlayer() == null || evolutionData.getPlayer().getLevels() == null) {
            return pathItems;
        }
        // A leading item shows the base player on both sides with 0 points, before the per-level
        // items.
        pathItems.add(new PathItem(evolutionData.getPlayer().copy(), evolutionData.getPlayer().copy(), 0, false));
        for (int i = 0; i < evolutionData.getPlayer().getLevels().size(); i++) {
            PlayerInformationData playerInfoOld;
            if (i == 0) {
                playerInfoOld = evolutionData.getPlayer().copy();
            } else {
                EvolutionLevelStats playerCardData3 = evolutionData.getPlayer().getLevels().get(i - 1);
                playerInfoOld = playerCardData3.toPlayerData(evolutionData.getPlayer());
            }
            // Points come from levelPoints at the same index, and the final flag is based on the
            // levelPoints size rather than the levels size.
            PathItem item = new PathItem(playerInfoOld, evolutionData.getPlayer().getLevels().get(i).toPlayerData(evolutionData.getPlayer()), evolutionData.getLevelPoints().get(i).getPoints(),
                    i == evolutionData.getLevelPoints().size() - 1);
            pathItems.add(item);
        }
        return pathItems;
    }

    private List<PathItem> buildUpgradePathItems(PathData upgradePath, String year) {

        List<PathItem> pathItems = new ArrayList<>();
        if (upgradePath == null || upgradePath.getPlayer() == null || upgradePath.getSteps() == null) {
            return pathItems;
        }
        PlayerInformationData start = upgradePath.getPlayer().toInformation(year, null, "1");
        // Like buildPathItems, the list starts with an item that shows the starting player on both
        // sides with 0.
        pathItems.add(new PathItem(start.copy(), start.copy(), 0, false));
        for (int i = 0; i < upgradePath.getSteps().size(); i++) {
            PlayerInformationData playerInfoOld;
            PlayerInformationData playerInfoNew;
            if (i == 0) {
                playerInfoOld = start.copy();
            } else {
                PathUpgrade playerCardData3 = upgradePath.getSteps().get(i - 1);
                playerInfoOld = playerCardData3.getPlayer().toInformation(year, null, "1");
            }
            playerInfoNew = upgradePath.getSteps().get(i).getPlayer().toInformation(year, null, "1");
            // Here the third argument is the step index, where buildPathItems passes the level's
            // points.
            PathItem item = new PathItem(playerInfoOld, playerInfoNew, i,
                    i == upgradePath.getSteps().size() - 1);
            pathItems.add(item);
        }
        return pathItems;
    }

    public void updatePath(EvolutionCardData evolutionData) {
        pathAdapter.setItems(buildPathItems(evolutionData));
    }

    public void updateLevels(List<EvolutionLevelItem> levelItems) {
        // The listener is added before the items so that it catches the layout those items cause.
        equalizeLevelHeights();
        levelsAdapter.setItems(levelItems);
    }

    private void equalizeLevelHeights() {
        recyclerLevels.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on its first call, so the heights are equalised once per updateLevels.
                recyclerLevels.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int maxHeight = 0;
                // Only holders that are currently laid out are found; other positions give null
                // and fail the instanceof check. For example, heights 120, 150 and 135 set all
                // three to 150.
                for (int i = 0; i < levelsAdapter.getItemCount(); i++) {
                    RecyclerView.ViewHolder holder = recyclerLevels.findViewHolderForAdapterPosition(i);
                    if (holder instanceof EvolutionsLevelItemViewHolder) {
                        int h = ((EvolutionsLevelItemViewHolder) holder).getContentHeight();
                        if (h > maxHeight) {
                            maxHeight = h;
                        }
                    }
                }
                for (int i = 0; i < levelsAdapter.getItemCount(); i++) {
                    RecyclerView.ViewHolder holder = recyclerLevels.findViewHolderForAdapterPosition(i);
                    if (holder instanceof EvolutionsLevelItemViewHolder) {
                        ((EvolutionsLevelItemViewHolder) holder).setContentHeight(maxHeight);
                    }
                }
            }
        });
    }

    private void bindRepeatable(RepeatLimit repeatableData, String year) {
        // Without repeat data, both the divider and the section are hidden.
        if (repeatableData == null) {
            dividerRepeatable.setVisibility(View.GONE);
            layoutRepeatable.setVisibility(View.GONE);
            return;
        }
        dividerRepeatable.setVisibility(View.VISIBLE);
        layoutRepeatable.setVisibility(View.VISIBLE);
        // A limited repeat with a count shows the repeatable icon and the count; any other case
        // shows the not-repeatable icon and hides the count.
        if (repeatableData.isLimited() && repeatableData.getRepeats() != null) {
            imageRepeatable.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_sbc_repeatable));
            textRepeatable.setVisibility(View.VISIBLE);
            textRepeatable.setText(String.valueOf(repeatableData.getRepeats()));
        } else {
            imageRepeatable.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_sbs_not_repeatable));
            textRepeatable.setVisibility(View.GONE);
        }
    }
    // endregion

    // region conditions
    private void showConditions(EvolutionCardData evolutionData) {
        // Only the first non-null condition is shown. A list that holds only nulls leaves the
        // section as it was.
        if (evolutionData.getConditions() != null) {
            if (!evolutionData.getConditions().isEmpty()) {
                for (Requirement requirement : evolutionData.getConditions()) {
                    if (requirement != null) {
                        bindCondition(requirement);
                        return;
                    }
                }
            } else {
                bindCondition(null);
            }
        } else {
            bindCondition(null);
        }
    }

    private void bindCondition(Requirement requirement) {
        // Each known subtype shows the section, picks the SBC or objective icon, puts its name
        // into its own format string, colours the name and sets its click handler. Null and
        // unknown types hide the section and clear the listener.
        if (requirement == null) {
            layoutConditions.setVisibility(View.GONE);
            layoutConditions.setOnClickListener(null);
        } else if (requirement instanceof NationRequirement) {
            layoutConditions.setVisibility(View.VISIBLE);
            imageConditionsObjective.setVisibility(View.GONE);
            imageConditionsSbc.setVisibility(View.VISIBLE);
            textCondition.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.evo_reward_sbc), ((NationRequirement) requirement).getName()));
            ViewUtils3.highlightText(textCondition, ((NationRequirement) requirement).getName(),
                    FbApplication.getDataController().getColor(R.color.green_primary));
            layoutConditions.setOnClickListener(view -> handleSbcClick(requirement, view));
        } else if (requirement instanceof SquadRequirement) {
            layoutConditions.setVisibility(View.VISIBLE);
            imageConditionsObjective.setVisibility(View.GONE);
            imageConditionsSbc.setVisibility(View.VISIBLE);
            textCondition.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.evo_reward_sbc_challenge), ((SquadRequirement) requirement).getName()));
            ViewUtils3.highlightText(textCondition, ((SquadRequirement) requirement).getName(),
                    FbApplication.getDataController().getColor(R.color.green_primary));
            layoutConditions.setOnClickListener(view -> handleSbcChallengeClick(requirement, view));
        } else if (requirement instanceof ChemistryRequirement) {
            layoutConditions.setVisibility(View.VISIBLE);
            // The objective bitmap is loaded only when the image has no drawable yet, so later
            // binds reuse it.
            if (imageConditionsObjective.getDrawable() == null) {
                imageConditionsObjective.setImageBitmap(FbApplication.getDataController().getBitmap("ic_sp"));
            }
            imageConditionsObjective.setVisibility(View.VISIBLE);
            imageConditionsSbc.setVisibility(View.GONE);
            textCondition.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.evo_reward_objective_season_level), ((ChemistryRequirement) requirement).getName()));
            ViewUtils3.highlightText(textCondition, ((ChemistryRequirement) requirement).getName(),
                    FbApplication.getDataController().getColor(R.color.green_primary));
            layoutConditions.setOnClickListener(view -> handleSeasonLevelClick(requirement, view));
        } else if (requirement instanceof PositionRequirement) {
            layoutConditions.setVisibility(View.VISIBLE);
            if (imageConditionsObjective.getDrawable() == null) {
                imageConditionsObjective.setImageBitmap(FbApplication.getDataController().getBitmap("ic_sp"));
            }
            imageConditionsObjective.setVisibility(View.VISIBLE);
            imageConditionsSbc.setVisibility(View.GONE);
            textCondition.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.evo_reward_objective_group), ((PositionRequirement) requirement).getName()));
            ViewUtils3.highlightText(textCondition, ((PositionRequirement) requirement).getName(),
                    FbApplication.getDataController().getColor(R.color.green_primary));
            layoutConditions.setOnClickListener(view -> handleObjectiveGroupClick(requirement, view));
        } else if (requirement instanceof PlayStyleRequirement) {
            layoutConditions.setVisibility(View.VISIBLE);
            if (imageConditionsObjective.getDrawable() == null) {
                imageConditionsObjective.setImageBitmap(FbApplication.getDataController().getBitmap("ic_sp"));
            }
            imageConditionsObjective.setVisibility(View.VISIBLE);
            imageConditionsSbc.setVisibility(View.GONE);
            textCondition.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.evo_reward_objective), ((PlayStyleRequirement) requirement).getName()));
            ViewUtils3.highlightText(textCondition, ((PlayStyleRequirement) requirement).getName(),
                    FbApplication.getDataController().getColor(R.color.green_primary));
            layoutConditions.setOnClickListener(view -> handleObjectiveClick(requirement, view));
        } else {
            layoutConditions.setVisibility(View.GONE);
            layoutConditions.setOnClickListener(null);

        }
    }

    /**
     * Each handler casts back to the subtype that bindCondition matched. A flagged requirement
     * reports the flag instead of opening anything; isFlagged returns a Boolean, so null counts as
     * not flagged.
     */
    private void handleObjectiveClick(Requirement requirement, View view) {
        PlayStyleRequirement rq = (PlayStyleRequirement) requirement;
        if (rq.isFlagged() != null && rq.isFlagged()) {
            tracker.onObjectiveFlagged();
        } else {
            tracker.openObjective(rq.getGroupId(), rq.getObjectiveId());
        }
    }

    /**
     * Opens the objective group without naming a specific objective.
     */
    private void handleObjectiveGroupClick(Requirement requirement, View view) {
        PositionRequirement rq = (PositionRequirement) requirement;
        if (rq.isFlagged() != null && rq.isFlagged()) {
            tracker.onObjectiveFlagged();
        } else {
            tracker.openObjective(rq.getGroupId(), null);
        }
    }

    private void handleSeasonLevelClick(Requirement requirement, View view) {
        ChemistryRequirement rq = (ChemistryRequirement) requirement;
        if (rq.isFlagged() != null && rq.isFlagged()) {
            tracker.onSeasonLevelFlagged();
        } else {
            // Opens with neither a group nor an objective id.
            tracker.openObjective(null, null);
        }
    }

    private void handleSbcClick(Requirement requirement, View view) {
        NationRequirement rq = (NationRequirement) requirement;
        if (rq.isFlagged() != null && rq.isFlagged()) {
            tracker.onSbcFlagged();
        } else {
            // Opens the SBC with no challenge id, while the squad case below passes one.
            tracker.openSbc(rq.getSbcId(), null);
        }
    }

    private void handleSbcChallengeClick(Requirement requirement, View view) {
        SquadRequirement rq = (SquadRequirement) requirement;
        if (rq.isFlagged() != null && rq.isFlagged()) {
            tracker.onSbcFlagged();
        } else {
            tracker.openSbc(rq.getSbcId(), rq.getChallengeId());
        }
    }
    // endregion

    public void scrollToTopDeferred() {
        // Posting defers the scroll past pending work. Unlike resetScroll, it leaves the cover as
        // it is.
        nestedScroll.post(this::scrollToTop);
    }

    private void scrollToTop() {
        nestedScroll.scrollTo(0, 0);
    }

    @Override
    public String getCardNames() {
        StringBuilder cardNames = new StringBuilder();
        // Joins the slot names of all level rows with no separator, and returns an empty string
        // when there are no rows.
        if (levelsAdapter != null && levelsAdapter.getItems() != null && levelsAdapter.getItemCount() != 0) {
            for (Countable countable : levelsAdapter.getItems()) {
                if (countable instanceof EvolutionLevelItem) {
                    cardNames.append(((EvolutionLevelItem) countable).getSlot().getName());
                }
            }
            return cardNames.toString();
        } else {
            return cardNames.toString();
        }
    }
}
