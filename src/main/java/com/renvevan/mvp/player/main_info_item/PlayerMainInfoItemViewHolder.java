/*
 * Binds the top section of a player screen: the drawn card, a price box that switches between
 * market prices, SBC, objective and token views, vote and comment buttons, a horizontal strip of
 * card versions and, for evolution cards, a list of linked evolution rows. bind() is the entry
 * point; it takes the PlayerChemData and its presenter from the item, then bindPlayerCard lays out
 * the price box, version strip, vote counts, SBC items and event icons and hands the card drawing
 * to a layout-ready callback. Fields such as lastPlayerId, lastCardBaseId, lastPresentKey,
 * lastTotsKey, cardDrawn, evolutionSelected and the version adapter outlive a single bind, so
 * rebinding the same player skips work and keeps the evolution toggle. Vote results and SBC
 * challenge counts come back through the PlayerMainInfoView callbacks and update the same views.
 */
package com.renvevan.mvp.player.main_info_item;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;
import com.renvevan.mvp.player.RareTypeItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.core.AchievementTokenUtils;
import app.core.AppServices;
import app.core.BaseMarketModel;
import app.core.BaseViewHolder;
import app.core.EvoArrayEntry;
import app.core.EvolutionViewHelper;
import app.core.FormatUtils;
import app.core.RenvevanUrls;
import app.core.ItemActionEvent;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import app.core.LifecycleHelper;
import app.core.LoginToVoteEvent;
import app.core.Logger;
import app.core.MarketObjectiveModel;
import app.core.MarketPriceModel;
import app.core.MarketSbcType;
import app.core.MarketTokenModel;
import app.core.NotificationHelper;
import app.core.OnProgressHideListener;
import app.core.EvolutionRowsClickListener;
import app.core.PlayerCalculatorEvent;
import app.core.PlayerChemData;
import app.core.PlayerFullCardSizesNew;
import app.core.PlayerInformationData;
import app.core.PlayerMainEvolutionItem;
import app.core.PlayerMainInfoItem;
import app.core.PlayerMainInfoPresenter;
import app.core.PlayerMainInfoView;
import app.core.PlayerPresenter;
import app.core.PlayerStatsUtil;
import app.core.PreferencesManager;
import app.core.PriceFormatter;
import app.core.SetInfo;
import app.core.TextStyleConfig;
import app.core.TrackCommonEvent;
import app.core.TrackUserActionEvent;
import app.core.User;
import app.core.ViewUtils3;

/**
 * Implements PlayerMainInfoView so that voteManager, which is given this holder in bind, can
 * report vote and SBC challenge results back. It also implements
 * AchievementTokenUtils.TokenCondition through isEnabled, which answers from the achievement token
 * view.
 */
