/*
 * Shows two player cards side by side, chosen from the card-version groups passed to updateCards.
 * The compare type in the arguments decides the pair. Type 999, also used when no type is stored,
 * pairs the oldest year's card with the card of the newest year that has cards. Any other type
 * pairs the highest-ranked card with the lowest-ranked one, limited to base versions when the
 * version filter asks for it. Each card gets a pitch card view, year, rating and six stat rows,
 * and the compare button sends both cards to the data store. A non-empty updateCards call touches
 * bound views, so onCreateView must run first.
 */
package com.renvevan.mvp.generations.two_cards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.MainStatView;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import app.core.AdListItem;
import app.core.BaseFragment;
import app.core.CardItem;
import app.core.CardVersionGroup;
import app.core.RenvevanUrls;
import app.core.ItemListAdapter;
import app.core.LookupTable;
import app.core.Logger;
import app.core.MainStatsListItem;
import app.core.MvpView;
import app.core.PlayerInformationData;
import app.core.PlayerStatsUtil;
import app.core.ViewPresenter;
import app.core.ViewUtils3;

public class GenerationsTwoCardsFragment extends BaseFragment implements MvpView {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.player_card_1)
    GenerationsPitchCardView playerCard1;
    @Bind(R.id.player_card_2)
    GenerationsPitchCardView playerCard2;
    @Bind(R.id.layout_stats_1)
    ViewGroup layoutStats1;
    @Bind(R.id.layout_stats_2)
    ViewGroup layoutStats2;
    @Bind(R.id.text_year_1)
    TextView textYear1;
    @Bind(R.id.text_rating_1)
    TextView textRating1;
    @Bind(R.id.text_year_2)
    TextView textYear2;
    @Bind(R.id.text_rating_2)
    TextView textRating2;
    @Bind(R.id.recycler_ads)
    RecyclerView recyclerAds;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.view_top_space)
    View viewTopSpace;
    @Bind(R.id.text_version_1)
    TextView textVersion1;
    @Bind(R.id.text_version_title_1)
    TextView textVersionTitle1;
    @Bind(R.id.text_version_2)
    TextView textVersion2;
    @Bind(R.id.text_version_title_2)
    TextView textVersionTitle2;

    /**
     * Attached to this fragment in onCreateView and detached in onDestroyView, so it refers to the
     * fragment only while the view exists.
     */
    @Getter
    private ViewPresenter presenter = new ViewPresenter();
    /**
     * Created in onCreate, so it exists before onCreateView attaches it to recyclerAds. refreshAds
     * does nothing while it is still null.
     */
    private ItemListAdapter adsAdapter;
    /**
     * The pair currently shown. onCompare needs both to be non-null and sends them in the order
     * card1, card2.
     */
    private PlayerInformationData card1 = null;
    private PlayerInformationData card2 = null;
    // 288 = all cards, 636 = base cards only
    private int versionFilter = 288;
    /**
     * The last list given to updateCards, even a null or empty one, kept so that setVersionFilter
     * can pick a new pair without new data.
     */
    private List<CardVersionGroup> versionGroups = null;

    private static final String EXTRA_KEY_TYPE = "GenerationsCompareFragment.key.type";

    /**
     * The type travels in the arguments bundle, so getCompareType can still read it after the
     * framework recreates the fragment.
     */
    public static GenerationsTwoCardsFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_KEY_TYPE, type);
        GenerationsTwoCardsFragment fragment = new GenerationsTwoCardsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public String getPageName() {
        return null;
    }

    /**
     * The groups are stored before the empty check. A null or empty list returns without touching
     * any view, so the cards from an earlier call stay on screen.
     */
    public void updateCards(List<CardVersionGroup> groups) {
        this.versionGroups = groups;
        if (groups == null || groups.isEmpty()) {
            return;
        }

        int type = getCompareType();
        // 999: oldest card against current card, otherwise best against worst
        if (type == 999) {
            // This mode shows the title and hides all four version labels, because no version
            // names are looked up for the oldest-versus-current pair.
            textTitle.setVisibility(View.VISIBLE);
            viewTopSpace.setVisibility(View.GONE);

            textVersionTitle1.setVisibility(View.GONE);
            textVersion1.setVisibility(View.GONE);
            textVersionTitle2.setVisibility(View.GONE);
            textVersion2.setVisibility(View.GONE);

            card1 = findOldestCard(groups);
            card2 = findCurrentCard(groups);
        } else {
            textTitle.setVisibility(View.GONE);
            viewTopSpace.setVisibility(View.VISIBLE);

            textVersionTitle1.setVisibility(View.VISIBLE);
            textVersion1.setVisibility(View.VISIBLE);
            textVersionTitle2.setVisibility(View.VISIBLE);
            textVersion2.setVisibility(View.VISIBLE);

            // Both searches use the same baseOnly flag. With the base filter on and no base card
            // in any group, both cards become null.
            card1 = findBestCard(groups, versionFilter == 636);
            card2 = findWorstCard(groups, versionFilter == 636);
            textVersion1.setText(getVersionName(card1));
            textVersion2.setText(getVersionName(card2));
        }

        // bindCard runs even for a null card and always makes the card view visible.
        bindCard(playerCard1, card1);
        bindCard(playerCard2, card2);

        // Year and rating are set only for a found card, so a null card keeps whatever text its
        // labels had before.
        if (card1 != null) {
            textYear1.setText(ViewUtils3.formatYear(card1.getYear()));
            textRating1.setText(card1.getPlayerRating());
        }

        if (card2 != null) {
            textYear2.setText(ViewUtils3.formatYear(card2.getYear()));
            textRating2.setText(card2.getPlayerRating());
        }

        // buildStatRows returns an empty list for a null card, so that card's stats column is
        // cleared rather than left stale.
        populateStats(layoutStats1, buildStatRows(card1));
        populateStats(layoutStats2, buildStatRows(card2));
    }

    /**
     * Selecting the current value again does nothing. A new value reruns updateCards on the stored
     * groups, for example switching from 288 to 636 replaces the pair with the best and worst base
     * cards.
     */
    public void setVersionFilter(int versionFilter) {
        if (this.versionFilter == versionFilter) {
            return;
        }
        this.versionFilter = versionFilter;
        updateCards(versionGroups);
    }

    public void refreshAds() {
        if (adsAdapter == null) {
            return;
        }
        // Posting runs revealAds later on the main thread through the recycler's queue, not inside
        // this call.
        recyclerAds.post(() -> revealAds());
    }

    /**
     * Old rows are removed first, so repeated calls replace the stats instead of adding to them. A
     * null list leaves the layout empty. Each row becomes its own MainStatView with the progress
     * bar hidden.
     */
    private void populateStats(ViewGroup layout, List<MainStatsListItem> stats) {
        layout.removeAllViews();
        if (stats == null) {
            return;
        }
        for (MainStatsListItem stat : stats) {
            MainStatView statView = new MainStatView(layout.getContext());
            statView.applyScaledStyle(10, 14, 4, 24, 24, 6, 14);
            statView.setProgressBarVisible(false);
            statView.setData(stat);
            layout.addView(statView);
        }
    }

    /**
     * Always returns six rows in a fixed order: pace, shooting, passing, dribbling, defending,
     * heading. Goalkeepers get the GK label strings and everyone else gets the field-player
     * strings. Each row passes the same value in both value slots. A null card returns an empty
     * list, not null.
     */
    public List<MainStatsListItem> buildStatRows(PlayerInformationData card) {
        List<MainStatsListItem> rows = new ArrayList<>();
        if (card == null) {
            return rows;
        }

        LookupTable pace = card.getStatGroupByName("Player_Pace");
        LookupTable dribbling = card.getStatGroupByName("Player_Dribbling");
        LookupTable shooting = card.getStatGroupByName("Player_Shooting");
        LookupTable defending = card.getStatGroupByName("Player_Defending");
        LookupTable passing = card.getStatGroupByName("Player_Passing");
        LookupTable heading = card.getStatGroupByName("Player_Heading");

        // Calling equalsIgnoreCase on the constant works with a null position, which then counts
        // as a field player. "gk" also matches.
        boolean isGk = "GK".equalsIgnoreCase(card.getPlayerPosition());
        if (isGk) {
            rows.add(new MainStatsListItem(FbApplication.getDataController().getString(R.string.base_pos_GK_pac_nt), getStatValue(pace), getStatValue(pace), true));
            rows.add(new MainStatsListItem(FbApplication.getDataController().getString(R.string.base_pos_GK_sho_nt), getStatValue(shooting), getStatValue(shooting), true));
            rows.add(new MainStatsListItem(FbApplication.getDataController().getString(R.string.base_pos_GK_pas_nt), getStatValue(passing), getStatValue(passing), true));
            rows.add(new MainStatsListItem(FbApplication.getDataController().getString(R.string.base_pos_GK_dri_nt), getStatValue(dribbling), getStatValue(dribbling), true));
            rows.add(new MainStatsListItem(FbApplication.getDataController().getString(R.string.base_pos_GK_def_nt), getStatValue(defending), getStatValue(defending), true));
            rows.add(new MainStatsListItem(FbApplication.getDataController().getString(R.string.base_pos_GK_phy_nt), getStatValue(heading), getStatValue(heading), true));
        } else {
            rows.add(new MainStatsListItem(FbApplication.getDataController().getString(R.string.position_field_player_pac_nt), getStatValue(pace), getStatValue(pace), true));
            rows.add(new MainStatsListItem(FbApplication.getDataController().getString(R.string.position_field_player_sho_nt), getStatValue(shooting), getStatValue(shooting), true));
            rows.add(new MainStatsListItem(FbApplication.getDataController().getString(R.string.position_field_player_pas_nt), getStatValue(passing), getStatValue(passing), true));
            rows.add(new MainStatsListItem(FbApplication.getDataController().getString(R.string.position_field_player_dri_nt), getStatValue(dribbling), getStatValue(dribbling), true));
            rows.add(new MainStatsListItem(FbApplication.getDataController().getString(R.string.position_field_player_def_nt), getStatValue(defending), getStatValue(defending), true));
            rows.add(new MainStatsListItem(FbApplication.getDataController().getString(R.string.position_field_player_phy_nt), getStatValue(heading), getStatValue(heading), true));
        }

        return rows;
    }

    /**
     * A missing group gives null, while a group whose default value is null gives 0. So a card
     * with no Player_Pace group shows a null pace, and one with an empty pace group shows 0.
     */
    private Integer getStatValue(LookupTable group) {
        if (group == null) {
            return null;
        }
        return orZero(group.getDefaultValue());
    }

    private Integer orZero(Integer value) {
        return value == null ? 0 : value;
    }

    /**
     * Scans every card in every group, skipping null groups, null card lists and null cards, and
     * also non-base versions when baseOnly is set. Each new leader is stored through copy() and
     * logged. Because isBetterThan needs a strict win, a card that fully ties keeps the first one
     * seen.
     */
    public PlayerInformationData findBestCard(List<CardVersionGroup> groups, boolean baseOnly) {
        PlayerInformationData best = null;
        if (groups == null || groups.isEmpty()) {
            return null;
        }
        for (CardVersionGroup group : groups) {
            if (group == null || group.getCards() == null) {
                continue;
            }
            for (PlayerInformationData card : group.getCards()) {
                if (card == null) {
                    continue;
                }
                if (baseOnly && !isBaseVersion(card)) {
                    continue;
                }
                if (best == null || isBetterThan(card, best)) {
                    best = card.copy();
                    Logger.log("best worst -> best rating " + best.getPlayerRating());
                }
            }
        }
        return best;
    }

    /**
     * Same scan as findBestCard, but it uses isWorseThan and keeps the card object from the list
     * itself. Example: two cards rated 85 with stat sums 400 and 380 give the 380 card.
     */
    public PlayerInformationData findWorstCard(List<CardVersionGroup> groups, boolean baseOnly) {
        PlayerInformationData worst = null;
        if (groups == null || groups.isEmpty()) {
            return null;
        }
        for (CardVersionGroup group : groups) {
            if (group == null || group.getCards() == null) {
                continue;
            }
            for (PlayerInformationData card : group.getCards()) {
                if (card == null) {
                    continue;
                }
                if (baseOnly && !isBaseVersion(card)) {
                    continue;
                }
                if (worst == null || isWorseThan(card, worst)) {
                    worst = card;
                }
            }
        }
        return worst;
    }

    /**
     * Starts from the first group and only switches to a group with a strictly smaller year that
     * also has cards. Among groups with the same oldest year, the one earliest in the list wins.
     */
    public PlayerInformationData findOldestCard(List<CardVersionGroup> groups) {
        if (groups == null || groups.isEmpty()) {
            return null;
        }
        CardVersionGroup oldest = groups.get(0);
        if (groups.size() > 1) {
            for (CardVersionGroup group : groups) {
                if (ViewUtils3.toInt(group.getYear()) < ViewUtils3.toInt(oldest.getYear())) {
                    if (group.getCards() == null || group.getCards().isEmpty()) {
                        continue;
                    }
                    oldest = group;
                }
            }
        }
        if (oldest == null) {
            return null;
        }
        return pickCardFromGroup(oldest);
    }

    /**
     * Example: if the current version is 24 and only years 22 and 23 have cards, the loop tries
     * 24, then 23, and picks the first group for 23. Years below 10 are never tried, so a list
     * that only has such years returns null.
     */
    public PlayerInformationData findCurrentCard(List<CardVersionGroup> groups) {
        if (groups == null || groups.isEmpty()) {
            return null;
        }
        CardVersionGroup baseGroup = null;
        int currentVersion = ViewUtils3.toInt(RenvevanUrls.getVersion());
        // walk back from the current game year to the newest year that has cards
        for (int version = currentVersion; version >= 10; version--) {
            for (CardVersionGroup group : groups) {
                if (ViewUtils3.toInt(group.getYear()) == version && group.getCards() != null && !group.getCards().isEmpty()) {
                    baseGroup = group;
                    break;
                }
            }
            if (baseGroup != null) {
                break;
            }
        }
        if (baseGroup == null) {
            return null;
        }
        return pickCardFromGroup(baseGroup);
    }

    /**
     * Falls back to 999, the oldest-versus-current mode, when there are no arguments or the key is
     * absent.
     */
    public int getCompareType() {
        Bundle b = getArguments();
        if (b != null && b.containsKey(EXTRA_KEY_TYPE)) {
            return b.getInt(EXTRA_KEY_TYPE);
        }
        return 999;
    }

    /**
     * The listener captures this exact card. A later rebind replaces it, so a tap always opens the
     * card now shown, and a null card makes the tap do nothing.
     */
    private void bindCard(GenerationsPitchCardView cardView, PlayerInformationData card) {
        ViewUtils3.bindPitchCard(cardView, card, null, null, 33, 3, false, false, true, false, false, 975, false);
        cardView.setVisibility(View.VISIBLE);
        cardView.setOnClickListener(v -> {
            if (card != null) {
                FbApplication.getInstance().getDataStore().openPlayer(card.getComputedId(), card.getYear());
            }
        });
    }

    /**
     * Returns the first base-version card in list order if there is one, otherwise the group's
     * first card.
     */
    private PlayerInformationData pickCardFromGroup(CardVersionGroup group) {
        if (group == null || group.getCards() == null || group.getCards().isEmpty()) {
            return null;
        }
        for (PlayerInformationData card : group.getCards()) {
            if (isBaseVersion(card)) {
                return card;
            }
        }
        return group.getCards().get(0);
    }

    /**
     * Finds the card item by rare type, rating and year. It returns null when the card or the item
     * is missing, and setText then shows an empty label.
     */
    private String getVersionName(PlayerInformationData card) {
        if (card == null) {
            return null;
        }
        CardItem cardItem = FbApplication.getDataController().findCardItem(ViewUtils3.toInt(card.getRareType()), ViewUtils3.toInt(card.getPlayerRating()), card.getYear());
        if (cardItem == null) {
            return null;
        }
        return cardItem.getName();
    }

    /**
     * Only these four rare-type values count as base versions. Every other value is skipped when
     * baseOnly is set.
     */
    private boolean isBaseVersion(PlayerInformationData card) {
        return card.getRareTypeValue() == 0 || card.getRareTypeValue() == 1 || card.getRareTypeValue() == 12 || card.getRareTypeValue() == 72;
    }

    /**
     * Compares rating first, then stat sum, then year, and a higher value wins at the first
     * difference. Example: ratings 88 and 88, sums 450 and 450, years 23 and 21 gives true. A null
     * on either side, or a full tie, gives false.
     */
    private boolean isBetterThan(PlayerInformationData candidate, PlayerInformationData existing) {
        if (candidate == null || existing == null) {
            return false;
        }
        int candidateRating = ViewUtils3.toInt(candidate.getPlayerRating());
        int existingRating = ViewUtils3.toInt(existing.getPlayerRating());
        int candidateStats = sumStats(candidate);
        int existingStats = sumStats(existing);
        int candidateYear = ViewUtils3.toInt(candidate.getYear());
        int existingYear = ViewUtils3.toInt(existing.getYear());
        if (candidateRating > existingRating) {
            return true;
        }
        if (candidateRating != existingRating) {
            return false;
        }
        if (candidateStats > existingStats) {
            return true;
        }
        if (candidateStats != existingStats) {
            return false;
        }
        return candidateYear > existingYear;
    }

    /**
     * The reverse order of isBetterThan: lower rating, then lower stat sum, then earlier year. A
     * full tie gives false, so the current worst card is kept.
     */
    private boolean isWorseThan(PlayerInformationData candidate, PlayerInformationData existing) {
        if (candidate == null || existing == null) {
            return false;
        }
        int candidateRating = ViewUtils3.toInt(candidate.getPlayerRating());
        int existingRating = ViewUtils3.toInt(existing.getPlayerRating());
        int candidateStats = sumStats(candidate);
        int existingStats = sumStats(existing);
        int candidateYear = ViewUtils3.toInt(candidate.getYear());
        int existingYear = ViewUtils3.toInt(existing.getYear());
        if (candidateRating < existingRating) {
            return true;
        }
        if (candidateRating != existingRating) {
            return false;
        }
        if (candidateStats < existingStats) {
            return true;
        }
        if (candidateStats != existingStats) {
            return false;
        }
        return candidateYear < existingYear;
    }

    /**
     * Adds the six stats after ViewUtils3.toInt conversion. The sum only breaks ties between cards
     * with equal ratings.
     */
    private int sumStats(PlayerInformationData card) {
        if (card == null) {
            return 0;
        }
        return ViewUtils3.toInt(card.getPlayerPace())
                + ViewUtils3.toInt(card.getPlayerShooting())
                + ViewUtils3.toInt(card.getPlayerPassing())
                + ViewUtils3.toInt(card.getPlayerDribbling())
                + ViewUtils3.toInt(card.getPlayerDefending())
                + ViewUtils3.toInt(card.getPlayerHeading());
    }

    /**
     * Depends on adsAdapter already existing from onCreate. The layout manager is built with the
     * application context, not the fragment's.
     */
    private void setupRecycler() {
        recyclerAds.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
        recyclerAds.setAdapter(adsAdapter);
    }

    /**
     * Replaces the adapter's items with a single ad item, which revealAds later enables.
     */
    private void loadAds() {
        ArrayList items = new ArrayList<>();
        items.add(new AdListItem(false, 0));
        adsAdapter.setItems(items);
    }

    /**
     * Enables each AdListItem and notifies only that position, so other rows are not rebound.
     */
    private void revealAds() {
        for (int i = 0; i < adsAdapter.getItemCount(); i++) {
            if (adsAdapter.getItem(i) instanceof AdListItem) {
                ((AdListItem) adsAdapter.getItem(i)).setEnabled(true);
                adsAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Does nothing until both cards exist. It sends card1 and card2 in that order as serialized
     * records, together with the second card's full name and year.
     */
    @OnClick(R.id.text_compare)
    void onCompare() {
        if (card1 == null || card2 == null) {
            return;
        }
        ArrayList<PlayerInformationData> cardsForPrediction = new ArrayList<>();
        cardsForPrediction.add(card1);
        cardsForPrediction.add(card2);
        FbApplication.getInstance().getDataStore().openCompare(797, PlayerStatsUtil.serializeSavedRecords(cardsForPrediction), card2.getPlayerFullName(), card2.getYear());
    }

    /**
     * The adapter is made here, once per fragment instance, so it lasts across view recreation,
     * while onCreateView only refills it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adsAdapter = new ItemListAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.screen_generations_two_cards, container, false);
        // Binding has to come before setupRecycler and loadAds, which use recyclerAds.
        ButterKnife.bind(this, v);
        setupRecycler();
        loadAds();
        presenter.attachView(this);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in onCreateView, so the presenter holds no reference once the view
        // is gone.
        presenter.detachView();
    }
}
