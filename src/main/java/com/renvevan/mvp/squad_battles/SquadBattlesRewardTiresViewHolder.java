/*
 * Fills one squad battles reward-tier row. bind stores the model and fills the rank header. It
 * then turns the tier's pack JSON into PackReward entries. The first entry is shown as the main
 * reward, and the strip holds the other entries plus an optional coins icon. The model's expanded
 * flag, flipped by taps on the strip or the see-all text, decides in updateRewardsVisibility
 * whether the row shows a collapsed "see all N" label or a two-column list of every reward.
 * rewards, quantities and coinReward are written by bindRewardPack and read by
 * updateRewardsVisibility. Layout animation on layoutMain is switched off before each rebuild and
 * switched back on 300 ms later.
 */
package com.renvevan.mvp.squad_battles;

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
import com.renvevan.common.ui.CommonTextAndIcon;
import com.renvevan.utils.Utils;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import x.AppDefaults;
import core.SquadBattlesRewards;
import core.SquadBattlesRewardTierItem;
import core.CoinsReward;
import core.SquadBattlesRank;
import app.core.BaseViewHolder;
import app.core.PackReward;
import app.core.ItemClickListener;
import core.SquadBattlesRewardTier;

public class SquadBattlesRewardTiresViewHolder extends BaseViewHolder<SquadBattlesRewardTierItem> {
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    @Bind(R.id.text_name)
    TextView textName;

    @Bind(R.id.text_mpr)
    TextView textMpr;

    @Bind(R.id.text_percent)
    TextView textPercent;

    @Bind(R.id.image)
    ImageView image;

    @Bind(R.id.image_main_reward)
    ImageView imageMainReward;

    @Bind(R.id.text_main_reward)
    TextView textMainReward;

    @Bind(R.id.text_reward_pack)
    TextView textRewardPack;

    @Bind(R.id.layout_rewards)
    ViewGroup layoutRewards;

    @Bind(R.id.text_see_all_rewards)
    TextView textSeeAllRewards;

    @Bind(R.id.layout_all_rewards_left)
    ViewGroup layoutAllrewardsLeft;

    @Bind(R.id.layout_all_rewards_right)
    ViewGroup layoutAllrewardsRight;

    @Bind(R.id.layout_all_rewards)
    ViewGroup layoutAllrewards;

    /**
     * Model of the current row, which carries the expanded flag. It is null until the first bind,
     * and updateRewardsVisibility does nothing while it is null.
     */
    private SquadBattlesRewardTierItem rewardData;
    /**
     * Packs from the latest bindRewardPack, in key order. It is null when the tier has no rewards
     * object.
     */
    private List<PackReward> rewards;
    /**
     * Per-pack counts, where index i belongs to rewards.get(i). It is reset to null at the start
     * of each bindRewardPack and stays null unless packs and a quantity string are both present.
     */
    private String[] quantities;
    /**
     * When non-null, it adds one extra entry after the packs in the count, the strip and the
     * expanded list.
     */
    private CoinsReward coinReward;

    public SquadBattlesRewardTiresViewHolder(View itemView) {
        super(itemView);
        // Fills the @Bind fields and hooks up the @OnClick handlers; this has to happen before
        // bind(model) touches any view.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Appends a pack icon to the strip. The width wraps and the height matches the strip, and
     * adjustViewBounds keeps the image's aspect ratio, so the width follows the strip height. The
     * margins are applied after addView, once the view carries the LinearLayout params created
     * above.
     */
    private void addIconImage(ViewGroup layout, String url) {
        ImageView iconImage = new ImageView(layout.getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        iconImage.setAdjustViewBounds(true);
        layout.addView(iconImage, layoutParams);
        Utils.setMargins(iconImage, Utils.dpToPx(2), null, Utils.dpToPx(2), null);
        Utils.loadImage(url, iconImage);
    }

    /**
     * Builds one expanded-list cell: the text is capped at two lines and the icon is 40 dp. The
     * icon URL is set right away, and the bitmap is applied whenever the asynchronous load calls
     * back.
     */
    private void addRewardItem(ViewGroup layout, String url, String text) {
        CommonTextAndIcon textAndIcon = new CommonTextAndIcon(layout.getContext());
        textAndIcon.setText(text);
        textAndIcon.applyTextStyle();
        textAndIcon.setTextSize(18);
        textAndIcon.setTextTypeface(FbApplication.getInstance().getTypeface(R.font.barlow_condensed_regular_familiy));
        textAndIcon.setTextMaxLines(2);
        textAndIcon.setTextColor(FbApplication.getInstance().getColorValue(R.color.text_primary_dark));
        layout.addView(textAndIcon);
        Utils.setMargins(textAndIcon, Utils.dpToPx(4), Utils.dpToPx(0), Utils.dpToPx(4), Utils.dpToPx(4));

        textAndIcon.setIconSize(Utils.dpToPx(40));
        textAndIcon.setIconMargins(0, Utils.dpToPx(2), 0, 0);
        textAndIcon.applyIconStyle();

        textAndIcon.setIconUrl(url);
        Utils.loadBitmap(url, new Utils.OnBitmapLoadedListener() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                textAndIcon.setIcon(bitmap);
            }
        });
    }