public class PlayerMainInfoItemViewHolder extends BaseViewHolder<PlayerMainInfoItem>
        implements PlayerMainInfoView, AchievementTokenUtils.TokenCondition {

    @Bind(R.id.image_bg)
    ImageView imageBg;
    @Bind(R.id.image_vote_up)
    ImageView imageVoteUp;
    @Bind(R.id.image_vote_down)
    ImageView imageVoteDown;
    @Bind(R.id.image_options)
    ImageView imageOptions;
    @Bind(R.id.image_comments)
    ImageView imageComments;
    @Bind(R.id.layout_alert)
    ViewGroup layoutAlert;
    @Bind(R.id.image_platform)
    ImageView imagePlatform;
    @Bind(R.id.image_stadia)
    ImageView imageStadia;
    @Bind(R.id.text_compare)
    TextView textCompare;
    @Bind(R.id.text_similar)
    TextView textSimilar;
    @Bind(R.id.view_has_comments)
    View viewHasComments;
    @Bind(R.id.text_vote_up)
    TextView textUp;
    @Bind(R.id.text_vote_down)
    TextView textDown;
    @Bind(R.id.player_price_updated_at_text_view)
    TextView updatedAtTextView;
    @Bind(R.id.player_price_main_textview)
    TextView mainPriceTextView;
    @Bind(R.id.player_price_1_textview)
    TextView price1TextView;
    @Bind(R.id.player_price_2_textview)
    TextView price2TextView;
    @Bind(R.id.player_price_3_textview)
    TextView price3TextView;
    @Bind(R.id.player_price_4_textview)
    TextView price4TextView;
    @Bind(R.id.image_price_trend)
    ImageView imagePriceTrend;
    @Bind(R.id.image_player_price_bg)
    ImageView imagePriceBg;
    @Bind(R.id.player_price_trend)
    TextView textPriceTrend;
    @Bind(R.id.player_price_trend_title)
    TextView textPriceTrendTitle;
    @Bind(R.id.image_sbc_logo)
    ImageView imageSbcLogo;
    @Bind(R.id.text_sbc_challenges)
    TextView textSbcChallenges;
    @Bind(R.id.text_sbc_challenges_description)
    TextView textSbcChallengesDescription;
    @Bind(R.id.text_sbc_price)
    TextView textSbcPrice;
    @Bind(R.id.text_sbc_active)
    TextView textSbcActive;
    @Bind(R.id.image_sbc_coin)
    ImageView imageSbcCoin;
    @Bind(R.id.text_view_sbc)
    TextView textViewSbc;
    @Bind(R.id.image_sbc_item_score)
    ImageView imageSbcItemScore;
    @Bind(R.id.text_sbc_item_score)
    TextView textSbcItemScore;
    @Bind(R.id.image_achievement_token)
    ImageView imageAchievementToken;
    @Bind(R.id.view_rare_types_shadow)
    View viewShadowRareTypes;
    @Bind(R.id.layout_main_player_info_left)
    ViewGroup layoutPlayerCardContainer;
    @Bind(R.id.layout_main_player_info_right)
    ViewGroup layoutPlayerMainInfoRight;
    @Bind(R.id.player_info_card_layout)
    GenerationsPitchCardView cardView;
    @Bind(R.id.player_price_box_container)
    ViewGroup priceBoxContainer;
    @Bind(R.id.player_price_box_tax_calc)
    ImageView imageCalculator;
    @Bind(R.id.progress_player_loading)
    ProgressBar progressPlayerLoading;
    @Bind(R.id.layout_token)
    ViewGroup layoutToken;
    @Bind(R.id.image_token_bg)
    ImageView imageTokenBg;
    @Bind(R.id.text_token_name)
    TextView textTokenName;
    @Bind(R.id.text_token_price)
    TextView textTokenPrice;
    @Bind(R.id.text_token_expiry)
    TextView textTokenExpiry;
    @Bind(R.id.text_token_expiry_days)
    TextView textTokenExpiryDays;
    @Bind(R.id.image_token_logo)
    ImageView imageTokenLogo;
    @Bind(R.id.image_token_price)
    ImageView imageTokenPrice;
    @Bind(R.id.image_token_expiry)
    ImageView imageTokenExpiry;
    @Bind(R.id.text_compare_versions)
    TextView textCompareVersions;
    @Bind(R.id.view_evolution_divider)
    View dividerEvolution;
    @Bind(R.id.layout_shared_market_icons)
    ViewGroup layoutSharedMarketIcons;
    @Bind(R.id.layout_vote_up)
    View layoutVoteUp;
    @Bind(R.id.layout_vote_down)
    View layoutVoteDown;
    @Bind(R.id.layout_objective)
    ViewGroup layoutObjective;
    @Bind(R.id.recycler_types)
    RecyclerView rareTypesRecyclerView;
    @Bind(R.id.image_objective_bg)
    ImageView imageObjectiveBg;
    @Bind(R.id.image_objective_logo)
    ImageView imageObjectiveIcon;
    @Bind(R.id.text_objectives_group_name)
    TextView textObjectiveGroupName;
    @Bind(R.id.text_objectives_challenges_description)
    TextView getTextObjectiveChallengesDescription;
    @Bind(R.id.text_objectives_challenges)
    TextView textObjectiveChallenges;
    @Bind(R.id.text_objective_expiry)
    TextView textObjectiveExpiry;
    @Bind(R.id.text_objectives_xp)
    TextView textObjectiveXp;
    @Bind(R.id.image_sp)
    ImageView imageSp;
    @Bind(R.id.image_tots_token)
    ImageView imageTotsToken;
    @Bind(R.id.image_present)
    ImageView imagePresent;
    @Bind(R.id.text_view_objective)
    TextView textViewObjectives;
    @Bind(R.id.text_objectives_group_reward_title)
    TextView textObjectivesGroupRewardTitle;
    @Bind(R.id.player_price_box_platform_tax_layout)
    ViewGroup layoutPlatformTax;
    @Bind(R.id.layout_sbc_switch)
    ViewGroup layoutSbcSwitch;
    @Bind(R.id.text_price_range)
    TextView textPriceRange;
    @Bind(R.id.image_evolution_button)
    AppCompatImageView imageEvolutionButton;
    @Bind(R.id.layout_evolution)
    ViewGroup layoutEvolution;
    @Bind(R.id.image_view_animation)
    ImageView imageAnimation;
    @Bind(R.id.layout_item_score)
    ViewGroup layoutItemScore;
    @Bind(R.id.text_item_score)
    TextView textItemScore;
    @Bind(R.id.image_item_score)
    ImageView imageItemScore;
    @Bind(R.id.image_builder)
    ImageView imageBuilder;
    @Bind(R.id.layout_builder_switch)
    ViewGroup layoutBuilderSwitch;
    @Bind(R.id.text_objective_release_date)
    TextView textObjectiveReleaseDate;
    @Bind(R.id.image_challenges_background)
    ImageView imageXpBackground;

    /**
     * Holds the evolution rows built by showEvolutionLayout; it receives its adapter and layout
     * manager in initHorizontalList.
     */
    @Bind(R.id.recycler_horizontal)
    RecyclerView recyclerHorizontal;
    @Bind(R.id.layout_compare_versions)
    ViewGroup layoutCompareVersions;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_sbc)
    ViewGroup layoutSbc;
    @Bind(R.id.layout_price)
    ViewGroup layoutPrice;

    /**
     * Reassigned on each bindPlayerCard call from PlayerFullCardSizesNew, using the global
     * activity instance.
     */
    protected TextStyleConfig cardStyle;
    /**
     * The item's data taken in bind; most methods reach the PlayerInformationData through
     * playerData.getPlayer(), and several of them guard against either being null before using it.
     */
    private PlayerChemData playerData;
    /**
     * Sibling versions of the player from the item; bindVersionList turns the non-evolution ones
     * into RareTypeItem entries, and a null list makes bindVersionList return without touching the
     * strip.
     */
    private List<PlayerInformationData> playerVersions;
    /**
     * The presenter taken from playerData in bind; navigation, sharing, SBC loading and the
     * card-drawn refresh go through it, and most click handlers check it for null first.
     */
    private PlayerPresenter actionListener;
    /**
     * Created with the holder and given this holder as its view in bind; it sends votes and loads
     * SBC challenge counts, and it is released when the version list is rebuilt and told to cancel
     * loading when a version is clicked.
     */
    private PlayerMainInfoPresenter voteManager = new PlayerMainInfoPresenter();
    /**
     * Adapter and layout manager of the evolution rows, created on the first initHorizontalList
     * call and reused afterwards, with the adapter's old rows cleared.
     */
    private ItemListAdapter horizontalAdapter;
    private LinearLayoutManager horizontalLayoutManager;
    /**
     * versionItems is the list handed to versionAdapter; both are created together in
     * initVersionAdapter the first time bindVersionList gets past its guard. Evolution entries,
     * when shown, sit at the front of the list, which clearEvolutionItems relies on when it strips
     * them.
     */
    private ItemListAdapter versionAdapter;
    private List<RareTypeItem> versionItems;
    /**
     * Created in initVersionAdapter before scrollListener is registered on the strip, which
     * matters because the listener calls it without a null check.
     */
    private LinearLayoutManager rareTypesLayoutManager = null;
    /**
     * Shows the shadow once the strip is scrolled away from its start. Example: if the first
     * completely visible item is at position 2 the shadow appears; back at position 0, or at -1
     * when no item is fully visible, it is hidden again.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (rareTypesLayoutManager.findFirstCompletelyVisibleItemPosition() > 0) {
                viewShadowRareTypes.setVisibility(View.VISIBLE);
            } else {
                viewShadowRareTypes.setVisibility(View.GONE);
            }
        }
    };
    /**
     * The five price strings last passed to bindPriceValues, in the order main price then prices 2
     * to 5, with missing values stored as "0"; onTaxCalculatorPressed sends this list with the
     * calculator event.
     */
    private List<String> priceStrings = new ArrayList<>();
    /**
     * Started in bind and stopped in onLoadFinished.
     */
    private LifecycleHelper lifecycleHelper = new LifecycleHelper();
    /**
     * Computed id and build key of the player whose versions are in the strip; bindVersionList
     * returns early when both match the new player, so the strip and its scroll position are kept
     * across rebinds.
     */
    private String lastPlayerId;
    private String lastCardBaseId;
    /**
     * Id of the SBC set last bound by bindSbcTokenItem or bindSbcSection; both SBC click handlers
     * read it at the moment of the tap.
     */
    private String lastSbcId = null;
    /**
     * List from the item of computed ids whose card has been drawn; bindPlayerCard uses it to
     * choose between a full draw and a conditional redraw. Because the list comes from the item,
     * that choice follows the item's record, not this holder's history.
     */
    private ArrayList<String> drawnPlayerIds;
    /**
     * Whether evolution versions are shown at the front of the strip; it survives rebinds, so
     * bindVersionList restores the same toggle for the next player that has evolution versions.
     */
    private boolean evolutionSelected = false;
    /**
     * Set the first time the layout-ready callback runs and not reset anywhere in this class, so
     * the card-drawn listener that triggers refreshSquadList is installed at most once per holder.
     */
    private boolean cardDrawn = false;
    /**
     * Computed ids for which the birthday present and the TOTS token were last handled; see
     * bindPresentIcon for why handling the same player twice must be skipped.
     */
    private String lastPresentKey = null;
    private String lastTotsKey = null;
    /**
     * Non-null market models of the current player and the index of the one shown; cycleSbcItem
     * steps the index, and bindSbcItems resets both on each bind.
     */
    private List<BaseMarketModel> sbcItems = null;
    private int sbcIndex = 0;
    /**
     * Kept so bind can remove the previous listener before adding a new one; without the removal
     * each rebind would stack another listener on cardView.
     */
    private View.OnLayoutChangeListener cardLayoutListener = null;

    /**
     * Views are bound here once; the holder is then reused for many bind calls, which is why the
     * bind methods set the visibility of each view they touch instead of relying on layout
     * defaults.
     */
    public PlayerMainInfoItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    /**
     * Prepends the player's evolution entries to versionItems and pushes the list to the adapter,
     * marking as selected the entry whose build key equals selectedKey. Earlier evolution entries
     * are not removed here, so it is reached after versionItems was rebuilt or after
     * clearEvolutionItems. A missing version list, player, evo array, entry list, item list or
     * adapter makes it return without touching evolutionSelected.
     */
    private void addEvolutionVersions(String selectedKey) {
        if (playerVersions == null || playerData.getPlayer() == null || playerData.getPlayer().getEvoArray() == null
                || playerData.getPlayer().getEvoArray().getEntries() == null
                || versionItems == null
                || versionAdapter == null) {
            return;
        }
        // Set before adding so the flag matches the toggle even when the entry list turns out to
        // be empty.
        evolutionSelected = true;

        // Walking backwards while inserting at index 0 keeps the original order. Example: entries
        // A, B, C are inserted as C, then B before it, then A before that, leaving A, B, C
        // followed by the regular versions.
        for (int i = playerData.getPlayer().getEvoArray().getEntries().size() - 1; i >= 0; i--) {
            boolean selected = ViewUtils3.areEqual(selectedKey,
                    playerData.getPlayer().getEvoArray().getEntries().get(i).getPlayer().buildKey());
            versionItems.add(0, new RareTypeItem(playerData.getPlayer().getEvoArray().getEntries().get(i).getPlayer(),
                    false, true, selected));
        }
        versionAdapter.setItems(versionItems);
    }

    /**
     * Shows the alert button only for current-version cards whose rating parses as an integer;
     * anything else, including a missing rating, hides it. Ratings below 65 and evolution cards
     * get a dimmed, non-clickable button; the rest open notification options. Example: "64" gives
     * a dimmed button, "80" on a regular card a clickable one, and "abc" hides it.
     */
    private void bindAlert(final PlayerInformationData playerInformationData) {
        if (playerInformationData == null
                || playerInformationData.getPlayerRating() == null
                || !ViewUtils3.areEqual(playerInformationData.getYear(), RenvevanUrls.getVersion())) {
            layoutAlert.setVisibility(View.GONE);
        } else {

            int rating = 0;
            try {
                rating = Integer.parseInt(playerInformationData.getPlayerRating());
            } catch (NumberFormatException ignored) {
                layoutAlert.setVisibility(View.GONE);
                return;
            }

            if (rating < 65 || playerInformationData.hasEvolutionKey()) {
                layoutAlert.setVisibility(View.VISIBLE);
                layoutAlert.setAlpha(0.5f);
                // Clearing the listener matters because holders are reused; a listener set for an
                // earlier, eligible card would otherwise remain on the dimmed button.
                layoutAlert.setOnClickListener(null);
            } else {
                layoutAlert.setVisibility(View.VISIBLE);
                layoutAlert.setAlpha(1f);
                layoutAlert.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionListener != null) {
                            actionListener.showNotificationOptions(playerInformationData);
                        }
                    }
                });
            }

        }
    }

    private void bindAnimation(final PlayerInformationData playerInformationData) {
        // With no animation path the view is hidden. Otherwise the path is resolved through
        // RenvevanUrls before loading.
        if (playerInformationData.getHolographicAnimation() != null) {
            imageAnimation.setVisibility(View.VISIBLE);
            NotificationHelper.loadAnimation(imageAnimation, RenvevanUrls.renvevanComUrl(playerInformationData.getHolographicAnimation()));
        } else {
            imageAnimation.setVisibility(View.GONE);
        }
    }

    /**
     * Evolution cards get the "evolution_bg" asset as background, all other cards
     * "regular_player_bg".
     */
    private void bindBackground(PlayerInformationData playerData) {
        if (playerData.hasEvolutionKey()) {
            ViewUtils3.setImageFromAssets(imageBg, "evolution_bg");
        } else {
            ViewUtils3.setImageFromAssets(imageBg, "regular_player_bg");
        }
    }

    /**
     * Sets the compare, compare-all, vote and similar buttons from the kind of player shown.
     * Compare All needs a version adapter holding at least one item, the current player and a card
     * without an evolution key.
     */
    private void bindCompareButtons() {
        // rodomi Compare butonai jei current player
        if (playerData != null && !playerData.isCurrentPlayer()) {
            textCompare.setVisibility(View.GONE);
        } else {
            textCompare.setVisibility(View.VISIBLE);
        }
        // rodomas Compare All butonas jei yra versijos
        if (versionAdapter != null && versionAdapter.getItemCount() > 0 && playerData.isCurrentPlayer() && playerData.getPlayer() != null && !playerData.getPlayer().hasEvolutionKey()) {
            layoutCompareVersions.setVisibility(View.VISIBLE);
        } else {
            layoutCompareVersions.setVisibility(View.GONE);
        }

        // Evolution cards hide voting and similar players here. bindVoteButtons runs after this in
        // bind and sets the two vote layouts again from canVote, so for those layouts its result
        // is the one that remains.
        if (playerData != null && playerData.getPlayer() != null && playerData.getPlayer().hasEvolutionKey()){
            layoutVoteUp .setVisibility(View.GONE);
            layoutVoteDown .setVisibility(View.GONE);
            textSimilar.setVisibility(View.GONE);
        }else {
            layoutVoteUp .setVisibility(View.VISIBLE);
            layoutVoteDown .setVisibility(View.VISIBLE);
            textSimilar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds one evolution row per card, each paired with the card before it; the first row has no
     * predecessor and the last is flagged as last. Example: cards X, Y, Z give rows (null, X), (X,
     * Y) and (Y, Z, last). A null list gives an empty list, which clears the rows.
     */
    private List<PlayerMainEvolutionItem> buildCompareItems(List<PlayerInformationData> equivalentCards) {
        List<PlayerMainEvolutionItem> items = new ArrayList<>();
        if (equivalentCards != null) {
            for (int i = 0; i < equivalentCards.size(); i++) {
                if (i == 0) {
                    items.add(new PlayerMainEvolutionItem(null, equivalentCards.get(i), i == equivalentCards.size() - 1, false, false, false, false, null
                            , equivalentCards.get(i).getPathwayEvolution(), equivalentCards.get(i).getPathway(), playerData.getPresenter()));
                } else {
                    items.add(new PlayerMainEvolutionItem(equivalentCards.get(i - 1), equivalentCards.get(i), i == equivalentCards.size() - 1, false, false, false, false, null
                            , equivalentCards.get(i).getPathwayEvolution(), equivalentCards.get(i).getPathway(), playerData.getPresenter()));
                }
            }
        }
        return items;

    }

    /**
     * Shows the item score when the year supports it and the score text is non-empty. The score is
     * parsed as a float and formatted compactly; a value that fails to parse leaves the layout
     * visible with empty text. The icon bitmap is fetched only while the view has no drawable, so
     * a reused holder skips the lookup.
     */
    private void bindItemScore(PlayerInformationData playerData) {
        if (playerData == null || !ViewUtils3.isItemScoreSupported(playerData.getYear()) || playerData.getItemScore() == null || playerData.getItemScore().isEmpty()) {
            layoutItemScore.setVisibility(View.GONE);
        } else {
            layoutItemScore.setVisibility(View.VISIBLE);

            if (imageItemScore.getDrawable() == null){
                imageItemScore.setImageBitmap(FbApplication.getDataController().getBitmap("item_score_icon"));
            }

            try {
                float value = Float.parseFloat(playerData.getItemScore());
                textItemScore.setText(FormatUtils.formatCompactFloat(value));
            } catch (NumberFormatException e) {
                textItemScore.setText(null);
            }
        }
    }

    /**
     * Whether prices are enabled for the card's year; onPricesLayout ignores taps on the price box
     * when this is false.
     */
    private boolean isCardSupported(PlayerInformationData playerData) {
        return PreferencesManager.getGenerationsSettings().isPriceEnabled(playerData.getYear());
    }

    /**
     * Sets the platform icon and which platform views show. An unknown platform (-1) leaves the
     * previous icon in place. The stadia icon ends hidden on every path; on PS the single icon is
     * swapped for the shared-market icons when the market is shared, and on other platforms those
     * two views keep whatever visibility they already had.
     */
    private void bindPlatformIcon() {
        int platformIconRes = getPlatformIconRes();
        if (platformIconRes != -1) {
            imagePlatform.setImageDrawable(FbApplication.getDataController().getDrawable(platformIconRes));
        }
        if (FbApplication.getDataController().getPrimaryPlatform().equalsIgnoreCase("PC")) {
            if (FbApplication.getDataController().isSharedMarket()) {
                imageStadia.setVisibility(View.GONE);
            } else {
                imageStadia.setVisibility(View.GONE);
            }
        } else {
            imageStadia.setVisibility(View.GONE);
            if (FbApplication.getDataController().getPrimaryPlatform().equalsIgnoreCase("PS")) {
                if (FbApplication.getDataController().isSharedMarket()) {
                    imagePlatform.setVisibility(View.GONE);
                    layoutSharedMarketIcons.setVisibility(View.VISIBLE);
                } else {
                    imagePlatform.setVisibility(View.VISIBLE);
                    layoutSharedMarketIcons.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Maps the primary platform name, compared without regard to case, to a drawable; -1 marks a
     * platform with no icon and is checked by bindPlatformIcon before setting anything.
     */
    private int getPlatformIconRes() {
        String primaryPlatform = FbApplication.getDataController().getPrimaryPlatform();
        if (primaryPlatform.equalsIgnoreCase("PS")) {
            return R.drawable.ic_playstation_colored;
        } else if (primaryPlatform.equalsIgnoreCase("XB")) {
            return R.drawable.ic_xbox_colored;
        } else if (primaryPlatform.equalsIgnoreCase("PC")) {
            return R.drawable.ic_pc_colored;
        } else if (primaryPlatform.equalsIgnoreCase("STADIA")) {
            return R.drawable.ic_stadia_logo;
        } else {
            return -1;
        }
    }

    /**
     * Prepares everything around the card and queues its drawing. Evolution cards replace the
     * price area with evolution rows, other cards get their price range. Then the version strip is
     * rebuilt, the draw is handed to a layout-ready listener, and votes, SBC items, compare
     * buttons, present, TOTS token and achievement token are bound. A null player returns before
     * any of this.
     */
    private void bindPlayerCard(final PlayerInformationData playerInformationData) {
        if (playerInformationData == null) {
            return;
        }

        // Years with evolution support show the card's additional info; others hide it.
        if (ViewUtils3.isEvolutionSupported(playerInformationData.getYear())){
            cardView.setShowAdditionalInfo(true);
            ViewUtils3.setupCardSize(cardView, playerInformationData);
        }else {
            cardView.setShowAdditionalInfo(false);
        }

        ViewUtils3.setupCardSize(cardView, playerInformationData);
        cardStyle = PlayerFullCardSizesNew.getInstance(GlobalActivity.getInstance());
        if (playerInformationData.hasEvolutionKey()) {
            layoutPlatformTax.setVisibility(View.GONE);
            layoutPrice.setVisibility(View.GONE);
            layoutSbc.setVisibility(View.GONE);
            layoutObjective.setVisibility(View.GONE);
            showEvolutionLayout();
        } else {
            layoutPlatformTax.setVisibility(View.VISIBLE);
            layoutEvolution.setVisibility(View.GONE);
            bindPriceRange(playerInformationData);
        }
        // The version strip is rebuilt before bindCompareButtons runs further down, because that
        // method reads versionAdapter's item count to decide whether Compare All shows.
        bindVersionList();

        // The drawing code lives in the OnLayoutReadyListener given for layoutPlayerCardContainer,
        // whose width bind sets to 70% of the screen before calling here; the bindings that follow
        // this call do not depend on the card having been drawn.
        ViewUtils3.waitForLayout(layoutPlayerCardContainer, playerInformationData.toSearchPlayer(), true, 0.6F, new ViewUtils3.OnLayoutReadyListener() {
            @Override
            public void onLayoutReady() {
                playerInformationData.setEvolutionStats(null);
                // The card-drawn listener removes itself after its first onDrawn, and cardDrawn
                // stops it from being installed again, so refreshSquadList follows only the first
                // card this holder draws.
                if (!cardDrawn) {
                    cardDrawn = true;
                    cardView.setOnCardDrawnListener(new GenerationsPitchCardView.CardDrawnListener() {
                        @Override
                        public void onDrawn() {
                            Logger.log("player screen -> card formed");
                            if (actionListener != null) {
                                actionListener.refreshSquadList();
                            }
                            cardView.setOnCardDrawnListener(null);
                        }
                    });
                }
                // A computed id already in drawnPlayerIds is redrawn only when its card summary
                // differs from the key cardView last drew; an unchanged summary draws nothing at
                // all. A new id is recorded and drawn in full. Both paths store the summary as the
                // card view's last key, which is what the next comparison reads.
                if (drawnPlayerIds.contains(playerInformationData.getComputedId())) {
                    if (!ViewUtils3.areEqual(playerInformationData.buildCardSummary(), cardView.getLastDrawnUniqueKey())) {
                        cardView.setLastDrawnUniqueKey(playerInformationData.buildCardSummary());

                        ViewUtils3.redrawPlayerCard(cardView, playerInformationData, actionListener, PlayerStatsUtil.findCardById(playerInformationData.getSelectedChemStyleName()), playerInformationData.getSelectedSquadChem(),
                                playerInformationData.getSelectedPlayerChem(), false, false, false, true, false, 975, false);
                    }
                } else {
                    drawnPlayerIds.add(playerInformationData.getComputedId());
                    cardView.setLastDrawnUniqueKey(playerInformationData.buildCardSummary());

                    ViewUtils3.drawPlayerCard(cardView, playerInformationData, actionListener, PlayerStatsUtil.findCardById(playerInformationData.getSelectedChemStyleName()), playerInformationData.getSelectedSquadChem(),
                            playerInformationData.getSelectedPlayerChem(), false, false, false, true, false,
                            975, false);

                }
                cardView.setVisibility(View.VISIBLE);

                // Years that support the builder show the options icon and builder switch;
                // otherwise both are hidden and the card gets a 16 dp value through updateMargins.
                if (ViewUtils3.isBuilderSupported(playerInformationData.getYear())) {
                    imageOptions.setVisibility(View.VISIBLE);
                    layoutBuilderSwitch.setVisibility(View.VISIBLE);
                } else {
                    ViewUtils3.updateMargins(cardView, null, ViewUtils3.dpToPx(16), null, null);
                    imageOptions.setVisibility(View.GONE);
                    layoutBuilderSwitch.setVisibility(View.GONE);
                }
            }
        });
        bindVoteCounts(playerInformationData.getTotalUp(), playerInformationData.getTotalDown());
        bindSbcItems(playerInformationData);

        bindCompareButtons();
        bindPresentIcon(playerInformationData);
        bindTotsToken(playerInformationData);
        AchievementTokenUtils.showTokenForTab(imageAchievementToken, playerInformationData, AchievementTokenUtils.TokenTab.PLAYER, actionListener);
    }

    /**
     * Shows the birthday present icon once per reward id when events are on and the reward has a
     * type and id. The reward is recorded as shown before the icon appears, so lastPresentKey must
     * stop a rebind of the same player from running this again: the second pass would find the
     * reward recorded and hide the icon it had just shown. Without a complete reward the icon is
     * hidden and its click cleared.
     */
    private void bindPresentIcon(@NonNull PlayerInformationData playerData) {
        if (FbApplication.getDataController().isEventsEnabled()
                && playerData.getBirthdayPresent() != null
                && playerData.getBirthdayPresent().getRewardType() != null
                && playerData.getBirthdayPresent().getRewardId() != null) {

            if (ViewUtils3.areEqual(lastPresentKey, playerData.getComputedId())) {
                return;
            }

            lastPresentKey = playerData.getComputedId();

            if (PreferencesManager.hasShownPresent(playerData.getBirthdayPresent().getRewardId())) {
                imagePresent.setVisibility(View.GONE);
            } else {

                // remember the present so it is shown only once
                PreferencesManager.addShownPresent(playerData.getBirthdayPresent().getRewardId());

                if (imagePresent.getDrawable() == null) {
                    imagePresent.setImageBitmap(FbApplication.getDataController().getBitmap("player_screen_present"));
                }
                if (actionListener != null) {
                    // openPresent calls actionListener without checking it, so the click is
                    // attached only when a presenter exists.
                    imagePresent.setOnClickListener(view -> openPresent(playerData, view));
                } else {
                    imagePresent.setOnClickListener(null);
                }

                ViewUtils3.showAnimated(imagePresent);


            }
        } else {
            imagePresent.setVisibility(View.GONE);
            imagePresent.setOnClickListener(null);
        }
    }

    /**
     * Routes one market model to its binder by runtime type; a subclass not listed here changes
     * nothing. SBC types also get the player's year from getCurrentCardId, objectives get the
     * current player.
     */
    private void bindSbcItem(@NonNull BaseMarketModel market) {
        if (market instanceof MarketPriceModel) {
            bindPriceItem((MarketPriceModel) market);
        } else if (market instanceof MarketSbcType) {
            bindSbcTokenItem((MarketSbcType) market, getCurrentCardId());
        } else if (market instanceof MarketObjectiveModel) {
            bindObjectiveItem((MarketObjectiveModel) market, playerData.getPlayer());
        } else if (market instanceof MarketTokenModel) {
            bindTokenItem((MarketTokenModel) market);
        }
    }

    /**
     * Atvaizduoti kortos įkainis
     */
    private void bindPriceItem(@Nullable MarketPriceModel priceModel) {
        // Shows the market price box for one price model. Each market binder starts by setting the
        // visibility of the sections it needs, since cycleSbcItem can move from any item type to
        // any other on the same views.
        layoutPlatformTax.setVisibility(View.VISIBLE);
        priceBoxContainer.setBackground(FbApplication.getDataController().getDrawable(R.drawable.player_prices_bg));
        layoutPrice.setVisibility(View.VISIBLE);
        imageCalculator.setVisibility(View.VISIBLE);
        layoutSbc.setVisibility(View.GONE);
        layoutObjective.setVisibility(View.GONE);
        layoutToken.setVisibility(View.GONE);
        layoutToken.setOnClickListener(null);

        // Priskiriam kainos judėjimą
        if (priceModel != null && priceModel.getPriceTrend() != null) {
            // The positive or negative colours need both the flag and the value; a trend with
            // either one missing, or no trend at all, shows the neutral string. Example:
            // isPositive true with a null value falls to the neutral branch.
            if (priceModel.getPriceTrend().isPositive() != null && priceModel.getPriceTrend().getValue() != null && priceModel.getPriceTrend().isPositive()) {
                textPriceTrend.setText(priceModel.getPriceTrend().getValue());
                textPriceTrend.setTextColor(FbApplication.getDataController().getColor(R.color.positive));
                imagePriceTrend.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_price_trend_positive));
                imagePriceBg.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.bg_player_price_trend_positive));
            } else if (priceModel.getPriceTrend().isPositive() != null && priceModel.getPriceTrend().getValue() != null && !priceModel.getPriceTrend().isPositive()) {
                textPriceTrend.setText(priceModel.getPriceTrend().getValue());
                textPriceTrend.setTextColor(FbApplication.getDataController().getColor(R.color.negative));
                imagePriceTrend.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_price_trend_negative));
                imagePriceBg.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.bg_player_price_trend_negative));
            } else {
                textPriceTrend.setText(FbApplication.getDataController().getString(R.string.player_price_trend_neutral));
                textPriceTrend.setTextColor(FbApplication.getDataController().getColor(R.color.price_trend_color));
                imagePriceTrend.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_price_trend_neutral));
                imagePriceBg.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.bg_player_price_trend_neutral));
            }
        } else {
            textPriceTrend.setText(FbApplication.getDataController().getString(R.string.player_price_trend_neutral));
            textPriceTrend.setTextColor(FbApplication.getDataController().getColor(R.color.price_trend_color));
            imagePriceTrend.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_price_trend_neutral));
            imagePriceBg.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.bg_player_price_trend_neutral));
        }
        // priskiriam reikšmes laukams

        String mainPrice = null;
        String gold = null;
        String gold2 = null;
        String gold3 = null;
        String gold4 = null;
        String date = null;

        // Price2 to price5 fill the four secondary fields; a null model passes nulls, which
        // bindPriceValues turns into "0".
        if (priceModel != null) {
            mainPrice = priceModel.getPrice();
            gold = priceModel.getPrice2();
            gold2 = priceModel.getPrice3();
            gold3 = priceModel.getPrice4();
            gold4 = priceModel.getPrice5();
            date = priceModel.getUpdated();
        }

        bindPriceValues(mainPrice, gold, gold2, gold3, gold4, date);
    }

    /**
     * Switches the price box to the objective layout and fills it from a market objective. Without
     * season objectives it shows a challenge count and reward title and opens player offers on
     * click; with them it shows the season count, XP and SP icon and opens objectives. End and
     * release dates in yyyy-MM-dd format drive the expiry and release labels.
     */
    private void bindObjectiveItem(@Nullable MarketObjectiveModel objective, PlayerInformationData playerData) {
        layoutPlatformTax.setVisibility(View.GONE);
        layoutPrice.setVisibility(View.GONE);
        layoutSbc.setVisibility(View.GONE);
        imageCalculator.setVisibility(View.GONE);
        layoutObjective.setVisibility(View.VISIBLE);
        dividerEvolution.setVisibility(View.GONE);
        layoutToken.setVisibility(View.GONE);
        layoutToken.setOnClickListener(null);

        ViewUtils3.setImageFromAssets(this.imageSp, "ic_sp");
        // A missing icon url falls back to the bundled "ic_sp" asset.
        if (objective.getIconUrl() != null) {
            ViewUtils3.loadImage(objective.getIconUrl(), imageObjectiveIcon, ViewUtils3.dpToPx(32));
        } else {
            ViewUtils3.setImageFromAssets(this.imageObjectiveIcon, "ic_sp");
        }

        if (objective.getGroupName() != null) {
            textObjectiveGroupName.setVisibility(View.VISIBLE);
            textObjectiveGroupName.setText(objective.getGroupName());
        } else {
            textObjectiveGroupName.setVisibility(View.GONE);
        }

        if (objective.getSeasonObjectives() == null) {
            getTextObjectiveChallengesDescription.setText(FbApplication.getDataController().getString(R.string.player_challenges_to_complete));
            textObjectiveChallenges.setText(ViewUtils3.formatNumber(objective.getChallenges()));
            textObjectiveXp.setVisibility(View.GONE);
            textObjectivesGroupRewardTitle.setVisibility(View.VISIBLE);
            imageSp.setVisibility(View.GONE);
            if (playerData != null) {
                textViewObjectives.setOnClickListener(view -> onRewardItemClick(playerData, view));
            }
        } else {
            getTextObjectiveChallengesDescription.setText(FbApplication.getDataController().getString(R.string.player_objectives_season_description));
            textObjectiveXp.setVisibility(View.VISIBLE);
            imageSp.setVisibility(View.VISIBLE);
            textObjectivesGroupRewardTitle.setVisibility(View.GONE);
            textObjectiveChallenges.setText(ViewUtils3.formatNumber(objective.getSeasonObjectives()));
            textObjectiveXp.setText(ViewUtils3.formatNumber(objective.getXp()));
            textViewObjectives.setOnClickListener(view -> onChallengeItemClick(view));
        }


        Date releaseDate = ViewUtils3.parseDate("yyyy-MM-dd", objective.getReleaseDate());
        Date releaseDate2 = ViewUtils3.parseDate("yyyy-MM-dd", objective.getEndDate());
        // An end date before now shows the expired text in the danger colour; otherwise the active
        // text is shown with its highlighted part in the positive colour. When parseDate gives no
        // end date the label becomes INVISIBLE, keeping its space in the layout.
        if (releaseDate2 != null) {
            textObjectiveExpiry.setVisibility(View.VISIBLE);
            if (releaseDate2.before(new Date())) {
                textObjectiveExpiry.setTextColor(FbApplication.getDataController().getColor(R.color.danger));
                textObjectiveExpiry.setText(String.format(FbApplication.getDataController().getString(R.string.player_objectives_expired), ViewUtils3.formatDate("yyyy-MM-dd", releaseDate2)));
            } else {
                textObjectiveExpiry.setTextColor(FbApplication.getDataController().getColor(R.color.text_primary_dark_new));
                textObjectiveExpiry.setText(String.format(FbApplication.getDataController().getString(R.string.player_objectives_sbc_active),
                        ViewUtils3.formatDate("yyyy-MM-dd", releaseDate2)));
                ViewUtils3.highlightText(textObjectiveExpiry, FbApplication.getDataController().getString(R.string.player_objectives_sbc_active_color_part),
                        FbApplication.getDataController().getColor(R.color.positive));

            }
        } else {
            textObjectiveExpiry.setVisibility(View.INVISIBLE);
        }
        if (releaseDate != null) {
            textObjectiveReleaseDate.setVisibility(View.VISIBLE);
            textObjectiveReleaseDate.setText(String.format(FbApplication.getDataController().getString(R.string.player_objectives_release_date),
                    ViewUtils3.formatDate("yyyy-MM-dd", releaseDate)));
        } else {
            textObjectiveReleaseDate.setVisibility(View.INVISIBLE);
        }

        // An active objective with no end date overrides the invisible label with the plain active
        // text in the positive colour. Example: isActive true with getEndDate() null shows only
        // the active part, with no date.
        if (objective.isActive() != null && objective.isActive() && releaseDate2 == null) {
            textObjectiveExpiry.setVisibility(View.VISIBLE);
            textObjectiveExpiry.setTextColor(FbApplication.getDataController().getColor(R.color.positive));
            textObjectiveExpiry.setText(FbApplication.getDataController().getString(R.string.player_objectives_sbc_active_color_part));
        }
    }

    /**
     * Atvaizduoti kortos SBC žetono informaciją
     */
    private void bindSbcTokenItem(@Nullable MarketSbcType sbc, String cardId) {

        // Switches the price box to SBC mode for one SBC market item. A missing challenge count
        // hides the count views and asks voteManager to load it for the SBC and year; otherwise it
        // is shown directly. The end time decides between active and expired text, and the click
        // passes lastSbcId together with the expired state.
        layoutPrice.setVisibility(View.GONE);
        imageCalculator.setVisibility(View.VISIBLE);
        layoutSbc.setVisibility(View.VISIBLE);
        layoutObjective.setVisibility(View.GONE);


        layoutToken.setVisibility(View.GONE);
        layoutToken.setOnClickListener(null);

        priceBoxContainer.setBackground(FbApplication.getDataController().getDrawable(R.drawable.player_sbc_bg));
        boolean isExpired = false;
        if (sbc.getNumberOfChallenges() == null) {
            textSbcChallenges.setVisibility(View.GONE);
            textSbcChallengesDescription.setVisibility(View.GONE);
            voteManager.loadSbcChallenges(sbc.getSbcId(), cardId);
        } else {
            textSbcChallenges.setText(ViewUtils3.formatNumber(sbc.getNumberOfChallenges()));
            textSbcChallenges.setVisibility(View.VISIBLE);
            textSbcChallengesDescription.setVisibility(View.VISIBLE);
        }
        // PriceFormatter picks the estimated price for the current platform from the PS, Xbox and
        // PC values; the result is then formatted as coins, or left empty if it is not a whole
        // number.
        textSbcPrice.setText(formatPrice(PriceFormatter.getPlatformPrice(sbc.getEstimatedPricePs(), sbc.getEstimatedPriceXbox(), sbc.getEstimatedPricePc())));

        if (sbc.getItemScore() != null) {
            textSbcItemScore.setVisibility(View.VISIBLE);
            imageSbcItemScore.setVisibility(View.VISIBLE);
            textSbcItemScore.setText(formatPrice(ViewUtils3.toIntegerString(sbc.getItemScore())));
            if (imageSbcItemScore.getDrawable() == null) {
                imageSbcItemScore.setImageBitmap(FbApplication.getDataController().getBitmap("item_score_icon"));
            }

        } else {
            textSbcItemScore.setVisibility(View.GONE);
            imageSbcItemScore.setVisibility(View.GONE);
        }

        Date expiryDate = ViewUtils3.parseDate("yyyy-MM-dd", sbc.getEndTime());
        if (expiryDate != null) {
            Date now = ViewUtils3.getCurrentDate();
            // Only an end time strictly after now counts as active; an equal time falls to
            // expired. A missing end time is shown as never expiring, in the active style.
            if (expiryDate.getTime() > now.getTime()) {
                textSbcActive.setTextColor(FbApplication.getDataController().getColor(R.color.text_primary_dark_new));
                textSbcActive.setText(String.format(FbApplication.getDataController().getString(R.string.player_objectives_sbc_active), ViewUtils3.formatDate("yyyy-MM-dd", expiryDate)));
                ViewUtils3.highlightText(textSbcActive, FbApplication.getDataController().getString(R.string.player_objectives_sbc_active_color_part), FbApplication.getDataController().getColor(R.color.positive));

            } else {
                isExpired = true;
                textSbcActive.setTextColor(FbApplication.getDataController().getColor(R.color.danger));
                textSbcActive.setText(String.format(FbApplication.getDataController().getString(R.string.player_objectives_expired), ViewUtils3.formatDate("yyyy-MM-dd", expiryDate)));


            }
        } else {
            textSbcActive.setTextColor(FbApplication.getDataController().getColor(R.color.text_primary_dark_new));
            textSbcActive.setText(String.format(FbApplication.getDataController().getString(R.string.player_objectives_sbc_active), FbApplication.getDataController().getString(R.string.player_sbc_never_expires)));
            ViewUtils3.highlightText(textSbcActive, FbApplication.getDataController().getString(R.string.player_objectives_sbc_active_color_part), FbApplication.getDataController().getColor(R.color.positive));

        }

        // Images load only when a url is present; otherwise the view keeps the image from an
        // earlier bind.
        if (sbc.getSbcImage() != null) {
            ViewUtils3.loadImage(sbc.getSbcImage(), imageSbcLogo, ViewUtils3.dpToPx(20));
        }
        if (sbc.getCoinImage() != null) {
            ViewUtils3.loadImage(sbc.getCoinImage(), imageSbcCoin, ViewUtils3.dpToPx(16));
        }
        lastSbcId = sbc.getSbcId();
        // isExpired is reassigned above, so the click lambda needs this final copy to capture it.
        final boolean expired = isExpired;
        textViewSbc.setOnClickListener(view -> onSbcViewClick(expired, view));
    }

    /**
     * Atvaizduoti kortos žetono informaciją
     */
    private void bindTokenItem(@Nullable MarketTokenModel token) {
        // Switches the price box to the token layout; tapping the layout opens the token's link.
        // The background bitmap is set once per view. A null token returns after the layout
        // switch, so name, price and expiry keep the values of an earlier bind.
        layoutPlatformTax.setVisibility(View.GONE);
        layoutPrice.setVisibility(View.GONE);
        layoutSbc.setVisibility(View.GONE);
        imageCalculator.setVisibility(View.GONE);
        layoutObjective.setVisibility(View.GONE);
        dividerEvolution.setVisibility(View.GONE);
        layoutToken.setVisibility(View.VISIBLE);
        layoutToken.setOnClickListener(v -> {
            FbApplication.getInstance().getDataStore().openLink(ViewUtils3.buildLink(token.getLink()));
        });

        if (imageTokenBg.getDrawable() == null) {
            imageTokenBg.setImageBitmap(FbApplication.getDataController().getBitmap("bg_token"));

        }
        if (token == null) {
            return;
        }


        if (token.getImageUrl() != null) {
            ViewUtils3.loadImage(token.getImageUrl(), imageTokenLogo, ViewUtils3.dpToPx(40));
            ViewUtils3.loadImage(token.getImageUrl(), imageTokenPrice, ViewUtils3.dpToPx(21));
        }

        textTokenName.setText(token.getName());
        textTokenPrice.setText(token.getPrice());

        // Active tokens with an expiry date count down in days. Example: 3 days uses the plural
        // format, 1 the singular format, 0 the "today" string, and a negative count the expired
        // text with the day views hidden. Inactive or undated tokens go straight to the expired
        // text.
        if (token.getExpiryDate() != null && token.isActive() != null && token.isActive()) {

            int days = ViewUtils3.daysUntil(token.getExpiryDate(), "yyyy-MM-dd");
            textTokenExpiry.setText(FbApplication.getDataController().getString(R.string.token_expires_in));
            textTokenExpiry.setTextColor(FbApplication.getDataController().getColor(R.color.text_secondary_dark_new));
            textTokenExpiryDays.setVisibility(View.VISIBLE);
            imageTokenExpiry.setVisibility(View.VISIBLE);

            if (days > 1) {
                textTokenExpiryDays.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.profile_achievement_expires_in_days_color_part), days));

            } else if (days == 1) {
                textTokenExpiryDays.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.profile_achievement_expires_in_day_color_part), days));
            } else if (days == 0) {
                textTokenExpiryDays.setText(FbApplication.getDataController().getString(R.string.profile_achievement_expires_today_color_part));
            } else {
                textTokenExpiry.setText(FbApplication.getDataController().getString(R.string.profile_achievement_expired));
                textTokenExpiry.setTextColor(FbApplication.getDataController().getColor(R.color.danger));
                textTokenExpiryDays.setVisibility(View.GONE);
                imageTokenExpiry.setVisibility(View.GONE);
            }
        } else {
            textTokenExpiry.setText(FbApplication.getDataController().getString(R.string.profile_achievement_expired));
            textTokenExpiry.setTextColor(FbApplication.getDataController().getColor(R.color.danger));
            textTokenExpiryDays.setVisibility(View.GONE);
            imageTokenExpiry.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses the price box mode from the player itself, used when it has no market models.
     * getTotwBaseIndex of 484 or 24 shows the objective section; a tradeable card at 584 with a
     * presenter hides the box and asks for popularity; evolution cards hide it and show the
     * divider; other cards choose by price type and then bind trend and prices. A null player
     * changes nothing.
     */
    private void bindPriceLayout(PlayerInformationData playerInformationData) {

        if (playerInformationData != null) {


            if (playerInformationData.getTotwBaseIndex() == 484 || playerInformationData.getTotwBaseIndex() == 24) {
                layoutPlatformTax.setVisibility(View.GONE);
                layoutPrice.setVisibility(View.GONE);
                layoutSbc.setVisibility(View.GONE);
                layoutSbcSwitch.setVisibility(View.GONE);
                imageCalculator.setVisibility(View.GONE);
                layoutObjective.setVisibility(View.VISIBLE);
                dividerEvolution.setVisibility(View.GONE);
                bindObjectiveSection(playerInformationData);
            } else if (playerInformationData.isTradeable() && playerInformationData.getTotwBaseIndex() == 584 && actionListener != null) {
                layoutPlatformTax.setVisibility(View.GONE);
                layoutPrice.setVisibility(View.GONE);
                layoutSbc.setVisibility(View.GONE);
                layoutObjective.setVisibility(View.GONE);
                layoutSbcSwitch.setVisibility(View.GONE);
                priceBoxContainer.setBackground(null);
                dividerEvolution.setVisibility(View.GONE);
                imageCalculator.setVisibility(View.GONE);
                actionListener.loadPlayerPopularity(playerInformationData);
            } else if (playerInformationData.hasEvolutionKey()) {
                layoutPrice.setVisibility(View.GONE);
                layoutSbc.setVisibility(View.GONE);
                layoutObjective.setVisibility(View.GONE);
                layoutSbcSwitch.setVisibility(View.GONE);
                priceBoxContainer.setBackground(null);
                ViewUtils3.setMargins(layoutPlayerMainInfoRight, 0, 0, 0, 0);
                dividerEvolution.setVisibility(View.VISIBLE);
                imageCalculator.setVisibility(View.GONE);
            } else {
                layoutPlatformTax.setVisibility(View.VISIBLE);
                dividerEvolution.setVisibility(View.GONE);
                ViewUtils3.setMargins(layoutPlayerMainInfoRight, 0, 0, ViewUtils3.dpToPx(16), 0);
                // A null price type shows the price layout and returns before bindPriceTrend, so
                // the trend and price texts are not written for it.
                if (playerInformationData.getPriceType() == null) {
                    layoutPrice.setVisibility(View.VISIBLE);
                    layoutSbc.setVisibility(View.GONE);
                    layoutSbcSwitch.setVisibility(View.GONE);
                    layoutObjective.setVisibility(View.GONE);
                    return;
                } else {
                    // "sbc" shows only the SBC box; "sbc_market" shows the price box plus the
                    // switch that toggles to SBC; any other value gives a plain price box.
                    switch (playerInformationData.getPriceType()) {
                        case "sbc":
                            layoutPrice.setVisibility(View.GONE);
                            imageCalculator.setVisibility(View.VISIBLE);
                            layoutSbc.setVisibility(View.VISIBLE);
                            layoutObjective.setVisibility(View.GONE);
                            layoutSbcSwitch.setVisibility(View.GONE);
                            bindSbcSection(playerInformationData);
                            priceBoxContainer.setBackground(FbApplication.getDataController().getDrawable(R.drawable.player_sbc_bg));
                            break;
                        case "sbc_market":
                            layoutSbcSwitch.setVisibility(View.VISIBLE);
                            imageCalculator.setVisibility(View.VISIBLE);
                            layoutObjective.setVisibility(View.GONE);
                            layoutPrice.setVisibility(View.VISIBLE);
                            bindSbcSection(playerInformationData);
                            priceBoxContainer.setBackground(FbApplication.getDataController().getDrawable(R.drawable.player_prices_bg));
                            break;
                        default:
                            layoutPrice.setVisibility(View.VISIBLE);
                            imageCalculator.setVisibility(View.VISIBLE);
                            layoutSbc.setVisibility(View.GONE);
                            layoutObjective.setVisibility(View.GONE);
                            layoutSbcSwitch.setVisibility(View.GONE);
                            break;
                    }
                }
                bindPriceTrend(playerInformationData);
                // The toggle is attached only when the switch is visible, which in this method
                // happens in the "sbc_market" case.
                if (layoutSbcSwitch.getVisibility() == View.VISIBLE) {
                    layoutSbcSwitch.setOnClickListener(view -> toggleSbcPrice(view));
                }
            }
        }
    }

    /**
     * Fills the objective layout from the player's own fields rather than a market model: tag as
     * group name, getGraphIndex as the count and getCardKey as the XP text. Index 24 gives the
     * challenges mode with an offers click, 484 the season mode with an objectives click, and any
     * other index hides XP and SP and clears the click. getFirstSeen drives the expiry label and
     * getLastSeen the release label.
     */
    private void bindObjectiveSection(@NonNull PlayerInformationData playerInformationData) {
        ViewUtils3.setImageFromAssets(this.imageObjectiveIcon, "ic_sp");
        ViewUtils3.setImageFromAssets(this.imageSp, "ic_sp");

        if (playerInformationData.getPlayerTag() != null) {
            textObjectiveGroupName.setVisibility(View.VISIBLE);
            textObjectiveGroupName.setText(playerInformationData.getPlayerTag());
        } else {
            textObjectiveGroupName.setVisibility(View.GONE);
        }


        if (playerInformationData.getTotwBaseIndex() == 24) {
            getTextObjectiveChallengesDescription.setText(FbApplication.getDataController().getString(R.string.player_challenges_to_complete));
            textObjectiveChallenges.setText(ViewUtils3.formatNumber(playerInformationData.getGraphIndex()));
            textObjectiveXp.setVisibility(View.GONE);
            textObjectivesGroupRewardTitle.setVisibility(View.VISIBLE);
            imageSp.setVisibility(View.GONE);
            textViewObjectives.setOnClickListener(view -> onObjectiveItemClick(playerInformationData, view));
        } else if (playerInformationData.getTotwBaseIndex() == 484) {
            getTextObjectiveChallengesDescription.setText(FbApplication.getDataController().getString(R.string.player_objectives_season_description));
            textObjectiveXp.setVisibility(View.VISIBLE);
            imageSp.setVisibility(View.VISIBLE);
            textObjectivesGroupRewardTitle.setVisibility(View.GONE);
            textObjectiveChallenges.setText(ViewUtils3.formatNumber(playerInformationData.getGraphIndex()));
            textObjectiveXp.setText(playerInformationData.getCardKey());
            textViewObjectives.setOnClickListener(view -> onSeasonObjectiveClick(view));
        } else {
            textObjectiveXp.setVisibility(View.GONE);
            imageSp.setVisibility(View.GONE);
            textViewObjectives.setOnClickListener(null);
        }

        if (playerInformationData.getFirstSeen() != null) {
            textObjectiveExpiry.setVisibility(View.VISIBLE);
            if (playerInformationData.getFirstSeen().before(new Date())) {
                textObjectiveExpiry.setTextColor(FbApplication.getDataController().getColor(R.color.danger));
                textObjectiveExpiry.setText(String.format(FbApplication.getDataController().getString(R.string.player_objectives_expired), ViewUtils3.formatDate("yyyy-MM-dd", playerInformationData.getFirstSeen())));
            } else {
                textObjectiveExpiry.setTextColor(FbApplication.getDataController().getColor(R.color.text_primary_dark_new));
                textObjectiveExpiry.setText(String.format(FbApplication.getDataController().getString(R.string.player_objectives_sbc_active), ViewUtils3.formatDate("yyyy-MM-dd", playerInformationData.getFirstSeen())));
                ViewUtils3.highlightText(textObjectiveExpiry, FbApplication.getDataController().getString(R.string.player_objectives_sbc_active_color_part), FbApplication.getDataController().getColor(R.color.positive));

            }
        } else {
            textObjectiveExpiry.setVisibility(View.INVISIBLE);
        }

        if (playerInformationData.getLastSeen() != null) {
            textObjectiveReleaseDate.setVisibility(View.VISIBLE);
            textObjectiveReleaseDate.setText(String.format(FbApplication.getDataController().getString(R.string.player_objectives_release_date),
                    ViewUtils3.formatDate("yyyy-MM-dd", playerInformationData.getLastSeen())));
        } else {
            textObjectiveReleaseDate.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Binds market models when at least one is non-null; otherwise clears them and falls back to
     * bindPriceLayout. Example: [null, price, sbc] keeps [price, sbc], shows the switch and binds
     * the price item first; each switch tap then moves to the next item.
     */
    private void bindSbcItems(@Nullable PlayerInformationData playerData) {
        if (playerData == null || !hasSbcItems(playerData.getMarketTypes())) {
            // neturi
            sbcItems = null;
            sbcIndex = 0;
            bindPriceLayout(playerData);
            return;
        }

        sbcItems = filterNonNull(playerData.getMarketTypes());
        sbcIndex = 0;

        //ar daugiau nei 1
        if (sbcItems.size() > 1) {
            layoutSbcSwitch.setVisibility(View.VISIBLE);
            layoutSbcSwitch.setOnClickListener(view -> cycleSbcItem(view));
        } else {
            layoutSbcSwitch.setVisibility(View.GONE);
        }


        bindSbcItem(sbcItems.get(sbcIndex));
    }

    /**
     * Stores the five prices for the calculator and writes them formatted. A date of null, "null"
     * or "0" is replaced by a timestamp built from buildUpdatedDate for the player's year and
     * parsed with dd.MM.yyyy; without a player the raw value goes on to formatUpdatedTime
     * unchanged.
     */
    public void bindPriceValues(String mainPrice,
                                String gold,
                                String gold2,
                                String gold3,
                                String gold4,
                                String date) {
        priceStrings.clear();
        priceStrings.add(nullToZero(mainPrice));
        priceStrings.add(nullToZero(gold));
        priceStrings.add(nullToZero(gold2));
        priceStrings.add(nullToZero(gold3));
        priceStrings.add(nullToZero(gold4));
        if (date == null
                || date.equalsIgnoreCase("null")
                || date.equalsIgnoreCase("0")) {
            if (playerData != null && playerData.getPlayer() != null) {
                date = String.valueOf(ViewUtils3.toTimestamp(ViewUtils3.parseDate("dd.MM.yyyy", buildUpdatedDate(playerData.getPlayer().getYear()))));
            }
        }
        updatedAtTextView.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.player_price_updated), FbApplication.getDataController().formatUpdatedTime(date)));
        mainPriceTextView.setText(formatPrice(nullToZero(mainPrice)));
        price1TextView.setText(formatPrice(nullToZero(gold)));
        price2TextView.setText(formatPrice(nullToZero(gold2)));
        price3TextView.setText(formatPrice(nullToZero(gold3)));
        price4TextView.setText(formatPrice(nullToZero(gold4)));
    }

    /**
     * Formats min and max price with grouping and no decimals in the English locale. Example:
     * 12500.4 and 30000 give "12,500 - 30,000".
     */
    private void bindPriceRange(PlayerInformationData playerInformationData) {
        if (playerInformationData == null) {
            return;
        }

        textPriceRange.setText(String.format(Locale.ENGLISH, "%,.0f - %,.0f",
                ViewUtils3.toFloat(playerInformationData.getMinPrice()),
                ViewUtils3.toFloat(playerInformationData.getMaxPrice())));
    }

    /**
     * Same three-way trend choice as bindPriceItem, read from the player's own trend, followed by
     * the player's lc prices and update time.
     */
    private void bindPriceTrend(@NonNull PlayerInformationData playerInformationData) {
        if (playerInformationData.getPriceTrend() != null) {
            if (playerInformationData.getPriceTrend().isPositive() != null && playerInformationData.getPriceTrend().getValue() != null && playerInformationData.getPriceTrend().isPositive()){
                textPriceTrend.setText(playerInformationData.getPriceTrend().getValue());
                textPriceTrend.setTextColor(FbApplication.getDataController().getColor(R.color.positive));
                imagePriceTrend.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_price_trend_positive));
                imagePriceBg.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.bg_player_price_trend_positive));
            }else if (playerInformationData.getPriceTrend().isPositive() != null && playerInformationData.getPriceTrend().getValue() != null && !playerInformationData.getPriceTrend().isPositive()){
                textPriceTrend.setText(playerInformationData.getPriceTrend().getValue());
                textPriceTrend.setTextColor(FbApplication.getDataController().getColor(R.color.negative));
                imagePriceTrend.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_price_trend_negative));
                imagePriceBg.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.bg_player_price_trend_negative));
            }else {
                textPriceTrend.setText(FbApplication.getDataController().getString(R.string.player_price_trend_neutral));
                textPriceTrend.setTextColor(FbApplication.getDataController().getColor(R.color.price_trend_color));
                imagePriceTrend.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_price_trend_neutral));
                imagePriceBg.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.bg_player_price_trend_neutral));
            }
        } else{
            textPriceTrend.setText(FbApplication.getDataController().getString(R.string.player_price_trend_neutral));
            textPriceTrend.setTextColor(FbApplication.getDataController().getColor(R.color.price_trend_color));
            imagePriceTrend.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_price_trend_neutral));
            imagePriceBg.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.bg_player_price_trend_neutral));
        }
        bindPriceValues(playerInformationData.getLcPrice(), playerInformationData.getLcPrice2(), playerInformationData.getLcPrice3(),
                playerInformationData.getLcPrice4(), playerInformationData.getLcPrice5(), playerInformationData.getUpdatedOn());
    }

    /**
     * Fills the SBC box from the player's SetInfo; without one the box keeps what an earlier bind
     * wrote. A missing challenge count is hidden and requested from voteManager by set id and
     * year. The end date is parsed with a time part but shown as a date; only a time after now
     * counts as active. The click passes lastSbcId with the expired state.
     */
    private void bindSbcSection(PlayerInformationData playerData) {
        SetInfo setInfo = playerData.getSetInfo();
        if (setInfo == null) {
            return;
        }

        boolean isExpired = false;
        if (setInfo.getChallengesCount() == null) {
            textSbcChallenges.setVisibility(View.GONE);
            textSbcChallengesDescription.setVisibility(View.GONE);
            voteManager.loadSbcChallenges(setInfo.getSetId(), playerData.getYear());
        } else {
            textSbcChallenges.setText(setInfo.getChallengesCount());
            textSbcChallenges.setVisibility(View.VISIBLE);
            textSbcChallengesDescription.setVisibility(View.VISIBLE);
        }

        textSbcPrice.setText(formatPrice(PriceFormatter.getPlatformPrice(setInfo.getPricePs(), setInfo.getPriceXbox(), setInfo.getPricePc())));

        if (setInfo.getEndDate() != null) {
            Date expiryDate = ViewUtils3.parseDate("yyyy-MM-dd HH:mm:ss", setInfo.getEndDate());
            Date now = ViewUtils3.getCurrentDate();
            if (expiryDate.getTime() > now.getTime()) {
                textSbcActive.setTextColor(FbApplication.getDataController().getColor(R.color.text_primary_dark_new));
                textSbcActive.setText(String.format(FbApplication.getDataController().getString(R.string.player_objectives_sbc_active), ViewUtils3.formatDate("yyyy-MM-dd", expiryDate)));
                ViewUtils3.highlightText(textSbcActive, FbApplication.getDataController().getString(R.string.player_objectives_sbc_active_color_part), FbApplication.getDataController().getColor(R.color.positive));

            } else {
                isExpired = true;
                textSbcActive.setTextColor(FbApplication.getDataController().getColor(R.color.danger));
                textSbcActive.setText(String.format(FbApplication.getDataController().getString(R.string.player_objectives_expired), ViewUtils3.formatDate("yyyy-MM-dd", expiryDate)));
            }
        } else {
            textSbcActive.setTextColor(FbApplication.getDataController().getColor(R.color.text_primary_dark_new));
            textSbcActive.setText(String.format(FbApplication.getDataController().getString(R.string.player_objectives_sbc_active), FbApplication.getDataController().getString(R.string.player_sbc_never_expires)));
            ViewUtils3.highlightText(textSbcActive, FbApplication.getDataController().getString(R.string.player_objectives_sbc_active_color_part), FbApplication.getDataController().getColor(R.color.positive));

        }
        lastSbcId = setInfo.getSetId();
        final boolean expired = isExpired;
        textViewSbc.setOnClickListener(view -> onSbcChallengeClick(expired, view));
    }

    /**
     * Rebuilds the version strip when the player changed. voteManager is released at the start of
     * every call, including calls that the guard below ends early.
     */
    private void bindVersionList() {

        if (voteManager != null) {
            voteManager.release();
        }

        // jei nenustatyti arba players nepasikeite - nedaryti nieko
        if (playerVersions == null || playerData.getPlayer() == null
                || (ViewUtils3.areEqual(lastPlayerId, playerData.getPlayer().getComputedId())
                && ViewUtils3.areEqual(lastCardBaseId, playerData.getPlayer().buildKey()))) {
            return;
        }

        // paderinti ids kuriem laikui
        lastPlayerId = playerData.getPlayer().getComputedId();
        lastCardBaseId = playerData.getPlayer().buildKey();

        // jei nebuvo adapterio - paleidziam (vienas kartas sita itemview)
        if (versionItems == null) {
            // The adapter is built once per holder; later rebuilds clear and refill the same list.
            initVersionAdapter();
        } else {
            versionItems.clear();
        }

        // sudaryti rare types arba card versions adapteriui
        String currentPlayerId = playerData.getPlayer().getComputedId();
        // Evolution versions are skipped here; they come from the evo array through
        // addEvolutionVersions instead. The entry matching the current computed id is marked
        // selected.
        for (int i = 0; i < playerVersions.size(); i++) {
            PlayerInformationData thisPlayer = playerVersions.get(i);
            if (thisPlayer.hasEvolutionKey()){
                continue;
            }
            boolean selected = ViewUtils3.areEqual(currentPlayerId, thisPlayer.getComputedId());
            versionItems.add(new RareTypeItem(thisPlayer, false, false, selected));
        }

        // When evolution versions exist the button shows and the saved toggle decides whether they
        // are prepended or stripped; both helpers push the list to the adapter.
        if (ViewUtils3.isEvolutionSupported(playerData.getPlayer().getYear()) && playerData.getPlayer().hasEvoVersions()) {
            imageEvolutionButton.setVisibility(View.VISIBLE);
            updateEvolutionButton(evolutionSelected);
            if (evolutionSelected) {
                addEvolutionVersions(playerData.getPlayer().buildKey());
            } else {
                clearEvolutionItems();
            }
        } else {
            imageEvolutionButton.setVisibility(View.GONE);
            // Without evolution support the toggle is reset, so a later player that has evolution
            // versions starts with them hidden.
            evolutionSelected = false;
            clearEvolutionItems();
            if (versionItems.size() <= 1) { //Jei neturi versijos nerodom... Nes tik pati save turi
                versionAdapter.clearItems();
                return;
            } else {
                versionAdapter.setItems(versionItems);
            }
        }

        // Scrolls to the selected entry, or to position 0 when none is selected.
        rareTypesRecyclerView.scrollToPosition(findSelectedIndex(versionItems));
    }

    /**
     * Applies vote button state and comment visibility for the current player, after refreshing
     * the alert. A selected vote gets the selected background with black text and icon, an
     * unselected one the plain background with white. Comments show when enabled for the year,
     * with a dot when the player has comments.
     */
    private void bindVoteButtons() {
        if (playerData == null || playerData.getPlayer() == null) {
            return;
        }

        bindAlert(playerData.getPlayer());
        if (canVote()) {

            layoutVoteUp.setVisibility(View.VISIBLE);
            layoutVoteDown.setVisibility(View.VISIBLE);

            // up
            if (playerData.getPlayer().isVotedUp()) {
                layoutVoteUp.setBackground(FbApplication.getDataController().getDrawable(R.drawable.main_player_top_button_selected_bg));
                textUp.setTextColor(FbApplication.getDataController().getColor(R.color.black));
                ViewUtils3.setTint(imageVoteUp, FbApplication.getDataController().getColor(R.color.black));
            } else {
                layoutVoteUp.setBackground(FbApplication.getDataController().getDrawable(R.drawable.main_player_top_button_bg));
                textUp.setTextColor(FbApplication.getDataController().getColor(R.color.white));
                ViewUtils3.setTint(imageVoteUp, FbApplication.getDataController().getColor(R.color.white));
            }
            // down
            if (playerData.getPlayer().isVotedDown()) {
                layoutVoteDown.setBackground(FbApplication.getDataController().getDrawable(R.drawable.main_player_top_button_selected_bg));
                textDown.setTextColor(FbApplication.getDataController().getColor(R.color.black));
                ViewUtils3.setTint(imageVoteDown, FbApplication.getDataController().getColor(R.color.black));
            } else {
                layoutVoteDown.setBackground(FbApplication.getDataController().getDrawable(R.drawable.main_player_top_button_bg));
                textDown.setTextColor(FbApplication.getDataController().getColor(R.color.white));
                ViewUtils3.setTint(imageVoteDown, FbApplication.getDataController().getColor(R.color.white));
            }
        } else {
            layoutVoteUp.setVisibility(View.GONE);
            layoutVoteDown.setVisibility(View.GONE);
        }


        if (PreferencesManager.getGenerationsSettings().isCommentsEnabled(playerData.getPlayer().getYear())) {
            imageComments.setVisibility(View.VISIBLE);
            if (playerData.getPlayer().hasComments()) {
                viewHasComments.setVisibility(View.VISIBLE);
            } else {
                viewHasComments.setVisibility(View.GONE);
            }
        } else {
            imageComments.setVisibility(View.GONE);
            viewHasComments.setVisibility(View.GONE);

        }
    }

    /**
     * Formats counts for the vote buttons; null becomes empty. Down counts are kept with a leading
     * minus, as onVoteDownSuccess writes them, so the minus is removed before compact formatting.
     * Example: "-12" is shown as the compact form of "12".
     */
    public void bindVoteCounts(String up, String down) {

        if (up == null) {
            up = "";
        }

        if (down == null) {
            down = "";
        }
        down = down.replace("-", "");
        down = FormatUtils.formatCompactString(down);
        up = FormatUtils.formatCompactString(up);
        textUp.setText(up);
        textDown.setText(down);
    }

    /**
     * Index of the first selected item, or 0 for a null list or when no item is selected.
     */
    private int findSelectedIndex(@Nullable List<RareTypeItem> items) {

        if (items == null) {
            return 0;
        }

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelected()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Removes evolution entries from the front of versionItems and clears the toggle. It stops at
     * the first non-evolution item, which works because addEvolutionVersions places evolution
     * entries at the start.
     */
    private void clearEvolutionItems() {
        if (playerVersions == null || playerData.getPlayer() == null
                || versionItems == null
                || versionAdapter == null) {
            return;
        }

        evolutionSelected = false;

        while (versionItems.size() > 0 && versionItems.get(0).isEvolution()) {
            versionItems.remove(0);
        }

        versionAdapter.setItems(versionItems);
    }

    /**
     * Same flow as bindPresentIcon for the TOTS token: shown once per reward id, with lastTotsKey
     * keeping a rebind of the same player from hiding the icon just shown, and the click attached
     * only when a presenter exists.
     */
    private void bindTotsToken(PlayerInformationData playerData) {
        if (FbApplication.getDataController().isEventsEnabled()
                && playerData.getTotsToken() != null
                && playerData.getTotsToken().getRewardType() != null
                && playerData.getTotsToken().getRewardId() != null) {

            if (ViewUtils3.areEqual(lastTotsKey, playerData.getComputedId())) {
                return;
            }

            lastTotsKey = playerData.getComputedId();

            if (PreferencesManager.hasShownTotsToken(playerData.getTotsToken().getRewardId())) {
                imageTotsToken.setVisibility(View.GONE);
            } else {

                // remember the token so it is shown only once
                PreferencesManager.addShownTotsToken(playerData.getTotsToken().getRewardId());

                if (imageTotsToken.getDrawable() == null) {
                    imageTotsToken.setImageBitmap(FbApplication.getDataController().getBitmapFromAssets("tots_token"));
                }
                if (actionListener != null) {
                    imageTotsToken.setOnClickListener(view -> openTotsToken(playerData, view));
                } else {
                    imageTotsToken.setOnClickListener(null);
                }

                ViewUtils3.showAnimated(imageTotsToken);


            }
        } else {
            imageTotsToken.setVisibility(View.GONE);
            imageTotsToken.setOnClickListener(null);
        }
    }

    /**
     * Steps to the next market item, wrapping at the end. Example: with three items the index goes
     * 0, 1, 2, 0. This is the switch's listener only when bindSbcItems found more than one item.
     */
    private void cycleSbcItem(@NonNull View view) {
        sbcIndex += 1;
        if (sbcIndex >= sbcItems.size()) {
            sbcIndex = 0;
        }
        bindSbcItem(sbcItems.get(sbcIndex));
    }

    /**
     * Flips between the SBC and price boxes along with the matching background. Only GONE counts
     * as hidden, so an INVISIBLE SBC box is treated as shown and replaced by the price box.
     */
    private void toggleSbcPrice(@NonNull View view) {
        if (layoutSbc.getVisibility() == View.GONE) {
            layoutSbc.setVisibility(View.VISIBLE);
            layoutPrice.setVisibility(View.GONE);
            priceBoxContainer.setBackground(FbApplication.getDataController().getDrawable(R.drawable.player_sbc_bg));
        } else {
            layoutSbc.setVisibility(View.GONE);
            layoutPrice.setVisibility(View.VISIBLE);
            priceBoxContainer.setBackground(FbApplication.getDataController().getDrawable(R.drawable.player_prices_bg));
        }
    }

    /**
     * True as soon as one non-null item is found; null lists, empty lists and lists of only nulls
     * give false.
     */
    private boolean hasSbcItems(List<BaseMarketModel> items) {
        if (items != null && !items.isEmpty()) {
            for (BaseMarketModel item : items) {
                if (item != null) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Copies non-null items in order into a new list; its caller passes a list hasSbcItems has
     * already accepted.
     */
    private List<BaseMarketModel> filterNonNull(List<BaseMarketModel> items) {
        ArrayList<BaseMarketModel> result = new ArrayList<>();
        for (BaseMarketModel item : items) {
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Maps null and the literal text "null" in any case to "0". Example: "NULL" becomes "0", while
     * "" is returned unchanged.
     */
    private String nullToZero(String value) {
        if (value != null && !value.equalsIgnoreCase("null")) {
            return value;
        }
        return "0";
    }

    /**
     * Without a year the current version is used. The version is appended after "20" inside a
     * fixed day-month pattern, so a two-digit year such as "24" forms a four-digit year that
     * bindPriceValues then parses with dd.MM.yyyy.
     */
    private String buildUpdatedDate(String version) {
        if (version == null) {
            version = RenvevanUrls.getVersion();
        }
        return String.format("01.09.20%s", version);
    }

    /**
     * Ar galima balsuoti?
     */
    private boolean canVote() {
        // Voting needs a player, a computed id that is not a custom card id, and voting enabled
        // for the player's year.
        return playerData != null
                && playerData.getPlayer() != null
                && !EvolutionViewHelper.isCustomCardId(playerData.getPlayer().getComputedId())
                && PreferencesManager.getGenerationsSettings().isVotingEnabled(playerData.getPlayer().getYear());
    }

    /**
     * Formats a whole-number price as coins; null or anything Long.valueOf rejects gives an empty
     * string. Example: "1500" is formatted, while "1,500" or "12.5" give "".
     */
    private String formatPrice(String price) {
        if (price == null) {
            return "";
        }
        try {
            return PriceFormatter.formatCoins(Long.valueOf(price));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * Returns the player's year, or the current version when there is no player; bindSbcTokenItem
     * passes it as the second argument to loadSbcChallenges.
     */
    private String getCurrentCardId() {
        if (playerData != null && playerData.getPlayer() != null) {
            return playerData.getPlayer().getYear();
        }
        return RenvevanUrls.getVersion();
    }

    /**
     * Called from the delayed post in bind.
     */
    private void hideProgress() {
        progressPlayerLoading.setVisibility(View.GONE);
    }

    /**
     * Reuses the adapter and layout manager when they exist, clearing old rows, and attaches both
     * to the horizontal list on each call.
     */
    private void initHorizontalList() {
        if (horizontalAdapter == null) {
            horizontalAdapter = new ItemListAdapter(new EvolutionRowsClickListener());
        } else {
            horizontalAdapter.clearItems();
        }
        if (horizontalLayoutManager == null) {
            horizontalLayoutManager = new LinearLayoutManager(recyclerHorizontal.getContext(), LinearLayoutManager.HORIZONTAL, false);
        }

        recyclerHorizontal.setLayoutManager(horizontalLayoutManager);
        recyclerHorizontal.setAdapter(horizontalAdapter);
    }

    /**
     * Creates the version list, its adapter and the strip's layout manager. A click on a version
     * marks it selected in the strip, cancels any load voteManager has running and hands the
     * version's player to the presenter through onPlayerSelected, evolution entry or not. Removing
     * the scroll listener before adding it keeps a single registration.
     */
    private void initVersionAdapter() {
        versionItems = new ArrayList<>();
        versionAdapter = new ItemListAdapter(new ItemClickListener() {
            @Override
            public void onItemClick(Object item) {
                // The selection is updated first and any pending presenter load is cancelled. Then
                // the item is passed to the presenter as the chosen player.
                if (item instanceof RareTypeItem) {
                    RareTypeItem rareItem = (RareTypeItem) item;
                    if (rareItem.getPlayer() != null) {
                        selectVersion(rareItem);
                        if (voteManager != null) {
                            voteManager.cancelLoading();
                        }
                        if (actionListener != null) {
                            if (rareItem.isEvolution()) {
                                actionListener.onPlayerSelected(rareItem.getPlayer());
                            } else {
                                if (rareItem.isEvolution()) {
                                    actionListener.onPlayerSelected(rareItem.getPlayer());
                                } else {
                                    actionListener.onPlayerSelected(rareItem.getPlayer());
                                }
                            }
                        }
                    }
                }
            }
        });
        if (rareTypesLayoutManager == null) {
            rareTypesLayoutManager = new LinearLayoutManager(rareTypesRecyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        }
        rareTypesRecyclerView.setLayoutManager(rareTypesLayoutManager);
        rareTypesRecyclerView.setAdapter(versionAdapter);
        rareTypesRecyclerView.removeOnScrollListener(scrollListener);
        rareTypesRecyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Season-mode click set in bindObjectiveItem; opens the objectives screen through the
     * presenter.
     */
    private void onChallengeItemClick(@NonNull View view) {
        actionListener.openObjectives();
    }

    /**
     * Challenge-mode click set in bindObjectiveSection; opens offers for the given player.
     */
    private void onObjectiveItemClick(@NonNull PlayerInformationData playerInformationData, @NonNull View view) {
        actionListener.openPlayerOffers(playerInformationData);
    }

    /**
     * Posts an ItemActionEvent for the current player with action code 218 and the presenter.
     */
    private void onOptionsClick(@NonNull View view) {
        AppServices.register(new ItemActionEvent(playerData.getPlayer().toSearchPlayer(), 218, playerData.getPresenter()));
    }

    /**
     * Challenge-mode click set in bindObjectiveItem; opens offers for the given player.
     */
    private void onRewardItemClick(@NonNull PlayerInformationData playerInformationData, @NonNull View view) {
        actionListener.openPlayerOffers(playerInformationData);
    }

    /**
     * Atidaryti SBC runt tabą
     */
    private void onSbcChallengeClick(boolean expired, @NonNull View view) {
        // Reads lastSbcId when tapped, while expired was captured when the listener was set;
        // bindSbcSection and bindSbcTokenItem set both together.
        if (actionListener != null) {
            actionListener.loadSbcInfo(lastSbcId, expired);
        }
    }

    /**
     * Same call as onSbcChallengeClick, used as the click set by bindSbcTokenItem.
     */
    private void onSbcViewClick(boolean expired, @NonNull View view) {
        if (actionListener != null) {
            actionListener.loadSbcInfo(lastSbcId, expired);
        }
    }

    /**
     * Season-mode click set in bindObjectiveSection.
     */
    private void onSeasonObjectiveClick(@NonNull View view) {
        actionListener.openObjectives();
    }

    /**
     * Claims the birthday reward; the callback swaps in the claimed image when its onHide is
     * called.
     */
    private void openPresent(@NonNull PlayerInformationData playerData, @NonNull View view) {
        actionListener.claimAchievementToken(playerData.getBirthdayPresent().getRewardType(), playerData.getBirthdayPresent().getRewardId(), new ImagePresentHideCallback(this));
    }

    /**
     * TOTS token counterpart of openPresent, with its own claimed image.
     */
    private void openTotsToken(@NonNull PlayerInformationData playerData, @NonNull View view) {
        actionListener.claimAchievementToken(playerData.getTotsToken().getRewardType(), playerData.getTotsToken().getRewardId(), new TotsTokenHideCallback(this));
    }

    /**
     * Entry point for each item. playerData and drawnPlayerIds are assigned before the null check,
     * so an item without data or presenter still replaces them and leaves the views as they were.
     * The vote manager gets this view before any load can start. The card's layout listener is
     * replaced, the card container is sized, and the sections are bound with the card first. The
     * progress bar is hidden one second later whatever the load state.
     */
    @Override
    public void bind(PlayerMainInfoItem playerMainInfoItem, int position, ItemClickListener itemClickListener) {
        this.playerData = playerMainInfoItem.getPlayerInfo();
        this.drawnPlayerIds = playerMainInfoItem.getShowedAnimationPlayerIds();
        if (this.playerData == null || this.playerData.getPresenter() == null) {
            return;
        }

        if (imageOptions.getDrawable() == null){
            imageOptions.setImageBitmap(FbApplication.getDataController().getBitmap("options_icon"));
        }

        if (imageBuilder.getDrawable() == null){
            imageBuilder.setImageBitmap(FbApplication.getDataController().getBitmap("evo_builder_switch"));
        }

        voteManager.setView(this);
        playerVersions = playerMainInfoItem.getPlayerInfoList();
        actionListener = playerData.getPresenter();
        lifecycleHelper.onStart();


        cardView.removeOnLayoutChangeListener(cardLayoutListener);
        cardLayoutListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int oldL, int oldT, int oldR, int oldB) {
                if (l == 0 && r == 0 && t == 0 && b == 0) {
                    // only set when the actual view is visible
                    return;
                }
                // Once the card has non-zero bounds the price box is shown and raised above its
                // siblings.
                priceBoxContainer.setVisibility(View.VISIBLE);
                priceBoxContainer.bringToFront();
            }
        };
        cardView.addOnLayoutChangeListener(cardLayoutListener);


        // Example: a 1080 px wide screen gives 756 px; Math.round handles fractional results.
        int itemWidth = Math.round(ViewUtils3.getScreenWidth() * 0.7f);

        bindPlatformIcon();
        ViewUtils3.setWidth(layoutPlayerCardContainer, itemWidth);


        bindPlayerCard(playerData.getPlayer());
        bindItemScore(playerData.getPlayer());
        // A Handler built without arguments uses the calling thread's Looper, which during binding
        // is the main thread.
        new Handler().postDelayed(() -> hideProgress(), 1000);
        bindBackground(playerData.getPlayer());
        bindVoteButtons();
        bindAnimation(playerData.getPlayer());
        // Set last, after the card bind; onOptionsClick reads playerData when tapped.
        imageOptions.setOnClickListener(view -> onOptionsClick(view));
    }

    /**
     * Hides the price and SBC boxes, shows the evolution layout and fills its rows from the
     * players linked to the current card's build key, in the order getLinkedPlayers returns them.
     */
    public void showEvolutionLayout() {
        layoutPrice.setVisibility(View.GONE);
        layoutSbc.setVisibility(View.GONE);
        layoutEvolution.setVisibility(View.VISIBLE);
        initHorizontalList();
        horizontalAdapter.setItems(buildCompareItems(EvolutionViewHelper.getLinkedPlayers(playerData.getPlayer(), playerData.getPlayer().buildKey())));
    }

    /**
     * Posted from onSnapshot: shares a bitmap of the price box, together with whether the SBC box
     * is visible, then shows the views onSnapshot hid. The calculator icon is made visible here
     * whatever its state before the snapshot.
     */
    private void restoreHiddenViews(boolean sbcSwitchWasVisible, boolean sbcChallengeWasVisible, boolean objectiveLinkWasVisible) {

        actionListener.sharePlayerSnapshot(playerData.getPlayer(), layoutSbc.getVisibility() == View.VISIBLE, ViewUtils3.getBitmapFromView(priceBoxContainer));
        imageCalculator.setVisibility(View.VISIBLE);
        if (sbcSwitchWasVisible) {
            layoutSbcSwitch.setVisibility(View.VISIBLE);
        }
        if (sbcChallengeWasVisible) {
            textViewSbc.setVisibility(View.VISIBLE);
        }
        if (objectiveLinkWasVisible) {
            textViewObjectives.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Selects the item with the clicked player's computed id and unselects the rest, notifying
     * only positions whose state changes. Example: with A selected and C clicked, A is unselected
     * and position 0 refreshed, C selected and position 2 refreshed, and B is left alone.
     */
    private void selectVersion(RareTypeItem item) {

        // nudrawinus - visus unselectinti ir pagal player id surasti naudojama versija

        if (versionItems != null && item != null && item.getPlayer() != null && item.getPlayer().getComputedId() != null) {

            String playerId = item.getPlayer().getComputedId();

            for (int i = 0; i < versionItems.size(); i++) {
                if (versionItems.get(i) == null) {
                    continue;
                }
                if (ViewUtils3.areEqual(versionItems.get(i).getPlayer().getComputedId(), playerId)) {
                    if (!versionItems.get(i).isSelected()) {
                        versionItems.get(i).setSelected(true);
                        versionAdapter.notifyItemChanged(i);
                    }
                } else if (versionItems.get(i).isSelected()) {
                    versionItems.get(i).setSelected(false);
                    versionAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Token condition answer: the result of wiggling the achievement token when it is visible.
     */
    @Override
    public boolean isEnabled() {
        return AchievementTokenUtils.wiggleIfVisible(imageAchievementToken);
    }

    /**
     * Passes visibility to the card view.
     */
    public void setCardVisible(boolean visible) {
        cardView.setVisible(visible);
    }

    /**
     * Releases the card view; it does not draw anything itself.
     */
    public void redrawCard() {
        cardView.release();
    }

    /**
     * Increments the up count locally after a successful vote and rebinds counts and buttons.
     * Example: "41" becomes "42"; a non-numeric count returns early, leaving votedUp unchanged.
     */
    @Override
    public void onVoteUpSuccess() {
        if (playerData.getPlayer() != null && playerData.getPlayer().getTotalUp() != null) {
            int count = 0;
            try {
                count = Integer.parseInt(playerData.getPlayer().getTotalUp());
            } catch (NumberFormatException ignored) {
                return;
            }
            playerData.getPlayer().setTotalUp(String.valueOf(count + 1));
            bindVoteCounts(playerData.getPlayer().getTotalUp(), playerData.getPlayer().getTotalDown());
            playerData.getPlayer().setVotedUp(true);
            bindVoteButtons();
        }
    }

    @OnClick(R.id.text_compare)
    public void onCompare() {
        if (actionListener != null) {
            actionListener.comparePlayer();
        }
    }

    @OnClick(R.id.text_similar)
    public void onSimilar() {
        if (actionListener != null && playerData != null) {
            actionListener.openSimilarPlayers(playerData.getPlayer());
        }
    }

    /**
     * The comments icon dismisses the player sheet through the presenter.
     */
    @OnClick(R.id.image_comments)
    public void onComments() {
        if (actionListener != null) {
            actionListener.dismissPlayerSheet();
        }
    }

    /**
     * Votes only when canVote allows it; a user without a token gets a login event instead of a
     * vote.
     */
    @OnClick(R.id.text_vote_down)
    public void onVoteDown() {
        if (canVote()) {
            User thisUser = FbApplication.getDataController().getUser();
            if (thisUser == null || thisUser.getToken() == null) {
                AppServices.register(new LoginToVoteEvent());
                return;
            }
            if (voteManager != null && playerData != null) {
                voteManager.voteDown(playerData.getPlayer().getComputedId(), playerData.getPlayer().getYear());
            }
        }
    }

    /**
     * Same login check as onVoteDown, then sends an up vote for the player's computed id and year.
     */
    @OnClick(R.id.text_vote_up)
    public void onVoteUp() {
        if (canVote()) {
            User thisUser = FbApplication.getDataController().getUser();
            if (thisUser == null || thisUser.getToken() == null) {
                AppServices.register(new LoginToVoteEvent());
                return;
            }
            if (voteManager != null && playerData != null && playerData.getPlayer() != null) {
                voteManager.voteUp(playerData.getPlayer().getComputedId(), playerData.getPlayer().getYear());
            }
        }
    }

    /**
     * Down totals are kept negative: "-12" is stripped to 12, incremented and stored as "-13", and
     * bindVoteCounts strips the minus again for display. A non-numeric count returns early.
     */
    @Override
    public void onVoteDownSuccess() {
        if (playerData.getPlayer() != null && playerData.getPlayer().getTotalDown() != null) {
            int count = 0;
            try {
                count = Integer.parseInt(playerData.getPlayer().getTotalDown().replace("-", ""));
            } catch (NumberFormatException ignored) {
                return;
            }
            playerData.getPlayer().setTotalDown("-" + String.valueOf(count + 1));
            bindVoteCounts(playerData.getPlayer().getTotalUp(), playerData.getPlayer().getTotalDown());
            playerData.getPlayer().setVotedDown(true);
            bindVoteButtons();
        }
    }

    /**
     * Taps on the price box are ignored for evolution cards and for years where prices are
     * disabled; otherwise the presenter resets the player view.
     */
    @OnClick(R.id.player_price_box_container)
    public void onPricesLayout() {
        if (playerData == null || playerData.getPlayer() == null
                || playerData.getPlayer().hasEvolutionKey() || !isCardSupported(playerData.getPlayer())) {
            return;
        }
        if (actionListener != null) {
            actionListener.resetPlayerView();
        }
    }

    /**
     * Stores the count on the player's SetInfo, which bindSbcSection checks before asking
     * voteManager to load it again, then shows the count, or hides the count views when none
     * arrived.
     */
    @Override
    public void onSbcChallengesLoaded(String challengesCount) {
        if (playerData != null && playerData.getPlayer() != null && playerData.getPlayer().getSetInfo() != null) {
            playerData.getPlayer().getSetInfo().setChallengesCount(challengesCount);
        }

        if (challengesCount != null) {
            textSbcChallenges.setText(challengesCount);
            textSbcChallenges.setVisibility(View.VISIBLE);
            textSbcChallengesDescription.setVisibility(View.VISIBLE);
        } else {
            textSbcChallenges.setVisibility(View.GONE);
            textSbcChallengesDescription.setVisibility(View.GONE);
        }
    }

    /**
     * Ends the lifecycle started in bind.
     */
    @Override
    public void onLoadFinished() {
        lifecycleHelper.onStop();
    }

    /**
     * Toggles the evolution entries in the strip and then sets the icon from evolutionSelected,
     * which the helpers have just changed; when a helper returns early the flag and icon stay as
     * before.
     */
    @OnClick(R.id.image_evolution_button)
    void onEvolutionButton() {
        if (evolutionSelected) {
            clearEvolutionItems();
        } else {
            if (playerData != null && playerData.getPlayer() != null) {
                addEvolutionVersions(playerData.getPlayer().buildKey());
            } else {
                addEvolutionVersions(null);
            }
        }
        updateEvolutionButton(evolutionSelected);
    }

    /**
     * Picks the selected or unselected asset for the evolution toggle.
     */
    private void updateEvolutionButton(boolean selected) {
        if (selected) {
            ViewUtils3.setImageFromAssets(imageEvolutionButton, "evo_raretype_selected");
        } else {
            ViewUtils3.setImageFromAssets(imageEvolutionButton, "evo_raretype_not_selected");
        }
    }

    /**
     * Tracks the toggle and opens the evolution builder for the player's computed id and year.
     */
    @OnClick(R.id.layout_builder_switch)
    void onEvolutionBuilder() {
        if (playerData == null || playerData.getPlayer() == null){
            return;
        }
        AppServices.register(new TrackCommonEvent("player_page_toggle_builder"));
        FbApplication.getInstance().getDataStore().openEvolutionBuilder(playerData.getPlayer().getComputedId(), playerData.getPlayer().getYear());
    }

    @OnClick(R.id.text_compare_versions)
    public void onCompareAll() {
        if (actionListener != null) {
            actionListener.compareAllVersions();
        }
    }

    /**
     * Prepares a snapshot of the price box without its controls. They are set INVISIBLE rather
     * than GONE so the box keeps its size, and each one's previous visibility is saved so only
     * views that were showing come back. The capture happens in restoreHiddenViews, posted to the
     * price box so it runs later on the main thread's queue.
     */
    @OnClick(R.id.image_snapshot)
    public void onSnapshot() {
        if (actionListener == null || playerData == null) {
            return;
        }

        // pries snapshot paslepiam switch
        imageCalculator.setVisibility(View.INVISIBLE);
        boolean sbcSwitchWasVisible = layoutSbcSwitch.getVisibility() == View.VISIBLE;
        if (sbcSwitchWasVisible) {
            layoutSbcSwitch.setVisibility(View.INVISIBLE);
        }
        boolean sbcChallengeWasVisible = textViewSbc.getVisibility() == View.VISIBLE;
        if (sbcChallengeWasVisible) {
            textViewSbc.setVisibility(View.INVISIBLE);
        }
        boolean objectiveLinkWasVisible = textViewObjectives.getVisibility() == View.VISIBLE;
        if (objectiveLinkWasVisible) {
            textViewObjectives.setVisibility(View.INVISIBLE);
        }

        priceBoxContainer.post(() -> {
            restoreHiddenViews(sbcSwitchWasVisible, sbcChallengeWasVisible, objectiveLinkWasVisible);
        });
    }

    /**
     * Shares the player's prices through the presenter.
     */
    @OnClick(R.id.layout_links)
    public void onLinks() {
        if (actionListener != null && playerData != null) {
            actionListener.sharePlayerPrices(playerData.getPlayer());
        }
    }

    /**
     * Sends the stored price strings to the calculator and tracks the tap.
     */
    @OnClick(R.id.player_price_box_tax_calc)
    void onTaxCalculatorPressed() {
        AppServices.register(new PlayerCalculatorEvent(priceStrings));
        AppServices.register(new TrackUserActionEvent("Player", "Player tax calc clicked"));

    }

    /**
     * Sends the player's url through the presenter.
     */
    @OnClick(R.id.player_info_decomposed_layout)
    public void onGenerations() {
        if (actionListener != null && playerData != null) {
            actionListener.sendPlayerUrl(playerData.getPlayer());
        }
    }

    /**
     * Claim callback for the birthday present: swaps in the claimed image and runs the scale
     * animation. The field named presenter is the holder whose present view it changes.
     */
    private class ImagePresentHideCallback implements OnProgressHideListener {


        @NonNull
        private final PlayerMainInfoItemViewHolder presenter;

        public ImagePresentHideCallback(@NonNull PlayerMainInfoItemViewHolder presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onHide() {
            presenter.imagePresent.setImageBitmap(FbApplication.getDataController().getBitmap("player_screen_present_claimed"));
            ViewUtils3.animateScale(presenter.imagePresent, 1.5f, 0);
        }
    }

    /**
     * Claim callback for the TOTS token, working the same way as ImagePresentHideCallback on
     * imageTotsToken with the claimed token asset.
     */
    private class TotsTokenHideCallback implements OnProgressHideListener {


        @NonNull
        private final PlayerMainInfoItemViewHolder presenter;

        public TotsTokenHideCallback(@NonNull PlayerMainInfoItemViewHolder presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onHide() {
            presenter.imageTotsToken.setImageBitmap(FbApplication.getDataController().getBitmapFromAssets("tots_token_claimed"));
            ViewUtils3.animateScale(presenter.imageTotsToken, 1.5f, 0);
        }
    }
}
