package app.core;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvevan.R;

import java.util.List;
import java.util.function.Consumer;

/**
 * Binds the rewards of a token store purchase into its rewards row: a card slot, one icon per
 * reward and the tradeability caption, as ResultViewBinder draws them. The row is emptied first.
 */
public final class RewardListBinder {

    private RewardListBinder() {
    }

    public static void bindRewards(ViewGroup layoutRewards, List<Reward> rewards, CardExtras cardExtras, Consumer<Reward> onRewardClick) {
        layoutRewards.removeAllViews();
        if (rewards == null || rewards.isEmpty()) {
            return;
        }
        Context context = layoutRewards.getContext();
        LinearLayout icons = new LinearLayout(context);
        icons.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout cardSlot = new FrameLayout(context);
        icons.addView(cardSlot);
        ImageView[] iconViews = new ImageView[rewards.size()];
        int iconSize = ViewUtils3.dpToPx(36);
        for (int i = 0; i < iconViews.length; i++) {
            iconViews[i] = new ImageView(context);
            icons.addView(iconViews[i], new LinearLayout.LayoutParams(iconSize, iconSize));
        }
        TextView caption = new TextView(context);
        caption.setTextColor(context.getColor(R.color.text_primary_dark_new));
        layoutRewards.addView(icons);
        layoutRewards.addView(caption);
        ResultViewBinder.bindViews(cardSlot, iconViews, caption, rewards, cardExtras, onRewardClick, true);
    }
}