    // Every pack takes five keys; the first has no suffix, later ones are numbered from 2.
    private List<PackReward> parseRewards(JsonObject pack) {
        List<PackReward> rewards = new ArrayList<>();
        if (pack == null) return rewards;
        int size = pack.size();
        if (size == 0) return rewards;
        // Counts complete groups of five keys. For example, 10 keys give 2 packs and 12 keys also
        // give 2, with the leftover keys ignored. The first pack is added even when fewer than
        // five keys exist, and any key that is missing becomes null.
        int itemCount = size / 5;
        String name = getJsonString(pack, "pack_name");
        String design = getJsonString(pack, "pack_design");
        String description = getJsonString(pack, "pack_desc");
        String quantity = getJsonString(pack, "pack_quantity");
        String untradeable = getJsonString(pack, "pack_untradeable");
        rewards.add(new PackReward(name, design, description, quantity, untradeable));
        if (itemCount > 1) {
            for (int i = 1; i < itemCount; i++) {
                // i + 1 produces the suffixes 2, 3 and so on, and Locale.ENGLISH keeps the digits
                // ASCII whatever the device locale.
                name = getJsonString(pack, String.format(Locale.ENGLISH, "%s%d", "pack_name", i + 1));
                design = getJsonString(pack, String.format(Locale.ENGLISH, "%s%d", "pack_design", i + 1));
                description = getJsonString(pack, String.format(Locale.ENGLISH, "%s%d", "pack_desc", i + 1));
                quantity = getJsonString(pack, String.format(Locale.ENGLISH, "%s%d", "pack_quantity", i + 1));
                untradeable = getJsonString(pack, String.format(Locale.ENGLISH, "%s%d", "pack_untradeable", i + 1));
                rewards.add(new PackReward(name, design, description, quantity, untradeable));
            }
        }
        return rewards;
    }

    private String getJsonString(JsonObject object, String key) {
        // Returns null for a key that is absent or holds JSON null; otherwise it returns the
        // primitive value as a string.
        if (object.get(key) == null || object.get(key).isJsonNull()) return null;
        return object.get(key).getAsString();
    }

    /**
     * Re-enables layout animation. It is posted 300 ms after a rebuild so that the rebuild itself
     * is not animated.
     */
    private void revealMainLayout() {
        Utils.setAnimateLayoutChanges(layoutMain, true);
    }

    /**
     * Posted after the expanded list is rebuilt, and does the same as revealMainLayout.
     */
    private void revealMainLayoutLater() {
        Utils.setAnimateLayoutChanges(layoutMain, true);
    }

