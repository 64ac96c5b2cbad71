/*
 * Binds a row of rewards: it resets the container and icon views, writes the tradeability text of
 * every reward, then shows a filtered subset. A player reward goes into a card view kept inside
 * the container, made on the first bind and reused later; other rewards fill the icons in order.
 * The expanded flag picks larger sizes and a different rule in filterItems. When remover is given,
 * the player card and evolution icons become clickable and pass their reward to it.
 */
package app.core;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class ResultViewBinder {

    /**
     * Size given to each card created by obtainSlot.
     */
    public static final CardSize DEFAULT_SIZE = CardSize.EXTRA_SMALL;

    public static void bindViews(
            final FrameLayout rewardContainerView,
            final ImageView[] icons,
            final TextView tradeabilityTextView,
            final List<Reward> items,
            final CardExtras cardExtras,
            final Consumer<Reward> remover,
            final boolean expanded
    ) {
        // Everything is reset first because the same views may be bound again, and an earlier
        // bind's listener, image or visibility would otherwise remain.
        rewardContainerView.setVisibility(View.GONE);
        if (rewardContainerView.getChildCount() > 0) {
            rewardContainerView.getChildAt(0).setOnClickListener(null);
        }

        // Counts icons used so far in the loop below.
        int i = 0;
        for (ImageView icon : icons) {
            icon.setOnClickListener(null);
            icon.setClickable(false);
            // Cancels any pending Picasso load so a late image cannot land on the icon after it is
            // bound again.
            Picasso.get().cancelRequest(icon);
            icon.setImageDrawable(null);
            icon.setVisibility(View.GONE);
        }

        final SpannableStringBuilder tradeabilityTextBuilder = new SpannableStringBuilder();
        // Rewards with empty text are skipped, and a newline goes only between entries: texts "A",
        // "", "B" give "A\nB".
        for (Reward reward : items) {
            final CharSequence rewardTradeability = TokenStoreFormatter.describeTradeability(tradeabilityTextView.getContext(), reward);
            if (rewardTradeability.length() == 0) {
                continue;
            }

            if (tradeabilityTextBuilder.length() > 0) {
                tradeabilityTextBuilder.append('\n');
            }
            tradeabilityTextBuilder.append(rewardTradeability);
        }
        tradeabilityTextView.setText(tradeabilityTextBuilder);

        // Tradeability covers every reward, but only the filtered subset gets a card or icon.
        for (Reward reward : filterItems(items, expanded)) {
            if (reward instanceof Reward.Player) {
                final Reward.Player scoreItem = (Reward.Player) reward;
                bindScoreItem(rewardContainerView, scoreItem, cardExtras, remover, expanded);
                continue;
            }

            // Non-player rewards beyond the number of icons are not shown.
            if (i >= icons.length) {
                continue;
            }
            final ImageView icon = icons[i];
            i += 1;
            bindImage(icon, reward, expanded);
            // Only evolution rewards get a listener, and setting one makes the icon clickable
            // again; other icons stay unclickable from the reset.
            if (remover != null && reward instanceof Reward.Evolution) {
                icon.setOnClickListener(v -> remover.accept(reward));
            }
        }
    }

    /**
     * Returns the card already in the wrapper when present, casting its first child. Size and
     * scale are applied only on creation, so a reused card keeps the ones it was made with.
     */
    private static PlayerCardView obtainSlot(
            final FrameLayout wrapper,
            final float scale
    ) {
        if (wrapper.getChildCount() > 0) {
            return (PlayerCardView) wrapper.getChildAt(0);
        }

        // Width takes the scale directly as dp, while height comes from the default size for that
        // scale.
        wrapper.getLayoutParams().width = ViewUtils3.dpToPx(scale);
        wrapper.getLayoutParams().height = ViewUtils3.dpToPx(DEFAULT_SIZE.heightDp(scale));
        wrapper.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        final PlayerCardView nft = new PlayerCardView(wrapper.getContext(), DEFAULT_SIZE, scale);
        wrapper.addView(nft);
        return nft;
    }

    private static void bindImage(final ImageView view, final Reward item, final boolean withInfo) {
        // The same pixel size, 70dp expanded or 45dp collapsed, is also requested from the remote
        // image URL.
        final int iconSize = ViewUtils3.dpToPx(withInfo ? 70.0f : 45.0f);
        if (withInfo) {
            final int horizontalPadding = ViewUtils3.dpToPx(2.0f);
            // Packs get 4dp of vertical padding, other rewards 2dp.
            final int verticalPadding = ViewUtils3.dpToPx(item instanceof Reward.Pack ? 4.0f : 2.0f);
            view.setPaddingRelative(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        } else {
            view.setPaddingRelative(0, 0, 0, 0);
        }
        final RewardImage image = item.getImage();
        // An image of neither type leaves the icon hidden from the reset.
        if (image instanceof RewardImage.Objective) {
            final RewardImage.Objective remote = (RewardImage.Objective) image;
            ViewUtils3.loadImage(remote.getImage().urlFor(iconSize), view);
            view.setVisibility(View.VISIBLE);
        } else if (image instanceof RewardImage.Icon) {
            final RewardImage.Icon local = (RewardImage.Icon) image;
            view.setImageDrawable(IconDrawableKt.getDrawable(local.getIcon(), iconSize));
            view.setVisibility(View.VISIBLE);
        }
    }

    private static void bindScoreItem(
            final FrameLayout rewardContainerView,
            final Reward.Player scoreItem,
            final CardExtras cardExtras,
            final Consumer<Reward> remover,
            final boolean expanded
    ) {
        final PlayerCardView nft = obtainSlot(rewardContainerView, expanded ? 100.0f : 60.0f);
        nft.setItemScoreColors(ThemeUtils2.isDarkMode() ? ItemScoreColors.DARK : ItemScoreColors.LIGHT);
        nft.updateCard(scoreItem.getPlayer(), cardExtras);
        // Passing null when there is no remover clears a listener left by an earlier bind.
        nft.setOnClickListener(remover == null ? null : v -> remover.accept(scoreItem));
        rewardContainerView.setVisibility(View.VISIBLE);
    }

    /**
     * Expanded takes up to two rewards in list order, at most one player, others only with an
     * image: [Player A, Player B, Coin, Pack] gives [A, Coin]. Collapsed stops at the first player
     * and adds it, then the first imaged reward found before it: [Coin, Player A, Pack] gives [A,
     * Coin]. With no player it yields just the first imaged reward.
     */
    public static List<Reward> filterItems(List<Reward> items, boolean showAll) {
        final List<Reward> available = new ArrayList<>();
        if (showAll) {
            boolean scoreItemAdded = false;
            for (Reward item : items) {
                // Checked before each item so the list never grows past two.
                if (available.size() == 2) {
                    break;
                }
                if (item instanceof Reward.Player) {
                    if (!scoreItemAdded) {
                        available.add(item);
                        scoreItemAdded = true;
                    }
                } else if (item.getImage() != null) {
                    available.add(item);
                }
            }
        } else {
            Reward icon = null;
            for (Reward item : items) {
                if (item instanceof Reward.Player) {
                    available.add(item);
                    break;
                }
                if (icon == null && item.getImage() != null) {
                    icon = item;
                }
            }
            if (icon != null) {
                available.add(icon);
            }
        }
        return available;
    }
}
