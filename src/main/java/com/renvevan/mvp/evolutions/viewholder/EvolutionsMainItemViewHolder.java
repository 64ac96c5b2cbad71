/*
 * Displays one EvolutionItem in a list row as a two-sided card. The front shows the title, two
 * player cards, up to three rewards, price, points and texts; the back shows the requirements and
 * the full reward list. bind stores the item's requirement set and ad flag, sets the ad
 * visibility, then picks a side from the item's flipped flag; the info switch toggles that flag
 * and redraws. Because holders are recycled, bind resets the switch listener and the visibilities
 * on every call. The flipped state lives on the item rather than the holder, so it survives
 * rebinding.
 */
package com.renvevan.mvp.evolutions.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;
import com.renvevan.view.FlowLayout;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Locale;

import app.core.EvolutionRequirementSet;
import app.core.EvolutionReward;
import app.core.ItemClickListener;
import app.core.EvolutionViewHelper;
import app.core.EvolutionItem;
import app.core.PlayerInformationData;
import x.AdConfig;
import core.CommonUtils;
import app.core.BaseViewHolder;
import app.core.Requirement;

/**
 * The view fields are package-visible so the binder in this package can assign them. They are null
 * until the constructor's ButterKnife.bind call.
 */
public class EvolutionsMainItemViewHolder extends BaseViewHolder<EvolutionItem> {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.image_bg)
    ImageView imageBg;
    @Bind(R.id.text_description)
    TextView textDescription;
    @Bind(R.id.text_price)
    TextView textPrice;
    @Bind(R.id.text_expires)
    TextView textExpires;
    @Bind(R.id.text_likes_count)
    TextView textLikesCount;
    @Bind(R.id.text_dislikes_count)
    TextView textDislikesCount;
    @Bind(R.id.text_points)
    TextView textPoints;
    @Bind(R.id.image_price)
    ImageView imagePrice;
    @Bind(R.id.image_points)
    ImageView imagePoints;
    @Bind(R.id.card_left)
    GenerationsPitchCardView cardLeft;
    @Bind(R.id.card_right)
    GenerationsPitchCardView cardRight;
    @Bind(R.id.layout_ads)
    ViewGroup layoutAds;
    @Bind(R.id.layout_list_ad)
    ViewGroup layoutListAdAddaptr;
    @Bind(R.id.layout_middle_ad_admob)
    AdView layoutListAdAdmob;
    @Bind(R.id.float_updates)
    FlowLayout flowUpgrades;
    @Bind(R.id.text_upgrades)
    TextView textUpgrades;
    @Bind(R.id.text_levels)
    TextView textLevels;
    @Bind(R.id.layout_front_side)
    ViewGroup layoutFrontSide;
    @Bind(R.id.layout_back_side)
    ViewGroup layoutBackSide;
    @Bind(R.id.switch_info)
    SwitchCompat switchInfo;
    @Bind(R.id.layout_requirements)
    GridLayout layoutRequirements;
    @Bind(R.id.flow_upgrades_back)
    FlowLayout flowUpgradesBack;
    @Bind(R.id.image_dna_left)
    ImageView imageDnaLeft;
    @Bind(R.id.image_dna_right)
    ImageView imageDnaRight;
    @Bind(R.id.text_unlock_within)
    TextView textUnlockWithin;
    /**
     * This flag mirrors the bound item's isShowAd value. updateAds reads it, so that method can be
     * called again without the item.
     */
    private boolean expanded = false;


    /**
     * This is the requirement set of the currently bound item. The switch listener reads this
     * field rather than a captured copy, so after a rebind it redraws the new item's set.
     */
    private EvolutionRequirementSet evolution;

    public EvolutionsMainItemViewHolder(View itemView) {
        super(itemView);
        // Binding in the constructor means the views are looked up once per holder, not on every
        // bind.
        ButterKnife.bind(this, itemView);
    }

    private void hideAds() {
        layoutAds.setVisibility(View.GONE);
        layoutListAdAddaptr.setVisibility(View.GONE);
        layoutListAdAdmob.setVisibility(View.GONE);
    }

    private void showAds() {
        layoutAds.setVisibility(View.VISIBLE);
        // Only the two provider codes below change the child views. For any other value the strip
        // is visible, but each child keeps whatever visibility it had before.
        int adType = AdConfig.getAdProvider();

        switch (adType) {
            case 485:
                layoutListAdAddaptr.setVisibility(View.GONE);
                layoutListAdAdmob.setVisibility(View.VISIBLE);
                // When no GlobalActivity instance exists, the ad view is still made visible, but
                // nothing is requested into it.
                if (GlobalActivity.getInstance() != null) {
                    GlobalActivity.getInstance().showAdmobListAd(layoutListAdAdmob);
                }
                break;


            case 714:
                layoutListAdAdmob.setVisibility(View.GONE);
                layoutListAdAddaptr.setVisibility(View.VISIBLE);
                if (GlobalActivity.getInstance() != null) {
                    GlobalActivity.getInstance().showAddaptrListAd(layoutListAdAddaptr);
                }
                break;


        }

    }

    @Override
    public void bind(EvolutionItem item, int position, ItemClickListener clickListener) {

        // The order matters here. evolution must be set before bindSide or the switch listener use
        // it, and expanded must be set before updateAds reads it.
        evolution = item.getRequirementSet();
        expanded = item.isShowAd();
        updateAds();
        imageBg.setImageBitmap(FbApplication.getInstance().getAssetBitmap("evolution_item_bg"));

        // The old listener is removed first because setChecked would otherwise fire the listener
        // from this recycled holder's previous bind whenever the checked state changes. That would
        // flip the earlier item and redraw this row.
        switchInfo.setOnCheckedChangeListener(null);
        switchInfo.setChecked(item.isFlipped());
        switchInfo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The listener toggles the stored flag rather than copying isChecked. Each user
                // change flips it once, so the flag and the switch stay in step as long as they
                // start equal, which the setChecked call above ensures.
                item.setFlipped(!item.isFlipped());
                bindSide(evolution, item.isFlipped());
            }
        });
        bindSide(evolution, item.isFlipped());
        // A null listener makes the tap do nothing rather than fail.
        layoutMain.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onItemClick(item);
            }
        });
    }

    private void bindSide(EvolutionRequirementSet evolution, boolean isBackSide) {
        if (isBackSide) {
            showBackSide(evolution);

        } else {
            showFrontSide(evolution);
        }
    }

    public void updateAds() {
        if (expanded && !AdConfig.isAdFree()) {
            showAds();
        } else {
            hideAds();
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the empty slot's space, so a missing player does not shift
     * the other card.
     */
    public void bindCard(GenerationsPitchCardView cardView, PlayerInformationData cardData) {
        if (cardData == null) {
            cardView.setVisibility(View.INVISIBLE);
        } else {
            cardView.setVisibility(View.VISIBLE);
            CommonUtils.populateCard(cardView, cardData);
        }
    }

    private void showFrontSide(EvolutionRequirementSet item) {

        layoutBackSide.setVisibility(View.GONE);
        layoutFrontSide.setVisibility(View.VISIBLE);
        if (item == null) {
            return;
        }

        textTitle.setText(item.getTitle());
        bindCard(cardLeft, item.getLeftPlayer());
        // The right card's stat changes are derived from both players and attached before
        // bindCard. That way they are already set when the card is populated.
        if (item.getRightPlayer() != null) {
            item.getRightPlayer().setEvolutionStats(EvolutionViewHelper.buildStatChanges(item.getLeftPlayer(), item.getRightPlayer()));
        }
        bindCard(cardRight, item.getRightPlayer());

        // The DNA images are fetched only on a holder's first front-side bind. A recycled view
        // keeps its drawable and skips the lookup.
        if (imageDnaLeft.getDrawable() == null) {
            imageDnaLeft.setImageBitmap(FbApplication.getInstance().getDrawableBitmap("dna_left_new"));
        }

        if (imageDnaRight.getDrawable() == null) {
            imageDnaRight.setImageBitmap(FbApplication.getInstance().getDrawableBitmap("dna_right_new"));
        }

        // The front rewards are capped at three plus a count entry. For example, with five
        // upgrades the list holds the first three and an EvolutionReward with a null first
        // argument and the text +2. With three or fewer nothing is appended, and with null
        // upgrades the list stays empty.
        ArrayList<EvolutionReward> upgradeItems = new ArrayList<>();
        if (item.getUpgrades() != null) {
            for (EvolutionReward upgradeItem : item.getUpgrades()) {
                if (upgradeItems.size() >= 3) {
                    break;
                }
                upgradeItems.add(upgradeItem);
            }
            if (item.getUpgrades().size() > 3) {
                String additionalPositions = String.format(Locale.ENGLISH, "+%d", item.getUpgrades().size() - 3);
                upgradeItems.add(new EvolutionReward(null, additionalPositions));
            }
        }
        EvolutionViewHelper.populateRewards(flowUpgrades, upgradeItems);
        textDescription.setText(item.getDescription());
        textExpires.setText(item.getExpires());
        if (item.getUnlockWithin() != null) {
            textUnlockWithin.setText(item.getUnlockWithin());
        } else {
            textUnlockWithin.setText("");
        }
        if (item.getUpgrades() != null) {
            // This shows the total upgrade count, not the capped count, so five upgrades reads 5.
            textUpgrades.setText(String.valueOf(item.getUpgrades().size()));
        } else {
            textUpgrades.setText("");
        }
        textLevels.setText(CommonUtils.formatLevels(item.getLevels()));

        // A null or "0" price counts as free and hides the points icon. The points check below
        // runs afterwards and shows the icon again when points are non-zero, so its result wins.
        if (item.getPrice() == null || item.getPrice().equals("0")) {
            textPrice.setText(FbApplication.getInstance().getStringResource(R.string.evolutions_price_free));
            // INVISIBLE keeps the price icon's space in the row, whereas GONE would remove it.
            imagePrice.setVisibility(View.INVISIBLE);
            imagePoints.setVisibility(View.GONE);
        } else {
            textPrice.setText(item.getPrice());
            imagePrice.setVisibility(View.VISIBLE);
        }
        if (item.getPoints() == null || item.getPoints().equals("0")) {
            textPoints.setVisibility(View.GONE);
            imagePoints.setVisibility(View.GONE);
        } else {
            textPoints.setText(item.getPoints());
            textPoints.setVisibility(View.VISIBLE);
            imagePoints.setVisibility(View.VISIBLE);
        }
        if (item.getRequirements() != null) {
            for (Requirement requirement : item.getRequirements()) {
                addRequirement(requirement.getName(), requirement.getValue());
            }
        }


    }

    private void showBackSide(EvolutionRequirementSet item) {
        // The back's minimum height is taken from the front before the front is hidden, so
        // flipping does not shrink the row. If the front has not yet been laid out, its height is
        // 0 and no minimum applies.
        layoutBackSide.setMinimumHeight(layoutFrontSide.getHeight());
        layoutBackSide.setVisibility(View.VISIBLE);
        layoutFrontSide.setVisibility(View.GONE);
        if (item == null) {
            return;
        }
        EvolutionViewHelper.populateRequirements(layoutRequirements, item.getRequirements());
        // The back side receives the full upgrade list, unlike the front, which is capped at three
        // entries plus a count.
        EvolutionViewHelper.populateRewards(flowUpgradesBack, item.getUpgrades());
    }

    private void addRequirement(String lhs, String rhs) {
        // No-op.
    }
}
