/*
 * Shows a rewarded-video banner image in a list item and reflects whether an ad can be played.
 * bind stores the item's presenter, caps the width on tablets and loads the bitmap once.
 * updateAdState then hides the banner for premium users; otherwise it shows it fully opaque and
 * clickable when an ad is available, or faded and inert when not.
 */
package com.renvevan.mvp.player.rewarded_ad;

import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.PlayerPresenter;
import app.core.PlayerRewardedAdListItem;
import app.core.PremiumUtils;
import app.core.ViewUtils3;

public class PlayerScreenRewardedAdBannerViewHolder extends BaseViewHolder<PlayerRewardedAdListItem> {

    @Bind(R.id.image_view)
    ImageView imageView;

    /**
     * Presenter from the most recently bound item; the click listener reads it at click time, so a
     * rebind changes what a click acts on.
     */
    private PlayerPresenter ad;

    public PlayerScreenRewardedAdBannerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(PlayerRewardedAdListItem item, int position, ItemClickListener itemClickListener) {
        ad = item.getPresenter();
        if (ViewUtils3.isTablet(GlobalActivity.getInstance())) {
            ViewUtils3.limitViewWidth(imageView, 300);
        }
        // The bitmap is fetched only while the view has no drawable, so a recycled holder keeps
        // the one already set.
        if (imageView.getDrawable() == null) {
            imageView.setImageBitmap(FbApplication.getDataController().getBitmap("rewarded_video_banner"));
        }
        updateAdState(item.isAdAvailable());
    }

    public void updateAdState(boolean isAdAvailable) {
        if (PremiumUtils.isPremium()) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            // When an ad is available, a click calls clearPlayerLoad on the stored presenter; the
            // 0.4 alpha branch removes the listener, so taps do nothing.
            if (isAdAvailable) {
                imageView.setAlpha(1.0f);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ad != null) {
                            ad.clearPlayerLoad();
                        }
                    }
                });
            } else {
                imageView.setAlpha(0.4f);
                imageView.setOnClickListener(null);
            }
        }
    }
}