    /**
     * Clears quantities and the strip first, so a recycled holder never shows the previous row.
     * There are three outcomes. With no rewards object, everything is hidden and cleared. With no
     * packs or no quantity string, the main reward is hidden, but rewards and coinReward stay set
     * for the see-all label and the list. Otherwise the main reward and the strip are filled.
     */
    private void bindRewardPack(SquadBattlesRewards rewardPack, String quantities, SquadBattlesRank packInfo) {
        this.quantities = null;
        layoutRewards.removeAllViews();
        if (rewardPack == null) {
            this.rewards = null;
            this.coinReward = null;
            textRewardPack.setVisibility(View.GONE);
            imageMainReward.setVisibility(View.GONE);
            updateRewardsVisibility();
            return;
        }
        this.rewards = parseRewards(rewardPack.getPacks());
        this.coinReward = rewardPack.getCoins();
        // parseRewards returns an empty list only for a null or key-less packs object.
        if (rewards.size() == 0 || quantities == null) {

            textRewardPack.setVisibility(View.GONE);
            imageMainReward.setVisibility(View.GONE);
            updateRewardsVisibility();
            return;
        }
        textRewardPack.setVisibility(View.VISIBLE);
        imageMainReward.setVisibility(View.VISIBLE);
        // Puts the rank name, or an empty string when there is no rank, into the resource format.
        // This call uses the default locale.
        String rewardsString = packInfo != null ? String.format(FbApplication.getInstance().getStringResource(R.string.squad_battles_rewards), packInfo.getName()) : String.format(FbApplication.getInstance().getStringResource(R.string.squad_battles_rewards), "");
        // For example, "3,1,1" becomes ["3","1","1"], and an empty string yields a single empty
        // entry.
        this.quantities = quantities.split(",");
        textRewardPack.setText(rewardsString);

        Utils.loadImage(AppDefaults.getPackImageUrl(rewards.get(0).getDesign()), imageMainReward);
        // A count above 1 adds a prefix, so 3 with the name X gives "(3) X". Any other count shows
        // just the name.
        if (this.quantities.length > 0 && Utils.parseInt(this.quantities[0]) > 1) {
            textMainReward.setText(String.format(Locale.ENGLISH, "(%d) %s", Utils.parseInt(this.quantities[0]), rewards.get(0).getName()));
        } else {
            textMainReward.setText(rewards.get(0).getName());
        }

        layoutRewards.removeAllViews();
        // Starts at 1 because entry 0 is already shown as the main reward. The coins icon, if any,
        // is added last.
        for (int i = 1; i < rewards.size(); i++) {
            addIconImage(layoutRewards, AppDefaults.getPackImageUrl(rewards.get(i).getDesign()));
        }

        if (coinReward != null) {
            addCoinsImage(layoutRewards);
        }

        updateRewardsVisibility();
    }

