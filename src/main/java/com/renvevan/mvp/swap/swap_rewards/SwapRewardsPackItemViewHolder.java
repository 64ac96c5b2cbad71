/*
 * Fills one row of the rewards list with a pack's image, title, description, card count, price and
 * divider. bind reads the pack from the item each time the row is bound. Each branch sets the
 * image, texts and visibilities itself, so a reused row does not keep values from the item it
 * showed before.
 */
package com.renvevan.mvp.swap.swap_rewards;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.PriceFormatter;
import app.core.SwapPack;
import app.core.SwapRewardsPackItem;
import app.core.ViewUtils3;

public class SwapRewardsPackItemViewHolder extends BaseViewHolder<SwapRewardsPackItem> {
    @Bind(R.id.divider)
    View divider;
    @Bind(R.id.image_pack)
    ImageView imagePack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_description)
    TextView textDescription;
    @Bind(R.id.text_cards)
    TextView textCards;
    @Bind(R.id.text_price)
    TextView textPrice;
    @Bind(R.id.layout_price)
    ViewGroup layoutPrice;

    /**
     * Binds the annotated fields to the row view at construction so that bind can use them.
     */
    public SwapRewardsPackItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(SwapRewardsPackItem item, int position, ItemClickListener clickListener) {
        SwapPack pack = item.getPack();
        // A row without a pack has its fields cleared, so a recycled view shows none of the
        // content it had before.
        if (pack == null) {
            imagePack.setImageDrawable(null);
            textCards.setText(null);
            layoutPrice.setVisibility(View.GONE);
            textTitle.setText(null);
            textDescription.setText(null);
            divider.setVisibility(item.isLastItem() ? View.GONE : View.VISIBLE);
            return;
        }
        ViewUtils3.loadImage(pack.getImageUrl(), imagePack);
        // The card-count text is only set when a count exists. Otherwise it is cleared.
        if (pack.getCards() != null) {
            // The count is passed as the format argument of the swap_cards string.
            textCards.setText(String.format(FbApplication.getInstance().getString(R.string.swap_cards), pack.getCards()));
        } else {
            textCards.setText(null);
        }

        // When the price does not parse as a long, for example "12.5", Long.valueOf throws
        // NumberFormatException. The catch then hides the price block instead of failing the bind.
        try {
            if (pack.getPrice() != null) {
                layoutPrice.setVisibility(View.VISIBLE);
                textPrice.setText(PriceFormatter.format(Long.valueOf(pack.getPrice())));
            } else {
                layoutPrice.setVisibility(View.GONE);
            }
        } catch (NumberFormatException e) {
            layoutPrice.setVisibility(View.GONE);
        }


        textTitle.setText(pack.getTitle());
        textDescription.setText(pack.getDescription());

        // Only the item marked last hides its divider, so the final row is the one without it.
        divider.setVisibility(item.isLastItem() ? View.GONE : View.VISIBLE);
    }
}
