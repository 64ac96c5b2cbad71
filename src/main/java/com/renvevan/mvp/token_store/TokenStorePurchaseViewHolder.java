/*
 * Fills one list row for a purchasable token store item: title, repeat count, reward list, expiry
 * countdown and cost. The constructor binds views and sets the shared card background once. bind
 * then reads the TokenStorePurchase from the view model and hands each part to a helper.
 * showExpiry puts a clock icon before the countdown when an expiry exists. showCost cancels any
 * earlier image load before showing or hiding the cost icon. Reward rows are filled by
 * RewardListBinder.
 */
package com.renvevan.mvp.token_store;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.squareup.picasso.Picasso;

import app.core.BaseViewHolder;
import app.core.ImageDescriptor;
import app.core.ItemClickListener;
import app.core.PriceFormatter;
import app.core.ResourceHelper;
import app.core.RewardListBinder;
import app.core.SpendCardBackground;
import app.core.SpendItemViewModel;
import app.core.Timestamp;
import app.core.TokenStoreFormatter;
import app.core.TokenStorePurchase;
import app.core.ViewUtils3;

public class TokenStorePurchaseViewHolder extends BaseViewHolder<SpendItemViewModel> {

    @Bind(R.id.image_background) ImageView imageBackground;
    @Bind(R.id.text_title) TextView textTitle;
    @Bind(R.id.layout_repeats) View layoutRepeats;
    @Bind(R.id.text_repeats) TextView textRepeats;
    @Bind(R.id.layout_rewards) ViewGroup layoutRewards;
    @Bind(R.id.text_expiry_value) TextView textExpiryValue;
    @Bind(R.id.image_cost) ImageView imageCost;
    @Bind(R.id.text_cost_value) TextView textCostValue;

    /**
     * The background drawable is set here rather than in bind because it is the same for every
     * item.
     */
    public TokenStorePurchaseViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        imageBackground.setImageDrawable(SpendCardBackground.getBackgroundDrawable());
    }

    /** Expiry value with a clock glyph before the countdown text; text-only when there is no expiry. */
    private void showExpiry(Context context, Timestamp expires) {
        // The countdown text is fetched before the null check, so describeCountdown also supplies
        // the text shown when there is no expiry.
        String text = TokenStoreFormatter.describeCountdown(context, expires);
        if (expires == null) {
            textExpiryValue.setText(text);
            return;
        }

        // The icon gets explicit 12dp bounds because ImageSpan draws the drawable at its bounds.
        Drawable clock = ResourceHelper.getDrawable(context, R.drawable.ic_clock_white_alt);
        int size = ViewUtils3.dpToPx(12);
        clock.setBounds(0, 0, size, size);

        // The object replacement character at index 0 is the single character the image span
        // covers. The two non-breaking spaces keep a gap between the icon and the text that cannot
        // be broken across lines.
        SpannableString spannable = new SpannableString("\ufffc\u00a0\u00a0" + text);
        // ALIGN_CENTER exists only from API 29 (Q), so older devices fall back to baseline
        // alignment.
        int alignment = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? ImageSpan.ALIGN_CENTER : ImageSpan.ALIGN_BASELINE;
        spannable.setSpan(new ImageSpan(clock, alignment), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textExpiryValue.setText(spannable);
    }

    /** Currency cost glyph; the slot is hidden entirely when there is no cost image. */
    private void showCost(ImageDescriptor costImage) {
        // Cancelling the Picasso request and clearing the image stop a load started for this
        // view's previous item from appearing on the new one.
        Picasso.get().cancelRequest(imageCost);
        imageCost.setImageDrawable(null);

        if (costImage == null) {
            imageCost.setVisibility(View.GONE);
            return;
        }

        imageCost.setVisibility(View.VISIBLE);
        int size = ViewUtils3.dpToPx(16);
        // The URL is requested for the 16dp size converted to pixels, so the image matches the
        // slot's density.
        ViewUtils3.loadImage(costImage.urlFor(size), imageCost);
    }

    @Override
    public void bind(SpendItemViewModel item, int position, ItemClickListener listener) {
        if (item == null || item.getPurchase() == null) {
            return;
        }
        Context context = itemView.getContext();
        TokenStorePurchase purchase = item.getPurchase();

        textTitle.setText(purchase.getTitle() == null ? "" : purchase.getTitle());

        // Repeat count block; hidden when there is no repeats text, -1 gets larger text.
        String repeatsText = TokenStoreFormatter.describeRepeats(context, purchase.getRepeats());
        textRepeats.setText(repeatsText);
        // The null check comes before comparing the Integer to -1, which avoids unboxing null. -1
        // gets 20sp text, and any other value gets 10sp.
        boolean unlimited = purchase.getRepeats() != null && purchase.getRepeats() == -1;
        textRepeats.setTextSize(TypedValue.COMPLEX_UNIT_SP, unlimited ? 20 : 10);
        // Only null hides the block. An empty string still shows it.
        layoutRepeats.setVisibility(repeatsText == null ? View.GONE : View.VISIBLE);

        RewardListBinder.bindRewards(layoutRewards, purchase.getRewards(), item.getRewardDetails(), item.getRewardExtras());
        showExpiry(context, purchase.getExpires());
        // The cost text is always set, even when showCost hides the icon.
        textCostValue.setText(PriceFormatter.format(purchase.getCost()));
        showCost(item.getCostImage());
    }
}
