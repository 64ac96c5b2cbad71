/*
 * Shows two players side by side as cards above a tabbed pager of comparison pages. onCreate
 * builds the card sizes and the pager adapter once per fragment. onCreateView inflates the layout,
 * binds the views, links the pager to the tabs, wires card taps and attaches the presenter, which
 * onDestroyView detaches. The presenter drives the screen through showComparison, which stores
 * both players, draws each card and hands the pair to the pager adapter. Tapping a card passes
 * that card's current player to its own selection handler.
 */
package com.renvevan.mvp.comparison;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.Analytics;
import com.renvevan.FbApplication;
import com.renvevan.R;
import app.core.AnalyticsEvent;
import app.core.CardItem;
import com.renvevan.model.Player;
import com.renvevan.mvp.cardview.CardStyleParams;
import com.renvevan.mvp.cardview.PitchCardView_toBeDeleted;
import com.renvevan.mvp.cardview.player.PlayerCardRenderer;
import app.core.BaseFragment;
import app.core.ChemistryHelper;
import app.core.PlayerStatsUtil;
import common.ChemistryFormatter;
import com.renvevan.view.card_size.PlayerComparisonCardSizes_toBeDeleted;
import com.renvevan.view.card_size.PlayerFullCardSizes_toBeDeleted;
import com.google.android.material.tabs.TabLayout;

public class ComparisonFragment_toBeDeleted extends BaseFragment implements ComparisonView {

    @Bind(R.id.compare_card_view_1)
    PitchCardView_toBeDeleted mPlayer1CardView;

    @Bind(R.id.compare_card_view_2)
    PitchCardView_toBeDeleted mPlayer2CardView;

    @Bind(R.id.compare_tabs)
    TabLayout mCompareTabs;

    @Bind(R.id.compare_tabs_pager)
    ViewPager mCompareTabsPager;

    /**
     * Made in onCreate and shared by every CardStyleParams that renderCard builds, so both cards
     * use the same sizes.
     */
    protected PlayerFullCardSizes_toBeDeleted cardSizes;

    /**
     * Set only by showComparison and null before its first call, so a card tap before then passes
     * null to the selector.
     */
    protected Player player1;
    protected Player player2;

    /**
     * Each card has its own handler, and each click listener in onCreateView uses only its own
     * card's handler.
     */
    private PlayerSelectionHandler player1Selector = new PlayerSelectionHandler();
    private PlayerSelectionHandler player2Selector = new PlayerSelectionHandler();

    protected ComparisonPagerAdapter pagerAdapter;

    /**
     * Created with the fragment rather than the view, so one presenter lasts across view
     * recreation, attached in onCreateView and detached in onDestroyView.
     */
    ComparisonPresenter presenter = new ComparisonPresenter();

    @Override
    public String getTitle() {
        // getPageName returns this same string, so the page name follows the screen title.
        return FbApplication.getInstance().getStringResource(R.string.title_compare);
    }

    @Override
    public String getPageName() {
        return getTitle();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cardSizes = PlayerComparisonCardSizes_toBeDeleted.create(getActivity());

        // Built in onCreate with the child fragment manager, so the adapter and the players it was
        // given outlive a recreated view and its pages belong to this fragment.
        pagerAdapter = new ComparisonPagerAdapter(getChildFragmentManager(), getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_comparison, container, false);
        ButterKnife.bind(this, view);

        mCompareTabsPager.setAdapter(pagerAdapter);
        // Keeps up to two pages on each side of the current one alive, so swiping between nearby
        // tabs does not rebuild them.
        mCompareTabsPager.setOffscreenPageLimit(2);
        // Creates the tabs from the adapter and keeps the selected tab and the pager page in step.
        mCompareTabs.setupWithViewPager(mCompareTabsPager);

        mPlayer1CardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is read when the tap happens, not when the listener is made, so the
                // handler gets the latest player from showComparison.
                player1Selector.selectPlayer(player1);
            }
        });

        mPlayer2CardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                player2Selector.selectPlayer(player2);
            }
        });

        // Attached last, after binding and wiring, so any presenter call into showComparison finds
        // the card views and adapter ready.
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching stops the presenter from calling showComparison on a view that no longer
        // exists.
        presenter.detachView();
    }

    @Override
    public ComparisonPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showComparison(Player player1, Player player2) {
        this.player1 = player1;
        this.player2 = player2;

        // renderCard may return without drawing, in which case a card keeps whatever it showed
        // before.
        renderCard(mPlayer1CardView, player1);
        renderCard(mPlayer2CardView, player2);

        Analytics.logEvent(new AnalyticsEvent("Comparison", "Comparison performed"));
        // If renderCard throws on an unparsable rating or rarity id, the analytics event and this
        // update are never reached.
        pagerAdapter.setPlayers(player1, player2);
    }

    /**
     * Card data is looked up by rarity id and rating parsed as integers. When no card data
     * matches, it returns without drawing and leaves the view as it was.
     */
    protected void renderCard(PitchCardView_toBeDeleted view, Player player) {
        Bitmap clubBitmap = FbApplication.getInstance().getClubBitmap(player.getClub());

        // Integer.parseInt throws on a null, empty or non-numeric value; for rarity id "3" and
        // rating "87" the lookup is getCardItem(3, 87), rarity first.
        CardItem cardData = FbApplication.getInstance().getCardItem(Integer.valueOf(Integer.parseInt(player.getRarityId())), Integer.valueOf(Integer.parseInt(player.getRating())));
        if (cardData == null) {
            return;
        }
        // Either this background or the card image URL chosen below may be null, depending on the
        // branch taken.
        Bitmap background = FbApplication.getInstance().getCardBitmap(cardData.getId());
        CardItem.Style cardColors = cardData.getColors();

        CardStyleParams cardStyleParams;
        // The card image is passed only when there is no background bitmap or the image mode is 1.
        // Otherwise the background alone styles the card. Both branches use the same four colors.
        if (background == null || cardColors.getImageMode() == 1) {
            cardStyleParams = new CardStyleParams(
                    background, // card background,
                    Color.parseColor(cardColors.getTextColor()),
                    Color.parseColor(cardColors.getBorderColor()),
                    Color.parseColor(cardColors.getSecondaryColor()),
                    Color.parseColor(cardColors.getTertiaryColor()),
                    null,
                    FbApplication.getInstance().getCardImageUrl(cardData.getId()),
                    cardSizes
            );
        } else {
            cardStyleParams = new CardStyleParams(
                    background, // card background,
                    Color.parseColor(cardColors.getTextColor()),
                    Color.parseColor(cardColors.getBorderColor()),
                    Color.parseColor(cardColors.getSecondaryColor()),
                    Color.parseColor(cardColors.getTertiaryColor()),
                    null,
                    null,
                    cardSizes
            );
        }
        // The renderer draws at once; the chemistry-adjusted display rating and the raw rating are
        // passed separately, as are base and chemistry stats.
        new PlayerCardRenderer(
                view,
                cardStyleParams,
                ChemistryFormatter.getDisplayRating(player),
                PlayerStatsUtil.getPlayerImageUrl(player.toSearchPlayer()),
                clubBitmap,
                player.getRating(),
                player.getPosition(),
                player.getName(),
                player.getNationId(),
                player.getLeague(),
                ChemistryHelper.getBaseChemStats(player),
                ChemistryHelper.getChemStats(player),
                null,
                false,
                null,
                null,
                null
        ).render();
    }

    @Override
    public boolean isTrackingEnabled() {
        // Returning true opts this screen into the base fragment's tracking.
        return true;
    }
}