    /**
     * Lays out like addIconImage, but the bitmap comes straight from the app's "IconCoins"
     * resource instead of a URL.
     */
    private void addCoinsImage(ViewGroup layout) {
        ImageView iconImage = new ImageView(layout.getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        iconImage.setAdjustViewBounds(true);
        layout.addView(iconImage, layoutParams);
        Utils.setMargins(iconImage, Utils.dpToPx(2), null, Utils.dpToPx(2), null);
        iconImage.setImageBitmap(FbApplication.getInstance().getBitmapResource("IconCoins"));
    }

    private void bindTopReward(SquadBattlesRewardTier topReward) {
        // Without a rank, the whole header is hidden.
        if (topReward.getRank() == null) {
            image.setVisibility(View.GONE);
            textName.setVisibility(View.GONE);
            textPercent.setVisibility(View.GONE);
            textMpr.setVisibility(View.GONE);
            return;
        }
        Utils.loadImage(AppDefaults.getRankImageUrl(topReward.getRank().getImage()), image);
        textName.setText(topReward.getRank().getName());
        image.setVisibility(View.VISIBLE);
        textName.setVisibility(View.VISIBLE);

        // Only tiers of the percentage type show the range and points lines, and the type is
        // compared without regard to case.
        if (topReward.getType().equalsIgnoreCase("LB_PERCENTAGE_TYPE")) {
            textPercent.setVisibility(View.VISIBLE);
            textMpr.setVisibility(View.VISIBLE);
            // The range is inclusive, so a start of 1 and an end of 10 shows 10.
            textPercent.setText(String.format(Locale.ENGLISH, FbApplication.getInstance().getStringResource(R.string.squad_battles_percent), (topReward.getRangeEnd() - topReward.getRangeStart() + 1)));
            textMpr.setText(String.format(Locale.ENGLISH, FbApplication.getInstance().getStringResource(R.string.squad_battles_points), Utils.parseInt(topReward.getPoints())));
        } else {
            textPercent.setVisibility(View.GONE);
            textMpr.setVisibility(View.GONE);
        }
    }

    private void updateRewardsVisibility() {
        if (rewardData == null) return;
        // Animation is turned off so that the view changes below apply without animating.
        Utils.setAnimateLayoutChanges(layoutMain, false);
        if (!rewardData.isExpanded()) {
            layoutAllrewards.setVisibility(View.GONE);
            if (rewards != null && rewards.size() > 0) {
                // For example, 3 packs plus coins gives 4, while 3 packs alone gives 3.
                int count;
                if (coinReward != null) {
                    count = rewards.size() + 1;
                } else {
                    count = rewards.size();
                }
                textSeeAllRewards.setText(String.format(Locale.ENGLISH, FbApplication.getInstance().getStringResource(R.string.squad_battles_see_all_rewards), count));
                textSeeAllRewards.setVisibility(View.VISIBLE);
            } else {
                textSeeAllRewards.setVisibility(View.GONE);
            }
            layoutMain.postDelayed(this::revealMainLayout, 300);
        } else {
            textSeeAllRewards.setText(FbApplication.getInstance().getStringResource(R.string.squad_battles_hide_rewards));
            // Both columns are cleared so that each expansion rebuilds them from the current
            // rewards.
            layoutAllrewardsLeft.removeAllViews();
            layoutAllrewardsRight.removeAllViews();
            layoutAllrewards.setVisibility(View.VISIBLE);
            boolean oddItem = false;
            if (rewardData.isExpanded() && rewards != null) {
                String itemName;
                // Entries alternate between columns starting on the left, so indices 0, 2 and 4 go
                // left and 1 and 3 go right. A null entry is skipped without switching columns.
                for (int i = 0; i < rewards.size(); i++) {
                    if (rewards.get(i) == null)
                        continue;
                    itemName = "";
                    if (rewards.get(i).getName() != null) {
                        itemName = rewards.get(i).getName();
                    }
                    // The length check means a quantity list shorter than rewards just leaves the
                    // later names without a count.
                    if (quantities != null && quantities.length > i && Utils.parseInt(quantities[i]) > 1) {
                        itemName = String.format(Locale.ENGLISH, "(%d) %s", Utils.parseInt(quantities[i]), itemName);
                    }
                    if (oddItem) {
                        addRewardItem(layoutAllrewardsRight, AppDefaults.getPackImageUrl(rewards.get(i).getDesign()), itemName.toUpperCase());
                        oddItem = false;
                    } else {
                        addRewardItem(layoutAllrewardsLeft, AppDefaults.getPackImageUrl(rewards.get(i).getDesign()), itemName.toUpperCase());
                        oddItem = true;
                    }
                }
            }

            // Coins go to the next free column, so after 3 packs they land on the right and after
            // 2 packs on the left.
            if (coinReward != null) {
                if (oddItem) {
                    addCoinsReward(layoutAllrewardsRight, coinReward.getAmount());
                } else {
                    addCoinsReward(layoutAllrewardsLeft, coinReward.getAmount());
                }
            }

            layoutMain.postDelayed(this::revealMainLayoutLater, 300);
        }
    }

    /**
     * Unlike addRewardItem, the text here is the coin amount with no line cap and a 4 dp start
     * margin. The cell's outer start margin is 8 dp, the icon margins are zero, and the icon comes
     * from a resource.
     */
    private void addCoinsReward(ViewGroup layout, String text) {
        CommonTextAndIcon textAndIcon = new CommonTextAndIcon(layout.getContext());
        textAndIcon.setText(text);
        textAndIcon.setTextColor(FbApplication.getInstance().getColorValue(R.color.text_primary_dark));
        textAndIcon.applyTextStyle();
        textAndIcon.setTextSize(18);
        textAndIcon.setTextTypeface(FbApplication.getInstance().getTypeface(R.font.barlow_condensed_regular_familiy));
        textAndIcon.setTextStartMargin(Utils.dpToPx(4));
        layout.addView(textAndIcon);
        Utils.setMargins(textAndIcon, Utils.dpToPx(8), Utils.dpToPx(0), Utils.dpToPx(4), Utils.dpToPx(4));

        textAndIcon.setIconSize(Utils.dpToPx(40));
        textAndIcon.setIconMargins(0, 0, 0, 0);
        textAndIcon.applyIconStyle();

        textAndIcon.setIcon(FbApplication.getInstance().getBitmapResource("IconCoins"));
    }

    @Override
    public void bind(SquadBattlesRewardTierItem model, int position, ItemClickListener context) {
        // The model is stored before the tier is read, so the updateRewardsVisibility call inside
        // bindRewardPack sees this row's expanded flag. With no tier, the views are left as they
        // are.
        this.rewardData = model;
        SquadBattlesRewardTier topReward = model.getRewardTier();
        if (topReward == null)
            return;
        bindTopReward(topReward);
        bindRewardPack(topReward.getRewards(), topReward.getQuantities(), topReward.getRank());
    }

    @OnClick(R.id.layout_rewards)
    void onLayoutRewards() {
        // Tapping the strip behaves exactly like tapping the see-all text.
        onShowAll();
    }

    @OnClick(R.id.text_see_all_rewards)
    void onShowAll() {
        // The flag lives on the model, so binding the same model again restores the expanded or
        // collapsed state.
        rewardData.setExpanded(!rewardData.isExpanded());
        updateRewardsVisibility();
    }
}
