/*
 * Renders one step of an evolution chain. Bind fills the player card from the item's player, then
 * sets in turn the upgrade count, options icon, name, expired tag, price, month label, month
 * arrow, repeat limit and pathway icons, each shown or hidden from fields on the item. Holders are
 * recycled, so nearly every branch sets visibility both ways to avoid leaking state from an
 * earlier row. Clicks go to the adapter's listener: the card reports the item, the name reports
 * the evolution id and name, and the options icon registers an action event through AppServices.
 */
package com.renvevan.mvp.evolution_builder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import java.util.Locale;

import app.core.BaseViewHolder;
import app.core.EvolutionBuilderStepItem;
import app.core.EvolutionViewHelper;
import app.core.AppServices;
import app.core.ItemActionEvent;
import app.core.ItemClickListener;
import app.core.PlayerInformationData;
import app.core.RepeatLimit;
import app.core.ViewUtils3;
import app.core.EvolutionNameListener;

public class EvolutionBuilderStepsViewHolder extends BaseViewHolder<EvolutionBuilderStepItem> {
    @Bind(R.id.card_view)
    GenerationsPitchCardView playerCard;
    @Bind(R.id.layout_upgrades)
    ViewGroup layout_upgrades;
    @Bind(R.id.text_upgrades)
    TextView textUpgrades;
    @Bind(R.id.image_upgrades)
    ImageView imageUpgrades;
    @Bind(R.id.image_options)
    ImageView imageOptions;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.layout_name)
    ViewGroup layoutName;
    @Bind(R.id.layout_price)
    ViewGroup layoutPrice;
    @Bind(R.id.view_price_space)
    View viewPriceSpace;
    @Bind(R.id.text_price)
    TextView textPrice;
    @Bind(R.id.text_points)
    TextView textPoints;
    @Bind(R.id.text_expired)
    TextView textExpired;
    @Bind(R.id.text_month)
    TextView textMonth;
    @Bind(R.id.layout_month_arrow)
    ViewGroup layoutMonthArrow;
    @Bind(R.id.image_month_arrow)
    ImageView imageMonthArrow;
    @Bind(R.id.image_repeatable)
    AppCompatImageView imageRepeatable;
    @Bind(R.id.text_repeatable)
    TextView textRepeatable;
    @Bind(R.id.layout_repeatable)
    ViewGroup layoutRepeatable;
    @Bind(R.id.layout_pathways)
    ViewGroup layoutPathways;
    @Bind(R.id.layout_pathway_icons)
    ViewGroup layoutPathwayIcons;
    @Bind(R.id.image_pathways)
    ImageView imagePathways;

    public EvolutionBuilderStepsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Each of these five helpers puts one arrow drawable into the image; they are called only from
     * runnables posted in updateMonthArrow.
     */
    private void setMonthArrowRoundedCut() {
        imageMonthArrow.setImageDrawable(FbApplication.getDataController().getDrawableResource(R.drawable.month_arrow_rounded_cut));
    }

    private void setMonthArrowCutRounded() {
        imageMonthArrow.setImageDrawable(FbApplication.getDataController().getDrawableResource(R.drawable.month_arrow_cut_rounded));
    }

    private void setMonthArrowRoundedRounded() {
        imageMonthArrow.setImageDrawable(FbApplication.getDataController().getDrawableResource(R.drawable.month_arrow_rounded_rounded));
    }

    private void setMonthArrowRoundedArrow() {
        imageMonthArrow.setImageDrawable(FbApplication.getDataController().getDrawableResource(R.drawable.month_arrow_rounded_arrow));
    }

    private void setMonthArrowCutArrow() {
        imageMonthArrow.setImageDrawable(FbApplication.getDataController().getDrawableResource(R.drawable.month_arrow_cut_arrow));
    }

    @Override
    public void bind(EvolutionBuilderStepItem item, int position, ItemClickListener listener) {
        // The player may be null; it is passed to the card helpers as is, while the sections below
        // check for null themselves.
        PlayerInformationData player = item.getItem();
        ViewUtils3.fillPlayerCard(playerCard, player);
        playerCard.setShowAdditionalInfo(true);
        ViewUtils3.fillPlayerCardDetails(playerCard, player, true, false);

        // The item's position serves as the upgrade count; zero or less hides the group with
        // INVISIBLE, so it keeps its space and the card does not shift. With 3, the string is
        // formatted with 3, and Locale.ENGLISH keeps Western digits on any device.
        if (item.getPosition() > 0) {
            imageUpgrades.setVisibility(View.VISIBLE);
            textUpgrades.setVisibility(View.VISIBLE);
            textUpgrades.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getStringResource(R.string.evolution_hub_my_upgrades_number), item.getPosition()));
            layout_upgrades.setVisibility(View.VISIBLE);
        } else {
            // Only the group is hidden here; the icon and text inside are made visible again
            // explicitly when a later bind shows the group.
            layout_upgrades.setVisibility(View.INVISIBLE);
        }

        // The options icon appears only for players whose year counts as current; its bitmap is
        // loaded once per holder.
        if (player != null && ViewUtils3.isCurrentYear(player.getYear())) {
            if (imageOptions.getDrawable() == null) {
                imageOptions.setImageBitmap(FbApplication.getDataController().getIconBitmap("options_icon"));
            }
            imageOptions.setVisibility(View.VISIBLE);
            // The click captures this bind's player and item, so a later bind replaces it with one
            // for the new row.
            imageOptions.setOnClickListener(v -> AppServices.register(new ItemActionEvent(player.toSearchPlayer(), item.getCount2(), item.getListener())));
        } else {
            imageOptions.setVisibility(View.GONE);
        }

        playerCard.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });

        if (player != null && player.getDisplayName() != null) {
            textName.setText(player.getDisplayName());
            layoutName.setVisibility(View.VISIBLE);
            layoutName.setOnClickListener(v -> {
                // A null listener, or one that is not an EvolutionNameListener, makes the name
                // click do nothing.
                if (listener instanceof EvolutionNameListener) {
                    ((EvolutionNameListener) listener).onNameClick(player.getEvolutionId(), player.getDisplayName());
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the name area's space when there is no name.
            layoutName.setVisibility(View.INVISIBLE);
        }

        // The selected flag is a Boolean; checking null before unboxing avoids a
        // NullPointerException and treats null as not selected.
        if (item.getSelected() != null && item.getSelected()) {
            textExpired.setVisibility(View.VISIBLE);
        } else {
            textExpired.setVisibility(View.GONE);
        }

        updatePrice(player);

        if (item.getSearchQuery() != null) {
            textMonth.setText(item.getSearchQuery());
            textMonth.setVisibility(View.VISIBLE);
        } else {
            textMonth.setVisibility(View.GONE);
        }

        // The page-size field carries the arrow type code that updateMonthArrow reads.
        updateMonthArrow(item.getPageSize());

        updateRepeatable(item.getFilter());

        updatePathways(item);
    }

    /**
     * Hidden when the item is null or its expanded flag is null or false; otherwise the subtitle
     * string is handed to the helper, which fills the icon container.
     */
    private void updatePathways(EvolutionBuilderStepItem item) {
        if (item == null || item.getExpanded() == null || !item.getExpanded()) {
            layoutPathways.setVisibility(View.GONE);
        } else {
            layoutPathways.setVisibility(View.VISIBLE);
            String subtitle = item.getSubtitle();
            EvolutionViewHelper.populatePathOptions(layoutPathwayIcons, subtitle);
        }
    }

    /**
     * Hidden without a player or an evolution key. If coins and points are both null, only the
     * points text is shown, with the free label; otherwise each missing value shows the free
     * label, so coins "500" with null points gives "500" and free.
     */
    private void updatePrice(PlayerInformationData player) {
        if (player == null || !player.hasEvolutionKey()) {
            layoutPrice.setVisibility(View.GONE);
        } else {
            layoutPrice.setVisibility(View.VISIBLE);

            if (player.getCoins() == null && player.getPoints() == null) {
                textPrice.setVisibility(View.GONE);
                viewPriceSpace.setVisibility(View.GONE);
                textPoints.setText(FbApplication.getDataController().getStringResource(R.string.evolutions_price_free));
            } else {
                textPrice.setVisibility(View.VISIBLE);
                viewPriceSpace.setVisibility(View.VISIBLE);
                if (player.getCoins() == null) {
                    textPrice.setText(FbApplication.getDataController().getStringResource(R.string.evolutions_price_free));
                } else {
                    textPrice.setText(player.getCoins());
                }
                if (player.getPoints() == null) {
                    textPoints.setText(FbApplication.getDataController().getStringResource(R.string.evolutions_price_free));
                } else {
                    textPoints.setText(player.getPoints());
                }
            }
        }
    }

    private void updateRepeatable(RepeatLimit filter) {
        if (filter == null) {
            layoutRepeatable.setVisibility(View.GONE);
        } else {
            layoutRepeatable.setVisibility(View.VISIBLE);
            // A limited filter with at least one count shows the repeatable icon and the count,
            // preferring repeats left: repeatsLeft 2 and repeats 5 shows "2". Unlimited filters,
            // or limited ones with neither count, get the not-repeatable icon and no text.
            if (filter.isLimited() && (filter.getRepeatsLeft() != null || filter.getRepeats() != null)) {
                imageRepeatable.setImageDrawable(FbApplication.getDataController().getDrawableResource(R.drawable.ic_sbc_repeatable));
                textRepeatable.setVisibility(View.VISIBLE);
                if (filter.getRepeatsLeft() != null) {
                    textRepeatable.setText(String.valueOf(filter.getRepeatsLeft()));
                } else {
                    textRepeatable.setText(String.valueOf(filter.getRepeats()));
                }
            } else {
                imageRepeatable.setImageDrawable(FbApplication.getDataController().getDrawableResource(R.drawable.ic_sbs_not_repeatable));
                textRepeatable.setVisibility(View.GONE);
            }
        }
    }

    // The arrow type code picks the arrow shape and its side margins; 622 hides the arrow.
    private void updateMonthArrow(int pageSize) {
        if (pageSize == 622) {
            layoutMonthArrow.setVisibility(View.GONE);
            return;
        }
        // The old drawable is cleared first so a recycled row never shows its previous arrow while
        // the new one waits in the posted runnable.
        layoutMonthArrow.setVisibility(View.VISIBLE);
        imageMonthArrow.setImageDrawable(null);
        // The side offset is 14 dp, converted to pixels for the current screen density.
        int offset = ViewUtils3.dpToPx(14.0F);
        switch (pageSize) {
            case 548:
                ViewUtils3.setMargins(imageMonthArrow, offset, null, offset, null);
                // The drawable is set in a runnable posted to the view, so it is applied on a
                // later main-thread turn, after this bind returns.
                imageMonthArrow.post(() -> {
                    setMonthArrowRoundedArrow();
                });
                break;
            case 357:
                // Code 357 varies by adapter position parity: position 4 gets the offset on both
                // sides, position 5 gets zero on the first side and the offset on the other.
                if (getAbsoluteAdapterPosition() % 2 == 0) {
                    ViewUtils3.setMargins(imageMonthArrow, offset, null, offset, null);
                } else {
                    ViewUtils3.setMargins(imageMonthArrow, 0, null, offset, null);
                }
                imageMonthArrow.post(() -> {
                    setMonthArrowCutRounded();
                });
                break;
            case 296:
                ViewUtils3.setMargins(imageMonthArrow, offset, null, offset, null);
                imageMonthArrow.post(() -> {
                    setMonthArrowRoundedRounded();
                });
                break;
            case 291:
                // Code 291 mirrors 357: even positions drop the second side's margin, odd
                // positions keep the offset on both sides.
                if (getAbsoluteAdapterPosition() % 2 == 0) {
                    ViewUtils3.setMargins(imageMonthArrow, offset, null, 0, null);
                } else {
                    ViewUtils3.setMargins(imageMonthArrow, offset, null, offset, null);
                }
                imageMonthArrow.post(() -> {
                    setMonthArrowRoundedCut();
                });
                break;
            case 804:
                ViewUtils3.setMargins(imageMonthArrow, 0, null, offset, null);
                imageMonthArrow.post(() -> {
                    setMonthArrowCutArrow();
                });
                break;
            // Any other code leaves the arrow container visible with no drawable, because it was
            // cleared above.
            default:
                break;
        }
    }
}
